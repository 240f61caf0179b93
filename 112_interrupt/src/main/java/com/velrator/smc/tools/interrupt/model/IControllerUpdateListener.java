/*
 * Callback that receives a ControllerUpdateEvent carrying the InterruptController that was
 * updated.
 */
package com.velrator.smc.tools.interrupt.model;

public interface IControllerUpdateListener {
    
    void controllerUpdate(ControllerUpdateEvent event);

}
