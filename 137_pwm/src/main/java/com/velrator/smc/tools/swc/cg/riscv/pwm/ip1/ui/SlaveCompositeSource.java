/*
 * Connects an allocatable to a slave channel's settings page. The constructor hands the
 * allocatable to AbstractCompositeSource, and createCompositeInternal passes parent and style
 * unchanged to the SlaveComposite constructor.
 */
package com.velrator.smc.tools.swc.cg.riscv.pwm.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Supplies the settings page; every call builds a new SlaveComposite.
 */
public class SlaveCompositeSource extends AbstractCompositeSource {

	public SlaveCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new SlaveComposite(parent, style);
	}
}
