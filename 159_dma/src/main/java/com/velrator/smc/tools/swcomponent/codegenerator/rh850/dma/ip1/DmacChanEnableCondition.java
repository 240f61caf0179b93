/*
 * Makes a condition true only while this allocatable's chain info contains the given channel id. A
 * listener registered with the triggers recomputes the condition on every chain info change.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;

public class DmacChanEnableCondition extends AbstractComplexCondition {
	
	private String chainItemId;
	
	private IChainInfo chainInfo;
	
	public DmacChanEnableCondition(String allocatableId) {
		chainItemId = allocatableId;
	}
	
	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		// The chain info is looked up only here, so the condition stays false until the triggers
		// have been registered.
		chainInfo = getAllocatalbe().getAdapter(IChainInfo.class);
		if (chainInfo != null) {
			chainInfo.addInfoChangeListener(new ChainInfoChangeListener());
		}
	}
	
	protected boolean calculateEffective() {	
		// False when there is no chain info or no channel id.
		if (chainInfo == null || chainItemId == null) {
			return false;
		}
		return chainInfo.containsInChain(chainItemId);	
	}
	
	private class ChainInfoChangeListener implements IChainInfoChangeListener {
		
		@Override
		public void chainInfoChanged(ChainInfoChangeEvent event) {
			setEffective(calculateEffective());
		}
		
	}

}
