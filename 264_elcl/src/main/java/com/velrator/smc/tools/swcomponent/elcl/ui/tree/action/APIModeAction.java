/*
 * Checkbox menu action that switches an ELCL configuration between INIT_API and FULL_API and marks
 * the component page dirty. The check state is taken from the configuration at construction, and
 * run flips the state together with the mode. The static showAPIModeAction decides whether the
 * menu offers this action at all.
 */
package com.velrator.smc.tools.swcomponent.elcl.ui.tree.action;

import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.CodeUtility;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.elcl.component.APIMode;
import com.velrator.smc.tools.swcomponent.elcl.component.ELCLConfiguration;
import com.velrator.smc.tools.swcomponent.elcl.ui.messages.Messages;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class APIModeAction extends Action {

    private ELCLConfiguration  configuration;

    private ComponentPageService componentPageService;

    /**
     * Constructor
     * 
     * @param componentPageService
     * @param selection
     */
    public APIModeAction(ComponentPageService componentPageService, ISelection selection) {
        super(Messages.InitAPIMode, AS_CHECK_BOX);
        this.componentPageService = componentPageService;
        IStructuredSelection structured = (IStructuredSelection) selection;
        Object object = structured.getFirstElement();
        if (object instanceof IConfiguration) {
            // Once the first selected element is known to be an IConfiguration, it is cast to
            // ELCLConfiguration, so the selection is expected to hold ELCL configurations. If the
            // element is not a configuration, the field stays null and the box stays unchecked.
            configuration = (ELCLConfiguration) object;
            setChecked(configuration.getAPIMode() == APIMode.INIT_API);
        }
    }

    @Override
    public void run() {

        // Only INIT_API switches to FULL_API; any other mode switches to INIT_API. The check mark
        // is kept equal to the mode being INIT_API.
        if (configuration.getAPIMode() == APIMode.INIT_API) {
            setChecked(false);
            configuration.setAPIMode(APIMode.FULL_API);
        } else{
            setChecked(true);
            configuration.setAPIMode(APIMode.INIT_API);
        }
        componentPageService.getComponentPage().setDirty(true);
    }

    /**
     * (whether show API mode action)
     * 
     * @param project
     * @return
     */
    public static boolean showAPIModeAction(ISMCProject project) {
        // The action is hidden for the RH850 family whatever the settings are. For any other
        // family it is shown only while the project-wide init API mode is off.
        if ("RH850".equals(PlatformUtility.getFamilyId(project))) {
            return false;
        } else {
            return !CodeUtility.getInitAPIMode(project);
        }
    }

}
