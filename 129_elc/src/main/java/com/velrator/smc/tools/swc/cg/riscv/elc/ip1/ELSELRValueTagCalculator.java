/*
 * Returns the register value of the source event that is currently active in the allocatable's
 * SrcEvt option, looked up in the parent ELC's source table.
 */
package com.velrator.smc.tools.swc.cg.riscv.elc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.List;

public class ELSELRValueTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
		List<ElcSrcInfo> scrInfo = ((AbstractELC) allocatable.getParent()).getSrcInfo();
		String reg = "";
		IOption optSourceEvent = optionSource.getOption("SrcEvt");
		for (ElcSrcInfo elcSrcInfo : scrInfo) {
			if(optSourceEvent.isActive(elcSrcInfo.getItemId())) {
				// There is no break, so the last active entry wins. If none is active the result
				// is an empty string.
				reg = elcSrcInfo.getRegValue();
			}
		}
		return reg;
	}
}
