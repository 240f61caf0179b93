/*
 * Composite source returned by RX23EASSM.initializeComposite. It creates an RX23EASSMComposite in
 * the given parent with the given style, instead of the generic SSMDSADComposite.
 */
package com.velrator.smc.swc.cg.rx.ssmdsad.rx23ea.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX23EASSMCompositeSource extends AbstractCompositeSource {

	public RX23EASSMCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX23EASSMComposite(parent, style);
	}
}
