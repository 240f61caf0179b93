package com.velrator.smc.tools.swcomponent.fit.ui;

import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.FitComponent;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;

/**
 * The FITWizardPageItem class holds a FitComponent and creates a
 * configuration for it.
 * 
 */
public class FITWizardPageItem {
    private FitComponent component;

    /**
     * Sets FitComponent instance of this class.
     * 
     * @param icomponent
     *            FitComponent instance.
     */
    public void setComponent(IComponent icomponent) {
        // An IComponent that is not a FitComponent throws ClassCastException here.
        this.component = (FitComponent)icomponent;
    }

    /**
     * Gets the component.
     * 
     * @return the component.
     */
    public FitComponent getComponent() {
        return component;
    }

    /**
     * Gets configuration name string.
     * 
     * @return configuration name string.
     */
    private String getConfigurationName() {
        // The display name is used unchanged, with no prefix stripping or numeric suffix.
        return component.getDisplay();
    }

    /**
     * setComponent must be called first; otherwise getConfigurationName throws
     * NullPointerException.
     */
    public IConfiguration createConfiguration() {
        return new FitConfiguration(getConfigurationName(), true, component);
    }
}
