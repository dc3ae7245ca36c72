/*
 * Avatar picker: a horizontal carousel filled with images from a request that UserPresenter sends
 * through its BrainApi repository. initPresenter creates the presenter and points its view at this
 * activity. onCreate sets up the carousel and starts the request on the presenter's io scheduler,
 * with the result handled on its main scheduler. onImagesLoaded puts a loaded list into the
 * adapter. onDestroy detaches the activity and calls disposeRequests on the presenter.
 */
package com.zallalin.f.fake.messenger.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ViewIds;
import com.chat.fake.app.core.adapter.AvatarAdapter;
import app.adapter.CarouselLayoutObserver;
import app.brain.BrainApi;
import app.base.BasePresenter;
import app.base.MessageHost;
import app.model.ImageItem;
import app.model.UserItem;
import app.api.response.ImagesCallback;
import app.api.response.UserErrorHandler;
import app.api.response.UserPresenter;
import app.api.response.UserImagesHandler;
import app.ui.listener.AvatarSelectedHandler;
import com.google.gson.JsonObject;
import com.zallalin.f.fake.messenger.adapter.HorizontalCarouselRecyclerView;
import com.zallalin.f.fake.messenger.blackpink.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Shows avatars in a horizontal carousel. The list is requested through UserPresenter.
 */
public final class ChooseAvatarActivity extends MessageHost<UserPresenter> implements ImagesCallback, View.OnClickListener {
    /**
     * Created on the first getValue; the AvatarSelectedHandler it gets is tied to this activity.
     */
    public final Lazy adapter = LazyKt.lazy(new Function0<AvatarAdapter>() {
        @Override
        public AvatarAdapter invoke() {
            return new AvatarAdapter(new AvatarSelectedHandler(ChooseAvatarActivity.this));
        }
    });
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
    public void initPresenter() {
        // The presenter reaches this activity through its view field, which onDestroy clears.
        BasePresenter basePresenter = this.presenter = new UserPresenter();
        if (basePresenter != null) {
            basePresenter.view = this;
        }
    }

    @Override
    public void onError(int code) {
    }

    @Override
    public void onImagesLoaded(ArrayList<ImageItem> images) {
        AvatarAdapter avatarAdapter = (AvatarAdapter) this.adapter.getValue();
        // The adapter takes the given list and redraws every item.
        avatarAdapter.images = images;
        avatarAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUserLoaded(UserItem userItem) {
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_choose_avatar);
        // findCachedViewById stores the view, so the second lookup below returns the same
        // instance.
        HorizontalCarouselRecyclerView recyclerAvatar = (HorizontalCarouselRecyclerView) findCachedViewById(ViewIds.recyclerAvatar);
        RecyclerView.Adapter avatarAdapter = (AvatarAdapter) this.adapter.getValue();
        // false keeps items in normal, non-reversed order.
        recyclerAvatar.setLayoutManager(new LinearLayoutManager(recyclerAvatar.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The observer is registered before setAdapter, so it sees the data change that
        // onImagesLoaded triggers.
        CarouselLayoutObserver carouselLayoutObserver = new CarouselLayoutObserver(recyclerAvatar);
        avatarAdapter.registerAdapterDataObserver(carouselLayoutObserver);
        recyclerAvatar.setAdapter(avatarAdapter);
        HorizontalCarouselRecyclerView recyclerAvatar2 = (HorizontalCarouselRecyclerView) findCachedViewById(ViewIds.recyclerAvatar);
        List list = Arrays.asList(new Integer[]{R.id.ImageViewBackground, R.id.textViewDefine});
        recyclerAvatar2.setViewsToChangeColor(list);
        UserPresenter userPresenter = this.presenter;
        if (userPresenter != null) {
            JsonObject params = new JsonObject();
            // The request body asks for images of type avatar in one fixed category.
            params.addProperty("category_id", "5ea254eb8a98141ddfdcf1a6");
            params.addProperty("type", "avatar");
            BrainApi api = userPresenter.repository;
            // The request runs on the presenter's io scheduler and both handlers run on its main
            // scheduler; the handlers receive the presenter, not this activity.
            Disposable disposable = userPresenter.disposable = api.requestImage(params)
                    .subscribeOn(userPresenter.ioScheduler)
                    .observeOn(userPresenter.mainScheduler)
                    .subscribe(new UserImagesHandler(userPresenter), new UserErrorHandler(userPresenter));
            CompositeDisposable compositeDisposable = userPresenter.disposables;
            // Adding the subscription to the composite lets the presenter cancel it together with
            // its other requests.
            compositeDisposable.add(disposable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BasePresenter basePresenter = this.presenter;
        if (basePresenter != null) {
            // Clearing the view first leaves the presenter without a reference to the destroyed
            // activity.
            basePresenter.view = null;
        }
        UserPresenter userPresenter = this.presenter;
        if (userPresenter != null) {
            userPresenter.disposeRequests();
        }
    }
}
