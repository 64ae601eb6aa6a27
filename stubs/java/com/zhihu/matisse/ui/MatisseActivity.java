// Stand-in for Matisse's picker screen: lists the device's images (or videos) from MediaStore, lets the
// user tick up to the maximum, and returns their uris and file paths.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zhihu.matisse.engine.ImageEngine;

import java.util.ArrayList;

/**
 * Matisse's own screen shows a grid of thumbnails with album switching and a preview, whereas this
 * stub lists one MediaStore table as plain rows of thumbnail, name and checkbox.
 */
public class MatisseActivity extends Activity {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static final String EXTRA_MAX = "matisse_max", EXTRA_VIDEO = "matisse_video", EXTRA_ORIENTATION = "matisse_orientation";
    public static ImageEngine engine;

    private final ArrayList<Uri> uris = new ArrayList<>();
    private final ArrayList<String> paths = new ArrayList<>(), names = new ArrayList<>();
    private final ArrayList<Integer> picked = new ArrayList<>();
    private int max;
    private Button done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int orientation = getIntent().getIntExtra(EXTRA_ORIENTATION, -1);
        if (orientation != -1) setRequestedOrientation(orientation);
        max = Math.max(1, getIntent().getIntExtra(EXTRA_MAX, 1));
        load(getIntent().getBooleanExtra(EXTRA_VIDEO, false)
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(this);
        list.setAdapter(new Items());
        list.setOnItemClickListener((p, v, position, id) -> toggle(position, (BaseAdapter) p.getAdapter()));
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));
        done = new Button(this);
        done.setOnClickListener(v -> finishWithResult());
        root.addView(done, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
        updateDone();
    }

    private void load(Uri table) {
        String[] columns = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME};
        try (Cursor c = getContentResolver().query(table, columns, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                uris.add(ContentUris.withAppendedId(table, c.getLong(0)));
                paths.add(c.getString(1));
                names.add(c.getString(2));
            }
        } catch (RuntimeException e) {
            Toast.makeText(this, "无法读取相册", Toast.LENGTH_SHORT).show();
        }
    }

    private void toggle(int position, BaseAdapter adapter) {
        if (picked.contains(position)) {
            picked.remove(Integer.valueOf(position));
        } else if (picked.size() < max) {
            picked.add(position);
        } else {
            Toast.makeText(this, "最多只能选择" + max + "个", Toast.LENGTH_SHORT).show();
        }
        adapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        done.setText("使用(" + picked.size() + "/" + max + ")");
        done.setEnabled(!picked.isEmpty());
    }

    private void finishWithResult() {
        ArrayList<Uri> u = new ArrayList<>();
        ArrayList<String> p = new ArrayList<>();
        for (int i : picked) {
            u.add(uris.get(i));
            p.add(paths.get(i));
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, u)
                .putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, p));
        finish();
    }

    private class Items extends BaseAdapter {
        @Override
        public int getCount() {
            return uris.size();
        }

        @Override
        public Object getItem(int position) {
            return uris.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = new LinearLayout(MatisseActivity.this);
            int size = (int) (72 * getResources().getDisplayMetrics().density);
            ImageView thumb = new ImageView(MatisseActivity.this);
            // With no engine set, thumbnails stay empty in this stub, while Matisse falls back to
            // its default Glide engine.
            if (engine != null) engine.loadThumbnail(MatisseActivity.this, size, thumb, uris.get(position));
            row.addView(thumb, new LinearLayout.LayoutParams(size, size));
            TextView name = new TextView(MatisseActivity.this);
            name.setText(names.get(position));
            row.addView(name, new LinearLayout.LayoutParams(0, -2, 1));
            CheckBox check = new CheckBox(MatisseActivity.this);
            check.setChecked(picked.contains(position));
            check.setClickable(false);
            check.setFocusable(false);
            row.addView(check);
            return row;
        }
    }
}
