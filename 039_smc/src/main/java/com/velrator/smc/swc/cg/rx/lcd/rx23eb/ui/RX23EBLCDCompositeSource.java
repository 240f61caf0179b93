/*
 * Produces the settings panel for the device's LCD component: the allocatable is handed to the
 * parent class, and createCompositeInternal builds an RX23EBLCDComposite with the given parent and
 * style.
 */
package com.velrator.smc.swc.cg.rx.lcd.rx23eb.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX23EBLCDCompositeSource extends AbstractCompositeSource {

	public RX23EBLCDCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	protected AbstractComposite createCompositeInternal(Composite parent,int style) {
		return new RX23EBLCDComposite(parent, style);
	}

	
}
