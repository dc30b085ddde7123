/*
 * Defines the view type presenters report to, plus a nested callback giving one export's saved
 * path or a bare error.
 */
package unnamed;

/**
 * A presenter's view: what a presenter hands its results to (the enhance screen is one). Callback
 * is the answer of one export (SaveVideoAdapter).
 */
public interface ResultListener extends MvpView {

    interface Callback {
        void onSuccess(String path);

        void onError();
    }
}
