package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1;

/**
 * IChainInfoChangeListener interface.
 */
public interface IChainInfoChangeListener 
{
	/**
	 * The method called when chainInfo has changed.
	 * @param event parameter.
	 */
	void chainInfoChanged(ChainInfoChangeEvent event);
}
