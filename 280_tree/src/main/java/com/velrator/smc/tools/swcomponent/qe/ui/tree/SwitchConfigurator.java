/*
 * Rebuilds the module editing area when a configuration is chosen. A QEConfiguration is adapted to
 * a composite source, the old child controls of the area are disposed, and the source draws new
 * controls into the same composite. Any other configuration, or a QE one that has no adapter,
 * leaves the area as it was.
 */
package com.velrator.smc.tools.swcomponent.qe.ui.tree;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.qe.component.QEConfiguration;
import com.velrator.smc.tools.swcomponent.ui.extension.ISwitchConfiguratorProvider;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class SwitchConfigurator implements ISwitchConfiguratorProvider {

	@Override
	public void swithcConfiguraitorProvider(IConfiguration rConfig, ComponentPageService componentPageService) {
		IConfigurationCompositeSource configurationCompositeSource = null;
		if (rConfig instanceof QEConfiguration)
			configurationCompositeSource = rConfig
					.getAdapter(IConfigurationCompositeSource.class);
		// The old content is cleared only after a source has been found, so an unsupported
		// selection does not blank the area.
		if (configurationCompositeSource != null) {
			clearContent(componentPageService.getCompositeModule());
			componentPageService.getCompositeModule().layout();
			configurationCompositeSource.createComposite(componentPageService.getCompositeModule(), 128);
			componentPageService.getCompositeModule().layout();
		}
	}

	public void clearContent(Composite composite) {
		Control[] controls = composite.getChildren();
		for (Control onlyControl : controls) {
			onlyControl.dispose();
		}
	}

}
