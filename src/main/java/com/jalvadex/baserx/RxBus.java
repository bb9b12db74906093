/*
 * Event bus that maps each tag to a list of PublishSubjects. register adds a new subject under a
 * tag and returns it for subscribing. post pushes a value into every subject under the tag, and
 * unregister drops one subject or the whole tag. OnEvent subscribes a consumer on the Android main
 * thread and only prints errors. PublishSubject does not replay, so a subscriber sees only posts
 * made after it subscribed.
 */
package com.jalvadex.baserx;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 基于RxJava的EventBus
 */
public class RxBus {
    private static RxBus instance;
    /**
     * ConcurrentHashMap rejects null keys, so a null tag throws NullPointerException in get,
     * remove and putIfAbsent.
     */
    private final ConcurrentHashMap<Object, List<Subject>> subjectMapper = new ConcurrentHashMap<>();

    /**
     * 单例模式RxBus
     *
     * @return
     */
    public synchronized static RxBus getInstance() {
        if (null == instance) {
            instance = new RxBus();
        }
        return instance;
    }

    private RxBus() {
    }

    /**
     * 处理订阅事件
     * @param o
     * @param observer
     * @return
     */

    public RxBus OnEvent(Observable<?> o, Consumer<Object> observer) {
        o.observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
        return RxBus.getInstance();
    }

    /**
     * 绑定监听
     *
     * @param tag
     * @param <T>
     * @return
     */
    public <T> Observable<T> register(Object tag) {
        List<Subject> subjectList = subjectMapper.get(tag);
        if (null == subjectList) {
            List<Subject> created = new CopyOnWriteArrayList<>();
            // putIfAbsent settles a race between two registering threads: if another list was
            // stored first, that list is returned and used, so no subject is lost.
            subjectList = subjectMapper.putIfAbsent(tag, created);
            if (null == subjectList) {
                subjectList = created;
            }
        }
        PublishSubject<T> subject = PublishSubject.create();
        subjectList.add(subject);
        return subject;
    }

    /**
     * 取消监听
     *
     * @param tag
     */
    public void unregister(Object tag) {
        List<Subject> subjects = subjectMapper.get(tag);
        if (null != subjects) {
            // Drops every subject under the tag. They are not completed, so existing subscribers
            // simply stop receiving posts.
            subjectMapper.remove(tag);
        }
    }

    /**
     * 取消监听
     *
     * @param tag
     */
    public RxBus unregister(Object tag,
                            Observable<?> observable) {
        if (observable == null) {
            return RxBus.getInstance();
        }

        List<Subject> subjects = subjectMapper.get(tag);
        if (null != subjects) {
            // Matched by equals, so this must be the exact Observable that register returned.
            subjects.remove(observable);
            if (isEmpty(subjects)) {
                subjectMapper.remove(tag);
            }
        }
        return RxBus.getInstance();
    }

    /**
     * 集合是否为空
     *
     * @param values
     * @return
     */
    public static boolean isEmpty(Collection<Subject> values) {
        return values == null || values.isEmpty();
    }

    /**
     * 数据发送处理，自定义TAG事件处理，避免类名混乱
     *
     * @param tag
     * @param content
     */
    public void post(Object tag, Object content) {
        List<Subject> subjectList = subjectMapper.get(tag);
        if (!isEmpty(subjectList)) {
            // CopyOnWriteArrayList iterates over a snapshot, so subjects added or removed during
            // delivery do not disturb this loop.
            for (Subject subject : subjectList) {
                try {
                    subject.onNext(content);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /**
     * 类名作为标记
     *
     * @param content
     */
    public void post(Object content) {
        // The tag is the fully qualified class name, so a receiver must register with that same
        // string.
        post(content.getClass().getName(), content);
    }
}
