package com.velrator.smc.tools.system.model;

import com.velrator.smc.service.project.ISMCProject;

import java.util.HashMap;

/**
 * System model service
 */
public class SystemModelService {

    /**
     * system models per project
     */
    private static HashMap<ISMCProject, SystemModel> systemModels = new HashMap<ISMCProject, SystemModel>();

    /**
     * private constructor
     */
    private SystemModelService() {
        // no code
    }

    /**
     * get entry
     * 
     * @param smcProject
     *            project
     * @return system model
     */
    public static SystemModel getEntry(ISMCProject smcProject) {
        // Returns null both for a null project and for a project never set or already released.
        if (smcProject == null) {
            return null;
        }
        if (systemModels.get(smcProject) != null) {
            return systemModels.get(smcProject);
        } else {
            return null;
        }
    }

    /**
     * set entry
     * 
     * @param smcProject
     *            project
     * @param model
     *            system model
     */
    public static void setEntry(ISMCProject smcProject, SystemModel model) {
        // Null project or model is ignored, so the map never holds null. That lets getEntry treat
        // null as absent.
        if (smcProject == null) {
            return;
        }
        if (model == null) {
            return;
        }
        // Replaces any earlier model for the project. The map is static, so the model lives until
        // releaseEntry.
        systemModels.put(smcProject, model);
    }

    /**
     * release entry
     * 
     * @param smcProject
     *            project
     */
    public static void releaseEntry(ISMCProject smcProject) {
        // Releasing a project with no model does nothing.
        if (systemModels.get(smcProject) == null) {
            return;
        }
        systemModels.remove(smcProject);
    }
}
