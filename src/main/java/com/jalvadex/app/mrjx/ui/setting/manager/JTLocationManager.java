/*
 * Holds only a private constructor, so the class cannot be instantiated from outside itself.
 */
package com.jalvadex.app.mrjx.ui.setting.manager;

public class JTLocationManager {
    private JTLocationManager() {
    }
}
