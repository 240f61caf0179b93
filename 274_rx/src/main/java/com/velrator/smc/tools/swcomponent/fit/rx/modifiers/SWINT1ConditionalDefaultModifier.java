/*
 * For r_bsp component version 5.5 or later, sets a conditional default of '0' on the SWINT unit 1
 * and unit 2 enable properties and resets each one's current value to its default; for earlier or
 * unparsable versions it only logs a message.
 */
package com.velrator.smc.tools.swcomponent.fit.rx.modifiers;

import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.IConfigurationModifier;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property;
import com.velrator.smc.tools.swcomponent.fit.rx.BundleUtils;

public class SWINT1ConditionalDefaultModifier implements IConfigurationModifier {

	@Override
	public void injectModifications(FitConfiguration configuration) {

		if (configuration == null || !"r_bsp".equals(configuration.getComponentName()) || configuration.getConfigInfo() == null)
		{
			return;
		}

		double version = 0.0;

		try {
			// A version that is not a number leaves 0.0 and is treated as too old; "5.40", for
			// example, parses to 5.4 and is skipped.
			version = Double.parseDouble(configuration.getComponentVersion());
		} catch (NumberFormatException nfe) {
		}

		if (version < 5.5)
		{
			BundleUtils.log("Cannot modify SWINT1 conditional default because it is not available in " + configuration.getComponent());
			return;
		}
		
		for (Property property : configuration.getConfigInfo().getPropertyList())
		{
			if ("BSP_CFG_SWINT_UNIT1_ENABLE".equals(property.getId()) || "BSP_CFG_SWINT_UNIT2_ENABLE".equals(property.getId()))
			{
				property.setConditionalDefault("'0'");
				property.setCurrentValue(property.getDefault());
			}
		}
	}

}
