/*
 * Reacts to a synchronize-content-generated event. It finds the project's ClockPage through
 * ClockPageService and tells that page's ClockFileSource adapter to run its post-generation step.
 */
package com.velrator.smc.rx.clocks.events;

import com.velrator.smc.content.IFileSource;
import com.velrator.smc.content.event.SynContentGeneratedEvent;
import com.velrator.smc.rx.clocks.code.ClockFileSource;
import com.velrator.smc.rx.clocks.page.ClockPage;
import com.velrator.smc.rx.clocks.services.ClockPageService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.AbstractEventHandler;

import org.osgi.service.event.Event;

/**
 * handler class for synchronize content generated event
 */
public class SynContentGeneratedEventHandler extends AbstractEventHandler {

	public SynContentGeneratedEventHandler(ISMCProject project, String[] topics) {
		super(project, topics);
	}

	@Override
	public void handleEvent(Event event) {

		SynContentGeneratedEvent synContentGeneratedEvent = (SynContentGeneratedEvent) event;

		// This check covers only a null event. An event of another class fails at the cast above,
		// so subscribe this handler only to topics that carry SynContentGeneratedEvent.
		if (synContentGeneratedEvent == null) {
			return;
		}

		ClockPage iClockPage = ClockPageService.getAllocator(synContentGeneratedEvent.getProject());

		// Projects with no registered clock page are ignored.
		if (iClockPage != null) {
			// The IFileSource adapter is cast to ClockFileSource to reach postGenerateCode.
			ClockFileSource fileSource = (ClockFileSource) iClockPage.getAdapter(IFileSource.class);
			fileSource.postGenerateCode();
		}
	}

}
