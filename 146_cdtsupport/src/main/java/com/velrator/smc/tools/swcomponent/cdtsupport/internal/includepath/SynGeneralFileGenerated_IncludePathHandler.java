/*
 * Reacts to a generated general file by adding its generate path to the include search paths of
 * the Eclipse project attached to the event's SMC project. The path is first made relative to the
 * project location. Only files with extension h, compared without case, are handled. The update
 * runs as one workspace runnable passed to CoreModel.run, and any CoreException is logged, not
 * rethrown.
 */
package com.velrator.smc.tools.swcomponent.cdtsupport.internal.includepath;

import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.cdtsupport.Activator;
import com.velrator.smc.tools.swcomponent.cdtsupport.LogUtils;
import com.velrator.smc.tools.swcomponent.cdtsupport.includepath.IncludePath;
import com.velrator.smc.tools.swcomponent.cdtsupport.includepath.IncludePathEntryWrapper;
import com.velrator.smc.tools.swcomponent.code.event.SynGeneralFileGeneratedEvent;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@SuppressWarnings("deprecation")
public class SynGeneralFileGenerated_IncludePathHandler implements
		EventHandler {

	protected final String H_EXTENSION = "h";

	@Override
	public void handleEvent(Event rawEvent) {

		final SynGeneralFileGeneratedEvent event = (SynGeneralFileGeneratedEvent) rawEvent;

		// "h" and "H" both pass; other extensions return before IProjectService is fetched from
		// the Activator.
		if (!event.getFile().getFileExtend()
				.equalsIgnoreCase(H_EXTENSION))
			return;

		IProjectService projectService = Activator.getInstance().getService(
				IProjectService.class);

		final ISMCProject smcProject = event.getProject();

		final IProject project = (IProject) projectService
				.getAttachment(smcProject);

		IWorkspaceRunnable refreshRunable = new IWorkspaceRunnable() {
			@Override
			public void run(IProgressMonitor monitor) throws CoreException {

				IPath generatePath = event.getFile().getGeneratePath();
				// For example, project location /ws/p and generate path /ws/p/inc/gen give
				// "inc/gen", which toPortableString writes with '/' separators.
				generatePath = generatePath.makeRelativeTo(project
						.getLocation());

				IncludePathEntryWrapper includePathEntry = IncludePath
						.createIncludePathEntry(smcProject, generatePath.toPortableString());
				IncludePath.addIncludeSearchPath(project, includePathEntry);

			}
		};

		try {
			// A null monitor means no progress reporting for this update.
			CoreModel.run(refreshRunable, null);
		} catch (CoreException e) {

			LogUtils.logException(e);
		}

	}

}
