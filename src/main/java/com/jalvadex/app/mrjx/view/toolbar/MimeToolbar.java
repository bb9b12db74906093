/*
 * Header that shows three animated numbers: an unsettled total, a settled amount and a withdrawn
 * sum. The constructor inflates the layout, styles the three MultiScrollNumber views in red and
 * starts each at zero. setPoint then fills them from ExtInfo and User.
 */
package com.jalvadex.app.mrjx.view.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.bean.svo.ExtInfo;
import com.jalvadex.app.mrjx.view.num.MultiScrollNumber;
import com.jalvadex.commonutils.UIUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MimeToolbar extends FrameLayout {

    private MultiScrollNumber tv_top_unsettlement;
    private MultiScrollNumber tv_top_settlement;
    private MultiScrollNumber tv_top_sum_point;

    public MimeToolbar(@NonNull Context context) {
        this(context, null);
    }

    public MimeToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MimeToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.toolbar_mime, this, true);
        tv_top_unsettlement = findViewById(R.id.tv_top_unsettlement);
        tv_top_settlement = findViewById(R.id.tv_top_settlement);
        tv_top_sum_point = findViewById(R.id.tv_top_sum_point);

        initTextUI();
    }

    /**
     * The unsettled total uses the larger qb_px_24 size, while the other two share qb_px_14.
     */
    private void initTextUI() {
        tv_top_unsettlement.setSizeAndColor(UIUtils.getDimenPixel(R.dimen.qb_px_24), R.color.red);
        tv_top_settlement.setSizeAndColor(UIUtils.getDimenPixel(R.dimen.qb_px_14), R.color.red);
        tv_top_sum_point.setSizeAndColor(UIUtils.getDimenPixel(R.dimen.qb_px_14), R.color.red);

        tv_top_unsettlement.setNumber(0);
        tv_top_settlement.setNumber(0);
        tv_top_sum_point.setNumber(0);
    }

    /**
     * Either argument may be null and is then skipped. When both are given, info is applied first
     * and user.point then overwrites the settled number, so the user value wins. The unsettled
     * total comes only from info, and the withdrawn sum comes only from user. The fields of a
     * non-null info are dereferenced without checks, so a null point or unSettlementTotal throws.
     */
    public void setPoint(User user, ExtInfo info) {
        if (info != null) {
            tv_top_settlement.setNumber(info.point.floatValue());
            tv_top_unsettlement.setNumber(info.unSettlementTotal.doubleValue());
        }

        if (user != null) {
            tv_top_settlement.setNumber(user.point);
            tv_top_sum_point.setNumber(user.withdrawTotal());
        }
    }

    /**
     * Reflects into smoothScrolltoTop as declared on the hosting activity's own class. Outside an
     * AppCompatActivity, or when that method is absent, nothing happens beyond a printed stack
     * trace.
     */
    private void smoothScrolltoTop() {
        if (getContext() instanceof AppCompatActivity) {
            Class<?> klass = ((AppCompatActivity) getContext()).getClass();
            try {
                Method method = klass.getDeclaredMethod("smoothScrolltoTop");
                method.setAccessible(true);
                method.invoke(getContext());
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    public void onDestory() {
    }
}
