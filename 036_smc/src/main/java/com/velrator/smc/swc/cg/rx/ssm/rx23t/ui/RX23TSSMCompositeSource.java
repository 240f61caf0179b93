/*
 * Supplies the panel for an allocatable. The constructor hands the allocatable to the base class,
 * and createCompositeInternal builds an RX23TSSMComposite on the given SWT parent with the given
 * style.
 */
package com.velrator.smc.swc.cg.rx.ssm.rx23t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX23TSSMCompositeSource extends AbstractCompositeSource {

	public RX23TSSMCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX23TSSMComposite(parent, style);
	}
}
