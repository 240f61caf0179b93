/*
 * Opens ChangeResourceWizard for the configuration selected in the component tree, offering the
 * resource names given when the action was created.
 */
package com.velrator.smc.tools.swcomponent.fit.ui.tree.actions;

import com.velrator.smc.tools.swcomponent.fit.Messages;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.ui.wizard.ChangeResourceWizard;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;

/**
 * An action represents the change of using resources.
 *
 */
public class ChangeResourceAction extends Action {
    private ComponentPageService componentPageService;
    private List<String> componentResources;

    /**
     * Constructor
     * 
     * @param componentPageService Service for component management use case.
     * @param componentResources   List of resources can be used for component.
     */
    public ChangeResourceAction(
        ComponentPageService componentPageService, List<String> componentResources) {
        super(Messages.ChangeResource);
        this.componentPageService = componentPageService;
        // The list is copied, so later changes to the caller's list do not change the choices this
        // action offers.
        this.componentResources = new ArrayList<String>(componentResources);
    }

    @Override
    public void run() {
        IStructuredSelection selection =
            (IStructuredSelection) componentPageService
            .getComponetPageTreeViewer().getSelection();
        // Only the first selected element is used, and it must be a FitConfiguration or the cast
        // fails; the selection is read each time the action runs, not when it is created.
        FitConfiguration configuration =
            (FitConfiguration) selection.iterator().next();
        /*Instantiate a Wizard for change resource*/
        ChangeResourceWizard changeResourceWizard = new ChangeResourceWizard(configuration, componentResources);
        // The dialog is parented on the shell of the page's composite, and open() returns once the
        // wizard is finished or cancelled.
        WizardDialog dialog =
            new WizardDialog(componentPageService.getComposite().getShell(), changeResourceWizard);
		dialog.open();
	}
}
