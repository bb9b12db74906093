/*
 * A list of topic search results built on the generic SearchListView. It supplies a vertical
 * linear layout, spacing decoration and a ChooseTopicAdapter, and passes page loads on to the
 * network callback held by the base class. The item click listener is kept in a field, so it
 * reaches the adapter whether it is set before or after the adapter is built. When no callback is
 * set, a load ends at once with a timeout response and the footer shows an end-of-list message.
 */
package com.jalvadex.app.mrjx.view.choosetopic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.divider.IRCLinearDecoration;
import com.jalvadex.app.mrjx.ui.search.skuadapter.JDSearchAdapter;
import com.jalvadex.app.mrjx.ui.topic.normal.adapter.ChooseTopicAdapter;
import com.jalvadex.app.mrjx.view.irc.IRCFooterView;
import com.jalvadex.app.mrjx.view.search.result.SearchListView;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.commonutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseTopicViewImpl extends SearchListView<TagKeyword> {

    private OnItemClickListener mListener;



    public ChooseTopicViewImpl(@NonNull Context context) {
        this(context, null);
    }

    public ChooseTopicViewImpl(@NonNull Context context,
                               @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChooseTopicViewImpl(@NonNull Context context,
                               @Nullable AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {

    }

    /**
     * If the adapter already exists it gets the listener now; if not, normalAdapter() reads
     * mListener when it builds the adapter.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.mListener=listener;
        if(mAdapter!=null){
            mAdapter.setOnItemClickListener(mListener);
        }
    }

    /****************************************************************************
     *
     *        最后搜索的同类型的重置为空
     *
     ****************************************************************************/
    public void resetData(){
        // This writes a static field of JDSearchAdapter, so the reset applies to every user of
        // that adapter, not just this view.
        JDSearchAdapter.SIMILARITYINDEX=-1;
    }

    @Override
    public void normalDetail(List datas, int page, boolean isRefresh) {

    }

    @Override
    public View normalFoot() {
        return null;
    }

    @Override
    public boolean normalRefresh() {
        return true;
    }

    @Override
    public boolean normalLoad() {
        return true;
    }


    /************************************************************
     *
     *        添加load回调
     *
     *************************************************************/
    @Override
    public void normalloadImpl(int page, int pageSize) {
        // The callback gets page and pageSize unchanged.
        if(mINeedNetCallback!=null){
            mINeedNetCallback.loadImpl(page, pageSize);
        }else{
            // With no callback, a failure response carrying a network-timeout message goes to
            // list() in place of a real load.
            list(new BaseRespose<>("-9999","网络超时"));
            if (rv_sku.getFooterContainer() != null && rv_sku.getFooterContainer().getChildCount() > 0) {
                View footerView = rv_sku.getFooterContainer().getChildAt(0);
                // Only the first child of the footer container is checked; instanceof also rules
                // out null.
                if ((footerView != null) && (footerView instanceof IRCFooterView)) {
                    IRCFooterView ircFooterView = (IRCFooterView) footerView;
                    ircFooterView.setText("到底了~");
                }
            }
        }
    }




    @Override
    public RecyclerView.LayoutManager layoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public RecyclerView.ItemDecoration itemDecoration() {
        //设置分割线
        int decorationNum = UIUtils.getDimenPixel(R.dimen.qb_px_12);
        // The same 12px dimension is used for four of the five arguments, and the second is 0.
        return new IRCLinearDecoration(decorationNum,0,decorationNum,decorationNum,decorationNum);
    }


    @Override
    public CommonRecycleViewAdapter normalAdapter() {
        // The adapter starts with an empty list and is built with the application-wide context
        // from UIUtils, not this view's context.
        ChooseTopicAdapter adapter = new ChooseTopicAdapter(UIUtils.getContext(), new ArrayList<TagKeyword>());
        adapter.setOnItemClickListener(mListener);
        return adapter;
    }

    @Override
    public void onDestory() {
        // The base class is torn down first, then the stored listener is dropped so the view no
        // longer holds it.
        super.onDestory();
        this.mListener=null;
    }
}
