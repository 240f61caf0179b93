package com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.listener;

/**
 * The listener to listen the option service selection change.
 * 
 * 
 */
public class OptionServiceSelectionListener {

    /**
     * Notifitacion
     * 
     * @param changeValue
     *            the change value event
     */
    public void selectionChanged(Event changeValue) {

    }
}
