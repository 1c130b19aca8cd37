/*
 * Password login screen. It checks the agreement box, phone number and password, then sends them
 * with the region prefix to LoginService.pwdLogin. On a success code it stores the returned user
 * data in shared preferences, applies any biz_id and push tags, and opens either the single
 * configured tab or the main tab screen. onCreate binds views, then initView loads the logo and
 * creates the main-thread handler, then dealData reads intent extras and picks the
 * verification-login label. onViewClicked routes all bound clicks, and the region picker returns
 * through onActivityResult to update the prefix that login later reads.
 */
package com.by.yuquan.app.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.CenterCropRoundCornerTransform;
import com.by.yuquan.app.component.util.BottonTabUtils;
import com.by.yuquan.app.jpush.JpushLoginUtils;
import com.by.yuquan.app.myselft.AboutAgreementActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.HttpUitl;
import com.by.yuquan.base.PhoneUtil;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PwdLoginActivity extends BaseActivity {

    @BindView(R.id.tv_account_before)
    TextView tvAccountBefore;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.tv_code_login)
    TextView tvCodeLogin;
    @BindView(R.id.right_text_layout)
    LinearLayout rightTextLayout;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.cb_login_check)
    CheckBox cbLoginCheck;
    /**
     * Created in initView on the UI thread, so runnables posted to it from the login callback run
     * on the main looper.
     */
    private Handler handler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_login);
        unbinder = ButterKnife.bind(this);
        // initView runs before dealData, so the "check" extra applied in dealData decides the
        // agreement box's final state over the stored isAgree value.
        initView();
        dealData();
    }

    /**
     * 处理数据
     */
    private void dealData() {
        // When the caller passes isAllowJump=true, the right-hand text becomes a Skip button;
        // otherwise the layout's visibility stays as the layout file sets it.
        isAllowJump = getIntent().getBooleanExtra("isAllowJump", false);
        if (isAllowJump) {
            rightText.setText("跳过");
            rightText.setTextColor(ContextCompat.getColor(this, R.color.color_ff666666));
            rightTextLayout.setVisibility(View.VISIBLE);
            rightText.setOnClickListener(view -> {
                // Skip goes to the single configured tab if BottonTabUtils returns one; otherwise
                // it just closes this screen.
                LinkedTreeMap oneTab = BottonTabUtils.isOneTab();
                if (oneTab != null) ActivityManager.getInstance().startActivity(mContext, oneTab);
                else finish();
            });
        }
        // One-tap verification is offered only when the verification SDK reports it usable and the
        // config's PHONE_LOGIN_MODE is "1" or "2". A null USER_CONFIG falls through to the
        // SMS-code label.
        if (JVerificationInterface.checkVerifyEnable(this) && AppApplication.USER_CONFIG != null
                && ("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"))
                || "2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))) {
            tvCodeLogin.setText("验证登录");
        } else {
            tvCodeLogin.setText("验证码登录");
        }

        cbLoginCheck.setChecked(getIntent().getBooleanExtra("check", false));
    }

    private void initView() {
        setTitleName("");
        //glide加载圆角图片
        RequestOptions mOptions = new RequestOptions()
                .bitmapTransform(new RoundedCorners(ScreenTools.instance(mContext).dip2px(10))).
                        diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(false)
                .transform(new CenterCropRoundCornerTransform(ScreenTools.instance(mContext).dip2px(10)));
        // Loads the bundled logo through Glide with 10dp corners, converted to pixels for this
        // screen's density.
        Glide.with(mContext).load(R.mipmap.logo).apply(mOptions).into(iv_logo);
        // The stored isAgree value is compared by its string form, so both a stored "1" string and
        // the number 1 match. With nothing stored, the default "0" leaves the box unchanged.
        if ("1".equals(String.valueOf(SharedPreferencesUtils.get(this, "isAgree", "0")))) {
            cbLoginCheck.setChecked(false);
        }
        handler = new Handler();
    }


    @Override
    public void onClick(View v) {

    }

    private boolean isAllowJump;
    /**
     * Request code for the region picker; onActivityResult matches on it to read the chosen
     * prefix.
     */
    private final int REQUEST_CODE_REGION = 2;

    @OnClick({R.id.ll_select_region, R.id.rl_go_next, R.id.tv_forget_pwd, R.id.tv_code_login,
            R.id.tv_register, R.id.tv_yhxy, R.id.tv_ysxy, R.id.tv_login_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code_login://验证登录
                // Same condition as in dealData, so the destination matches the label shown.
                if (JVerificationInterface.checkVerifyEnable(PwdLoginActivity.this) && AppApplication.USER_CONFIG != null
                        && ("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"))
                        || "2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))) {
                    // The agreement-box state is forwarded as "check", so the next login screen
                    // starts with the same choice.
                    startActivity(new Intent(PwdLoginActivity.this, OneKeyLoginActivity.class).putExtra("check", cbLoginCheck.isChecked()));
                } else {
                    startActivity(new Intent(PwdLoginActivity.this, MyLoginMobileActivity.class).putExtra("check", cbLoginCheck.isChecked()));
                }
                // Removes this screen so that Back from the other login screen does not return
                // here.
                finish();
                break;
            case R.id.tv_forget_pwd://忘记密码
                startActivity(new Intent(PwdLoginActivity.this, ForgetPwdActivity.class));
                break;
            case R.id.ll_select_region://选择地区
                Intent intent = new Intent(this, MySelectRegionActivity.class);
                // The picker's answer arrives in onActivityResult under REQUEST_CODE_REGION.
                startActivityForResult(intent, REQUEST_CODE_REGION);
                break;
            case R.id.rl_go_next://前往
                checkUserInfoToast();
                break;
            case R.id.tv_register://注册
                startActivity(new Intent(PwdLoginActivity.this, RegisterActivity.class));
                break;
            case R.id.tv_ysxy://隐私政策
                Intent intent1 = new Intent(this, AboutAgreementActivity.class);
                intent1.putExtra("type", "1");
                startActivity(intent1);
                break;
            case R.id.tv_yhxy://用户协议
                Intent intent2 = new Intent(this, AboutAgreementActivity.class);
                intent2.putExtra("type", "2");
                startActivity(intent2);
                break;
            case R.id.tv_login_check://切换协议勾选状态
                // Tapping the agreement text flips the checkbox the same way a tap on the box
                // would.
                cbLoginCheck.setChecked(!cbLoginCheck.isChecked());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_REGION) {
            // Cancelled or data-less results leave the prefix unchanged, and so does an empty
            // "before". Example: before="12" shows "+12".
            if (resultCode == RESULT_OK && null != data) {
                try {
                    String before = data.getStringExtra("before");
                    if (!TextUtils.isEmpty(before)) {
                        tvAccountBefore.setText("+" + before);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    //用户名密码登录
    private void checkUserInfoToast() {
        // The agreement must be accepted before any field is validated; otherwise a centered toast
        // shows and nothing is sent.
        if (!cbLoginCheck.isChecked()) {
            Toast t = Toast.makeText(this, "请先查看和同意《用户服务协议》和《隐私政策》", Toast.LENGTH_SHORT);
            t.setGravity(Gravity.CENTER, 0, 0);
            t.show();
            return;
        }

        String userName = etAccount.getText().toString().trim();
        String userPwD = etPwd.getText().toString().trim();
        // The region prefix is sent without its plus sign, e.g. "+12" becomes "12".
        String before = tvAccountBefore.getText().toString().trim().replace("+", "");

        // Only the number is validated here, through PhoneUtil.isMobileNO; the region prefix is
        // not checked.
        if (!PhoneUtil.isMobileNO(userName)) {
            Toast.makeText(mContext, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        // Both inputs were trimmed, so a password made only of spaces counts as empty.
        if (userPwD == null || "".equals(userPwD)) {
            Toast.makeText(mContext, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // The listener is wrapped with this activity as the second argument. fail is empty, so a
        // failed request shows nothing from this screen.
        LoginService.getInstance(this).pwdLogin(userName, userPwD, before, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                // Only a code whose string form is exactly "0" counts as success; any other code
                // is ignored without feedback.
                if ("0".equals(String.valueOf(msg.get("code")))) {//登录成功了
                    // Posting to handler runs storage and navigation on the main thread, where
                    // starting activities and touching views belong.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // If data is missing, the first data.get throws and the outer
                                // catch prints it, so nothing after that point runs, including
                                // navigation.
                                HashMap data = (HashMap) msg.get("data");
                                //更新用户信息 保存用户信息
                                SharedPreferencesUtils.put(mContext, "USERINFO", new Gson().toJson(data));
                                // Each value goes through String.valueOf, so a missing key is
                                // stored as the text "null" rather than skipped.
                                SharedPreferencesUtils.put(mContext, "TOKEN", String.valueOf(data.get("token")));
                                SharedPreferencesUtils.put(mContext, "USERID", String.valueOf(data.get("uid")));
                                SharedPreferencesUtils.put(mContext, "MOBILE", String.valueOf(data.get("mobile")));
                                SharedPreferencesUtils.put(mContext, "REFERRER", String.valueOf(data.get("referrer")));
                                try {
                                    String bizId = String.valueOf(data.get("biz_id"));
                                    // String.valueOf turns a missing biz_id into "null", hence
                                    // that check. A non-integer such as "3.5" makes
                                    // Integer.valueOf throw, and the empty catch leaves BIZID as
                                    // it was.
                                    if (!TextUtils.isEmpty(bizId) && !"null".equals(bizId)) {//如果有绑定了定制的标识，重新定制App
                                        Url.getInstance().BIZID = Integer.valueOf(bizId);
                                        Url.getInstance().setAttributeValue();
                                    }
                                } catch (Exception e) {
                                }
                                try {
                                    // Tags and alias share one try. A push_tags value that is not
                                    // an ArrayList throws before setAlias, so the alias is not set
                                    // either.
                                    ArrayList tags = (ArrayList) data.get("push_tags");
                                    JpushLoginUtils.getInstance(mContext).setJpushTags(tags);
                                    JpushLoginUtils.getInstance(mContext).setAlias(String.valueOf(data.get("uid")));
                                } catch (Exception e) {
                                }

                                // When a single tab is configured, it is opened and the result is
                                // logged remotely; otherwise the main tab activity opens at
                                // "/home".
                                LinkedTreeMap link = BottonTabUtils.isOneTab();
                                 if(null!=link){
                                    pushLog("手机号登录结果："+String.valueOf(msg.get("code"))+" \nlink = "+link.toString());
                                    ActivityManager.getInstance().startActivity(mContext, link);
                                }else{
                                    Intent loginIntent = new Intent(mContext, MainTabAcitivity.class).putExtra("gohome", "/home"); //设置首页跳转链接
                                    startActivity(loginIntent);
                                    finish();
                                 }

                                //更新邀请码信息
                                MySelfService.getInstance(mContext).postInvitationData(new OnLoadListener<HashMap>() {
                                    @Override
                                    public void success(HashMap msg) {

                                    }

                                    @Override
                                    public void fail(HashMap backCall) {

                                    }
                                });
                                finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }

            @Override
            public void fail(HashMap backCall) {

            }
        }, PwdLoginActivity.this));
    }

    /**
     * Uploads a diagnostic entry to LOGURL with the biz id, device model, system version, app name
     * plus model, and the current time in milliseconds. The outcome is only written to logcat.
     */
    private void pushLog(String log) {
        HashMap map = new HashMap();
        map.put("log", log);
        map.put("biz_id", String.valueOf(Url.getInstance().BIZID));
        map.put("model", AppUtils.getMobileModel());
        map.put("version", AppUtils.getSystemVersion());
        map.put("remark", AppUtils.getAppName(PwdLoginActivity.this) + AppUtils.getMobileModel());
        map.put("time", String.valueOf(new Date().getTime()));
        HttpUitl.post(Url.getInstance().LOGURL, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("CCC", "日志上传失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.i("CCC", "日志上传成功");
                // Closes the response to release its body and connection; the content is never
                // read.
                response.close();
            }
        });
    }


}
