/*
 * A condition that is effective while the channel id given at construction is part of the owning
 * allocatable's chain. The listener registered on the chain info recomputes the state whenever the
 * chain changes, so the condition follows chain edits without other triggers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;

public class DmacChanEnableCondition extends AbstractComplexCondition {

    private IChainInfo chainInfo;

    private String     chainItemId;

    public DmacChanEnableCondition(String allocatableId) {
        this.chainItemId = allocatableId;
    }

    @Override
    protected void registerConditionTriggers() {
        super.registerConditionTriggers();
        // The adapter is only looked up here, so calculateEffective returns false until
        // registerConditionTriggers has run, and also when there is no IChainInfo adapter.
        this.chainInfo = getAllocatalbe().getAdapter(IChainInfo.class);
        if (this.chainInfo != null) {
            chainInfo.addInfoChangeListener(new ChainInfoChangeListener());
        }
    }

    protected boolean calculateEffective() {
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
