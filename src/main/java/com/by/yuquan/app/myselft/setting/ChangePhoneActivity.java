/*
 * Lets the user move the account to a new phone number. The code button starts a countdown, whose
 * ticks update the button through handler, and requests a "change_phone" SMS code. submit checks
 * both numbers and the code, then calls LoginService.changeMobile. On success, the returned
 * account data replaces the stored USERINFO and MOBILE preferences on the handler's thread, and
 * then the screen closes. onDestroy stops the countdown and drops anything still queued on
 * handler.
 */
package com.by.yuquan.app.myselft.setting;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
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
import com.by.yuquan.base.CountDownTime;
import com.by.yuquan.base.PhoneUtil;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;

import java.util.HashMap;

public class ChangePhoneActivity extends BaseActivity {
    @BindView(R.id.userOldPhone)
    public EditText userOldPhone;
    @BindView(R.id.userYZM)
    public EditText userYZM;
    @BindView(R.id.userNewPhone)
    public EditText userNewPhone;
    @BindView(R.id.getYzmBtn)
    public TextView getYzmBtn;

    @Override
    protected void onPause() {
        super.onPause();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changephoneactivity_layout);
        unbinder = ButterKnife.bind(this);
        initView();

    }

    private CountDownTime countdowntime = new CountDownTime();

    /**
     * Built in initHandler during onCreate, so it runs on the main thread. It serves countdown
     * ticks and the success Runnable from submit.
     */
    private Handler handler;

    private void initHandler() throws Exception {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // With what 0 the button shows arg1 plus S, so 30 becomes 30S. With what 1 the
                // button label goes back to its default. Other values are ignored.
                switch (msg.what){
                    case 1:
                        getYzmBtn.setText("获取验证码");
                        break;
                    case 0:
                        getYzmBtn.setText(msg.arg1 + "S");
                        break;
                }
                return false;
            }
        });
    }
    @OnClick(R.id.getYzmBtn)
    public void getYzmBtn(View view) {
        // The SMS request is made from execute, which CountDownTime calls, and the new-number
        // field is read when execute runs.
        countdowntime.start(handler, new CountDownTime.OnExecuteChangeListerner() {
            @Override
            public void execute() {
                // The code goes to the new number, which it proves the user holds.
                LoginService.getInstance(ChangePhoneActivity.this).getSmsCode(userNewPhone.getText().toString().trim(), "change_phone",
                        new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                            @Override
                            public void success(HashMap hashMap) {
                            }

                            @Override
                            public void fail(HashMap hashMap) {
                                // On failure the server's msg entry is shown. If that entry is
                                // missing, the text null is shown.
                                ToastUtils.showCenter(ChangePhoneActivity.this, String.valueOf(hashMap.get("msg")));
                            }
                        }, ChangePhoneActivity.this));
            }
        });
    }

    @OnClick(R.id.submit)
    public void submit(){
        // Both numbers are trimmed and must pass PhoneUtil.isMobileNO before the code is checked.
        // A single toast covers either number failing.
        String oldPhone = userOldPhone.getText().toString().trim();
        String newPhone = userNewPhone.getText().toString().trim();
        if(!PhoneUtil.isMobileNO(oldPhone) || !PhoneUtil.isMobileNO(newPhone)){
            ToastUtils.showCenter(ChangePhoneActivity.this, "请输入正确的手机号码");
            return;
        }
        String yzmString = userYZM.getText().toString().trim();
        if(TextUtils.isEmpty(yzmString)){
            ToastUtils.showCenter(ChangePhoneActivity.this, "验证码不能为空");
            return;
        }
        LoginService.getInstance(ChangePhoneActivity.this).changeMobile(oldPhone, newPhone, yzmString,
                new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap hashMap) {
                        // The response's data map is read on the callback's thread and captured
                        // for the Runnable below.
                        final HashMap data = (HashMap) hashMap.get("data");
                        // The preference writes, the toast and finish are posted to handler so
                        // they run on the main thread. If onDestroy clears handler first, they
                        // never run.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The stored session follows the account to its new number.
                                SharedPreferencesUtils.put(ChangePhoneActivity.this, "USERINFO", new Gson().toJson(data));
                                // MOBILE is stored separately as plain text. A missing mobile
                                // entry is saved as the text null.
                                SharedPreferencesUtils.put(ChangePhoneActivity.this, "MOBILE", String.valueOf(data.get("mobile")));
                                ToastUtils.showCenter(ChangePhoneActivity.this, "手机号修改成功");
                                finish();
                            }
                        });
                    }

                    @Override
                    public void fail(HashMap hashMap) {
                        ToastUtils.showCenter(ChangePhoneActivity.this, String.valueOf(hashMap.get("msg")));
                    }
                }, ChangePhoneActivity.this));
    }

    /**
     * Leaves the old-number field editable and does not fill it, so the user types both numbers.
     */
    private void initView() {
        setTitleName("修改手机号");
        // An exception from initHandler is swallowed, and handler stays unassigned.
        try {
            initHandler();
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown when the screen is destroyed, and drops a tick already queued.
        countdowntime.stop();
        // Passing null removes every pending message and Runnable on handler, including a success
        // Runnable that has not run yet.
        handler.removeCallbacksAndMessages(null);
    }
}
