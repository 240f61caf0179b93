package com.velrator.smc.tools.system.model;

import com.velrator.smc.service.project.ISMCProject;

/**
 * System model update event
 */
public class ModelUpdateEvent {

    private ISMCProject project;

    private SystemModel model;

    /**
     * common constructor
     * 
     * @param project
     *            model's project
     * @param model
     *            changed model
     */
    public ModelUpdateEvent(ISMCProject project, SystemModel model) {
        // Holds the model itself, not a copy, so listeners read its current data.
        this.project = project;
        this.model = model;
    }

    /**
     * get project
     * 
     * @return the project
     */
    public ISMCProject getProject() {
        return project;
    }

    /**
     * get changed model
     * 
     * @return the model
     */
    public SystemModel getModel() {
        return model;
    }
}
