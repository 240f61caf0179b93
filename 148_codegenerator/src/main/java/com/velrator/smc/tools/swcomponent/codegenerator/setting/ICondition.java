package com.velrator.smc.tools.swcomponent.codegenerator.setting;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

import org.eclipse.core.runtime.IAdaptable;

/**
 * Implemetations of this interface can be a value in pre-condition of option's
 * items.<br/>
 *  
 */

public interface ICondition extends IAdaptable {
	/**
	 * A condition with no parent counts as a root in AndCondition, which then also requires its
	 * allocatable to be enabled.
	 */
	public void setParent(ICondition condition);
	
	public boolean getEffective();
	
	/**
	 * AndCondition skips masked children both for effectiveness and for operation lookup.
	 */
	public boolean getMasked();

	public IFalseOperation getFalseOperation();

	public ITrueOperation getTrueOperation();
	
	/**
	 * Invoked Before needed to calculate.
	 */
	public void attachTo(Allocatable allocatable);
	
	/**
	 * Support multiply listener.
	 */
	public void addEffectiveListener(IConditionEffectiveListener listener);
	
	/**
	 * Support multiply listener.
	 */
	public void removeEffectiveListener(IConditionEffectiveListener listener);
	
	/**
	 * Support multiply listener.
	 */

	public void addCheckListener(IConditionCheckListener listener);
	
	/**
	 * Support multiply listener.
	 */
	public void removeCheckListener(IConditionCheckListener listener);

}
