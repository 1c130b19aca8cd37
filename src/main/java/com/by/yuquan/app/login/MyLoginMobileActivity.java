/*
 * Runs a phone-number sign-in screen. The user enters a mobile number, a country code picked in a
 * region screen, an SMS code and an optional invitation code, which can also be filled by scanning
 * a QR code. Intent extras read in dealData decide whether a skip action is shown and whether
 * submitting binds the number to a token (isBind) or does a normal mobile login. Tapping send-code
 * starts a countdown that drives the button text through the shared handler and requests the SMS
 * through LoginService. Submitting with an invitation code hands off to MyInviterDetailActivity;
 * otherwise checkUserInfoToast calls the bind or login service, and on result code "0" it stores
 * the returned fields, sets push tags and alias, and opens a tab target or finishes.
 */
package com.by.yuquan.app.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.CenterCropRoundCornerTransform;
import com.by.yuquan.app.base.zxing.android.CaptureActivity;
import com.by.yuquan.app.component.util.BottonTabUtils;
import com.by.yuquan.app.jpush.JpushLoginUtils;
import com.by.yuquan.app.myselft.AboutAgreementActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.view.InvitecodeView;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.CountDownTime;
import com.by.yuquan.base.HttpUitl;
import com.by.yuquan.base.PhoneUtil;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Relies on BaseActivity for mContext, unbinder and setTitleName, none of which are declared here.
 */
public class MyLoginMobileActivity extends BaseActivity {
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.tv_account_before)
    TextView tvAccountBefore;
    @BindView(R.id.ll_select_region)
    LinearLayout llSelectRegion;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;
    @BindView(R.id.ll_invite)
    LinearLayout llInvite;
    @BindView(R.id.et_invitation_code)
    EditText etInvitationCode;
    @BindView(R.id.invitecodeview_layout)
    LinearLayout invitecodeview_layout;
    @BindView(R.id.rl_go_next)
    RelativeLayout rlGoNext;
    @BindView(R.id.cb_login_check)
    CheckBox cbLoginCheck;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.right_text_layout)
    LinearLayout rightTextLayout;

    /**
     * Created in initView. Every network callback posts its view work through this handler, and
     * the countdown sends it messages 0 and 1 to redraw the send-code button.
     */
    private Handler handler;

    /**
     * One code serves two purposes: it is the camera permission request code and the scanner
     * activity's result code. Both callbacks check it.
     */
    private final int REQUEST_CODE_SCAN = 1;
    private final int REQUEST_CODE_REGION = 2;
    /**
     * Key under which the scanner result intent carries the decoded text. onActivityResult reads
     * it.
     */
    private final String DECODED_CONTENT_KEY = "codedContent";
    private final String DECODED_BITMAP_KEY = "codedBitmap";

    private InvitecodeView invitecodeView;
    /**
     * Read from the launching intent. It goes with the SMS request, is forwarded to the inviter
     * screen, and is the bind token, with the stored TOKEN used when it is empty.
     */
    private String WxIntoToken;
    //是否有跳过按钮
    private boolean isAllowJump;

    /**
     * Chooses between myBindMobile and myMobileLogin in checkUserInfoToast, and is passed on to
     * MyInviterDetailActivity.
     */
    private boolean isBind;


    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_login_phone);
        // Views must be bound before the next line adds to invitecodeview_layout, because every
        // @BindView field is null until bind runs.
        unbinder = ButterKnife.bind(this);

        // The InvitecodeView is kept in a field so that scan results can turn a short link into
        // the invitation code through it.
        invitecodeView = new InvitecodeView(this);
        invitecodeview_layout.addView(invitecodeView);

        // initView creates the handler, so it must run before any click can start the countdown.
        // dealData runs after it and sets up views that already exist.
        initView();
        dealData();
    }

    private void dealData() {
        //开始加载数据
        WxIntoToken = getIntent().getStringExtra("WxIntoToken");
        // Defaults to false, so the skip action stays hidden unless the caller asks for it.
        isAllowJump = getIntent().getBooleanExtra("isAllowJump",false);

        isBind = getIntent().getBooleanExtra("isBind",false);
        if (isAllowJump){
            rightText.setText("跳过");
            rightText.setTextColor(ContextCompat.getColor(this, R.color.color_ff666666));
            rightTextLayout.setVisibility(View.VISIBLE);
            // Skip opens the tab item returned by BottonTabUtils.isOneTab through ActivityManager,
            // or just closes this screen when it returns null.
            rightText.setOnClickListener(view -> {
                LinkedTreeMap item = BottonTabUtils.isOneTab();
                if(item!=null){
                    ActivityManager.getInstance().startActivity(mContext, item);
                }else{

                    finish();
                }
            });
        }

        // Called for its side effect; the return value is not used.
        JVerificationInterface.checkVerifyEnable(this);

        boolean isOk = getIntent().getBooleanExtra("check",false);
        // isAgree defaults to "0". A stored "1" unchecks the box, then a true "check" extra checks
        // it again, so the extra wins. For example, isAgree "1" with check true leaves the box
        // checked.
        String isAgree = String.valueOf(SharedPreferencesUtils.get(MyLoginMobileActivity.this, "isAgree", "0"));
        if("1".equals(isAgree)){
            cbLoginCheck.setChecked(false);
        }
        if(isOk) {
            cbLoginCheck.setChecked(true);
        }

    }

    /**
     *  我的 - 登陆 - 初始化
     */
    private void initView(){
        setTitleName("");
        // The logo gets a 10dp corner radius converted to pixels by ScreenTools and keeps the
        // transformed image in the disk cache. The next two lines add a center-crop rounded
        // transform with the same radius.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(ScreenTools.instance(mContext).dip2px(10)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(false); //缓存起来 true不缓存 false 缓存
        CenterCropRoundCornerTransform roundCorner = new CenterCropRoundCornerTransform(ScreenTools.instance(mContext).dip2px(10));
        options = options.transform(roundCorner);
        Glide.with(mContext).load(R.mipmap.logo).apply(options).into(iv_logo);
        // Message 0 is a countdown tick: arg1 holds the remaining seconds, shown in grey, e.g.
        // arg1 45 shows "45S". Message 1 restores the red "获取验证码" label. Exceptions are swallowed
        // so a late message cannot crash the screen.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                try{
                    switch (msg.what){
                        case 0://获取
                            tvVerificationCode.setTextColor(Color.parseColor("#FF999999"));
                            tvVerificationCode.setText(msg.arg1+"S");
                            break;
                        case 1://完成
                            tvVerificationCode.setTextColor(Color.parseColor("#D92121"));
                            tvVerificationCode.setText("获取验证码");
                            break;
                    }
                }catch (Exception e){}
                return false;
            }
        });
        // The invitation row starts hidden and appears only when the SMS response sets
        // isShowInvite to "1".
        llInvite.setVisibility(View.GONE);
    }

    /**
     * 获取短信验证码
     */
    private void getSmsCodeV2(){
        // The number is read again when the request runs, not taken from the click that started
        // the countdown.
        String mobile = etAccount.getText().toString();
        LoginService.getInstance(mContext).getSmsCodeV2(mobile,WxIntoToken,new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap response) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Only the strings "1" and "0" change visibility. A missing key turns
                            // into "null" through String.valueOf and leaves the row as it was.
                            HashMap data = (HashMap) response.get("data");
                            if(data!=null){
                                String isShowInvite = String.valueOf(data.get("isShowInvite"));
                                if("1".equals(isShowInvite)){//显示
                                    llInvite.setVisibility(View.VISIBLE);
                                }else if ("0".equals(isShowInvite)){//不显示
                                    llInvite.setVisibility(View.GONE);
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }

            // Failures are ignored. No message is shown and the countdown goes on.
            @Override
            public void fail(HashMap response) {

            }
        },this));

    }


    /**
     * Receives only the ids listed in the annotation. The class's own onClick override stays
     * empty.
     */
    @OnClick({R.id.iv_scan,R.id.tv_verification_code,R.id.rl_go_next,R.id.ll_select_region,R.id.tv_login_check,R.id.tv_ysxy,R.id.tv_yhxy})
    public void onViewClicked(View view){
        switch (view.getId()) {
            case R.id.tv_yhxy:
                // 用户服务
                Intent intentYH = new Intent(MyLoginMobileActivity.this, AboutAgreementActivity.class);
                // AboutAgreementActivity gets type "2" for the user service agreement here and "1"
                // for the privacy policy below.
                intentYH.putExtra("type", "2");
                startActivity(intentYH);
                break;
            case R.id.tv_ysxy:
                // 隐私
                Intent intentYS = new Intent(MyLoginMobileActivity.this, AboutAgreementActivity.class);
                intentYS.putExtra("type", "1");
                startActivity(intentYS);
                break;
            case R.id.tv_login_check:
                // Tapping the text next to the checkbox toggles it, the same as tapping the box.
                cbLoginCheck.setChecked(!cbLoginCheck.isChecked());
                break;
            case R.id.ll_select_region: //选择区号
                // The region picker returns the code in the "before" extra, which onActivityResult
                // shows with a "+" prefix.
                startActivityForResult(new Intent(mContext, MySelectRegionActivity.class), REQUEST_CODE_REGION);
                break;

            // Without camera permission, the scanner opens later from onRequestPermissionsResult
            // once permission is granted. With permission, it opens at once.
            case R.id.iv_scan: //扫一扫
                // 判断相机权限
                if(ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
                    /**
                     * 申请相机权限
                     * 缺少该权限的申请提示
                     */
                    ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CAMERA},REQUEST_CODE_SCAN);
                }
                else{
                    goScan();
                }
                break;
            case R.id.tv_verification_code: //发送验证码
                String mobile = etAccount.getText().toString();
                // The number is checked before the timer starts, so an invalid number neither
                // starts the countdown nor sends a request.
                if(!PhoneUtil.isMobileNO(mobile)){
                    Toast toast = Toast.makeText(mContext, "请输入正确的手机号", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                // The countdown gets the handler for its tick messages. The SMS request is made
                // from the listener's execute callback, not directly from the click.
                countdowntime.start(handler, new CountDownTime.OnExecuteChangeListerner() {
                    @Override
                    public void execute() {
                        getSmsCodeV2();
                    }
                });
                break;
            case R.id.rl_go_next: //登录
                String codeSecond=etInvitationCode.getText().toString().trim();

                // The agreement checkbox must be ticked before either the inviter lookup or the
                // login path can run.
                if (!cbLoginCheck.isChecked()){
                    Toast toast = Toast.makeText(this, "请先查看和同意《用户服务协议》和《隐私政策》", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                //判断是反查还是登录,
                if (!TextUtils.isEmpty(codeSecond)){
                    // A non-empty invitation code goes to the inviter lookup. The country code
                    // label has its "+" removed, e.g. "+86" becomes "86".
                    lookInviter(etAccount.getText().toString().trim(), etVerificationCode.getText().toString().trim(), etInvitationCode.getText().toString().trim(), tvAccountBefore.getText().toString().trim().replace("+", ""));
                }else {
                    checkUserInfoToast();
                }
                break;
        }
    }

    /**
     * Checks the number and the SMS code, then passes every field plus isBind and WxIntoToken to
     * MyInviterDetailActivity. No network call happens here.
     */
    private void lookInviter(String mobile, String verificationCode, String invitationCode, String before) {
        if(!PhoneUtil.isMobileNO(mobile)){
            Toast.makeText(mContext, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        }else if(TextUtils.isEmpty(verificationCode)){
            Toast.makeText(mContext, "验证码错误", Toast.LENGTH_SHORT).show();
        }else if(TextUtils.isEmpty(invitationCode)){
            Toast.makeText(mContext, "验证码为空", Toast.LENGTH_SHORT).show();
        }else {
            Intent intent = new Intent(mContext, MyInviterDetailActivity.class);
            intent.putExtra("mobile", mobile);
            intent.putExtra("sms_code", verificationCode);
            intent.putExtra("invite_code", invitationCode);
            intent.putExtra("countryCode", before);
            intent.putExtra("isBind", isBind);
            intent.putExtra("WxIntoToken", WxIntoToken);
            startActivity(intent);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both result branches below sit in one try, so a bad extra is only printed and does not
        // crash.
        super.onActivityResult(requestCode, resultCode, data);
        try{
            if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
                if (data == null)
                    return;
                // The old invitation code is cleared first, so a stale value is not left behind if
                // the new lookup fails or returns nothing.
                etInvitationCode.setText("");
                final String decodedContent = data.getStringExtra(DECODED_CONTENT_KEY);
                if (!TextUtils.isEmpty(decodedContent)){
                    //短地址还原
                    invitecodeView.getLongUrlFormShort(decodedContent, new InvitecodeView.OnUrlChangedLister() {
                        @Override
                        public void onChanged(String longUrl) {
                            if(TextUtils.isEmpty(longUrl)  || "null".equals(longUrl)){
                                Toast.makeText(mContext, "获取邀请码失败", Toast.LENGTH_SHORT).show();
                            }else {
                                etInvitationCode.setText(longUrl);
                            }
                        }
                    });

                }
            }
            else if(requestCode == REQUEST_CODE_REGION && resultCode == RESULT_OK){
                if(data != null){
                    String beforePhone = data.getStringExtra("before");
                    if(!TextUtils.isEmpty(beforePhone)){
                        // An empty or missing "before" extra keeps the current country code label.
                        tvAccountBefore.setText("+"+beforePhone);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Sends the scanned content to LoginService.getMobileScanYqm. Only result code "0" leads to a
     * step posted on the handler; a fail callback does nothing.
     */
    private void requestMobileScan(String qrcode){
        LoginService.getInstance(this).getMobileScanYqm(qrcode,new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap response) {
                final String code = String.valueOf(response.get("code"));
                if("0".equals(code)){//成功
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try{
                                HashMap data = (HashMap) response.get("data");
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }

            @Override
            public void fail(HashMap response) {

            }
        },this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty grantResults array, as when the request is cancelled, counts as a denial and
        // shows the toast. Other request codes are ignored.
        if (requestCode == REQUEST_CODE_SCAN) {

            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                goScan();
            }
            else{
                Toast.makeText(this, "你拒绝了权限申请，无法打开相机扫码哟！", Toast.LENGTH_SHORT).show();
            }
            return;
        }
    }

    /**
     * The scanner's result comes back under REQUEST_CODE_SCAN and is handled in onActivityResult.
     */
    private void goScan() {
        Intent intent = new Intent(mContext, CaptureActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    /**
     * Reached only when the invitation field is empty. It checks the number and the SMS code, then
     * calls the bind or the login service depending on isBind.
     */
    private void checkUserInfoToast() {
        String mobile = etAccount.getText().toString().trim();
        String sms_code = etVerificationCode.getText().toString().trim();
        String invite_code = etInvitationCode.getText().toString().trim();
        String countryCode = tvAccountBefore.getText().toString().trim().replace("+", "");
        if(!PhoneUtil.isMobileNO(mobile)){
            Toast.makeText(mContext, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        }else if(sms_code ==null || "".equals(sms_code)){
            Toast.makeText(mContext, "验证码错误", Toast.LENGTH_SHORT).show();
        }else {

            if(isBind){

                String wxToken= WxIntoToken;
                // TextUtils.isEmpty is true for null and "", so a launch without a token falls
                // back to the stored TOKEN, which defaults to "".
                if(TextUtils.isEmpty(WxIntoToken)){
                    wxToken = String.valueOf(SharedPreferencesUtils.get(mContext, "TOKEN", ""));
                }
                LoginService.getInstance(this).myBindMobile(wxToken,mobile,sms_code,invite_code,countryCode, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap response) {
                        // Only result code "0" is handled. Other codes and the fail callback give
                        // the user no feedback.
                        final String code = String.valueOf(response.get("code"));
                        if("0".equals(code)){//成功
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    try{
                                        HashMap data = (HashMap) response.get("data");

                                        // The whole data map is stored as JSON under USERINFO,
                                        // followed by token, uid, mobile and referrer. Any missing
                                        // key is stored as the string "null" because of
                                        // String.valueOf.
                                        SharedPreferencesUtils.put(mContext, "USERINFO",( new Gson().toJson(data)));
                                        String TOKEN = String.valueOf(data.get("token"));
                                        SharedPreferencesUtils.put(mContext, "TOKEN", TOKEN);
                                        String USERID = String.valueOf(data.get("uid"));
                                        SharedPreferencesUtils.put(mContext, "USERID", USERID);

                                        String MOBILE = String.valueOf(data.get("mobile"));
                                        SharedPreferencesUtils.put(mContext, "MOBILE", MOBILE);

                                        String REFERRER = String.valueOf(data.get("referrer"));
                                        SharedPreferencesUtils.put(mContext, "REFERRER", REFERRER);

                                        try{
                                            // Applied only when present and not "null", e.g. "12"
                                            // sets BIZID to 12 before setAttributeValue. A
                                            // non-numeric value makes Integer.valueOf throw, and
                                            // the inner catch lets the rest go on.
                                            String BizId = String.valueOf(data.get("biz_id"));
                                            if(!TextUtils.isEmpty(BizId) && !"null".equals(BizId)){
                                                Url.getInstance().BIZID = Integer.valueOf(BizId);
                                                Url.getInstance().setAttributeValue();
                                            }
                                        }catch (Exception e){}

                                        try{
                                            // The unchecked cast and the push calls sit in their
                                            // own try, so a push failure cannot stop the
                                            // navigation below.
                                            ArrayList<String> push_tags = (ArrayList<String>) data.get("push_tags");
                                            JpushLoginUtils.getInstance(mContext).setJpushTags(push_tags);
                                            JpushLoginUtils.getInstance(mContext).setAlias(String.valueOf(data.get("uid")));
                                        }catch (Exception e){}

                                        // Same exit as the skip action: open the tab item if one
                                        // exists, otherwise finish.
                                        LinkedTreeMap item = BottonTabUtils.isOneTab();
                                        if(item!=null){
                                            ActivityManager.getInstance().startActivity(mContext, item);
                                        }else{
                                            finish();
                                        }

                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void fail(HashMap response) {

                    }
                },this));

            }else{
                // The login path stores the same fields in the same way as the bind path above.
                LoginService.getInstance(this).myMobileLogin(mobile,sms_code,invite_code,countryCode,new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap response) {
                        final String code = String.valueOf(response.get("code"));
                        if("0".equals(code)){//成功
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    try{
                                        HashMap data = (HashMap) response.get("data");
                                        // 用户信息
                                        SharedPreferencesUtils.put(mContext, "USERINFO",( new Gson().toJson(data)));
                                        String TOKEN = String.valueOf(data.get("token"));
                                        SharedPreferencesUtils.put(mContext, "TOKEN", TOKEN);
                                        String USERID = String.valueOf(data.get("uid"));
                                        SharedPreferencesUtils.put(mContext, "USERID", USERID);
                                        String MOBILE = String.valueOf(data.get("mobile"));
                                        SharedPreferencesUtils.put(mContext, "MOBILE", MOBILE);
                                        String REFERRER = String.valueOf(data.get("referrer"));
                                        SharedPreferencesUtils.put(mContext, "REFERRER", REFERRER);
                                        try{
                                            String BizId = String.valueOf(data.get("biz_id"));
                                            if(!TextUtils.isEmpty(BizId) && !"null".equals(BizId)){
                                                Url.getInstance().BIZID = Integer.valueOf(BizId);
                                                Url.getInstance().setAttributeValue();
                                            }
                                        }catch (Exception e){}
                                        try{
                                            ArrayList<String> push_tags = (ArrayList<String>) data.get("push_tags");
                                            JpushLoginUtils.getInstance(mContext).setJpushTags(push_tags);
                                            JpushLoginUtils.getInstance(mContext).setAlias(String.valueOf(data.get("uid")));
                                        }catch (Exception e){}
                                        LinkedTreeMap item = BottonTabUtils.isOneTab();
                                        if(item!=null){
                                            // 只上传结果码，不上传含登录令牌的完整响应
                                            pushLog("手机号登录结果：" + code + " \nlink = " + item.toString());
                                            ActivityManager.getInstance().startActivity(mContext, item);
                                        }else{
                                            finish();
                                        }
                                        //完善邀请信息（推广者）
                                        MySelfService.getInstance(mContext).postInvitationData(new OnLoadListener<HashMap>() {
                                            @Override
                                            public void success(HashMap response) {
                                            }
                                            @Override
                                            public void fail(HashMap response) {
                                            }
                                        });

                                        // Runs after either navigation branch, so this screen
                                        // closes even when a tab target was started.
                                        finish();
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void fail(HashMap response) {

                    }
                },this));

            }


        }
    }





    /**
     * Created with the activity, so it exists before any click. onDestroy stops it before calling
     * super.
     */
    private CountDownTime countdowntime = new CountDownTime();
    @Override
    protected void onDestroy() {
        if(countdowntime!=null){
            countdowntime.stop();
        }
        super.onDestroy();
    }

    /**
     * Sends a form with the message, the current BIZID, device model, system version, app name
     * plus model, and the time in epoch milliseconds to LOGURL without blocking. The outcome is
     * only logged under tag "CCC" and is never retried.
     */
    private void pushLog(String log){
        HashMap paramsMap = new HashMap<>();
        paramsMap.put("log", log);
        paramsMap.put("biz_id",String.valueOf(Url.getInstance().BIZID));
        paramsMap.put("model", AppUtils.getMobileModel());
        paramsMap.put("version", AppUtils.getSystemVersion());
        paramsMap.put("remark", AppUtils.getAppName(MyLoginMobileActivity.this) +AppUtils.getMobileModel());
        paramsMap.put("time", String.valueOf(new Date().getTime()));
        HttpUitl.post(Url.getInstance().LOGURL,paramsMap, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("CCC","日志上传失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.i("CCC","日志上传成功");
            }
        });
    }

    /**
     * Left empty because clicks on this screen go to onViewClicked through the ButterKnife
     * bindings.
     */
    @Override
    public void onClick(View v) {

    }
}
