/*
 * Turns the clock page's QE clock configuration into one text record and passes it to a data
 * reporter as user settings for the resource project. handleEvent builds the text from the
 * configuration map, setClockData forwards it, and setUserData looks up the Eclipse project
 * through IProjectService and calls the reporter. The reporter is held in a field that
 * getVelratorDataReporter sets and ungetVelratorDataReporter clears, so it must be set before an
 * event reaches setUserData.
 */
package com.velrator.smc.tools.clocks.e2studio.bigdata;

import com.velrator.logging.reporter.IVelratorDataReporter;
import com.velrator.smc.content.event.SynPreContentGeneratingEvent;
import com.velrator.smc.rx.clocks.configuration.IClockConfiguration;
import com.velrator.smc.rx.clocks.page.ClockPage;
import com.velrator.smc.rx.clocks.services.ClockPageService;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.ServiceReader;

import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

public class SynGeneratedBigDataSupportHandler implements EventHandler {
	private IVelratorDataReporter reporter;

	@Override
	public void handleEvent(Event event) {
		// The event must be a SynPreContentGeneratingEvent; any other type fails with a
		// ClassCastException.
		SynPreContentGeneratingEvent synGeneratedEvent = (SynPreContentGeneratingEvent) event;
		ISMCProject project = synGeneratedEvent.getProject();
		ClockPage clockPage = ClockPageService
				.getAllocator(project);
		if (clockPage != null) {
			IClockConfiguration clockConfig = clockPage
					.getAdapter(IClockConfiguration.class);
			Map<String, Double> configMap = clockConfig
					.getQEClockConfigurations();
			StringBuilder data = new StringBuilder();
			for (java.util.Map.Entry<String, Double> entry : configMap
					.entrySet()) {
				// Each entry becomes key:value using Double.toString, so an entry ICLK mapped to
				// 120000000.0 gives ICLK:1.2E8 followed by a comma.
				data.append(entry.getKey() + ":" + entry.getValue().toString()
						+ ",");
			}
			// Drop the trailing separator, if any
			setClockData(project, data.length() > 0 ? data.toString().substring(0, data.toString().length() - 1) : "");
		}

	}

	public void getVelratorDataReporter(IVelratorDataReporter reporter) {
		this.reporter = reporter;
	}

	public void ungetVelratorDataReporter(IVelratorDataReporter reporter) {
		// The field is cleared whichever reporter is passed in.
		this.reporter = null;
	}

	public void setClockData(final ISMCProject project, String data) {
		setUserData(project, data);
	}
	
	private void setUserData(final ISMCProject project, String data) {
		com.velrator.smc.utility.ServiceReader<IProjectService, IProject> getProject = 
				new com.velrator.smc.utility.ServiceReader<IProjectService, IProject>(
						IProjectService.class) {
			@Override
			protected IProject operation(IProjectService service) {
				return (IProject) service.getAttachment(project);
			}
		};
		IProject resourceProject = getProject.run();
		reporter.setUserSettings("com.velrator.smc.tools.clocks.e2studio",
				IVelratorDataReporter.AgreementType.ImproveTool, resourceProject, "Proj",
				"SFR", "Freq", data);
	}

}
