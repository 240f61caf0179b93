/*
 * Supplies the RX130 MTU settings UI. It passes the allocatable to PWMCompositeSource and
 * overrides the factory hook so that each created composite is an RX130PWMComposite with the given
 * parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip.ui.PWMCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX130PWMCompositeSource extends PWMCompositeSource {
	
	public RX130PWMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX130PWMComposite(parent,style);
	}
}
