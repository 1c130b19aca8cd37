/*
 * Shows material posts in tabs, one tab per entry of the app-wide material config, loading more
 * pages as the user scrolls. onViewCreated builds the tabs from AppApplication.MATERIAL_TOP_DATA,
 * or first fetches and stores that config when it is still null. Selecting a tab calls showTab,
 * which resets the list, picks an adapter by type and requests page 1. A scroll listener asks for
 * page + 1, guarded by the loading and end flags. load applies its replies on the UI thread by
 * posting to the list, and checks the captured type so a reply is matched to the tab it was made
 * for.
 */
package com.by.yuquan.app.material;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.GoodGoodsFragmentAdapter;
import com.by.yuquan.app.adapter.PropagandaMaterialContentAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.ConfigService;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The material page ("/material"): a tab for each entry of the material config
 * (AppApplication.MATERIAL_TOP_DATA "list": name, type), each the server's posts of that type,
 * paged as the list scrolls. Type "1" is goods posts (GoodGoodsFragmentAdapter), the others
 * promotion material (PropagandaMaterialContentAdapter).
 */
public class MaterialFragment extends BaseFragment {
    private TabLayout material_tabs;
    private RecyclerView material_list;
    /**
     * Shared with whichever adapter showTab last created, so changes here show once
     * notifyDataSetChanged runs; it is cleared on a tab switch and on a page-1 reply, and appended
     * to otherwise.
     */
    private final ArrayList posts = new ArrayList();
    /**
     * The current tab's type; load copies it at request time so a reply can be checked against the
     * tab still shown.
     */
    private String type = "";
    /**
     * The last page applied for the current tab; the scroll listener requests the page after it.
     */
    private int page = 1;
    /**
     * True from the start of a request until a reply for the current tab is applied or any request
     * fails; it blocks duplicate scroll-triggered loads.
     */
    private boolean loading;
    /**
     * Set when a page comes back empty and cleared by showTab, so paging stops at the first empty
     * page of a tab.
     */
    private boolean end;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.material_fragment_layout, container, false);
        material_tabs = mView.findViewById(R.id.material_tabs);
        material_list = mView.findViewById(R.id.material_list);
        material_list.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        material_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The cast relies on the layout manager set above being a LinearLayoutManager.
                int last = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // Only downward scrolls count, and only once the last post is visible: with 10
                // posts the last index 9 meets 9 >= 10 - 1 and triggers load(page + 1).
                if (dy > 0 && !loading && !end && last >= posts.size() - 1) {
                    load(page + 1);
                }
            }
        });
        material_tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is the config map that showTabs attached to the tab, carrying its name
                // and type.
                showTab((HashMap) tab.getTag());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleName("素材");
        View back = view.findViewById(R.id.titleBar_back);
        // Inside the main tab activity the back button is hidden but keeps its space; in any other
        // host it finishes that activity.
        if (getActivity() instanceof MainTabAcitivity) {
            back.setVisibility(View.INVISIBLE);
        } else {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }
        // When the config is already loaded, the tabs are built at once with no request.
        if (AppApplication.MATERIAL_TOP_DATA != null) {
            showTabs();
            return;
        }
        // The splash may not have had the material config yet.
        ConfigService.getInstance(getContext()).getMaterialConfig(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap result) {
                material_list.post(new Runnable() {
                    @Override
                    public void run() {
                        // Storing the config app-wide lets later visits take the direct path
                        // above.
                        AppApplication.MATERIAL_TOP_DATA = (HashMap) result.get("data");
                        showTabs();
                    }
                });
            }

            @Override
            public void fail(HashMap result) {
                ToastUtils.show(getContext(), String.valueOf(result.get("msg")));
            }
        }, this));
    }

    private void showTabs() {
        Object list = AppApplication.MATERIAL_TOP_DATA.get("list");
        // A missing or non-list "list" gives no tabs instead of a cast failure. Adding the first
        // tab to an empty TabLayout selects it, which fires onTabSelected and loads that tab's
        // first page.
        for (Object tab : list instanceof ArrayList ? (ArrayList) list : new ArrayList()) {
            material_tabs.addTab(material_tabs.newTab().setText(String.valueOf(((HashMap) tab).get("name"))).setTag(tab));
        }
    }

    private void showTab(HashMap tab) {
        // String.valueOf turns a numeric type into text, so "1" matches whether the config holds 1
        // or "1".
        type = String.valueOf(tab.get("type"));
        posts.clear();
        end = false;
        // A new adapter is made on each switch because the type decides the adapter class; both
        // adapters get the same posts list.
        material_list.setAdapter("1".equals(type) ? new GoodGoodsFragmentAdapter(getActivity(), posts)
                : new PropagandaMaterialContentAdapter(getActivity(), posts));
        load(1);
    }

    private void load(final int requested) {
        loading = true;
        // Captured before the call so the reply's check compares it with the type current at reply
        // time.
        final String requestedType = type;
        GoodService.getInstance(getContext()).getMaterialList(requested, type, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap result) {
                material_list.post(new Runnable() {
                    @Override
                    public void run() {
                        // An answer for a tab no longer shown is dropped.
                        if (!requestedType.equals(type)) {
                            return;
                        }
                        loading = false;
                        ArrayList list = (ArrayList) ((HashMap) result.get("data")).get("list");
                        // A first page replaces whatever is shown, and any later page is appended.
                        if (requested <= 1) {
                            posts.clear();
                        }
                        posts.addAll(list);
                        // For example, page 4 returning an empty list sets end to true and page to
                        // 4, and the scroll listener stops asking.
                        end = list.isEmpty();
                        page = requested;
                        material_list.getAdapter().notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void fail(final HashMap result) {
                material_list.post(new Runnable() {
                    @Override
                    public void run() {
                        // On failure page is left unchanged, so the next qualifying scroll asks
                        // for the same page again.
                        loading = false;
                        ToastUtils.show(getContext(), String.valueOf(result.get("msg")));
                    }
                });
            }
        }, this));
    }
}
