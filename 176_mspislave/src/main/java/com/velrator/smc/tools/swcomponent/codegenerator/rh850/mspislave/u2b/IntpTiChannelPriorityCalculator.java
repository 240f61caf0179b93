/*
 * Turns the selected "txnpriority" option into a priority macro name. It returns null when the
 * option is absent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class IntpTiChannelPriorityCalculator  extends AbstractTagValueCalculator{
	 public String getValue() {
		IAllocatableOptionSource allocatableOptoinSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		String selection = null;
		if(allocatableOptoinSource.getOption("txnpriority") == null){
			return null;
		} else {
			// The first five characters of the selection id are dropped and the rest is trimmed.
			// An id shorter than five characters throws StringIndexOutOfBoundsException.
			selection = allocatableOptoinSource.getOption("txnpriority").getSelection().getId().substring(5).trim();
			// A value of 0 maps to HIGHEST and 15 maps to LOWEST. Any other value appends the
			// trimmed text, so "2" gives "_INT_PRIORITY_LEVEL2". Text that is not a number throws
			// NumberFormatException.
			if (Integer.valueOf(selection).intValue() == 0 ) {
				selection = "_INT_PRIORITY_HIGHEST";
			} else if (Integer.valueOf(selection).intValue() == 0x0F) {
				selection = "_INT_PRIORITY_LOWEST";
			} else {
				selection = "_INT_PRIORITY_LEVEL" + selection;
			}
			return selection;
		}
}
}
