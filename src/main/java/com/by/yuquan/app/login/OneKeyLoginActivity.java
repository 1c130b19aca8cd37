/*
 * Shows the one-key login screen with a rounded logo, a consent checkbox, a phone login row and
 * two agreement links. onCreate sets the layout and binds views through ButterKnife, keeping the
 * Unbinder in the inherited unbinder field. It then decorates the logo and sets the checkbox's
 * starting state from the launching intent and stored preferences. Clicks on the four bound views
 * all arrive in onViewClicked, and phone login proceeds to JpushLoginUtils only while the checkbox
 * is ticked.
 */
package com.by.yuquan.app.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.CenterCropRoundCornerTransform;
import com.by.yuquan.app.jpush.JpushLoginUtils;
import com.by.yuquan.app.myselft.AboutAgreementActivity;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.SharedPreferencesUtils;

public class OneKeyLoginActivity extends BaseActivity {


    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.cb_login_check)
    CheckBox cbLoginCheck;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_key_login);
        unbinder=ButterKnife.bind(this);
        initView();
        dealData();
    }

    /**
     * A stored isAgree of "1" unchecks the box, then a true "check" extra ticks it, so the extra
     * wins when both apply; with neither, the layout's default stays. The stored value is turned
     * into text with String.valueOf before comparing.
     */
    private void dealData() {
        Intent intent=getIntent();
        boolean check=intent.getBooleanExtra("check",false);
        String isAgree=String.valueOf( SharedPreferencesUtils.get(this, "isAgree","0"));
        if("1".equals(isAgree)){
            cbLoginCheck.setChecked(false);
        }
        if(check){
            cbLoginCheck.setChecked(true);
        }

    }


    /**
     * Loads the bundled logo into iv_logo through Glide, with options that round its corners by 10
     * dp converted to pixels and cache the transformed resource on disk.
     */
    private void initView() {
        setTitleName("");
        int dp_radio = ScreenTools.instance(mContext).dip2px(10);
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(dp_radio))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(false);
        CenterCropRoundCornerTransform roundCornerTransform = new CenterCropRoundCornerTransform(ScreenTools.instance(mContext).dip2px(10));
        options = options.transform(roundCornerTransform);
        Glide.with(mContext).load(R.mipmap.logo).apply(options).into(iv_logo);
    }



    @Override
    public void onClick(View v) {

    }


    @OnClick({R.id.rl_phone_login, R.id.tv_yhxy, R.id.tv_ysxy, R.id.tv_login_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_phone_login:
                // Without consent, a short toast centered on screen asks the user to accept the
                // agreements first, and the method returns before any login starts.
                if (!cbLoginCheck.isChecked()) {
                    Toast toast = Toast.makeText(this, "请先查看和同意《用户服务协议》和《隐私政策》", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                JpushLoginUtils.getInstance(OneKeyLoginActivity.this).login_jpush();




                break;
            case R.id.tv_yhxy:
                // Both agreement links open AboutAgreementActivity and differ only in the "type"
                // extra: "2" for tv_yhxy and "1" for tv_ysxy.
                Intent intent = new Intent(this, AboutAgreementActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.tv_ysxy:
                Intent intent1 = new Intent(this, AboutAgreementActivity.class);
                intent1.putExtra("type", "1");
                startActivity(intent1);
                break;
            case R.id.tv_login_check:
                // Tapping the label flips the checkbox, so the text acts as part of the box.
                cbLoginCheck.setChecked(!cbLoginCheck.isChecked());
                break;
        }
    }


}
