// Stand-in for the Alibaba Baichuan trade SDK (service not available here): item/seller parameters of a trade page, kept as given.
package com.alibaba.alibcprotocol.param;

import java.util.Map;

public class AlibcBizParams {
    private String id;
    private String sellerId;
    private Map<String, String> extParams;

    public void setId(String id) {
        this.id = id;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setExtParams(Map<String, String> extParams) {
        this.extParams = extParams;
    }
}
