/*
 * Wizard page for exporting configurations. It lists the project's configurations that
 * ExportUtility reports as exportable, all checked at first, and asks for a save-file path. Every
 * check change or path edit reruns handleError, which sets the page messages and the canFinish
 * flag. The wizard then reads canFinish and getExportFilePath.
 */
package com.velrator.smc.tools.swcomponent.ui.wizard.page.export;

import com.velrator.smc.common.ui.epl.tree.CachedCheckboxTreeViewer;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.export.ExportUtility;
import com.velrator.smc.tools.swcomponent.ui.ComponentUtility;
import com.velrator.smc.tools.swcomponent.ui.message.Messages;

import java.util.Collection;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

public class ExportConfigSelectionPage extends AbstractConfigSelectionPage {
	/**
	 * Actual state of finished button
	 * 
	 * True if it can be finish 
	 * false else
	 */
	private boolean canFinish = false;
	
	public ExportConfigSelectionPage(String pageName, String pageTitle, ISMCProject project) {
		super(pageName, pageTitle, project);
	}

	@Override
	public void createControl(Composite parent) {
		super.createControl(parent);
		createConfigSelectionControls(Messages.ExportableConfigurations);
		createFileSelectionControls(Messages.ExportFile, SWT.SAVE);

		setInput(getExportableConfigurations());
		setAllChecked(true);

		// The listeners are added after the initial setAllChecked, so that event does not reach
		// them; the explicit call below sets the starting state instead.
		treeViewer.addCheckStateListener(event -> handleError(treeViewer, filePathCombo));
		filePathCombo.addModifyListener(event -> handleError(treeViewer, filePathCombo));
		handleError(treeViewer, filePathCombo);
	}

	public String getExportFilePath() {
		return filePathCombo.getText();
	}

	/**
	 * Test if the wizard can be finished
	 * 
	 * @return true if it can be finished 
	 * 		   false else
	 */
	public boolean canFinish() {
		return this.canFinish;
	}
	
	/**
	 * Define if we can finish or not
	 * 
	 * @param canFinish
	 */
	private void setCanFinish(boolean canFinish) {
		// Buttons are refreshed only when the value actually changes, not on every keystroke.
		// getContainer requires that the page has already been added to a wizard.
		if (this.canFinish != canFinish) {
			this.canFinish = canFinish;
			getContainer().updateButtons();
		}
	}

	/**
	 * Test if we have an error or not
	 * 
	 * @param treeViewer
	 * @param fileCombo
	 */
	private void handleError(CachedCheckboxTreeViewer treeViewer, Combo fileCombo) {
		/* No configuration to export */
		if (((IConfiguration[]) treeViewer.getInput()).length == 0) {
			// The checks run in order: an empty list gives an info message, no checked row gives
			// an error, and otherwise the error is cleared and a non-empty path is required. For
			// example, with three configurations, two of them checked, and an empty path, the page
			// asks for a destination and cannot finish. The cast relies on the input having been
			// set as an IConfiguration[].
			setMessage(Messages.NoConfigurationsToExport);
			setCanFinish(false);
		} 
		/* No configuration selected */
		else if (treeViewer.getCheckedLeafElements().length == 0) {
			setErrorMessage(Messages.SelectAtLeastOneConfigurationToExport);
			setCanFinish(false);
		} else {
			setErrorMessage(null);
			/* No destination file entered */
			if (fileCombo.getText().isEmpty()) {
				setMessage(Messages.PleaseEnterDestinationFile);
				setCanFinish(false);
			} 
			/* Nominal case */
			else {
				setMessage(Messages.SelectConfigurationFromThoseAvailableInTheList);
				setCanFinish(true);
			}
		}
	}

	private IConfiguration[] getExportableConfigurations() {
		Collection<IConfiguration> configurations = ComponentUtility.getComponentServiceEntry(project).getConfigurations();
		// The stream is collected into an IConfiguration[], the array type that handleError casts
		// the viewer input to.
		return configurations.stream().filter(item -> ExportUtility.isExportable(item)).toArray(IConfiguration[]::new);
	}

	@Override
	protected String getConfigurationName(Object element) {
		return ((IConfiguration) element).getName();
	}

	@Override
	protected String getComponentId(Object element) {
		return ((IConfiguration) element).getComponent();
	}

	@Override
	protected String getComponentVersion(Object element) {
		// The version is empty when the component id cannot be resolved.
		IComponent component = ComponentUtility.getComponent(((IConfiguration) element).getComponent());
		return component != null ? component.getVersion() : "";//$NON-NLS-1$
	}
}
