/*
 * Builds the setting-change tree shown for a set of applications, using only those marked as
 * default settings. Each such application is filtered against project-derived attributes and
 * contributes added components, configuration values and source edits to three shared group items,
 * so results from several applications merge into one tree. Groups are kept in the order
 * components, configurations, source edits, and only if they are not empty.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.application.info;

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

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.Map;

public class WizardAppSettingInfo {

	private Collection<ApplicationSettingItem> settingItems = new LinkedList<ApplicationSettingItem>();
    private RTOSConfiguration rtosconfiguration;
    
    /**
     * The group fields are shared by init and the handle methods, which append to them.
     */
    private ApplicationSettingItem itemComponents;
    
    private ApplicationSettingItem itemConfigurations;
    
    /**
     * Compared both against a component's ignore attribute and against item actions.
     */
    private static final String ACTION_ADD = "add";
	
	public WizardAppSettingInfo(Collection<Application> applications,
            RTOSConfiguration configuration){
		
		this.rtosconfiguration = configuration;
		
		init(applications);
	}
	
	public Collection<ApplicationSettingItem> getItem() {
        return settingItems;
    }
	
	private void init(Collection<Application> applications)
	{
		itemComponents = new ApplicationSettingItem(Messages.treeComponents, "", "", "");
		itemConfigurations = new ApplicationSettingItem(Messages.treeConfigs, "", "", "");
		ApplicationSettingItem itemSourceEdit = new ApplicationSettingItem(Messages.treeSourceEdit, "", "", "");
		
		 Map<String, Object> settingSupportAttribute = SettingSupportAttributeUtils.createAttributesFromISMCProject(this.rtosconfiguration.getProject());
		
		 // No applications leaves getItem empty; the groups are created but never added.
		 if (applications.isEmpty()) {
			 return;
		 }
		 
		 for (Application app : applications) {
			 // Exact, case-sensitive match: only the string "true" counts; getDefaultSetting must
			 // not return null.
			 if (!app.getDefaultSetting().equals("true")) {
				 continue;
			 }
			 
			 handleDependencyComponent(app, settingSupportAttribute);
			 handleConfigurationItems(app, settingSupportAttribute);
			 
			 RTOSConfigDataUtility.handleSourceEditItems(app, itemSourceEdit, settingSupportAttribute);
		 }
		
		if (!itemComponents.getChildren().isEmpty()) {
			settingItems.add(itemComponents);
		}
		if (!itemConfigurations.getChildren().isEmpty()) {
			settingItems.add(itemConfigurations);
		}
		if (!itemSourceEdit.getChildren().isEmpty()) {
			settingItems.add(itemSourceEdit);
		}
	}
	
	private void handleDependencyComponent(Application app, Map<String, Object> settingSupportAttribute) {
		Collection<Dependency> filterDependencies = 
				ModelUtility.filterXMLData(app.getDependency(), settingSupportAttribute);
		Collection<Component> components = new ArrayList<>();
		// Components from every filtered dependency are flattened into one list in dependency
		// order.
		filterDependencies.forEach(e -> components.addAll(e.getComponents()));
		for (Component component : components) {
			// A component whose ignore attribute is "add" never appears among the additions.
			if (component.getIgnore().equals(ACTION_ADD)) {
				continue;
			}
			
			ApplicationSettingItem applicationItem = RTOSConfigDataUtility.createAnalyzeComponentAddedItem(this.rtosconfiguration.getProject(),
					component.getId(), component.getName());
			boolean isApplicationItemExist = false;
			// Deduplicates across applications: the new item is dropped when an earlier one has
			// the same name, action "add" and no error. For example, two default applications that
			// depend on one component yield a single entry, provided the built item's action is
			// "add".
			for (ApplicationSettingItem componentItem : itemComponents.getChildren()) {
				if (componentItem.getName().equals(applicationItem.getName())
						&& componentItem.getAction().equals(ACTION_ADD)
						&& !componentItem.isError()) {
					isApplicationItemExist = true;
					break;
				}
			}
			if (!isApplicationItemExist) {
				itemComponents.addChild(applicationItem);
			}
		}
	}
	
	private void handleConfigurationItems(Application app, Map<String, Object> settingSupportAttribute) {
		Collection<ConfigNode> filterCfgNodes = 
				ModelUtility.filterXMLData(app.getConfigNode(), settingSupportAttribute);
		// No existing project configuration is looked up here; every config of a node becomes a
		// row directly.
		for (ConfigNode configItem : filterCfgNodes) {
			if (configItem.getComponent() == null) {
				continue;
			}
			
			ApplicationSettingItem childConfigurationItems = null;
			// Config groups are not merged: two applications naming the same component produce two
			// groups.
			childConfigurationItems = new ApplicationSettingItem(
					configItem.getComponent().getName(),
					"",
					"",
					"");
			
			for (Config config : configItem.getConfigs()) {
				// The row action is the set-to message formatted with the value, e.g. value "5"
				// fills the message's {0} placeholder with 5.
				ApplicationSettingItem childItems = new ApplicationSettingItem(
						config.getId(),
						MessageFormat.format(Messages.msgActionSetTo,
								config.getValue()),
						config.getValue(),
						"");
				childConfigurationItems.addChild(childItems);
			}
			itemConfigurations.addChild(childConfigurationItems);
		}
	}

}
