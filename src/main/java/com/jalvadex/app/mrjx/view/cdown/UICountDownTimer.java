package com.jalvadex.app.mrjx.view.cdown;

import android.os.HandlerThread;
import android.os.Message;

import com.jalvadex.app.mrjx.util.SafeHandler;
import com.jalvadex.commonglobal.GlobalThreadQueue;

/**
 * 这里使用子线程计时
 *
 */
public abstract class UICountDownTimer {

    /**
     * mMillisInFuture       The number of millis in the future from the call
     *                        to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                        is called.
     * 你计划的时间
     * mCountdownInterval    The interval along the way to receive
     *                        {@link #onTick(long)} callbacks.
     *   计时的间隔
     */
    private final long mMillisInFuture;
    private final int mCountdownInterval;


    /**
     *  开始倒计时的时间
     */
    private long mCurrentTimeInFuture;

    /**
     *  倒计时的状态
     */
    private boolean isStop=false;

    /**
     *  计时所用的线程
     */
    HandlerThread mHandlerThread=null;


    /**
     * @param millisInFuture    目标时间
     * @param countDownInterval 时间间隔 , 一般为 1000 毫秒
     */
    public UICountDownTimer(long millisInFuture, int countDownInterval) {
        // Intervals under 1000 ms get 15 ms added to the target. For example, 3000 with a 500
        // interval becomes 3015, so the finish check happens a little later.
        mMillisInFuture  = countDownInterval<1000 ? millisInFuture+15 : millisInFuture;
        mCountdownInterval = countDownInterval;
        initHandler();
    }



    /**
     *    初始化Handler
     */
    private void initHandler(){
        if(mHandlerThread==null){
            mHandlerThread=new HandlerThread(UICountDownTimer.class.getSimpleName());
            mHandlerThread.start();
        }
        if(mRefHandler==null) {
            mRefHandler = new SafeHandler<UICountDownTimer>(this,mHandlerThread.getLooper()) {
                @Override
                protected void handleMessage(UICountDownTimer reference,Message msg) {
                    // stop() removes the pending message; one already being handled when it runs
                    // returns here without reposting, so ticks halt until resume() posts again.
                    if(isStop){ return; }
                    if (mCountdownInterval > 0) {
                        long now =System.currentTimeMillis();
                        // This is time elapsed since start(), measured on the wall clock. Values
                        // passed to onTick count up, not down.
                        final long currentInterval=now-mCurrentTimeInFuture;
                        final long mLeftInterval= currentInterval % mCountdownInterval;
                        final long useTime;
                        // A remainder over 500 ms rounds the elapsed time up by a fixed 1000. For
                        // example, elapsed 2600 with a 1000 interval gives 3600. With an interval
                        // of 500 or less the remainder never exceeds 500, so no rounding happens.
                        if(mLeftInterval>500){
                            useTime=currentInterval+1000;
                        }else{
                            useTime=currentInterval;
                        }
                        // onFinish and onDestory run on the timer thread, not the main thread.
                        // onDestory drops the handler, so no further ticks arrive.
                        if (useTime >= mMillisInFuture) {
                            if(UICountDownTimer.this!=null){
                                UICountDownTimer.this.onFinish();
                                UICountDownTimer.this.onDestory();//清空Handler
                            }
                        } else {
                            // The delay runs until the next multiple of the interval from start.
                            // For example, remainder 40 with interval 1000 gives 960. A clock set
                            // backwards makes the remainder negative, so the delay is capped at
                            // one interval.
                            long delayMillis=Math.abs(mCountdownInterval-mLeftInterval);
                            if(delayMillis>mCountdownInterval){
                                delayMillis=mCountdownInterval;
                            }
                            if(UICountDownTimer.this!=null) UICountDownTimer.this.exexTick(useTime);
                            if(UICountDownTimer.this!=null) UICountDownTimer.this.postDelayed(delayMillis);

                        }
                    }
                }
            };
        }
    }

    /**
     * Start the countdown.
     */
    public void start() {
        isStop=false;
        // A non-positive interval finishes at once on the caller's thread, with no ticks.
        if (mCountdownInterval <= 0) {
            onFinish();
            return;
        }
        mCurrentTimeInFuture=System.currentTimeMillis();
        // The first tick arrives one interval after start.
        postDelayed(mCountdownInterval);

    }

    /**
     * The start time is kept, so time spent stopped still counts as elapsed once ticking resumes.
     */
    public  void resume(){
        if(isStop){
            isStop=false;
            postDelayed(mCountdownInterval);
        }
    }


    public  void stop(){
        isStop=true;
        if(mRefHandler!=null)
        mRefHandler.removeCallbacksAndMessages(null);
    }



    private SafeHandler<UICountDownTimer> mRefHandler;

    //通过Post消息，回调onTick(用于子线程在定时时间的任务)
    private void postDelayed(final long delayMillis){

        // After onDestory the handler is null and nothing is posted. The handler is only built in
        // the constructor, so a finished instance cannot be restarted.
        final SafeHandler<UICountDownTimer> handler = mRefHandler;
        if(handler!=null)
        handler.sendEmptyMessageDelayed(0,delayMillis);
    }

    //将回调代码放到主线程执行
    private void exexTick(final long millisLeft){
        // onTick is handed to the main thread, unlike onFinish.
        GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
            @Override
            public void run() {
                if(UICountDownTimer.this!=null) UICountDownTimer.this.onTick(millisLeft);
            }
        });
    }


    public  void onDestory(){
        if(mRefHandler!=null) {
            mRefHandler.removeCallbacksAndMessages(null);
            mRefHandler.onDestory();
            mRefHandler = null;
        }
        if(mHandlerThread!=null) {
            mHandlerThread.quit();
        }
    }

    /**
     * Callback fired on regular interval.
     * @param elapsedMillis The time elapsed since start.
     */
    public abstract void onTick(long elapsedMillis);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();
}
