/*
 * The event passed to chain listeners. It carries only the ChainInfo that changed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1;

/**
 * 
 * the ChainInfoChangeEvent
 * 
 */
public class ChainInfoChangeEvent 
{
	private IChainInfo chainInfo;
	
	public ChainInfoChangeEvent(IChainInfo chainInfo) 
	{
		this.chainInfo = chainInfo;
	}
	
	public IChainInfo getChainInfo() 
	{
		return this.chainInfo;
	}
}
