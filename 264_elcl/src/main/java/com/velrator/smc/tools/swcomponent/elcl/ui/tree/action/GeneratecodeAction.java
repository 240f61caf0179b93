/*
 * Checkbox menu action that toggles whether the selected configuration is in use, shown as the
 * generate-code option. The check state follows getInuse at construction. run flips that state and
 * passes the new in-use value to the page service.
 */
package com.velrator.smc.tools.swcomponent.elcl.ui.tree.action;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.elcl.ui.messages.Messages;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class GeneratecodeAction extends Action {

    private IConfiguration iConfiguration;

    private ComponentPageService componentPageService;

    /**
     * Constructor
     * @param componentPageService
     * @param selection 
     */
    public GeneratecodeAction(ComponentPageService componentPageService, ISelection selection) {
        super(Messages.GenerateCode, AS_CHECK_BOX);
        this.componentPageService = componentPageService;
        IStructuredSelection structured = (IStructuredSelection) selection;
        Object object = structured.getFirstElement();
        if (object instanceof IConfiguration) {
            iConfiguration = (IConfiguration) object;
            setChecked(iConfiguration.getInuse());
        }
    }

    @Override
    public void run() {

        // The new value is the opposite of the current getInuse result, and the check mark is set
        // to the same value. This needs iConfiguration to have been set from an IConfiguration in
        // the selection.
        if (!iConfiguration.getInuse()) {
            setChecked(true);
            componentPageService.setConfigurationInuse(iConfiguration, true);
        } else {
            setChecked(false);
            componentPageService.setConfigurationInuse(iConfiguration, false);
        }
    }
}
