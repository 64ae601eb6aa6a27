/*
 * Uploads local images or files to the server. `upLoad3` does one blocking multipart POST. The
 * other methods open the progress dialog, prepare `File`s on the io scheduler, switch to the main
 * thread, and enqueue an upload. On success they hand the returned URL list, or its first entry,
 * to the caller's `Consumer`; on failure they toast the response info. The dialog is closed in the
 * response callback or in the Rx error handler, which are the only two ways each of these chains
 * ends.
 */
package com.norravex.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.http.OkHttpUtils;
import com.norravex.http.callback.JsonCallback;
import com.norravex.kits.utils.CostomVerifyUtils;
import com.norravex.kits.utils.CustomTextUtils;
import com.ixrarel.doctor.utils.FileUtil;
import com.norravex.kits.utils.ToastUtil;
import com.norravex.net.RetrofitManager;
import com.norravex.uitls.BitmapUtil;
import com.norravex.uitls.ProgressDialogUtil;
import com.zxy.tiny.Tiny;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadImageUtil {

    /**
     * 同步上传文件
     */
    public static void upLoad3(String url,String filename) {
        // `execute()` blocks until the response arrives, so callers must not run this on the main
        // thread. A new client is built on every call.
        OkHttpClient client = new OkHttpClient();
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file",filename, RequestBody.create(MediaType.parse("multipart/form-data"),new File(url)))
                .build();
        Request request = new Request.Builder()
                .header("Authorization","Client-ID "+ UUID.randomUUID())
                .url(RetrofitManager.getUploadUrl())
                .post(body)
                .build();
        Response response = null;
        try {
            response = client.newCall(request).execute();
        }catch(Exception e){
            Log.e("err",e.getMessage());
        }
        // A failed or non-successful upload is only logged. Nothing is returned, so the caller
        // cannot tell success from failure.
        if (response != null && !response.isSuccessful()) {
            Log.e("response",response.toString());
        }
        if (response != null) {
            // Closing the response releases its connection whether or not it succeeded.
            response.close();
        }

    }
    @SuppressLint("CheckResult")
    public static void upLoadFile(Activity activity, List<String> imgUrl, String floder, Consumer<List<String>> callBack) {
        ProgressDialogUtil.showProgressDialog(activity);

        // The caller's list is overwritten in place with compressed paths. This runs on the
        // calling thread, before any scheduler switch.
        for (int i = 0; i < imgUrl.size(); i++) {
            imgUrl.set(i, BitmapUtil.CompressImg(imgUrl.get(i)));
        }
        Observable
                .just(imgUrl)
                .observeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> strings) throws Exception {
                        List<File> files = new ArrayList<>();
                        for (String url : strings) {
                            // Blank entries and entries that `checkHttp` accepts are dropped, so
                            // the file list can be shorter than the input. For example, one blank
                            // path among three leaves two files.
                            if (!CustomTextUtils.isBlank(url) && !CostomVerifyUtils.checkHttp(url)) {
                                files.add(BitmapUtil.saveFile(url));
                            }
                        }
                        return files;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> files) throws Exception {
                        // The upload is enqueued from the main thread with every prepared file in
                        // a single request.
                        Handler_Http.enqueue(Handler_Http.upload(files, floder), new JsonCallback<HttpResponse>() {
                            @Override
                            public void onResponse(HttpResponse data) {
                                super.onResponse(data);
                                // On success the whole URL list goes to the callback. An exception
                                // thrown by the callback is printed, so the dialog below is still
                                // closed.
                                if (data.isSuccess()) {
                                    List<String> lists = data.getList(String.class);
                                    try {
                                        callBack.accept(lists);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    ToastUtil.showMessage(data.getInfo());
                                }
                                ProgressDialogUtil.closeProgressDialog();
                            }
                        });

                    }
                }, new Consumer<Throwable>() {
                    // An exception during file preparation ends the chain here. The callback is
                    // never called, and only the dialog is closed.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        ProgressDialogUtil.closeProgressDialog();
                    }
                });
    }


    @SuppressLint("CheckResult")
    public static void upload(Activity activity, String imgUrl, String floder, int w,Consumer<String> callBack) {
        // Pure delegation, so `upload` behaves exactly like `uploadNew`.
        uploadNew(activity, imgUrl, floder, w, callBack);
    }

    @SuppressLint("CheckResult")
    public static void upload2(Activity activity, String imgUrl, String floder, int w,Consumer<String> callBack) {
        ProgressDialogUtil.showProgressDialog(activity);

        Observable
                .just(imgUrl)
                .observeOn(Schedulers.io())
                .map(new Function<String, List<File>>() {
                    @Override
                    public List<File> apply(String strings) throws Exception {
                        List<File> files = new ArrayList<>();
                        // No compression happens here; the path is saved through
                        // `BitmapUtil.saveFile` and sent with `Handler_Http.upload2` instead of
                        // `upload`.
                        if (!CustomTextUtils.isBlank(imgUrl) && !CostomVerifyUtils.checkHttp(imgUrl)) {
                            files.add(BitmapUtil.saveFile(imgUrl));
                        }
                        return files;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> files) throws Exception {
                        Handler_Http.enqueue(Handler_Http.upload2(files, floder), new JsonCallback<HttpResponse>() {
                            @Override
                            public void onResponse(HttpResponse data) {
                                super.onResponse(data);
                                if (data.isSuccess()) {
                                    List<String> lists = data.getList(String.class);
                                    try {
                                        // Only the first returned URL is passed on. An empty list
                                        // throws `IndexOutOfBoundsException`, which the catch
                                        // below prints, so the callback is skipped but the dialog
                                        // still closes.
                                        callBack.accept(lists.get(0));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    ToastUtil.showMessage(data.getInfo());
                                }
                                ProgressDialogUtil.closeProgressDialog();
                            }
                        });

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        ProgressDialogUtil.closeProgressDialog();
                    }
                });
    }

    @SuppressLint("CheckResult")
    public static void uploadNew(Activity activity, String imgUrl, String floder, int w,Consumer<String> callBack) {
        ProgressDialogUtil.showProgressDialog(activity);

        Observable
                .just(imgUrl)
                .observeOn(Schedulers.io())
                .map(new Function<String, List<File>>() {
                    @Override
                    public List<File> apply(String strings) throws Exception {
                        List<File> files = new ArrayList<>();
                        // Tiny compresses synchronously on the io thread, and the compressed
                        // file's path is what gets saved and uploaded.
                        String resultPath = Tiny.getInstance().source(imgUrl).asFile().withOptions(new Tiny.FileCompressOptions())
                                .compressSync().outfile;
                        if (!CustomTextUtils.isBlank(resultPath) && !CostomVerifyUtils.checkHttp(resultPath)) {
                            files.add(BitmapUtil.saveFile(resultPath));
                        }
                        return files;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> files) throws Exception {
                        // Uses the same upload request as `upLoadFile`, but for a single prepared
                        // file.
                        Handler_Http.enqueue(Handler_Http.upload(files, floder), new JsonCallback<HttpResponse>() {
                            @Override
                            public void onResponse(HttpResponse data) {
                                super.onResponse(data);
                                if (data.isSuccess()) {
                                    List<String> lists = data.getList(String.class);
                                    try {
                                        // As in `upload2`, an empty URL list means the callback is
                                        // silently skipped.
                                        callBack.accept(lists.get(0));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    ToastUtil.showMessage(data.getInfo());
                                }
                                ProgressDialogUtil.closeProgressDialog();
                            }
                        });

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        ProgressDialogUtil.closeProgressDialog();
                    }
                });
    }

    @SuppressLint("CheckResult")
    public static void uploadVideo(Activity activity, String imgUrl, String floder, int w,Consumer<String> callBack) {
        ProgressDialogUtil.showProgressDialog(activity);
        // Decoding only the bounds reads the dimensions without allocating pixels. This and the
        // downscaling below run on the calling thread, before the Rx chain starts.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgUrl,opts);
        float imgW = opts.outWidth;
        float imgH = opts.outHeight;
        // `f` is the larger of width/1920 and height/1920. For example, 4000x3000 gives max(2.08,
        // 1.56) = 2.08, so the image is downscaled; an image within 1920 on both sides keeps its
        // original path.
        float f = Math.max(imgW/1920f, imgH/1920f);//取出最大缩放倍数
        String outPath=imgUrl;
        if (f>1){
            opts =new BitmapFactory.Options();
            // `f` is truncated and raised to at least 2, so 2.08 becomes 2 and 5.9 becomes 5.
            // Android then rounds `inSampleSize` down to a power of two, so 5 decodes at one
            // quarter size.
            int scale=(int)f;
            if (scale<=2){
                scale=2;
            }
            opts.inJustDecodeBounds = false;
            // 表示缩略图大小为原始图片大小的几分之一
            opts.inSampleSize = scale;
            Bitmap bitmapNew = BitmapFactory.decodeFile(imgUrl,opts);
            if (bitmapNew != null) {
                // The same cache file name is reused, so each call overwrites the previous scaled
                // copy.
                outPath= FileUtil.getCacheDir()+"upload.png";
                FileOutputStream out= null;
                try {
                    out = new FileOutputStream(outPath);
                    // PNG is lossless, so the quality value of 100 has no effect.
                    bitmapNew.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    // If writing the scaled copy fails, the original unscaled file is uploaded
                    // instead.
                    outPath = imgUrl;
                } finally {
                    // Closes the stream when an exception happened before the close inside the
                    // try.
                    if (out != null) {
                        try {
                            out.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }

        // An effectively-final copy is needed because the anonymous `Function` below captures it.
        String imgPath = outPath;
        Observable
                .just(imgUrl)
                .observeOn(Schedulers.io())
                .map(new Function<String, List<File>>() {
                    @Override
                    public List<File> apply(String strings) throws Exception {
                        List<File> files = new ArrayList<>();
                        if (!CustomTextUtils.isBlank(imgPath) && !CostomVerifyUtils.checkHttp(imgPath)) {
                            // The path is wrapped directly as a `File`, without the
                            // `BitmapUtil.saveFile` step the other methods use.
                            files.add(new File(imgPath));
                        }
                        return files;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> files) throws Exception {
                        // The request goes through `OkHttpUtils` rather than `Handler_Http`.
                        OkHttpUtils.enqueue(OkHttpUtils.upload(files, floder), new JsonCallback<HttpResponse>() {
                            @Override
                            public void onResponse(HttpResponse data) {
                                super.onResponse(data);
                                if (data.isSuccess()) {
                                    List<String> lists = data.getList(String.class);
                                    try {
                                        // As in the other single-file uploads, only the first URL
                                        // is returned, and an empty list skips the callback.
                                        callBack.accept(lists.get(0));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    ToastUtil.showMessage(data.getInfo());
                                }
                                ProgressDialogUtil.closeProgressDialog();
                            }
                        });

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        ProgressDialogUtil.closeProgressDialog();
                    }
                });
    }


}
