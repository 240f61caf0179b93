/*
 * No-op callback taking an ItemEvent; subclasses override it to react.
 */
package com.velrator.smc.rl78.clocks.model.listener;

public class ItemEnableListener {
    public void enableChanged(ItemEvent event) {
    }
}
