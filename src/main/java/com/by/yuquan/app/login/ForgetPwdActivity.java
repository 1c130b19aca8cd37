/*
 * Resets a password by phone number. The user picks a region prefix from MySelectRegionActivity,
 * requests an SMS code of type "reset", then enters the code and the new password twice. resetPwd
 * checks those fields in a fixed order before calling LoginService.resetPwd, and closes the screen
 * when the server answers code "0". The second field is shared by the send-code button's guard and
 * a self-reposting one-second countdown that starts once the SMS request succeeds.
 */
package com.by.yuquan.app.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.CenterCropRoundCornerTransform;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.HttpUitl;
import com.by.yuquan.base.PhoneUtil;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ForgetPwdActivity extends BaseActivity {
    @BindView(R.id.tv_account_before)
    TextView tvAccountBefore;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_confirm)
    EditText etPwdConfirm;
    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    /**
     * Matches the region picker's result in onActivityResult.
     */
    private final int REQUEST_CODE_REGION = 0x0002;
    /**
     * A value of 60 means no countdown is running; any lower value blocks new SMS requests until
     * the countdown resets it.
     */
    private int second = 60;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_forget);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitleName("忘记密码");
        // The corner radius is 10dp converted to pixels; the same radius is used again for the
        // transform applied below.
        RequestOptions options =
                RequestOptions
                        .bitmapTransform(new RoundedCorners(ScreenTools.instance(mContext).dip2px(10)))//设置圆角的弧度
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//设置缓存
                        .skipMemoryCache(false);//不跳过内存缓存
        options = options.transform(new CenterCropRoundCornerTransform(ScreenTools.instance(mContext).dip2px(10)));
        Glide.with(mContext)
                .load(R.mipmap.logo)
                .apply(options)
                .into(iv_logo);//显示logo
    }

    private void getSmsCode(){
        // Sends the account text as typed, without the trim that resetPwd applies.
        LoginService.getInstance(mContext).getSmsCode(etAccount.getText().toString(),"reset",new OnLoadLifefulListener(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                // The runnable reposts itself through etAccount every 1000 ms. The label shows 60S
                // on the first run, then 59S and so on down to 0S; the run after that pushes
                // second to -1, restores the label and resets second to 60.
                etAccount.post(new Runnable() {
                    @Override
                    public void run() {
                        // Stops the loop once the activity is destroyed, so no further updates
                        // touch its views.
                        if(isDestroyed()){
                            return;
                        }
                        tvVerificationCode.setTextColor(Color.parseColor("#FF999999"));
                        tvVerificationCode.setText(second + "S");
                        second--;
                        if (second < 0) {
                            tvVerificationCode.setTextColor(Color.parseColor("#D92121"));
                            tvVerificationCode.setText("获取验证码");
                            second = 60;
                        } else {
                            etAccount.postDelayed(this, 1000);
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap result) {
                // Only the label is restored; second is still 60 here because the countdown starts
                // only on success.
                etAccount.post(new Runnable() {
                    @Override
                    public void run() {
                        tvVerificationCode.setTextColor(Color.parseColor("#D92121"));
                        tvVerificationCode.setText("获取验证码");
                    }
                });
            }
        },ForgetPwdActivity.this));

    }

    @OnClick({R.id.ll_select_region, R.id.rl_go_next,R.id.tv_verification_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_region:
                Intent intent = new Intent(mContext, MySelectRegionActivity.class);
                startActivityForResult(intent, REQUEST_CODE_REGION);
                break;
            case R.id.tv_verification_code:
                // While the countdown runs, the code just sent stands.
                if (second < 60) {
                    return;
                }
                // Rejected numbers get a centered toast and send no request.
                if (!PhoneUtil.isMobileNO(etAccount.getText().toString())) {
                    Toast toast = Toast.makeText(mContext, "请输入正确的手机号", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                getSmsCode();
                break;
            case R.id.rl_go_next:
                resetPwd();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_REGION && resultCode == RESULT_OK) {
            if (data != null) {
                try {
                    // The picked prefix is shown with a leading "+"; resetPwd strips it again
                    // before sending.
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

    private void resetPwd() {
        String account = etAccount.getText().toString().trim();
        String code = etVerificationCode.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        String confirmPwd = etPwdConfirm.getText().toString().trim();
        // Drops the "+" from the displayed prefix, for example "+86" becomes "86".
        String region = tvAccountBefore.getText().toString().trim().replace("+", "");
        if (!PhoneUtil.isMobileNO(account)) {
            Toast.makeText(mContext, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // The code is already trimmed, so a code of only spaces also fails this check.
        if (code == null || "".equals(code)) {
            Toast.makeText(mContext, "验证码错误", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(mContext, "请输入新密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Equality is checked before length. For example, "abc" and "abd" report a mismatch, while
        // "abc" twice reports the six-character minimum.
        if (!confirmPwd.equals(pwd)) {
            Toast.makeText(mContext, "两次密码输入不一致，请检查", Toast.LENGTH_SHORT).show();
            return;
        }
        if (pwd.length() < 6) {
            Toast toast =
                    Toast.makeText(this, "密码长度不能小于6位", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        LoginService.getInstance(this).resetPwd(account, code, pwd, confirmPwd, region, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap result) {
                // String.valueOf turns a missing code into "null", which, like any other value
                // except "0", leads to no visible result.
                String code = String.valueOf(result.get("code"));

                if ("0".equals(code)) {
                    // The toast and finish run on the UI thread.
                    runOnUiThread(() -> {
                        String msg = (String) result.get("msg");
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        finish();
                    });

                }
            }

            @Override
            public void fail(final HashMap result) {
                runOnUiThread(() -> {
                    String msg = (String) result.get("msg");
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                });

            }
        },this));
    }

    private void pushLog(String log){
        HashMap<String, String> map = new HashMap<>();
        map.put("log",log);
        map.put("biz_id", String.valueOf(Url.getInstance().BIZID));
        map.put("model", AppUtils.getMobileModel());
        map.put("version", AppUtils.getSystemVersion());
        map.put("remark",AppUtils.getAppName(this)+AppUtils.getMobileModel());
        map.put("time", String.valueOf(new Date().getTime()));
        String url = Url.getInstance().LOGURL;
        HttpUitl.post(url, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("CCC", "日志上传失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.i("CCC", "日志上传成功");
                response.close();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}
