/*
 * Colour picker that shows palette colours in a seven-column grid and opens with the saved message
 * colour highlighted. The chosen colour is held in selectedColor, which starts from
 * UserPreferences. The Choose button posts it on the default EventBus as a MediaContent and closes
 * the screen. The grid adapter is created lazily and is given a TryColorHandler tied to this
 * activity.
 */
package com.zallalin.f.fake.messenger.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ColorAdapter;
import app.base.BaseActivity;
import app.model.MediaContent;
import app.ui.listener.TryColorHandler;
import app.util.ColorPalette;
import app.util.UserPreferences;
import com.zallalin.f.fake.messenger.blackpink.R;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;

public final class ChoiceColorActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Built on the first getValue, which onCreate calls before the palette is set.
     */
    public final Lazy adapter = LazyKt.lazy(new Function0<ColorAdapter>() {
        @Override
        public ColorAdapter invoke() {
            return new ColorAdapter(new TryColorHandler(ChoiceColorActivity.this));
        }
    });
    public Button chooseButton;
    public RecyclerView recyclerView;
    /**
     * -1 marks no colour, and onClick then ignores the Choose button.
     */
    public int selectedColor = -1;
    public HashMap viewCache;

    @Override
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    @Override
    public void onClick(View view) {
        // Only the Choose button is handled; with no colour selected nothing is posted and the
        // screen stays open.
        if (view != null && view.getId() == R.id.buttonChoose) {
            if (this.selectedColor == -1) {
                return;
            }
            EventBus.getDefault().post(new MediaContent(Integer.valueOf(this.selectedColor)));
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        int selectedIndex;
        super.onCreate(bundle);
        setContentView(R.layout.activity_choice_color);
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerViewColor);
        this.chooseButton = (Button) findViewById(R.id.buttonChoose);
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setHasFixedSize(false);
        }
        RecyclerView recyclerView3 = this.recyclerView;
        if (recyclerView3 != null) {
            recyclerView3.setNestedScrollingEnabled(false);
        }
        RecyclerView recyclerView4 = this.recyclerView;
        if (recyclerView4 != null) {
            // Seven columns, so a palette of 14 colours fills two rows.
            recyclerView4.setLayoutManager(new GridLayoutManager(this, 7));
        }
        RecyclerView recyclerView5 = this.recyclerView;
        if (recyclerView5 != null) {
            recyclerView5.setAdapter((ColorAdapter) this.adapter.getValue());
        }
        Button button = this.chooseButton;
        if (button != null) {
            button.setOnClickListener(this);
        }
        Integer colorMessage = UserPreferences.Factory.getInstance(this).getColorMessage();
        this.selectedColor = colorMessage.intValue();
        ColorPalette colorPalette = new ColorPalette();
        colorPalette.getColors();
        // Finds the palette position of the saved message colour
        int lastIndex = colorPalette.getColors().size() - 1;
        // An empty palette skips the loop and leaves no position highlighted.
        if (lastIndex >= 0) {
            int index = 0;
            selectedIndex = -1;
            while (true) {
                Integer num = colorPalette.getColors().get(index);
                // Later matches overwrite earlier ones, so the last position wins: with colours
                // [A, B, A] and A saved, position 2 is highlighted. A saved colour that is not in
                // the palette leaves -1.
                if (num != null && num.intValue() == this.selectedColor) {
                    selectedIndex = index;
                }
                if (index == lastIndex) {
                    break;
                }
                index++;
            }
        } else {
            selectedIndex = -1;
        }
        ColorAdapter colorAdapter = (ColorAdapter) this.adapter.getValue();
        colorAdapter.colors = colorPalette.getColors();
        colorAdapter.selectedPosition = selectedIndex;
        // The palette and position are set after the adapter is attached, so a full refresh is
        // needed to draw them.
        colorAdapter.notifyDataSetChanged();
    }
}
