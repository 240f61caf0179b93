package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class G23PortCCDEValueTagCalculator extends AbstractTagValueCalculator {
	/**
	 * Set at the start of each getValue() call. The helpers read it, so they must only run after
	 * that.
	 */
	Allocatable portAllocatable;

	/**
	 * Calculates the value tag of CCDE as the "|"-joined output current macros of
	 * P63-P60, P51, P50, P17 and P16, or "Disable" if there is none.
	 */

	public String getValue() {
		// Macros are appended in bit order from bit7 (P63) down to bit0 (P16), each prefixed with
		// " | ".
		String result = "";
		String macroDefine;

		// get allocatable of position to put this tag
		portAllocatable = getTag().getPeers().getAllocatalbe();
		// check port 6
		if (checkPortUnitEnable("PORT6_Check")) {
			// setting of bit7
			macroDefine = checkOutputCrurrentSelectEnable("PORT6_Chan", "P63", "_80_P63_OUTPUT_CURRENT_ON");
			if (!macroDefine.isEmpty()) {
				result += " | " + macroDefine;
			}
			// setting of bit6
			macroDefine = checkOutputCrurrentSelectEnable("PORT6_Chan", "P62", "_40_P62_OUTPUT_CURRENT_ON");
			if (!macroDefine.isEmpty()) {
				result += " | " + macroDefine;
			}
			// setting of bit5
			macroDefine = checkOutputCrurrentSelectEnable("PORT6_Chan", "P61", "_20_P61_OUTPUT_CURRENT_ON");
			if (!macroDefine.isEmpty()) {
				result += " | " + macroDefine;
			}
			// setting of bit4
			macroDefine = checkOutputCrurrentSelectEnable("PORT6_Chan", "P60", "_10_P60_OUTPUT_CURRENT_ON");
			if (!macroDefine.isEmpty()) {
				result += " | " + macroDefine;
			}
		}

		// check port 5
		if (checkPortUnitEnable("PORT5_Check")) {
			// setting of bit3
			macroDefine = checkOutputCrurrentSelectEnable("PORT5_Chan", "P51", "_08_P51_OUTPUT_CURRENT_ON");
			if (!macroDefine.isEmpty()) {
				result += " | " + macroDefine;
			}
			// setting of bit2
			macroDefine = checkOutputCrurrentSelectEnable("PORT5_Chan", "P50", "_04_P50_OUTPUT_CURRENT_ON");
			if (!macroDefine.isEmpty()) {
				result += " | " + macroDefine;
			}
		}

		// check port 1
		if (checkPortUnitEnable("PORT1_Check")) {
			// setting of bit1
			macroDefine = checkOutputCrurrentSelectEnable("PORT1_Chan", "P17", "_02_P17_OUTPUT_CURRENT_ON");
			if (!macroDefine.isEmpty()) {
				result += " | " + macroDefine;
			}
			// setting of bit0
			macroDefine = checkOutputCrurrentSelectEnable("PORT1_Chan", "P16", "_01_P16_OUTPUT_CURRENT_ON");
			if (!macroDefine.isEmpty()) {
				result += " | " + macroDefine;
			}
		}

		// For example, P63 used as output current and P62 present but not used so give
		// "_80_P63_OUTPUT_CURRENT_ON | _00_P62_OUTPUT_CURRENT_OFF". With no pin present or no port
		// enabled, the value is "Disable".
		if (result.isEmpty()) {
			result = "Disable";
		} else {
			// drop the leading " | "
			result = result.substring(3);
		}

		return result;
	}

	private boolean checkPortUnitEnable(String portName) {
		// A missing checkbox child counts as a disabled port.
		if (portAllocatable.getChild(portName) == null) {
			return false;
		}
		IAllocatableOptionSource portUnitOption = portAllocatable.getChild(portName)
				.getAdapter(IAllocatableOptionSource.class);
		return portUnitOption.getOption("PortnEnable").isActive("Enable");
	}

	/**
	 * Returns the on macro or an off macro built from the pin name. When the unit or pin is absent
	 * it returns an empty string, so absent pins add nothing to the list.
	 */
	private String checkOutputCrurrentSelectEnable(String unitName, String channelName, String strEnableDefine) {
		String Result = "";

		// if the channel does not exist, return empty String
		if (!portAllocatable.containsChild(unitName)) {
			return Result;
		}
		// check the UseStatus option of the pin,
		// if it is "OutputCurrent", return the enable macro
		if (portAllocatable.getChild(unitName).containsChild(channelName) != false) {
			Allocatable allocatable = portAllocatable.getChild(unitName).getChild(channelName);
			IAllocatableOptionSource options = allocatable
					.getAdapter(IAllocatableOptionSource.class);
			IOption opt = options.getOption("UseStatus");
			// If a pin is being used as output current
			if (opt.isActive("OutputCurrent")) {
				Result = strEnableDefine;
			} else {
				// otherwise the current control is off
				Result = "_00_" + allocatable.getName() + "_OUTPUT_CURRENT_OFF";
			}
		}

		return Result;
	}

}
