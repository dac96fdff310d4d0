// Replacement for the outside view library's TitleBarView, written from its callers: back icon, title, menu icon or text.
package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensalia.timer.R;

public class TitleBarView extends LinearLayout {

    public interface onItemClickListener {
        void onBackClick(View view);

        void onTitleClick(View view);

        void onMenuClick(View view);
    }

    private ImageView mIdBack;
    private TextView mIdTitle;
    private ImageView mIdMenu;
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

        mIdBack = new ImageView(context);
        mIdBack.setImageResource(R.drawable.tb_back);
        addView(mIdBack, new LayoutParams(size, size));

        mIdTitle = new TextView(context);
        mIdTitle.setGravity(Gravity.CENTER);
        mIdTitle.setTextSize(18);
        addView(mIdTitle, new LayoutParams(0, size, 1));

        mIdMenuText = new TextView(context);
        mIdMenuText.setGravity(Gravity.CENTER);
        mIdMenuText.setVisibility(GONE);
        addView(mIdMenuText, new LayoutParams(LayoutParams.WRAP_CONTENT, size));

        mIdMenu = new ImageView(context);
        mIdMenu.setImageResource(R.drawable.tb_menu);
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
