/*
 * Turns the selection of the "rxnpriority" option into a priority macro name. A number of 0 maps
 * to the highest name, 15 maps to the lowest, and any other number maps to a level name that
 * carries that number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class IntpRxChannelPriorityCalculator extends
		AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source = this
				.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		// When the option is absent, the method returns null instead of a name.
		if(source.getOption("rxnpriority") == null){
			return null;
		}
		
		String id = source.getOption("rxnpriority").getSelection().getId();

		// This drops the first five characters of the id. The rest must parse as a decimal
		// integer, or Integer.valueOf throws NumberFormatException.
		String selectNumber = id.substring(5).trim();
		String prority = null;

		if (Integer.valueOf(selectNumber).intValue() == 0) {
			prority = "_INT_PRIORITY_HIGHEST";
		}
		else if (Integer.valueOf(selectNumber).intValue() == 15) {

			prority = "_INT_PRIORITY_LOWEST";
		}
		else {
			// The number text is appended as written, so "7" gives "_INT_PRIORITY_LEVEL7".
			prority = "_INT_PRIORITY_LEVEL" + selectNumber;
		}

		return prority;

	}

}
