/*
 * Loads one video frame thumbnail for a FrameView off the main thread and appends it to that view
 * as an ImageView. doInBackground takes the frame at a time derived from the index, scales it to a
 * slot size and recycles the original; onPostExecute, on the main thread, adds the image and posts
 * a TaskRunnable with code 9. The task for the last index releases the shared retriever, so it
 * needs the other indices to have fetched their frames first.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalnorex.speedmotion.SpeedMotionApplication;
import com.jalnorex.speedmotion.customview.videoseekbar_v2.FrameView;

import java.io.IOException;

public final class FrameThumbnailTask extends AsyncTask<Void, Integer, Bitmap> {

    public final FrameView frameView;
    public final int index;

    public FrameThumbnailTask(FrameView frameView, int index) {
        this.frameView = frameView;
        this.index = index;
    }

    @Override
    public Bitmap doInBackground(Void... voids) {
        FrameView fv = frameView;
        int idx = index;

        // Ambil frame dari video (pakai frameView.retriever)
        Bitmap frame = fv.retriever.getFrameAtTime(idx * fv.frameWidth * 1000);
        // A missing frame yields null, which onPostExecute skips without adding a view.
        if (frame == null) return null;

        int size = Math.max(frame.getWidth(), frame.getHeight());
        int target = Math.min(frame.getWidth(), frame.getHeight());

        float ratio;
        Bitmap bitmap;
        // ratio maps the frame's height in landscape, or its width in portrait, to frameHeight /
        // frameCount, and the longer and shorter sides are passed in a fixed order. With
        // frameHeight 1000, frameCount 10 and a 1920-by-1080 frame in portrait, ratio is 100 /
        // 1920, giving a 56-by-100 bitmap.
        if (SpeedMotionApplication.isLandscape) {
            ratio = (float) fv.frameHeight / fv.frameCount / frame.getHeight();
            bitmap = Bitmap.createScaledBitmap(frame, (int) (size * ratio), (int) (target * ratio), false);
        } else {
            ratio = (float) fv.frameHeight / fv.frameCount / frame.getWidth();
            bitmap = Bitmap.createScaledBitmap(frame, (int) (target * ratio), (int) (size * ratio), false);
        }
        frame.recycle();

        return bitmap;
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);

        if (bitmap != null) {
            FrameView fv = frameView;
            int idx = index;

            int add = 0;
            // Only the last index widens its view, by what the ten slots leave over. For
            // frameHeight 1005 that gives 1005/10 + (1005-1000) = 105, and the strip is 1005 wide.
            if (idx == fv.frameCount - 1) {
                add = fv.frameHeight - fv.frameHeight / 10 * 10;
            }

            ImageView imageView = new ImageView(fv.getContext());
            imageView.setLayoutParams(
                    new LinearLayout.LayoutParams(fv.frameHeight / 10 + add, fv.frameIndex)
            );
            imageView.setBackgroundColor(Color.BLACK);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            fv.addView(imageView);
            imageView.setImageBitmap(bitmap);

            imageView.post(new TaskRunnable(imageView, 9));
        }

        // Runs even when bitmap is null, so the last task releases the retriever whether or not
        // its own frame was found; an IOException from release is rethrown unchecked.
        if (index == frameView.frameCount - 1) {
            try {
                frameView.retriever.release();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
