/*
 * Reruns the problem service's automatic check after configurations go out on the asynchronous
 * configuration-removed topic. handleEvent casts the event and walks an array copy of its
 * configurations, skipping everything that is not a FitConfiguration. It calls autoCheck on the
 * problem-service entry for each remaining configuration's project. Any exception is printed and
 * ends the loop.
 */
package com.velrator.smc.tools.swcomponent.fit.eventhandler;

import com.velrator.smc.service.problem.IProblemService;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.event.AsynConfigurationRemovedEvent;
import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(property = "event.topics:String="
        + "com/velrator/smc/swcomponent/asyn/ConfigurationRemoved")
public class AsynConfigurationRemovedEvent_ProblemHandler implements
        EventHandler {

    @Override
    public void handleEvent(Event event) {
        try {
            AsynConfigurationRemovedEvent removed_event = (AsynConfigurationRemovedEvent) event;

            IConfiguration[] configurations = removed_event.getConfiguration().toArray(new IConfiguration[0]);
            for (IConfiguration configuration : configurations) {
                // Unlike the added-event handler, this one has no in-use test, so removing an
                // unused FIT configuration still triggers a check.
                if (!(configuration instanceof FitConfiguration)) {
                    continue;
                }

                IProblemService problemService = Activator
                        .getInstance().getService(IProblemService.class);
                IProblemServiceEntry problemServiceEntry = problemService
                        .getServiceEntry(configuration.getProject());
                // Runs once per FIT configuration, so three removed from one project mean three
                // checks.
                problemServiceEntry.autoCheck();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
