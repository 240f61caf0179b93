/*
 * Writes the clock page's QE clock configuration into the project's QE memento when a software
 * component generation event arrives. handleEvent resolves the Eclipse project through
 * IProjectService, loads its memento and adds a new Clock segment. It then fills that segment with
 * one setting per configuration entry and saves the memento.
 */
package com.velrator.smc.tools.clocks.e2studio.qe;

import com.velrator.smc.configuration.internal.qe.serialize.QEMemento;
import com.velrator.smc.configuration.internal.qe.serialize.QESegment;
import com.velrator.smc.configuration.internal.qe.serialize.QESetting;
import com.velrator.smc.rx.clocks.configuration.IClockConfiguration;
import com.velrator.smc.rx.clocks.page.ClockPage;
import com.velrator.smc.rx.clocks.services.ClockPageService;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.tools.swcomponent.code.event.SynSWCGeneratedEvent;
import com.velrator.smc.utility.ServiceReader;

import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

public class SynGeneratedQESupportHandler implements EventHandler {
	@Override
	public void handleEvent(Event event) {

		final SynSWCGeneratedEvent synGeneratedEvent = (SynSWCGeneratedEvent) event;
		com.velrator.smc.utility.ServiceReader<IProjectService, IProject> getProject = new com.velrator.smc.utility.ServiceReader<IProjectService, IProject>(
				IProjectService.class) {
			@Override
			protected IProject operation(IProjectService service) {
				return (IProject) service.getAttachment(synGeneratedEvent.getProject());
			}
		};
		IProject project = getProject.run();
		QEMemento memento = QEMemento.load(project);
		QESegment clockSegment = new QESegment("Clock");
		// The segment is attached before it is filled, so the settings added below end up in the
		// memento.
		memento.add(clockSegment);

		ClockPage clockPage = ClockPageService
				.getAllocator(synGeneratedEvent.getProject());
		// Without a clock page the memento is not saved, so the empty Clock segment is never
		// written back.
		if (clockPage != null) {
			IClockConfiguration clockConfig = clockPage
					.getAdapter(IClockConfiguration.class);
			Map<String, Double> configMap = clockConfig
					.getQEClockConfigurations();
			for (java.util.Map.Entry<String, Double> entry : configMap
					.entrySet()) {
				// Each entry becomes a setting keyed by the map key and holding its double value.
				QESetting setting = new QESetting();
				setting.setStringId(entry.getKey());
				setting.setDoubleValue(entry.getValue());

				clockSegment.add(setting);
			}
			QEMemento.save(project, memento);
		}
	}
}
