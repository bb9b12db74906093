// Stand-in for JD's Kepler SDK (service not available here): extra attach parameters of a JD page open (none are set by the app).
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
