package com.velrator.smc.tools.swcomponent.fit.ui.tree.actions;

import com.velrator.smc.tools.swcomponent.fit.Messages;
import com.velrator.smc.tools.swcomponent.fit.model.packs.RefInfo;
import com.velrator.smc.tools.swcomponent.fit.ui.wizard.ChangeVersionWizard;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import java.util.Dictionary;
import java.util.Hashtable;
import java.util.Map;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.wizard.WizardDialog;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceRegistration;
import org.osgi.service.event.EventConstants;
import org.osgi.service.event.EventHandler;

/**
 * An action display a dialog that allow users to select version of sub component
 * 
 */
public class ChangeVersionAction extends Action {
    private ComponentPageService componentPageService;
    private Map<String, RefInfo> changeableVersions;

    /**
     * Constructor
     * 
     * @param componentPageService Service for component management use case.
     * @param changeableVersions Versions the component can be changed to.
     */
    public ChangeVersionAction(ComponentPageService componentPageService, Map<String, RefInfo> changeableVersions) {
        super(Messages.ChangeVersionAction);
        this.componentPageService = componentPageService;
        // The map is kept by reference, not copied, so the caller's later changes are visible to
        // the wizard.
        this.changeableVersions = changeableVersions;
    }

    @Override
    public void run() {
        /*Instantiate a change version wizard*/
        ChangeVersionWizard changeVersionWizard =
            new ChangeVersionWizard(componentPageService, changeableVersions);
        Dictionary<String, String> properties = new Hashtable<>();
        // The wizard receives content-generating events only for this topic, and only while it is
        // registered.
        properties.put(EventConstants.EVENT_TOPIC, "com/velrator/smc/syn/ContentGenerating");
        /*Register an EventHandler*/
        ServiceRegistration<EventHandler> serviceRegistration =  FrameworkUtil.getBundle(getClass())
        .getBundleContext().registerService(EventHandler.class, changeVersionWizard, properties);

        WizardDialog dialog =
            new WizardDialog(componentPageService.getComposite().getShell(), changeVersionWizard);
        // The dialog is modal and this call blocks until it closes, so the handler stays
        // registered for exactly the dialog's lifetime.
        dialog.open();
        /*Unregister an EventHandler*/
        serviceRegistration.unregister();
	}
}
