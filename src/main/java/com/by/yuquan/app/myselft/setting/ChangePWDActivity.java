/*
 * Lets a signed-in user set a new password after confirming a one-time SMS code sent to the number
 * saved in the cached user profile. onCreate reads that number from the USERINFO JSON, shows it in
 * a locked field and builds the handler. The code button starts a countdown that reports ticks to
 * that handler, and it requests a code of type "reset". submit checks the inputs in order and
 * calls LoginService.reSetPWD. On success, that call posts message 2 to the same handler, which
 * shows a toast and closes the screen.
 */
package com.by.yuquan.app.myselft.setting;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.CountDownTime;
import com.by.yuquan.base.PhoneUtil;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;

public class ChangePWDActivity extends BaseActivity{
    @BindView(R.id.userPhone)//老手机号
    public EditText userOldPhone;
    @BindView(R.id.userYZM)//验证码
    public EditText userYZM;
    @BindView(R.id.userNewPWD)//新密码
    public EditText userNewPWD;
    @BindView(R.id.getYzmBtn)//获取验证码
    public TextView getYzmBtn;

    /**
     * Number that receives the reset code and is sent with the new password. It stays empty when
     * no profile is stored.
     */
    private String mobile = "";
    private JsonObject USERINFO = null;
    private CountDownTime countdowntime = new CountDownTime();

    @Override
    protected void onPause() {
        super.onPause();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changepwdactivity_layout);
        unbinder = ButterKnife.bind(this);

        // String.valueOf turns whatever the preference store returns into text before Gson parses
        // it.
        String s = String.valueOf(SharedPreferencesUtils.get(this, "USERINFO", ""));
        // If parsing fails, onCreate returns before initView runs, so the number field is never
        // filled and handler is never built.
        try {
            USERINFO = new Gson().fromJson(s, JsonObject.class);
        }catch (Exception e){
            return;
        }

        // The string form of a JsonElement keeps its JSON quotes, so a stored mobile of "123"
        // arrives with quotes and replace strips it to 123. A missing key makes
        // String.valueOf(null) give the text null.
        mobile = USERINFO == null ? "" : String.valueOf(USERINFO.get("mobile")).replace("\"","");


        // Must run after mobile is set, because initView copies mobile into the field.
        initView();

    }

    /**
     * Built in initHandler on the main thread. Countdown ticks use what 0 and 1, and the reset
     * success uses what 2.
     */
    private Handler handler;

    /**
     * Returning false lets Handler fall through to its own handleMessage, which does nothing in a
     * plain Handler. Any other what value is ignored.
     */
    private void initHandler() throws Exception {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // With what 1 the button label goes back to its default. With what 0 the button
                // shows arg1 followed by S, so arg1 45 gives 45S.
                switch (msg.what){
                    case 1:
                        getYzmBtn.setText("获取验证码");
                        break;
                    case 0:
                        getYzmBtn.setText(msg.arg1 + "S");
                        break;
                    // Only the reset success callback in submit sends what 2. It confirms the
                    // change and closes the screen.
                    case 2:

                        Toast toast = Toast.makeText(ChangePWDActivity.this, "密码修改成功", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast .show();
                        finish();
                        break;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.getYzmBtn)
    public void getYzmBtn(View view) {
        // The code request happens inside the execute callback that CountDownTime invokes. It
        // always targets the stored mobile, never the text in the field.
        countdowntime.start(handler, new CountDownTime.OnExecuteChangeListerner() {
            @Override
            public void execute() {
                LoginService.getInstance(ChangePWDActivity.this).getSmsCode(mobile, "reset");
            }
        });
    }

    @OnClick(R.id.submit)
    public void submit(){
        // The field holds the stored number and cannot be edited, so this check in effect
        // validates the number loaded in onCreate.
        if(!PhoneUtil.isMobileNO(userOldPhone.getText().toString())){
            Toast toast = Toast.makeText(ChangePWDActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast .show();

            return;
        }

        // The password is trimmed before the checks, so spaces around it neither count toward its
        // length nor reach the server.
        String newPWD = userNewPWD.getText().toString().trim();
        if(TextUtils.isEmpty(newPWD)){
            Toast toast = Toast.makeText(ChangePWDActivity.this, "密码不能为空", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast .show();

            return;
        }
        // After trimming, the allowed length is 6 to 32 inclusive. Five characters fail here, 6
        // and 32 pass, and 33 fails at the next check.
        if(newPWD.length() < 6){
            Toast toast = Toast.makeText(ChangePWDActivity.this, "密码不能小于6位", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast .show();

            return;
        }
        if(newPWD.length() > 32){
            Toast toast = Toast.makeText(ChangePWDActivity.this, "密码不能大于32位", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast .show();

            return;
        }

        String yzmString = userYZM.getText().toString().trim();
        if(TextUtils.isEmpty(yzmString)){
            Toast toast = Toast.makeText(ChangePWDActivity.this, "验证码不能为空", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast .show();

            return;
        }

        // The same new password fills both password arguments. The request uses the stored mobile,
        // and a success reaches the UI only through handler message 2.
        LoginService.getInstance(ChangePWDActivity.this).reSetPWD(mobile,
                yzmString, newPWD, newPWD,
                new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap hashMap) {
                        handler.sendEmptyMessage(2);
                    }

                    @Override
                    public void fail(HashMap hashMap) {

                    }
                }, ChangePWDActivity.this));

    }

    /**
     * Locks the number field, so the number shown is the number the code and the reset request
     * use.
     */
    private void initView() {
        setTitleName("修改密码");
        userOldPhone.setEnabled(false);
        userOldPhone.setFocusable(false);

        userOldPhone.setText(mobile);
        // initHandler declares Exception. Anything it throws is swallowed here, and handler stays
        // unassigned.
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
        // Stops the countdown when the screen is destroyed.
        if(countdowntime != null)
            countdowntime.stop();

    }
}
