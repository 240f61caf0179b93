package com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.listener;

/**
 * Selection change of an option service: the option service is the event object, and the event
 * carries the item selected before and after the change.
 */
public class OptionEvent extends Event {

    private String oldValue;
    private String newValue;

    /**
     * Constructor.
     * 
     * @param changeValue
     *            the option service whose selection changed.
     * @param status
     *            the received signal status.
     * @param oldValue
     *            the item selected before.
     * @param newValue
     *            the item selected now.
     */
    public OptionEvent(Object changeValue, boolean status, String oldValue, String newValue) {
        super(changeValue, status);
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    public String getOldValue() {
        return oldValue;
    }

    public String getNewValue() {
        return newValue;
    }
}
