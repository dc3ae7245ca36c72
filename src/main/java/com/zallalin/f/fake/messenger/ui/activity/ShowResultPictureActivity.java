/*
 * Shows ResultPictureFragment in the fragmentShowImageView container, adding it only when the
 * activity is first created. Beyond that, it holds only the view-lookup cache that it overrides
 * from BaseActivity.
 */
package com.zallalin.f.fake.messenger.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zallalin.f.fake.messenger.blackpink.R;

import app.base.BaseActivity;
import app.selfie.ui.ResultPictureFragment;

import java.util.HashMap;

public final class ShowResultPictureActivity extends BaseActivity {
    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image_view);
        // The fragment is added on the first onCreate; a recreated activity gets it back from the
        // fragment manager.
        FragmentManager fm = getSupportFragmentManager();
        ResultPictureFragment resultFragment = new ResultPictureFragment();
        FragmentTransaction transaction = fm.beginTransaction();
        if (savedInstanceState == null) {
            transaction.add(R.id.fragmentShowImageView, resultFragment, ResultPictureFragment.TAG);
            transaction.commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public HashMap<Integer, View> viewCache;

    @Override
    public View findCachedViewById(int viewId) {
        // The cache is created lazily; a null lookup result is stored but read back as null, so
        // that id is looked up again on the next call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }
}
