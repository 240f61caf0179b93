/*
 * Menu action, labelled with a component's display name, that adds a new configuration of that
 * component to the project. run builds an AddComponentWizard and takes the wizard page registered
 * for the component's source. If that page reports it cannot be advanced, the configuration is
 * created at once; otherwise a wizard dialog opens and the configuration is created on Finish. On
 * both paths the new configurations are added to the component service entry, and the page is
 * refreshed with them.
 */
package com.velrator.smc.tools.swcomponent.elcl.ui.tree.action;

import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.elcl.ui.page.ConfigurationSelectionPage;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;
import com.velrator.smc.tools.swcomponent.ui.wizard.AddComponentWizard;

import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.wizard.WizardDialog;

public class ComponentAction extends Action {

    private IComponent          component;

    private ComponentPageService componentPageService;

    /**
     * constructor
     * 
     * @param component
     * @param componentPageService
     */
    public ComponentAction(IComponent component, ComponentPageService componentPageService) {
        super(component.getDisplay());
        this.component = component;
        this.componentPageService = componentPageService;
    }

    @Override
    public void run() {
        AddComponentWizard wizardPage =
                new AddComponentWizard(1, componentPageService.getIsmcProject());
        // The page provider for the source is cast to ConfigurationSelectionPage, so any source
        // that reaches this action is expected to register that page type.
        final ConfigurationSelectionPage wizardPageProvider =
                (ConfigurationSelectionPage) wizardPage.getReadWizardPageRegistryService()
                        .getWizardPageProvider(component.getSource());
        wizardPageProvider.setISMCProject(componentPageService.getIsmcProject());
        wizardPage.addPage(wizardPageProvider);
        // When the page has nothing to step through, the configuration is created directly with no
        // dialog shown.
        if (!wizardPageProvider.canBeNexted()) {
            wizardPageProvider.setComponent(component);
            wizardPageProvider.setTextFocus();
            List<IConfiguration> configuration = wizardPageProvider.createConfiguration(componentPageService);
            componentPageService.getComponentServiceEntry().addConfigurations(configuration);
            componentPageService.refreshComponentPage(configuration);
        } else {
            WizardDialog dialog = new WizardDialog(componentPageService.getComposite().getShell(), wizardPage) {
                @Override
                protected void finishPressed() {
                    // The configuration is created before super.finishPressed, so the page's
                    // entered values are read while the wizard is still open.
                    List<IConfiguration> configuration = wizardPageProvider.createConfiguration(componentPageService);
                    componentPageService.getComponentServiceEntry().addConfigurations(configuration);
                    componentPageService.refreshComponentPage(configuration);
                    super.finishPressed();
                }
            };
            // The page gets a reference to its dialog, and the component is set before open so the
            // page can show it.
            wizardPageProvider.setWizardDialog(dialog);
            wizardPageProvider.setComponent(component);
            dialog.setHelpAvailable(true);
            dialog.setMinimumPageSize(0, 300);
            dialog.setPageSize(500, 500);
            dialog.open();
        }
    }

}
