package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Work of the SDK that can be held and let go on again: by {@link ConfigManager.Controller} as
 * the configuration allows, and by {@link ActionHandler} as the connection comes and goes.
 */
public interface Pausable {

    void pause();

    void resume();
}
