package com.velrator.smc.tools.swcomponent.sms.gef.model;

/**
 * 
 * The interface implemented for condition element.
 */
public interface IElementCondition extends IElementConnectable {

	/**
	 * Get branch no name.
	 * 
	 * @return Branch No name.
	 */
	public String getNoBranchName();
	
	/**
	 * Get branch yes name.
	 * 
	 * @return Branch Yes name.
	 */
	public String getYesBranchName();
}
