// Stand-in for ShareSDK (service not available here): the stored account of a platform, always empty.
package cn.sharesdk.framework;

public class PlatformDb {
    public String get(String key) {
        return null;
    }

    public String getUserId() {
        return null;
    }

    public String getUserName() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }

    public String getUserGender() {
        return null;
    }

    public boolean isValid() {
        return false;
    }

    public void removeAccount() {
    }
}
