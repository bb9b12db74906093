// Stand-in for JD's Kepler SDK (service not available here): status callback of opening a JD page.
package com.kepler.jd.Listener;

public interface OpenAppAction {
    void onStatus(int status, String url);
}
