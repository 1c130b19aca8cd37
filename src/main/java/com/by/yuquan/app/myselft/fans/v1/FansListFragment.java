/*
 * Shows a paged, searchable team list with seven counter buttons and a card for the referrer's
 * contact details. Every request goes through initData, which records the requested page and calls
 * MySelfService.userTeamInfo with that page, the current type and the search text. A successful
 * reply is posted to the handler as a message tagged with its page, and handleMessage passes it to
 * initDataView only while that page is still current. initDataView fills the card and the
 * counters, then either restarts the list on page 1 or appends rows. The load-more listener, the
 * counter buttons and the search button all share the page and type fields.
 */
package com.by.yuquan.app.myselft.fans.v1;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.FansAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.CenterCropRoundCornerTransform;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.bycc.loadmorewrapper.LoadMoreAdapter;
import com.bycc.loadmorewrapper.LoadMoreWrapper;
import com.felipecsl.gifimageview.library.GifImageView;

import java.util.ArrayList;
import java.util.HashMap;

public class FansListFragment extends BaseFragment implements TextWatcher, View.OnClickListener {
    @BindView(R.id.search_edit)
    public EditText search_edit;
    @BindView(R.id.edit_content_del)
    public LinearLayout edit_content_del;
    @BindView(R.id.search_quxiao_btn)
    public LinearLayout search_quxiao_btn;
    @BindView(R.id.fans_jinri)
    public RadioButton fans_jinri;
    @BindView(R.id.fans_zuitian)
    public RadioButton fans_zuitian;
    @BindView(R.id.fans_zhidai)
    public RadioButton fans_zhidai;
    @BindView(R.id.fans_zhidai_xiaji)
    public RadioButton fans_zhidai_xiaji;
    @BindView(R.id.zongrenshu)
    public RadioButton zongrenshu;
    @BindView(R.id.zhijiedaili)
    public RadioButton zhijiedaili;
    @BindView(R.id.liebianrenshu)
    public RadioButton liebianrenshu;
    @BindView(R.id.user_logo)
    public ImageView user_logo;
    @BindView(R.id.user_yqm)
    public TextView user_yqm;
    @BindView(R.id.tjy_lv)
    public TextView tjy_lv;
    @BindView(R.id.rl_tjr)
    public RelativeLayout rl_tjr;
    @BindView(R.id.tjr_weixin)
    public TextView tjr_weixin;
    @BindView(R.id.tjr_phone)
    public TextView tjr_phone;
    @BindView(R.id.nomessage_layout)
    public LinearLayout nomessage_layout;
    @BindView(R.id.nomessage_txt)
    public TextView nomessage_txt;
    @BindView(R.id.nomessage_logo)
    ImageView nomessage_logo;
    @BindView(R.id.fans_list)
    public RecyclerView fans_list;
    @BindView(R.id.search_submit_text)
    public TextView search_submit_text;
    @BindView(R.id.titleBar_back)
    public LinearLayout titleBar_back;
    /**
     * Created in onViewCreated on the main thread, so result messages and failure runnables both
     * run there and may touch views.
     */
    private Handler handler;
    private FansAdapter adapter;
    /**
     * Backing rows for the adapter, which is built on this same list, so every change here must be
     * followed by a notify call.
     */
    private ArrayList<HashMap<String, String>> list = new ArrayList<>();
    private LoadMoreAdapter loadMoreAdapter;
    /**
     * Last page requested. It is 0 before any load, so the first load-more makes it 1, and it is
     * lowered again when that page's request fails.
     */
    private int page = 0;
    /**
     * Handle from the load-more wrapper, null until onLoadMore first runs; used to stop further
     * loads once an empty page arrives.
     */
    private LoadMoreAdapter.Enabled loadMoreEnabled;
    /**
     * Query kind sent with each request; it stays 1 until a counter button picks another.
     */
    private int type = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent; the binding must exist before onViewCreated reads any bound
        // field.
        mView = inflater.inflate(R.layout.fanslistfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The handler must exist before any request can reply, and the adapter and load-more
        // wrapper are attached last. No request is sent from here; pages are requested by the
        // load-more listener, the counter buttons and the search button.
        initHandler();
        initView();
        initErrorView();
        initListView();
    }

    private void initErrorView() {
        nomessage_logo.setImageDrawable(ImageUtils.getNodata_img(getContext(),R.mipmap.no_msg_bg));
        // The shared no-data text replaces the layout's text only when it is set and is not the
        // literal "null" string.
        if (!TextUtils.isEmpty(AppApplication.NODATA_TEXT)
                && !"null".equals(AppApplication.NODATA_TEXT)) {
            nomessage_txt.setText(AppApplication.NODATA_TEXT);
        }
    }

    private void initView() {
        // Counters show zero until the first reply fills them with the returned figures.
        fans_jinri.setText(Html.fromHtml("今日<br/>" + 0));
        fans_zuitian.setText(Html.fromHtml("昨日<br/>" + 0));
        fans_zhidai.setText(Html.fromHtml("直代<br/>" + 0));
        fans_zhidai_xiaji.setText(Html.fromHtml("直代下级<br/>" + 0));
        zongrenshu.setText(Html.fromHtml("总人数<br/>" + 0));
        zhijiedaili.setText(Html.fromHtml("直属代理<br/>" + 0));
        liebianrenshu.setText(Html.fromHtml("裂变人数<br/>" + 0));
        search_edit.setHint("请输入昵称或手机号");
        titleBar_back.setOnClickListener(this);
        search_edit.addTextChangedListener(this);
        search_quxiao_btn.setOnClickListener(this);
        edit_content_del.setOnClickListener(this);

        // Made invisible rather than gone when hosted by MainTabAcitivity, so the title bar keeps
        // its layout while the back button cannot be tapped there.
        if (getActivity() instanceof MainTabAcitivity){
            titleBar_back.setVisibility(View.INVISIBLE);
        }

    }


    /**
     * Applies one userTeamInfo data map: the referrer card, the seven counters, then the list. On
     * page 1 the list is emptied first, and an empty result shows the no-data layout. On a later
     * page an empty result ends paging; otherwise the rows are appended.
     */
    private void initDataView(HashMap hashMap) {

        if (hashMap != null) {
            //上级人员
            try {

                // String.valueOf turns a missing value into the text "null", which is why that
                // text is treated like empty here and in the checks below.
                if (hashMap != null && !TextUtils.isEmpty(String.valueOf(hashMap.get("referrer")))
                        && hashMap.get("referrer") != null && !"null".equals(String.valueOf(hashMap.get("referrer")))) {
                    HashMap referrer = new HashMap();
                    // If the referrer value is not a map, the cast fails and the empty map stays,
                    // so every field below reads as "null" and falls back.
                    try {
                        referrer = (HashMap) hashMap.get("referrer");
                    } catch (Exception e) {
                    }
                    String avatar = String.valueOf(referrer.get("avatar"));
                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(ScreenTools.instance(getContext()).dip2px(30)))
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .skipMemoryCache(false)
                            .transform(new CenterCropRoundCornerTransform(ScreenTools.instance(getContext()).dip2px(30)));
                    GlideUrl glideUrl = null;
                    // An empty avatar leaves the URL null, which Glide answers with the fallback
                    // image; a failed load shows the error image.
                    if (!TextUtils.isEmpty(avatar)) {
                        glideUrl = new GlideUrl(avatar, new LazyHeaders
                                .Builder()
                                .build());
                    }
                    Glide.with(this)
                            .load(glideUrl)
                            .apply(options).error(R.mipmap.userlogo).fallback(R.mipmap.userlogo)
                            .into(user_logo);
                    String nickname = String.valueOf(referrer.get("nickname"));
                    // Falls back to the mobile number only when the nickname is empty or missing.
                    if (TextUtils.isEmpty(nickname) || "null".equals(nickname)) {
                        nickname = String.valueOf(referrer.get("mobile"));
                    }
                    user_yqm.setText(nickname);
                    String lv = String.valueOf(referrer.get("lv"));
                    // The level label is hidden when no level is given.
                    if (TextUtils.isEmpty(lv)
                            || "null".equals(lv)) {
                        tjy_lv.setVisibility(View.GONE);
                    } else {
                        tjy_lv.setText(lv);
                    }
                    String wx_number = String.valueOf(referrer.get("wx_number"));
                    // The placeholder written here for a missing value is the same text copeClick
                    // checks before copying, so a missing value is never copied.
                    if (TextUtils.isEmpty(wx_number) || "null".equals(wx_number)) {
                        wx_number = "无";
                    }
                    tjr_weixin.setText(wx_number);
                    String mobile = String.valueOf(referrer.get("mobile"));
                    if (TextUtils.isEmpty(mobile) || "null".equals(mobile)) {
                        mobile = "无";
                    }
                    tjr_phone.setText(mobile);
                    rl_tjr.setVisibility(View.VISIBLE);
                } else {
                    rl_tjr.setVisibility(View.GONE);
                }

                // Rows for the requested page. The same num1 value feeds two different counters
                // below.
                ArrayList<HashMap<String, String>> rows = (ArrayList<HashMap<String, String>>) hashMap.get("info");
                fans_jinri.setText(Html.fromHtml("今日<br/>" + hashMap.get("numToday")));
                fans_zuitian.setText(Html.fromHtml("昨日<br/>" + hashMap.get("numYesterday")));
                fans_zhidai.setText(Html.fromHtml("直代<br/>" + hashMap.get("num1")));
                fans_zhidai_xiaji.setText(Html.fromHtml("直代下级<br/>" + hashMap.get("num2")));
                zongrenshu.setText(Html.fromHtml("总人数<br/>" + hashMap.get("numAll")));
                zhijiedaili.setText(Html.fromHtml("直属代理<br/>" + hashMap.get("num1")));
                liebianrenshu.setText(Html.fromHtml("裂变人数<br/>" + hashMap.get("num6")));
                // Page 1 means a fresh query after a type change or search, so old rows are
                // dropped and load more is turned back on in case an earlier query reached the
                // end.
                if (page == 1) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                    loadMoreAdapter.setLoadMoreEnabled(true);
                    //如果刷新时第一条就没数据了，那就显示无数据那个图片
                    if (rows.size() == 0) {
                        nomessage_layout.setVisibility(View.VISIBLE);
                        fans_list.setVisibility(View.GONE);
                        return;
                    } else {
                        nomessage_layout.setVisibility(View.GONE);
                        fans_list.setVisibility(View.VISIBLE);
                    }
                }
                //如果rows的size=0  而且不是刷新的话
                //此时就是底部已经加载完毕的type
                if (rows.size() == 0 && page != 1) {
                    // Example: page 3 returns no rows while 20 rows are held. Paging stops, the
                    // no-more footer is enabled, and position 20, just past the last row, is
                    // redrawn.
                    loadMoreEnabled.setLoadMoreEnabled(false);
                    loadMoreAdapter.setShowNoMoreEnabled(true);
                    adapter.notifyItemChanged(list.size());
                    return;
                }
                // Example: with 20 rows held and 10 arriving, positions 20 to 29 are reported as
                // inserted.
                int start = list.size();
                list.addAll(rows);
                adapter.notifyItemRangeInserted(start, rows.size());
            } catch (Exception e) {

            }
        }
    }

    @OnClick({R.id.phoneNum_layout, R.id.weixin_layout})
    public void copeClick(View view) {
        // Copies the referrer's phone or WeChat text to the clipboard, skipping the missing-value
        // placeholder. Each copy runs only when ClickUtils.isFastClick returns true.
        switch (view.getId()) {
            case R.id.phoneNum_layout:
                //复制手机号
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                String phone = tjr_phone.getText().toString();
                if (!"无".equals(phone)) {
                    // The clipboard service is taken from the activity, so this needs the fragment
                    // to be attached.
                    ClipboardManager clipboard = (ClipboardManager) this.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("text", phone));
                    Toast.makeText(getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                }


                break;
            case R.id.weixin_layout:
                //复制微信号
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                String wx = tjr_weixin.getText().toString();
                if (!"无".equals(wx)) {
                    ClipboardManager clipboard1 = (ClipboardManager) this.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard1.setPrimaryClip(ClipData.newPlainText("text", wx));
                    Toast.makeText(getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only what 0, a userTeamInfo result, is handled, and only for the page asked last
                // (arg1). Returning false lets Handler.handleMessage run as well.
                switch (msg.what) {
                    case 0:
                        HashMap hashMap = (HashMap) msg.obj;
                        // arg1 carries the page the request was made for. Example: a type change
                        // sets page to 1 while page 3 is still in flight, so the page 3 reply that
                        // arrives later is ignored.
                        if (msg.arg1 == page) {
                            initDataView(hashMap);
                        }
                        break;
                }
                return false;
            }
        });
    }

    private void initData(int page, int type) {
        // The current page is set before sending so that replies and failures can be matched
        // against it. The keyword is read from the search box at call time.
        this.page = page;
        String keyword = search_edit.getText().toString();
        MySelfService.getInstance(getContext())
                .userTeamInfo(page, type, keyword,
                        new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                            @Override
                            public void success(HashMap data) {
                                Message message = new Message();
                                message.what = 0;
                                // The page parameter, not the field, tags the message, because the
                                // field may have moved on by the time the reply arrives.
                                message.arg1 = page;
                                // Only the inner data value is forwarded; handleMessage casts it
                                // to a map.
                                message.obj = data.get("data");
                                handler.sendMessage(message);
                            }

                            @Override
                            public void fail(HashMap data) {
                                // The failed footer's retry asks for this page again.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only a page that is still current is rolled back, so a
                                        // late failure cannot undo a newer request. Example: page
                                        // 4 fails while current, page drops to 3, and the next
                                        // load-more asks for 4 again.
                                        if (page == FansListFragment.this.page) {
                                            FansListFragment.this.page--;
                                            loadMoreAdapter.setLoadFailed(true);
                                        }
                                    }
                                });
                            }
                        }, this));
    }

    private void initListView() {
        // The adapter shares list, so rows appended in initDataView appear without copying.
        adapter = new FansAdapter(getContext(), list);
        fans_list.setNestedScrollingEnabled(false);
        fans_list.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        fans_list.setAdapter(adapter);
        //创建加载更多适配器，传入设配器
        loadMoreAdapter = LoadMoreWrapper.with(adapter)
                .setFooterView(R.layout.more_items_layout)
                .setNoMoreView(R.layout.item_load_complete)
                .setLoadFailedView(R.layout.item_load_failed)
                .setShowNoMoreEnabled(true)
                .setListener(new LoadMoreAdapter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
                        // Kept so initDataView can switch loading off when a page comes back
                        // empty.
                        loadMoreEnabled = enabled;
                        GifImageView more_img = loadMoreAdapter.mFooterView.findViewById(R.id.more_img);
                        // A custom loading image from ImageUtils is used when present; otherwise
                        // the bundled loading drawable is shown.
                        byte[] loading_img = ImageUtils.getLoading_img(getContext());
                        if (loading_img != null) {
                            Glide.with(getContext()).load(loading_img)
                                    .into(more_img);
                        } else {
                            Glide.with(getContext()).load(R.drawable.loading_dialog)
                                    .into(more_img);
                        }

                        if (more_img != null) {
                            more_img.startAnimation();
                        }
                        // Pre-increment: the first call asks for page 1 and each later call asks
                        // for the next page. A failure rolls page back, so the following call asks
                        // for the same page again.
                        initData(++page, type);
                    }
                }).into(fans_list);
    }

    @OnClick({R.id.fans_jinri, R.id.fans_zuitian, R.id.fans_zhidai, R.id.fans_zhidai_xiaji,
            R.id.zongrenshu, R.id.zhijiedaili, R.id.liebianrenshu})
    public void onTpypeChanged(View view) {
        // A dropped click changes neither page nor type.
        if(!ClickUtils.isFastClick()){
            return;
        }
        // Page 1 makes initDataView clear the list and re-enable load more.
        page = 1;
        switch (view.getId()) {
            case R.id.fans_jinri:
                type = 5;
                break;
            case R.id.fans_zuitian:
                type = 4;
                break;
            case R.id.fans_zhidai:
                type = 2;
                break;
            case R.id.fans_zhidai_xiaji:
                type = 3;
                break;
            case R.id.zongrenshu:
                type = 1;
                break;
            case R.id.zhijiedaili:
                type = 2;
                break;
            case R.id.liebianrenshu:
                type = 6;
                break;
        }
        initData(page, type);
    }

    @Override
    public void onClick(View v) {
        // Handles back, clearing the search box, and the search/cancel button.
        switch (v.getId()) {
            case R.id.titleBar_back:
                getActivity().finish();
                break;
            case R.id.edit_content_del:
                // Clearing the text hides the delete button through onTextChanged but sends no
                // request, so the rows from the last search stay.
                search_edit.setText("");
                search_submit_text.setText("搜索");
                break;

            case R.id.search_quxiao_btn:
                changeSubmitText();
                break;
        }
    }

    /**
     * 改变提交/取消按钮的文字
     */

    private void changeSubmitText() {
        // In the search state this sends a page-1 request with the box text and switches the label
        // to cancel. In the cancel state it restores the label and empties the box without a new
        // request.
        if ("搜索".equals(search_submit_text.getText().toString())) {
            page = 1;
            initData(page, type);
            search_submit_text.setText("取消");
        } else {
            search_submit_text.setText("搜索");
            search_edit.setText("");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The delete button is shown only while the box holds text.
        if (s.length() > 0) {
            edit_content_del.setVisibility(View.VISIBLE);
        } else {
            edit_content_del.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
