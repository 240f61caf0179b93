/*
 * Builds this tag's value by joining, with " | ", one macro for each output-current channel it
 * checks: P100 under PORT1, and P302 and P303 under PORT3. It returns "Disable" when no channel
 * has its output current on. getValue stores the peer allocatable in portAllocatable before
 * calling the two private helpers, which read that field.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class CCDEValueTagCalculator extends AbstractTagValueCalculator {
	Allocatable portAllocatable;

	@Override
	public String getValue() {
		String result = "";

		// This must be assigned before either helper runs, because both read portAllocatable.
		portAllocatable = getTag().getPeers().getAllocatalbe();

		if (checkPortUnitEnable("PORT1_Check")) {
			String macroDefine = checkOutputCrurrentSelectEnable("PORT1_Chan", "P100",
					"_01_P100_OUTPUT_CURRENT_ON");

			// Each macro is appended after " | ", so a filled result always starts with that
			// separator. For example, with P100 on and P302 off the result is " |
			// _01_P100_OUTPUT_CURRENT_ON | _00_P302_OUTPUT_CURRENT_OFF". If only OFF macros were
			// collected, the result becomes "Disable".
			if (!macroDefine.isEmpty())
				result = result + " | " + macroDefine;
		}

		if (checkPortUnitEnable("PORT3_Check")) {
			String macroDefine = checkOutputCrurrentSelectEnable("PORT3_Chan", "P302",
					"_02_P302_OUTPUT_CURRENT_ON");

			if (!macroDefine.isEmpty())
				result = result + " | " + macroDefine;

			macroDefine = checkOutputCrurrentSelectEnable("PORT3_Chan", "P303",
					"_04_P303_OUTPUT_CURRENT_ON");

			if (!macroDefine.isEmpty())
				result = result + " | " + macroDefine;
		}

		// Drop the leading " | " when at least one output current is on
		if (result.isEmpty() || !result.contains("OUTPUT_CURRENT_ON"))
			result = "Disable";
		else
			result = result.substring(3);

		return result;
	}

	private boolean checkPortUnitEnable(String portName) {
		// A port unit that is absent counts as disabled.
		if (portAllocatable.getChild(portName) == null) {
			return false;
		}

		IAllocatableOptionSource portUnitOption = portAllocatable
				.getChild(portName).getAdapter(IAllocatableOptionSource.class);

		return portUnitOption.getOption(IP1PortcheckConstants.OPTIONPORTENABLE).isActive("Enable");
	}

	private String checkOutputCrurrentSelectEnable(String unitName, String channelName,
			String strEnableDefine) {
		String Result = "";

		if (portAllocatable.containsChild(unitName)) {
			if (portAllocatable.getChild(unitName).containsChild(channelName)) {
				Allocatable allocatable = portAllocatable.getChild(unitName).getChild(channelName);
				IAllocatableOptionSource options = allocatable
						.getAdapter(IAllocatableOptionSource.class);
				IOption opt = options.getOption(IP1PortitemConstants.OPTIONUSESTATUS);
				if (opt.isActive(IP1PortitemConstants.VALUEOUTPUTCURRENT)) {
					Result = strEnableDefine;
				} else {
					// The OFF macro is built from the channel's own name, so channel P302 gives
					// "_00_P302_OUTPUT_CURRENT_OFF".
					Result = "_00_" + allocatable.getName() + "_OUTPUT_CURRENT_OFF";
				}
			}
		}

		// The result is empty when the unit or the channel is absent, and getValue then appends
		// nothing.
		return Result;
	}
}
