/*
 * Compares a previous and a new application setting and builds a tree of ApplicationSettingItem
 * groups describing the change: components to remove, components to add, configuration values to
 * set and source edits. Both applications' XML data are first filtered against attributes derived
 * from the project, then each group is filled and kept only if it ended up with children. getItem
 * returns every kept group, while getUIItem omits the source-edit group.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.application.info;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.Messages;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.Application;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.Component;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.Config;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.ConfigNode;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.Dependency;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ModelUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSConfigDataUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.SettingSupportAttributeUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.Map;

public class ApplicationSettingInfo {

	/**
	 * Kept groups, in the order components, configurations, source edits.
	 */
	private Collection<ApplicationSettingItem> settingItems = new LinkedList<ApplicationSettingItem>();
	/**
	 * Same groups minus source edits; both lists share the same group objects.
	 */
	private Collection<ApplicationSettingItem> settingUIItems = new LinkedList<ApplicationSettingItem>();
	private RTOSConfiguration rtosconfiguration;
	
	public ApplicationSettingInfo(Application preApp, Application postApp,
			RTOSConfiguration configuration) {
		
		this.rtosconfiguration = configuration;

		init(preApp, postApp);

	}

	/**
	 * Either application may be null: a null preApp yields no removals, and a null postApp yields
	 * no additions, configurations or source edits.
	 */
	private void init(Application preApp, Application postApp) {
		
		ApplicationSettingItem childComponents = new ApplicationSettingItem(Messages.treeComponents, "", "", "");
		ApplicationSettingItem childConfigurations = new ApplicationSettingItem(Messages.treeConfigs, "", "", "");
		ApplicationSettingItem itemSourceEdit = new ApplicationSettingItem(Messages.treeSourceEdit, "", "", "");
		
		// Read from the project once and reused to filter dependencies, config nodes and source
		// edits.
		Map<String, Object> settingSupportAttribute = SettingSupportAttributeUtils.createAttributesFromISMCProject(this.rtosconfiguration.getProject());
		if (preApp != null) {
			Collection<Dependency> filterDependencies = 
					ModelUtility.filterXMLData(preApp.getDependency(), settingSupportAttribute);
			Collection<Component> components = new ArrayList<>();
			// Components from all filtered dependencies are flattened into one list, keeping
			// dependency order.
			filterDependencies.forEach(e -> components.addAll(e.getComponents()));
			for (Component component : components) {
				// A component whose ignore attribute is "remove" stays out of the removal list;
				// getIgnore must not return null.
				if (component.getIgnore().equals("remove")) {
					continue;
				}
				ApplicationSettingItem childItems = RTOSConfigDataUtility.createAnalyzeComponentRemovedItem(this.rtosconfiguration.getProject(),
						component.getId(), component.getName());

				childComponents.addChild(childItems);
			}
		}
					
		if (postApp != null) {			
			Collection<Dependency> filterDependencies = 
					ModelUtility.filterXMLData(postApp.getDependency(), settingSupportAttribute);
			Collection<Component> components = new ArrayList<>();
			filterDependencies.forEach(e -> components.addAll(e.getComponents()));
			for (Component component : components) {
				// Mirror of the removal case: ignore "add" keeps the component out of the
				// additions.
				if (component.getIgnore().equals("add")) {
					continue;
				}
				ApplicationSettingItem childItems = RTOSConfigDataUtility.createAnalyzeComponentAddedItem(this.rtosconfiguration.getProject(),
						component.getId(), component.getName());

				childComponents.addChild(childItems);
			}

			Collection<ConfigNode> filterCfgNodes = 
					ModelUtility.filterXMLData(postApp.getConfigNode(), settingSupportAttribute);
	
			for (ConfigNode configItem : filterCfgNodes) {
				// Nodes without a component are skipped, since the name and id come from it.
				if (configItem.getComponent() == null) {
					continue;
				}
				String componentID = configItem.getComponent().getId();
				String componentName = configItem.getComponent().getName();
				ApplicationSettingItem childItems = null;
				IConfiguration configuration = RTOSConfigDataUtility
						.getConfigurationByComponentID(this.rtosconfiguration.getProject(), componentID, componentName);
				ApplicationSettingItem childConfigurationItems = null;		
				// When the project has no configuration for the component, the node is dropped if
				// the component list already holds an error-free added item with the same name and
				// the add action; otherwise an item carrying the not-found remark is built.
				if (configuration == null) {
					boolean componentFound = false;
					for (ApplicationSettingItem componentItem : childComponents.getChildren()) {
						if (componentItem.getName().equals(componentName)
								&& componentItem.getAction().equals(Messages.msgActionAdd)
								&& !componentItem.isError()) {
							componentFound = true;
							break;
						}
					}
					if (componentFound) {
						continue;
					}
					// error
					childConfigurationItems = new ApplicationSettingItem(
							configItem.getComponent().getName(),
							"",
							"",
							Messages.msgAnalyzeConfigNotAddComponentNotFound);
				}
					
				// A found configuration gets a plain group item with empty action, value and
				// remark.
				if (childConfigurationItems == null) {
					childConfigurationItems = new ApplicationSettingItem(
							configItem.getComponent().getName(),
							"",
							"",
							"");
				}
				
				// Unless the remark carried the error marker, each config id and value becomes a
				// result row built against the looked-up configuration.
				if (!childConfigurationItems.isError()) {
					for (Config config : configItem.getConfigs()) {
						childItems = RTOSConfigDataUtility.createConfigAnalyzeResultItem(configuration, componentName,
								config.getId(), config.getValue());
						childConfigurationItems.addChild(childItems);
					}
				}
				
				childConfigurations.addChild(childConfigurationItems);
			}
			
			// Source edits are collected from the new application only.
			RTOSConfigDataUtility.handleSourceEditItems(postApp, itemSourceEdit, settingSupportAttribute);
		}
		
		// Empty groups are left out, so the tree shows only headings that have content.
		if (!childComponents.getChildren().isEmpty()) {
			settingItems.add(childComponents);
			settingUIItems.add(childComponents);
		}
		if (!childConfigurations.getChildren().isEmpty()) {
			settingItems.add(childConfigurations);
			settingUIItems.add(childConfigurations);
		}
		// The source-edit group goes to getItem but not to getUIItem.
		if (!itemSourceEdit.getChildren().isEmpty()) {
			settingItems.add(itemSourceEdit);
		}
	}
	
	public Collection<ApplicationSettingItem> getItem() {
		return settingItems;
	}
	
	public Collection<ApplicationSettingItem> getUIItem() {
	    return settingUIItems;
	}
}
