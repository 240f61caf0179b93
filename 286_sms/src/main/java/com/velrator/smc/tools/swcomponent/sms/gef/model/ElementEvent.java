package com.velrator.smc.tools.swcomponent.sms.gef.model;

/**
 * Event for model changed.
 */
public class ElementEvent {
    
    /** Element object.*/
    private IBaseElement element;
    
    /**
     * Constructor for event object.
     * 
     * @param element
     *            Indicate element object.
     */
    public ElementEvent(IBaseElement element) {
        // The element is stored as given. A null element is not rejected here.
        this.element = element;
    }
    
    /**
     * Indicate element for event object.
     * 
     * @return The element object.
     */
    public IBaseElement getElement() {
        return this.element;
    }
}
