/*
 * Wires up a FIT configuration after it arrives in a synchronous configuration-added event. For
 * each FitConfiguration, handleEvent first registers the shared pin-binding listener on its pin
 * source and then reruns the problem service's automatic check for its project. Next it applies
 * pin assignments via PinUtil, and finally it applies the heap constraint via MemoryInfoUtil. The
 * removed-event pin handler detaches the listener and repeats the check and heap steps.
 */
package com.velrator.smc.tools.swcomponent.fit.eventhandler;

import com.velrator.smc.service.problem.IProblemService;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.event.SynConfigurationAddedEvent;
import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.pin.ConfigurationPinSource;
import com.velrator.smc.tools.swcomponent.fit.pin.ConfigurationPinSourceListener;
import com.velrator.smc.tools.swcomponent.fit.pin.PinUtil;
import com.velrator.smc.tools.swcomponent.fit.utility.MemoryInfoUtil;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(property = "event.topics:String=" + "com/velrator/smc/swcomponent/syn/ConfigurationAdded")
public class SynConfigurationAddedEvent_PinHandler implements EventHandler {

    @Override
    public void handleEvent(Event event) {
        try {
            SynConfigurationAddedEvent add_event = (SynConfigurationAddedEvent) event;

            IConfiguration[] configurations = add_event.getConfiguration().toArray(new IConfiguration[0]);

            for (IConfiguration configuration : configurations) {
                if (configuration instanceof FitConfiguration) {
                    // If any of these four steps throws, the remaining steps and all later
                    // configurations are skipped; the catch below only logs.
                    handlePinSource(configuration);
                    handleDependency(configuration);
                    PinUtil.handlePinAssignFromBDF(configuration);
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

        ConfigurationPinSource pinSource = configuration.getAdapter(ConfigurationPinSource.class);

        // No pin-source adapter means no listener, but the later three steps still run.
        if (null == pinSource)
            return;

        pinSource.addSourceListener(ConfigurationPinSourceListener.configurationPinBindingSourceListener);
    }

    private void handleDependency(IConfiguration configuration) {
        IProblemService problemService = Activator.getInstance().getService(IProblemService.class);
        // If getService returns null, this line throws NullPointerException, and the caller's
        // catch logs it.
        IProblemServiceEntry problemServiceEntry = problemService.getServiceEntry(configuration.getProject());
        problemServiceEntry.autoCheck();
    }
}
