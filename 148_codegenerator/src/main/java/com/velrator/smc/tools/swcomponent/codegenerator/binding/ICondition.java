package com.velrator.smc.tools.swcomponent.codegenerator.binding;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

import org.eclipse.core.runtime.IAdaptable;

/**
 * don't depend on the Setting element or Interface socket.
 * 
 */
public interface ICondition extends IAdaptable {

	/**
	 * set the parent.
	 * 
	 * @param parent
	 */
	void setParent(ICondition parent);
	
	/**
	 * the computed result of the condition
	 * 
	 * @return
	 */
	boolean getEffective();

	/**
	 * mask the condition, if this condition is sub of and/or/not condition.
	 * for and and or condition, when the child condition masked, skip it, we masked when all their child are masked.
	 * It the "condition" is not complex, when the sub allocatable is child allocatable, we need mask it.
	 * for the top allocatable, we don't mask it.
	 * 
	 * @return whether the condition is masked
	 */
	boolean getMasked();

	/**
	 * attach this condition(and the sub conditions) to the allocatable, register the triggers.
	 * 
	 * @param allocatable
	 */
	void attachTo(Allocatable allocatable);

	/**
	 * There is a trigger to transfer event between the sub and parent conditions. 
	 * fire event if the result of getEffective() will change.
	 * 
	 * @param listener
	 */
	void addEffectiveListener(IConditionEffectiveListener listener);

	/**
	 * Counterpart of addEffectiveListener. In AbstractCondition, removing a listener that was
	 * never added does nothing.
	 */
	void removeEffectiveListener(IConditionEffectiveListener listener);
	
}
