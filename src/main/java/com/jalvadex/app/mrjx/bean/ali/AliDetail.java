package com.jalvadex.app.mrjx.bean.ali;

import java.util.List;

/**
 * A Taobao detail response: result codes and the data.
 */
public class AliDetail {

    public List<String> ret;
    public AliData data;

    public AliDetail() {
    }

    public List<String> getRet() {
        return ret;
    }

    public void setRet(List<String> ret) {
        this.ret = ret;
    }

    public AliData getData() {
        return data;
    }

    public void setData(AliData data) {
        this.data = data;
    }
}
