/*
 * Opens a wizard that lets the user move a code-generator configuration to a different resource.
 * The wizard works on a clone of the configuration's allocator. Pressing Next rebuilds a conflict
 * display that compares the newly chosen allocator with the current allocatable. Finish relocates
 * the configuration to the wizard's allocatable, marks the page dirty and schedules a rebuild of
 * the settings area and the tree.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ui.tree.actions;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.wizard.ChangeResourceWizard;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

public class ChangeResourceAction extends Action {
	private Configuration configuration;
	private ComponentPageService componentPageService;

	public ChangeResourceAction(ComponentPageService componentPageService, ISelection selection) {
        
		super(com.velrator.smc.tools.swcomponent.codegenerator.ui.message.Messages.ChangeResource);
		IStructuredSelection sel = (IStructuredSelection) selection;
		Object object = sel.getFirstElement();
		if (object instanceof Configuration) {
			this.configuration = (Configuration) object;
		}
		this.componentPageService = componentPageService;
		
	}

	@Override
	public void run() {
		// Cloning means the wizard edits a copy rather than the configuration's own allocator.
		Allocator allocator = configuration.getAllocatable().getAllocator().cloneAllocator();
		IWizard wizardPage = new ChangeResourceWizard(allocator, componentPageService.getIsmcProject());
		final ChangeResourceWizard changeResourceWizard = (ChangeResourceWizard) wizardPage;
		WizardDialog wizardDialog = new WizardDialog(
				componentPageService.getComposite().getShell(), wizardPage) {
			@Override
			protected void nextPressed() {
				// The conflict view is cleared and rebuilt before each advance, so it reflects the
				// allocator chosen at that moment.
				Allocator newallocator = changeResourceWizard.getAllocator();
				changeResourceWizard.ClearControl();
				changeResourceWizard.createConflictDisplay(newallocator,configuration.getAllocatable());
				super.nextPressed();
			}
			
			@Override
			protected void finishPressed() {
				changeResourceWizard.getChangeData();
				configuration.relocate(changeResourceWizard.getAllocatable());
				// The rebuild is posted to run later on the UI thread, after this handler and the
				// dialog close have returned.
				Display.getDefault().asyncExec(new Runnable() {
					@Override
					public void run() {
						refreshCompositeModule();
					}
				});
				componentPageService.getComponentPage().setDirty(true);
				super.finishPressed();
				this.close();
			}

			// Empties the settings area and refills it from the new allocatable's composite
			// source, if it has one. It then refreshes the tree, makes the configuration current
			// and expands the tree to it.
			private void refreshCompositeModule() {
				componentPageService.clearContent(componentPageService
						.getCompositeModule());
				ICompositeSource iCompositeSource = (changeResourceWizard
						.getAllocatable().getAdapter(ICompositeSource.class));
				// Without a composite source, the area stays empty but the tree is still
				// refreshed.
				if (iCompositeSource != null) {
					iCompositeSource.createComposite(
							componentPageService.getCompositeModule(),
							128);
					componentPageService.getCompositeModule().layout();
					componentPageService.refreshScrollerBar();
				}
				componentPageService.getComponetPageTreeViewer().refresh();
				componentPageService.setCurrentConfigration(configuration);
				componentPageService.expandTreeforConfiguration();
			}
		};
		wizardDialog.open();
		
		
	}
}
