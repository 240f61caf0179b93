/*
 * No-op callback taking an ItemEvent; subclasses override it to react.
 */
package com.velrator.smc.rl78.clocks.model.listener;

public class ItemInputListener {
    public void inputChanged(ItemEvent event) {
    }
}
