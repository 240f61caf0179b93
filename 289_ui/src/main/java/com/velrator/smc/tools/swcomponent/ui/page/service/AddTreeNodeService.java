/*
 * Handles a widget selection by opening the add-component wizard from
 * CreateAddComponentWizardService for the shared ComponentPageService, with help enabled, a
 * minimum page height of 300 and a 500 by 500 page size; a default selection does nothing.
 */
package com.velrator.smc.tools.swcomponent.ui.page.service;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

public class AddTreeNodeService implements SelectionListener
{
    private ComponentPageService componentPageService;
    
    public AddTreeNodeService( ComponentPageService ComponentPageService ) {
        this.componentPageService = ComponentPageService;
    }

    @Override
    public void widgetSelected(SelectionEvent e) {
        // Each selection builds a new wizard service and dialog, so no wizard state carries over
        // from one opening to the next.
        CreateAddComponentWizardService componentWizardService = new CreateAddComponentWizardService(componentPageService, 2);
        WizardDialog dialog = componentWizardService.getWizardDialog();
        dialog.setHelpAvailable(true);
        dialog.setMinimumPageSize(0, 300);
        dialog.setPageSize(500, 500);
        dialog.open();
        
    }

    @Override
    public void widgetDefaultSelected(SelectionEvent e) {
    }
}
