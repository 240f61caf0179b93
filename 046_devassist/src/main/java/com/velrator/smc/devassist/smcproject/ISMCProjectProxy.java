package com.velrator.smc.devassist.smcproject;

import java.util.Collection;

/**
 * Until isInitialized() is true, the configuration collection may be empty, because loading runs
 * in a background job after the proxy is handed out.
 */
public interface ISMCProjectProxy {

    /**
     * true if this Smartconfigurator configurations have been loaded, otherswise false
     *
     * @return
     */
    public boolean isInitialized();

    /**
     * true if this project has scfg file, otherswise false
     *
     * @return
     */
    public boolean isValid();

    /**
     * This method return configuration elements which found in scfg project
     *
     * @return
     */
    public Collection<ISMCConfigurationProxy> getSMCConfigurationProxies();
}
