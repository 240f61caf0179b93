/*
 * Builds a DMAC trigger name from the channel's requestSource choice and the value selected in
 * either the primary or the secondary selection option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class DMACTriggerTagValueCalculator extends AbstractTagValueCalculator
{
	public String getValue()
	{
		// Defaught return value.
		String value = null;

		// Get the allocatable option.
		IAllocatableOptionSource optionSource = this.getTag().getPeers().getAllocatalbe().
				getAdapter(IAllocatableOptionSource.class);

		// Get slection.
		IOption option = optionSource.getOption("requestSource");
		String slectId = option.getSelection().getId();

		IOption optionPri = optionSource.getOption("primarySelection");
		IOption optionSec = optionSource.getOption("secondarySelection");

		// Example: requestSource "primaryRequest" with a primary value of 12 gives
		// "_DMAC_TRG12_PRIMARY"; any other request id leaves the result null.
		if (slectId.equals("primaryRequest"))
		{
			value = "_DMAC_TRG" + optionPri.getSelection().getValue() + "_PRIMARY";
		}
		else if (slectId.equals("secondaryRequest"))
		{
			value = "_DMAC_TRG" + optionSec.getSelection().getValue() + "_SECONDAR";
		}

		return value;
	}
}
