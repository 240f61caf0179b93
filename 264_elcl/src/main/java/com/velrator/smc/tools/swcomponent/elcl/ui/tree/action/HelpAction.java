/*
 * Action that opens a fixed help page through the workbench help system when it is run.
 */
package com.velrator.smc.tools.swcomponent.elcl.ui.tree.action;

import com.velrator.smc.tools.swcomponent.elcl.component.ELCLConfiguration;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.Allocatable;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

public class HelpAction extends Action {

    private Composite  composite;

    @SuppressWarnings("unused")
    private Allocatable allocatable;

    public HelpAction() {
    }

    /**
     * Constructor
     * @param composite
     * @param configuration
     */
    public HelpAction(Composite composite, ELCLConfiguration configuration) {
        this.composite = composite;
        allocatable = configuration.getAllocatable();
    }

    @Override
    public void run() {
        // displayHelpResource takes a path of the form plugin id plus page, and shows that page in
        // the help view.
        PlatformUI.getWorkbench().getHelpSystem().displayHelpResource("/com.velrator.smc.rl78.help/html/Smc_rl78_addGrpMd.html");
    }

}
