/*
 * Reverses the list that searchAll returns and shows it in a ListView. In WorksAdapter, rows whose
 * done text is 计时中 show that text and take no clicks. Other rows show a duration from TimeUtils
 * and open showRecord when tapped. showRecord's cancel button leads to a delete confirmation,
 * which deletes by start time and reloads the list through showWorks.
 */
package com.rensalia.timer.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rensalia.timer.Bean.SQL.WorksBean;
import com.rensalia.timer.Bean.SQL.WorksBeanSqlUtil;
import com.rensalia.timer.R;
import com.rensalia.timer.Util.TimeUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.Collections;
import java.util.List;

/**
 * 计时的历史记录：所有记录，最新的在前
 */
public class TimerHistoryActivity extends AppCompatActivity {

    private TitleBarView mIdTitleBar;
    private ListView mIdListview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timer_history);
        initView();
        showWorks();
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdListview = findViewById(R.id.id_listview);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {

            }
        });
    }

    private void showWorks() {
        List<WorksBean> worksBeans = WorksBeanSqlUtil.getInstance().searchAll();
        // Reverses the returned list in place, before it is handed to the adapter.
        Collections.reverse(worksBeans);
        // A new adapter is set on every call, so showWorks also refreshes the list after a delete.
        mIdListview.setAdapter(new WorksAdapter(worksBeans));
    }

    private class WorksAdapter extends BaseAdapter {

        List<WorksBean> iworksBeanList;

        public WorksAdapter(List<WorksBean> worksBeanList) {
            this.iworksBeanList = worksBeanList;
        }

        @Override
        public int getCount() {
            return iworksBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row on every call and ignores convertView, so nothing from a recycled
            // row carries over.
            View view = View.inflate(TimerHistoryActivity.this, R.layout.item_works, null);
            final WorksBean bean = iworksBeanList.get(position);
            ImageView idImg = view.findViewById(R.id.id_img);
            TextView idName = view.findViewById(R.id.id_name);
            TextView idTime = view.findViewById(R.id.id_time);
            TextView idDate = view.findViewById(R.id.id_date);
            // The done marker is hidden in every row of this list.
            view.findViewById(R.id.id_done).setVisibility(View.GONE);

            idImg.setImageResource(bean.getImg());
            idName.setText(bean.getTitle());
            idDate.setText(bean.getStartTime());
            // getDone is dereferenced here, so it must be non-null for every stored record.
            if (bean.getDone().equals("计时中")) {
                idTime.setText("计时中");
            } else {
                // Only rows that are not running get a duration and a click listener.
                final String duration = TimeUtils.getDuration(bean.getStartTime(), bean.getEndTime());
                idTime.setText(duration);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showRecord(bean, duration);
                    }
                });
            }
            return view;
        }
    }

    /**
     * 完成的记录：开始和结束时间，以及删除记录
     */
    private void showRecord(final WorksBean bean, String duration) {
        // The cancel button, labelled 删除记录, is the delete path; the 确定 button has no listener.
        // duration.substring(2) drops the first two characters of the duration text, so that text
        // needs at least two characters.
        YYSDK.getInstance().showSure(this,
                "【" + bean.getTitle() + "】" + duration.substring(2),
                "1.开始计时：" + bean.getStartTime() + "\n\n2.结束计时：" + bean.getEndTime(),
                "删除记录", "确定", true, true, null, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        // A second dialog. Only its confirm button deletes the record.
                        YYSDK.getInstance().showSure(TimerHistoryActivity.this,
                                "确定要删除这条记录吗？", "", "取消", "确定", true, true,
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // The start time is the key passed to delByID. showWorks
                                        // then queries again and rebuilds the list.
                                        WorksBeanSqlUtil.getInstance().delByID(bean.getStartTime());
                                        showWorks();
                                    }
                                }, null);
                    }
                });
    }
}
