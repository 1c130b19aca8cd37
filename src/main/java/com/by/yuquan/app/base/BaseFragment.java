package com.by.yuquan.app.base;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.base.liftful.Lifeful;
import com.by.yuquan.base.view.SuperSwipeRefreshLayout;

import butterknife.Unbinder;

/**
 * Base of the app's pages: the page view, its ButterKnife binding, the title bar and the
 * pull-to-refresh header and footer.
 */
public class BaseFragment extends Fragment implements Lifeful {

    protected View mView;
    public Unbinder unbinder;
    protected ProgressBar progressBar;
    protected TextView refresh_textview;
    protected ImageView refresh_imageview;

    public void setTitleName(String title) {
        View root = mView != null ? mView : getView();
        TextView titleView = root == null ? null : (TextView) root.findViewById(R.id.titleBar_title);
        if (titleView == null && getActivity() != null) {
            titleView = getActivity().findViewById(R.id.titleBar_title);
        }
        if (titleView != null) {
            titleView.setText(title);
        }
        // The arrow does what the back key does, as on activity pages.
        View back = titleView == null ? null : ((View) titleView.getParent()).findViewById(R.id.titleBar_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            });
        }
    }

    /** The pull-to-refresh header: an arrow and a text while pulling, a spinner while refreshing. */
    protected View createHeaderView(SuperSwipeRefreshLayout parent) {
        View header = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_refresh_header, parent, false);
        progressBar = header.findViewById(R.id.refresh_progressbar);
        refresh_textview = header.findViewById(R.id.refresh_textview);
        refresh_imageview = header.findViewById(R.id.refresh_imageview);
        return header;
    }

    protected View createFooterView(SuperSwipeRefreshLayout parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_refresh_footer, parent, false);
    }

    /** Brings the page back to its top; pages with lists extend it. */
    public void scrollToTop() {
    }

    @Override
    public boolean isAlive() {
        return isAdded() && getActivity() != null && !getActivity().isFinishing();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
