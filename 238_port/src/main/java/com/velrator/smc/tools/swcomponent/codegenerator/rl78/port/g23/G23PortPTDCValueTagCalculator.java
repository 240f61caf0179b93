/*
 * Builds the value of the PTDC tag by joining per-pin macros with " | ". The pins are P120, P04,
 * P101, P10, P17, P51 and P70, in that order. A pin contributes only if its port unit is enabled,
 * it has an OutputMaxCurrentSet option, and it is set to Out with Output1 unused. It then adds its
 * fixed 40mA macro, or a 20mA macro built from its name. If no pin contributes, the value is
 * "Disable".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Value calculator class of PTDC macro
 *
 */
public class G23PortPTDCValueTagCalculator extends AbstractTagValueCalculator {
	/**
	 * Set at the start of getValue and read by both helpers, so the helpers depend on getValue
	 * having assigned it first.
	 */
	Allocatable portAllocatable;

	public String getValue() {
		String result = "";
		String macroDefine = "";

		portAllocatable = getTag().getPeers().getAllocatalbe();
		// P120
		if (checkPortUnitEnable("PORT12_Check")) {
			macroDefine = checkOutputCrurrentSelectEnable("PORT12_Chan", "P120", "_40_P120_OUTPUT_MAX_CURRENT_40mA");
			if (!macroDefine.isEmpty()) {
				// Every piece is prefixed with the three-character separator, and the first one is
				// stripped at the end.
				result = result + " | " + macroDefine;
			}
		}

		// P04
		if (checkPortUnitEnable("PORT0_Check")) {
			macroDefine = checkOutputCrurrentSelectEnable("PORT0_Chan", "P04", "_20_P04_OUTPUT_MAX_CURRENT_40mA");
			if (!macroDefine.isEmpty()) {
				result = result + " | " + macroDefine;
			}
		}
		// P101
		if (checkPortUnitEnable("PORT10_Check")) {
			macroDefine = checkOutputCrurrentSelectEnable("PORT10_Chan", "P101", "_10_P101_OUTPUT_MAX_CURRENT_40mA");
			if (!macroDefine.isEmpty()) {
				result = result + " | " + macroDefine;
			}
		}
		// P10 and P17
		if (checkPortUnitEnable("PORT1_Check")) {
			macroDefine = checkOutputCrurrentSelectEnable("PORT1_Chan", "P10", "_08_P10_OUTPUT_MAX_CURRENT_40mA");
			if (!macroDefine.isEmpty()) {
				result = result + " | " + macroDefine;
			}
			// P10 and P17 share the PORT1 unit, so a single enable check governs both.
			macroDefine = checkOutputCrurrentSelectEnable("PORT1_Chan", "P17", "_04_P17_OUTPUT_MAX_CURRENT_40mA");
			if (!macroDefine.isEmpty()) {
				result = result + " | " + macroDefine;
			}
		}
		// P51
		if (checkPortUnitEnable("PORT5_Check")) {
			macroDefine = checkOutputCrurrentSelectEnable("PORT5_Chan", "P51", "_02_P51_OUTPUT_MAX_CURRENT_40mA");
			if (!macroDefine.isEmpty()) {
				result = result + " | " + macroDefine;
			}
		}
		// P70
		if (checkPortUnitEnable("PORT7_Check")) {
			macroDefine = checkOutputCrurrentSelectEnable("PORT7_Chan", "P70", "_01_P70_OUTPUT_MAX_CURRENT_40mA");
			if (!macroDefine.isEmpty()) {
				result = result + " | " + macroDefine;
			}
		}

		if (result.isEmpty()) {
			result = "Disable";
		} else {
			// Drops the leading " | ". For example, P04 at 40mA plus P70 at 20mA become
			// "_20_P04_OUTPUT_MAX_CURRENT_40mA | _00_<P70 name>_OUTPUT_MAX_CURRENT_20mA".
			result = result.substring(3);
		}

		return result ;
	}

	/**
	 * Returns false when the unit child is absent; otherwise returns whether the unit's
	 * PortnEnable option has Enable active.
	 */
	private boolean checkPortUnitEnable(String portName) {
		if (portAllocatable.getChild(portName) == null) {
			return false;
		}

		IAllocatableOptionSource portUnitOption = portAllocatable.getChild(portName)
				.getAdapter(IAllocatableOptionSource.class);

		return portUnitOption.getOption("PortnEnable").isActive("Enable");
	}

	/**
	 * Returns an empty string, meaning no contribution, when the unit or channel child is missing,
	 * the pin lacks OutputMaxCurrentSet, or the pin is not Out with Output1Unuse.
	 */
	private String checkOutputCrurrentSelectEnable(String unitName, String channelName, String strEnableDefine) {
		String Result = "";

		if (portAllocatable.containsChild(unitName)
				&& portAllocatable.getChild(unitName).containsChild(channelName)) {
			Allocatable allocatable = portAllocatable.getChild(unitName).getChild(channelName);
			IAllocatableOptionSource options = allocatable
					.getAdapter(IAllocatableOptionSource.class);

			if (options.getOption("OutputMaxCurrentSet") == null) {

			} else {
				IOption opt = options.getOption("UseStatus");
				if (opt.isActive("Out") && options.getOption("Output1").isActive("Output1Unuse")) {
					if (options.getOption("OutputMaxCurrentSet").isActive("Max40mA")) {
						Result = strEnableDefine;
					} else {
						// Any selection other than Max40mA yields the 20mA macro, named from the
						// allocatable's own name.
						Result = "_00_"+allocatable.getName()+"_OUTPUT_MAX_CURRENT_20mA";
					}
				}
			}
		}

		return Result;
	}
}
