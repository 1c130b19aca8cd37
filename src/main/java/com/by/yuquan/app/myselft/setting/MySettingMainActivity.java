/*
 * Fills the settings screen once in onCreate from the stored user info read through SettingHelper,
 * plus the app version and the cache size. onViewClicked sends each row either to another activity
 * or to a SettingHelper action. The real-name and WeChat rows are started for a result, and
 * onActivityResult hands every result to SettingHelper.showEdited together with the two text views
 * it may update. The nickname is edited in place through a callback that sets tvNickname.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.appupdate.UpdateAppUtil;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.app.base.utils.CacheUtils;

import java.util.HashMap;

import butterknife.ButterKnife;

/**
 * The settings hub: the profile (avatar, nickname, user id, real name, WeChat id), the server
 * address, address and feedback pages, account cancellation, reminders, privacy, version check,
 * clearing the cache and signing out.
 */
public class MySettingMainActivity extends BaseActivity {

    /**
     * One request code serves both the real-name and the WeChat editors; onActivityResult does not
     * tell them apart and passes both views on.
     */
    private static final int REQUEST_EDIT = 1;

    ImageView ivUserLogo;
    TextView tvNickname;
    TextView tvUserid;
    TextView tvRealname;
    TextView tvWeixinNumber;
    TextView tvVersionValue;
    TextView tvCacheValue;
    RelativeLayout rlSettingIp;
    RelativeLayout rl_userid;
    View rl_userid_line;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_setting_main);
        unbinder = ButterKnife.bind(this);
        setTitleName("设置");
        // Read once here, so changes made elsewhere show only when the screen is created again,
        // apart from the fields updated by the callbacks below.
        HashMap info = SettingHelper.userInfo(this);
        Glide.with(this).load(SettingHelper.value(info, "avatar")).error(R.mipmap.userlogo_default).into(ivUserLogo);
        tvNickname.setText(SettingHelper.value(info, "nickname"));
        tvUserid.setText(SettingHelper.value(info, "uid"));
        tvRealname.setText(SettingHelper.value(info, "realname"));
        tvWeixinNumber.setText(SettingHelper.value(info, "wx_number"));
        tvVersionValue.setText(AppUtils.getVerName(this));
        // Replaced by the value clearCache returns after the cache is cleared.
        tvCacheValue.setText(CacheUtils.getInstance().getTotalCacheSize(this));
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_setting_ip:
                startActivity(new Intent(this, SettingIpActivity.class));
                break;
            case R.id.rl_nickname:
                // The new nickname reaches tvNickname.setText through the method reference, so
                // that row needs no activity result.
                SettingHelper.editProfile(this, "昵称", "nickname", tvNickname::setText);
                break;
            case R.id.rl_realname:
                // Started for a result so onActivityResult can show the edited value without
                // reading the user info again.
                startActivityForResult(new Intent(this, ChangeRealNameActivity.class), REQUEST_EDIT);
                break;
            case R.id.rl_weixin:
                startActivityForResult(new Intent(this, WeixNumberActivity.class), REQUEST_EDIT);
                break;
            case R.id.rl_address:
                SettingHelper.openPage(this, "/address");
                break;
            case R.id.rl_feedback:
                SettingHelper.openPage(this, "/feedback");
                break;
            case R.id.rl_accountnumber:
                startActivity(new Intent(this, MyAccountCancellationActivity.class));
                break;
            case R.id.rl_notice:
                SettingHelper.togglePush(this);
                break;
            case R.id.rl_privacy:
                startActivity(new Intent(this, PrivacySettingsActivity.class));
                break;
            case R.id.rl_version:
                // Runs the version check on every tap of the version row.
                UpdateAppUtil.getInstance(this).updateApp(true, null);
                break;
            case R.id.tv_clear:
                tvCacheValue.setText(SettingHelper.clearCache(this));
                break;
            case R.id.exit_login:
                // Signing out is left entirely to SettingHelper.signOut.
                SettingHelper.signOut(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Called for every request and result code, including cancelled results; showEdited gets
        // the result code and data and decides which view to update.
        SettingHelper.showEdited(resultCode, data, tvRealname, tvWeixinNumber);
    }

    @Override
    public void onClick(View v) {
    }
}
