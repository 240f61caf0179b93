/*
 * Listens for the pre-generation event and looks up the Eclipse project attached to the event's
 * SMC project. It then reads the configured-component string for that project. The string is split
 * into model and pin parts, and each non-empty piece is sent to the bound reporter as an
 * ImproveTool user setting. handleEvent writes resourceProject before any reporting, and every
 * setUserSettings call reads it, so the field must be set first. The reporter arrives only through
 * the bind and unbind methods.
 */
package com.velrator.smc.tools.swcomponent.cdtsupport.internal.bigdata;

import com.velrator.logging.reporter.IVelratorDataReporter;
import com.velrator.smc.content.event.SynPreContentGeneratingEvent;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.ServiceReader;

import org.eclipse.core.resources.IProject;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

public class SyncPerCodeGenerateEventHandler implements EventHandler {

	private IProject resourceProject;

	private static String pluginId = "com.velrator.smc.tools.swcomponent.cdtsupport";

	private IVelratorDataReporter reporter;
	@Override
	public void handleEvent(Event event) {
		// The cast assumes this handler is only given SynPreContentGeneratingEvent; any other
		// Event type throws ClassCastException here.
		SynPreContentGeneratingEvent synPreContentGeneratingEvent = (SynPreContentGeneratingEvent) event;

		final ISMCProject porject = synPreContentGeneratingEvent.getProject();

		ServiceReader<IProjectService, IProject> getProject = new ServiceReader<IProjectService, IProject>(
				IProjectService.class) {
			@Override
			protected IProject operation(IProjectService service) {
				return (IProject) service.getAttachment(porject);
			}
		};
		// Kept in a field rather than passed along, because each setUserSettings call further down
		// reads it.
		resourceProject = getProject.run();
		String data = SwComponentExtendE2Info.getConfigedComponent(porject);
		setComponentData(data);
	}
	
	/**
	 * Binds the reporter used by every setUserSettings call; ungetVelratorDataReporter clears it to
	 * null.
	 */
	public void getVelratorDataReporter(IVelratorDataReporter rep) {
		reporter=rep;
	}
	public void ungetVelratorDataReporter(IVelratorDataReporter rep) {
		reporter=null;
	}

	// Model settings come before '{', pin settings after it
	private void setUserData(String data) {
		// For example "a$b{c" gives "a$b" and "c". "{c" gives an empty first part, which is
		// skipped. split drops trailing empties, so "a{" yields one part and no pin setting. Parts
		// after a second '{' are ignored.
		String datas[] = data.split("\\{"); //$NON-NLS-1$
		if (datas.length > 0 && !datas[0].isEmpty()) {
			this.setComponentModelSetting(datas[0]);
		}

		if (datas.length > 1 && !datas[1].isEmpty()) {
			this.setComponentPinSetting(datas[1]);
		}
	}

	// CG names come before '$', FIT names after it
	private void setComponentModelSetting(String data) {
		// For example "x$y" reports "x" as CG_Names and "y" as FIT_Names. "$y" reports only
		// FIT_Names, and "x$" reports only CG_Names because the trailing empty part is dropped.
		String datas[] = data.split("\\$"); //$NON-NLS-1$
		if (datas.length > 0 && !datas[0].isEmpty()) {
			reporter.setUserSettings(pluginId,IVelratorDataReporter.AgreementType.ImproveTool,resourceProject,"Proj", "SFR", "CG_Names", datas[0]);//$NON-NLS-1$
		}
		if (datas.length > 1 && !datas[1].isEmpty()) {
			reporter.setUserSettings(pluginId,IVelratorDataReporter.AgreementType.ImproveTool,resourceProject,"Proj", "SFR", "FIT_Names", datas[1]);//$NON-NLS-1$
		}
	}

	private void setComponentPinSetting(String data) {
		reporter.setUserSettings(pluginId,IVelratorDataReporter.AgreementType.ImproveTool,resourceProject,"Proj", "SFR", "Funcs", data);
	}

	private void setComponentData(String data) {
		setUserData(data);

	}

}
