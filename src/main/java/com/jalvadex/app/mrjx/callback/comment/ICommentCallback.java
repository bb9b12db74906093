/*
 * Receives the results of comment list, post, delete, like and detail calls, each as a
 * BaseRespose. Every result except the list also carries a position, and post, delete and like
 * also carry comment ids.
 */
package com.jalvadex.app.mrjx.callback.comment;

import com.jalvadex.app.mrjx.bean.svo.ZhmComment;
import com.jalvadex.basebean.BaseRespose;

import java.util.List;

public interface ICommentCallback {
    /**
     * 获取评论列表
     */
    void listComment(BaseRespose<List<ZhmComment>> response);

    /**
     * 评论/回复
     */
    void postComment(BaseRespose<ZhmComment> response,int position,Long commentId,Long myId);

    /**
     * 删除
     */
    void deleteComment(BaseRespose response,int position,Long parentCommentId,Long commentId);

    /**
     * The like result, with the response, the item position and the liked comment's id.
     */
    void likeComment(BaseRespose response,int position,Long commentId);

    /**
     * 评论详情
     */
    void detailComment(BaseRespose<ZhmComment> response,int position);
}
