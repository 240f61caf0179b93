/*
 * Concrete compare-value calculator with register range 0 to 65535. After the parent registers its
 * clock triggers, the item id picks the matching unit option, which becomes comparelUnit and a
 * further trigger.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class CompareValueCalculator extends
        AbstractCompareValueCalculator {

	public CompareValueCalculator() {
		this.regMax = 65535;
	}
	
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource ops = getItem().getOption().getPeers();	
		String dynamicitemID = getItem().getId();
		
		// Ids for A, B and C choose their own unit option; any other id, expected or not, gets the
		// D unit.
		if (dynamicitemID.equals(IP1Constants.ITEM_TRDGRAVALUE)) {		
			comparelUnit = ops.getOption(IP1Constants.OPT_TRDGRAUNIT);
		}
		else if (dynamicitemID.equals(IP1Constants.ITEM_TRDGRBVALUE)) {
			comparelUnit = ops.getOption(IP1Constants.OPT_TRDGRBUNIT);
		}
		else if (dynamicitemID.equals(IP1Constants.ITEM_TRDGRCVALUE)) {
			comparelUnit = ops.getOption(IP1Constants.OPT_TRDGRCUNIT);
		}
		else {
			comparelUnit = ops.getOption(IP1Constants.OPT_TRDGRDUNIT);			
		}
		
		registerCalculateTrigger(comparelUnit);	
	}
    
}
