/*
 * Handles Configuration objects for the component page. swithcConfiguraitorProvider replaces the
 * page's module composite with content from the configuration's IConfigurationCompositeSource
 * adapter. getConfigurationInfo builds multi-line tip text from the component, resource and filter
 * selections. Other configuration types get no content and the interface's default text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ui.tree;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.codegenerator.component.IAllocatorContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.IFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.message.Messages;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.ui.extension.ISwitchConfiguratorProvider;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class SwitchConfigurator implements ISwitchConfiguratorProvider{

	@Override
	public void swithcConfiguraitorProvider(IConfiguration configuration, ComponentPageService componentPageService) {
		IConfigurationCompositeSource iCompositeSource = null;
		// The adapter is requested only for Configuration instances; for anything else, or when
		// the adapter is null, the page is left untouched.
		if(configuration instanceof Configuration){
			iCompositeSource = configuration.getAdapter(IConfigurationCompositeSource.class);
		}

		if(iCompositeSource == null){
			return;
		}

		// The old children are disposed and laid out before the new content is created, so the
		// module holds only the selected configuration's controls.
		clearContent(componentPageService.getCompositeModule());
		componentPageService.getCompositeModule().layout();
		iCompositeSource.createComposite(componentPageService.getCompositeModule(), 128);
		componentPageService.getCompositeModule().layout();
	}




	@Override
	public String getConfigurationInfo(IConfiguration configuration) {

		String tips = ""; //$NON-NLS-1$
		if ( configuration instanceof Configuration ){
			Configuration temp = (Configuration) configuration;
			// Example: a filter option Mode set to Fast adds a third line, giving the component
			// line, the resource line and Mode : Fast, with each label taken from Messages.
			tips = Messages.Component + " : " + temp.getAllocatable().getAllocator().getComponent().getDisplay() + "\n"; //$NON-NLS-1$ //$NON-NLS-2$
			tips += Messages.ResourceX + " : " + temp.getAllocatable().getAllocator().getDisplay(); //$NON-NLS-1$
			IAllocatorContext iAllocatorContext = temp.getAllocatable().getAllocator().getContext();
			IFilter iFilter = iAllocatorContext.getFilter();
			// With no filter, or a filter without options, the tip stops after the component and
			// resource lines.
			if ( iFilter == null || iFilter.getOptions().size() == 0 ){
				return tips;
			}
			for (FilterOption option : iFilter.getOptions()) {
				tips += "\n" + option.getName() + " : " + option.getSelection().getName(); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}else{
			return ISwitchConfiguratorProvider.super.getConfigurationInfo(configuration);
		}

		return tips;
	}





	public void clearContent(Composite composite) {
		for (Control child : composite.getChildren()) {
			child.dispose();
		}
	}

}
