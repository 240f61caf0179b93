/*
 * Factory hook for the composite-source framework: createCompositeInternal builds a new
 * RX140SSMComposite with the caller's parent and style, so the RX140 panel carries the
 * conversion-cycle group.
 */
package com.velrator.smc.swc.cg.rx.ssm.rx140.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX140SSMCompositeSource extends AbstractCompositeSource {

	public RX140SSMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {

		return new RX140SSMComposite(parent, style);
	}

}
