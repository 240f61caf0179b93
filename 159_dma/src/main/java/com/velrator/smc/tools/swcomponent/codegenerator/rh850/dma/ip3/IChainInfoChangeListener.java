/*
 * Callback taking a ChainInfoChangeEvent, registered through IChainInfo.addInfoChangeListener.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip3;

public interface IChainInfoChangeListener
{
	void chainInfoChanged(ChainInfoChangeEvent event);
}
