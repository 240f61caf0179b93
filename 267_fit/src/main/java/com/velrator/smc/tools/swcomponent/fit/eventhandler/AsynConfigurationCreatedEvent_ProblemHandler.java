/*
 * Reruns the problem service's automatic check when configurations arrive on the asynchronous
 * configuration-added topic. The event admin calls handleEvent, which casts the event to the
 * added-event type and keeps only FitConfiguration instances whose in-use flag is set. For each
 * one it triggers autoCheck on the problem-service entry of that configuration's project. Any
 * failure is printed and swallowed.
 */
package com.velrator.smc.tools.swcomponent.fit.eventhandler;

import com.velrator.smc.service.problem.IProblemService;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.event.AsynConfigurationAddedEvent;
import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(property = "event.topics:String="
        + "com/velrator/smc/swcomponent/asyn/ConfigurationAdded")
public class AsynConfigurationCreatedEvent_ProblemHandler implements
        EventHandler {

    @Override
    public void handleEvent(Event event) {
        try {
            // Any other Event type on this topic throws ClassCastException, which the catch below
            // prints, so nothing is checked.
            AsynConfigurationAddedEvent add_event = (AsynConfigurationAddedEvent) event;

            IConfiguration[] configurations = add_event.getConfiguration().toArray(new IConfiguration[0]);
            for (IConfiguration configuration : configurations) {
                if (!(configuration instanceof FitConfiguration)) {
                    continue;
                }
                // An added configuration that is not in use triggers no check.
                if (!configuration.getInuse()) {
                    continue;
                }

                // The service is looked up per configuration, so two qualifying configurations in
                // one project run autoCheck twice.
                IProblemService problemService = Activator
                        .getInstance().getService(IProblemService.class);
                IProblemServiceEntry problemServiceEntry = problemService
                        .getServiceEntry(configuration.getProject());
                problemServiceEntry.autoCheck();
            }
        } catch (Exception e) {
            // One exception ends the whole loop, so configurations after the failing one are not
            // checked.
            e.printStackTrace();
        }

    }
}
