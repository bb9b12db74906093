package com.jalvadex.app.mrjx.bean.svo;

import com.jalvadex.app.mrjx.bean.enums.WMEnum;

/**
 * The takeaway activity ids, one per platform (WMEnum), and the ELM mini program user name.
 */
public class WMCommId {

    public String mtwm;
    public String elmwm;
    public String mtmc;
    public String elmmc;
    public String elmMiniappUsername;

    public WMCommId() {
    }

    public String getMtwm() {
        return mtwm;
    }

    public void setMtwm(String mtwm) {
        this.mtwm = mtwm;
    }

    public String getElmwm() {
        return elmwm;
    }

    public void setElmwm(String elmwm) {
        this.elmwm = elmwm;
    }

    public String getMtmc() {
        return mtmc;
    }

    public void setMtmc(String mtmc) {
        this.mtmc = mtmc;
    }

    public String getElmmc() {
        return elmmc;
    }

    public void setElmmc(String elmmc) {
        this.elmmc = elmmc;
    }

    public String getElmMiniappUsername() {
        return elmMiniappUsername;
    }

    public void setElmMiniappUsername(String elmMiniappUsername) {
        this.elmMiniappUsername = elmMiniappUsername;
    }

    public String wmId(WMEnum wmEnum) {
        if (wmEnum == null) {
            return null;
        }
        switch (wmEnum) {
            case MTWM:
                return mtwm;
            case ELMWM:
                return elmwm;
            case MTMC:
                return mtmc;
            case ELMMC:
                return elmmc;
        }
        return null;
    }
}
