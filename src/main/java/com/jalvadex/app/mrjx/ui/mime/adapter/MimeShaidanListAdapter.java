/*
 * Binds a list of user posts, each with optional images, into one card layout: avatar and
 * nickname, a review and rebate status line, an edit entry, text, date, an image grid, and a
 * product card with title and price. `convert` sends each non-null item to `convertComment`, which
 * fills every view on each bind because recycled rows keep what the previous item set. Taps on the
 * edit entry, the product card and blank grid space all go to the inherited `itemClickCallback`
 * with the same item and position. Thumbnail taps go to the media callback instead, which each
 * row's image adapter receives when the row is bound.
 */
package com.jalvadex.app.mrjx.ui.mime.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.svo.Shaidan;
import com.jalvadex.app.mrjx.callback.img.IMediaOpenCallback;
import com.jalvadex.app.mrjx.util.ImgLoadUtil;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonutils.TimeUtil;
import com.jalvadex.commonutils.UIUtils;
import com.jalvadex.commonwidget.NoScrollGridView;

import java.util.List;

public class MimeShaidanListAdapter extends MultiItemRecycleViewAdapter<Shaidan>{

    /**
     * Handed to each row's image adapter when that row is bound, so it should be set before rows
     * are bound. Rows already on screen keep the callback they were given.
     */
    private IMediaOpenCallback mIMediaOpenCallback ;
    public void setIMediaOpenCallback( IMediaOpenCallback mIMediaOpenCallback ){
        this.mIMediaOpenCallback = mIMediaOpenCallback;
    }

    /**
     * Only one view type exists: every position maps to type 0 and every type maps to the same
     * card layout.
     */
    public MimeShaidanListAdapter(Context context, List<Shaidan> datas) {
        super(context, datas, new MultiItemTypeSupport<Shaidan>() {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_mime_shaidan_list;
            }

            @Override
            public int getItemViewType(int position, Shaidan feed) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper holderHelper, final Shaidan item, int position) {
        // The layout id comes from the holder, so a row is filled only when its layout matches the
        // one card layout.
        int layoutId = holderHelper.getLayoutId();
        switch (layoutId){
            case R.layout.item_mime_shaidan_list:
                if( item != null )
                    convertComment(holderHelper,item,position);
                break;
        }
    }

    /**
     * The position is captured by the click listeners below, so each tap reports the item and
     * position from this bind.
     */
    private void convertComment( ViewHolderHelper helper , final Shaidan pubComment , final int position ) {
        ImageView iv_order_avator = (ImageView) helper.getView(R.id.iv_order_avator);
        TextView tv_order_nick = helper.getView(R.id.tv_order_nick);
        TextView tv_order_des = helper.getView(R.id.tv_order_des);
        TextView tv_order_title = helper.getView(R.id.tv_order_title);
        TextView tv_order_date = helper.getView(R.id.tv_order_date);
        NoScrollGridView rv_order_imgs = helper.getView(R.id.rv_order_imgs);
        CardView cv_order_sku = helper.getView(R.id.cv_order_sku);
        ImageView iv_order_sku_img = helper.getView(R.id.iv_order_sku_img);
        TextView tv_order_sku_title = helper.getView(R.id.tv_order_sku_title);
        TextView tv_order_sku_desc = helper.getView(R.id.tv_order_sku_desc);
        final View v_edit = helper.getView(R.id.v_edit);

        if( pubComment == null )
            return;

        // With no user, the avatar and nickname are cleared.
        if( pubComment.user != null ){
            ImageLoaderUtils.displayCircle( iv_order_avator, pubComment.user.avatar );
            tv_order_nick.setText( pubComment.user.nickname );
        }else{
            iv_order_avator.setImageDrawable( null );
            tv_order_nick.setText( "" );
        }

        // Three texts are possible when an order exists. If the comment succeeded and passed
        // review, it shows the earned amount when `getCommentPoint()` is above 0, else
        // `getEstimateCommentPoint()`, both in sky blue. Otherwise it shows the pending amount
        // from `getCommentPoint()` in mid gray.
        if( pubComment.order != null ){
            if( pubComment.order.isCommentSuc() && pubComment.isAudit() ){
                if( pubComment.order.getCommentPoint() > 0 ){
                    tv_order_des.setTextColor( UIUtils.getColor( R.color.sky_blue ) );
                    tv_order_des.setText( "审核通过已获得" + pubComment.order.getCommentPoint() + "元返利" );
                }else{
                    tv_order_des.setTextColor( UIUtils.getColor( R.color.sky_blue ) );
                    tv_order_des.setText( "审核已通过预估返利" + pubComment.order.getEstimateCommentPoint() + "元" );
                }
            }else{
                tv_order_des.setTextColor( UIUtils.getColor( R.color.mid_gray ) );
                tv_order_des.setText( "审核通过后得" + pubComment.order.getCommentPoint() + "元返利" );
            }
        }else{
            tv_order_des.setText( "" );
        }

        // A new listener is set on every bind, so the edit tap always reports this row's current
        // item and position.
        if( pubComment.isAuditFailed() ) {
            ViewUtils.visibleStatus( v_edit , View.VISIBLE );
            v_edit.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickCallback( v_edit , pubComment , position);
                }
            } );
        }else{//是审核失败的才显示编辑入口
            ViewUtils.visibleStatus( v_edit , View.GONE );
        }

        tv_order_title.setText( pubComment.content );
        // With an empty or null date the date view is hidden, so no bare suffix text is shown.
        if( !TextUtils.isEmpty( pubComment.createDate ) ) {
            ViewUtils.visibleStatus(tv_order_date, View.VISIBLE);
            tv_order_date.setText( TimeUtil.chineseDate( pubComment.createDate ) + "发布" );
        }else{
            ViewUtils.visibleStatus(tv_order_date, View.GONE);
        }
        // Images are bound before the product card, which is always filled and made clickable.
        initImgs( rv_order_imgs , pubComment , position );

        title( tv_order_sku_title , pubComment );
        ImgLoadUtil.load(iv_order_sku_img, pubComment.img());
        desc( tv_order_sku_desc , pubComment );

        cv_order_sku.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickCallback( cv_order_sku , pubComment , position);
            }
        } );

    }

    private void title( TextView tv_order_sku_title , Shaidan pubComment ){
        SpannableString spannaStr1 = new SpannableString( "[" + pubComment.plateName() + "] " + pubComment.title() );
        // The prefix is "[", the plate name and "] ", three characters plus the name. For a
        // 2-character plate name, medium weight covers 0..5 and normal weight covers 5 to the end.
        spannaStr1.setSpan( new FakeBoldSpan( FontType.MEDIUM ), 0 , 3 + pubComment.plateName().length() , Spanned.SPAN_INCLUSIVE_EXCLUSIVE );
        spannaStr1.setSpan(new FakeBoldSpan(FontType.NOMAL), 3 + pubComment.plateName().length(), spannaStr1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_order_sku_title.setText( spannaStr1 );
    }

    /**
     * Builds the price line from fixed offsets. The "[价格] " label is exactly 5 characters, so the
     * price string starts at index 5.
     */
    private void desc( TextView label , Shaidan pubComment ){
        String p = String.valueOf(pubComment.oprice());
        SpannableString ss ;
        // With no saving text, the line is only the label, the price and a one-character unit plus
        // a space. For p = "99.0", size 15 covers 5..9 and size 13 covers 9 to the end.
        if( TextUtils.isEmpty( pubComment.saveMoneyStr() ) ){
            ss = new SpannableString("[价格] "+p+"元 ");
            ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel( R.dimen.qb_px_13 )), 0,5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(new FakeBoldSpan(FontType.MEDIUM), 0,5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(new FakeBoldSpan(FontType.NOMAL), 5,ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel( R.dimen.qb_px_15 )), 5, p.length()+5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel( R.dimen.qb_px_13 )), p.length()+5, ss.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }else{
            // The fixed text between the price and the saving amount is 8 characters, so the
            // saving starts at 13 + p.length(). For p = "99.0", the price covers 5..9, the small
            // text covers 9..17, and the saving starts at 17.
            ss = new SpannableString("[价格] "+p+"元 使用京淘节省"+pubComment.saveMoney()+"元");
            ss.setSpan(new FakeBoldSpan(FontType.MEDIUM), 0,5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(new FakeBoldSpan(FontType.NOMAL), 5,ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel( R.dimen.qb_px_13 )), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel( R.dimen.qb_px_15 )), 5, 5+p.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel( R.dimen.qb_px_13 )), 5+p.length(), 13+p.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


            // The span end uses the length of `saveMoneyStr()`, while the text itself uses
            // `saveMoney()`.
            ss.setSpan(new AbsoluteSizeSpan( UIUtils.getDimenPixel( R.dimen.qb_px_15 ) ), 13+p.length(), 13+p.length()+pubComment.saveMoneyStr().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan( UIUtils.getDimenPixel( R.dimen.qb_px_13 ) ), 13+p.length()+pubComment.saveMoneyStr().length(), ss.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        label.setText(ss);
    }

    /**
     * The grid is rebuilt only when there are images; otherwise it is hidden.
     */
    private void initImgs( final NoScrollGridView rv_order_imgs , final Shaidan pubComment ,final int position) {
        if (pubComment.images != null && !pubComment.images.isEmpty()) {
            ViewUtils.visibleStatus( rv_order_imgs , View.VISIBLE );
            // A recycled grid still holds the previous row's image adapter. It is destroyed first
            // so its callback, context, image list and view map are released before the
            // replacement is set.
            if( rv_order_imgs.getAdapter() != null ){
                ((ShaidanListImgsAdapter)rv_order_imgs.getAdapter()).onDestory();
            }
            ShaidanListImgsAdapter shaidanPicsAdapter = new ShaidanListImgsAdapter( UIUtils.getContext() , pubComment.images );
            shaidanPicsAdapter.setIMediaOpenCallback(mIMediaOpenCallback);
            rv_order_imgs.setAdapter(shaidanPicsAdapter);
            // Taps on grid space with no cell act like a tap on the row, through the same item
            // click path as the product card.
            rv_order_imgs.setOnTouchBlankPositionListener( new NoScrollGridView.OnTouchBlankPositionListener() {
                @Override
                public void onTouchBlank(MotionEvent event) {
                    itemClickCallback( rv_order_imgs , pubComment , position );
                }
            } );
        }else{
            ViewUtils.visibleStatus( rv_order_imgs , View.GONE );
        }
    }

    @Override
    public void onDestory() {
        // The parent's teardown runs first, and then the media callback is dropped so it is not
        // passed to any later grid.
        super.onDestory();
        mIMediaOpenCallback = null;
    }
}
