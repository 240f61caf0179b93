/*
 * Computes a tag value naming the output current setting of the first pin found in output-current
 * mode. It checks P16 and then P17 under PORT1, and after them P62 and then P63 under PORT6.
 * getValue first stores the peer allocatable in a field that both helpers read, so they may only
 * run after that assignment. "Disable" is both the fallback result and the signal to keep
 * searching.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class G24PortCCS0ValueTagCalculator extends AbstractTagValueCalculator {
	Allocatable portAllocatable;
	
	@Override
	public String getValue() {
		String result = "Disable";		
		portAllocatable = getTag().getPeers().getAllocatalbe();
		
		// Search order sets priority: once P16 yields a constant, P17, P62 and P63 are never
		// examined.
		if (checkPortUnitEnable("PORT1_Check")) {
			result  = checkOutputCrurrentSelectEnable("PORT1_Chan","P16");
			if (result.equals("Disable")) {
				result = checkOutputCrurrentSelectEnable("PORT1_Chan","P17");
			}
		}
		if (result.equals("Disable") && checkPortUnitEnable("PORT6_Check")) {
			result = checkOutputCrurrentSelectEnable("PORT6_Chan","P62");
			if (result.equals("Disable")) {
				result = checkOutputCrurrentSelectEnable("PORT6_Chan","P63");
			}
		}
		
		return result;
	}
	
	private boolean checkPortUnitEnable(String portName) {
		// A port unit without its check child counts as disabled, so its pins are skipped.
		if (portAllocatable.getChild(portName) == null) {
			return false;
		}
		IAllocatableOptionSource portUnitOption = portAllocatable.getChild(portName).getAdapter(IAllocatableOptionSource.class);
		return portUnitOption.getOption("PortnEnable").isActive("Enable");
		
	}
	
	private String checkOutputCrurrentSelectEnable(String unitName, String channelName) {
		String Result = "Disable";
		// A missing unit or pin child leaves "Disable", so the caller simply moves on to the next
		// pin.
		if (portAllocatable.containsChild(unitName) && portAllocatable.getChild(unitName).containsChild(channelName)) {
			IAllocatableOptionSource options = portAllocatable.getChild(unitName).getChild(channelName).getAdapter(IAllocatableOptionSource.class);
			IOption opt = options.getOption("UseStatus");
			if (opt.isActive("OutputCurrent")) {
					opt = options.getOption("OutputCurrentSet");
					// Any other selection id also leaves "Disable" and the search continues; "Hiz"
					// returns its own constant and ends the search.
					switch (opt.getSelection().getId()) {
					case "Hiz" :
						Result = "_00_OUTPUT_CURRENT_HIZ";
						break;
					case "2mA" :
						Result = "_01_OUTPUT_CURRENT_2mA";
						break;
					case "5mA" :
						Result = "_02_OUTPUT_CURRENT_5mA";
						break;
					case "10mA" :
						Result = "_03_OUTPUT_CURRENT_10mA";
						break;
					}
			}
		}
		return Result;
		
	}

}
