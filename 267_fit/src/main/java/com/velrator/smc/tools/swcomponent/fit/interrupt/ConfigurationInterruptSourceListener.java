/*
 * Holds one shared listener that mirrors configuration binding changes into the project-wide
 * interrupt service. The configuration behind each event gives the project, and every binding in
 * the event is then added to or removed from that project's service entry one at a time.
 */
package com.velrator.smc.tools.swcomponent.fit.interrupt;

import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptService;
import com.velrator.smc.service.interrupt.IInterruptServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.fit.Activator;

import java.util.Collection;

public class ConfigurationInterruptSourceListener {
    public static final IConfigurationInterruptSourceListener configurationInterruptBindingSourceListener = new IConfigurationInterruptSourceListener() {

        @Override
        public void interruptBindingChanged(ConfigurationInterruptSourceEvent event) {
            ISMCProject project = event.getSource().getConfiguration().getProject();

            // Each of the two event types maps to one helper, and the event's binding collection
            // is passed on unchanged.
            switch (event.getType()) {
            case ADDED:
                addBinding(project, event.getBindings());
                break;
            case REMOVED:
                removeBinding(project, event.getBindings());
                break;
            }
        }

        private void addBinding(ISMCProject project, Collection<IInterruptBinding> bindings) {
            // The service and the project's entry are looked up on every call rather than cached,
            // so each event reaches the entry current at that moment.
            IInterruptService intService = Activator.getInstance().getService(
                    IInterruptService.class);

            IInterruptServiceEntry intServiceEntry = intService.getServiceEntry(project);

            for (IInterruptBinding binding : bindings) {
                intServiceEntry.addBinding(binding);
            }
        }

        private void removeBinding(ISMCProject project, Collection<IInterruptBinding> bindings) {
            IInterruptService intService = Activator.getInstance().getService(
                    IInterruptService.class);

            IInterruptServiceEntry intServiceEntry = intService.getServiceEntry(project);

            for (IInterruptBinding binding : bindings) {
                intServiceEntry.removeBinding(binding);
            }
        }
    };

    /**
     * Private, so the class serves only as a holder for the static listener.
     */
    private ConfigurationInterruptSourceListener() {
    }
}
