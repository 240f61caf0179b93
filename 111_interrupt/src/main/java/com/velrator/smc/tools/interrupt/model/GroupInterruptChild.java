/*
 * Models one member of a group interrupt: its position within the group, its interrupt function, a
 * used flag, its bindings and a multiple-interrupt flag. The number it reports is that position.
 * Priority and ISR function are always null here; the parent Interrupt reads and writes priority
 * through its members' bindings instead.
 */
package com.velrator.smc.tools.interrupt.model;

import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IMultipleInterrupt;

import java.util.Set;

public class GroupInterruptChild implements IInterrupt {
	private int index;

	private IInterruptFunction interruptFunc;

	private boolean isUsed;

	private Set<IInterruptBinding> iInterruptBindings;

	private boolean isMultipleInterrupt;

	/**
	 * Bindings stay null until setInterruptBindings is called, so getInterruptBindings may return
	 * null.
	 */
	public GroupInterruptChild(int index, IInterruptFunction function) {
		super();
		this.index = index;
		this.interruptFunc = function;
		this.isUsed = false;
	}

	@Override
	public Set<IInterruptBinding> getInterruptBindings() {
		return iInterruptBindings;
	}

	/**
	 * Set the value of interrupt bindings.
	 *
	 * @param iInterruptBinding
	 *            New value of property iInterruptBinding.
	 */
	public void setInterruptBindings(Set<IInterruptBinding> iInterruptBinding) {
		this.iInterruptBindings = iInterruptBinding;
	}

	/**
	 * @return the index
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * @return the isUsed
	 */
	public boolean isUsed() {
		return isUsed;
	}

	/**
	 * @param isUsed
	 *            the isUsed to set
	 */
	public void setUsed(boolean isUsed) {
		this.isUsed = isUsed;
	}

	/**
	 * @return the isMultipleInterrupt
	 */
	public boolean isMultipleInterrupt() {
		return isMultipleInterrupt;
	}

	/**
	 * @return the interruptFunc
	 */
	public IInterruptFunction getFunction() {
		return interruptFunc;
	}

	@Override
	public String getNumber() {
		return String.valueOf(index);
	}

	@Override
	public String getInterruptFunName() {
		if (interruptFunc != null) {
			return interruptFunc.getName();
		}

		return null;
	}

	@Override
	public Integer getPriority() {
		return null;
	}

	@Override
	public String getISRFunction() {
		return null;
	}

	public String getPeripheralName() {

		String id = this.interruptFunc.getId();
		// The peripheral is the id text before the first underscore, so "A_B_C" gives "A". A null
		// id or an id without an underscore gives an empty string, and "_A" also yields an empty
		// first part.
		if (id == null || id.indexOf('_') <= -1) {
			return ""; //$NON-NLS-1$
		}

		return id.split("_")[0]; //$NON-NLS-1$
	}

	/**
	 * The flag is stored even when there are no bindings. After that, each effective binding that
	 * offers an IMultipleInterrupt adapter and holds a different value is updated.
	 */
	public void synchronizeMultipleInterrupts(boolean value) {
		this.isMultipleInterrupt = value;

		if (iInterruptBindings == null) {
			return;
		}

		for (IInterruptBinding one : iInterruptBindings) {

			IMultipleInterrupt multipleInterrupt = one.getAdapter(IMultipleInterrupt.class);
			if (multipleInterrupt != null && multipleInterrupt.getMultipleInterrupt() != value
					&& one.getEffective()) {
				multipleInterrupt.setMultipleInterrupt(value);
			}
		}
	}

}
