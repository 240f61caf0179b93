/*
 * Menu action that copies a code-generator configuration under a new name. After the user names
 * the copy in a rename dialog, the allocatable is serialized and read back into a fresh
 * allocatable created by the same allocator. The copy is wrapped in a new Configuration that keeps
 * the original's in-use flag. It is then made current, registered in the component service entry
 * if its name is new, shown in the settings area and passed to the page refresh.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ui.tree.actions;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableSerializer;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.tree.actions.dialog.RenameDialog;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.wb.swt.ResourceManager;

public class DuplicateAction extends Action {
	private Configuration configuration;
	/**
	 * Service entry for the page's project, fetched in the constructor; the copy is added to it.
	 */
	private IComponentServiceEntry iComponentServiceEntry;
	private IComponentService iComponentService = Activator.getInstance()
			.getService(IComponentService.class);
	private ComponentPageService componentPageService;
	/**
	 * In-use flag of the original, captured when the action is created rather than when it runs.
	 */
	private boolean inuse;

	
	public DuplicateAction(ComponentPageService componentPageService, ISelection selection) {
        
		super(com.velrator.smc.tools.swcomponent.codegenerator.ui.message.Messages.Duplicate,
                ResourceManager.getPluginImageDescriptor(
                        "com.velrator.smc.tools.swcomponent.codegenerator.ui", "icons/duplicate.png")); //$NON-NLS-1$ //$NON-NLS-2$
        
		iComponentServiceEntry = iComponentService
				.getServiceEntry(componentPageService.getIsmcProject());
		IStructuredSelection sel = (IStructuredSelection) selection;
		Object object = sel.getFirstElement();
		// If the first element is not a Configuration, configuration and inuse keep their
		// defaults; run needs a Configuration.
		if (object instanceof Configuration) {
			this.configuration = (Configuration) object;
			this.inuse = configuration.getInuse();
			
		}
		this.componentPageService = componentPageService;
		
	}
	
	@Override
	public void run() {
		Allocatable allocatable = configuration.getAllocatable();
		RenameDialog dialog = new RenameDialog(componentPageService.getComposite()
				.getShell(), configuration.getName(), componentPageService,
				com.velrator.smc.tools.swcomponent.codegenerator.ui.message.Messages.DuplicateConfiguration);
		// A cancelled dialog duplicates nothing. The tree is expanded only after a duplicate has
		// been made.
		if (dialog.open() == Window.OK) {
			duplicateConfiguration(dialog.getNewName(), allocatable);
			componentPageService.expandTreeforConfiguration();
		}

	}
	

	/**
	 * Adds the configuration to the service entry unless one with the same name already exists.
	 * Then, if the configuration has a composite source, it replaces the settings area with that
	 * source's composite.
	 */
	private void showConfigurationGui(Configuration newConfiguration) {
		if (iComponentServiceEntry
				.containsConfiguration(newConfiguration.getName()) == false) {
			iComponentServiceEntry.addConfiguration(newConfiguration);
		}
		IConfigurationCompositeSource iconfigurationCompositeSource = newConfiguration
				.getAdapter(IConfigurationCompositeSource.class);
		// A configuration without a composite source leaves the settings area untouched.
		if (iconfigurationCompositeSource != null) {
			componentPageService.clearContent(componentPageService
					.getCompositeModule());
			iconfigurationCompositeSource.createComposite(
					componentPageService.getCompositeModule(), 128);
			componentPageService.getCompositeModule().layout();
		}
	}

	/**
	 * Copies state by a round trip: the source allocatable's serializer adapter writes it, and the
	 * new allocatable's deserializer adapter reads it back. The copy therefore takes its settings
	 * from the serialized form, not from the original's objects.
	 */
	private void duplicateConfiguration(String name, Allocatable allocatable) {
		IAllocatableSerializer iAllocatableSerializer = allocatable
				.getAdapter(IAllocatableSerializer.class);
		Allocatable allocatable2 = allocatable.getAllocator()
				.createAllocatable();
		IAllocatableDeserializer iAllocatableDeserializer = allocatable2
				.getAdapter(IAllocatableDeserializer.class);
		iAllocatableDeserializer.deserialize(iAllocatableDeserializer
				.testDeserialize(iAllocatableSerializer.serialize()));
		Configuration newConfiguration = new Configuration(name, inuse,
				allocatable2);
		// The copy is made current before it is shown and before the page refresh.
		componentPageService.setCurrentConfigration(newConfiguration);
		showConfigurationGui(newConfiguration);

		List<IConfiguration> configurations = new ArrayList<IConfiguration>();
		configurations.add(newConfiguration);
		
		componentPageService.refreshComponentPage(configurations);

	}

}
