/*
 * Sends Runnables either to the Android main thread, through one Handler on the main Looper, or to
 * a shared pool of worker threads, and can withdraw tasks that have not yet started. One lazily
 * created instance owns the pool, while the Handler is static and shared.
 */
package com.jalvadex.commonglobal;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/****
 * 线程队列管理类，提供向主线程和工作线程发送异步任务的接口
 */
public class GlobalThreadQueue {
    /**
     * Because the work queue is unbounded, extra tasks wait in it instead of making the pool grow
     * past three threads toward six.
     */
    private static final int corePoolSize = 3;
    private static final int maxPoolSize = 6;
    private static final int keepAliveTime = 1000;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private static GlobalThreadQueue singleTon = null;


    public static GlobalThreadQueue shareInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two racing
        // threads from each creating one.
        if (singleTon == null) {
            synchronized (GlobalThreadQueue.class) {
                if (singleTon == null) {
                    singleTon = new GlobalThreadQueue();
                }
            }
        }
        return singleTon;
    }

    private final ThreadPoolExecutor threadPool;

    private GlobalThreadQueue() {
        this.threadPool = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
    }


    public synchronized void postToMain(final Runnable runnable) {
        handler.post(runnable);
    }


    public synchronized void postToMain(final Runnable runnable, final long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    /**
     * Only pending posts of this same Runnable instance are dropped.
     */
    public synchronized void removeFromMain(final Runnable runnable) {
        handler.removeCallbacks(runnable);
    }


    public synchronized void postToWork(final Runnable runnable) {
        threadPool.execute(runnable);
    }

    /**
     * Only a task still waiting in the queue is removed; one already running continues.
     */
    public synchronized void removeFromWork(final Runnable runnable) {
        threadPool.remove(runnable);
    }



    /**
     * Blocks up to the timeout for the pool to terminate; the pool's boolean result is not passed
     * back to the caller.
     */
    public void awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        threadPool.awaitTermination(timeout, unit);
    }

}
