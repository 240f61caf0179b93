package com.velrator.smc.devassist.smcproject;

/**
 * Describes one configuration read from a scfg project. The component version stays null when the
 * component id could not be resolved during loading, and the module id is null when no module is
 * allocated.
 */
public interface ISMCConfigurationProxy {

    /**
     * This method return the name of configuration
     *
     * @return name of this configuration
     */
    public String getConfigurationName();

    /**
     * This method return the id of the component of this configuration
     *
     * @return id of the component
     */
    public String getComponnetId();

    /**
     * @return id of the module allocated to this configuration, or null if none
     */
    public String getModuleId();

    /**
     * Return the Configuration version of the component
     *
     * @return
     */
    public String getComponnetVersion();
}
