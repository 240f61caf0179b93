/*
 * Yields "PortmNCH" when any child of the tag's allocatable needs output-type code, and an empty
 * string otherwise.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.ip1;

import com.velrator.smc.tools.swc.cg.riscv.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PortmNchCalculator extends AbstractTagValueCalculator {

	private boolean getUsed(Allocatable child) {

		IAllocatableOptionSource options = child.getAdapter(IAllocatableOptionSource.class);
		// Only the presence of the Nch option is checked here, not whether it is enabled.
		if (options.getOption("Nch") == null) {
			return false;
		}

		if (options.getOption("UseStatus") == null) {
			return false;
		}

		// Output children always qualify. Otherwise the selection must fit the pin's flag: "2"
		// with CMOSOutput or "1" with NMOSOutput, so any other flag never qualifies through this
		// branch.
		if(options.getOption("UseStatus").getSelection().getId().equals("Out")) {
			return true;
		} else {
			PortPin pininfo = ((PortItem)child).getPin();
			String id = options.getOption("Nch").getSelection().getId();
			if(pininfo.getNchOpenDrain().equals("2") && id.equals("CMOSOutput")) {
				return true;
			} else if (pininfo.getNchOpenDrain().equals("1") && id.equals("NMOSOutput")) {
				return true;
			}

		}
		return false;
	}

	public String getValue() {

		Allocatable allocator = this.getTag().getPeers().getAllocatalbe();

		for (Allocatable child : allocator.getChildren()) {
			if (getUsed(child)) {
				return "PortmNCH";
			}
		}
		return "";
	}
}
