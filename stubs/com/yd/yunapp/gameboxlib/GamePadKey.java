// Stand-in (plain replacement, called members only) for the cloud-phone SDK
// com.yd.yunapp.gameboxlib, which no registry serves.
package com.yd.yunapp.gameboxlib;

/**
 * The cloud phone's navigation keys.
 */
public enum GamePadKey {
    GAMEPAD_HOME,
    GAMEPAD_MENU,
    GAMEPAD_BACK
}
