/*
 * Builds an AlertDialog from an FDownLoadConfig when show is called. The update button enqueues a
 * DownloadManager request for the config's URL, which saves into the app's external Downloads
 * directory.
 */
package com.txys120.commonlib.update;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Offers the new version: "立即更新" downloads the package with the system download manager (a
 * notification only when the config asks for one); a forced update has no way to skip.
 */
public class UPdateDialog {

    private final Context context;
    private final FDownLoadConfig config;

    public UPdateDialog(Context context, FDownLoadConfig config) {
        this.context = context;
        this.config = config;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + (config.getNewVersionName() == null ? "" : config.getNewVersionName()))
                .setMessage(config.getNewVersionContent())
                .setCancelable(!config.isForceUpdate())
                .setPositiveButton("立即更新", (d, w) -> download());
        if (!config.isForceUpdate()) {
            builder.setNegativeButton("以后再说", null);
        }
        AlertDialog dialog = builder.show();
        // Buttons exist only after show, so the listener is replaced here. The builder's listener
        // would dismiss the dialog on click, while this one only starts the download and leaves a
        // forced dialog open.
        if (config.isForceUpdate()) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> download());
        }
    }

    private void download() {
        // A null or empty URL stops here with a toast, so nothing is enqueued.
        if (TextUtils.isEmpty(config.getDownLoadUrl())) {
            Toast.makeText(context, "下载地址无效", Toast.LENGTH_SHORT).show();
            return;
        }
        // Notification visibility follows showSysNotify.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(config.getDownLoadUrl()))
                .setTitle(config.getSaveFileName())
                .setNotificationVisibility(config.isShowSysNotify()
                        ? DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                        : DownloadManager.Request.VISIBILITY_HIDDEN)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, config.getSaveFileName());
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
        Toast.makeText(context, "正在下载新版本", Toast.LENGTH_SHORT).show();
    }
}
