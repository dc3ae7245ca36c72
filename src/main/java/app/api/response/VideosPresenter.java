/*
 * Presenter for video lists. It holds the API service from getService, the io and main-thread
 * schedulers, a composite of subscriptions and the running request's disposable, which
 * VideosSuccessHandler and VideosErrorHandler reset to null.
 */
package app.api.response;

import app.brain.BrainApi;
import app.api.client.ApiClient;
import app.base.BasePresenter;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class VideosPresenter extends BasePresenter<VideosCallback> {

    public BrainApi repository;
    public Scheduler ioScheduler;
    public Scheduler mainScheduler;
    public Disposable disposable;
    public CompositeDisposable disposables;

    public VideosPresenter() {

        repository = ApiClient.Companion.getService();
        ioScheduler = Schedulers.io();
        mainScheduler = AndroidSchedulers.mainThread();
        disposables = new CompositeDisposable();
    }

}
