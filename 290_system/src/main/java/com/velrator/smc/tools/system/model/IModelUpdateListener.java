package com.velrator.smc.tools.system.model;

/**
 * System model update listener
 */
public interface IModelUpdateListener {

    /**
     * model update
     * 
     * @param event
     *            model update event
     */
    void modelUpdate(ModelUpdateEvent event);
}
