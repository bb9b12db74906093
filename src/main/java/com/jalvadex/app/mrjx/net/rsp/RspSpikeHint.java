/*
 * Holds two flags, result and withCollect, both false until set. Both use is-getters, so tools
 * following JavaBeans naming see properties named result and withCollect.
 */
package com.jalvadex.app.mrjx.net.rsp;

import java.io.Serializable;

public class RspSpikeHint implements Serializable {
    private boolean result;
    private boolean withCollect;

    public boolean isResult() {
        return result;
    }

    public boolean isWithCollect() {
        return withCollect;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setWithCollect(boolean withCollect) {
        this.withCollect = withCollect;
    }

    @Override
    public String toString() {
        return "RspSpikeHint{" +
                "result=" + result +
                ", withCollect=" + withCollect +
                '}';
    }
}
