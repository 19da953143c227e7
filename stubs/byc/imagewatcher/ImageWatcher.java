// Stand-in for ImageWatcher 1.0.x (byc.imagewatcher.ImageWatcher): a full-screen viewer laid over the
// activity. show() opens it on the tapped image of a group; a sideways fling moves through the
// group, a tap or Back closes it. Images come through the app's Loader.
package byc.imagewatcher;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class ImageWatcher extends FrameLayout {

    public interface Loader {
        void load(Context context, String url, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Bitmap resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    public static class Helper {
        private final Activity activity;
        private int errorImageRes;
        private Loader loader;

        private Helper(Activity activity) {
            this.activity = activity;
        }

        public static Helper with(Activity activity) {
            return new Helper(activity);
        }

        /** Shown when an image fails and the loader gives no error drawable. */
        public Helper setErrorImageRes(int resErrorImage) {
            errorImageRes = resErrorImage;
            return this;
        }

        public Helper setLoader(Loader loader) {
            this.loader = loader;
            return this;
        }

        /** Puts a hidden viewer over the activity's content. */
        public ImageWatcher create() {
            ImageWatcher watcher = new ImageWatcher(activity, errorImageRes, loader);
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(watcher,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return watcher;
        }
    }

    private final int errorImageRes;
    private final Loader loader;
    private final ImageView imageView;
    private final TextView indexText;
    private final GestureDetector detector;
    private List<ImageView> imageGroup;
    private List<String> urls;
    private int current;

    private ImageWatcher(Context context, int errorImageRes, Loader loader) {
        super(context);
        this.errorImageRes = errorImageRes;
        this.loader = loader;
        setBackgroundColor(Color.BLACK);
        setVisibility(GONE);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexText = new TextView(context);
        indexText.setTextColor(Color.WHITE);
        indexText.setPadding(0, 48, 0, 0);
        addView(indexText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                handleBackPressed();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                int next = current + (velocityX < 0 ? 1 : -1);
                if (Math.abs(velocityX) > Math.abs(velocityY) && next >= 0 && next < urls.size()) {
                    showIndex(next);
                }
                return true;
            }
        });
    }

    /** Opens the viewer on image i of the group; urlList holds the group's images in the same order. */
    public void show(ImageView i, List<ImageView> imageGroupList, List<String> urlList) {
        imageGroup = imageGroupList;
        urls = urlList;
        setVisibility(VISIBLE);
        bringToFront();
        showIndex(Math.max(0, imageGroupList.indexOf(i)));
    }

    /** @return true when the viewer was open and is now closed */
    public boolean handleBackPressed() {
        if (getVisibility() != VISIBLE) return false;
        setVisibility(GONE);
        imageView.setImageDrawable(null);
        return true;
    }

    private void showIndex(final int index) {
        current = index;
        indexText.setText((index + 1) + "/" + urls.size());
        // the thumbnail stands in until the full image arrives
        ImageView thumb = index < imageGroup.size() ? imageGroup.get(index) : null;
        imageView.setImageDrawable(thumb != null ? thumb.getDrawable() : null);
        loader.load(getContext(), urls.get(index), new LoadCallback() {
            @Override
            public void onResourceReady(Bitmap resource) {
                if (current == index) imageView.setImageBitmap(resource);
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                if (current == index && placeholder != null) imageView.setImageDrawable(placeholder);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (current != index) return;
                if (errorDrawable != null) {
                    imageView.setImageDrawable(errorDrawable);
                } else if (errorImageRes != 0) {
                    imageView.setImageResource(errorImageRes);
                }
            }
        });
    }

    /**
     * Touches only feed this tap-and-fling detector, so the viewer has no pinch zoom and no
     * drag-to-close. The library viewer offers both.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
