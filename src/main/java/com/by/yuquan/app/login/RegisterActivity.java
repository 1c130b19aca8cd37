/*
 * Registration screen that validates a phone number, an SMS code and a password entered twice,
 * then submits them with an optional invitation code through LoginService.register. The SMS button
 * checks the number and starts a CountDownTime. It passes the activity's handler and a callback
 * that requests a "register" SMS code. The handler is where UI updates land: it shows the
 * countdown seconds, restores the button text, or on registration success shows a centered toast
 * and closes the screen. onDestroy stops the countdown.
 */
package com.by.yuquan.app.login;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.CountDownTime;
import com.by.yuquan.base.PhoneUtil;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * 注册
 */
@Deprecated
public class RegisterActivity extends BaseActivity {
    private Button register_sumit;// 注册
    private Button getyzmBtn;///验证码
    private EditText phoneNuber;//输入的电话号码
    private EditText userYzm;//输入的验证码
    private EditText pwd_et;//输入的密码
    private EditText sure_pwd_et;//确认密码
    private EditText yqm_et;//邀请码
    private CountDownTime countdowntime = new CountDownTime();// 计时器
    /**
     * Created in initHandler during onCreate on the main thread, so its callback runs on the main
     * thread and may update views.
     */
    private Handler handler;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.registeractivity_layout);
        super.onCreate(savedInstanceState);
        initView();
        try{
            initHandler();
        }catch (Exception e){
        }
    }

    private void initHandler() throws Exception{
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage( Message msg) {
                // what 0 shows arg1 followed by "S", e.g. arg1=45 shows "45S". what 1 puts back
                // the original label. what 2 is sent by register's success callback.
                switch (msg.what) {
                    case 0:
                        getyzmBtn.setText(msg.arg1 + "S");
                        break;
                    case 1:
                        getyzmBtn.setText("获取验证码");
                        break;
                    case 2:

                        Toast t = Toast.makeText(RegisterActivity.this, "注册成功，请登录", Toast.LENGTH_SHORT);
                        t.setGravity(Gravity.CENTER, 0, 0);
                        t.show();
                        finish();
                        break;
                    default:
                        break;
                }

                // Returning false lets the Handler's own handleMessage run as well, which does
                // nothing here.
                return false;
            }
        });
    }
    private void initView() {
        setTitleName("注册");
        register_sumit = (Button) findViewById(R.id.register_sumit);
        getyzmBtn = (Button) findViewById(R.id.getyzmBtn);
        sure_pwd_et = (EditText) findViewById(R.id.sure_pwd_et);
        pwd_et = (EditText) findViewById(R.id.pwd_et);
        yqm_et = (EditText) findViewById(R.id.yqm_et);
        userYzm = (EditText) findViewById(R.id.userYzm);
        phoneNuber = (EditText) findViewById(R.id.phoneNuber);
        // This activity is the click listener for both buttons; onClick tells them apart by id.
        register_sumit.setOnClickListener(this);
        getyzmBtn.setOnClickListener(this);
    }


    //注册用户获取信息
    private void checkUserInfo() {
        // Fields are read untrimmed, so spaces count as characters in the empty, length and match
        // checks.
        String phoneNum = phoneNuber.getText().toString();
        String yzm = userYzm.getText().toString();
        String yqm = yqm_et.getText().toString();
        String pwd = pwd_et.getText().toString();
        String sure_pwd = sure_pwd_et.getText().toString();

        // Checks run in order, and the first failure shows a centered toast and returns. The
        // invitation code is never checked, so it may be empty.
        if (!PhoneUtil.isMobileNO(phoneNum)) {
            Toast t = Toast.makeText(this, "手机号格式错误", Toast.LENGTH_SHORT);
            t.setGravity(Gravity.CENTER, 0, 0);
            t.show();
            return;
        }
        if ("".equals(yzm)) {
            Toast t = Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT);
            t.setGravity(Gravity.CENTER, 0, 0);
            t.show();
            return;
        }
        if ("".equals(pwd)) {
            Toast t = Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT);
            t.setGravity(Gravity.CENTER, 0, 0);
            t.show();
            return;
        }
        if ("".equals(sure_pwd)) {
            Toast t = Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT);
            t.setGravity(Gravity.CENTER, 0, 0);
            t.show();
            return;
        }
        // Both entries need at least 6 characters, e.g. "12345" is rejected.
        if (sure_pwd.length() < 6 || pwd.length() < 6) {
            Toast t = Toast.makeText(this, "密码长度不能小于6位", Toast.LENGTH_SHORT);
            t.setGravity(Gravity.CENTER, 0, 0);
            t.show();
            return;
        }
        if (!sure_pwd_et.getText().toString().equals(pwd_et.getText().toString())) {
            Toast t = Toast.makeText(this, "两次密码不一致", Toast.LENGTH_SHORT);
            t.setGravity(Gravity.CENTER, 0, 0);
            t.show();
            return;
        }

        // fail is empty, so a rejected registration gives no message here. success only sends
        // message 2, so the toast and finish run through the handler.
        LoginService.getInstance(this).register(phoneNum, yzm, yqm, pwd, sure_pwd,new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                handler.sendEmptyMessage(2);
            }

            @Override
            public void fail(HashMap backCall) {

            }
        },this));

    }
    @Override
    public void onClick(View v) {


        switch (v.getId()) {

            case R.id.register_sumit:
                checkUserInfo();
                break;
            case R.id.getyzmBtn:
                // The number is validated before the countdown starts, so an invalid number
                // neither starts the timer nor requests a code.
                if (!PhoneUtil.isMobileNO(phoneNuber.getText().toString())) {
                    Toast t = Toast.makeText(this, "手机号格式错误", Toast.LENGTH_SHORT);
                    t.setGravity(Gravity.CENTER, 0, 0);
                    t.show();
                    return;
                }
                countdowntime.start(handler, new CountDownTime.OnExecuteChangeListerner() {
                    @Override
                    public void execute() {
                        // The phone field is read when execute runs, not when the button was
                        // tapped.
                        LoginService.getInstance(RegisterActivity.this).getSmsCode(phoneNuber.getText().toString(), "register");
                    }
                });

                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer started by the SMS button so it does not keep running after the screen
        // is gone.
        if (null != countdowntime) {
            countdowntime.stop();
        }
    }

}
