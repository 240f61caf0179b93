/*
 * Callback for a change in an item's input; the default body does nothing.
 */
package com.velrator.smc.tools.system.riscv.model.service.listener;

public class ItemInputListener {
    public void inputChanged(ItemEvent event) {
    }
}
