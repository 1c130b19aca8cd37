/*
 * Lets the user choose between two fixed service addresses and a custom one, then saves the choice
 * into the shared Url object and SharedPreferences. Three check boxes act as one choice: checking
 * any of them sets service_url and IPSTATE and unchecks the other two, and only the custom box
 * shows the address fields. On start, the stored state and H5 address are read back and the
 * matching box is checked, which runs its listener to set the address. Submitting copies the
 * chosen addresses into Url and stores them for the next start.
 */
package com.by.yuquan.app.myselft.setting;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

public class SettingIpActivity extends BaseActivity {
    @BindView(R.id.zhengshi)
    public CheckBox zhengshi;
    @BindView(R.id.ceshi)
    public CheckBox ceshi;
    @BindView(R.id.zidingyi)
    public CheckBox zidingyi;
    @BindView(R.id.zidingyi_layout)
    public LinearLayout zidingyi_layout;
    @BindView(R.id.h5Url)
    public EditText h5Url;
    @BindView(R.id.serviceUrl)
    public EditText serviceUrl;
    private String service_url = Url.getInstance().BASEURL;
    private String h5_url = Url.getInstance().BASE_HTML_URL;
    /**
     * Replaced in initView() by the stored "ip_state", which also defaults to 2.
     */
    private int IPSTATE = 2;//1 正式环境 2测试环境 3自定义环境


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingipactivity_layout);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitleName("服务IP设置");
        zhengshi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the checked edge acts. The unchecks made by the other listeners arrive with
                // isChecked false and are ignored, so the three listeners don't loop.
                if (isChecked) {
                    service_url = "http://prod.service.example";
                    zidingyi_layout.setVisibility(View.GONE);
                    IPSTATE = 1;
                    ceshi.setChecked(false);
                    zidingyi.setChecked(false);
                }
            }
        });
        ceshi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    service_url = "http://test.service.example";
                    zidingyi_layout.setVisibility(View.GONE);
                    IPSTATE = 2;
                    zhengshi.setChecked(false);
                    zidingyi.setChecked(false);
                }
            }
        });
        zidingyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    zidingyi_layout.setVisibility(View.VISIBLE);
                    // The custom address is read back from "ip_zdy_url" each time this box is
                    // checked; service_url holds this stored value, not later edits.
                    String ip_zdy_url = String.valueOf(SharedPreferencesUtils.get(SettingIpActivity.this, "ip_zdy_url", "http://test.service.example"));
                    serviceUrl.setText(ip_zdy_url);
                    service_url = ip_zdy_url;
                    IPSTATE = 3;
                    zhengshi.setChecked(false);
                    ceshi.setChecked(false);
                }
            }
        });
        String ip_h5_url = String.valueOf(SharedPreferencesUtils.get(this, "ip_h5_url", "http://test.service.example/dist/#"));
        h5Url.setText(ip_h5_url);
        // A stored value outside 1 to 3 matches no case, so no box is changed and IPSTATE keeps
        // that value.
        IPSTATE = (Integer) SharedPreferencesUtils.get(this, "ip_state", 2);
        switch (IPSTATE) {
            case 1:
                // Checking a box runs its listener, which sets service_url and unchecks the
                // others.
                zhengshi.setChecked(true);
                ceshi.setChecked(false);
                zidingyi.setChecked(false);
                break;
            case 2:
                zhengshi.setChecked(false);
                ceshi.setChecked(true);
                zidingyi.setChecked(false);
                break;
            case 3:

                zhengshi.setChecked(false);
                ceshi.setChecked(false);
                zidingyi.setChecked(true);
                break;
        }
    }

    @OnClick(R.id.submit)
    public void onSubmitClick() {
        // Nothing is saved unless ClickUtils.isFastClick() returns true.
        if (ClickUtils.isFastClick()) {
            Url.getInstance().BASEURL = service_url;
            Url.getInstance().BASE_HTML_URL = h5Url.getText() + "";
            SharedPreferencesUtils.put(this, "ip_state", IPSTATE);
            SharedPreferencesUtils.put(this, "ip_h5_url", Url.getInstance().BASE_HTML_URL);
            // For the custom choice, the address is taken from the edit field at submit time and
            // overrides service_url, so edits made after checking the box are kept and stored as
            // the new "ip_zdy_url".
            if (IPSTATE == 3) {
                Url.getInstance().BASEURL = serviceUrl.getText() + "";
                SharedPreferencesUtils.put(this, "ip_zdy_url", Url.getInstance().BASEURL);
            }
            // Runs after both URLs are final, so Url works from the values just set.
            Url.getInstance().setAttributeValue();

            Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onClick(View v) {

    }


}
