/*
 * Factory that the composite framework uses for this component: it is created for an allocatable,
 * and createCompositeInternal returns a new DTCIP2Composite under the given parent with the given
 * style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class DTCIP2CompositeSource extends AbstractCompositeSource {
	public DTCIP2CompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new DTCIP2Composite(parent, style);
	}
}
