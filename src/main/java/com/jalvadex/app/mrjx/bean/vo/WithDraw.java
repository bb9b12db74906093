package com.jalvadex.app.mrjx.bean.vo;

/**
 * Result of a withdrawal: the balance left.
 */
public class WithDraw {

    public double point;

    public WithDraw() {
    }

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }
}
