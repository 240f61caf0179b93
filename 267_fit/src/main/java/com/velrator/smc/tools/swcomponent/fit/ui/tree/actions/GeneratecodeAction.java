/*
 * Check-box menu action that toggles whether the selected configuration is in use, keeping the
 * check mark and the tree label in step with that flag.
 */
package com.velrator.smc.tools.swcomponent.fit.ui.tree.actions;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * An action enables/disables using the selected configuration.
 * 
 */
public class GeneratecodeAction extends Action {
    private IConfiguration iConfiguration;
    private ComponentPageService componentPageService;

    /**
     * Constructor
     * @param componentPageService Service for component management use case. 
     * @param structuredSelection Selection element in tree view.
     */
    public GeneratecodeAction(ComponentPageService componentPageService, ISelection structuredSelection) {
        super("Generate code", IAction.AS_CHECK_BOX);  //$NON-NLS-1$
        IStructuredSelection structured = (IStructuredSelection) structuredSelection;
        Object object = structured.getFirstElement();
        // The fields are set only when the first selected element is an IConfiguration; otherwise
        // both stay null.
        if (object instanceof IConfiguration) {
            this.iConfiguration = (IConfiguration)object;
            this.componentPageService = componentPageService;
        	setChecked(iConfiguration.getInuse());
        }
    }

    @Override
    public void run() {
    	// The flag is read fresh on each run; for example, a configuration not in use becomes
    	// checked and in use, and then its tree row is refreshed along with its label.
    	if(!iConfiguration.getInuse()) {
    		setChecked(true); 
			componentPageService.setConfigurationInuse(iConfiguration, true);
		} else {
    		setChecked(false); 
			componentPageService.setConfigurationInuse(iConfiguration, false);
		}
		componentPageService.getComponetPageTreeViewer().refresh(iConfiguration, true);
	}

}
