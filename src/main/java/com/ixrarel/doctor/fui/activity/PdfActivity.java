/*
 * On create, the screen reads the title and url extras, then downloads the url to a cache file and
 * opens it with PdfRenderer inside one callable. The renderer goes to showPages, which stores it
 * and sets a list adapter that renders each page when the list asks for it. Any failure in
 * downloading or opening shows one toast. onDestroy disposes the pending work and then closes the
 * renderer.
 */
package com.ixrarel.doctor.fui.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norravex.kits.network.SchedulersCompat;
import com.norravex.kits.utils.ToastUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shows the PDF document at the "url" extra, one image per page, under the "title" extra.
 */
public class PdfActivity extends BaseActivity {

    private ListView pages;
    /**
     * Null until showPages runs, and closed in onDestroy; render relies on it being open.
     */
    private PdfRenderer renderer;
    private Disposable disposable;

    @Override
    protected int ContentViewId() {
        return R.layout.activity_pdf;
    }

    @Override
    protected boolean needRegisterEventBus() {
        return false;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.callBack).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.titles)).setText(getIntent().getStringExtra("title"));
        pages = findViewById(R.id.ll_pdf_pages);
        String url = getIntent().getStringExtra("url");
        // Read on the main thread before the background work starts. Every page bitmap is exactly
        // this many pixels wide.
        int width = getResources().getDisplayMetrics().widthPixels;
        // Downloading and opening both happen inside the callable. An HTTP failure, a read error
        // or a file PdfRenderer cannot open all reach the same error handler.
        disposable = Observable.fromCallable(() -> new PdfRenderer(ParcelFileDescriptor.open(download(url), ParcelFileDescriptor.MODE_READ_ONLY)))
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(renderer -> showPages(renderer, width), e -> ToastUtil.showMessage("文件打开失败"));
    }

    @Override
    protected void onDestroy() {
        // Disposing first means a download that finishes after destruction never reaches
        // showPages.
        if (disposable != null) {
            disposable.dispose();
        }
        if (renderer != null) {
            renderer.close();
        }
        super.onDestroy();
    }

    private File download(String url) throws IOException {
        // The name comes from the url's hashCode in hex; for example, a hash of -1 gives
        // pdf_ffffffff.pdf. The same url reuses and overwrites the same file, and two urls with
        // equal hashes would share it.
        File file = new File(getCacheDir(), "pdf_" + Integer.toHexString(url.hashCode()) + ".pdf");
        Request request = new Request.Builder().url(url).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // A non-2xx reply becomes an IOException such as "HTTP 404" instead of writing an
            // error body to the file.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // The file is truncated and written again in 8 KB chunks, and both streams close even
            // on failure.
            try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
        }
        return file;
    }

    private Bitmap render(int index, int width) {
        // PdfRenderer allows only one open page at a time, so try-with-resources closes this page
        // before the list asks for the next one.
        try (PdfRenderer.Page page = renderer.openPage(index)) {
            // The height keeps the page's aspect ratio. For example, width 1080 and a 612 by 792
            // page give 1080*792/612 = 1397, using integer division. Both max(1, …) guards keep a
            // zero-size page from causing a division by zero or a zero-height bitmap.
            int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Erased to white first, so areas the page leaves unpainted appear white rather than
            // transparent.
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            return bitmap;
        }
    }

    /**
     * A page is drawn when the list shows it, so only the pages on screen hold a bitmap; the
     * document stays open until the screen is destroyed.
     */
    private void showPages(PdfRenderer renderer, int width) {
        this.renderer = renderer;
        pages.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return renderer.getPageCount();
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
                // A recycled row keeps its ImageView, but its bitmap is replaced with a newly
                // rendered one every time.
                ImageView page = convertView != null ? (ImageView) convertView : new ImageView(PdfActivity.this);
                page.setAdjustViewBounds(true);
                page.setPadding(0, 0, 0, 8);
                // Rendering happens on each getView call, including when scrolling back to a page.
                page.setImageBitmap(render(position, width));
                return page;
            }
        });
    }
}
