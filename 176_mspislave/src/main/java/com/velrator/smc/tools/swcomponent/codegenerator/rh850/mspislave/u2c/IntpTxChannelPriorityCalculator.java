/*
 * Turns the selected "txnpriority" option into a priority macro name. Level 0 maps to
 * _INT_PRIORITY_HIGHEST, level 15 maps to _INT_PRIORITY_LOWEST, and any other level n maps to
 * _INT_PRIORITY_LEVELn.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class IntpTxChannelPriorityCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource	peers = (getTag().getPeers().getAllocatalbe())
				.getAdapter(IAllocatableOptionSource.class);
		// When the option is absent, the tag value is null.
		if(peers.getOption("txnpriority") == null) return null;
		// The first five characters of the selection id are dropped and the rest is trimmed.
		// Integer.valueOf then throws NumberFormatException unless that remainder is an integer,
		// for example "3", which gives _INT_PRIORITY_LEVEL3.
		String selectNumber = peers.getOption("txnpriority").getSelection().getId().substring(5).trim();
		String priorityValue;
		if (Integer.valueOf(selectNumber).intValue() == 0)
		{
			priorityValue =  "_INT_PRIORITY_HIGHEST";
		}
		else if (Integer.valueOf(selectNumber).intValue() == 15)
		{
			priorityValue =  "_INT_PRIORITY_LOWEST";
		}
		else {
			priorityValue =  "_INT_PRIORITY_LEVEL" + selectNumber;
		}
		
		return priorityValue;
	}
}
