// Stand-in for ShareSDK (service not available here): a share platform whose share, authorise and user actions report an error to the listener.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

import java.util.HashMap;

public abstract class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    private static final int ACTION_AUTHORIZING = 1;
    private static final int ACTION_USER_INFOR = 8;
    private static final int ACTION_SHARE = 9;

    private PlatformActionListener listener;
    private final PlatformDb db = new PlatformDb();

    public abstract String getName();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        reportUnavailable(ACTION_SHARE);
    }

    public void authorize() {
        reportUnavailable(ACTION_AUTHORIZING);
    }

    public void showUser(String account) {
        reportUnavailable(ACTION_USER_INFOR);
    }

    public boolean isAuthValid() {
        return false;
    }

    public void removeAccount(boolean removeCookie) {
    }

    public void SSOSetting(boolean disableSSO) {
    }

    public PlatformDb getDb() {
        return db;
    }

    private void reportUnavailable(int action) {
        if (listener != null) {
            listener.onError(this, action, new Throwable(getName() + " 分享服务不可用"));
        }
    }

    /** The share content; kept as given. */
    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<>();

        public void set(String key, Object value) {
            params.put(key, value);
        }

        public void setShareType(int shareType) {
            set("shareType", shareType);
        }

        public void setTitle(String title) {
            set("title", title);
        }

        public void setText(String text) {
            set("text", text);
        }

        public void setUrl(String url) {
            set("url", url);
        }

        public void setImageUrl(String imageUrl) {
            set("imageUrl", imageUrl);
        }

        public void setImageData(Bitmap imageData) {
            set("imageData", imageData);
        }

        public void setMusicUrl(String musicUrl) {
            set("musicUrl", musicUrl);
        }

        public void setSiteUrl(String siteUrl) {
            set("siteUrl", siteUrl);
        }

        public void setWxUserName(String wxUserName) {
            set("wxUserName", wxUserName);
        }

        public void setWxPath(String wxPath) {
            set("wxPath", wxPath);
        }

        public void setWxWithShareTicket(boolean withShareTicket) {
            set("wxWithShareTicket", withShareTicket);
        }

        public void setWxMiniProgramType(int miniProgramType) {
            set("wxMiniProgramType", miniProgramType);
        }
    }
}
