/*
 * Downloads an update APK on a background thread with a plain URLConnection and reports back
 * through a caller's Handler: what=1 on failure, what=2 when the cached file already matches the
 * server length, and what=3 for progress, with a final what=3 at 100 once the stream is closed. On
 * Android 10 and above the bytes go into a new MediaStore Downloads entry held in uri. On older
 * versions they go into apkFile under external storage. installApp later opens the system
 * installer on whichever of those two targets matches the running version, so downloadApk must
 * have set it first. The receiver, observer, cancel and query helpers work instead against a
 * system DownloadManager request identified by mReqId.
 */
package com.by.yuquan.app.base.appupdate;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.base.LogUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLConnection;

import org.greenrobot.eventbus.EventBus;

/**
 * 下載管理類
 */

public class AppDownloadManager {


    public static final String TAG = "AppDownloadManager";
    private DownloadManager mDownloadManager;
    private DownloadChangeObserver mDownLoadChangeObserver;
    /**
     * Id of a system DownloadManager request; cancel, updateView and installApk all filter on it,
     * and installApk ignores broadcasts for any other id.
     */
    private long mReqId;
    /**
     * Set by each downloadApk run; installAppByFile builds the install Uri from it, so it must be
     * set before installApp runs below Android 10.
     */
    private File apkFile;
    private static final String DIR = "/taoke/taoba/cache";
    /**
     * Static and reassigned to the same name on every download, so each download reuses one file
     * name.
     */
    private static String FILE_NAME;
    private Context context;
    /**
     * MediaStore Downloads entry inserted during a download on Android 10+; installAppByUri hands
     * it to the installer.
     */
    private Uri uri;
    /**
     * Only the constructor reads it; context holds a strong reference to the same activity.
     */
    private WeakReference<Activity> weakReference;
    /**
     * Last percentage computed; stays at 99 or below while bytes are still arriving and becomes
     * 100 only after the streams are closed.
     */
    private int mProgress;
    private OnUpdateListener mUpdateListener;
    /**
     * Receives a percentage from 0 to 100; downloadApk calls it on the download thread, and
     * updateView calls it on the observer's handler thread.
     */
    public interface OnUpdateListener {
        void update(float progress);
    }

    public void setUpdateListener(OnUpdateListener updateListener) {
        mUpdateListener = updateListener;
    }

    /**
     * Needs an Activity; the same object serves as the Context for content resolver access, toasts
     * and starting the installer.
     */
    public AppDownloadManager(Activity activity) {
        this.context = activity;
        weakReference = new WeakReference<>(activity);
        mDownloadManager = (DownloadManager) weakReference.get().getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Builds the path as external storage root + dir + separator; mkdirs also creates missing
     * parents, and its result is not checked.
     */
    private void createSDDir(String dir) {
        String rootDir = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + File.separator;
        File destDir = new File(rootDir + dir + File.separator);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
    }

    /**
     * 创建一个文件
     */
    private File createFileInSDCard(String dir, String fileName) {
        // createNewFile leaves an existing file untouched, so a file from an earlier download is
        // returned with its old length, which downloadApk compares against the server size; an
        // IOException is only printed and the File object is still returned.
        File file;
        String sdcardPath = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + File.separator;
        String state = Environment.getExternalStorageState();
        file = new File(sdcardPath + dir + File.separator + fileName);
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Returns at once after starting a thread; every result reaches mHandler as a message, and
     * errors inside the thread never propagate to the caller.
     */
    public void downloadApk(
            final String apkUrl,
            final String appName, //这个是你要下载的app的名字
            String appDescribe, //这个是描述
            final Handler mHandler
    ) throws Exception {
        FILE_NAME = "taoba.apk";
                new Thread() {
                    @Override
                    public void run() {
                try {
                    createSDDir(DIR);
                    apkFile = createFileInSDCard(DIR, FILE_NAME);
                    //创建url地址
                    URL url = new URL(apkUrl);
                    //获取打开网络服务
                    URLConnection connection = url.openConnection();
                    //设置请求延迟时间
                    connection.setConnectTimeout(5000);
                    int contentLength = connection.getContentLength();
                    // Skips the transfer when the local file already has the reported size, e.g.
                    // 5,000,000 bytes on disk and a Content-Length of 5,000,000 sends what=2,
                    // which the handler treats as ready to install.
                    if (apkFile.length() == contentLength) {
                        mHandler.sendEmptyMessage(2);
                        return;
                    }
                    //获取内容流
                    InputStream is = connection.getInputStream();
                    BufferedOutputStream bos;
                    //Android 10 及以上写入 MediaStore 下载目录
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Downloads.DISPLAY_NAME, FILE_NAME);
                        values.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                        uri = context.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                        OutputStream os = context.getContentResolver().openOutputStream(uri);
                        bos = new BufferedOutputStream(os);
                    } else {
                        // The false flag truncates, so a partial file from a failed earlier
                        // attempt is overwritten from the start.
                        bos = new BufferedOutputStream(new FileOutputStream(apkFile, false));
                    }
                    //设置每次读取的数据量, 1024字节 = 1K
                    byte[] buffer = new byte[1024];
                    //已经读取的数据总量
                    int readCount = 0;
                    //每次读取数据的量
                    int count = 0;
                    //上次更新的进度
                    int lastProgress = 0;
                    //每次读取 1024字节 内容
                    while ((count = is.read(buffer)) != -1) {
                        bos.write(buffer, 0, count);
                        //记录总数
                        readCount += count;
                        //计算进度（写完之前不到100，写完后才报100并安装）
                        mProgress = Math.min(99, (int) (((float) readCount / contentLength) * 100));
                        String titleStr = "下载中...";
                        // Throttles updates to steps of at least three points (0, 3, 6, …); each
                        // step sends what=3 with title and progress and also notifies the listener
                        // on this thread.
                        if (mProgress - lastProgress >= 3) {
                            lastProgress = mProgress;
                            Message msg = mHandler.obtainMessage();
                            Bundle bundle = new Bundle();
                            bundle.putString("title", titleStr);
                            bundle.putInt("progress", mProgress);
                            msg.setData(bundle);
                            msg.what = 3;
                            mHandler.sendMessage(msg);
                            if (mUpdateListener != null) {
                                mUpdateListener.update(mProgress);
                            }
                        }
                    }
                    // Flushing and closing before posting 100 means the installer, which the
                    // receiver starts at 100, sees a complete file.
                    bos.flush();
                    bos.close();
                    is.close();
                    mProgress = 100;
                    Message message = new Message();
                    // Broadcasts a Message with what=79 on the default EventBus after the file is
                    // fully written.
                    message.what = 79;
                    EventBus.getDefault().post(message);
                    // The closing what=3 carries progress 100, which the handler uses as the
                    // trigger to install.
                    Message msg = mHandler.obtainMessage(3);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "下载完成!");
                    bundle.putInt("progress", mProgress);
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.i(TAG, " file download failed message " + e.toString());
                    ToastUtils.show(context, e.getMessage());

                    Message msg = new Message();
                    msg.what = 1; //下载失败
                    mHandler.sendMessage(msg);
                }
                    }
                }.start();
    }

    /**
     * On Android 8+ without install permission, it stores a callback in the static
     * AndroidOPermissionActivity.sListener and then starts that activity; the callback installs on
     * success or shows a toast on failure. Otherwise it installs directly.
     */
    class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!context.getPackageManager().canRequestPackageInstalls()) {
                    AndroidOPermissionActivity.sListener = new AppDownloadManager.AndroidOInstallPermissionListener() {
                        @Override
                        public void permissionSuccess() {
                            installApk(context, intent);
                        }
                        @Override
                        public void permissionFail() {
                            ToastUtils.showCenter(context,"授权失败，无法安装应用");
                        }
                    };
                    context.startActivity(new Intent(context, AndroidOPermissionActivity.class));
                }else {
                    installApk(context, intent);
                }
            } else {
                    installApk(context, intent);
            }
        }
    }

    public interface AndroidOInstallPermissionListener {

        void permissionSuccess();

        void permissionFail();
    }


    /**
     * Every content change re-reads the request's byte counts through updateView on the handler
     * passed to the constructor.
     */
    class DownloadChangeObserver extends ContentObserver {

        /**
         * Creates a content observer.
         *
         * @param handler The handler to run {@link #onChange} on, or null if none.
         */
        public DownloadChangeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            updateView();
        }
    }

    /**
     * 取消下载
     */
    public void cancel() {
        // Removes the system request with id mReqId.
        mDownloadManager.remove(mReqId);
    }

    private void updateView() {
        // Example: 300 of 1200 bytes gives floor(25.0) = 25; the listener is called without a null
        // check, so setUpdateListener must have been called first.
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(mReqId);
        Cursor c = null;
        try {
            DownloadManager dManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            c = dManager.query(query);
            if (c != null && c.moveToFirst()) {
                //列下载文件的大小
                int size = c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                //列已经下载的字节数
                int downloadSize = c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                //下载文件的大小
                int total = c.getInt(size);
                // 已经下载的字节数
                int download = c.getInt(downloadSize);
                float progress = (float) Math.floor(download / (float) total * 100);

                mUpdateListener.update(progress);
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * Picks the target written by downloadApk: the MediaStore uri on Android 10+, otherwise
     * apkFile.
     */
    public void installApp() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            installAppByUri();
        }else{
            installAppByFile();
        }
    }

    private void installAppByFile(){
        Intent intent = new Intent();
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkUri = FileProvider.getUriForFile(context.getApplicationContext(), "com.taoke.zlhg.provider", apkFile);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setAction(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }
    /**
     * Both branches pass the MediaStore uri; only Android 7+ adds the read permission grant.
     */
    private void installAppByUri(){
        Intent intent = new Intent();
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setAction(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    private void installApk(Context context, Intent intent){
        // A missing extra yields -1, and only a broadcast whose id equals mReqId starts an
        // install.
        long reqId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        Log.e(TAG, "收到广播");
        Intent install = new Intent();
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        install.setAction(Intent.ACTION_VIEW);
        if (reqId == mReqId) {
            Uri downloadFileUri;
            // Below Android 6 the DownloadManager supplies the Uri; on Android 6 it is a file Uri
            // from the stored local path; from Android 7 a FileProvider Uri is built for a fixed
            // file in the app's external Downloads directory, with read and write grants.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                downloadFileUri = mDownloadManager.getUriForDownloadedFile(reqId);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                downloadFileUri = Uri.fromFile(queryDownloadedApk(context, reqId));
            } else {
                File apkFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "app_name.apk");
                downloadFileUri = FileProvider.getUriForFile(context, "package_name.fileProvider", apkFile);
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                install.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            Log.e("devlog", "下载完成了");
            install.setDataAndType(downloadFileUri, "application/vnd.android.package-archive");
            context.startActivity(install);
        }
    }


    /**
     * Returns null when reqId is -1, the cursor is null, no successful row matches, or its local
     * Uri is empty; otherwise it returns the file at that Uri's path.
     */
    public static File queryDownloadedApk(Context context, long reqId) {
        File targetApkFile = null;
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (reqId != -1) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(reqId);
            query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
            Cursor cur = dm.query(query);
            if (cur != null) {
                if (cur.moveToFirst()) {
                    String uriString = cur.getString(cur.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    if (!TextUtils.isEmpty(uriString)) {
                        targetApkFile = new File(Uri.parse(uriString).getPath());
                    }
                }
                cur.close();
            }
        }
        return targetApkFile;
    }
}
