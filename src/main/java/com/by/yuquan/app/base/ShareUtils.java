/*
 * Turns a share-row tap into an action on the chosen picture addresses and text. Copying runs on
 * the calling thread. Saving, WeChat and QQ each reject an empty choice with a toast (WeChat and
 * QQ first check that their app is installed), then download the needed pictures on a new thread
 * with Tools.getFileByteFormHttp. Saving writes into the device's picture store. WeChat gets the
 * first picture through its SDK, with the text left on the clipboard. QQ or Qzone get cached files
 * through a FileProvider in a share intent aimed at that package.
 */
package com.by.yuquan.app.base;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.privacy.PkgAccessCompat;
import com.by.yuquan.app.wxapi.WxUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xu.my_library.Tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * What the share screens do with the chosen pictures and text: copy, save to the device's
 * pictures, send to WeChat (its SDK) and to QQ or Qzone (Android's share intent). Pictures are
 * downloaded off the main thread.
 */
public class ShareUtils {

    /**
     * FileProvider authority for getUriForFile. It has to match a provider declared with paths
     * covering the cache's share folder; otherwise getUriForFile throws and qq shows its
     * download-failed toast.
     */
    private static final String AUTHORITY = "com.taoke.zlhg.provider";

    public static void copy(Context context, String text, String toast) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("share", text));
        ToastUtils.show(context, toast);
    }

    /** The select-all row over a picture list: its tick follows the selection, a tap selects all or none. */
    public static void bindSelectRow(final ShareImageAdapter adapter, View quanxuan_layout, final CheckBox quanxuan_box, final TextView selectImg_txt) {
        // The callback runs after each selection change, so the tick and the "n chosen" label
        // follow every tap and every select-all.
        adapter.setOnSelectChanged(new Runnable() {
            @Override
            public void run() {
                quanxuan_box.setChecked(adapter.isAllSelected());
                selectImg_txt.setText("已选 " + adapter.getSelected().size() + " 张图片");
            }
        });
        quanxuan_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between all and none: from a partial selection a tap selects everything,
                // and from a full one it clears.
                adapter.selectAll(!adapter.isAllSelected());
            }
        });
    }

    /** What a tap on the share row (bc, weinxin, pyq, qq, qqkongjian, down_copy_wenan layouts) does. */
    public static void shareTo(Activity activity, int viewId, List<String> chosen, String text) {
        // Any other view id matches no case and does nothing.
        switch (viewId) {
            case R.id.bc_layout:
                save(activity, chosen, "图片已保存到相册");
                break;
            case R.id.weinxin_layout:
                wechat(activity, chosen, text, SendMessageToWX.Req.WXSceneSession);
                break;
            case R.id.pyq_layout:
                wechat(activity, chosen, text, SendMessageToWX.Req.WXSceneTimeline);
                break;
            case R.id.qq_layout:
                qq(activity, chosen, text, false);
                break;
            case R.id.qqkongjian_layout:
                qq(activity, chosen, text, true);
                break;
            // Copies first, so the text is on the clipboard even when no picture is chosen and
            // save stops at its own toast.
            case R.id.down_copy_wenan_layout:
                copy(activity, text, "文案复制成功");
                save(activity, chosen, "图片已保存，文案已复制");
                break;
        }
    }

    private static boolean nothingChosen(Context context, List<String> urls) {
        if (urls.isEmpty()) {
            ToastUtils.showCenter(context, "请至少选择一张图片");
            return true;
        }
        return false;
    }

    /** Saves the pictures to the device's pictures (Pictures/share), then shows the toast. */
    public static void save(final Context context, final List<String> urls, final String done) {
        if (nothingChosen(context, urls)) {
            return;
        }
        new Thread() {
            @Override
            public void run() {
                try {
                    // Pictures are fetched and written one at a time. The first exception ends the
                    // loop, so those already saved stay saved and only the failure toast shows.
                    for (int i = 0; i < urls.size(); i++) {
                        byte[] data = Tools.getFileByteFormHttp(urls.get(i));
                        // The index keeps names apart when two pictures land in the same
                        // millisecond, giving share_<time>_0 and share_<time>_1.
                        savePicture(context, data, "share_" + System.currentTimeMillis() + "_" + i);
                    }
                    ToastUtils.showCenter(context, done);
                } catch (Exception e) {
                    ToastUtils.showCenter(context, "图片保存失败");
                }
            }
        }.start();
    }

    private static boolean isPng(byte[] data) {
        // PNG data starts with byte 0x89 followed by the letters P, N, G, so checking bytes 1 to 3
        // tells PNG apart. Everything else is named and typed as JPEG.
        return data.length > 3 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G';
    }

    private static void savePicture(Context context, byte[] data, String name) throws Exception {
        // Before Android 10 the bytes are decoded to a bitmap and handed to insertImage, with the
        // name as its title.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), BitmapFactory.decodeByteArray(data, 0, data.length), name, null);
            return;
        }
        // From Android 10 the raw bytes go unchanged into a MediaStore row under Pictures/share.
        // The extension and MIME type both come from isPng.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name + (isPng(data) ? ".png" : ".jpg"));
        values.put(MediaStore.Images.Media.MIME_TYPE, isPng(data) ? "image/png" : "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/share");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            out.write(data);
        }
    }

    /**
     * WeChat chat or Moments (scene): the first picture through WeChat's SDK; the text goes to the
     * clipboard to paste there.
     */
    public static void wechat(final Activity activity, final List<String> urls, String text, final int scene) {
        if (!WxUtils.isWxAppInstalledAndSupported(activity)) {
            ToastUtils.showCenter(activity, "您还未安装微信客户端");
            return;
        }
        if (nothingChosen(activity, urls)) {
            return;
        }
        // The text is copied before the download starts, because the message sent carries only the
        // picture.
        copy(activity, text, "文案已复制，分享时粘贴即可");
        new Thread() {
            @Override
            public void run() {
                try {
                    // Only the first chosen picture is sent, whatever the count.
                    WXMediaMessage message = new WXMediaMessage(new WXImageObject(Tools.getFileByteFormHttp(urls.get(0))));
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // A time-based transaction string tags this request.
                    req.transaction = "img" + System.currentTimeMillis();
                    req.message = message;
                    req.scene = scene;
                    IWXAPI api = WXAPIFactory.createWXAPI(activity, AppApplication.WX_APP_ID, true);
                    api.registerApp(AppApplication.WX_APP_ID);
                    api.sendReq(req);
                } catch (Exception e) {
                    ToastUtils.showCenter(activity, "图片下载失败");
                }
            }
        }.start();
    }

    /** QQ or Qzone: the pictures and the text through Android's share intent to that app. */
    public static void qq(final Activity activity, final List<String> urls, final String text, boolean qzone) {
        final String pkg = qzone ? "com.qzone" : "com.tencent.mobileqq";
        if (!PkgAccessCompat.isPkgInstalled(activity, pkg)) {
            ToastUtils.showCenter(activity, qzone ? "您还未安装QQ空间" : "您还未安装QQ");
            return;
        }
        if (nothingChosen(activity, urls)) {
            return;
        }
        new Thread() {
            @Override
            public void run() {
                try {
                    // Each share reuses the cache files share_0, share_1 and so on, so a new share
                    // overwrites the files of the previous one.
                    File dir = new File(activity.getCacheDir(), "share");
                    dir.mkdirs();
                    ArrayList<Uri> uris = new ArrayList<>();
                    for (int i = 0; i < urls.size(); i++) {
                        byte[] data = Tools.getFileByteFormHttp(urls.get(i));
                        File file = new File(dir, "share_" + i + (isPng(data) ? ".png" : ".jpg"));
                        try (OutputStream out = new FileOutputStream(file)) {
                            out.write(data);
                        }
                        uris.add(FileProvider.getUriForFile(activity, AUTHORITY, file));
                    }
                    // One picture is sent as ACTION_SEND with a single stream. More pictures, for
                    // example three, go as ACTION_SEND_MULTIPLE with a list of three URIs.
                    final Intent intent = new Intent(uris.size() > 1 ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
                    intent.setType("image/*");
                    intent.setPackage(pkg);
                    intent.putExtra(Intent.EXTRA_TEXT, text);
                    // Lets the target app read the content URIs issued by the FileProvider.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    if (uris.size() > 1) {
                        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                    } else {
                        intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
                    }
                    // The worker thread only builds the intent; the activity is started back on
                    // the UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.startActivity(intent);
                        }
                    });
                } catch (Exception e) {
                    ToastUtils.showCenter(activity, "图片下载失败");
                }
            }
        }.start();
    }
}
