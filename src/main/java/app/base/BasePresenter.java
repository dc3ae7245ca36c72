package app.base;

/** A presenter reports to its view; the view clears the link when it goes. */
public class BasePresenter<V> {
    public V view;
}
