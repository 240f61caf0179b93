/*
 * After software components are generated, writes device information into the project's QE
 * memento. It adds a "Device" segment holding the board name, then the platform series, group,
 * part number and pin count. Control runs in this order: the workspace project is resolved through
 * a ServiceReader, the memento is loaded, and the segment is added. A ServiceWriter callback then
 * fills the segment from the platform service, and the memento is saved last.
 */
package com.velrator.smc.tools.board.e2studio.qe;

import com.velrator.smc.configuration.internal.qe.serialize.QEMemento;
import com.velrator.smc.configuration.internal.qe.serialize.QESegment;
import com.velrator.smc.configuration.internal.qe.serialize.QESetting;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.tools.board.page.BoardService;
import com.velrator.smc.tools.swcomponent.code.event.SynSWCGeneratedEvent;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;
import com.velrator.smc.utility.ServiceReader;

import org.eclipse.core.resources.IProject;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(immediate = false, name = "BoardQEInfoGeneration", property = "event.topics:String=com/velrator/smc/swcomponent/syn/SWCGenerated")
public class SyncGeneratedQESupportHandler implements EventHandler {

    @Override
    public void handleEvent(final Event event) {
        // The cast goes through Object because the handler expects every delivered event to be a
        // SynSWCGeneratedEvent. Any other event type throws ClassCastException.
        SynSWCGeneratedEvent syncGeneratedEvent = (SynSWCGeneratedEvent) (Object) event;
        ServiceReader<IProjectService, IProject> getProject = new ServiceReader<IProjectService, IProject>(IProjectService.class) {
            @Override
            protected IProject operation(IProjectService service) {
                return (IProject) service.getAttachment(syncGeneratedEvent.getProject());
            }
        };
        IProject project = getProject.run();
        // Loads the memento already stored for the resolved workspace project.
        QEMemento memento = QEMemento.load(project);
        // A new "Device" segment is created and added on every event.
        final QESegment deviceSegment = new QESegment("Device");
        memento.add(deviceSegment);

        //Add board setting.
        String boardName = BoardService.getCurrentBoard(syncGeneratedEvent.getProject());
        // The board name is stored as returned. Unlike the big-data handler, no label is
        // substituted here for an empty name.
        QESetting setting = new QESetting();
        setting.setStringId("Board");
        setting.setStringValue(boardName);
        deviceSegment.add(setting);


        ServiceWriter<IPlatformService> getDeviceInfos = new ServiceWriter<IPlatformService>(IPlatformService.class) {
            @Override
            protected void operation(IPlatformService service) {
                // The event is cast again inside the callback. It refers to the same project as
                // syncGeneratedEvent.
                SynSWCGeneratedEvent synGeneratedEvent = (SynSWCGeneratedEvent) (Object) event;
                IPlatformServiceEntry serviceEntry = service.getServiceEntry(synGeneratedEvent.getProject());
                QESetting serial = new QESetting();
                serial.setStringId("Series");
                serial.setStringValue(serviceEntry.getPlatform().getSeries());
                deviceSegment.add(serial);

                QESetting group = new QESetting();
                group.setStringId("Group");
                group.setStringValue(serviceEntry.getPlatform().getGroup());
                deviceSegment.add(group);

                QESetting partNo = new QESetting();
                partNo.setStringId("PartNo");
                // The part number is taken from the platform's display value.
                partNo.setStringValue(serviceEntry.getPlatform().getDisplay());
                deviceSegment.add(partNo);

                QESetting pinCount = new QESetting();
                pinCount.setStringId("PinCount");
                // The pin count is stored as a decimal string, so 64 becomes "64".
                pinCount.setStringValue(String.valueOf(serviceEntry.getPlatform().getPinCount()));
                deviceSegment.add(pinCount);

            }
        };

        // Runs the callback with the platform service. Series, Group, PartNo and PinCount are
        // added after Board, in that order.
        getDeviceInfos.run();
        // Saved only after run() has added the platform settings to deviceSegment.
        QEMemento.save(project, memento);
    }
}
