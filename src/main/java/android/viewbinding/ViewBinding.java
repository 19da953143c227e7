package android.viewbinding;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * A type which binds the views in a layout XML to fields. ViewDataBinding implements it; the
 * viewbinding artifact that carries it is not published on Maven Central.
 */
public interface ViewBinding {
    /**
     * Returns the outermost View in the associated layout file.
     */
    @NonNull
    View getRoot();
}
