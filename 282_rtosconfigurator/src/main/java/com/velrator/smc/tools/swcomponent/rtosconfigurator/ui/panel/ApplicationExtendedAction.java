/*
 * Reacts to a property change, given as an id, a new value and an old value. It finds the
 * application node for the configuration's RTOS type and looks up the Application rules matching
 * each value and the project's platform. It then asks the user to confirm the resulting changes in
 * a dialog when there are any. On acceptance it removes the components tied to the old value, then
 * adds the components and sets the config values tied to the new value, logging each success to
 * the console. The outcome of the last accepted run is kept for isUIRefreshed.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.panel;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOS;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOSManager;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.Application;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.ApplicationNode;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.Component;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.Config;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.ConfigNode;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.Dependency;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.application.info.AppicationInfoDialog;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.application.info.ApplicationSettingInfo;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.MessageUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ModelUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.PlatformUtils;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSConfigDataUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.SettingSupportAttributeUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.window.Window;

/**
 * Implement of the Interface Peripheral Extended Action. The purpose is to
 * handle custom actions
 */
public class ApplicationExtendedAction implements IExtendedAction {

    private RTOSConfiguration configuration;
    /**
     * These platform values are read once in the constructor and used to select matching
     * Application entries. Later changes to the project are not seen by this instance.
     */
    private String toolchain = ""; //$NON-NLS-1$
    private String board = ""; //$NON-NLS-1$
    private String series = ""; //$NON-NLS-1$
    private String group = ""; //$NON-NLS-1$
    private String device = ""; //$NON-NLS-1$
    
    /**
     * Used to filter dependencies and config nodes by project attributes. The constructor replaces
     * this empty map.
     */
    private Map<String, Object> settingSupportAttribute = new HashMap<String, Object>();
    
    /**
     * Rebuilt by every isApplied call; isUIRefreshNeeded reads it afterwards.
     */
    private ApplicationSettingInfo info;
    private boolean isRefreshed = false;

    public ApplicationExtendedAction(RTOSConfiguration configuration) {
        this.configuration = configuration;
        this.toolchain = PlatformUtils.getToolchainInSC(configuration.getProject());
        this.board = PlatformUtils.getBoard(configuration.getProject());
        this.series = PlatformUtils.getSeries(configuration.getProject());
        this.group = PlatformUtils.getGroup(configuration.getProject());
        this.device = PlatformUtils.getDevice(configuration.getProject());
      
        this.settingSupportAttribute = SettingSupportAttributeUtils.createAttributesFromISMCProject(configuration.getProject());
    }

    /**
     * Run custom actions according to the given parameters
     */
	@Override
	public boolean run(String id, String postValue, String preValue) {
		
		ApplicationNode appNode = null;
		
		// The RTOS type is matched by its string name. Any type other than the three handled here
		// leaves appNode null.
		if (configuration.getRtosType().toString().equals("AmazonFreeRTOS")) { //$NON-NLS-1$
			RTOS rtos = RTOSManager.getRtosByType(configuration.getRtosType().toString(),
					configuration.getRtosVersion());

			if (rtos != null) {
				if (rtos.getPackage().getSettingNode() != null) {
					appNode = rtos.getPackage().getSettingNode().getAppNode();
				}
			}
		} else if (configuration.getRtosType().toString().equals("FreeRTOSLTS")) { //$NON-NLS-1$
			// The library component's app node is preferred; the RTOS package's app node is used
			// only when the library component has none.
			if(configuration.getRtosComponent() != null && configuration.getRtosComponent().getLibComponent() != null&&configuration.getRtosComponent().getLibComponent().getAppNode()!=null) {
				appNode = configuration.getRtosComponent().getLibComponent().getAppNode();
			}else if(configuration.getRtosComponent() != null && configuration.getRtosComponent().getRTOSInfo() != null&&configuration.getRtosComponent().getRTOSInfo().getPackage()!=null&&configuration.getRtosComponent().getRTOSInfo().getPackage().getAppNode()!=null) {
				appNode = configuration.getRtosComponent().getRTOSInfo().getPackage().getAppNode();
			}
		} else if (configuration.getRtosType().toString().equals("AzureRTOS")) { //$NON-NLS-1$
			RTOS rtos = ModelUtility.getAzureRTOSFromConfiguration(configuration);

			if (rtos != null && rtos.getPackage()!=null && rtos.getPackage().getAppNode()!=null) {
				appNode = rtos.getPackage().getAppNode();
			}
		}
		
		// With no app node there is nothing to apply, so the change is accepted and isRefreshed
		// keeps its previous value.
		if (appNode == null) {
			return true;
		}
		
		// Both lookups use the same platform filters. Either result may be null when no rule
		// matches, and the setup methods then skip that side.
		Application postApp = appNode.getApp(id, postValue, toolchain, board, series, group, device);
		Application preApp = appNode.getApp(id, preValue, toolchain, board, series, group, device);	
		
		// Cancelling returns false, which IExtendedAction defines as a cancelled action, and no
		// component or config value is touched.
		if(!isApplied(postApp,preApp)) {
			isRefreshed = false;
			return false;
		}
		
		// This reads info, so it must follow isApplied, which sets it.
		isUIRefreshNeeded();
		apply(postApp, preApp);
		
		return true;
	}

	private boolean isApplied(Application postApp,Application preApp) {
		// info is assigned even when it has no items, so later reads never see a stale value. An
		// empty item list accepts the change without showing the dialog.
		info = new ApplicationSettingInfo(preApp,postApp,configuration);
		
		if (info.getItem().isEmpty()) {
    		return true;
    	}
		
		AppicationInfoDialog dialog = new AppicationInfoDialog(info);
		if(dialog.open() == Window.OK) {
			return true;
		} 
		
		return false;
	
	}
	
	private void isUIRefreshNeeded() {
		if (!info.getUIItem().isEmpty()) {
			isRefreshed = true;
			return;
		}
		
		isRefreshed = false;
	}
	
	private void apply(Application postApp, Application preApp) {
		// Removals for the old value run before additions for the new value. A component that the
		// old rule removes and the new rule adds is therefore removed first and then added back.
		preAppSetup(configuration, preApp);
		postAppSetup(configuration, postApp);
	}
	
    private void preAppSetup(RTOSConfiguration configuration, Application model) {
        if(model == null) return;

        // Collects the components of every dependency that passes the attribute filter into one
        // list.
        Collection<Dependency> filterDependencies = ModelUtility.filterXMLData(model.getDependency(),settingSupportAttribute);
        Collection<Component> components = new ArrayList<Component>();
        filterDependencies.forEach(e -> components.addAll(e.getComponents()));

        for (Component removedComponent : components) {
            // Components whose ignore attribute is "remove" are kept.
            if(removedComponent.getIgnore().equals("remove")) continue; //$NON-NLS-1$

            // A console message naming the component is sent only when removal succeeds; failures
            // are silent.
            boolean isSuccess = RTOSConfigDataUtility.removeConfiguration(configuration.getProject(), removedComponent.getName());
            if (isSuccess) {
                String consoleMsg = MessageFormat.format(MessageUtility.getMsg("0006", "M"), removedComponent.getName()); //$NON-NLS-1$ //$NON-NLS-2$
                MessageUtility.sendMessage(consoleMsg);
            }
        }
    
    }

    private void postAppSetup(RTOSConfiguration configuration, Application model) {
    	if(model == null) return;

        // Add Component
        Collection<Dependency> filterDependencies = ModelUtility.filterXMLData(model.getDependency(),settingSupportAttribute);
        Collection<Component> components = new ArrayList<Component>();
        filterDependencies.forEach(e -> components.addAll(e.getComponents()));
        
        // Adding components depends on the dependency list being non-null. The config-value step
        // below runs either way.
        if(model.getDependency() != null) {
        	for (Component addedComponent : components) {
        		// Components whose ignore attribute is "add" are not added.
        		if(addedComponent.getIgnore().equals("add")) continue ;    //$NON-NLS-1$
        		
        		boolean isSuccess = RTOSConfigDataUtility.addConfiguration(configuration.getProject(), addedComponent.getId(), addedComponent.getName());
                if (isSuccess) {
                	String consoleMsg = MessageFormat.format(MessageUtility.getMsg("0004", "M"), addedComponent.getName()); //$NON-NLS-1$ //$NON-NLS-2$
                	MessageUtility.sendMessage(consoleMsg);
                }
        	 }
        }
        
        // Set Config Value
        Collection<ConfigNode> filterCfgNodes = ModelUtility.filterXMLData(model.getConfigNode(),settingSupportAttribute);
        for (ConfigNode configNode : filterCfgNodes) {
            // Config nodes without a component are skipped, since the value cannot be routed to
            // one.
            if(configNode.getComponent() == null) continue;

            String componentID = configNode.getComponent().getId();
            String componentName = configNode .getComponent().getName();
            
            for(Config config : configNode.getConfigs()) {
                // Each value is set on its own, so one failure does not stop the rest. Each
                // success logs the config id, component name and value.
                boolean isSuccess = RTOSConfigDataUtility.setConfigValue(configuration.getProject(), componentID, componentName, config.getId(), config.getValue());
                if (isSuccess) {
                	String consoleMsg = MessageFormat.format(MessageUtility.getMsg("0005", "M"), config.getId(), componentName, config.getValue()); //$NON-NLS-1$ //$NON-NLS-2$
                	MessageUtility.sendMessage(consoleMsg);
                }
            }
        }
    }

	@Override
	public boolean isUIRefreshed() {
		// Reflects the last run that got past the confirmation step. It is true only when that
		// run's info listed UI items.
		return isRefreshed;
	}
	
	
}
