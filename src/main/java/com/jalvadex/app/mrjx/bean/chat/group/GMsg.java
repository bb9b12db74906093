package com.jalvadex.app.mrjx.bean.chat.group;

/**
 * A message of a group topic as the unread and order lists return it (the fields of a GTweet).
 */
public class GMsg extends GTweet {
}
