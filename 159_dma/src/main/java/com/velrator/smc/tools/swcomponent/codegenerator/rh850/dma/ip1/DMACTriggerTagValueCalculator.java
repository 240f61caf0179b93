/*
 * Builds the DMAC trigger tag text from the peer allocatable's options. "requestSource" picks
 * either the primary or the secondary selection, and that selection's value is placed between a
 * fixed prefix and suffix.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class DMACTriggerTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		String value = null;
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption option = optionSource.getOption("requestSource");
		String slectId = option.getSelection().getId();
		IOption optionPri = optionSource.getOption("primarySelection");
		IOption optionSec = optionSource.getOption("secondarySelection");
		// For example, requestSource "primaryRequest" with a primarySelection value of "3" gives
		// "_DMAC_TRG3_PRIMARY". Any other request id returns null.
		if (slectId.equals("primaryRequest")) {
			value = "_DMAC_TRG" + optionPri.getSelection().getValue() + "_PRIMARY";
		} else if (slectId.equals("secondaryRequest")) {
			value = "_DMAC_TRG" + optionSec.getSelection().getValue() + "_SECONDARY";
		}
		return value;
	}

}
