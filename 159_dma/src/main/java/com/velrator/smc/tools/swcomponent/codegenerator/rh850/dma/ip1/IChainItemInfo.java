package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1;

/**
 * IChainItemInfo interface.
 */
public interface IChainItemInfo 
{	
	/**
     * The method to get ID.
	 * @return id
	 */
	String getId();
	
	/**
     * The method to get ChainPreId.
	 * @return ChainPre
	 */
	String getChainPreId();
	
	/**
     * The method to set ChainPreId.
     * @param preId parameter
	 */
	void setChainPreId(String preId);

	/**
     * The method to get ChainNextId.
	 * @return ChainNext
	 */
	String getChainNextId();
	
	/**
     * The method to set ChainNextId.
     * @param nextId parameter
	 */
	void setChainNextId(String nextId);
	
}
