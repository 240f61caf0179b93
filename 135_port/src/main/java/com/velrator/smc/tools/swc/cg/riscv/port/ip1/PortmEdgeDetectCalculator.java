/*
 * Yields "PortmEdgeDetect" when any child of the tag's allocatable uses edge detection, and an
 * empty string otherwise.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.ip1;

import com.velrator.smc.tools.swc.cg.riscv.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PortmEdgeDetectCalculator extends AbstractTagValueCalculator {

	private boolean getUsed(Allocatable child) {

		IAllocatableOptionSource options = child.getAdapter(IAllocatableOptionSource.class);
		// An absent or disabled ELCEdgeDetect option, or a missing UseStatus, rules the child out.
		if (options.getOption("ELCEdgeDetect") == null || !options.getOption("ELCEdgeDetect").getEnabled()){
			return false;
		}

		if (options.getOption("UseStatus") == null) {
			return false;
		}

		// Input children always qualify. Others need the pin's edge-detect flag "1" and any
		// selection other than "donotcare", and must be PortItem instances for the cast below.
		if (options.getOption("UseStatus").getSelection().getId().equals("In")) {
			return true;
		} else {

			PortPin pininfo = ((PortItem) child).getPin();
			String id = options.getOption("ELCEdgeDetect").getSelection().getId();

			if (pininfo.getElcEdgeDetect().equals("1") && !id.equals("donotcare")) {
				return true;
			}
		}
		return false;
	}

	public String getValue() {

		Allocatable allocator = this.getTag().getPeers().getAllocatalbe();

		for (Allocatable child : allocator.getChildren()) {
			if (getUsed(child)) {
				return "PortmEdgeDetect";
			}
		}
		return "";
	}
}
