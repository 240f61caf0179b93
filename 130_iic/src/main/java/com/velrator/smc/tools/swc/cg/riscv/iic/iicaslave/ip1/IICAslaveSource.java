/*
 * Composite source bound to an allocatable that builds the IICA slave layout widget when the
 * framework asks it to create the composite, passing the parent and style straight through.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicaslave.ip1;

import com.velrator.smc.tools.swc.cg.riscv.iic.iicaslave.ip1.ui.IICAslaveLayout;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class IICAslaveSource extends AbstractCompositeSource{

	public IICAslaveSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new IICAslaveLayout(parent,style);
	}
}
