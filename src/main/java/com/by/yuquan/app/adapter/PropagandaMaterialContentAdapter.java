/*
 * Binds a list of share-material records, each a HashMap, into RecyclerView rows that show the
 * sharer's avatar, name, creation time, share count, HTML-rendered copy, a nine-grid of images and
 * a source-platform icon. onCreateViewHolder inflates a row, the ViewHolder caches its views once,
 * and onBindViewHolder reads the map at that position to fill them. Tapping the share area first
 * requires a bound mobile number. Without one it starts phone binding and stops; otherwise it
 * passes the material's title and image URLs to ShareActivity_1.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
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
import com.bumptech.glide.RequestBuilder;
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
import com.by.yuquan.base.DateUtils;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.UserInfoUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 功能：推广素材内容adapter
 */
public class PropagandaMaterialContentAdapter extends RecyclerView.Adapter<PropagandaMaterialContentAdapter.ViewHolder> {
    /**
     * Rows are read by position as HashMaps; the constructor replaces this initial list with the
     * caller's list, which may be null.
     */
    private ArrayList list = new ArrayList<>();
    private Context context;
    private LayoutInflater mInflater;

    /**
     * The context is kept for inflation, Glide loads, toasts and starting activities.
     */
    public PropagandaMaterialContentAdapter(Context context, ArrayList list) {
        this.list = list;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }
    @NonNull
    @Override
    public PropagandaMaterialContentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View layout = mInflater.inflate(R.layout.propagandamaterialcontent_layout_item, viewGroup,false);//获取一个item视图布局
        return new PropagandaMaterialContentAdapter.ViewHolder(layout);
    }

    /**
     * The row's position doubles as its id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 滑动时调用：设置/刷新数据
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.dailygoods_layout_nine_grid.setIsShowAll(true);//设置显示全部图片
        // Expected keys: items (a list of maps with img_url and from_id), head_img, nickname,
        // created_at, share_num and title.
        HashMap hma =(HashMap) list.get(position);

        ArrayList imgurls_array =new ArrayList();//图片数组
        ArrayList items =(ArrayList) hma.get("items");//单个分享素材中包含的图片集合
        // The source platform comes only from the first image's from_id. It stays 0 when there are
        // no images or the value is not an integer, which falls to the default icon below. For
        // example, "21" parses to 21 and shows the JD icon, while "abc" is logged and keeps 0,
        // showing the Taobao icon.
        int from_id =0;
        for (int i = 0; i < items.size(); i++) {
            HashMap ittem_hma =(HashMap) items.get(i);
            //把所有的图片加入到显示中去
            imgurls_array.add(String.valueOf(ittem_hma.get("img_url")));
            if(i ==0){
                try {
                    from_id = Integer.valueOf(String.valueOf(ittem_hma.get("from_id")));
                }catch (Exception e) {
                    Log.i("ERROR", "===DailyGoodsContentAdapter===ERROR=int转换失败=======");
                }
            }
        }
        //给9宫格设置图片
        holder.dailygoods_layout_nine_grid.setUrlList(imgurls_array);

        //分享者用户头像
        String shareHeadImg = String.valueOf(hma.get("head_img"));
        // The corner radius is 16dp converted to pixels for this screen; decoded results are
        // disk-cached and the memory cache stays on.
        RequestOptions mRequestOptions = RequestOptions
                .bitmapTransform(new RoundedCorners(ScreenTools.instance(context).dip2px(16)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(false);
        // In Glide a later transform call replaces the earlier one, so the avatar is drawn by
        // CenterCropRoundCornerTransform at the same 16dp radius.
        mRequestOptions = mRequestOptions.transform(new CenterCropRoundCornerTransform(ScreenTools.instance(context).dip2px(16)));

        // An empty avatar string leaves the model null, so Glide shows the userlogo fallback; a
        // failed load shows the same image through error.
        GlideUrl glideUrl = null;
        if(!TextUtils.isEmpty(shareHeadImg)) {
            // No extra request headers are added to the avatar URL.
            LazyHeaders headerMap = new LazyHeaders.Builder()
                    .build();
            glideUrl = new GlideUrl(shareHeadImg, headerMap);
        }
        Glide.with(context).load(glideUrl).apply(mRequestOptions).error(R.mipmap.userlogo).fallback(R.mipmap.userlogo).into(holder.user_logo);

        //分享者名字
        holder.dailygoods_name.setText(String.valueOf(hma.get("nickname")));
        //创建时间
        Long created_at =Long.valueOf(String.valueOf(hma.get("created_at")));
        // created_at is formatted by DateUtils with the given date-time pattern.
        holder.time.setText(DateUtils.longToString(created_at, "yyyy-MM-dd HH:mm:ss"));
        holder.shareTimes.setText(String.valueOf(hma.get("share_num")));//分享次数
        //素材文本内容
        holder.title.setText( Html.fromHtml(String.valueOf(hma.get("title"))));//素材文案内容

        //分享来源
        switch (from_id) {
            // from_id codes map to icons: 11 Taobao, 12 Tmall, 21 JD, 31 Pinduoduo; any other
            // value, including 0, uses the Taobao icon.
            case 11://淘宝
                holder.dailygoods_form_logo.setBackgroundResource(R.mipmap.taobao_icon);
                break;
            case 12://天猫
                holder.dailygoods_form_logo.setBackgroundResource(R.mipmap.tianmao_icon);
                break;
            case 21://京东
                holder.dailygoods_form_logo.setBackgroundResource(R.mipmap.jidong_icon);
                break;
            case 31://拼多多
                holder.dailygoods_form_logo.setBackgroundResource(R.mipmap.pinduoduo_icon);
                break;
            default://其它按淘宝显示
                holder.dailygoods_form_logo.setBackgroundResource(R.mipmap.taobao_icon);
                break;
        }

        // A new listener is set on every bind, so a recycled holder always shares the record
        // captured here for its current position.
        holder.share_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sharing is blocked until the user has a mobile number. The toast explains why,
                // then one binding path starts and the click returns without sharing.
                if (TextUtils.isEmpty(UserInfoUtils.getInstance(context).getMobile())) {// 判断未绑定手机
                    Toast toast= Toast.makeText(context, "您还未绑定手机号，设置后才可以完成操作，赶快去设置吧~", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    //判断是否jverify极光认证
                    boolean isSdkEnable = JVerificationInterface.checkVerifyEnable(context);
                    // One-tap binding through JVerification is used only when the SDK reports it
                    // is usable and the config exists with PHONE_LOGIN_MODE "1" or "2"; otherwise
                    // the mobile login screen opens.
                    if (isSdkEnable && AppApplication.USER_CONFIG != null &&
                            ("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"))
                                    || "2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))) {
                        JpushLoginUtils.getInstance(context).bindPhone_jpush("", UserInfoUtils.getInstance(context).getToken());
                    } else {
                        // 绑定手机号
                        Intent next =new Intent(context, MyLoginMobileActivity.class);
                        // Opens the mobile screen in bind mode with isAllowJump set to false.
                        next.putExtra("isAllowJump", false);
                        next.putExtra("isBind", true);
                        context.startActivity(next);
                    }
                    return;
                }


                // Rebuilds the image URL list from the same items the grid uses, as String values.
                ArrayList<String> imgs =new ArrayList<String>();//解析每个素材的图片集合
                if(items.size()>0){
                    for (int i = 0; i < items.size(); i++) {
                        HashMap ittem_hma =(HashMap)items.get(i);
                        imgs.add(String.valueOf(ittem_hma.get("img_url")));
                    }
                }
                Intent in =new Intent(context, ShareActivity_1.class);
                ShareMessage shareMessage = new ShareMessage();
                // The title text is used as both the description and the title of the share
                // payload.
                shareMessage.setDesc(String.valueOf(hma.get("title")));
                shareMessage.setTitle(String.valueOf(hma.get("title")));
                shareMessage.setImages(imgs);
                // ShareActivity_1 receives the payload under the "obj" extra.
                in.putExtra("obj", shareMessage);
                context.startActivity(in);
            }
        });

    }
    /**
     * 获取数据的数量
     */
    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows.
        if(list !=null && list.size() !=0){
            return list.size();
        }
        return 0;
    }

    /**
     * Each row's views are looked up once at creation, so later binds reuse the references.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView user_logo,dailygoods_form_logo;
        public TextView dailygoods_name,time,shareTimes,title;
        public Button dailygoods_fuzhi;// 复制
        public LinearLayout share_layout;// 分享
        public MyNineGridLayout dailygoods_layout_nine_grid;//9宫重组合效果

        public ViewHolder(View itemView) {
            super(itemView);
            dailygoods_layout_nine_grid= (MyNineGridLayout) itemView.findViewById(R.id.dailygoods_layout_nine_grid);
            user_logo =(ImageView) itemView.findViewById(R.id.user_logo);
            dailygoods_name =(TextView) itemView.findViewById(R.id.dailygoods_name);
            time =(TextView) itemView.findViewById(R.id.time);
            title=(TextView) itemView.findViewById(R.id.title);
            shareTimes =(TextView) itemView.findViewById(R.id.shareTimes);
            dailygoods_fuzhi =(Button) itemView.findViewById(R.id.dailygoods_fuzhi);
            dailygoods_form_logo=(ImageView) itemView.findViewById(R.id.dailygoods_form_logo);
            share_layout =(LinearLayout) itemView.findViewById(R.id.share_layout);
        }

    }
}
