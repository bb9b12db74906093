/*
 * No-argument callback whose single ok method signals completion to its implementer.
 */
package com.jalvadex.app.mrjx.callback.luck;

public interface ILuckAccomplishedCallback {
    void ok();
}
