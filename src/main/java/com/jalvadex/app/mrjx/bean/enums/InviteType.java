package com.jalvadex.app.mrjx.bean.enums;

/**
 * inviteType of an invite link (ClipBoardInvite.inviteType): 1 is a lottery invite.
 */
public enum InviteType {
    LUCKINVITE(1);

    final int value;

    InviteType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
