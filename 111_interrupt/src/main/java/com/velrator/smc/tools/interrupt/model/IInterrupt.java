package com.velrator.smc.tools.interrupt.model;

import com.velrator.smc.service.interrupt.IInterruptBinding;

import java.util.Set;

/**
 * Row model shared by top-level interrupts and group children. getPriority and getISRFunction may
 * return null.
 */
public interface IInterrupt {

	/**
	 * @return the number
	 */
	public String getNumber();

	/**
	 * @return the funName
	 */
	public String getInterruptFunName();

	/**
	 * @return the priority
	 */
	public Integer getPriority();

	public String getISRFunction();

	public Set<IInterruptBinding> getInterruptBindings();
}
