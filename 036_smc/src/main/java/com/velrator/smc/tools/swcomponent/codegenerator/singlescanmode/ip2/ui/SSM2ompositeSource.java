/*
 * Hooks the IP2 single scan mode screen into the composite framework: createCompositeInternal
 * builds an SSM2Composite with the given parent and SWT style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite source for SSM2 IP
 *
 */
public class SSM2ompositeSource extends AbstractCompositeSource {

	/**
	 * The allocatable goes straight to the base constructor.
	 */
	public SSM2ompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new SSM2Composite(parent, style);
	}

}
