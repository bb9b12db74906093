/*
 * Builds a ready-made StandardVideoController for the doikki video player with cover, completion,
 * error, title, control bar and gesture layers. The isLive flag picks the live or on-demand
 * control bar and decides whether seeking is allowed. Every component and the controller itself
 * are created with the context from UIUtils rather than one passed by the caller.
 */
package com.jalvadex.app.mrjx.view.video;

import android.widget.ImageView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.util.ImgLoadUtil;
import com.jalvadex.commonutils.UIUtils;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.LiveControlView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;

public class IjkNormalControll {
    public static StandardVideoController defaultControll(String url, boolean isLive) {
        StandardVideoController controller = new StandardVideoController(UIUtils.getContext());
        //根据屏幕方向自动进入/退出全屏
        controller.setEnableOrientation(true);
        PrepareView prepareView = new PrepareView(UIUtils.getContext());//准备播放界面
        prepareView.setClickStart();
        ImageView thumb = prepareView.findViewById(R.id.thumb);//封面图
        // The url argument is loaded as the cover thumbnail image; this method does not use it as
        // the video source.
        ImgLoadUtil.load(thumb, url);
        controller.addControlComponent(prepareView);
        controller.addControlComponent(new CompleteView(UIUtils.getContext()));//自动完成播放界面
        controller.addControlComponent(new ErrorView(UIUtils.getContext()));//错误界面
        controller.addControlComponent(new TitleView(UIUtils.getContext()));//标题栏
        if (isLive) {
            controller.addControlComponent(new LiveControlView(UIUtils.getContext()));//直播控制条
        } else {
            controller.addControlComponent(new VodControlView(UIUtils.getContext()));//点播控制条
        }
        controller.addControlComponent(new GestureView(UIUtils.getContext()));//滑动控制view
        // Live streams get no progress dragging: isLive true gives setCanChangePosition(false).
        controller.setCanChangePosition(!isLive); //设置是否可以拖动进度条
        return controller;
    }

    public void onDestory() {

    }
}
