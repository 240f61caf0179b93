/*
 * No-op callback taking an OptionEvent; subclasses override it to react.
 */
package com.velrator.smc.rl78.clocks.model.listener;

public class OptionEnableListener {
    public void enableChanged(OptionEvent event) {
    }
}
