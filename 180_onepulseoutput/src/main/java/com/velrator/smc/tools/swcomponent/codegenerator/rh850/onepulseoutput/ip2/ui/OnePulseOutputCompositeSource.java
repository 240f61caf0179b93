/*
 * Supplies the one-pulse output panel to the composite framework: it hands the allocatable to
 * AbstractCompositeSource and, on each request, builds a new OnePulseOutputComposite on the given
 * parent with the given style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class OnePulseOutputCompositeSource extends AbstractCompositeSource {
	public OnePulseOutputCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,int style) {
		return new OnePulseOutputComposite(parent, style);
	}
}
