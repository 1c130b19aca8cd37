/*
 * Binds a list of posts into cards; each post is a map holding author info, a creation time, a
 * share count, an HTML title and an "items" list of goods whose images fill a nine-grid. The
 * adapter keeps no per-card state, and each bind reads the map at that position directly from the
 * list passed to the constructor. Each card's share area has a click handler that first passes a
 * one-second debounce, using a timestamp shared by all cards. It then routes on login state:
 * without a stored token it opens login selection, and without a bound mobile it starts phone
 * binding. Otherwise it renders a share image per item through GoodService and hands the file list
 * to the share screen inside a ShareMessage.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.CenterCropRoundCornerTransform;
import com.by.yuquan.app.base.ShareActivity_1;
import com.by.yuquan.app.base.ShareMessage;
import com.by.yuquan.app.base.ninegrid.MyNineGridLayout;
import com.by.yuquan.app.jpush.JpushLoginUtils;
import com.by.yuquan.app.login.MyLoginMobileActivity;
import com.by.yuquan.app.login.MyLoginSelectActivity;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.base.DateUtils;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.UserInfoUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public class GoodGoodsFragmentAdapter extends RecyclerView.Adapter<GoodGoodsFragmentAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    /**
     * Last accepted share click time in milliseconds; because it lives on the adapter, a tap on
     * one card also blocks taps on every other card for a second.
     */
    private long mLastClickTime = 0;
    private Context context;
    /**
     * The constructor replaces this initial list with the caller's list, so rows reflect later
     * changes to that list once the adapter is notified.
     */
    private ArrayList list=new ArrayList();
    private String TAG="GOODG";

    public GoodGoodsFragmentAdapter(Context context, ArrayList list) {
        this.list=list;
        this.context=context;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.goodgood_fragment_layout_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder itemCardHodler, final int i) {
        // Shows every image rather than a truncated grid, and is set before the URL and data lists
        // are handed over.
        itemCardHodler.dailygoods_layout_nine_grid.setIsShowAll(true);//显示全部
        HashMap<String,Object> hashMap=(HashMap<String,Object>)list.get(i);
        // Each post must carry an "items" list; its maps feed both the grid here and the share
        // images built in the click handler.
        final ArrayList<HashMap<String,Object>> goods_items=(ArrayList<HashMap<String,Object>>)hashMap.get("items");
        ArrayList<String> urlList=new ArrayList<>();//存放图片的url
        ArrayList goodImageList=new ArrayList();
        for (int h= 0;h< goods_items.size();h++){
            HashMap<String,Object> img_object= goods_items.get(h);
            // String.valueOf turns a missing img_url into the text "null" rather than skipping the
            // entry, so the URL list always matches the item count.
            urlList.add(String.valueOf(img_object.get("img_url")));
            goodImageList.add(img_object);
        }
        itemCardHodler.dailygoods_layout_nine_grid.setUrlList(urlList);
        itemCardHodler.dailygoods_layout_nine_grid.setData(goodImageList);
        String logo=String.valueOf(hashMap.get("head_img"));
        // The corner radius is 16dp, converted to pixels for the current screen;
        // DiskCacheStrategy.RESOURCE caches the transformed bitmap on disk.
        RequestOptions requestOptions =
                RequestOptions.bitmapTransform(new RoundedCorners(ScreenTools.instance(context).dip2px(16)))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .skipMemoryCache(false)
                        .transform(new CenterCropRoundCornerTransform(ScreenTools.instance(context).dip2px(16)));
        GlideUrl cookieUrl = null;
        // With an empty logo the model stays null, and Glide then shows the fallback user logo
        // instead of making a request.
        if(!TextUtils.isEmpty(logo)){
            cookieUrl=new GlideUrl(logo, new LazyHeaders.Builder()
                    .build());
        }
        Glide.with(context)
                .load(cookieUrl)
                .apply(requestOptions)
                .error(R.mipmap.userlogo)
                .fallback(R.mipmap.userlogo)
                .into(itemCardHodler.user_logo);
        itemCardHodler.dailygoods_name.setText(String.valueOf(hashMap.get("nickname")));
        // The created_at value's string form must parse as a long, because Long.valueOf throws on
        // anything else.
        Long created=Long.valueOf(String.valueOf(hashMap.get("created_at")));
        itemCardHodler.time.setText(DateUtils.longToString(created,"yyyy-MM-dd HH:mm:ss"));
        itemCardHodler.shareTimes.setText(String.valueOf(hashMap.get("share_num")));
        // The title is rendered as HTML here, while the share message further down passes the same
        // title as raw text.
        itemCardHodler.title.setText(Html.fromHtml(String.valueOf(hashMap.get("title"))));
        itemCardHodler.share_layout.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onClick(View v) {
                long t=System.currentTimeMillis();
                // Example: with the last accepted click at 4500 ms, a tap at 5000 is 500 ms later
                // and is ignored, while a tap at 5600 is 1100 ms later, so it is accepted and
                // stored. The first tap always passes because the field starts at 0.
                if (t - mLastClickTime > 1000) {
                    mLastClickTime=t;
                }else {
                    return;
                }
                try {
                    Intent intent=new Intent();
                    // The token defaults to an empty string, so a missing preference counts as
                    // logged out.
                    String token=String.valueOf(SharedPreferencesUtils.get(context,"TOKEN",""));
                    if(TextUtils.isEmpty(token)){
                        intent.setClass(context, MyLoginSelectActivity.class);
                    }else {
                        //先判断是否已绑定手机号
                        boolean isNeedLoginMobile = TextUtils.isEmpty(UserInfoUtils.getInstance(context).getMobile());
                        if (isNeedLoginMobile) {
                            Toast toast = Toast.makeText(context, "您还未绑定手机号，设置后才可以完成操作，赶快去设置吧~", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            // One-tap binding is used only when the verification SDK reports it
                            // can run and the user config has PHONE_LOGIN_MODE set to "1" or "2".
                            // That path returns before startActivity, so the intent built so far
                            // is discarded.
                            if(JVerificationInterface.checkVerifyEnable(context)&&AppApplication.USER_CONFIG!=null&&
                                    ("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"))||("2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"))))){
                                JpushLoginUtils.getInstance(context).bindPhone_jpush("", UserInfoUtils.getInstance(context).getToken());
                                return;
                            }else{
                                //非极光登录：已登录但未绑定手机号，跳转绑定手机号界面
                                intent.setClass(context, MyLoginMobileActivity.class);
                                // These two extras are read by the binding activity and sent only
                                // on this path.
                                intent.putExtra("isAllowJump",false);
                                intent.putExtra("isBind",true);
                            }
                        } else {
                            String userinfoString = String.valueOf(SharedPreferencesUtils.get(context, "USERINFO", ""));
                            Gson gson = new Gson();
                            HashMap<String,String> hashMap_userinfo = gson.fromJson(userinfoString, HashMap.class);
                            String user_id=String.valueOf(SharedPreferencesUtils.get(context, "USERID", ""));
                            ArrayList<String> shareString_list=new ArrayList<>();
                            // Renders one share image per item. An item is skipped when its
                            // goods_id is empty or when building its image throws. The image list
                            // can therefore be shorter than the item list, or empty. A missing
                            // goods_id counts as empty.
                            if (goods_items.size() > 0) {
                                for (int j = 0; j < goods_items.size(); j++) {
                                    try {
                                        HashMap<String, Object> map = goods_items.get(j);

                                        // A null goods_id becomes the non-empty text "null" here,
                                        // which is why the check below tests the raw value for
                                        // null before testing the string.
                                        String goodsId = String.valueOf(map.get("goods_id"));
                                        if(map.get("goods_id")==null||TextUtils.isEmpty(goodsId)){
                                            continue;
                                        }
                                        String coupon_url = String.valueOf(map.get("coupon_url"));
                                        String fromId = String.valueOf(map.get("from_id"));
                                        String dailygoods_title = String.valueOf(map.get("title"));
                                        String img_url = String.valueOf(map.get("img_url"));
                                        String couponMoney=String.valueOf(map.get("coupon_money"));
                                        String couponPrice=String.valueOf(map.get("coupon_price"));
                                        String zkFinalPrice=String.valueOf(map.get("zk_final_price"));
                                        String volume=String.valueOf(map.get("volume"));
                                        // The GoodService lookup and each getShareIamge call run
                                        // synchronously inside the click handler, so the share
                                        // screen opens only after every item has been processed.
                                        GoodService goodService = GoodService.getInstance(context);
                                        try {
                                            String file = goodService.getShareIamge(goodsId, coupon_url, fromId,
                                                    dailygoods_title, img_url,couponMoney,couponPrice,zkFinalPrice,user_id,"",volume);
                                            // Only a successful call adds a file, keeping the list
                                            // in item order minus any skipped items.
                                            shareString_list.add(file);
                                        } catch (Exception e) {
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }
                            intent.setClass(context, ShareActivity_1.class);
                            ShareMessage shareMessage = new ShareMessage();
                            // The share title and description both come from the post, not from
                            // any single item.
                            Object title=hashMap.get("title");
                            shareMessage.setDesc(String.valueOf(title));
                            shareMessage.setTitle(String.valueOf(title));
                            shareMessage.setImages(shareString_list);
                            // The ShareMessage travels as an intent extra under the key "obj", so
                            // the share screen must read that key.
                            intent.putExtra("obj", shareMessage);
                        }
                    }
                    // This runs for every branch but the one-tap binding, so the intent's target
                    // depends on the branch taken above.
                    context.startActivity(intent);
                }catch (Exception e){
                    // Any failure along the way is only logged, and in that case no activity is
                    // started.
                    Log.e(TAG,"==========ERROR====share======");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        if (list == null || list.size() == 0) {
            return 0;
        }
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public Button dailygoods_fuzhi;
        public MyNineGridLayout dailygoods_layout_nine_grid;
        public ImageView user_logo;
        public TextView dailygoods_name;
        public TextView time;
        public TextView title;
        public LinearLayout share_layout;

        public TextView shareTimes;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            dailygoods_layout_nine_grid=(MyNineGridLayout) itemView.findViewById(R.id.dailygoods_layout_nine_grid);
            user_logo=itemView.findViewById(R.id.user_logo);
            dailygoods_name=itemView.findViewById(R.id.dailygoods_name);
            time=itemView.findViewById(R.id.time);
            title=itemView.findViewById(R.id.title);
            shareTimes=itemView.findViewById(R.id.shareTimes);
            dailygoods_fuzhi=itemView.findViewById(R.id.dailygoods_fuzhi);
            share_layout=itemView.findViewById(R.id.share_layout);
        }
    }
    @Override
    public long getItemId(int i) {
        // The position doubles as the item id, so ids follow positions rather than the posts they
        // show.
        return i;
    }
}
