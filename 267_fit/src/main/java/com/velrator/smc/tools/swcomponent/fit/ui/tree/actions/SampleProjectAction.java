/*
 * Passes the project and component documents of a selected FitConfiguration to an ISampleProject
 * extension. The extension must be set with setExtension before run. Without it, or when the
 * selection was not a FitConfiguration, running does nothing.
 */
package com.velrator.smc.tools.swcomponent.fit.ui.tree.actions;

import com.velrator.smc.tools.swcomponent.fit.Messages;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.ui.ISampleProject;

import org.eclipse.jface.action.Action;

/**
 * An action that hands the documents of the selected configuration's component
 * to the registered sample project extension.
 * 
 */
public class SampleProjectAction extends Action {
	private FitConfiguration selectedConfig;
	private ISampleProject extension;

	public SampleProjectAction(Object selectedConfig) {
		super(Messages.ApplicationNoteAction);
		if (selectedConfig instanceof FitConfiguration) {
			this.selectedConfig = (FitConfiguration) selectedConfig;
		}
	}
	public void setExtension(ISampleProject extension) {
		this.extension = extension;
	}
	@Override
	public void run() {
		if (selectedConfig != null && extension != null) {
			extension.getSampleProject(selectedConfig.getProject(), selectedConfig.getFitComponent().getDocuments());
		}
	}
}
