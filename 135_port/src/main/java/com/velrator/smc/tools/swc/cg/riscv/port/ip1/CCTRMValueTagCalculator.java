/*
 * Returns the current-trim macro of the first qualifying channel, checked in the order P100
 * (PORT1), then P302 and P303 (PORT3). A channel qualifies when its port unit is enabled and its
 * use status is output current. It returns "Disable" if no channel qualifies. getValue sets the
 * shared portAllocatable field before the helpers read it.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class CCTRMValueTagCalculator extends AbstractTagValueCalculator {
	Allocatable portAllocatable;

	@Override
	public String getValue() {
		String result = "Disable";

		portAllocatable = getTag().getPeers().getAllocatalbe();

		if (checkPortUnitEnable("PORT1_Check")) {
			result = checkOutputCrurrentSelectEnable("PORT1_Chan", "P100");
		}

		// PORT3 is examined only while the result is still "Disable", so the first match wins. For
		// example, P100 at level3 gives "_0C_PORT_CCTRM_CURRENT_TRIM_LEVE3", and PORT3 is never
		// read.
		if (result.equals("Disable") && checkPortUnitEnable("PORT3_Check")) {
			result = checkOutputCrurrentSelectEnable("PORT3_Chan", "P302");

			if (result.equals("Disable")) {
				result = checkOutputCrurrentSelectEnable("PORT3_Chan", "P303");
			}
		}

		return result;
	}

	private boolean checkPortUnitEnable(String portName) {
		if (portAllocatable.getChild(portName) == null) {
			return false;
		}

		IAllocatableOptionSource portUnitOption = portAllocatable
				.getChild(portName).getAdapter(IAllocatableOptionSource.class);

		return portUnitOption.getOption(IP1PortcheckConstants.OPTIONPORTENABLE).isActive("Enable");
	}

	private String checkOutputCrurrentSelectEnable(String unitName, String channelName) {
		// "Disable" doubles as the "nothing found" value that getValue tests before moving on to
		// the next channel.
		String Result = "Disable";

		if (portAllocatable.containsChild(unitName)) {
			if (portAllocatable.getChild(unitName).containsChild(channelName)) {
				IAllocatableOptionSource options = portAllocatable
						.getChild(unitName).getChild(channelName)
						.getAdapter(IAllocatableOptionSource.class);
				IOption opt = options.getOption(IP1PortitemConstants.OPTIONUSESTATUS);
				if (opt.isActive(IP1PortitemConstants.VALUEOUTPUTCURRENT)) {
					// Level N maps to the hex prefix 15 minus N, so level0 gives _0F and level10
					// gives _05. An unknown id falls through to default and leaves "Disable", so
					// getValue then tries the next channel even though this one outputs current.
					switch (options.getOption(IP1PortitemConstants.OPTIONOUTPUTCURRENTTRIM)
							.getSelection().getId()) {
					case "level0":
						Result = "_0F_PORT_CCTRM_CURRENT_TRIM_LEVE0";
						break;
					case "level1":
						Result = "_0E_PORT_CCTRM_CURRENT_TRIM_LEVE1";
						break;
					case "level2":
						Result = "_0D_PORT_CCTRM_CURRENT_TRIM_LEVE2";
						break;
					case "level3":
						Result = "_0C_PORT_CCTRM_CURRENT_TRIM_LEVE3";
						break;
					case "level4":
						Result = "_0B_PORT_CCTRM_CURRENT_TRIM_LEVE4";
						break;
					case "level5":
						Result = "_0A_PORT_CCTRM_CURRENT_TRIM_LEVE5";
						break;
					case "level6":
						Result = "_09_PORT_CCTRM_CURRENT_TRIM_LEVE6";
						break;
					case "level7":
						Result = "_08_PORT_CCTRM_CURRENT_TRIM_LEVE7";
						break;
					case "level8":
						Result = "_07_PORT_CCTRM_CURRENT_TRIM_LEVE8";
						break;
					case "level9":
						Result = "_06_PORT_CCTRM_CURRENT_TRIM_LEVE9";
						break;
					case "level10":
						Result = "_05_PORT_CCTRM_CURRENT_TRIM_LEVE10";
						break;
					case "level11":
						Result = "_04_PORT_CCTRM_CURRENT_TRIM_LEVE11";
						break;
					case "level12":
						Result = "_03_PORT_CCTRM_CURRENT_TRIM_LEVE12";
						break;
					case "level13":
						Result = "_02_PORT_CCTRM_CURRENT_TRIM_LEVE13";
						break;
					case "level14":
						Result = "_01_PORT_CCTRM_CURRENT_TRIM_LEVE14";
						break;
					case "level15":
						Result = "_00_PORT_CCTRM_CURRENT_TRIM_LEVE15";
						break;
					default:
						break;
					}
				}
			}
		}

		return Result;
	}
}
