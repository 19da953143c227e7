// Stand-in for Matisse 0.5.x (com.zhihu.matisse.filter.Filter): a rule the picker checks before it
// accepts an image.
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

public abstract class Filter {

    /** 1024, for sizes in bytes: 5 * K * K is 5 MB. */
    public static final int K = 1024;

    /** The media types this filter looks at. */
    protected abstract Set<MimeType> constraintTypes();

    /** @return why the item is refused, or null to accept it */
    public abstract IncapableCause filter(Context context, Item item);

    /** Whether the item is of one of the types this filter looks at. */
    protected boolean needFiltering(Context context, Item item) {
        // Compares MIME strings; Matisse checks the content uri's type and extension.
        for (MimeType type : constraintTypes()) {
            if (type.toString().equals(item.mimeType)) {
                return true;
            }
        }
        return false;
    }
}
