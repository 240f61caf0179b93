/*
 * Factory that gives the allocatable an RX23E-A group scan mode panel; each
 * createCompositeInternal call builds a new RX23EAGSMComposite on the given parent and style.
 */
package com.velrator.smc.swc.cg.rx.gsm.rx23ea.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * RX23E-A group scan mode composite source.
 */
public class RX23EAGSMCompositeSource extends AbstractCompositeSource {

	public RX23EAGSMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * No panel is cached here.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent,int style) {
		return new RX23EAGSMComposite(parent, style);
	}
}
