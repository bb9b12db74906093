package com.jalvadex.app.mrjx.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.jalvadex.app.mrjx.bean.svo.JTRecom;
import com.jalvadex.app.mrjx.bean.svo.ShareInfo;
import com.jalvadex.app.mrjx.bean.svo.SigninInfo;
import com.jalvadex.app.mrjx.bean.vo.JDComment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Beans passed between screens or kept in saved state come back from a Parcel as they went in. */
@RunWith(RobolectricTestRunner.class)
public class BeanParcelTest {

    /** The bean written to a Parcel and read back through its CREATOR, as an Intent extra or saved state does. */
    private static <T extends Parcelable> T roundTrip(T bean, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            bean.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** A PDD goods share keeps its order and its PDD link; a takeaway order's share stays a takeaway share. */
    @Test
    public void shareInfoKeepsItsOrderAndGoods() {
        ShareInfo pdd = new Gson().fromJson("{\"title\":\"拼单好物\",\"pddGoods\":{\"goodsSign\":\"Y9_pddsign01\"},"
                + "\"pddResult\":{\"url\":\"https://mobile.yangkeduo.com/goods.html?goods_sign=Y9_pddsign01\"},"
                + "\"orderType\":3,\"orderInfo\":{\"mappingId\":3000,\"orderType\":3}}", ShareInfo.class);
        ShareInfo back = roundTrip(pdd, ShareInfo.CREATOR);
        assertEquals("https://mobile.yangkeduo.com/goods.html?goods_sign=Y9_pddsign01", back.link());
        assertEquals(Long.valueOf(3000), back.getOrderInfo().mappingId);
        ShareInfo takeaway = new Gson().fromJson("{\"title\":\"外卖红包\",\"orderType\":5}", ShareInfo.class);
        assertTrue(roundTrip(takeaway, ShareInfo.CREATOR).isWM());
    }

    /** Today's sign-in state keeps its sign-in records. */
    @Test
    public void signinInfoKeepsItsRecords() {
        SigninInfo info = new Gson().fromJson("{\"todayTimes\":2,\"signinRecord\":[{\"time\":\"08:30\"},{\"time\":\"12:05\"}]}", SigninInfo.class);
        SigninInfo back = roundTrip(info, SigninInfo.CREATOR);
        assertEquals(2, back.signinRecord.size());
        assertEquals("12:05", back.signinRecord.get(1).time);
    }

    /** A goods comment keeps its media (pictures and videos) along with its text. */
    @Test
    public void jdCommentKeepsItsMedia() {
        JDComment comment = new Gson().fromJson("{\"content\":\"做工细致，性价比很高\",\"medias\":[{\"type\":1,\"path\":\"https://img.example.com/c1.jpg\"},"
                + "{\"type\":2,\"path\":\"https://video.example.com/c2.mp4\",\"videoThumbnailURL\":\"https://img.example.com/c2.jpg\"}]}", JDComment.class);
        JDComment back = roundTrip(comment, JDComment.CREATOR);
        assertEquals(2, back.medias.size());
        assertEquals("https://img.example.com/c2.jpg", back.medias.get(1).videoThumbnailURL);
    }

    /** A recommended item keeps its banners, its time and its line count. */
    @Test
    public void jtRecomKeepsItsBanners() {
        JTRecom recom = new Gson().fromJson("{\"type\":2,\"timestamp\":1700000000000,\"lineCount\":2,"
                + "\"banners\":[{\"id\":11,\"image\":\"https://img.example.com/b1.jpg\"},{\"id\":12,\"link\":\"https://m.example.com/act\"}]}", JTRecom.class);
        JTRecom back = roundTrip(recom, JTRecom.CREATOR);
        assertEquals(2, back.banners.size());
        assertEquals("https://m.example.com/act", back.banners.get(1).link);
        assertEquals(1700000000000L, back.timestamp);
        assertEquals(2, back.lineCount);
    }
}
