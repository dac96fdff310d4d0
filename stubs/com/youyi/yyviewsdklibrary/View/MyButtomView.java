// Replacement for the outside view library's MyButtomView, written from its callers: a cancel and a sure button in a row.
package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensalia.timer.R;

public class MyButtomView extends LinearLayout {

    public interface onItemClickListener {
        void onCancelClick(View view);

        void onSureClick(View view);
    }

    private TextView mIdCancel;
    private TextView mIdSure;
    private onItemClickListener mOnItemClickListener;

    public MyButtomView(Context context) {
        this(context, null);
    }

    public MyButtomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        String cancelText = "取消";
        String sureText = "确定";
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyButtomView);
            if (a.getString(R.styleable.MyButtomView_mbv_cancel_text) != null) {
                cancelText = a.getString(R.styleable.MyButtomView_mbv_cancel_text);
            }
            if (a.getString(R.styleable.MyButtomView_mbv_sure_text) != null) {
                sureText = a.getString(R.styleable.MyButtomView_mbv_sure_text);
            }
            a.recycle();
        }
        mIdCancel = new TextView(context);
        mIdCancel.setGravity(Gravity.CENTER);
        mIdCancel.setText(cancelText);
        addView(mIdCancel, new LayoutParams(0, height, 1));
        mIdSure = new TextView(context);
        mIdSure.setGravity(Gravity.CENTER);
        mIdSure.setText(sureText);
        addView(mIdSure, new LayoutParams(0, height, 1));

        mIdCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onCancelClick(v);
                }
            }
        });
        mIdSure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onSureClick(v);
                }
            }
        });
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
