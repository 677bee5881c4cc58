/*
 * Runs a check on a controller: while its session state's Finish() is false the controller's
 * pausable is paused, and once it is true the pausable is resumed unless the controller is
 * stopped.
 */
package com.ironsource.adqualitysdk.sdk.strings;

final class ControllerTask extends Task {
    private ConfigManager.Controller controller;

    ControllerTask(ConfigManager.Controller controller) {
        this.controller = controller;
    }

    @Override
    public final void execute() {
        if (!controller.getSession().getState().Finish()) {
            controller.getPausable()
                    .pause();
            return;
        }
        if (!controller.isStopped()) {
            controller.getPausable()
                    .resume();
        }
    }
}
