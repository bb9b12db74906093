package com.jalvadex.app.mrjx.bean.vo;

/**
 * A picture of the goods detail with its size (0 when unknown).
 */
public class ImgDetail {

    public String img;
    public int width;
    public int height;

    public ImgDetail() {
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
