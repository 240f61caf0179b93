package com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.listener;

/**
 * Event definition.
 * 
 */
public class Event {

    /**
     * Both values are kept as given and have no setters, so an event cannot change after it is
     * built.
     */
    private Object        object;
    private boolean      status;

    /**
     * Constructor.
     * 
     * @param changeValue
     *            the change value.
     * @param status
     *            the received signal status.
     */
    public Event(Object changeValue, boolean status) {
        // A null change value is accepted and comes back unchanged from getEventObject.
        this.object = changeValue;
        this.status = status;
    }

    /**
     * Get received singal's Object.
     * 
     * @return the signal's object.
     */
    public Object getEventObject() {
        return object;
    }

    /**
     * Get receied signal's status.
     * 
     * @return the signal's status
     */
    public boolean status() {
        return status;
    }
}
