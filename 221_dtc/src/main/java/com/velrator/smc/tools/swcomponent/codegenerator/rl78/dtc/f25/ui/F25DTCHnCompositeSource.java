/*
 * Builds on DTCDnCompositeSource and inherits all of its behaviour. The one override makes the
 * created widget an F25DTCHnComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.ui.DTCDnCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * 
 * <!-- begin-UOML-doc -->The UI of DTCHn<!-- end-UOML-doc -->
 */
public class F25DTCHnCompositeSource extends DTCDnCompositeSource {

	public F25DTCHnCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	/**
	 * Returns a fresh F25DTCHnComposite on each call, passing parent and style straight through.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new F25DTCHnComposite(parent,style);
	}
}
