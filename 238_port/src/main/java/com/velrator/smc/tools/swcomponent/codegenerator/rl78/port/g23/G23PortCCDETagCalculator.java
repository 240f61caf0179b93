/*
 * Computes a tag value that is "Enable" when at least one of pins P60-P63, P16, P17, P50 or P51 is
 * in use on an enabled port, and an empty string otherwise. getValue calls the private helper once
 * per pin. The helper looks up the pin under its PORTn_Chan child of the tag's allocatable and
 * reads the pin's UseStatus option. It also reads the PortnEnable option of the matching
 * PORTn_Check child.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortnCheckbox;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class G23PortCCDETagCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		
		// The && chain stops at the first pin that returns true. For example, if P63 is used and
		// port 6 is enabled, the result is "Enable" without checking the other pins.
		if (!checkOutputCrurrentChildEnable("PORT6_Chan", "P63", "6")
			&& !checkOutputCrurrentChildEnable("PORT6_Chan", "P62", "6")
			&& !checkOutputCrurrentChildEnable("PORT6_Chan", "P61", "6")
			&& !checkOutputCrurrentChildEnable("PORT6_Chan", "P60", "6")
			&& !checkOutputCrurrentChildEnable("PORT1_Chan", "P16", "1")
			&& !checkOutputCrurrentChildEnable("PORT1_Chan", "P17", "1")
			&& !checkOutputCrurrentChildEnable("PORT5_Chan", "P50", "5")
			&& !checkOutputCrurrentChildEnable("PORT5_Chan", "P51", "5")
			)
		{
			return "";
		}
		return "Enable";
	}
	private boolean checkOutputCrurrentChildEnable(String unitName, String itemName, String channelName) {
		boolean Result = false;
		Allocatable portAllocatable=getTag().getPeers().getAllocatalbe();
		// A missing channel unit, such as no PORT6_Chan, counts as not used.
		if (!portAllocatable.containsChild(unitName)) {
			return Result;
		}
		if (portAllocatable.getChild(unitName).containsChild(itemName) != false) {
			Allocatable allocatable = portAllocatable.getChild(unitName).getChild(itemName);
			IAllocatableOptionSource options = allocatable
					.getAdapter(IAllocatableOptionSource.class);
			IOption optUseStatus = options.getOption("UseStatus");

			// The check box name is built from channelName, so "6" gives PORT6_Check.
			PortnCheckbox portcheck = (PortnCheckbox) portAllocatable.getChild("PORT" + channelName + "_Check");
			IAllocatableOptionSource optionsPortcheck = portcheck
					.getAdapter(IAllocatableOptionSource.class);
			IOption optPortEnable = optionsPortcheck.getOption("PortnEnable");

			// if the pin is used and its port is enabled
			if (!(optUseStatus.isActive("Unuse")) && (optPortEnable.isActive("Enable"))) {
				Result = true;
			}
		}
		return Result;
	}
}
