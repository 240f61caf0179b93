/*
 * Compare calculator with registers from 0 to 65535. After the base class registers the clock
 * triggers, it picks the unit option that matches the item id (A, B, C, or otherwise D), stores it
 * as comparelUnit and registers it as a trigger.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class TRGCompareValueCalculator extends TRGAbstractCompareValueCalculator {
	
	public TRGCompareValueCalculator() {	
		this.regMax = 65535;
	}
	
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		
		IOption optionPeer;
		IAllocatableOptionSource peer = getItem().getOption().getPeers();
		String itemID = getItem().getId();
		if (itemID.equals(IP2Constants.ITEM_TRGGRAVALUE)) {
			optionPeer = peer.getOption(IP2Constants.OPT_TRGGRAUNIT);
		} else if(itemID.equals(IP2Constants.ITEM_TRGGRBVALUE)) {
			optionPeer = peer.getOption(IP2Constants.OPT_TRGGRBUNIT);
		} else if(itemID.equals(IP2Constants.ITEM_TRGGRCVALUE)) {
			optionPeer = peer.getOption(IP2Constants.OPT_TRGGRCUNIT);
		} else {
			optionPeer = peer.getOption(IP2Constants.OPT_TRGGRDUNIT);
		}
		comparelUnit = optionPeer;
		registerCalculateTrigger(comparelUnit);
	}
}
