/*
 * Handles the SMS step of changing the transaction password: it shows the user's masked phone
 * number, sends a verification code, and checks the code typed into the input field. If the cached
 * phone number is empty, dealData fetches the user info, stores it, and then re-reads the number.
 * All screen updates go through the one Handler. It receives the countdown messages from
 * CountDownTime and also runs the posted network callbacks. When the server accepts a
 * four-character code, the activity opens MyTransactionPasswordActivity with that code and closes.
 */
package com.by.yuquan.app.myselft.transactionpassword;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.CountDownTime;
import com.by.yuquan.base.PhoneUtil;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.UserInfoUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * 修改交易密码-发送短信页面
 */
public class MySmsTransactionPasswordActivity extends BaseActivity {

    /**
     * Created in dealData. The countdown, the user-info callback and the verify callback all post
     * to it, so dealData must run before any of them.
     */
    private Handler handler;
    /**
     * Masked for display and checked by PhoneUtil before a code is sent. It may still be empty or
     * "null" while the user-info fetch is in flight.
     */
    private String mobile;
    /**
     * Driven by taps on tvSms and stopped in onDestroy.
     */
    private CountDownTime countdowntime = new CountDownTime();
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.tv_sms)
    TextView tvSms;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sms_transaction_password);
        // Binding must come before initView and dealData, because both use the bound views.
        unbinder = ButterKnife.bind(this);
        initView();
        dealData();
    }

    private void initView(){
        setTitleName("修改交易密码");
        etYzm.setText("");
        // Opens the keyboard on the code field as soon as the screen appears.
        AppUtils.OpenKeyboard(etYzm);
    }

    private void dealData() {
        handler = new Handler(new Handler.Callback() {
            /**
             * 消息类型
             *  0：倒计时中，arg1 为剩余秒数
             *  1：倒计时结束
             */
            @Override
            public boolean handleMessage(Message msg) {
                try{
                    switch (msg.what){
                        case 0:
                            // Greys the button while the countdown runs. For example, arg1 = 42
                            // shows "42S".
                            tvSms.setTextColor(Color.parseColor("#FF999999"));
                            tvSms.setBackgroundResource(R.drawable.shape_bg_yuan_3_transparent_1);
                            tvSms.setText(msg.arg1+"S");
                            break;
                        // Restores the red "get code" look once the countdown ends.
                        case 1:
                            tvSms.setTextColor(Color.parseColor("#D92121"));
                            tvSms.setBackgroundResource(R.drawable.shape_bg_yuan_3_transparent);
                            tvSms.setText("获取验证码");
                            break;
                    }
                }catch (Exception e){
                }
                // Returning false lets the Handler's own handleMessage run after this callback.
                // Message types other than 0 and 1 change nothing.
                return false;
            }
        });

        mobile = UserInfoUtils.getInstance(this).getMobile();
        if(TextUtils.isEmpty(mobile)||"null".equals(mobile)){
            LoginService.getInstance(this).getUserInfo(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                @Override
                public void success(final HashMap msg) {
                    // The result is posted to the handler, so the views are changed from the
                    // looper the handler was created on.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try{
                                HashMap hashMap = (HashMap) msg.get("data");
                                if (hashMap!= null) {
                                    // Persists the response's data map and its mobile before mobile is
                                    // re-read below. A null data map skips the write.
                                    SharedPreferencesUtils.put(MySmsTransactionPasswordActivity.this,"USERINFO",new Gson().toJson(hashMap));
                                    SharedPreferencesUtils.put(MySmsTransactionPasswordActivity.this,"MOBILE",String.valueOf(hashMap.get("mobile")));
                                }

                                mobile = UserInfoUtils.getInstance(MySmsTransactionPasswordActivity.this).getMobile();
                                tvMobile.setText(maskMobile(mobile));
                                // If the re-read number is still empty or "null", the user is told
                                // to log in again. The fetched data did not contain a usable
                                // number.
                                if(TextUtils.isEmpty(mobile)||"null".equals(mobile)){
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtils.showCenter(MySmsTransactionPasswordActivity.this,"检查到你手机号存在异常，请退出重新登录...");
                                        }
                                    });
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
                }

                @Override
                public void fail(HashMap msg) {
                }
            },this));
        }

        // Runs at once, without waiting for the fetch above. If mobile was empty here, the label
        // shows "" until the fetch sets it.
        tvMobile.setText(maskMobile(mobile));

        MyTextWatcher myTextWatcher = new MyTextWatcher();
        etYzm.addTextChangedListener(myTextWatcher);
    }


    @Override
    public void onClick(View v) {
    }

    class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only an exact length of 4 triggers a check. Typing a fifth digit does nothing, and
            // deleting back to four sends another request.
            if(s.length()==4){
                etYzm.setEnabled(true);
                etYzm.setFocusable(true);

                //调接口判断验证码是否正确
                requestVerifyYZM(s);
            }
        }
    }


    /**
     * 脱敏
     * @param mobile
     * @return
     */
    private String maskMobile(String mobile){
        String str = "";
        try{
            if(!TextUtils.isEmpty(mobile)){
                // Keeps the first three and last four of an 11-digit number, for example
                // 13812345678 → 138****5678. A shorter string makes substring throw, and the
                // method then returns "".
                str = mobile.substring(0,3)+"****"+mobile.substring(7,11);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return str;
    }

    @OnClick(R.id.tv_sms)
    public void onViewClicked() {
        // The click continues only when ClickUtils.isFastClick returns true.
        if (!ClickUtils.isFastClick()) {
            return;
        }

        if (!PhoneUtil.isMobileNO(mobile)) {
            ToastUtils.showCenter(this, "手机号码异常，请重试");
            return;
        }

        //开始倒计时
        countdowntime.start(handler, new CountDownTime.OnExecuteChangeListerner() {
            @Override
            public void execute() {
                //获取短信验证码
                getSmsCode();
            }
        });
    }


    /**
     * 获取短信验证码
     */
    private void getSmsCode() {
        LoginService.getInstance(this).getSmsCodeV2_1(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            // Both callbacks are empty. Whether the send succeeded is never shown; only the
            // countdown shows on screen.
            @Override
            public void success(final HashMap msg) {
            }

            @Override
            public void fail(HashMap msg) {
            }
        },this));
    }


    /**
     * 验证验证码是否正确
     */
    private void requestVerifyYZM(Editable s) {
        LoginService.getInstance(this).verifySmsCode(String.valueOf(s),
                new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try{
                            // The response code is compared as a string, so a numeric 0 and the
                            // text "0" both pass. Any other code, or a fail callback, leaves the
                            // user on this screen.
                            if ("0".equals(String.valueOf(msg.get("code")))) {
                                Intent intent = new Intent(MySmsTransactionPasswordActivity.this,
                                        MyTransactionPasswordActivity.class);
                                // The code is read again from the field rather than taken from s,
                                // and passed on as the "sms" extra.
                                intent.putExtra("sms",etYzm.getText().toString().trim());
                                startActivity(intent);
                                finish();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap msg) {
            }
        },this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown once the activity is destroyed.
        if (countdowntime != null){
            countdowntime.stop();
        }
    }
}
