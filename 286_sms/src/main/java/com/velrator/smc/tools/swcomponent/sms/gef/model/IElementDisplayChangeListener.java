package com.velrator.smc.tools.swcomponent.sms.gef.model;

/**
 * Listener for element display value changed.
 */
public interface IElementDisplayChangeListener {
    
    /**
     * Notify the display value is changed from a element.
     * 
     * @param event
     *            Indicates the new display value.
     */
    public void displayChanged(ElementEvent event);
}
