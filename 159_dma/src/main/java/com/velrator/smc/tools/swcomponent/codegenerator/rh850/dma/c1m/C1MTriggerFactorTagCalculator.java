/*
 * Computes a tag's generated value for DMA trigger factor selection. The value is built only when
 * the trigger source selection has the tag id, with underscores removed, active; otherwise null is
 * returned.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class C1MTriggerFactorTagCalculator extends AbstractTagValueCalculator {
	private static final int REQSEL_INDEX = 1;
	@Override
	public String getValue() {
		// only when this tag's trigger source is selected
		if (!checkTriggerSource())
			return null;
		// The tag id must hold at least two underscore-separated fields, or indexing fails. Id
		// "A_B" yields "SL_DMAC.DTFSEL_A & _DMAC_B_CLEAR | _DMAC_B_".
		String[] tagInfos = getTag().getId().split("_");
		StringBuilder valueBuilder = new StringBuilder("SL_DMAC.DTFSEL_");
		valueBuilder.append(tagInfos[0]);
		valueBuilder.append(" & ");
		valueBuilder.append("_DMAC_");
		valueBuilder.append(tagInfos[REQSEL_INDEX]);
		valueBuilder.append("_");
		valueBuilder.append("CLEAR");
		valueBuilder.append(" | ");
		valueBuilder.append("_DMAC_");
		valueBuilder.append(tagInfos[REQSEL_INDEX]);
		valueBuilder.append("_");
		return valueBuilder.toString();
	}

	private boolean checkTriggerSource() {
		// Reaches the option source through the tag's Allocatable adapter. It returns false when
		// triggerSourceSelection is absent, so getValue gives null.
		IAllocatableOptionSource optionSource = (getTag().getAdapter(
				Allocatable.class)).getAdapter(IAllocatableOptionSource.class);
		IOption triggerSourceOpt = optionSource.getOption("triggerSourceSelection");
		if (triggerSourceOpt == null)
			return false;
		String triggerSourceId = getTag().getId().replace("_", "");
		return triggerSourceOpt.isActive(triggerSourceId);
	}
}
