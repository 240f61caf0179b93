/*
 * Records pin assignments for QE after software component code is generated. It loads the QE
 * memento of the event's resource project and adds a segment named Pin. For each function that has
 * an allocated pin, it adds one setting that maps the pin's port name to the function name. It
 * then saves the memento back to the project.
 */
package com.velrator.smc.tools.pins.e2studio.qe;

import com.velrator.smc.configuration.internal.qe.serialize.QEMemento;
import com.velrator.smc.configuration.internal.qe.serialize.QESegment;
import com.velrator.smc.configuration.internal.qe.serialize.QESetting;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.allocator.PinAllocatorService;
import com.velrator.smc.tools.pins.model.info.pin.FunInfoBase;
import com.velrator.smc.tools.swcomponent.code.event.SynSWCGeneratedEvent;
import com.velrator.smc.utility.ServiceReader;

import org.eclipse.core.resources.IProject;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

/**
 * Event handler for QE support
 */
public class SynGeneratedQESupportHandler implements EventHandler {

    @Override
    public void handleEvent(Event event) {
        final SynSWCGeneratedEvent synGeneratedEvent = (SynSWCGeneratedEvent) event;

        ServiceReader<IProjectService, IProject> getProject = new ServiceReader<IProjectService, IProject>(
                IProjectService.class) {

            @Override
            protected IProject operation(IProjectService service) {
                return (IProject) service.getAttachment(synGeneratedEvent.getProject());
            }
        };

        IProject project = getProject.run();
        QEMemento memento = QEMemento.load(project);

        QESegment pinSegment = new QESegment("Pin"); //$NON-NLS-1$

        memento.add(pinSegment);

        IPinAllocator pinAllocator = PinAllocatorService.getExistingAllocator(synGeneratedEvent.getProject());

        // Walks the functions known to the allocator and looks up each one's setting by function
        // name to find its allocated pin.
        for (FunInfoBase funInfo : pinAllocator.getModelInfo().getFunInfoIdMap().values()) {
            String allocatedPin = pinAllocator.getModelSetting().getFunSetting(funInfo.getFunName())
                    .getAllocatedPin();
            String portPin = pinAllocator.getModelInfo().getPortbyPinName(allocatedPin);
            // Functions whose allocated pin is null or empty add nothing, so unassigned functions
            // are left out of the segment.
            if (allocatedPin != null && !allocatedPin.isEmpty()) {
                QESetting setting = new QESetting();
                setting.setStringId(portPin);
                setting.setStringValue(funInfo.getFunName());
                pinSegment.add(setting);
            }
        }

        QEMemento.save(project, memento);
    }
}
