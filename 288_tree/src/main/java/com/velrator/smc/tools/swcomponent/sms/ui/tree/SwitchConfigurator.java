/*
 * Responds to a tree selection by replacing the editor area with the selected configuration's
 * composite. Only an SMSConfiguration that adapts to IConfigurationCompositeSource causes a
 * change; any other configuration leaves the area untouched.
 */
package com.velrator.smc.tools.swcomponent.sms.ui.tree;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.sms.component.SMSConfiguration;
import com.velrator.smc.tools.swcomponent.ui.extension.ISwitchConfiguratorProvider;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class SwitchConfigurator implements ISwitchConfiguratorProvider{
	public SwitchConfigurator(){
		
	}
	
	

	@Override
	public void swithcConfiguraitorProvider(IConfiguration selectedConfiguration,
			ComponentPageService componentPageService) {
		IConfigurationCompositeSource source = null;
		if ( selectedConfiguration instanceof SMSConfiguration){
			source = selectedConfiguration.getAdapter(IConfigurationCompositeSource.class);
		}
		if (source != null) {
			// The old children are disposed and laid out before the new composite is built, so no
			// controls from the previous configuration remain.
			clearContent(componentPageService.getCompositeModule());
			componentPageService.getCompositeModule().layout();
			source.createComposite(componentPageService.getCompositeModule(), 128);
			componentPageService.getCompositeModule().layout();
		}
	}
	
	/**
	 * Disposes every child control but keeps the composite itself, so it can be filled again.
	 */
	public void clearContent(Composite composite) {
		for (Control child : composite.getChildren()) {
			child.dispose();
		}
	}
}
