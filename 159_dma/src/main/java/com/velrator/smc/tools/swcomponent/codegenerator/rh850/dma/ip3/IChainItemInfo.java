/*
 * One chain item: its id plus settable ids of its predecessor and successor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip3;

public interface IChainItemInfo
{
	String getId();

	String getChainPreId();

	void setChainPreId(String id);

	String getChainNextId();

	void setChainNextId(String id);
}
