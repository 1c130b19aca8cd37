/*
 * Asks ConfigService for update information about the running version name, parses its "data" into
 * DownLoadInfo with Gson and posts it as what=0 to the singleton's Handler or to a handler the
 * caller supplies. The singleton's Handler decides whether to show UpdateAppDialog, starts an
 * in-app download through the shared AppDownloadManager or opens the URL externally, and reacts to
 * that manager's messages: 1 failure, 2 already downloaded, 3 progress, 201 already latest.
 * context is static and replaced on every getInstance call, while the download manager is bound to
 * the Activity passed on the first call. canInstall and updateAppDialog carry state between the
 * download finishing and the user confirming again.
 */
package com.by.yuquan.app.base.appupdate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.dialog.UpdateAppDialog;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.ConfigService;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class UpdateAppUtil {

    private final String TAG = "UpdateAppUtil";

    /**
     * Gson fills these fields by name from the server's "data" object; download_type 2 means open
     * the URL outside the app, and is_force 0 lets a declined version stay hidden.
     */
    class DownLoadInfo implements Serializable {
        private String version = "";
        private int device_type = 1;
        private int download_type;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public int getDevice_type() {
            return device_type;
        }

        public void setDevice_type(int device_type) {
            this.device_type = device_type;
        }

        public int getDownload_type() {
            return download_type;
        }

        public void setDownload_type(int download_type) {
            this.download_type = download_type;
        }

        private String download_url;
        private int is_force;
        private String update_log;

        public String getDownload_url() {
            return download_url;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public int getIs_force() {
            return is_force;
        }

        public void setIs_force(int is_force) {
            this.is_force = is_force;
        }

        public String getUpdate_log() {
            return update_log;
        }

        public void setUpdate_log(String update_log) {
            this.update_log = update_log;
        }

        public ArrayList<String> getUpdate_logs() {
            return update_logs;
        }

        public void setUpdate_logs(ArrayList<String> update_logs) {
            this.update_logs = update_logs;
        }

        private ArrayList<String> update_logs;
    }

    /**
     * Overwritten by each getInstance call, so dialogs, toasts and preferences use the most recent
     * caller's context.
     */
    private static Context context;
    /**
     * Created once from the first context, which is cast to Activity; later calls keep that first
     * activity.
     */
    private static AppDownloadManager mDownloadManager;
    private Handler handler;
    private boolean isForceCheck=false;
    private static UpdateAppUtil updateAppUtil = null;

    public static UpdateAppUtil getInstance(Context mContext) {
        context = mContext;
        if (mDownloadManager == null) {
            mDownloadManager = new AppDownloadManager((Activity) mContext);
        }
        if (updateAppUtil == null) {
            updateAppUtil = new UpdateAppUtil();
        }
        return updateAppUtil;
    }

    public AppDownloadManager getmDownloadManager() {
        return mDownloadManager;
    }

    /**
     * Any exception from creating the handler is swallowed, leaving handler null.
     */
    private UpdateAppUtil() {
        try {
            initHandler();
        } catch (Exception e) {
        }
    }

    private void initHandler() throws Exception {
        // With no Looper argument the Handler binds to the creating thread's looper, so the first
        // getInstance must run on a thread that has one, such as the main thread.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        final DownLoadInfo downLoadInfo = (DownLoadInfo) msg.obj;
                        // Stays silent when the offered version equals the one saved under
                        // "NOUPAPP", the check is not forced and is_force is 0, e.g. declining
                        // 2.1.0 stores "2.1.0" and a later automatic check offering 2.1.0 shows
                        // nothing.
                        if(String.valueOf( SharedPreferencesUtils.get(context, "NOUPAPP", "")).equals(downLoadInfo.getVersion()) && ! isForceCheck&& downLoadInfo.getIs_force()==0) {
                            // Event 86 is posted only for the first result handled while IS_FIRST
                            // is still true.
                            if (AppApplication.IS_FIRST) {
                                Message message=new Message();
                                message.what=86;
                                EventBus.getDefault().post(message);
                            }
                            AppApplication.IS_FIRST = false;
                        }else {
                            showUpdateDialog(downLoadInfo);
                            AppApplication.IS_FIRST = false;
                        }
                        break;
                    case 1:
                        ToastUtils.showCenter(context, "下载失败");
                        // Assumes a dialog was shown, since messages 1 and 3 come only from a
                        // download started from it.
                        updateAppDialog.dismiss();
                        break;
                    case 2:
                        // The file already matched the server size, so installation starts without
                        // downloading.
                        installApp();
                        break;
                    case 3:
                        int pro = msg.getData().getInt("progress");
                        updateAppDialog.setProgress(pro);
                        // Progress reaching 100 comes only from the final message after the file
                        // is closed, which starts installation.
                        if (pro >= 100) {
                            installApp();
                        }
                        break;
                    case 201:
                        ToastUtils.showCenter(context, "已是最新版本");
                        break;
                }
                return false;
            }
        });
    }

    private void installApp() {
        // Marks the download done so a later confirm on the dialog installs directly instead of
        // downloading again.
        canInstall = true;
        mDownloadManager.installApp();
    }

    private UpdateAppDialog updateAppDialog = null;
    private boolean canInstall = false;

    private void showUpdateDialog(final DownLoadInfo downLoadInfo) {
        updateAppDialog = new UpdateAppDialog(context, R.style.dialog,downLoadInfo.getUpdate_logs(),downLoadInfo.getIs_force(),
                new UpdateAppDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            // Confirm installs if a download already finished, opens the URL
                            // externally for download_type 2, and otherwise starts the in-app
                            // download.
                            if (canInstall) {
                                mDownloadManager.installApp();
                            } else {
                                if(downLoadInfo.getDownload_type()==2) {
                                    try {
                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_VIEW);
                                        Uri content_url = Uri.parse(downLoadInfo.getDownload_url());
                                        intent.setData(content_url);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    } catch (Exception e) {
                                        ToastUtils.showCenter(context, "下载地址不合法，或不存在...");
                                    }
                                }else {
                                    // Sets the application-wide flag that an update download is in
                                    // progress.
                                    AppApplication.isUpdatingApp = true;
                                    downApp(dialog, downLoadInfo);
                                    ((UpdateAppDialog) dialog).setText("下载中,请稍后...");
                                    updateAppDialog.setLoading();
                                }
                            }
                        }else {
                            // Declining stores the offered version so non-forced automatic checks
                            // skip it afterwards.
                            if(downLoadInfo.getVersion()!=null){
                                SharedPreferencesUtils.put(context,"NOUPAPP",downLoadInfo.getVersion());
                            }

                        }
                    }
                });
        updateAppDialog.show();
    }
    public void setText(String text){
        if(updateAppDialog!=null){
            updateAppDialog.setText(text);
        }
    }

    private void downApp(final Dialog dialog, DownLoadInfo info) {
        String appName = AppUtils.getAppName(context);
        // The listener runs on the download thread, so the dialog update is posted to handler to
        // run on its looper thread.
        mDownloadManager.setUpdateListener(new AppDownloadManager.OnUpdateListener() {
            @Override
            public void update(float progress) {
                Log.i("UpdateAppUtil",
                        "当前下载进度" + progress);
                if (dialog instanceof UpdateAppDialog) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ((UpdateAppDialog) dialog).setProgress((int) progress);
                        }
                    });
                }
            }
        });
        // Only failures before the download thread starts land here; failures inside it arrive
        // later as what=1.
        try {
            mDownloadManager.downloadApk(info.getDownload_url(), appName, "版本更新", handler);
        } catch (Exception e) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showCenter(context, "下载地址不合法，或不存在...");
                }
            });
        }
    }


    /**
     * forceCheck disables the declined-version skip and lets an up-to-date result show the 201
     * toast; a non-null hdler receives the messages in place of the singleton's handler.
     */
    public void updateApp(boolean forceCheck,final Handler hdler) {
        isForceCheck=forceCheck;
        ConfigService.getInstance(context).updateApp(AppUtils.getVerName(context), new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap data) {
                String code = String.valueOf(data.get("code"));
                 // Only code "0" with non-null data counts as an available update; the data is
                 // converted back to JSON so Gson can map it onto DownLoadInfo.
                 if (code.equals("0") && data.get("data") != null) {
                    Gson gson = new Gson();
                     String json=gson.toJson( data.get("data"));
                     if (!TextUtils.isEmpty(json)) {
                        try {
                            // A parse failure is caught and nothing is sent.
                            DownLoadInfo info = gson.fromJson(json, new TypeToken<DownLoadInfo>() {
                            }.getType());
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = info;
                            if(hdler==null) {
                                handler.sendMessage(msg);
                            }else{
                                hdler.sendMessage(msg);
                            }
                        }catch (Exception e){

                        }
                    }
                } else {
                    // Any other code means no update; 201 goes to the singleton's handler only on
                    // a forced check but always to a supplied hdler.
                    if (AppApplication.IS_FIRST) {
                        Message message=new Message();
                        message.what=86;
                        EventBus.getDefault().post(message);
                    }
                    AppApplication.IS_FIRST = false;
                    if (hdler==null) {
                        if(forceCheck) {
                            handler.sendEmptyMessage(201);
                        }
                    }else{
                        hdler.sendEmptyMessage(201);
                    }
                }
            }

            @Override
            public void fail(HashMap data) {
                if (AppApplication.IS_FIRST) {
                    Message message=new Message();
                    message.what=86;
                    EventBus.getDefault().post(message);
                }
            }

        });
    }
    public boolean isShowingUpdateDialog(){
        // Reports false when no dialog has been created yet.
        if(updateAppDialog!=null){
            return  updateAppDialog.isShowing();
        }else{
            return false;
        }
    }

}
