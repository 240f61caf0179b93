/*
 * Yields "PortmELCOutput" when any child of the tag's allocatable needs ELC output code for this
 * tag, and an empty string otherwise.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.ip1;

import com.velrator.smc.tools.swc.cg.riscv.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PortmELCOutputCalculator extends AbstractTagValueCalculator {

	private boolean getUsed(Allocatable child, String tag) {

		IAllocatableOptionSource options = child.getAdapter(IAllocatableOptionSource.class);
		// A child counts only if its ELCOutput option exists and is enabled and it also has a
		// UseStatus option.
		if (options.getOption("ELCOutput") == null || ! options.getOption("ELCOutput").getEnabled()) {
			return false;
		}

		if (options.getOption("UseStatus") == null) {
			return false;
		}

		// A child used as output qualifies for both high and low tags. Otherwise the pin's ELC
		// flag must be "1" and the selection must match the tag suffix: "highout" only for IDs
		// ending "ELCOutputHigh", "lowout" only for "ELCOutputLow". Children reaching that branch
		// must be PortItem instances.
		if(options.getOption("UseStatus").getSelection().getId().equals("Out")) {
			return true;
		} else {
			PortPin pininfo = ((PortItem)child).getPin();
			String id = options.getOption("ELCOutput").getSelection().getId();
			if(pininfo.getElcOutput().equals("1") && id.equals("highout") && tag.endsWith("ELCOutputHigh")) {
				return true;
			} else if (pininfo.getElcOutput().equals("1") && id.equals("lowout") && tag.endsWith("ELCOutputLow")) {
				return true;
			}
		}
		return false;
	}

	public String getValue() {

		Allocatable allocator = this.getTag().getPeers().getAllocatalbe();
		for (Allocatable child : allocator.getChildren()) {
			if (getUsed(child, this.getTag().getId())) {
				return "PortmELCOutput";
			}
		}
		return "";
	}
}
