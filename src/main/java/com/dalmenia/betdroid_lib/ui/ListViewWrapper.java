package com.dalmenia.betdroid_lib.ui;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.data.IBwinDataLoadListener;
import com.dalmenia.betdroid_lib.data.info.Info;
import com.dalmenia.betdroid_lib.data.loadtask.PeriodicalDataLoadTask;

/**
 * The list part of a list screen (layout list_view_wrapper): the list, a progress shown while the
 * first data loads and the empty-list message shown when a load leaves the list empty.
 */
public class ListViewWrapper implements IBwinDataLoadListener {

    private ListView mListView;
    private View mProgress;
    private TextView mEmptyHeader;
    private String mEmptyHeaderTitle;

    public int getLayoutId() {
        return R.layout.list_view_wrapper;
    }

    public void onCreateView(View root) {
        mListView = root.findViewById(R.id.list_view);
        mProgress = root.findViewById(R.id.list_view_progress);
        mEmptyHeader = root.findViewById(R.id.list_view_empty_header);
        mEmptyHeader.setText(mEmptyHeaderTitle);
    }

    public void setEmptyHeaderTitle(String title) {
        mEmptyHeaderTitle = title;
        if (mEmptyHeader != null) {
            mEmptyHeader.setText(title);
        }
    }

    public ListView getListView() {
        return mListView;
    }

    @Override
    public void onStartContentLoad() {
        if (isListEmpty()) {
            mEmptyHeader.setVisibility(View.GONE);
            mProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onEndContentLoad(Info info, PeriodicalDataLoadTask.RequestResult result) {
        mProgress.setVisibility(View.GONE);
        mEmptyHeader.setVisibility(isListEmpty() ? View.VISIBLE : View.GONE);
    }

    private boolean isListEmpty() {
        ListAdapter adapter = mListView.getAdapter();
        return adapter == null || adapter.isEmpty();
    }
}
