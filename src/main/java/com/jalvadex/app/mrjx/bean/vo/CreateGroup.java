package com.jalvadex.app.mrjx.bean.vo;

/**
 * Whether the user may create a group, and why not.
 */
public class CreateGroup {

    public boolean canCreate;
    public String reason;

    public CreateGroup() {
    }

    public boolean isCanCreate() {
        return canCreate;
    }

    public void setCanCreate(boolean canCreate) {
        this.canCreate = canCreate;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
