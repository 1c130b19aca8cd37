/*
 * Loads goods results page by page through GoodService and shows them in one RecyclerView:
 * SearchRsultListAdapter for a keyword search, or SearchRsultListAdapter3 for local results.
 * Keyword searches go through loadData and showData, with page holding the last page shown. sort
 * and isGrid both apply to later loads, and a sort change reloads from page 1. Local results go
 * through loadLocal and showLocal; there the list's first element is the header and type names the
 * kind shown. Network answers are posted to the list view so that they run on the UI thread before
 * touching views.
 */
package com.by.yuquan.app.home.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.SearchRsultListAdapter;
import com.by.yuquan.app.adapter.SearchRsultListAdapter3;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.base.baidu.service.BaiduLocationUtils_2;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.model.DataBean;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.shopinfo.ShopInfoBaseActivity;
import com.by.yuquan.app.webview.base1.CompletionHandler;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.by.yuquan.base.view.SuperSwipeRefreshLayout;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * The goods found for a keyword on one platform (arguments "keyword" and "type": 1 淘宝, 2 京东,
 * 3 拼多多): the sort bar (综合, 佣金比例, 券后价, 销量; the last three up or down), the list/grid
 * switch, pull to refresh, paging and the empty state. A result opens its source's detail page.
 * With type "501" it shows the local results instead: nearby shops or zero-price goods, switched
 * by the list's header (SearchRsultListAdapter3).
 */
public class HomeSearchFragment extends BaseFragment {
    /**
     * These views are bound by ButterKnife in onCreateView and are null until then.
     */
    @BindView(R.id.titleBar_back)
    LinearLayout titleBar_back;
    @BindView(R.id.title_left)
    TextView title_left;
    @BindView(R.id.search_edit)
    EditText search_edit;
    @BindView(R.id.search_quxiao_btn)
    LinearLayout search_quxiao_btn;
    @BindView(R.id.search_submit_text)
    TextView search_submit_text;
    @BindView(R.id.title_center)
    TextView title_center;
    @BindView(R.id.search_layout)
    RelativeLayout search_layout;
    @BindView(R.id.search_result_zh_text)
    TextView search_result_zh_text;
    @BindView(R.id.search_result_yjbl_txt)
    TextView search_result_yjbl_txt;
    @BindView(R.id.search_result_qhj_txt)
    TextView search_result_qhj_txt;
    @BindView(R.id.search_result_xl_txt)
    TextView search_result_xl_txt;
    @BindView(R.id.search_result_zh_img)
    ImageView search_result_zh_img;
    @BindView(R.id.search_result_chenged_img)
    ImageView search_result_chenged_img;
    @BindView(R.id.yongjin_1)
    ImageView yongjin_1;
    @BindView(R.id.yongjin_2)
    ImageView yongjin_2;
    @BindView(R.id.youhuiquan_1)
    ImageView youhuiquan_1;
    @BindView(R.id.youhuiquan_2)
    ImageView youhuiquan_2;
    @BindView(R.id.xiaoliang_1)
    ImageView xiaoliang_1;
    @BindView(R.id.xiaoliang_2)
    ImageView xiaoliang_2;
    @BindView(R.id.search_result_chenged_layout)
    LinearLayout search_result_chenged_layout;
    @BindView(R.id.paixu_layout_2)
    LinearLayout paixu_layout_2;
    @BindView(R.id.search_result_zh_layout)
    LinearLayout search_result_zh_layout;
    @BindView(R.id.search_result_yjbl_layout)
    LinearLayout search_result_yjbl_layout;
    @BindView(R.id.search_result_qhj_layout)
    LinearLayout search_result_qhj_layout;
    @BindView(R.id.search_result_xl_layout)
    LinearLayout search_result_xl_layout;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayoutHorizontal swiperefreshlayout;
    @BindView(R.id.nomessage_layout)
    LinearLayout nomessage_layout;
    @BindView(R.id.nomessage_txt)
    TextView nomessage_txt;
    @BindView(R.id.nomessage_logo)
    ImageView nomessage_logo;
    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.search_content)
    LinearLayout search_content;
    @BindView(R.id.top_bg_layout)
    View top_bg_layout;
    @BindView(R.id.iv_title_back)
    ImageView iv_title_back;
    @BindView(R.id.right_search_img)
    ImageView right_search_img;
    @BindView(R.id.search_result_listview)
    RecyclerView search_result_listview;

    /**
     * Replaced by a new instance on each list/grid switch; the posted callbacks read the field
     * when they run, so they reach the current adapter.
     */
    private SearchRsultListAdapter adapter;
    private String keyword = "";
    /**
     * Also decides isLocal. After onCreateView turns 301 into 501, it changes only through the
     * header's selection.
     */
    private String type = "1";
    /**
     * "" 综合, else rate / price / sales with _desc or _asc
     */
    private String sort = "";
    private boolean isGrid = false;
    /**
     * Set only when an answer is shown, so after a failed load the next request asks for the same
     * page again.
     */
    private int page = 1;
    private SearchRsultListAdapter3 localAdapter;
    /**
     * The header's place, then the shops (501) or the goods (301) of the local results
     */
    private final ArrayList localList = new ArrayList();
    /**
     * Guards local paging. It is set when loadLocal starts and cleared when an answer for the
     * current kind arrives or a load fails, so scrolling does not start a second request in the
     * meantime.
     */
    private boolean loading;
    /**
     * Set once a local page comes back empty or without rows, which stops scroll-triggered paging
     * until a page with rows arrives.
     */
    private boolean localEnd;
    private final Gson gson = new Gson();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.homesearch_fragment_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        Bundle arguments = getArguments();
        if (arguments != null) {
            keyword = arguments.getString("keyword", "");
            // Without arguments the fragment searches an empty keyword on type 1.
            type = arguments.getString("type", "1");
        }
        if (isLocal()) {
            // The local results start with the nearby shops, as their header does.
            type = "501";
        }
        // initView and initListView both depend on type, so it is settled first.
        initView();
        initListView();
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keyword searches load page 1 at once.
        if (!isLocal()) {
            loadData(1);
            return;
        }
        // The nearby shops wait for the place, which is stored as "lat" and "lon".
        new BaiduLocationUtils_2(getContext()).start(new CompletionHandler<String>() {
            @Override
            public void complete(String s) {
                // The location can arrive after the fragment is gone, so in that case nothing is
                // loaded.
                if (isAlive()) {
                    loadLocal(1);
                }
            }

            @Override
            public void complete() {
            }

            @Override
            public void setProgressData(String s) {
            }
        }, "jsLocationnew");
    }

    private boolean isLocal() {
        // 301 and 501 both mean local results; any other value is a keyword search on that
        // platform.
        return "501".equals(type) || "301".equals(type);
    }

    private void initView() {
        // Inside the main tabs there is no page to go back to.
        if (getActivity() instanceof MainTabAcitivity) {
            titleBar_back.setVisibility(View.INVISIBLE);
        }
        // Any type other than 2 or 3 is titled 淘宝. Local mode then replaces the title with the
        // name argument.
        title_center.setText("2".equals(type) ? "京东" : "3".equals(type) ? "拼多多" : "淘宝");
        if (isLocal()) {
            title_center.setText(getArguments().getString("name", ""));
            search_edit.setVisibility(View.GONE);
            search_quxiao_btn.setVisibility(View.GONE);
            right_search_img.setVisibility(View.GONE);
            paixu_layout_2.setVisibility(View.GONE);
        }
        search_edit.setText(keyword);
        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search; returning false leaves other
                // actions to their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onSearchClick();
                    return true;
                }
                return false;
            }
        });
        nomessage_logo.setImageDrawable(ImageUtils.getNodata_img(getContext(), R.mipmap.no_msg_bg));
        // A configured empty-state text replaces the layout's own, unless it is empty or the
        // literal string null.
        if (!TextUtils.isEmpty(AppApplication.NODATA_TEXT) && !"null".equals(AppApplication.NODATA_TEXT)) {
            nomessage_txt.setText(AppApplication.NODATA_TEXT);
        }
        View.OnClickListener sortClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.search_result_zh_layout:
                        setSort("");
                        break;
                    case R.id.search_result_yjbl_layout:
                        // Tapping the commission key again flips its direction; coming from any
                        // other key it starts descending.
                        setSort("rate_desc".equals(sort) ? "rate_asc" : "rate_desc");
                        break;
                    case R.id.search_result_qhj_layout:
                        // Price starts ascending instead, e.g. 综合 → price_asc → price_desc →
                        // price_asc.
                        setSort("price_asc".equals(sort) ? "price_desc" : "price_asc");
                        break;
                    case R.id.search_result_xl_layout:
                        setSort("sales_desc".equals(sort) ? "sales_asc" : "sales_desc");
                        break;
                }
            }
        };
        search_result_zh_layout.setOnClickListener(sortClick);
        search_result_yjbl_layout.setOnClickListener(sortClick);
        search_result_qhj_layout.setOnClickListener(sortClick);
        search_result_xl_layout.setOnClickListener(sortClick);
        showSort();
        search_result_chenged_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the view mode changes; no request is made.
                isGrid = !isGrid;
                initAdapter();
            }
        });
    }

    private void setSort(String sort) {
        this.sort = sort;
        showSort();
        // Any sort change reloads from page 1, including tapping 综合 when it is already chosen.
        loadData(1);
    }

    /** The chosen key is highlighted, its arrow up for ascending and down for descending. */
    private void showSort() {
        // Exactly one key's text is selected, and a key's arrows stay unselected unless that key
        // is chosen.
        search_result_zh_text.setSelected(sort.isEmpty());
        search_result_zh_img.setSelected(sort.isEmpty());
        search_result_yjbl_txt.setSelected(sort.startsWith("rate"));
        yongjin_1.setSelected("rate_asc".equals(sort));
        yongjin_2.setSelected("rate_desc".equals(sort));
        search_result_qhj_txt.setSelected(sort.startsWith("price"));
        youhuiquan_1.setSelected("price_asc".equals(sort));
        youhuiquan_2.setSelected("price_desc".equals(sort));
        search_result_xl_txt.setSelected(sort.startsWith("sales"));
        xiaoliang_1.setSelected("sales_asc".equals(sort));
        xiaoliang_2.setSelected("sales_desc".equals(sort));
    }

    private void initListView() {
        swiperefreshlayout.setHeaderView(createHeaderView(swiperefreshlayout));
        swiperefreshlayout.setFooterView(createFooterView(swiperefreshlayout));
        swiperefreshlayout.setTargetScrollWithLayout(true);
        swiperefreshlayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                refresh_textview.setText("正在刷新");
                refresh_imageview.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                // Pull-to-refresh restarts whichever mode is active from page 1.
                if (isLocal()) {
                    loadLocal(1);
                } else {
                    loadData(1);
                }
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {
                // enable tells whether letting go now would refresh, and the header text follows
                // it.
                refresh_textview.setText(enable ? "松开刷新" : "下拉刷新");
                refresh_imageview.setVisibility(View.VISIBLE);
            }
        });
        if (isLocal()) {
            initLocalList();
        } else {
            initAdapter();
        }
    }

    private void initLocalList() {
        // The placeholder at index 0 is the adapter's header row. Result rows start at index 1,
        // and every reset keeps it.
        localList.add("1");
        localAdapter = new SearchRsultListAdapter3(getActivity(), localList);
        localAdapter.setOnCatoSelectedListener(new SearchRsultListAdapter3.OnCatoSelectedListener() {
            @Override
            public void onSelected(String type) {
                // The new kind is set before clearing, so an answer still on its way for the old
                // kind is dropped by showLocal.
                HomeSearchFragment.this.type = type;
                // The other kind's rows go at once; the header stays.
                localList.subList(1, localList.size()).clear();
                // The header shows at once without the old rows while page 1 of the new kind
                // loads.
                localAdapter.notifyDataSetChanged();
                loadLocal(1);
            }
        });
        search_result_listview.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        search_result_listview.setAdapter(localAdapter);
        search_result_listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int last = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // Loads the next page when a downward scroll reaches the last row, unless a load
                // is running or the last page came back empty. For example, with 21 entries (the
                // header plus 20 rows), position 20 triggers page + 1.
                if (dy > 0 && !loading && !localEnd && last >= localList.size() - 1) {
                    loadLocal(page + 1);
                }
            }
        });
    }

    private void loadLocal(final int requested) {
        loading = true;
        // Captured at request time so showLocal can tell whether the answer still matches the kind
        // being shown.
        final String requestedType = type;
        OnLoadListener<HashMap> listener = new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap result) {
                search_result_listview.post(new Runnable() {
                    @Override
                    public void run() {
                        showLocal(requested, requestedType, (HashMap) result.get("data"));
                    }
                });
            }

            @Override
            public void fail(final HashMap result) {
                search_result_listview.post(new Runnable() {
                    @Override
                    public void run() {
                        // A failed page leaves page and localEnd as they were, so the next scroll
                        // retries the same page.
                        loading = false;
                        loadOver();
                        ToastUtils.show(getContext(), String.valueOf(result.get("msg")));
                    }
                });
            }
        }, this);
        // The shop search sends the stored position, read as strings with empty defaults.
        if ("501".equals(type)) {
            String lat = String.valueOf(SharedPreferencesUtils.get(getContext(), "lat", ""));
            String lng = String.valueOf(SharedPreferencesUtils.get(getContext(), "lon", ""));
            GoodService.getInstance(getContext()).getGoodsListWithLocation(requested, "501", lat, lng, listener);
        } else {
            // The 301 kind is requested without the stored position.
            GoodService.getInstance(getContext()).getGoodsList(requested, "301", listener);
        }
    }

    private void showLocal(int requested, String requestedType, HashMap data) {
        // The spinner stops even for a dropped answer; loading then stays set until the load for
        // the current kind answers.
        loadOver();
        // An answer for the kind no longer shown is dropped.
        if (!requestedType.equals(type)) {
            return;
        }
        loading = false;
        // The map is turned back into JSON and parsed as DataBean to get typed shopList and
        // goodsList.
        DataBean bean = gson.fromJson(gson.toJson(data), DataBean.class);
        List rows = "501".equals(requestedType) ? bean.shopList : bean.goodsList;
        // Page 1 or less replaces the rows after the header; later pages append.
        if (requested <= 1) {
            localList.subList(1, localList.size()).clear();
        }
        if (rows != null) {
            localList.addAll(rows);
        }
        // An empty or missing page marks the end, which stops onScrolled from asking for more.
        localEnd = rows == null || rows.isEmpty();
        // page advances only here, after the answer is in, so loadLocal(page + 1) asks for the
        // page after the last one shown.
        page = requested;
        localAdapter.notifyDataSetChanged();
    }

    /** A list of rows, or a grid of two columns; the goods shown so far stay. */
    private void initAdapter() {
        // Copied from the old adapter before the field is replaced; on the first call, when there
        // is no adapter, the list is empty.
        ArrayList<HashMap> shown = adapter == null ? new ArrayList<HashMap>() : new ArrayList<>(adapter.getData());
        adapter = new SearchRsultListAdapter(isGrid ? R.layout.item_search_goods_grid : R.layout.item_search_goods_list);
        if (isGrid) {
            final GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
            // The paging footer takes the whole row.
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Goods positions 0 to size − 1 take one column; e.g. with 10 goods, position
                    // 10 gets span 2.
                    return position < adapter.getData().size() ? 1 : 2;
                }
            });
            search_result_listview.setLayoutManager(manager);
        } else {
            search_result_listview.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        }
        search_result_chenged_img.setImageResource(isGrid ? R.mipmap.grid_icon : R.mipmap.list_icon);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is advanced only in showData, so a failed page is requested again next
                // time.
                loadData(page + 1);
            }
        }, search_result_listview);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                HashMap good = (HashMap) adapter.getItem(position);
                // A null item opens nothing.
                if (good != null) {
                    ShopInfoBaseActivity.start(getActivity(), good);
                }
            }
        });
        // The goods shown before the switch return in the new layout without a request. page
        // stays, so paging continues after them.
        adapter.setNewData(shown);
        search_result_listview.setAdapter(adapter);
    }

    private void loadData(final int requested) {
        // Each load sends the current keyword, type and sort, so a change to any of them must be
        // followed by loadData(1).
        GoodService.getInstance(getContext()).searchGoods(requested, keyword, type, sort, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap result) {
                search_result_listview.post(new Runnable() {
                    @Override
                    public void run() {
                        showData(requested, (HashMap) result.get("data"));
                    }
                });
            }

            @Override
            public void fail(final HashMap result) {
                search_result_listview.post(new Runnable() {
                    @Override
                    public void run() {
                        loadOver();
                        adapter.loadMoreFail();
                        ToastUtils.show(getContext(), String.valueOf(result.get("msg")));
                    }
                });
            }
        }, this));
    }

    private void showData(int requested, HashMap data) {
        loadOver();
        // A missing data map or goodsList counts as an empty page.
        ArrayList goodsList = data == null || data.get("goodsList") == null ? new ArrayList() : (ArrayList) data.get("goodsList");
        page = requested;
        if (requested <= 1) {
            adapter.setNewData(goodsList);
            // A fresh first page, e.g. after a sort change, scrolls back to the top.
            search_result_listview.scrollToPosition(0);
        } else {
            adapter.addData(goodsList);
            adapter.loadMoreComplete();
        }
        // An empty page, first or later, ends paging so the adapter stops requesting more.
        if (goodsList.isEmpty()) {
            adapter.loadMoreEnd();
        }
        // The empty state follows the adapter's whole list, so an empty later page after earlier
        // goods keeps it hidden.
        nomessage_layout.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void loadOver() {
        swiperefreshlayout.setRefreshing(false);
        // Hides the refresh spinner shown by onRefresh, after success and failure alike.
        progressBar.setVisibility(View.GONE);
    }

    /** Searches the keyword in the field anew, from the first page. */
    @OnClick({R.id.search_edit, R.id.search_quxiao_btn})
    public void onSearchClick() {
        // The text is trimmed, so a field of only spaces is refused with a toast and nothing is
        // loaded.
        String text = search_edit.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show(getContext(), "请输入搜索内容");
            return;
        }
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard before loading; the sort and the list mode stay as they were.
        manager.hideSoftInputFromWindow(search_edit.getWindowToken(), 0);
        keyword = text;
        loadData(1);
    }

    @OnClick(R.id.titleBar_back)
    public void back() {
        // Closes the whole hosting activity, not just this fragment.
        getActivity().finish();
    }
}
