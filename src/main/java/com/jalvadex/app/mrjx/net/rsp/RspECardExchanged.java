/*
 * Pairs an exchanged card, held as an RspJCard, with a card number string. RspJCard has its own
 * cardNo, and the two are set separately, so nothing here keeps them equal.
 */
package com.jalvadex.app.mrjx.net.rsp;

import java.io.Serializable;

public class RspECardExchanged implements Serializable {
    private RspJCard ecard;
    private String cardNo;

    public String getCardNo() {
        return cardNo;
    }

    public RspJCard getEcard() {
        return ecard;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setEcard(RspJCard ecard) {
        this.ecard = ecard;
    }
    @Override
    public String toString() {
        return "RspECardExchanged{" +
                "ecard=" + ecard +
                ", cardNo='" + cardNo + '\'' +
                '}';
    }
}
