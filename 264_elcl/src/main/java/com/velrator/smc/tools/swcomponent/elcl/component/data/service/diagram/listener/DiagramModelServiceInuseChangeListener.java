package com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.listener;

/**
 * The listener to listen the service state change. E.g. For as in Use or not.
 * 
 * 
 */
public class DiagramModelServiceInuseChangeListener {

    /**
     * Notifitacion
     * 
     * @param changeValue
     *            the change value event
     */
    public void inusedChanged(Event changeValue) {

    }
}
