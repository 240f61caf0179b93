/*
 * Base class whose valueChanged does nothing; a subclass overrides it to handle an ItemEvent.
 */
package com.velrator.smc.tools.system.rx.model.service.listener;

public class ItemValueListener {
    public void valueChanged(ItemEvent event) {
    }
}
