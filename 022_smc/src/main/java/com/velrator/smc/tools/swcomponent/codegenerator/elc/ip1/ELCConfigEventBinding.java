/*
 * Keeps every link child of an ELC allocatable in step with configuration changes. Construction
 * syncs all links once and then registers a handler for the relocated, removed and in-use
 * configuration topics. Each such event resyncs every link through ELCLinkConfigUpdater.
 * disconnect unregisters the handler that the constructor installed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ELCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.ui.ELCLinkConfigUpdater;
import com.velrator.smc.utility.AbstractEventHandler;

import org.osgi.service.event.Event;

/**
 * @file ELCConfigEventBinding.java
 * @brief update the configuration change.
 */
public class ELCConfigEventBinding {

    private AbstractELC elcAlloc;
    private ConfigurationEventHandler configEventHandler;

    /**
     * @brief Constructor.
     * 
     * @param allocatable The module allocatable instance.
     */
    public ELCConfigEventBinding(final Allocatable allocatable) {
        // The cast requires the allocatable to be an AbstractELC.
        this.elcAlloc = (AbstractELC) allocatable;
        // Syncing before the listeners are installed brings the links up to date with the current
        // configurations even if no event ever arrives.
        synAllLinks();
        this.installListeners();
    }

    /**
     * @brief Disconnect this from the module allocatable instance.
     */
    public void disconnect() {
        // Relies on the handler created in installListeners, which the constructor always calls.
        this.unstallListeners();
    }

    // listen for configuration relocate, remove and in-use events
    private void installListeners() {
        this.configEventHandler = new ConfigurationEventHandler(
                this.elcAlloc.getProject(),
                new String[] {
                        "com/velrator/smc/swcomponent/codegenerator/syn/ConfigurationRelocated",
                        "com/velrator/smc/swcomponent/syn/ConfigurationRemoved",
                        "com/velrator/smc/swcomponent/syn/ConfigurationInuse" });
        this.configEventHandler.register(ELCPlugin.getContext());
    }

    private void unstallListeners() {
        this.configEventHandler.unregister();
    }

    /**
     * @brief listener configuration event handler.
     * 
     */
    private class ConfigurationEventHandler extends AbstractEventHandler {
        public ConfigurationEventHandler(ISMCProject project, String[] topics) {
            super(project, topics);
        }

        /**
         * @brief Handle the event.
         */
        @Override
        public void handleEvent(final Event event) {
            // Any of the three topics triggers a full resync of all links; the event's content is
            // not inspected.
            ELCConfigEventBinding.this.synAllLinks();
        }
    }
    
    /**
     * @brief synchronize Link.
     */
    protected void synAllLinks() {
        for (Allocatable child : this.elcAlloc.getChildren()) {
            // Every child must be an AbstractELCLink, or this cast fails.
            AbstractELCLink link = (AbstractELCLink) child;
            ELCLinkConfigUpdater updater = new ELCLinkConfigUpdater(link);
            updater.synLinkSetting();
        }
    }
}
