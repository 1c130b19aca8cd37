/*
 * Gives every screen a title bar setter, a liveness check for answers that arrive late, and
 * release of a ButterKnife binding. setTitleName searches the current content view, so it has to
 * run after setContentView, and it skips any view the layout lacks. A subclass stores its binding
 * in unbinder, and onDestroy releases it once.
 */
package com.by.yuquan.app.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.base.liftful.Lifeful;

import butterknife.Unbinder;

/**
 * Base of the app's screens: the shared title bar (title_bar layout: back arrow and title), the
 * ButterKnife binding released on destroy, and the Lifeful owner for service answers.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, Lifeful {

    /**
     * Set when the object is built; it is the same object as the activity itself.
     */
    protected Context mContext = this;
    public Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setTitleName(String title) {
        TextView titleView = findViewById(R.id.titleBar_title);
        if (titleView != null) {
            titleView.setText(title);
        }
        View back = findViewById(R.id.titleBar_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The back arrow closes the screen rather than acting like the back key.
                    finish();
                }
            });
        }
    }

    @Override
    public boolean isAlive() {
        // False once the screen is finishing or destroyed, so a late service answer can check this
        // before it touches views.
        return !isFinishing() && !isDestroyed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so the binding is released only once.
            unbinder = null;
        }
    }
}
