/*
 * Menu action, labelled with the Messages.Others text, that opens an add-component wizard seeded
 * with one existing configuration. Building the dialog is left to CreateAddComponentWizardService;
 * this class only sets the dialog's help and size options and opens it.
 */
package com.velrator.smc.tools.swcomponent.ui.page.service.action;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.ui.message.Messages;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;
import com.velrator.smc.tools.swcomponent.ui.page.service.CreateAddComponentWizardService;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.wizard.WizardDialog;

public class OtherConfiguratorAction extends Action {

    private IConfiguration configuration;
    private ComponentPageService componentPageService;

    public OtherConfiguratorAction(IConfiguration configuration, ComponentPageService componentPageService) {
        super(Messages.Others);
        this.configuration = configuration;
        this.componentPageService = componentPageService;
    }

    @Override
    public void run() {
        // A new service is created on each run, with the stored configuration and null as its
        // third argument, so each dialog starts fresh.
        CreateAddComponentWizardService createAddComponentWizardService = new CreateAddComponentWizardService(
                componentPageService, this.configuration, null);
        

        WizardDialog dialog = createAddComponentWizardService.getWizardDialog();
        // Help is shown; pages are at least 300 pixels high and start at 500 by 500.
        dialog.setHelpAvailable(true);
        dialog.setMinimumPageSize(0, 300);
        dialog.setPageSize(500, 500);
        dialog.open();
    }

}
