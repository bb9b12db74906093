// Stand-in for JD's Kepler SDK (service not available here): result callback of the SDK init.
package com.kepler.jd.Listener;

public interface AsyncInitListener {
    void onSuccess();

    void onFailure();
}
