/*
 * Supplies the settings panel for an allocatable component: the constructor hands the allocatable
 * to the base composite source, and the factory hook builds a REMCComposite inside the given SWT
 * parent.
 */
package com.velrator.smc.tools.swc.cg.riscv.remc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class REMCCompositeSource extends AbstractCompositeSource {

	public REMCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new REMCComposite(parent, style);
	}

}
