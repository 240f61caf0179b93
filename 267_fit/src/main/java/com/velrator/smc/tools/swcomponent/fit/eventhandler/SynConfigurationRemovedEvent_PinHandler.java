/*
 * Tears down FIT configurations that leave in a synchronous configuration-removed event. For each
 * FitConfiguration, handleEvent removes the shared pin-binding listener from its pin source and
 * reruns the problem service's automatic check for its project. It then reapplies the heap
 * constraint through MemoryInfoUtil. It mirrors the added-event pin handler, except that no
 * pin-assignment step runs here.
 */
package com.velrator.smc.tools.swcomponent.fit.eventhandler;

import com.velrator.smc.service.problem.IProblemService;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.event.SynConfigurationRemovedEvent;
import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.pin.ConfigurationPinSource;
import com.velrator.smc.tools.swcomponent.fit.pin.ConfigurationPinSourceListener;
import com.velrator.smc.tools.swcomponent.fit.utility.MemoryInfoUtil;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(property = "event.topics:String="
        + "com/velrator/smc/swcomponent/syn/ConfigurationRemoved")
public class SynConfigurationRemovedEvent_PinHandler implements EventHandler {

    @Override
    public void handleEvent(Event event) {
        try {
            SynConfigurationRemovedEvent removed_event = (SynConfigurationRemovedEvent) event;

            IConfiguration[] configurations = removed_event.getConfiguration().toArray(new IConfiguration[0]);

            for (IConfiguration configuration : configurations) {
                if (configuration instanceof FitConfiguration) {
                    // The order matches the added handler; an exception at any step skips the
                    // remaining steps and every later configuration, and is only logged.
                    handlePinSource(configuration);
                    handleDependency(configuration);
                    MemoryInfoUtil.handleHeapBspConstraint(configuration);
                }
            }
        } catch (Exception e) {
            Activator.logException(e);
        }
    }

    private void handlePinSource(IConfiguration configuration) {
        if (null == configuration)
            return;

        ConfigurationPinSource pinSource = configuration
                .getAdapter(ConfigurationPinSource.class);

        // No pin-source adapter means nothing to detach; the check and heap steps still run.
        if (null == pinSource)
            return;

        // Passes the same static listener instance that the added-event handler registered.
        pinSource
                .removeSourceListener(ConfigurationPinSourceListener.configurationPinBindingSourceListener);
    }

    private void handleDependency(IConfiguration configuration) {
        // If getService returns null, the next call throws NullPointerException, which handleEvent
        // logs.
        IProblemService problemService = Activator
                .getInstance().getService(IProblemService.class);
        IProblemServiceEntry problemServiceEntry = problemService
                .getServiceEntry(configuration.getProject());
        problemServiceEntry.autoCheck();
    }
}
