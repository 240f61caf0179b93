/*
 * Pairs an allocatable with a factory that creates its SWT composite under a given parent and
 * style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

import org.eclipse.swt.widgets.Composite;

public interface ICompositeSource {
	public Allocatable getAllocatable();

	public Composite createComposite(Composite parent, int style);
}
