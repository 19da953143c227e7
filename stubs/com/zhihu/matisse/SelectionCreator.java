// Stand-in for Matisse 0.5.x (com.zhihu.matisse.SelectionCreator): collects the picker's settings
// and starts it for a result.
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.Set;

public final class SelectionCreator {

    private final Matisse matisse;
    private final SelectionSpec spec;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        spec = SelectionSpec.getCleanInstance();
        spec.mimeTypeSet = mimeTypes;
    }

    /** Picked images show their order number instead of a check mark. */
    public SelectionCreator countable(boolean countable) { spec.countable = countable; return this; }
    /** Offers taking a photo with the camera (needs captureStrategy). */
    public SelectionCreator capture(boolean enable) { spec.capture = enable; return this; }
    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) { spec.captureStrategy = captureStrategy; return this; }
    /**
     * Matisse throws for values below 1; this stub stores any value, so 0 refuses every pick.
     */
    public SelectionCreator maxSelectable(int maxSelectable) { spec.maxSelectable = maxSelectable; return this; }
    public SelectionCreator addFilter(Filter filter) { spec.filters.add(filter); return this; }
    /** The wished cell size in px; the column count follows from the screen width. */
    public SelectionCreator gridExpectedSize(int size) { spec.gridExpectedSize = size; return this; }
    /** An ActivityInfo.SCREEN_ORIENTATION_* value for the picker. */
    public SelectionCreator restrictOrientation(int orientation) { spec.orientation = orientation; return this; }
    /** Thumbnails are loaded at this fraction of the cell size. */
    public SelectionCreator thumbnailScale(float scale) { spec.thumbnailScale = scale; return this; }
    public SelectionCreator imageEngine(ImageEngine imageEngine) { spec.imageEngine = imageEngine; return this; }
    /** Offers the "原图" (original) switch. */
    public SelectionCreator originalEnable(boolean enable) { spec.originalable = enable; return this; }
    /** Largest original in MB while the original switch is on. */
    public SelectionCreator maxOriginalSize(int size) { spec.originalMaxSize = size; return this; }

    public void forResult(int requestCode) {
        matisse.activity.startActivityForResult(new Intent(matisse.activity, MatisseActivity.class), requestCode);
    }
}
