/*
 * Base SWT composite bound to one allocatable: initialize stores the allocatable, then runs the
 * subclass hooks initializeOption and initializeComposite in that order. Deinitialize runs the
 * teardown hooks in reverse order. Subclasses must supply both initialize hooks; the teardown
 * hooks, triggerValidation and createComposite do nothing unless overridden.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.composite;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;

import org.eclipse.swt.widgets.Composite;

public abstract class AbstractComposite extends Composite {
	private AbstractAllocatable allocatable;

	public AbstractComposite(Composite parent, int style) {
		super(parent, style);
	}

	public void triggerValidation() {

	}

	public void initialize(AbstractAllocatable allocatable) {
		this.allocatable = allocatable;

		initializeOption();
		initializeComposite();
	}

	public void deinitialize() {
		deinitializeComposite();
		deinitializeOption();
	}

	public AbstractAllocatable getAllocatable() {
		return allocatable;
	}

	protected abstract void initializeOption();

	protected abstract void initializeComposite();

	protected void deinitializeOption() {
	}

	protected void deinitializeComposite() {
	}

	public void createComposite() {

	}
}
