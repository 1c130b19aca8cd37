/*
 * Collects an invitation code, typed in or taken from a scanned QR code, and submits it on one of
 * two paths chosen by the boolean "islogin" extra. When it is true, the code goes to
 * LoginService.bindMobileJpush to bind a phone number. Otherwise it goes to
 * JpushLoginUtils.oneLoginJpush with the "register" type. The tokens and mobile number read from
 * the launching intent are kept in fields, and both the submit button and the optional skip button
 * reuse them. After a successful bind, the returned user data is saved to shared preferences, push
 * tags and alias are set, and a main screen is started.
 */
package com.by.yuquan.app.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.base.zxing.android.CaptureActivity;
import com.by.yuquan.app.component.util.BottonTabUtils;
import com.by.yuquan.app.jpush.JpushLoginUtils;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.view.InvitecodeView;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;

public class BindCodeActivity extends BaseActivity {
    @BindView(R.id.right_text_layout)
    LinearLayout right_text_layout;
    @BindView(R.id.right_text)
    TextView right_text;
    @BindView(R.id.et_invitation_code)
    EditText etInvitationCode;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    @BindView(R.id.invitecodeview_layout)
    LinearLayout invitecodeview_layout;
    /**
     * Only the exact value "0" shows the skip button; a missing extra leaves this null, which
     * "0".equals treats like any other value.
     */
    private String iscode = "";
    /**
     * Created in onCreate, so it posts to the main thread's looper; bindPhone's success callback
     * goes through it before touching preferences or starting activities.
     */
    private Handler handler;
    private String jpushtoken = "";
    private String mobile = "";
    private String phonetoken = "";
    private InvitecodeView invitecodeView;
    /**
     * Serves both as the camera permission request code and as the request code for the scanner
     * activity, so onActivityResult matches scanner results on this value.
     */
    private final int REQUEST_CODE_SCAN = 0x0001;
    private final int REQUEST_CODE_REGION = 0x0002;
    /**
     * Extra key under which the scanner's result intent carries the decoded text read in
     * onActivityResult.
     */
    private final String DECODED_CONTENT_KEY = "codedContent";
    private final String DECODED_BITMAP_KEY = "codedBitmap";
    /**
     * Defaults to false when the extra is absent, which sends every submit down the registration
     * path instead of bindPhone.
     */
    private boolean islogin=false;
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bindcodeactivity_layout);
        // Fills the @BindView fields and wires the @OnClick handler; it must run before
        // invitecodeview_layout is used on the next lines.
        unbinder = ButterKnife.bind(this);
        // Kept in a field because onActivityResult asks it to turn scanned content into an
        // invitation code.
        invitecodeView = new InvitecodeView(BindCodeActivity.this);
        invitecodeview_layout.addView(invitecodeView);
        handler = new Handler();
        islogin= getIntent().getBooleanExtra("islogin",false);
        // Gives the shared JpushLoginUtils instance this activity before any oneLoginJpush call
        // can be made from here.
        JpushLoginUtils.getInstance(this).resetContext(this);
        initView();
    }

    private void initView() {
        jpushtoken = getIntent().getStringExtra("jpushtoken");
        mobile = getIntent().getStringExtra("mobile");
        phonetoken = getIntent().getStringExtra("phonetoken");
        iscode = getIntent().getStringExtra("iscode");
        // Any iscode other than "0" leaves the skip control untouched, so only the submit button
        // can proceed.
        if ("0".equals(iscode)) {
            right_text.setText("跳过");
            right_text.setTextColor(ContextCompat.getColor(this, R.color.color_ff666666));
            right_text.setVisibility(View.VISIBLE);
            right_text_layout.setVisibility(View.VISIBLE);
            // Skipping submits an empty code: bindPhone gets "" as inviteCode, and registration
            // gets "" as the code.
            right_text.setOnClickListener(v -> {
                if(islogin){
                    bindPhone(getIntent().getStringExtra("WxIntoToken"),mobile,"",phonetoken);
                }else {
                    JpushLoginUtils.getInstance(BindCodeActivity.this).oneLoginJpush(jpushtoken,
                            "", "register",mobile);
                }
            });
        }
        setTitleName("");
    }

    @OnClick({R.id.iv_scan,R.id.rl_go_next})
    public void onSubmitClick(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                // If camera permission is not yet granted, this click only requests it, reusing
                // REQUEST_CODE_SCAN; the scanner is opened only when permission is already held.
                if (ContextCompat.checkSelfPermission(BindCodeActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(BindCodeActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_SCAN);
                } else {
                    goScan();
                }
                break;
            case R.id.rl_go_next:
                // Trimmed before the emptiness check, so an entry of only spaces counts as empty.
                String code = String.valueOf(etInvitationCode.getText()).trim();
                if (!TextUtils.isEmpty(code)) {
                    if(islogin){
                        // The WeChat token is read from the intent at click time rather than
                        // cached like the other tokens.
                        bindPhone(getIntent().getStringExtra("WxIntoToken"),mobile,code.trim(),phonetoken);
                    }else {
                        JpushLoginUtils.getInstance(BindCodeActivity.this).oneLoginJpush(jpushtoken,
                                code.trim(), "register",mobile);
                    }
                } else {
                    ToastUtils.showCenter(BindCodeActivity.this, "邀请码不能为空");
                }
                break;
        }
    }

    /**
     * Callers pass the invitation code as code.trim() or "". A null token or
     * phone shows a toast and sends no request.
     */
    private void bindPhone(String WxIntoToken , String phone , String inviteCode, String phoneToken){
        if(WxIntoToken==null||phone==null){
            ToastUtils.showCenter(this, "绑定失败");
            return;
        }

        // The fail callback does nothing, so a failed bind leaves the user on this screen with no
        // message.
        LoginService.getInstance(this).bindMobileJpush(WxIntoToken, phone, inviteCode, phoneToken,new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                // Posted through handler so the preference writes and activity start run on the
                // main thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A response without a "data" map throws here; the outer catch only
                            // prints it, so nothing is saved and no screen opens.
                            HashMap data = (HashMap) result.get("data");
                            String referrer = String.valueOf(data.get("referrer"));
                            // String.valueOf stores the text "null" for any key the server omits,
                            // for example a missing "token".
                            SharedPreferencesUtils.put(BindCodeActivity.this, "USERINFO", new Gson().toJson(data));
                            SharedPreferencesUtils.put(BindCodeActivity.this, "TOKEN", String.valueOf(data.get("token")));
                            SharedPreferencesUtils.put(BindCodeActivity.this, "USERID", String.valueOf(data.get("uid")));
                            SharedPreferencesUtils.put(BindCodeActivity.this, "MOBILE", String.valueOf(data.get("mobile")));
                            SharedPreferencesUtils.put(BindCodeActivity.this, "REFERRER", referrer);
                            try {
                                // An absent biz_id becomes "null" through String.valueOf, hence
                                // that check; a non-integer value makes Integer.valueOf throw,
                                // which is swallowed and leaves BIZID unchanged.
                                String bizId = String.valueOf(data.get("biz_id"));
                                if(!TextUtils.isEmpty(bizId)&&!"null".equals(bizId)){
                                    Url.getInstance().BIZID = Integer.valueOf(bizId);
                                    Url.getInstance().setAttributeValue();
                                }
                            } catch (Exception e) {
                            }

                            try {
                                // If push_tags is not an ArrayList the cast throws, and setAlias
                                // below is skipped as well because it shares this try block.
                                ArrayList<String> tags = (ArrayList<String>) data.get("push_tags");
                                JpushLoginUtils.getInstance(BindCodeActivity.this).setJpushTags(tags);
                                JpushLoginUtils.getInstance(BindCodeActivity.this).setAlias(String.valueOf(data.get("uid")));
                            } catch (Exception e) {
                            }

                            // A non-null map from isOneTab is handed to ActivityManager to pick
                            // the start screen; otherwise MainTabAcitivity opens. This activity is
                            // not finished on either path.
                            LinkedTreeMap linkedTreeMap = BottonTabUtils.isOneTab();
                            if(linkedTreeMap!=null){
                                ActivityManager.getInstance().startActivity(BindCodeActivity.this,linkedTreeMap);
                            }else{
                                Intent intent = new Intent(BindCodeActivity.this, MainTabAcitivity.class);
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap result) {
            }
        });
    }

    /**
     * 扫码
     */
    private void goScan() {
        Intent intent = new Intent(this, CaptureActivity.class);
        // The result comes back to onActivityResult under REQUEST_CODE_SCAN.
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and results from other requests are ignored.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (data != null) {
                try {
                    // Cleared first, so a previously typed code does not stay in the field when
                    // the scan cannot be resolved.
                    etInvitationCode.setText("");
                    String content = data.getStringExtra(DECODED_CONTENT_KEY);
                    if (!TextUtils.isEmpty(content)) {
                        // The listener receives the code derived from the scanned text; an empty
                        // result or the literal "null" shows a failure toast instead of filling
                        // the field.
                        invitecodeView.getLongUrlFormShort(content, new InvitecodeView.OnUrlChangedLister() {
                            @Override
                            public void onChanged(String qrcode) {
                                if (!TextUtils.isEmpty(qrcode)&&!"null".equals(qrcode)) {
                                    etInvitationCode.setText(qrcode);
                                } else {
                                    Toast.makeText(BindCodeActivity.this, "获取邀请码失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
