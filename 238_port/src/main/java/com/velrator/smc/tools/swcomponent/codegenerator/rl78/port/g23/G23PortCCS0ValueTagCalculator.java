package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class G23PortCCS0ValueTagCalculator extends AbstractTagValueCalculator {
	/**
	 * Set at the start of getValue(), and the helpers depend on it.
	 */
	Allocatable portAllocatable;
	/**
	 * Calculates the value tag of CCS0 from the output current setting of the
	 * first pin among P16, P17, P50 and P51 that is used as output current.
	 */

	public String getValue() {
		// Pins are checked in the order P16, P17, P50, P51, and the first one used as output
		// current decides the value. "Disable" means none was found.
		String result = "Disable";

		// get allocatable of position to put this tag
		portAllocatable = getTag().getPeers().getAllocatalbe();

		// check port 1, it has higher priority than port 5
		if (checkPortUnitEnable("PORT1_Check")) {
			result = checkOutputCrurrentSelectEnable("PORT1_Chan", "P16");
			// For example, P16 unused and P17 set to 5mA give "_02_OUTPUT_CURRENT_5mA", and port 5
			// is then not looked at.
			if (result.equals("Disable")) {
				result = checkOutputCrurrentSelectEnable("PORT1_Chan", "P17");
			}

		}
		// if no output current setting is found yet, check port 5
		if (result.equals("Disable") && checkPortUnitEnable("PORT5_Check")) {
			result = checkOutputCrurrentSelectEnable("PORT5_Chan", "P50");
			if (result.equals("Disable")) {
				result = checkOutputCrurrentSelectEnable("PORT5_Chan", "P51");
			}
		}
		return result;
	}

	private boolean checkPortUnitEnable(String portName) {
		if(portAllocatable.getChild(portName) == null)
				return false;
		IAllocatableOptionSource portUnitOption = portAllocatable.getChild(portName).getAdapter(IAllocatableOptionSource.class);
		return portUnitOption.getOption("PortnEnable").isActive("Enable");
	}

	private String checkOutputCrurrentSelectEnable(String unitName, String channelName) {
		String Result = "Disable";

		//if the channel does not exist, return "Disable"
		if(!portAllocatable.containsChild(unitName)){
			return Result;
		}

		//if the pin is used as output current, return the macro of its current setting
		if (portAllocatable.getChild(unitName).containsChild(channelName) != false) {
			IAllocatableOptionSource options = portAllocatable.getChild(unitName).getChild(channelName)
					.getAdapter(IAllocatableOptionSource.class);
			IOption opt = options.getOption("UseStatus");
			//if pin is output current selected
			if (opt.isActive("OutputCurrent")) {
				opt = options.getOption("OutputCurrentSet");
				// A selection id outside these four falls through to "Disable", so the next pin in
				// order is tried.
				switch (opt.getSelection().getId()) {
				case "Hiz":  	return "_00_OUTPUT_CURRENT_HIZ";
				case "2mA":  	return "_01_OUTPUT_CURRENT_2mA";
				case "5mA":  	return "_02_OUTPUT_CURRENT_5mA";
				case "10mA":  	return "_03_OUTPUT_CURRENT_10mA";
				}
			}
		}
		return Result;
	}
}
