/*
 * Presenter for user and image requests with an ImagesCallback view. It keeps the API service, the
 * io and main-thread schedulers, a composite of subscriptions and the running request's
 * disposable. UserImagesHandler, MemberResponseHandler and UserErrorHandler set that disposable to
 * null when they finish, and disposeRequests cancels whatever is still open.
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

public final class UserPresenter extends BasePresenter<ImagesCallback> {

    public BrainApi repository;
    public Scheduler ioScheduler;
    public Scheduler mainScheduler;
    public Disposable disposable;
    public CompositeDisposable disposables;

    public UserPresenter() {

        // Uses the user client, not the video client that VideosPresenter uses.
        repository = ApiClient.Companion.getContextService();
        ioScheduler = Schedulers.io();
        mainScheduler = AndroidSchedulers.mainThread();
        disposables = new CompositeDisposable();

    }

    // Clears pending requests and disposes the running one
    public void disposeRequests() {

        // clear() disposes every tracked subscription yet keeps the container usable, whereas
        // dispose() would refuse later additions.
        disposables.clear();

        Disposable disposableRef = disposable;

        if(disposableRef != null && !disposableRef.isDisposed())
        {
            disposableRef.dispose();
        }

        // Nulled whether or not the request was still running, so after this call the field never
        // points at an old request.
        disposable = null;
    }

}
