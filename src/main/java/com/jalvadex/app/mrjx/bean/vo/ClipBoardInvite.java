package com.jalvadex.app.mrjx.bean.vo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalvadex.app.mrjx.bean.enums.InviteType;
import com.jalvadex.app.mrjx.util.UriParse;
import com.jalvadex.app.mrjx.util.encrypt.Base64Encrypt;
import com.jalvadex.commonutils.UIUtils;

/**
 * An invite copied to the clipboard as "京$" + Base64(JSON) + "$淘": the inviter's code and what he
 * invites to (inviteType 1 a lottery, 2 a free order).
 */
public class ClipBoardInvite {

    public String inviteCode;
    public Integer inviteType;
    public Long lotteryId;
    public Long freeId;
    public Long skuId;

    public ClipBoardInvite() {
    }

    /**
     * The invite UriParse parsed for the login it opened, else the invite on the clipboard now, or
     * null when it holds none.
     */
    public static ClipBoardInvite clipBoardInvite() {
        if (UriParse.loginInvite() != null) {
            return UriParse.loginInvite();
        }
        ClipboardManager cm = (ClipboardManager) UIUtils.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null || !cm.hasPrimaryClip()) {
            return null;
        }
        ClipData clip = cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return null;
        }
        String data = clip.getItemAt(0).getText().toString().trim();
        if (data.length() <= 4 || !data.startsWith("京$") || !data.endsWith("$淘")) {
            return null;
        }
        String json = Base64Encrypt.decrypt(data.substring(2, data.length() - 2));
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            ClipBoardInvite invite = new Gson().fromJson(json, ClipBoardInvite.class);
            return invite != null && invite.inviteType != null ? invite : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The lottery invited to; null for other invites.
     */
    public Long lotteryId() {
        return inviteType != null && inviteType == InviteType.LUCKINVITE.getValue() ? lotteryId : null;
    }

    /**
     * The free order invited to; null for other invites.
     */
    public Long freeId() {
        return inviteType != null && inviteType == 2 ? freeId : null;
    }

    public Long skuId() {
        return skuId;
    }
}
