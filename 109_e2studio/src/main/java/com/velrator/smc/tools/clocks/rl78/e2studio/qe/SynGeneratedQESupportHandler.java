/*
 * After software component code generation for an RL78 project, writes the clock frequencies into
 * the project's QE memento. It finds the Eclipse project through IProjectService and loads the
 * memento. It adds a segment named "Clock" with one QESetting for each entry in the clock
 * configuration map, then saves the memento.
 */
package com.velrator.smc.tools.clocks.rl78.e2studio.qe;

import com.velrator.smc.configuration.internal.qe.serialize.QEMemento;
import com.velrator.smc.configuration.internal.qe.serialize.QESegment;
import com.velrator.smc.configuration.internal.qe.serialize.QESetting;
import com.velrator.smc.rl78.clocks.services.ClockPageService;
import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.tools.swcomponent.code.event.SynSWCGeneratedEvent;
import com.velrator.smc.utility.ServiceReader;

import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

/**
 * 
 * <p>
 * Title: SynGeneratedQESupportHandler
 * </p>
 * 
 */
@Component(immediate = false, 
property = "event.topics:String=com/velrator/smc/swcomponent/syn/SWCGenerated") // $NON-NLS-1$
public class SynGeneratedQESupportHandler implements EventHandler {

    /**
     * {@inheritDoc}
     */
    public void handleEvent(Event event) {
        // Declared final so that the anonymous ServiceReader below can read the event's project.
        final SynSWCGeneratedEvent synGeneratedEvent = (SynSWCGeneratedEvent) event;

        if (!"RL78".equals(PlatformUtility.getFamilyId(synGeneratedEvent.getProject()))) {
            return;
        }

        // qe interaction
        ServiceReader<IProjectService, IProject> getProject = new ServiceReader<IProjectService, IProject>(
                IProjectService.class) {

            @Override
            protected IProject operation(IProjectService service) {
                return (IProject) service.getAttachment(synGeneratedEvent.getProject());
            }
        };
        IProject project = getProject.run();
        QEMemento memento = QEMemento.load(project);
        // A new "Clock" segment is created on every event and added before it is filled.
        QESegment clockSegment = new QESegment("Clock");
        memento.add(clockSegment);
        Map<String, Double> configMap = ClockPageService.getQEClockConfigurations(synGeneratedEvent.getProject());
        for (Map.Entry<String, Double> entry : configMap.entrySet()) {
            QESetting tempSetting = new QESetting();
            tempSetting.setStringId(entry.getKey());
            // Unboxes the map value, so a null frequency in the map throws NullPointerException
            // here.
            tempSetting.setDoubleValue(entry.getValue().doubleValue());
            clockSegment.add(tempSetting);
        }
        // Saving comes after the loop, so every setting added above is part of the memento that is
        // written.
        QEMemento.save(project, memento);
    }
}
