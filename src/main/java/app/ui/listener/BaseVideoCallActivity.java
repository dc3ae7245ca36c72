package app.ui.listener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.base.BaseActivity;
import com.zallalin.f.fake.messenger.blackpink.R;
import com.zallalin.f.fake.messenger.service.AlarmService;

import java.util.HashMap;

public abstract class BaseVideoCallActivity extends BaseActivity  {
    public HashMap viewCache;

    @Override
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View cache = (View) this.viewCache.get(id);
        if (cache == null) {
            cache = findViewById(id);
            viewCache.put(id, cache);
        }
        return cache;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // initViews runs after setContentView so the layout's views exist.
        setContentView(R.layout.activity_video_call);
        initViews();
    }

    /**
     * Ends the call this screen shows: the service the alarm started for it is stopped. The caller
     * finishes the screen right after.
     */
    public void endCall() {
        stopService(new Intent(this, AlarmService.class));
    }
}
