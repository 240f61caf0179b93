/*
 * Fills the component tree's context menu for the first selected item. getAdapterMenuManager reads
 * the tree selection from the page service, builds the actions and adds each one only when the
 * item's allocator type, RTOS type and name allow it. Change-version is added for any non-empty
 * selection but may be disabled. The selected item is held in a field so that
 * initializeActionItems can decide enablement from it, so that method has to run after the
 * selection is read. The reset action is created once and reused by later menus, while the other
 * actions are rebuilt on each call.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.tree;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.ComponentNotSupportedConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.tree.action.ChangeVersionAction;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.tree.action.EnableUserConfigAction;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.tree.action.ExcludeBuildAction;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.tree.action.RemoveAction;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.tree.action.ResetDefaultAction;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.FileUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSConfigDataUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSType;
import com.velrator.smc.tools.swcomponent.ui.extension.TreeActionsProvider;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;

public class TreeActionProvider extends TreeActionsProvider {

	private ComponentPageService componentPageService;
	private ChangeVersionAction changeVersionAction;
	private RemoveAction removeAction;
	private ResetDefaultAction resetDefaultAction;
	private Object selectedConfig;

	@Override
	public void getAdapterMenuManager(MenuManager manager) {

		componentPageService = this.getComponentPageService();
		// The cast assumes a structured selection; an empty one adds nothing to the menu, not even
		// change-version.
		IStructuredSelection selection = (IStructuredSelection) componentPageService.getComponetPageTreeViewer()
				.getSelection();
		if (selection.isEmpty()) {
			return;
		}
		// In a multi-selection only the first element is used.
		selectedConfig = selection.iterator().next();
		String selectedItemType = "";
		if (selectedConfig instanceof RTOSConfiguration) {
			// For items that are not RTOSConfiguration the type stays empty, so only
			// change-version is added.
			selectedItemType = ((RTOSConfiguration) selectedConfig).getAllocatable().getAllocator().getType();
		}

		ExcludeBuildAction excludeBuildAction;
		// Must come after selectedConfig is set, since the enablement checks read that field.
		initializeActionItems();

        manager.add(changeVersionAction);
		excludeBuildAction = new ExcludeBuildAction(componentPageService, selection);
		removeAction = new RemoveAction(componentPageService);

		if ("gridConfiguration".equals(selectedItemType)) {
			RTOSConfiguration selectedComponent = (RTOSConfiguration) selectedConfig;	

			if (RTOSType.AZURE.equals(selectedComponent.getRtosType())) {
				EnableUserConfigAction userConfigAction = new EnableUserConfigAction(selectedComponent);
				// When the action says it should not be shown, it is left out of the menu rather
				// than added disabled.
				if (userConfigAction.isShownEnableUserConfig()) {
					manager.add(userConfigAction);
				}
			}

			// Remove is offered for a non-static component of the RTOS type matched by name, or
			// for any FREERTOSLTS item; it is shown but disabled when the component is not
			// removable.
			if((selectedComponent.getRtosType().toString().equalsIgnoreCase("azurertos") 
					&& RTOSConfigDataUtility.isAzureStaticComponent(selectedComponent) == false)
					||RTOSType.FREERTOSLTS.equals(selectedComponent.getRtosType())) {
				removeAction.setEnabled(selectedComponent.isRemovable());
				manager.add(removeAction);
			}

			// Built lazily once and kept across menus, unlike the other actions, which are created
			// fresh on each call.
			if (resetDefaultAction == null)
			{
				resetDefaultAction = new ResetDefaultAction(componentPageService);
			}
			// Disabled when the component has no property for reset to act on.
			resetDefaultAction.setEnabled(!hasNoConfigurableItem(selectedComponent));
			
			// Items that are application settings never get the reset entry.
			if(!RTOSConfigDataUtility.isAzureApplicationSetting(selectedComponent))
				manager.add(resetDefaultAction);

			if (((RTOSConfiguration) selectedConfig).getRtosType().toString().equalsIgnoreCase(
					"AmazonFreeRTOS")) {
				// Exclude-from-build appears only when the lower-cased name contains the
				// substring, under the RTOS type matched by name; its enablement comes from the
				// action's own check.
				if (((RTOSConfiguration) selectedConfig).getName().toLowerCase().contains(("aws")))
				{	
					excludeBuildAction.setEnabled(excludeBuildAction.isExcludable()); 
					manager.add(excludeBuildAction);
				}
			}
		}
	}

	/**
	 * Creates a new change-version action and disables it unless one of three cases holds: an
	 * unsupported item in a FREERTOSLTS project whose change-version root is non-empty; an
	 * RTOSConfiguration of type AZURE or FREERTOS; or a FREERTOSLTS configuration whose project
	 * has no unsupported configuration at all. For example, a FREERTOSLTS item in a project where
	 * one other component is unsupported fails the third case and ends up disabled.
	 */
	private void initializeActionItems() {

        changeVersionAction = new ChangeVersionAction(componentPageService);
        
		boolean isFreeRTOSLTSSupport = false;
		if (selectedConfig instanceof ComponentNotSupportedConfiguration) {
			ComponentNotSupportedConfiguration componentNotSupport = (ComponentNotSupportedConfiguration) selectedConfig ;
			isFreeRTOSLTSSupport =
					RTOSType.FREERTOSLTS.equals(RTOSConfigDataUtility.getRTOSType(componentNotSupport.getProject()))
					&& !FileUtility.getAWSRootForChangeVersion(componentNotSupport.getProject()).isEmpty();
		}

		boolean isAzureAndKernelSupport = false;
		if (selectedConfig instanceof RTOSConfiguration) {
			RTOSConfiguration config = (RTOSConfiguration) selectedConfig;
			isAzureAndKernelSupport = config.getRtosType().equals(RTOSType.AZURE) || config.getRtosType().equals(RTOSType.FREERTOS);
		}

		boolean isFullySupportedFreeRTOSLTS = false;
		if (selectedConfig instanceof RTOSConfiguration) {
			RTOSConfiguration config = (RTOSConfiguration) selectedConfig;
			if (config.getRtosType().equals(RTOSType.FREERTOSLTS)) {
				if (RTOSConfigDataUtility.getAllRtosConfigurations(config.getProject()).stream()
						.noneMatch(ComponentNotSupportedConfiguration.class::isInstance)) {
					isFullySupportedFreeRTOSLTS = true;
				}
			}
		}

		if (!isFreeRTOSLTSSupport && !isAzureAndKernelSupport && !isFullySupportedFreeRTOSLTS) {
			changeVersionAction.setEnabled(false);
		}
	}

    /**
     * The method used to check if this configuration and its configurator has at least 1 configurable item.
     * Those configurable item are shown in Properties tab.
     * @param config
     * @return true / false
     */
	private boolean hasNoConfigurableItem(RTOSConfiguration config) {
		// A null anywhere along the module info, config info and property list chain counts as
		// having no items, so reset is disabled instead of failing.
		return (config.getModuleInfo() == null || config.getModuleInfo().getConfigInfo() == null
			|| config.getModuleInfo().getConfigInfo().getPropertyList() == null
			|| config.getModuleInfo().getConfigInfo().getPropertyList().isEmpty());
	}

}
