/*
 * Supplies the C1M variant of the ECM settings page. The allocatable goes straight to
 * ECMCompositeSource, and createCompositeInternal builds a C1MECMComposite with the given parent
 * and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.ui.ECMCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class C1MECMCompositeSource extends ECMCompositeSource {
	
	public C1MECMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new C1MECMComposite(parent, style); 
	}


}
