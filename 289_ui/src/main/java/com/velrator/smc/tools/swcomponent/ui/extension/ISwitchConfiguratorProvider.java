/*
 * Contract for switching the configurator used for a configuration, given the component page
 * service, plus a default text naming the configuration's component. Implementations are
 * contributed per source id through the switchConfigProvider attribute that
 * ReadTreePrvoiderRegisteryService reads.
 */
package com.velrator.smc.tools.swcomponent.ui.extension;

import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.ui.ComponentUtility;
import com.velrator.smc.tools.swcomponent.ui.message.Messages;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

public interface ISwitchConfiguratorProvider {
	public void swithcConfiguraitorProvider(IConfiguration iConfiguration, ComponentPageService memComponentPageService);
	
	/**
	 * Resolves the configuration's component through ComponentUtility and builds the
	 * Messages.Component label followed by " : " and the component's display text; returns null
	 * when no component is found.
	 */
	default public String getConfigurationInfo(IConfiguration iConfiguration) {
		IComponent component = ComponentUtility.getComponent(iConfiguration.getComponent());
		if (component != null) {
			return Messages.Component + " : "
					+ ComponentUtility.getComponent(iConfiguration.getComponent()).getDisplay();
		}
		return null;
	}
}
