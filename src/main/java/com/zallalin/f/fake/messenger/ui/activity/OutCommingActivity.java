/*
 * Shows an IncomingCallFragment inside frameLayoutVideoCall on top of the BaseVideoCallActivity
 * setup, and caches view lookups by id.
 */
package com.zallalin.f.fake.messenger.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.zallalin.f.fake.messenger.blackpink.R;

import app.ui.listener.BaseVideoCallActivity;
import app.selfie.ui.IncomingCallFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;

public final class OutCommingActivity extends BaseVideoCallActivity {
    public HashMap viewCache2;

    /**
     * Create lifecycle event.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fragmentManager = getSupportFragmentManager();
        IncomingCallFragment fragment = new IncomingCallFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Added under IncomingCallFragment.TAG so the fragment can later be found by that tag. A
        // recreated activity gets it back from the fragment manager.
        if (savedInstanceState == null) {
            transaction.add(R.id.frameLayoutVideoCall, fragment, IncomingCallFragment.TAG);
            transaction.commit();
        }
    }

    @Override
    public View findCachedViewById(int viewId) {
        // Lazily built cache from view id to View; a null lookup is stored but repeated on the
        // next call, since get returns null for it.
        if (viewCache2 == null) {
            viewCache2 = new HashMap();
        }

        View view = (View) viewCache2.get(viewId);

        if (view == null) {
            view = findViewById(viewId);
            viewCache2.put(viewId, view);
        }

        return view;
    }
}
