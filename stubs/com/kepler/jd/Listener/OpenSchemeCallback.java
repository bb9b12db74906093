// Stand-in for JD's Kepler SDK (service not available here): called when the JD app is woken through its scheme.
package com.kepler.jd.Listener;

public interface OpenSchemeCallback {
    void callback(String scheme);
}
