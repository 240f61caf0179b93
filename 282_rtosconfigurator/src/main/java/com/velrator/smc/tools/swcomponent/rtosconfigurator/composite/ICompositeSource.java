/*
 * Contract for objects that build an SWT composite for an allocatable; getComposite returns null
 * unless an implementation keeps one.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.composite;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;

import org.eclipse.swt.widgets.Composite;

public interface ICompositeSource {
	AbstractAllocatable getAllocatable();

	Composite createComposite(Composite parent, int style);
	
	default Composite getComposite() {
		return null;
	}
}
