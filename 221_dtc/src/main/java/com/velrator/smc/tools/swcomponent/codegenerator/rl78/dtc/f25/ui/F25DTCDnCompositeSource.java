/*
 * Keeps all of DTCDnCompositeSource's behaviour for the per-channel panel but swaps in
 * F25DTCDnComposite. Its one override picks which widget gets built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.ui.DTCDnCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * 
 * <!-- begin-UOML-doc -->The UI of DTCDn<!-- end-UOML-doc -->
 */
public class F25DTCDnCompositeSource extends DTCDnCompositeSource {
	
	public F25DTCDnCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	/**
	 * Returns a fresh F25DTCDnComposite on each call. Parent and style pass through untouched.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new F25DTCDnComposite(parent,style);
	}

}
