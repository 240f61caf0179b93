/*
 * Lets the inherited DTCCompositeSource logic drive the DTC panel while choosing the widget class.
 * Its only override makes the created composite an F25DTCComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.ui.DTCCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * 
 * <!-- begin-UOML-doc -->The UI of DTC<!-- end-UOML-doc -->
 */
public class F25DTCCompositeSource extends DTCCompositeSource {

	public F25DTCCompositeSource(Allocatable allocatalbe){
		super(allocatalbe);
	}
	
	/**
	 * Returns a new composite on each call. Parent and style go unchanged to the SWT constructor.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new F25DTCComposite(parent,style);
	}
}
