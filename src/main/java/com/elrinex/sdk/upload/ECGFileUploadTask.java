/*
 * Uploads one ECG measurement as a resumable, retried background task. run calls upload up to
 * reUploadCount + 1 times. Each upload re-reads the stored record and then walks a fixed sequence:
 * obtain an eid, upload the ECG file, zip and upload the side files, confirm each with the server,
 * push the result, and optionally create a service task. After each confirmed step the post stage
 * is saved to the database, so a later attempt can see how far things got. Progress only ever
 * rises, and progress and completion reach the caller's listener on the main thread through
 * mInnerListener.
 */
package com.elrinex.sdk.upload;

import android.text.TextUtils;

import com.elrinex.sdk.DfthSDKManager;
import com.elrinex.sdk.Others.Utils.Logger.Logger;
import com.elrinex.sdk.Others.Utils.ZipUtil;
import com.elrinex.sdk.config.DfthConfig;
import com.elrinex.sdk.database.DfthLocalDatabase;
import com.elrinex.sdk.dispatch.DispatchTask;
import com.elrinex.sdk.dispatch.DispatchUtils;
import com.elrinex.sdk.file.ECGFileFormat;
import com.elrinex.sdk.file.ECGFileUploadManager;
import com.elrinex.sdk.listener.ECGFileUploadListener;
import com.elrinex.sdk.model.ecg.ECGResult;
import com.elrinex.sdk.model.result.DfthDataResult;
import com.elrinex.sdk.network.RealDfthService;
import com.elrinex.sdk.network.response.CreateECGResponse;
import com.elrinex.sdk.network.response.DfthServiceResult;
import com.elrinex.sdk.network.response.ECGFileSizeResponse;

import java.io.File;

public class ECGFileUploadTask extends UploadTask {

    /**
     * Shared with the database copy: upload overwrites it from the stored record and writes it
     * back after each stage.
     */
    protected ECGResult mResult;
    protected ECGFileUploadListener mListener;
    private RealDfthService mService;
    private DfthLocalDatabase mDatabase;
    /**
     * Highest progress reported so far, from 0 to 100. listener(int) uses it to drop any lower
     * value.
     */
    private int mCurrentProgress;

    /**
     * Forwards every callback to the caller's listener through DispatchUtils.performMainThread, so
     * a listener that touches UI never runs on the upload thread. Callbacks are skipped when the
     * caller passed no listener.
     */
    private final ECGFileUploadListener mInnerListener = new ECGFileUploadListener() {
        @Override
        public void onComplete(ECGResult result, boolean complete) {
            if (mListener != null) {
                DispatchUtils.performMainThread(new DispatchTask(){

                    @Override
                    public void accept(Object obj) throws Exception {
                        mListener.onComplete(result, complete);
                    }
                });
            }
        }

        @Override
        public void onProgress(ECGResult result, int progress) {
            if (mListener != null) {
                DispatchUtils.performMainThread(new DispatchTask(){

                    @Override
                    public void accept(Object obj) throws Exception {
                        mListener.onProgress(result, progress);
                    }
                });
            }
        }
    };

    /**
     * The service and database come from the DfthSDKManager singleton, so the SDK must be set up
     * before any task is built.
     */
    public ECGFileUploadTask(ECGResult result, ECGFileUploadListener listener) {
        mResult = result;
        mListener = listener;
        mService = (RealDfthService) DfthSDKManager.getManager().getDfthService();
        mDatabase = DfthSDKManager.getManager().getDatabase();
    }

    //判断和将要被执行的任务是否相等
    @Override
    public boolean equals(Object obj) {
        // Two tasks count as the same upload when their results share a measure start time, the
        // same key upload uses to load the record. This lets a queue skip a duplicate request for
        // one measurement.
        if (obj != null && obj instanceof ECGFileUploadTask) {
            ECGFileUploadTask t = (ECGFileUploadTask) obj;
            DfthDataResult result = t.mResult;
            if (result != null && result.getMeasureStartTime() == mResult.getMeasureStartTime()) {
                return true;
            }
        }
        return false;
    }

    //执行上传任务
    @Override
    public void run() {
        // A count of 0 still gives one attempt. For example, a count of 2 allows three attempts
        // with a 100 ms pause after each failure. Every attempt restarts at the first step, but
        // finished steps cost little because the server offset check skips bytes that were already
        // sent.
        int reUploadCount = DfthConfig.getConfig().ecgConfig.ecgUploadConfig.reUploadCount;
        boolean complete = false;
        for (int i = 0; i <= reUploadCount; i++) {
            complete = upload();
            if (complete)
                break;

            try {
                Thread.sleep(100);  //重试间隔100ms
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Completion is reported once, after all attempts, with the outcome of the last attempt.
        listener(complete);
    }

    public ECGResult getResult() {
        return mResult;
    }

    public int getCurrentProgress() {
        return mCurrentProgress;
    }

    private boolean upload() {
        Logger.e("任务开始--->" + "---测量时间--->" + mResult.getMeasureStartTime() + "---结束时间--->" + mResult.getMeasureEndTime());
        //检测数据库当前状态一致
        ECGResult currResult = mDatabase.getECGResult(mResult.getMeasureStartTime());
        // Local state is refreshed from the database on every attempt so that the eid and post
        // stage saved by an earlier attempt are reused.
        mResult.copyOf(currResult);

        // Stage 3 means the service task was already created, so the whole job is finished.
        if (currResult.getPost() == 3) {
            Logger.e("任务执行完毕--->" + "---测量时间--->" + mResult.getMeasureStartTime() + "---结束时间--->" + mResult.getMeasureEndTime());
            return true;
        }
        Logger.e("开始执行任务--->" + "---测量时间--->" + mResult.getMeasureStartTime() + "---结束时间--->" + mResult.getMeasureEndTime());
        boolean upload = false;
        //上传ECG文件
        upload = processFileUpload(mResult, ECGFileUploadManager.FileType.ECG.toString(), mResult.getPath() + ECGFileFormat.ECG, new ECGFileUploadListener() {
            @Override
            public void onComplete(ECGResult result, boolean complete) {
            }

            @Override
            public void onProgress(ECGResult result, int progress) {
                //ECG进度占比75%
                listener((int)(progress * 0.75f));
            }
        });

        if (!upload) {
            return false;
        }
        upload = false;

        //发送服务器，ECG上传完成
        File ecg = new File(mResult.getPath() + ECGFileFormat.ECG);
        boolean complete = uploadComplete(mService, mResult.getEid(), ECGFileUploadManager.FileType.ECG.toString(), ecg.length());
        if (!complete)
            return false;

        // Stage 1 marks confirmed file data. It is set again after the zip so the zip's completion
        // is also saved before the result update.
        mResult.setPost(1);
        mDatabase.updateECGResult(mResult);

        // Reports 77 before zipping so the bar moves while the archive is built.
        listener(77);
        File zip = null;
        try {
            // Packs the DAT, SPORT and INI files next to the ECG file. zipFile reuses an existing
            // archive, which keeps its length, and so the server offset, stable across retries.
            zip = zipFile(mResult.getPath(), ECGFileFormat.DAT, ECGFileFormat.SPORT, ECGFileFormat.INI);
            upload = processFileUpload(mResult, ECGFileUploadManager.FileType.UPLOAD_ZIP.toString(), zip.getAbsolutePath(), new ECGFileUploadListener() {
                @Override
                public void onComplete(ECGResult result, boolean complete) {
                }

                @Override
                public void onProgress(ECGResult result, int progress) {
                    //ZIP进度占比20%
                    listener((int)(77 + progress * 0.2f));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If zipFile throws, zip stays null and the attempt fails without contacting the server
        // again.
        if (!upload || zip == null)
            return false;

        complete = uploadComplete(mService, mResult.getEid(), ECGFileUploadManager.FileType.UPLOAD_ZIP.toString(), zip.length());
        if (!complete)
            return false;

        listener(97);
        mResult.setPost(1);
        mDatabase.updateECGResult(mResult);

        //更新结果
        boolean updated = updateECGResult(mService, mResult);
        if (!updated)
            return false;

        // Stage 2 means the server holds both files and the result data.
        mResult.setPost(2);
        mDatabase.updateECGResult(mResult);
        listener(99);

        // 是否需要开启心电任务
        if (!DfthConfig.getConfig().ecgConfig.ecgUploadConfig.allECGTask) {
            // When allECGTask is off the job ends at stage 2. A later run sees stage 2 rather than
            // 3 and walks the steps again, relying on the server offsets.
            listener(100);
            return true;
        }

        //创建心电任务
        if (mService.createECGServiceTask(mResult.getUserId(), mResult.getEid(), 3).syncExecute().mResult != 0) {
            // Any nonzero result code from createECGServiceTask fails the attempt, so the task is
            // requested again on the next try.
            return false;
        }

        mResult.setPost(3);
        mDatabase.updateECGResult(mResult);
        listener(100);

        Logger.e("执行任务成功--->" + "---测量时间--->" + mResult.getMeasureStartTime() + "---结束时间--->" + mResult.getMeasureEndTime());
        return true;
    }

    /**
     * Makes sure the record has an eid before uploading, and persists a newly obtained eid at once
     * so later attempts do not create a second record. An eid that is still null or empty means
     * the create call failed, and the upload is not tried.
     */
    protected boolean processFileUpload(ECGResult result, String fileType, String filePath, ECGFileUploadListener listener) {

        //检测eid是否存在
        if (result.getEid() == null) {
            String eid = getEcgId(mService, result.getUserId(), result.getLeaders(), result.getMeasureStartTime());
            result.setEid(eid);
            mDatabase.updateECGResult(result);
        }

        //EID为空说明未获取到，直接返回失败
        if (TextUtils.isEmpty(result.getEid()))
            return false;

        return uploadFile(mService, result.getEid(), fileType, filePath, listener);
    }

    private static boolean updateECGResult(RealDfthService service, ECGResult result) {
        //更新结果
        DfthServiceResult<?> updateResult = service.updateECGResult(result.getUserId(), result.getEid(), result).syncExecute();
        if (updateResult.mResult != 0) {
            return false;
        }
        return true;
    }

    /**
     * Returns null when the create call carries no data. processFileUpload then treats the eid as
     * missing.
     */
    private String getEcgId(RealDfthService service, String userId, int leader, long measureTime) {
        //获取心电记录的id
        DfthServiceResult<?> createResult = service.createECG(userId, leader, measureTime).syncExecute();
        if (null == createResult.mData) {
            return null;
        }
        return ((CreateECGResponse) createResult.mData).id;
    }

    /**
     * Resumes from what the server already holds. For a 1000-byte file and a reported size of 400,
     * it sends 600 bytes starting at offset 400. A reported size of 1000 or more counts as done
     * with no transfer. A failed or empty size query counts as a failure.
     */
    private boolean uploadFile(RealDfthService service, String eid, String fileType, String filePath, ECGFileUploadListener l) {
        File file = new File(filePath);
        boolean complete = false;
        //获取当前上传的进度
        DfthServiceResult<ECGFileSizeResponse> offsetResponse = getFileOffset(service, eid, file, fileType);
        if (offsetResponse.mResult == 0 && offsetResponse.mData != null) {
            //判断是否上传完成
            long offset = ((ECGFileSizeResponse) offsetResponse.mData).fileSize;
            if (file.length() <= offset) {
                complete = true;
            } else {
                complete = uploadFile(service, eid, fileType, filePath, offset, file.length() - offset, l);
            }
        }
        return complete;
    }

    private DfthServiceResult<ECGFileSizeResponse> getFileOffset(RealDfthService service, String eid, File file, String fileType) {
        //获取当前上传的进度
        DfthServiceResult<ECGFileSizeResponse> offsetResponse = service.getECGFileSize(eid, fileType, file.getName()).syncExecute();
        return offsetResponse;
    }

    /**
     * Sends length bytes starting at offset. The listener receives the per-file progress that the
     * callers rescale.
     */
    private boolean uploadFile(RealDfthService service, String eid, String fileType, String filePath, long offset, long length, ECGFileUploadListener listener) {
        //开始上传文件
        DfthServiceResult<?> result = service.uploadFile(mResult, eid, fileType, filePath, offset, length, listener).syncExecute();
        if (result.mResult != 0)
            return false;
        else return true;
    }

    private boolean uploadComplete(RealDfthService service, String eid, String fileType, long length) {
        // Tells the server the full length of the file of this type. A nonzero result code fails
        // the attempt before the post stage is saved.
        DfthServiceResult<?> result = service.uploadFileComplete(eid, fileType, length, "").syncExecute();
        if (result.mResult != 0)
            return false;
        else return true;
    }

    /**
     * Targets are appended to filePath as suffixes, the same way the ECG file path is formed.
     */
    private File zipFile(String filePath, ECGFileFormat... targets) throws Exception {
        //判断此原始文件的压缩包是否存在
        File zip = new File(filePath + ECGFileFormat.ZIP);
        if (zip.exists()) {
            return zip;
        }

        File[] files = new File[targets.length];
        for (int i = 0; i < targets.length; i++) {
            files[i] = new File(filePath + targets[i].toString());
        }

        ZipUtil zipUtil = new ZipUtil();
        zip = zipUtil.doZip(files, filePath + ECGFileFormat.ZIP);
        return zip;
    }

    private void listener(boolean complete) {
        // The runner flag is cleared and release called before the completion callback, so a
        // listener that queues another task sees this one as finished.
        mRunner = false;
        release();
        if (mInnerListener != null) {
            mInnerListener.onComplete(mResult, complete);
        }
    }

    private void listener(int progress) {
        // Lower values are dropped. If a first attempt reached 77 and a retry reports 37, the bar
        // stays at 77. Equal values are still forwarded.
        if (progress >= mCurrentProgress) {
            mCurrentProgress = progress;
            if (mInnerListener != null) {
                mInnerListener.onProgress(mResult, progress);
            }
        }
    }
}
