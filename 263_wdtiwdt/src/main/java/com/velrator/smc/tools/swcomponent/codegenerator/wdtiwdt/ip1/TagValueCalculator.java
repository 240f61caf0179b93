/*
 * Supplies the count-stop tag text for code generation from the allocatable's count-stop option.
 * The enable macro is chosen when its item is both active and enabled; otherwise the disable macro
 * is chosen under the same test; otherwise the value is null. FreqCalculator disables both items
 * when LPTCLK equals the IWDT clock, so that case yields null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TagValueCalculator extends AbstractTagValueCalculator {
	public String getValue() {
		// Reaches the option source through the tag's peers and their allocatable; the count-stop
		// option must exist there, because the code does not check for it.
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		//Count Stop Control
		IOption optCountStopSel = source.getOption(IP1Constants.OPTCTSPSEL);
		//Count Stop Control macro definition
		String regValue = null;

		if (optCountStopSel.isActive(IP1Constants.ITM_EN) && optCountStopSel.getItem(IP1Constants.ITM_EN).getEnabled()) {
			regValue = "_80_IWDT_COUNT_STOP_ENABLE";
		} else if (optCountStopSel.isActive(IP1Constants.ITM_DIS) && optCountStopSel.getItem(IP1Constants.ITM_DIS).getEnabled()) {
			regValue = "_00_IWDT_COUNT_STOP_DISABLE";
		}

		return regValue;
	}
}
