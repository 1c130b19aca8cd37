/*
 * Shows two switches for hiding personal and order information and keeps them in step with the
 * server through MySelfService. On create, the current values are fetched and applied to the
 * switches. A tap sends the new state of that one setting, and a reply whose code is not "0" flips
 * the switch back and shows a toast. Callbacks post their work through a Handler made in
 * initView(), so the views change on the main thread, and initView() has to run before the first
 * request.
 */
package com.by.yuquan.app.myselft.setting;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.HashMap;

public class PrivacySettingsActivity extends BaseActivity {

    @BindView(R.id.sb_ios_grxxyc)
    SwitchButton sbIosGrxxyc;
    @BindView(R.id.sb_ios_ddyc)
    SwitchButton sbIosDdyc;
    private Handler handler;

    //0 是隐藏 1 是显示
    private boolean userIsTrue = false;
    private boolean orderIsTrue = false;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_settings);
        unbinder = ButterKnife.bind(this);
        initView();
        dealData();
    }

    private void initView() {
        setTitleName("隐私设置");
        handler = new Handler();
    }

    private void dealData() {
       requestResult();
    }

    /**
     * 请求结果
     */
    private void requestResult() {
        // The activity is passed in with the listener. fail() is empty, so after a failed load the
        // switches keep their layout state.
        MySelfService.getInstance(this).getPrivacySettings(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try{
                            // A null or empty reply changes nothing. If the reply has no "data"
                            // map, data.get throws a NullPointerException, which is caught below
                            // and only printed.
                            if(msg != null && msg.size() > 0){
                                HashMap data = (HashMap) msg.get("data");
                                String user = String.valueOf(data.get("if_show_user"));
                                String order = String.valueOf(data.get("if_show_order"));
                                // A switch is checked for any value other than "1". For example,
                                // "1" gives unchecked, "0" gives checked, and a missing key
                                // becomes "null", which also gives checked.
                                userIsTrue = !"1".equals(user);
                                sbIosGrxxyc.setChecked(userIsTrue);
                                orderIsTrue = !"1".equals(order);
                                sbIosDdyc.setChecked(orderIsTrue);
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

    /**
     * 请求判定结果
     */
    private void requestSetResult(final String type, final boolean state) {
        // type is "user" or "order" as sent from onViewClicked, and state is the switch value at
        // the time of the tap.
        MySelfService.getInstance(this).setPrivacySettings(type,state,new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(msg != null && msg.size() > 0){
                                String code = String.valueOf(msg.get("code"));
                                // A missing code becomes "null" through String.valueOf, so only a
                                // literal "0" counts as success; anything else shows the toast and
                                // sets the switch back to !state.
                                if(TextUtils.isEmpty(code) || !"0".equals(code)){
                                    ToastUtils.showCenter(PrivacySettingsActivity.this,"设置失败,请重试");
                                    // Any type other than "user" rolls back the order switch;
                                    // setChecked fires no click, so the rollback sends no new
                                    // request.
                                    if(type.equals("user")) {
                                        sbIosGrxxyc.setChecked(!state);
                                    }else{
                                        sbIosDdyc.setChecked(!state);
                                    }
                            }
                        }
                    }
                });
            }
            @Override
            public void fail(HashMap msg) {
                // A failed request has no code, so it is refused and rolled back as well.
                success(msg);
            }
        },this));
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.sb_ios_grxxyc, R.id.sb_ios_ddyc})
    public void onViewClicked(View view) {
        // Each case saves that switch's current value and sends only that setting, so the two
        // settings are updated independently.
        switch (view.getId()) {
            case R.id.sb_ios_grxxyc:
                userIsTrue = sbIosGrxxyc.isChecked();
                // 个人信息隐藏
                requestSetResult("user",userIsTrue);
                break;
            case R.id.sb_ios_ddyc:
                orderIsTrue = sbIosDdyc.isChecked();
                // 订单信息隐藏
                requestSetResult("order",orderIsTrue);
                break;
        }
    }
}
