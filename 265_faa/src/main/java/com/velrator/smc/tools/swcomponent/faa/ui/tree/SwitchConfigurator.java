/*
 * Swaps the page's module composite to show the chosen configuration. It acts only for FAA
 * configurations that adapt to a composite source; for any other configuration, or when no source
 * is adapted, the current content is left in place.
 */
package com.velrator.smc.tools.swcomponent.faa.ui.tree;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.faa.component.FAAConfiguration;
import com.velrator.smc.tools.swcomponent.ui.extension.ISwitchConfiguratorProvider;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class SwitchConfigurator implements ISwitchConfiguratorProvider{

	@Override
	public void swithcConfiguraitorProvider(IConfiguration configuration, ComponentPageService componentPageService) {
		IConfigurationCompositeSource iCompositeSource = null;
		
		if(configuration instanceof FAAConfiguration){
			iCompositeSource = configuration.getAdapter(IConfigurationCompositeSource.class);
	    }
		
		if (null != iCompositeSource) {
			// The old child controls are disposed and the composite laid out before the new
			// content is built; it is laid out again afterwards so the new children get sizes.
			clearContent(componentPageService.getCompositeModule());
			componentPageService.getCompositeModule().layout();
			iCompositeSource.createComposite(componentPageService.getCompositeModule(),128);
			componentPageService.getCompositeModule().layout();
		}
	}
	
	public  void clearContent(Composite composite) {
		for (Control control : composite.getChildren()) {
			control.dispose();
		}
	}

}
