package com.velrator.smc.tools.system.page;

import com.velrator.smc.service.project.ISMCProject;

import org.eclipse.swt.widgets.Composite;

/**
 * Interface for device UI.
 */
public interface IDeviceComposite {
    /**
     * Create the device UI.
     */
    Composite createDeviceUI(Composite parent, int style);

    /**
     * Set the current project.
     */
    void setCurrentProject(ISMCProject smcProject);
}
