/*
 * Swaps the editing panel shown for a selected configuration and builds the component label used
 * as its info text. For a PFGConfiguration or ComponentNotSupportConfiguration it adapts the
 * configuration to IConfigurationCompositeSource. It then disposes the module composite's old
 * children and lets the source build new ones in their place. Other configuration types leave the
 * panel untouched.
 */
package com.velrator.smc.tools.swcomponent.pfg.ui.tree;

import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.pfg.component.PFGConfiguration;
import com.velrator.smc.tools.swcomponent.pfg.serialize.ComponentNotSupportConfiguration;
import com.velrator.smc.tools.swcomponent.pfg.ui.message.Messages;
import com.velrator.smc.tools.swcomponent.ui.extension.ISwitchConfiguratorProvider;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;
import com.velrator.smc.utility.ServiceReader;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class SwitchConfigurator implements ISwitchConfiguratorProvider {

	@Override
	public void swithcConfiguraitorProvider(
			IConfiguration configuration,
			final ComponentPageService componentPageService) {
		
		IConfigurationCompositeSource iCompositeSource=null;
		
		if(configuration instanceof PFGConfiguration || configuration instanceof ComponentNotSupportConfiguration){
			// The adapter may return null. In that case the existing panel content is kept.
			iCompositeSource =configuration.getAdapter(IConfigurationCompositeSource.class);
		}
		
		if(iCompositeSource!=null){
			// Old children are disposed first so widgets from the previous configuration do not
			// pile up in the shared composite.
			clearContent(componentPageService.getCompositeModule());
			componentPageService.getCompositeModule().layout();
			// The layout is refreshed both before and after the new children are created, so the
			// emptied and the rebuilt states are each laid out.
			iCompositeSource.createComposite(componentPageService.getCompositeModule(), 128);
			componentPageService.getCompositeModule().layout();
		}	
		
	}
	@SuppressWarnings("restriction")
	@Override
	public String getConfigurationInfo(IConfiguration configuration) {
		// Non-PFG configurations get an empty string.
		String tips="";
		
		if(configuration instanceof PFGConfiguration){
			final  PFGConfiguration config=(PFGConfiguration) configuration;
			ServiceReader<IComponentService, String> getComponentName=new ServiceReader<IComponentService, String>(IComponentService.class){
				@Override
				protected String operation(
						IComponentService service) {
					return service.getComponent(config.getComponent()).getDisplay();
				}
				
			};

			 // For example, a component whose display name is Timer gives the localized Component
			 // label followed by " : Timer".
			 tips=Messages.Component+" : "+getComponentName.run();
	
		}
		return tips;
	}

	public void clearContent(Composite composite){
		// Disposing a control removes it from its parent, and getChildren returns an array, so the
		// loop walks a fixed snapshot.
		for(Control control : composite.getChildren()){
			    control.dispose();
		}
	}
}
