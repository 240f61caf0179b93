/*
 * Supplies the settings panel for the IIC master by building an IICmasterComposite inside the
 * parent widget that the framework passes in.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.ip1;

import com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.ip1.ui.IICmasterComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class IICmasterSource extends AbstractCompositeSource {

	public IICmasterSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * The style flags are passed unchanged to the composite.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new IICmasterComposite(parent, style);
	}
}
