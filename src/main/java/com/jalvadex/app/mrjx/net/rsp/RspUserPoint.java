/*
 * Serializable record of one points entry: a double point amount, a date kept as a string, a
 * comment, and three int codes (incomeType, status, type), each paired with a string name field,
 * plus a nested RspGoods sku and a UserInfo user. Every field is private and reached only through
 * getters and setters that store and return values unchanged.
 */
package com.jalvadex.app.mrjx.net.rsp;

import com.jalvadex.app.mrjx.net.vo.UserInfo;

import java.io.Serializable;

public class RspUserPoint implements Serializable {
    private String comment;
    private String date;
    /**
     * incomeType and incomeTypeName are set independently, so nothing here keeps a code and its
     * name in step; the same holds for status and type.
     */
    private int incomeType;
    private String incomeTypeName;
    /**
     * point is a double, so fractional amounts are kept but are subject to floating-point rounding
     * when added up.
     */
    private double point;
    /**
     * sku and user are held by reference and the getters return those same objects, so changes
     * made through them show up in this record.
     */
    private RspGoods sku;
    private int status;
    private String statusName;
    private int type;
    private String typeName;
    private UserInfo user;

    public String getComment() {
        return comment;
    }

    public String getDate() {
        return date;
    }

    public int getIncomeType() {
        return incomeType;
    }

    public String getIncomeTypeName() {
        return incomeTypeName;
    }

    public double getPoint() {
        return point;
    }

    public RspGoods getSku() {
        return sku;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIncomeType(int incomeType) {
        this.incomeType = incomeType;
    }

    public void setIncomeTypeName(String incomeTypeName) {
        this.incomeTypeName = incomeTypeName;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public void setSku(RspGoods sku) {
        this.sku = sku;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    @Override
    public String toString() {
        // Prints the nested sku and user through their own toString, in an order that differs from
        // the field declarations.
        return "RspUserPoint{" +
                "date='" + date + '\'' +
                ", incomeTypeName='" + incomeTypeName + '\'' +
                ", incomeType=" + incomeType +
                ", typeName='" + typeName + '\'' +
                ", statusName='" + statusName + '\'' +
                ", comment='" + comment + '\'' +
                ", type=" + type +
                ", sku=" + sku +
                ", user=" + user +
                ", point=" + point +
                ", status=" + status +
                '}';
    }
}
