/*
 * Base class whose enableChanged does nothing; a subclass overrides it to handle an ItemEvent.
 */
package com.velrator.smc.tools.system.rx.model.service.listener;

public class ItemEnableListener {
    public void enableChanged(ItemEvent event) {
    }
}
