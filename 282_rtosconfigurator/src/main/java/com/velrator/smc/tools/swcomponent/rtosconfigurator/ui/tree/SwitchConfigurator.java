/*
 * Rebuilds the component page's property area for whichever configuration is chosen in the tree.
 * An unsupported component gets a not-found panel, but only when the project's RTOS name matches
 * one of the two names checked. Any other configuration gets the panel drawn by the composite
 * source its adapter supplies. Both paths first dispose every child of the page's shared composite
 * module, so the new panel replaces the old one rather than stacking on it.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.tree;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.ComponentNotSupportedConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.composite.ComponentNotFoundCompositeSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.serialize.RTOSVersionInfo;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSConfigDataUtility;
import com.velrator.smc.tools.swcomponent.ui.extension.ISwitchConfiguratorProvider;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class SwitchConfigurator implements ISwitchConfiguratorProvider {
	/**
	 * Switching between different show component's property
	 * 
	 * @param configuration
	 * @param componentPageService
	 */
	public void swithcConfiguraitorProvider(IConfiguration configuration, ComponentPageService componentPageService) {
		IConfigurationCompositeSource iCompositeSource = null;
		if (configuration
				instanceof ComponentNotSupportedConfiguration) {
			// Cleared before the RTOS check, so an unsupported component with no version info, or
			// with an RTOS outside the two names, leaves the area empty.
			clearContent(componentPageService.getCompositeModule());
			RTOSVersionInfo currentRTOSInfo = RTOSConfigDataUtility.getRTOSVersionBasedOnRTOSId(componentPageService.getIsmcProject());
			if(currentRTOSInfo != null) {
				// The name match ignores case; any other RTOS name adds no panel.
				if("AzureRTOS".equalsIgnoreCase(currentRTOSInfo.getRtosName()) || 
						"FreeRTOSLTS".equalsIgnoreCase(currentRTOSInfo.getRtosName())) {
					ComponentNotFoundCompositeSource notfoundComposite = new ComponentNotFoundCompositeSource(componentPageService.getIsmcProject(), configuration);
					notfoundComposite.createComposite(componentPageService.getCompositeModule(), 128);
				}
			}
			// Returning here keeps the adapter lookup below from running for an unsupported
			// component.
			return;
		}else{
			iCompositeSource = configuration
					.getAdapter(IConfigurationCompositeSource.class);
		}

		// A null source leaves the old children in place, because clearing happens only inside
		// updateComposite on this path.
		if (iCompositeSource != null) {
			this.updateComposite(componentPageService, iCompositeSource);
		}
	}

	public void clearContent(Composite composite) {
		for (Control control : composite.getChildren()) {
			control.dispose();
		}
		// pack shrinks the now-empty composite to its preferred size.
		composite.pack();
	}

	private void updateComposite(ComponentPageService componentPageService,
			IConfigurationCompositeSource iCompositeSource) {
		clearContent(componentPageService.getCompositeModule());
		// Layout runs on the emptied module and again after the new children are created, so the
		// new controls get sized and placed.
		componentPageService.getCompositeModule().layout();
		// Create new Component Composite
		iCompositeSource.createComposite(componentPageService.getCompositeModule(), 128);
		componentPageService.getCompositeModule().layout();
	}
}
