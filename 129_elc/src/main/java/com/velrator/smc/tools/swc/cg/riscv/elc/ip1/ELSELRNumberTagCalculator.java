/*
 * Builds the register expression for a link: R_ELC-> followed by the register name of the
 * destination entry whose module id equals the allocatable's name.
 */
package com.velrator.smc.tools.swc.cg.riscv.elc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.List;

public class ELSELRNumberTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		List<ElcDesInfo> desInfo = ((AbstractELC) allocatable.getParent()).getDesInfo();
		String str = "";
		for (ElcDesInfo elcDesInfo : desInfo) {
			if(allocatable.getName().equals(elcDesInfo.getModuleId())) {
				// There is no break, so the last matching entry wins. With no match the result is
				// R_ELC-> alone.
				str = elcDesInfo.getRegName();
			}
		}
		return "R_ELC->" + str;
	}
}
