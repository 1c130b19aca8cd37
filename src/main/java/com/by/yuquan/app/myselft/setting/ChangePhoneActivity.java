package com.by.yuquan.app.myselft.setting;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.base.CountDownTime;

/**
 * Screen for changing the bound phone number using an SMS code.
 */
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

    private Handler handler;

    /**
     * Message 0 shows the seconds left from arg1, e.g. 30 shows "30S"; 1 restores the button
     * label. There is no success code here.
     */
    private void initHandler() throws Exception {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what){
                    case 1:
                        getYzmBtn.setText("获取验证码");
                        break;
                    case 0:
                        getYzmBtn.setText(msg.arg1 + "S");
                        break;
                }
                // Returning false lets the Handler's own handleMessage run, which does nothing.
                return false;
            }
        });
    }
    @OnClick(R.id.getYzmBtn)
    public void getYzmBtn(View view) {
        // handler is created in initView during onCreate, before any click can arrive.
        countdowntime.start(handler, new CountDownTime.OnExecuteChangeListerner() {
            @Override
            public void execute() {
            }
        });
    }

    @OnClick(R.id.submit)
    public void submit(){

    }

    private void initView() {
        setTitleName("修改手机号");
        try {
            // The catch is needed because initHandler declares a checked Exception.
            initHandler();
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View v) {

    }
}
