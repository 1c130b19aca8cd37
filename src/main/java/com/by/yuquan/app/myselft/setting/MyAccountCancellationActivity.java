/*
 * Shows the effects of cancelling the account and asks the user to confirm. A stored mobile number
 * decides which of two dialogs appears: with no number, a yes/no dialog sends the request with an
 * empty password; with a number, a dialog that collects a password sends it. Service replies are
 * posted through the handler created in initView. On a "0" code the stored login values are
 * removed and the main tab screen is opened.
 */
package com.by.yuquan.app.myselft.setting;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.dialog.AccountCancellationDialog;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.UserInfoUtils;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * 账号注销页面
 **/
public class MyAccountCancellationActivity extends BaseActivity{

    /**
     * Read once in dealData. A null or empty value selects the password-less confirmation path in
     * onViewClicked.
     */
    private String mobile;
    /**
     * Built in onCreate on the main thread, so the runnables posted from the service callbacks
     * update views and show toasts on that thread.
     */
    private Handler handler;
    /**
     * Set only on the mobile path, which is why the success branch checks it for null before
     * dismissing.
     */
    private AccountCancellationDialog accountCancellationDialog;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_account_cancellation);

        unbinder = ButterKnife.bind(this);

        // The order matters: the binding above must run before dealData writes to tvContent, and
        // initView creates the handler before any button can start a request.
        initView();
        dealData();
    }

    private void dealData() {
        mobile = UserInfoUtils.getInstance(this).getMobile();
        // Html.fromHtml turns each br tag into a line break. The last bullet is wrapped in a red
        // font tag and ends with the name returned by AppUtils.getAppName.
        tvContent.setText(Html.fromHtml("请您认真阅读账号注销后的影响：<br>" +
                "·您的账号将无法登录与使用<br>" +
                "·您的账号信息将会永久清除且无法恢复<br>" +
                "·您的收益与团队成员将永久清除且无法恢复<br>" +
                "·您的账号所关联的订单将无法查询与找回<br>" +
                "<font color='#ff0000'>·您所绑定手机号码将无法再次注册"+ AppUtils.getAppName(this)+"</font>"));
    }

    private void initView() {
        setTitleName("账号注销");
        handler = new Handler();
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.btn_yes, R.id.btn_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_yes:
                // TextUtils.isEmpty treats null and "" alike, so an account without a stored
                // mobile number gets the simple confirm dialog.
                if (TextUtils.isEmpty(mobile)){
                    showWxCancelDialog();
                }else {
                    showMobileCancelDialog();
                }
                break;
            case R.id.btn_no:
                finish();
                break;
        }
    }

    private void showWxCancelDialog() {
        CommomDialog commomDialog = new CommomDialog(this, R.style.dialog, "确定账户注销？", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // Only a confirm press sends the request, but the dialog is dismissed after either
                // button.
                if (confirm){
                    requestCancellation("");
                }
                dialog.dismiss();
            }
        }).setTitle("注销账号");
        commomDialog.show();
    }

    private void showMobileCancelDialog() {
        // The dialog is given the mobile number and passes the entered password back through
        // onGoClick. It is not dismissed here; only the success branch closes it.
        accountCancellationDialog = new AccountCancellationDialog(this, R.style.dialog, mobile, new AccountCancellationDialog.OnGoCancelListener() {
            @Override
            public void onGoClick(String password) {
                requestCancellation(password);
            }
        });
        accountCancellationDialog.show();
    }

    private void requestCancellation(String password) {
        MySelfService.getInstance(this).requestCancellation(password, new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap success) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The code is converted to a string first, so a numeric 0 and the string
                        // "0" both count as success. Any other code shows no message and leaves
                        // the screen unchanged.
                        if ("0".equals(String.valueOf(success.get("code")))) {
                            Toast.makeText(MyAccountCancellationActivity.this, String.valueOf(success.get("msg")), Toast.LENGTH_SHORT).show();
                            if (accountCancellationDialog != null && accountCancellationDialog.isShowing()){
                                accountCancellationDialog.dismiss();
                            }
                            // Removes nine stored keys, including the token, user info, id and
                            // mobile number, before the main tab screen is opened.
                            SharedPreferencesUtils.remove(MyAccountCancellationActivity.this,"TOKEN");
                            SharedPreferencesUtils.remove(MyAccountCancellationActivity.this,"USERINFO");
                            SharedPreferencesUtils.remove(MyAccountCancellationActivity.this, "USERID");
                            SharedPreferencesUtils.remove(MyAccountCancellationActivity.this, "MOBILE");
                            SharedPreferencesUtils.remove(MyAccountCancellationActivity.this,"REFERRER");
                            SharedPreferencesUtils.remove(MyAccountCancellationActivity.this, "PAY_PASSWORD");
                            SharedPreferencesUtils.remove(MyAccountCancellationActivity.this,"INVITE_CODE");
                            SharedPreferencesUtils.remove(MyAccountCancellationActivity.this,"LV");
                            SharedPreferencesUtils.remove(MyAccountCancellationActivity.this,"LV_LOGO");
                            //退出登录
                            Intent intent = new Intent(MyAccountCancellationActivity.this, MainTabAcitivity.class);
                            startActivity(intent);
                        }
                    }
                });
            }

            @Override
            public void fail(final HashMap error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The msg field is shown as is. If the key is missing, String.valueOf
                        // turns the null result into the text "null".
                        Toast.makeText(MyAccountCancellationActivity.this, String.valueOf(error.get("msg")), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
