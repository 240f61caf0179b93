/*
 * Binds the software interrupts ICU_SWINT and ICU_SWINT2 to the r_bsp component, for version 5.5
 * and later. Each unit enable property gets its interrupt on the option whose id ends in .1 and is
 * marked INTERRUPT_ONLY. The IPR initial value property gets whichever of the two interrupts the
 * project's interrupt information service reports and is marked PRIORITY_ONLY. Older or unparsable
 * versions are logged and left unchanged.
 */
package com.velrator.smc.tools.swcomponent.fit.rx.modifiers;

import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.IConfigurationModifier;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Option;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property.InterruptBindingType;
import com.velrator.smc.tools.swcomponent.fit.rx.BundleUtils;
import com.velrator.smc.tools.swcomponent.fit.utility.SmcServiceUtil;

import java.util.ArrayList;
import java.util.List;

public class SWINTInterruptBindModifier implements IConfigurationModifier {

	private static final String ICU_SWINT2 = "ICU_SWINT2";
	private static final String ICU_SWINT = "ICU_SWINT";

	@Override
	public void injectModifications(FitConfiguration configuration) {
		if (configuration == null || !"r_bsp".equals(configuration.getComponentName()) || configuration.getConfigInfo() == null)
		{
			return;
		}
		
		double version = 0.0;

		try {
			// Text that fails to parse keeps 0.0, which falls below 5.5 and ends the call after
			// logging.
			version = Double.parseDouble(configuration.getComponentVersion());
		} catch (NumberFormatException nfe) {
		}

		if (version < 5.5)
		{
			BundleUtils.log("Cannot modify SWINT interrupts because the interrupts are not available in " + configuration.getComponent());
			return;
		}
		
		// Fetched once per call for the project, but consulted only for the IPR initial value
		// property.
		IInterruptInformationServiceEntry interruptInfoEntry = SmcServiceUtil.getInterruptInformationServiceEntry(configuration.getProject());

		for (Property property : configuration.getConfigInfo().getPropertyList())
		{
			if ("BSP_CFG_SWINT_UNIT1_ENABLE".equals(property.getId()))
			{
				for (Option option : property.getOptionList())
				{
					if ("BSP_CFG_SWINT_UNIT1_ENABLE.1".equals(option.getId()))
					{
						option.setInterruptList(ICU_SWINT);
					// Only the first option with this id is bound.
					break;
					}
				}

				// The bind type is set even when no option with the .1 id exists.
				property.setInterruptBindType(InterruptBindingType.INTERRUPT_ONLY);
			} else if ("BSP_CFG_SWINT_UNIT2_ENABLE".equals(property.getId()))
			{
				for (Option option : property.getOptionList())
				{
					if ("BSP_CFG_SWINT_UNIT2_ENABLE.1".equals(option.getId()))
					{
						option.setInterruptList(ICU_SWINT2);
					break;
					}
				}
				
				property.setInterruptBindType(InterruptBindingType.INTERRUPT_ONLY);
			} else if ("BSP_CFG_SWINT_IPR_INITIAL_VALUE".equals(property.getId()))
			{
				List<String> interruptList = new ArrayList<String>();
				// Each name is listed only if the device's interrupt information contains it; if
				// neither is present, joining the empty list gives the property an empty string.
				if (interruptInfoEntry.containsFunction(ICU_SWINT)) {
					interruptList.add(ICU_SWINT);
				}
				if (interruptInfoEntry.containsFunction(ICU_SWINT2)) {
					interruptList.add(ICU_SWINT2);
				}
				
				property.setInterruptList(String.join(",", interruptList));
				property.setInterruptBindType(InterruptBindingType.PRIORITY_ONLY);
			}

		}
	}

}
