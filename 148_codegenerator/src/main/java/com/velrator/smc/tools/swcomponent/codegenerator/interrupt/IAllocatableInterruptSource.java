package com.velrator.smc.tools.swcomponent.codegenerator.interrupt;

import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

import java.util.Collection;

/**
 * Per-allocatable view of interrupt bindings. The interrupt id and the binding id are separate
 * keys. In AllocatableInterruptSource the interrupt id is the binding's function id.
 */
public interface IAllocatableInterruptSource
{
	/************************************************************************
	 *	return the display label in the table
	 ***********************************************************************/
	public String getDisplay();

	/************************************************************************
	 *	return the description
	 ***********************************************************************/
	public String getDescription();

	/************************************************************************
	 *	return the associated allocatable
	 ***********************************************************************/
	public Allocatable getAllocatable();

	/************************************************************************
	 *	whether contains the binding of the given interrupt
	 ***********************************************************************/
	public boolean containsInterrupt(String interruptId);

	/************************************************************************
	 *	return the binding of the given interrupt
	 ***********************************************************************/
	public IInterruptBinding getInterrupt(String interruptId);

	/************************************************************************
	 *	whether contains interrupt binding with the given id
	 ***********************************************************************/
	public boolean containsBinding(String id);

	/************************************************************************
	 *	return the binding with the given id
	 ***********************************************************************/
	public IInterruptBinding getBinding(String id);

	/************************************************************************
	 *	return the interrupt bindings
	 ***********************************************************************/
	public Collection<IInterruptBinding> getBindings();

}
