package com.velrator.smc.tools.interrupt.rl78.model;

/**
 * This interface defines the interface to be implemented by clients of an
 * InterruptController who wish to be notified when the interruptController is
 * updated.
 * 
 */
public interface IControllerUpdateListener {

    /**
     * This is called with an event naming the controller whose state changed.
     */
    public void controllerUpdate(ControllerUpdateEvent event);
}
