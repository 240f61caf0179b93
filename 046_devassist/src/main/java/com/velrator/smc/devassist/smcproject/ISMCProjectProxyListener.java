/*
 * Callback for changes to a project's configuration proxy. Each event is an immutable record of
 * the kind of change, the proxy and the Eclipse project it belongs to.
 */
package com.velrator.smc.devassist.smcproject;

import org.eclipse.core.resources.IProject;

public interface ISMCProjectProxyListener {

    public static enum EventType {
        /**
         * The manager fires CONFIG_UPDATING when a proxy is queued for loading and CONFIG_UPDATED
         * after the update job has loaded it.
         */
        CONFIG_UPDATING, CONFIG_UPDATED
    };

    public static class SMCProjectProxyEvent {
        private final ISMCProjectProxy projectProxy;
        private final IProject project;
        private final EventType type;

        public SMCProjectProxyEvent(EventType type, ISMCProjectProxy projectProxy, IProject project) {
            this.type = type;
            this.projectProxy = projectProxy;
            this.project = project;
        }

        public EventType getType() {
            return type;
        }

        public ISMCProjectProxy getSMCProject() {
            return projectProxy;
        }

        public IProject getProject() {
            return project;
        }
    }

    public void projectChanged(SMCProjectProxyEvent event);
}
