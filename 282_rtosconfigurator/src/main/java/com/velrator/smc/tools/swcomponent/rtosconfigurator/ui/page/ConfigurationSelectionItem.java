/*
 * Fills a tab with one of two things: a tree of the configuration changes that a component's
 * application setting would cause, or a plain message when there are none. The constructor stores
 * the project and the component, then builds a new composite under the tab's TabFolder and makes
 * it the tab's control. The inherited tree is built into that composite, not into this widget,
 * which sits in the folder's parent. Setting info is rebuilt through getApplicationSettingInfo
 * each time the tab content is built.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.page;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.Messages;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSComponent;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOS;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.ApplicationNode;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.application.info.WizardAppSettingInfo;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSConfigDataUtility;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

public class ConfigurationSelectionItem extends AbstractConfigurationTreeview  {

    private TabItem container;
    
    private ISMCProject smcProject;
    IComponent iComponent;

	public ConfigurationSelectionItem(ISMCProject smcProject,TabItem tabItem,IComponent iComponent) {
		// This widget becomes a child of the TabFolder's parent, while the tab content itself is
		// created under the TabFolder.
		super(tabItem.getParent().getParent(),SWT.NONE);
		this.smcProject = smcProject;
		this.iComponent = iComponent;
		 
		container = tabItem;

		GridLayout nomarginLayout =new GridLayout(1, false);
		nomarginLayout.marginHeight = 0;
		nomarginLayout.marginWidth = 0;
		
		this.setLayout(nomarginLayout);
		
		this.setLayoutData(
			    new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1));


		// This reads smcProject and iComponent, so it has to stay after the assignments above.
		createConfigurationChangeWizard();
        this.layout();
	}

	public WizardAppSettingInfo getApplicationSettingInfo() {

		WizardAppSettingInfo application = null;
		// A new configuration is created on every call rather than cached.
		IConfiguration iConfiguration = RTOSConfigDataUtility.createConfiguration(smcProject,iComponent);
		
		if (iConfiguration instanceof RTOSConfiguration) {
			RTOSConfiguration rtosConfiguration = (RTOSConfiguration) iConfiguration;
			RTOSComponent rtosComponent = rtosConfiguration.getRtosComponent();
			RTOS rtos = rtosComponent.getRTOSInfo();

			// If the RTOS, its package or its app node is missing, the method returns null.
			if (rtos != null && rtos.getPackage() != null && rtos.getPackage().getAppNode() != null) {
				
				ApplicationNode appNode = rtos.getPackage().getAppNode();
			    
				// The comparison is exact and case-sensitive; any other value leaves the result
				// null.
				if(appNode.getApplicationSetting().equals("true")) {//if module contains an SmartConfigurator Application Node. //$NON-NLS-1$
				    application = new WizardAppSettingInfo(appNode.getAppList(), rtosConfiguration);			
				}
			}
		}

		return application;
	}

    public void createConfigurationChangeWizard() {
        
    	// Each call replaces the tab's control with a freshly built composite.
    	container.setControl(getTabControl(container.getParent()));
    }


    private Control getTabControl(TabFolder tabFolder) {
        Composite composite = new Composite(tabFolder, SWT.NONE);
        composite.setLayout(new GridLayout(3, false));
        composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));

        WizardAppSettingInfo info = getApplicationSettingInfo();

        // The message is shown instead of the tree when there is no info, the info has no items,
        // or the component's configuration already exists in the project. The change tree
        // therefore appears only for a component not yet configured.
        if (info == null || info.getItem().isEmpty() ||
        		RTOSConfigDataUtility.configurationExist(iComponent, smcProject) ) {
        	Label configTxt = new Label(composite, SWT.LEFT);
            // 4 is the value of SWT.FILL in both directions.
            configTxt.setLayoutData(new GridData(4, 4, false, false));
            configTxt.setText(Messages.msgNoConfigurationChange );
            composite.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
            composite.layout();
	        return composite;

            
        }
        
        initializedConfigurationChangeUI(composite, info);
        composite.layout();
        return composite;


    }
}
