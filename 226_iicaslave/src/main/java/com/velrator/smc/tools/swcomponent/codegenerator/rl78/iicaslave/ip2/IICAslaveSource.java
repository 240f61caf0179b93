/*
 * Supplies the SWT composite for an allocatable. The constructor hands the allocatable to the base
 * source, and createCompositeInternal builds an IICAslaveLayout on the given parent with the given
 * style bits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.ip2.ui.IICAslaveLayout;

import org.eclipse.swt.widgets.Composite;

public class IICAslaveSource extends AbstractCompositeSource {

	/**************************************************************************/
	public IICAslaveSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// A new layout is built on each call, and this method keeps no reference to it.
		return new IICAslaveLayout(parent, style);
	}
	/**************************************************************************/
}
