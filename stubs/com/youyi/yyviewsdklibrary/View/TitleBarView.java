// Replacement for the outside view library's TitleBarView, written from its callers: back button, title, menu button or text.
package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensalia.timer.R;

public class TitleBarView extends LinearLayout {

    public interface onItemClickListener {
        void onBackClick(View view);

        void onTitleClick(View view);

        void onMenuClick(View view);
    }

    private TextView mIdBack;
    private TextView mIdTitle;
    private TextView mIdMenu;
    private TextView mIdMenuText;
    private onItemClickListener mOnItemClickListener;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) (48 * getResources().getDisplayMetrics().density);

        mIdBack = button(context, R.drawable.tb_back, "返回");
        addView(mIdBack, new LayoutParams(size, size));

        mIdTitle = new TextView(context);
        mIdTitle.setGravity(Gravity.CENTER);
        mIdTitle.setTextSize(18);
        addView(mIdTitle, new LayoutParams(0, size, 1));

        mIdMenuText = new TextView(context);
        mIdMenuText.setGravity(Gravity.CENTER);
        mIdMenuText.setPadding(size / 4, 0, size / 4, 0);
        mIdMenuText.setVisibility(GONE);
        addView(mIdMenuText, new LayoutParams(LayoutParams.WRAP_CONTENT, size));

        mIdMenu = button(context, R.drawable.tb_menu, "菜单");
        addView(mIdMenu, new LayoutParams(size, size));

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView);
            mIdTitle.setText(a.getString(R.styleable.TitleBarView_tb_title));
            mIdBack.setVisibility(a.getBoolean(R.styleable.TitleBarView_tb_show_back, true) ? VISIBLE : GONE);
            mIdMenu.setVisibility(a.getBoolean(R.styleable.TitleBarView_tb_show_menu, true) ? VISIBLE : GONE);
            a.recycle();
        }

        mIdBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onBackClick(v);
                }
            }
        });
        mIdTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onTitleClick(v);
                }
            }
        });
        OnClickListener menuClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onMenuClick(v);
                }
            }
        };
        mIdMenu.setOnClickListener(menuClick);
        mIdMenuText.setOnClickListener(menuClick);
    }

    /** A placeholder square with its word on it. */
    private static TextView button(Context context, int background, String word) {
        TextView button = new TextView(context);
        button.setBackgroundResource(background);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.WHITE);
        button.setText(word);
        return button;
    }

    public void setTitle(String title) {
        mIdTitle.setText(title);
    }

    /**
     * Shows the menu as this text in place of the menu icon.
     */
    public void setMenu(String menu) {
        mIdMenuText.setText(menu);
        mIdMenuText.setVisibility(VISIBLE);
        mIdMenu.setVisibility(GONE);
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
