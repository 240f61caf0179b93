/*
 * Context-menu action that copies a selected SMSConfiguration under a new name. The constructor
 * keeps the project's service entry, the selected configuration and its in-use flag. run() asks
 * for a name with a RenameDialog and, on OK, builds a fresh diagram from the source diagram's
 * model and fills it by serializing the source and deserializing into the new diagram. It then
 * wraps the result in a new SMSConfiguration, registers it, rebuilds the editor area and refreshes
 * the page. run() needs the constructor to have found an SMSConfiguration, and the tree menu
 * disables the action for any other selection.
 */
package com.velrator.smc.tools.swcomponent.sms.ui.tree;

import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.sms.component.SMSConfiguration;
import com.velrator.smc.tools.swcomponent.sms.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.sms.serialize.IBlockSerializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.IDiagramDeserializer;
import com.velrator.smc.tools.swcomponent.sms.ui.SMSUIPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.message.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.tree.actions.dialog.RenameDialog;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;

public class DuplicateAction extends Action {
	private SMSConfiguration configuration;
	private ComponentPageService componentPageService;
	private IComponentServiceEntry componentServiceEntry;
	/**
	 * Resolved once per action instance and used only in the constructor to find the project's
	 * service entry.
	 */
	private IComponentService componentService = SMSUIPlugin.getService(IComponentService.class);
	/**
	 * Captured when the menu is built, so the copy takes the in-use flag the source had at that
	 * moment.
	 */
	private boolean inuse;
	

	public DuplicateAction(ComponentPageService page,ISelection selection) {
		super(Messages.Duplicate, SMSUIPlugin.getImageDescriptor("resource/icons/Icon_Duplicate.png"));

		// The selection is cast to IStructuredSelection without a check, so a selection of another
		// kind throws ClassCastException here.
		componentServiceEntry = componentService.getServiceEntry(page.getIsmcProject());
		IStructuredSelection structuredSelection = (IStructuredSelection) selection;
		Object obj = structuredSelection.getFirstElement();
		if (obj instanceof SMSConfiguration) {
			configuration = (SMSConfiguration) obj;
			inuse = configuration.getInuse();
		}
		componentPageService = page;
	}

	@Override
	public void run() {
		// configuration is null unless the first selected element was an SMSConfiguration, so this
		// line depends on the action being disabled in that case.
		Diagram diagram = configuration.getDiagram();
		RenameDialog dialog = new RenameDialog(componentPageService
				.getComposite().getShell(), configuration.getName(),
				componentPageService, Messages.DuplicateConfiguration);
		int ret = dialog.open();

		// Any other dialog result, such as Cancel, leaves the tree and the configuration list
		// unchanged.
		if (ret == Window.OK) {
			duplicateConfiguration(dialog.getNewName(), diagram);
			componentPageService.expandTreeforConfiguration();
		}
	}

	private void duplicateConfiguration(String name, Diagram diagram) {
		// The new diagram comes from the source diagram's own model, so it is empty until the copy
		// step below fills it.
		Diagram duplicatediagram = diagram.getModel().createDiagram();
		IDiagramDeserializer diagramDeserializerNew = duplicatediagram.getAdapter(IDiagramDeserializer.class);
		Diagram sourcetDiagram = diagram;
		
		// copy the source diagram by serializing it and reading it into the new one
		IBlockSerializer blockSerializer = sourcetDiagram.getAdapter(IBlockSerializer.class);
		// The serialized source is passed through testDeserialize, and that result goes to
		// deserialize on the new diagram, so the copy holds the source's blocks.
		diagramDeserializerNew.deserialize(diagramDeserializerNew.testDeserialize(blockSerializer.serialize()));
		
		SMSConfiguration newConfiguration = new SMSConfiguration(name, inuse, duplicatediagram);
		// The copy becomes the page's current configuration before its editor is built and before
		// the page refresh.
		componentPageService.setCurrentConfigration(newConfiguration);
		showConfigurationGui(newConfiguration);
		// refreshComponentPage receives a one-element list that holds only the new configuration.
		List<IConfiguration> configurations = new ArrayList<IConfiguration>();
		configurations.add(newConfiguration);
		componentPageService.refreshComponentPage(configurations);
	}

	private void showConfigurationGui(final SMSConfiguration configration) {
		final IConfiguration currentComponentTree = configration;
		// If a configuration with this name is already in the entry, nothing is added and the
		// existing one stays registered.
		if(!componentServiceEntry.containsConfiguration(currentComponentTree.getName()))
		{
			componentServiceEntry.addConfiguration(currentComponentTree);
		}
		IConfigurationCompositeSource source = configration.getAdapter(IConfigurationCompositeSource.class);

		if (source != null)
		{
			// The old editor controls are disposed first; without this step, the new composite
			// would sit beside them.
			componentPageService.clearContent(componentPageService.getCompositeModule());
			source.createComposite(componentPageService.getCompositeModule(), 128);
			componentPageService.getCompositeModule().layout();
		}
	}

}
