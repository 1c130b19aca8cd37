/*
 * Manages the user header on the profile screen: avatar, name, level, invite code, and a prompt
 * that appears when no WeChat number is stored. initData fetches user info, saves it and several
 * derived values under preference keys, then calls initView. initView reads only those preferences
 * back and then posts an EventBus message. onWindowVisibilityChanged, settingClick and
 * onViewClicked parse the stored "USERINFO" JSON and treat a null result as logged out. All UI
 * work that follows a network callback goes through the handler.
 */
package com.by.yuquan.app.component;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.CenterCropRoundCornerTransform;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.login.MyLoginSelectActivity;
import com.by.yuquan.app.myselft.setting.MySettingMainActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyselfTitleBarV3 extends LinearLayout
{
    //顶部用户所需 布局控件
    @BindView(R.id.ll_level)
    LinearLayout llLevel;

    @BindView(R.id.ll_usrifo)
    LinearLayout llUsrifo;
    @BindView(R.id.iv_leve_img)
    ImageView ivLeveImg;
    @BindView(R.id.login_layout)
    LinearLayout loginLayout;


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.user_logo)
    RoundImageView userLogo;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_user_yqm)
    TextView tvUserYqm;
    @BindView(R.id.bingdingweixin_tishi_layout)
    LinearLayout bingdingweixin_tishi_layout;
    @BindView(R.id.yqm_layout)
    RelativeLayout yqmLayout;
    @BindView(R.id.yaoqingma_layout)
    LinearLayout yaoqingmaLayout;
    /**
     * Created in the constructor on the thread that builds the view; initData posts its result
     * handling here.
     */
    private Handler handler;
    private Context mContext;

    public MyselfTitleBarV3(Context context) {
        super(context);
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.myself_title_v3, this);
        // The fixed tag lets other code find this view with findViewWithTag.
        setTag("myselftitlebarv3");
        ButterKnife.bind(this, view);
        handler = new Handler();
        bingdingweixin_tishi_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the WeChat prompt open settings only when its alpha is above 0.8, so a
                // value of 0.5 does nothing and a value of 1.0 opens MySettingMainActivity.
                float alpha = bingdingweixin_tishi_layout.getAlpha();
                if(alpha>0.8){
                    Intent intent = new Intent(context, MySettingMainActivity.class);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        if (visibility == VISIBLE) {
            // Works from stored preferences only, without a network call, so the header reflects
            // whatever the last initData or other writer saved.
            Object userInfo = SharedPreferencesUtils.get(mContext, "USERINFO", "");
            HashMap data = null;
            try {
                data = new Gson().fromJson(String.valueOf(userInfo), HashMap.class);
                // If parsing fails or yields null, this call throws, the empty catch swallows the
                // error, and data stays null for the logged-out branch below.
                String wx_number = String.valueOf(data.get("wx_number"));
                // A missing key becomes the text "null" through String.valueOf, so it counts as no
                // WeChat number and the prompt is shown.
                if (!TextUtils.isEmpty(wx_number) && !"null".equals(wx_number))
                    bingdingweixin_tishi_layout.setVisibility(GONE);
                else
                    bingdingweixin_tishi_layout.setVisibility(VISIBLE);

            } catch (Exception e) {
            }
            // In the logged-out state the avatar, name, invite code row, level row and WeChat
            // prompt are all reset.
            if (data == null) {
                userLogo.setImageDrawable(getResources().getDrawable(R.mipmap.userlogo_default));
                yqmLayout.setVisibility(GONE);
                llLevel.setVisibility(INVISIBLE);
                tvName.setText("点击登录");
                bingdingweixin_tishi_layout.setVisibility(GONE);
            }
        }
    }

    /**
     * Must run after the view is bound. Fields change only when the reply has code "0" and a
     * non-empty "data" map; any other reply, and fail, leave the header unchanged.
     */
    public void initData() {
        Log.i("USERS", "=========initData===");
        LoginService.getInstance(getContext()).getUserInfo(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                // Posted so that the preference writes and view updates happen on the handler's
                // thread and in order.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        String code = String.valueOf(msg.get("code"));
                        if ("0".equals(code)) {
                            Log.i("USERS", "==========success=======");
                            HashMap map = (HashMap) msg.get("data");
                            // An empty map is treated like a missing one, so it never overwrites
                            // the stored "USERINFO".
                            if (map != null && map.size() > 0) {
                                SharedPreferencesUtils.put(mContext, "USERINFO", new Gson().toJson(map));
                                // String.valueOf turns a missing key into the text "null", which
                                // is why most of the checks below compare against "null" as well
                                // as checking for emptiness.
                                String pay_password = String.valueOf(map.get("pay_password"));
                                String invite_code = String.valueOf(map.get("invite_code"));
                                String isTopLevel = String.valueOf(map.get("isTopLevel"));
                                String lv = String.valueOf(map.get("lv"));
                                String lv_logo = String.valueOf(map.get("lv_logo"));


                                // An empty or missing value falls back to "0" for PAY_PASSWORD and
                                // to "" for the other keys.
                                String payPassword = "0";
                                if (!TextUtils.isEmpty(pay_password) && !"null".equals(pay_password)) {
                                    payPassword = pay_password;
                                }
                                SharedPreferencesUtils.put(mContext, "PAY_PASSWORD", payPassword);

                                String invitecode = "";
                                if (!TextUtils.isEmpty(invite_code) && !"null".equals(invite_code)) {
                                    invitecode = invite_code;
                                }
                                SharedPreferencesUtils.put(mContext, "INVITE_CODE", invitecode);

                                String lev = "";
                                if (!TextUtils.isEmpty(lv) && !"null".equals(lv)) {
                                    lev = lv;
                                }
                                SharedPreferencesUtils.put(mContext, "LV", lev);

                                String levlogo = "";
                                if (!TextUtils.isEmpty(lv_logo)) {
                                    levlogo = lv_logo;
                                }
                                SharedPreferencesUtils.put(mContext, "LV_LOGO", levlogo);

                                // Must come after the preference writes above, because initView
                                // reads "INVITE_CODE", "LV" and "LV_LOGO" back from preferences
                                // rather than from this map.
                                initView();
                            }

                        }
                    }
                });

            }

            @Override
            public void fail(HashMap msg) {
                Log.i("USERS", "==========fail=======");
            }
        });
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    /**
     * Returns true as soon as any entry's "total" parses to more than 0; a null or empty list
     * returns false.
     */
    private boolean getIsHaveNewMessage(List<HashMap> datas) {
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                HashMap map = datas.get(i);
                String total = String.valueOf(map.get("total"));
                // Integer.parseInt throws NumberFormatException for a non-numeric total, including
                // the "null" text for a missing key.
                int count = Integer.parseInt(total);
                if (count > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds the header from preferences alone. Stored user info that does not parse, or parses to
     * null, hides the invite code and level rows and the WeChat prompt, then returns early.
     */
    private void initView() {
        Object userInfo = SharedPreferencesUtils.get(mContext, "USERINFO", "");

        Object yqm = SharedPreferencesUtils.get(mContext, "INVITE_CODE", "");
        Object lv = SharedPreferencesUtils.get(mContext, "LV", "");

        Object lvlogo = SharedPreferencesUtils.get(mContext, "LV_LOGO", "");

        HashMap data = null;
        try {
            data = new Gson().fromJson(String.valueOf(userInfo), HashMap.class);
        } catch (Exception e) {
        }
        if (data == null) {
            yqmLayout.setVisibility(GONE);
            llLevel.setVisibility(INVISIBLE);
            bingdingweixin_tishi_layout.setVisibility(GONE);
            return;
        }else{
            String wx_number = String.valueOf(data.get("wx_number"));
            if(!TextUtils.isEmpty(wx_number)&&!"null".equals(wx_number))
                bingdingweixin_tishi_layout.setVisibility(GONE);
            else
                bingdingweixin_tishi_layout.setVisibility(VISIBLE);
        }

        // This only ever shows the two rows; when the flag is false they keep their earlier
        // visibility, which the logged-out paths set to GONE and INVISIBLE.
        if (AppApplication.isLevelYqmShow) {
            yqmLayout.setVisibility(VISIBLE);
            llLevel.setVisibility(VISIBLE);
        }
        String avatar = String.valueOf(data.get("avatar"));

        // The 30 dp corner radius is converted to pixels for the current screen density before
        // being passed to both transforms.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(
                ScreenTools.instance(getContext()).dip2px(30)))
                .transform(new CenterCropRoundCornerTransform(ScreenTools.instance(getContext()).dip2px(30)));
        // An empty avatar skips the load and leaves the current image. A missing key gives the
        // text "null", which is not empty, so a load is still attempted and falls back to the
        // default drawable on error.
        if (!TextUtils.isEmpty(avatar)) {
            GlideUrl glideUrl = new GlideUrl(avatar, new LazyHeaders.Builder()
                    .build());
            userLogo.setTag(glideUrl);
            Glide.with(getContext())
                    .load(glideUrl)
                    .apply(options)
                    .override(200, 200)
                    .error(R.mipmap.userlogo_default)
                    .fallback(R.mipmap.userlogo_default)
                    .into(userLogo);
        }

        // An empty or missing nickname falls back to mobile, and an empty or missing mobile falls
        // back to a fixed placeholder.
        String nickname = String.valueOf(data.get("nickname"));
        if (TextUtils.isEmpty(nickname) || "null".equals(nickname)) {
            nickname = String.valueOf(data.get("mobile"));
            if (TextUtils.isEmpty(nickname) || "null".equals(nickname)) {
                nickname = "暂无昵称";
            }
        }
        tvName.setText(nickname);
        tvUserYqm.setText(String.valueOf(yqm));
        tvLevel.setText(String.valueOf(lv));

        // The level icon loads from the stored "LV_LOGO" text, and level_default is used when it
        // is null or fails to load.
        Glide.with(getContext()).load(String.valueOf(lvlogo)).error(R.mipmap.level_default).fallback(R.mipmap.level_default).into(ivLeveImg);

        // Posted only at the end of a successful initView, after the header has been filled.
        Message message = new Message();
        message.what = 0x48;//72
        EventBus.getDefault().post(message);

    }

    public void updateView(LinkedTreeMap userInfo) {

    }


    /**
     * Opens the login screen when the stored user info does not parse to a map, and the settings
     * screen otherwise.
     */
    public void settingClick() {
        Object userInfo = SharedPreferencesUtils.get(mContext, "USERINFO", "");
        HashMap data = null;
        try {
            data = new Gson().fromJson(String.valueOf(userInfo), HashMap.class);
        } catch (Exception e) {
        }
        if (data == null) {
            Intent intent = new Intent(mContext, MyLoginSelectActivity.class);
            mContext.startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, MySettingMainActivity.class);
            mContext.startActivity(intent);
        }
    }

    public void onFuzhiClick() {
        // Casts mContext to Activity, so this view must be created with an Activity context or
        // this call throws ClassCastException.
        ClipboardManager cmb = (ClipboardManager) ((Activity) mContext).getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the text currently shown, which initView set from the stored "INVITE_CODE".
        cmb.setPrimaryClip(ClipData.newPlainText("text", tvUserYqm.getText().toString()));
        ToastUtils.showCenter(getContext(), "复制成功");
    }

    /**
     * ButterKnife binds these two ids. Only the logged-out case of ll_usrifo does anything beyond
     * the copy action.
     */
    @OnClick({R.id.fuzhi, R.id.ll_usrifo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fuzhi:
                onFuzhiClick();
                break;
            case R.id.ll_usrifo:

                Object userInfo = SharedPreferencesUtils.get(mContext, "USERINFO", "");
                try {
                    HashMap data = null;
                    // A null parse result opens login. A logged-in tap does nothing here, and a
                    // parse error is swallowed by the empty catch.
                    data = new Gson().fromJson(String.valueOf(userInfo), HashMap.class);
                    //没登录
                    if (data == null) {
                        Intent intent = new Intent(mContext, MyLoginSelectActivity.class);
                        mContext.startActivity(intent);
                    }
                } catch (Exception e) {
                }

                break;
        }
    }
}
