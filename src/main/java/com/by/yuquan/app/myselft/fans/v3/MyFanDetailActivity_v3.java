/*
 * Shows the profile of one fan. onCreate binds the views and reads an int uid from the launching
 * intent, and requestData asks MySelfService.userTeamInfo for that user. The success callback
 * posts to a main-thread Handler, which fills in the name, invite code, wx_number, phone, avatar
 * and registration time. onViewClicked copies the invite code, wx_number or phone to the system
 * clipboard, refusing while a field still shows its placeholder text, and iv_close finishes the
 * screen.
 */
package com.by.yuquan.app.myselft.fans.v3;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.DateUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

public class MyFanDetailActivity_v3 extends BaseActivity {
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_inviteIdValue)
    TextView tvInviteIdValue;
    @BindView(R.id.tv_wxNumValue)
    TextView tvWxNumValue;
    @BindView(R.id.tv_phoneNumValue)
    TextView tvPhoneNumValue;
    @BindView(R.id.tv_registerTime)
    TextView tvRegisterTime;
    @BindView(R.id.riv_img)
    RoundImageView rivImg;
    /**
     * Set once in dealData from the intent extras; it is 0 if the "uid" key is missing, since
     * Bundle.getInt defaults to 0.
     */
    private int uid;
    /**
     * Created in dealData on the main thread, so Runnables posted to it run on that thread and may
     * touch views.
     */
    private Handler handler;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fan_detail_v3);
        // Binding must come after setContentView so the ids resolve; the Unbinder goes into
        // unbinder, which this class uses without declaring it.
        unbinder = ButterKnife.bind(this);
        dealData();
    }

    private void dealData() {
        handler = new Handler();
        Bundle bundle = getIntent().getExtras();
        uid = bundle.getInt("uid");
        requestData();
    }

    private void requestData() {
        // The listener wrapper receives this activity along with the callbacks. fail is empty, so
        // after a failed request the screen keeps its layout's default texts.
        MySelfService.getInstance(this).userTeamInfo(uid, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Expects msg.data.userInfo as nested HashMaps. A missing userInfo or
                            // a non-map value throws inside the try and stops the remaining
                            // updates, leaving any views already set as they are.
                            HashMap dataMap = (HashMap) msg.get("data");
                            if (dataMap != null && dataMap.size() > 0) {
                                HashMap userInfo = (HashMap) dataMap.get("userInfo");
                                tvUserName.setText(String.valueOf(userInfo.get("nickname")));
                                // The null test must come first because String.valueOf(null)
                                // yields "null", which TextUtils.isEmpty treats as text; with the
                                // test, both a missing mobile and an empty one show "未填写".
                                tvPhoneNumValue.setText(userInfo.get("mobile") == null || TextUtils.isEmpty(String.valueOf(userInfo.get("mobile"))) ? "未填写" : String.valueOf(userInfo.get("mobile")));
                                tvInviteIdValue.setText(userInfo.get("invite_code") == null || TextUtils.isEmpty(String.valueOf(userInfo.get("invite_code"))) ? "未绑定" : String.valueOf(userInfo.get("invite_code")));
                                tvWxNumValue.setText(userInfo.get("wx_number") == null || TextUtils.isEmpty(String.valueOf(userInfo.get("wx_number"))) ? "未填写" : String.valueOf(userInfo.get("wx_number")));
                                String avatar = String.valueOf(userInfo.get("avatar"));
                                // A missing avatar becomes the string "null", which fails to load
                                // and shows the error logo. The image is decoded at 200x200, and a
                                // 10%-size thumbnail appears first.
                                Glide.with(MyFanDetailActivity_v3.this).load(avatar).fallback(R.mipmap.logo).error(R.mipmap.logo).override(200, 200).thumbnail(0.1f).into(rivImg);
                                // Long.valueOf throws NumberFormatException for a missing value
                                // ("null") or a non-integer such as "1.5". The catch swallows it
                                // and leaves tvRegisterTime unchanged, while a value such as
                                // "1600000000" parses normally.
                                Long created_at = Long.valueOf(String.valueOf(userInfo.get("created_at")));
                                String registerTime = DateUtils.longToString(created_at, DateUtils.DATE_TO_STRING_DETAIAL_PATTERN);
                                // The prefix is added only when formatting produced text, so an
                                // empty result clears the view.
                                tvRegisterTime.setText(TextUtils.isEmpty(registerTime) ? "" : "注册时间：" + registerTime);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

            }

            @Override
            public void fail(HashMap msg) {

            }
        }, this));
    }

    /**
     * All four views route here and are told apart by id. Copying reads back the text the success
     * callback wrote, so a field still showing its placeholder gets a toast instead of being
     * copied.
     */
    @OnClick({R.id.tv_copyInviteId, R.id.tv_copyWxNum, R.id.tv_copyPhoneNum, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copyInviteId:
                if (ClickUtils.isFastClick()) {
                    String code = tvInviteIdValue.getText().toString().trim();
                    // The text is compared after trim, so surrounding spaces neither count as
                    // content nor hide the "未绑定" placeholder.
                    if ("未绑定".equals(code) || TextUtils.isEmpty(code)) {
                        Toast toast = Toast.makeText(this, "未填写", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        return;
                    }
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setPrimaryClip(ClipData.newPlainText("text", code));
                    Toast toast = Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                break;
            case R.id.tv_copyWxNum:
                if (ClickUtils.isFastClick()) {
                    String num = tvWxNumValue.getText().toString().trim();
                    if ("未填写".equals(num) || TextUtils.isEmpty(num)) {
                        Toast toast = Toast.makeText(this, "未填写", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        return;
                    }
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setPrimaryClip(ClipData.newPlainText("text", num));
                    Toast toast = Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                break;
            case R.id.tv_copyPhoneNum:
                // Unlike the two cases above, this copy is not gated by ClickUtils.isFastClick().
                String phoneNum = tvPhoneNumValue.getText().toString().trim();
                if ("未填写".equals(phoneNum) || TextUtils.isEmpty(phoneNum)) {
                    Toast toast = Toast.makeText(this, "未填写", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("text", phoneNum));
                Toast toast = Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                break;
            case R.id.iv_close:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Empty; this screen's clicks arrive through onViewClicked via its bindings.
     */
    @Override
    public void onClick(View view) {

    }
}
