/*
 * After content generation, refreshes the CDT source and include paths of the Eclipse project
 * attached to the event's SMC project. Both updates run in one runnable passed to CoreModel.run,
 * with source paths first and include paths second. Each update fetches IProjectService through
 * its own ServiceWriter and resolves the project again from the event. A CoreException from the
 * runnable is logged and not rethrown.
 */
package com.velrator.smc.tools.swcomponent.cdtsupport.internal.includepath;

import com.velrator.smc.content.event.SynContentGeneratedEvent;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.cdtsupport.LogUtils;
import com.velrator.smc.tools.swcomponent.cdtsupport.includepath.IncludePath;
import com.velrator.smc.tools.swcomponent.cdtsupport.includepath.SourcePath;
import com.velrator.smc.utility.ServiceWriter;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@SuppressWarnings("deprecation")
public class SynGenerated_InlcudePathHandler implements EventHandler {

	@Override
	public void handleEvent(Event rawEvent) {

		// The cast assumes only SynContentGeneratedEvent is delivered here; any other Event type
		// throws ClassCastException.
		final SynContentGeneratedEvent synGeneratedEvent = (SynContentGeneratedEvent) rawEvent;

		IWorkspaceRunnable refreshRunable = new IWorkspaceRunnable() {
			@Override
			public void run(IProgressMonitor monitor) throws CoreException {
				excuteAddSourcePathToModel(synGeneratedEvent);
				excuteAddIncludePathToModel(synGeneratedEvent);
			}
		};
		try {
			// A null monitor means no progress is reported.
			CoreModel.run(refreshRunable, null);
		} catch (CoreException e) {
			LogUtils.logException(e);
		}

	}

	/**
	 * Wraps the source-path update in a ServiceWriter so it runs against IProjectService; the
	 * event parameter is final so the anonymous class can read it.
	 */
	private void excuteAddSourcePathToModel(final SynContentGeneratedEvent synGeneratedEvent) {

		ServiceWriter<IProjectService> addSourePath = new ServiceWriter<IProjectService>(
				IProjectService.class) {
			@Override
			protected void operation(IProjectService service) {
				ISMCProject smcProject = synGeneratedEvent.getProject();
				IProject project = (IProject) service.getAttachment(smcProject);
				SourcePath.excuteUpdateSourcePath(project);
			}
		};
		addSourePath.run();
	}

	private void excuteAddIncludePathToModel(final SynContentGeneratedEvent synGeneratedEvent) {

		ServiceWriter<IProjectService> addIncludePath = new ServiceWriter<IProjectService>(
				IProjectService.class) {
			@Override
			protected void operation(IProjectService service) {
				ISMCProject smcProject = synGeneratedEvent.getProject();
				IProject project = (IProject) service.getAttachment(smcProject);
				IncludePath.executeUpdateIncludePaths(project, smcProject);
			}
		};
		addIncludePath.run();
	}
}
