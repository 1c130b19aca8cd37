package com.by.yuquan.app.base;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.base.liftful.Lifeful;

import butterknife.Unbinder;

/**
 * Base of the app's pages: the page view, its ButterKnife binding and the title bar.
 */
public class BaseFragment extends Fragment implements Lifeful {

    protected View mView;
    public Unbinder unbinder;

    public void setTitleName(String title) {
        View root = mView != null ? mView : getView();
        TextView titleView = root == null ? null : (TextView) root.findViewById(R.id.titleBar_title);
        if (titleView == null && getActivity() != null) {
            titleView = getActivity().findViewById(R.id.titleBar_title);
        }
        if (titleView != null) {
            titleView.setText(title);
        }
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
