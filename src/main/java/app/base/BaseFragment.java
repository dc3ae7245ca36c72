/*
 * Calls initPresenter during onCreate and caches views found under the fragment's root view. The
 * cache is emptied in onDestroyView, so a recreated view is searched afresh and views of the
 * destroyed one are not returned.
 */
package app.base;

import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

import app.selfie.ui.MessageFragment;
import app.ui.ids.ViewIds;

/** A fragment driven by a presenter, with a cache of its views. */
public abstract class BaseFragment<P> extends MessageFragment {
    public P presenter;
    private HashMap<Integer, View> cachedViews;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    public void initPresenter() {
    }

    public void hideLoading() {
        // A layout without a progress bar makes this do nothing.
        View progress = findViewById(ViewIds.progressBar);
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    public View findViewById(int id) {
        if (cachedViews == null) {
            cachedViews = new HashMap<>();
        }
        View view = cachedViews.get(id);
        if (view == null) {
            // Before the view exists or after it is gone, getView is null, so null is returned and
            // nothing is cached.
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            cachedViews.put(id, view);
        }
        return view;
    }

    public void clearViewCache() {
        if (cachedViews != null) {
            cachedViews.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
