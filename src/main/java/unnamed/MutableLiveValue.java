/*
 * Extends LiveData with a direct setter and a posting method that may be called from other
 * threads.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public class MutableLiveValue<T> extends LiveData<T> {
    @Override
    public void i(T value) {
        LiveData.a("setValue");
        this.g++;
        this.e = value;
        c(null);
    }

    public final void postValueSafely(T value) {
        boolean shouldPost;
        synchronized (LiveData.a) {
            // A post is scheduled only when f still equals k. Later calls made before this.j runs
            // just overwrite f, so one scheduled run serves them all.
            shouldPost = this.f == LiveData.k;
            this.f = value;
        }
        if (shouldPost) {
            MainThreadExecutor.getInstance().postToMainThread(this.j);
        }
    }
}
