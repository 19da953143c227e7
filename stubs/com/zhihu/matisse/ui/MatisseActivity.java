// Stand-in for Matisse 0.5.x (com.zhihu.matisse.ui.MatisseActivity): a plain picker screen. It lists
// the media store's images of the chosen types in a grid (with a camera cell when capture is on),
// lets the user pick up to maxSelectable of them past the filters, and returns their uris and
// paths in the result intent.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Unlike Matisse's picker, which loads albums in the background and offers an album switcher and a
 * preview screen, this stub reads every matching image on the main thread into one grid.
 */
public class MatisseActivity extends Activity {

    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    private static final int REQUEST_CODE_CAPTURE = 24;

    private SelectionSpec mSpec;
    private final List<Item> mItems = new ArrayList<>();
    private final List<Item> mSelected = new ArrayList<>();
    private TextView mApply;
    private CheckBox mOriginal;
    private BaseAdapter mAdapter;
    private File mCaptureFile;
    private int mCellSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSpec = SelectionSpec.getInstance();
        setRequestedOrientation(mSpec.orientation);
        loadItems();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(0xFF333333);
        TextView cancel = barText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mApply = barText("");
        mApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mSelected.isEmpty()) returnResult(mSelected);
            }
        });
        bar.addView(mApply);
        root.addView(bar);

        GridView grid = new GridView(this);
        int width = getResources().getDisplayMetrics().widthPixels;
        int columns = mSpec.gridExpectedSize > 0 ? Math.max(1, Math.round(width / (float) mSpec.gridExpectedSize)) : 3;
        mCellSize = width / columns;
        grid.setNumColumns(columns);
        mAdapter = new GridAdapter();
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mSpec.capture && position == 0) {
                    capture();
                } else {
                    // Here a tap on an image picks or unpicks it at once; by default Matisse opens
                    // a preview on a thumbnail tap, and only its check mark picks.
                    toggle(mItems.get(position - (mSpec.capture ? 1 : 0)));
                }
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        if (mSpec.originalable) {
            mOriginal = new CheckBox(this);
            mOriginal.setText("原图");
            mOriginal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean checked) {
                    if (checked && overOriginalSize() > 0) {
                        // Matisse reports oversized originals in a dialog; this stub shows a
                        // toast.
                        Toast.makeText(MatisseActivity.this, overOriginalSize() + " 张图片超过 " + mSpec.originalMaxSize + "M，无法使用原图", Toast.LENGTH_SHORT).show();
                        button.setChecked(false);
                    }
                }
            });
            root.addView(mOriginal);
        }
        setContentView(root);
        updateApply();
    }

    private TextView barText(String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(16);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /** The media store's images of the chosen types, newest first. */
    private void loadItems() {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATA},
                null, null, MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        if (cursor == null) return;
        try {
            while (cursor.moveToNext()) {
                String mimeType = cursor.getString(1);
                for (MimeType type : mSpec.mimeTypeSet) {
                    if (type.toString().equals(mimeType)) {
                        Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(cursor.getLong(0)));
                        mItems.add(new Item(uri, mimeType, cursor.getLong(2), cursor.getString(3)));
                        break;
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }

    private void toggle(Item item) {
        if (mSelected.remove(item)) {
            updateApply();
            return;
        }
        if (mSelected.size() >= mSpec.maxSelectable) {
            Toast.makeText(this, "最多只能选择 " + mSpec.maxSelectable + " 张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        for (Filter filter : mSpec.filters) {
            IncapableCause cause = filter.filter(this, item);
            if (cause != null) {
                IncapableCause.handleCause(this, cause);
                return;
            }
        }
        mSelected.add(item);
        if (mOriginal != null && mOriginal.isChecked() && overOriginalSize() > 0) {
            mOriginal.setChecked(false);
        }
        updateApply();
    }

    private int overOriginalSize() {
        int count = 0;
        for (Item item : mSelected) {
            if (item.size > (long) mSpec.originalMaxSize * Filter.K * Filter.K) count++;
        }
        return count;
    }

    private void updateApply() {
        mApply.setText("确定(" + mSelected.size() + "/" + mSpec.maxSelectable + ")");
        mApply.setEnabled(!mSelected.isEmpty());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Only the paths go into the result; Matisse also returns the picked uris and the state of the
     * original switch.
     */
    private void returnResult(List<Item> items) {
        ArrayList<String> paths = new ArrayList<>();
        for (Item item : items) {
            paths.add(item.path);
        }
        Intent result = new Intent();
        result.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths);
        setResult(RESULT_OK, result);
        finish();
    }

    /** Takes a photo into the strategy's folder, shared through its FileProvider authority. */
    private void capture() {
        File dir = mSpec.captureStrategy.isPublic
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        mCaptureFile = new File(dir, "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg");
        Uri uri = FileProvider.getUriForFile(this, mSpec.captureStrategy.authority, mCaptureFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivityForResult(intent, REQUEST_CODE_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CAPTURE && resultCode == RESULT_OK && mCaptureFile != null) {
            List<Item> taken = new ArrayList<>();
            taken.add(new Item(Uri.fromFile(mCaptureFile), MimeType.JPEG.toString(), mCaptureFile.length(), mCaptureFile.getAbsolutePath()));
            returnResult(taken);
        }
    }

    private class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mItems.size() + (mSpec.capture ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = new FrameLayout(MatisseActivity.this);
            cell.setLayoutParams(new GridView.LayoutParams(mCellSize, mCellSize));
            if (mSpec.capture && position == 0) {
                TextView camera = new TextView(MatisseActivity.this);
                camera.setText("拍照");
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(Color.LTGRAY);
                cell.addView(camera);
                return cell;
            }
            Item item = mItems.get(position - (mSpec.capture ? 1 : 0));
            ImageView image = new ImageView(MatisseActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image);
            mSpec.imageEngine.loadThumbnail(MatisseActivity.this, (int) (mCellSize * mSpec.thumbnailScale),
                    new ColorDrawable(Color.LTGRAY), image, item.getContentUri());
            int index = mSelected.indexOf(item);
            if (index >= 0) {
                TextView check = new TextView(MatisseActivity.this);
                check.setText(mSpec.countable ? String.valueOf(index + 1) : "✓");
                check.setTextColor(Color.WHITE);
                check.setBackgroundColor(0xFF1E8AE8);
                check.setPadding(12, 4, 12, 4);
                cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            return cell;
        }
    }
}
