/*
 * Factory handed to the allocatable; createCompositeInternal builds the RX140 group scan mode
 * panel on the given SWT parent and style.
 */
package com.velrator.smc.swc.cg.rx.gsm.rx140.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX140GSMCompositeSource extends AbstractCompositeSource {

	public RX140GSMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Each call makes a new panel, and nothing is cached here.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX140GSMComposite(parent, style);
	}
}
