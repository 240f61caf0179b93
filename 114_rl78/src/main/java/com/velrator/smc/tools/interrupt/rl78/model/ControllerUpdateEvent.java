package com.velrator.smc.tools.interrupt.rl78.model;

/**
 * The class is event used when controller need be updated. It will store the
 * controller to be updated.
 * 
 */
public class ControllerUpdateEvent {

    /**
     * The interrupt controller to be updated.
     */
    private InterruptController controller;

    /**
     * The constructor.
     * 
     * @param controller
     *            The interrupt controller to be updated.
     */
    public ControllerUpdateEvent(InterruptController controller) {
        // No null check is made; listeners receive whatever controller is passed.
        this.controller = controller;
    }
    
    /**
     * Return the controller.
     * @return The controller to be updated.
     */
    public InterruptController getController() {
        return controller;
    }
}
