package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1;

/**
 * Registered through IChainInfo.addInfoChangeListener and called when the chain changes.
 */
public interface IChainInfoChangeListener {
    /**
     * Handle the change info event.
     * @param event The ChainInfoChangeEvent.
     */
    void chainInfoChanged(ChainInfoChangeEvent event);
}
