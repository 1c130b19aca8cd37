/*
 * Shows one fan's profile for the uid passed in the launching intent, and lets the user copy three
 * of its fields to the clipboard. dealData reads the uid and calls requestData, which asks
 * MySelfService.userTeamInfo for that user. The success callback posts back through a Handler and
 * fills in the name, ids, contact fields, avatar, register time and two profit figures. Empty
 * contact fields are shown as placeholder text. onViewClicked compares the displayed text with
 * those same placeholders to choose between a clipboard copy and a "nothing to copy" toast.
 */
package com.by.yuquan.app.myselft.fans.v2;

import android.content.ClipData;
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

public class MyFanDetailActivity extends BaseActivity {

    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_userId)
    TextView tvUserId;
    @BindView(R.id.tv_lastMonthEstimateProfit)
    TextView tvLastMonthEstimateProfit;
    @BindView(R.id.tv_cumulativeEstimateProfit)
    TextView tvCumulativeEstimateProfit;
    @BindView(R.id.tv_inviteIdValue)
    TextView tvInviteIdValue;
    @BindView(R.id.tv_wxNumValue)
    TextView tvWxNumValue;
    @BindView(R.id.tv_phoneNumValue)
    TextView tvPhoneNumValue;
    @BindView(R.id.riv_img)
    RoundImageView rivImg;
    @BindView(R.id.tv_registerTime)
    TextView tvRegisterTime;
    /**
     * Made in dealData, which runs from onCreate on the main thread, so it posts to the main
     * looper.
     */
    private Handler handler;
    /**
     * Set once in dealData and shown again in the "(UID:...)" label.
     */
    private int uid;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fan_detail);
        // Binding has to happen before dealData, because the response callback writes straight
        // into the bound TextViews.
        this.unbinder = ButterKnife.bind(this);
        dealData();
    }

    private void dealData() {
        handler = new Handler();
        // Bundle.getInt gives 0 when the "uid" key is absent, so a launch without it requests uid
        // 0. MyFansListFragment puts this key when it opens the inviter.
        uid = getIntent().getExtras().getInt("uid");
        requestData();
    }

    private void requestData() {
        // The fail callback is empty, so after a failed request the screen keeps its layout
        // defaults.
        MySelfService.getInstance(this).userTeamInfo(uid, new OnLoadLifefulListener(new OnLoadListener<HashMap>() {

            @Override
            public void success(final HashMap msg) {
                // success may arrive off the main thread, so posting through the Handler keeps
                // every TextView and Glide call on the main thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            HashMap data = (HashMap) msg.get("data");
                            // A missing or empty "data" map leaves every view unchanged.
                            if (data != null && data.size() > 0) {
                                // A null userInfo makes the next userInfo.get throw. The catch
                                // below swallows it after the two money strings are read but
                                // before any view is set.
                                HashMap userInfo = (HashMap) data.get("userInfo");
                                // String.valueOf turns a missing key into the text "null", which
                                // is then shown as is.
                                String moneying = String.valueOf(data.get("moneying"));
                                String moneyed = String.valueOf(data.get("moneyed"));
                                tvUserName.setText(String.valueOf(userInfo.get("nickname")));
                                // Uses the requested uid, not a value from the response.
                                tvUserId.setText("(UID:" + uid + ")");
                                // Only an empty or missing value gets the 未填写 placeholder. The copy
                                // handler treats that same text as nothing to copy.
                                tvPhoneNumValue.setText(userInfo.get("mobile") == null || TextUtils.isEmpty(String.valueOf(userInfo.get("mobile"))) ? "未填写" : String.valueOf(userInfo.get("mobile")));
                                // Same rule as the phone field, but with 未绑定 as the placeholder;
                                // the invite copy handler checks for this exact text.
                                tvInviteIdValue.setText(userInfo.get("invite_code") == null || TextUtils.isEmpty(String.valueOf(userInfo.get("invite_code"))) ? "未绑定" : String.valueOf(userInfo.get("invite_code")));
                                tvWxNumValue.setText(userInfo.get("wx_number") != null && !TextUtils.isEmpty(String.valueOf(userInfo.get("wx_number"))) ? String.valueOf(userInfo.get("wx_number")) : "未填写");
                                String avatar = String.valueOf(userInfo.get("avatar"));
                                // The logo shows when the avatar fails to load or the model is
                                // null. override caps the decode at 200x200, and thumbnail(0.1f)
                                // shows a 10% preview first.
                                Glide.with(MyFanDetailActivity.this).load(avatar).fallback(R.mipmap.logo).error(R.mipmap.logo).override(200, 200).thumbnail(0.1f).into(rivImg);
                                // A missing created_at becomes "null", on which Long.valueOf
                                // throws. The catch then skips the two profit fields set after
                                // this line, so they keep their previous text.
                                String registerTime = DateUtils.longToString(Long.valueOf(String.valueOf(userInfo.get("created_at"))), DateUtils.DATE_TO_STRING_DETAIAL_PATTERN);
                                // An empty formatted time clears the label instead of showing the
                                // prefix alone.
                                tvRegisterTime.setText(TextUtils.isEmpty(registerTime) ? "" : "注册时间：" + registerTime);
                                tvLastMonthEstimateProfit.setText(moneying);//上月预估收益
                                tvCumulativeEstimateProfit.setText(moneyed);//累计结算收益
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

    @OnClick({R.id.tv_copyInviteId, R.id.tv_copyWxNum, R.id.tv_copyPhoneNum, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copyInviteId:
                // When ClickUtils.isFastClick returns false, the tap is dropped before any
                // clipboard work.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                String inviteIdValue = tvInviteIdValue.getText().toString().trim();
                // Compares the trimmed view text with the 未绑定 placeholder set in requestData; if
                // one changes without the other, the placeholder itself gets copied. Example:
                // invite_code "AB12" is shown as "AB12" and copied, while an empty code shows 未绑定
                // and only the toast appears.
                if ("未绑定".equals(inviteIdValue) || TextUtils.isEmpty(inviteIdValue)) {
                    Toast toast = Toast.makeText(this, "未填写", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    //获取剪贴板管理器：
                    android.content.ClipboardManager cm = (android.content.ClipboardManager) getSystemService(
                            Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("text", inviteIdValue);
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    Toast toast = Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }


                break;
            case R.id.tv_copyWxNum:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                String wxNumValue = tvWxNumValue.getText().toString().trim();
                // Same check, against the 未填写 placeholder used for the WeChat field.
                if ("未填写".equals(wxNumValue) || TextUtils.isEmpty(wxNumValue)) {
                    Toast toast = Toast.makeText(this, "未填写", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                } else {
                    //获取剪贴板管理器：
                    android.content.ClipboardManager wxCm = (android.content.ClipboardManager) getSystemService(
                            Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mWxClipData = ClipData.newPlainText("text", wxNumValue);
                    // 将ClipData内容放到系统剪贴板里。
                    wxCm.setPrimaryClip(mWxClipData);
                    Toast toast = Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                break;
            case R.id.tv_copyPhoneNum:
                // Either the 未填写 placeholder or empty text counts as no phone number.
                String phoneNumValue = tvPhoneNumValue.getText().toString().trim();
                if ("未填写".equals(phoneNumValue) || TextUtils.isEmpty(phoneNumValue)) {
                    Toast toast = Toast.makeText(this, "未填写", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                } else {
                    //获取剪贴板管理器：
                    android.content.ClipboardManager phoneCm = (android.content.ClipboardManager) getSystemService(
                            Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mPhoneClipData = ClipData.newPlainText("text", phoneNumValue);
                    // 将ClipData内容放到系统剪贴板里。
                    phoneCm.setPrimaryClip(mPhoneClipData);
                    Toast toast = Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                break;
            case R.id.iv_close:
                // Only finishes this activity; no result is set.
                this.finish();
                break;
        }
    }

    /**
     * Empty; clicks on the bound views reach onViewClicked through the binding, not this method.
     */
    @Override
    public void onClick(View view) {

    }
}
