/*
 * Copies a component configuration under a new name chosen by the user. The configuration is taken
 * from the tree selection when the action is constructed. The constructor disables the action once
 * a FitComponent reports it already has enough configurations. Running the action asks for a name,
 * serializes the original through SourceInitialier into a Memento, rebuilds a configuration from
 * it, adds that to the project's service entry and refreshes the page.
 */
package com.velrator.smc.tools.swcomponent.fit.ui.tree.actions;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.smc.tools.swcomponent.fit.Messages;
import com.velrator.smc.tools.swcomponent.fit.component.FitComponent;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.SourceInitialier;
import com.velrator.smc.tools.swcomponent.fit.serialize.ConfigurationSerializeTracker;
import com.velrator.smc.tools.swcomponent.fit.ui.tree.actions.dialog.RenameDialog;
import com.velrator.smc.tools.swcomponent.serialize.IConfigurationSerializeTracker;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Arrays;
import java.util.Collection;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.wb.swt.ResourceManager;

/**
 * An action represents the duplicate configuration operation.
 * 
 */
public class DuplicateAction extends Action {
    private ComponentPageService componentPageService;
    /*Configuration of FIT component*/
    private IConfiguration configuration;
    /**
     * Constructor.
     * @param componentPageService Instance of ComponentPageService interface
     */
    public DuplicateAction(ComponentPageService componentPageService) {
        super(
            Messages.Duplicate,
            ResourceManager
                .getPluginImageDescriptor(
                    "com.velrator.smc.tools.swcomponent.fit", "icons/duplicate.png")); //$NON-NLS-1$ $NON-NLS-2$
        this.componentPageService = componentPageService;
        // The selection is read here only once, so the action stays bound to the element selected
        // when it was built; that element must be an IConfiguration or the cast fails.
        IStructuredSelection selection =
            (IStructuredSelection) componentPageService
                .getComponetPageTreeViewer().getSelection();
        configuration = (IConfiguration) selection.iterator().next();
        IComponentService componentService =
                Activator.getInstance().getService(IComponentService.class);
        IComponentServiceEntry componentEntry =
            componentService.getServiceEntry(configuration.getProject());
		IComponent component =
				componentService.getComponent(configuration.getComponent());
		// Only FitComponent instances are checked against the limit, and any other component
		// leaves the action enabled; the count covers every configuration of the same component in
		// this project's entry.
		if (component instanceof FitComponent) {
			Collection<IConfiguration> configurationListOfComponent =
					componentEntry.getConfigurations(configuration.getComponent());
			FitComponent fitComponent = (FitComponent) component;
			if(fitComponent.hasEnoughConfiguration(configurationListOfComponent)) {
				setEnabled(false);
			}
		}
    }

    @Override
    public void run() {
        // RenameDialog is reused for entering the name, with only its window title changed.
        RenameDialog duplicateDialog = new RenameDialog(componentPageService) {
            /**
             * Creates and returns the contents of the upper part of this dialog
             * (above the button bar).
             * 
             * @param parent the parent composite to contain the dialog area
             * @return the dialog area control
             */
            @Override
            protected Control createDialogArea(Composite parent) {
                Control control = super.createDialogArea(parent);
                // set the shell text
                getShell().setText(Messages.DuplicateConfiguration);
                return control;
            }
        };

        // Cancelling the dialog creates nothing.
        if (duplicateDialog.open() == Window.OK) {
            // At run time the service entry for the configuration's project is looked up again
            // through ServiceReader.
            ServiceReader<IComponentService, IComponentServiceEntry> serviceEntry =
                    new ServiceReader<IComponentService, IComponentServiceEntry>(
                            IComponentService.class) {
                        /**
                         * @see com.velrator.smc.tools.swcomponent.utility.ServiceReader#operation(java.lang.Object)
                         */
                        @SuppressWarnings("PMD.SignatureDeclareThrowsException")
                        protected IComponentServiceEntry operation(IComponentService service) {
                            return service.getServiceEntry(configuration.getProject());
                        }
                    };
            IComponentServiceEntry iComponentServiceEntry = serviceEntry.run();
            IConfiguration duplicateConfig = createDuplicateConfiguration(duplicateDialog.getNewName());
            // Adding the copy to the entry first makes it part of the project's configurations,
            // and the refresh then receives it as a one-element list.
            iComponentServiceEntry.addConfiguration(duplicateConfig);
            componentPageService.refreshComponentPage(Arrays.asList(duplicateConfig));
        }
    }
    /**
     * Create a new Configuration according to duplicated configuration. Values of new Configuration will be equal to values of duplicated Configuration. 
     * @param newConfigurationName New Configuration's name 
     */
	public FitConfiguration createDuplicateConfiguration(String newConfigurationName) {
		// The copy is built by a serialization round trip: the original's current values are
		// written to a Memento, two keys are overwritten, and ConfigurationSerializeTracker reads
		// the Memento back as a new configuration, so every other serialized value carries over.
		SourceInitialier sourceInitialier = new SourceInitialier();
		
		Memento configMemento = sourceInitialier.serialize(configuration.getProject(), configuration);
		// Whatever the original held, the copy is stored with "required" set to false and with the
		// new name in place of the old one.
		configMemento.putBoolean("required", false); //$NON-NLS-1$
		configMemento.putString("name", newConfigurationName); //$NON-NLS-1$
		
		IConfigurationSerializeTracker serializeTracker = new ConfigurationSerializeTracker(sourceInitialier, configuration.getProject(), configMemento);
		
		// The result is cast to FitConfiguration, so the tracker must build that type for this
		// source.
		return (FitConfiguration) serializeTracker.createConfiguration();
	}
}
