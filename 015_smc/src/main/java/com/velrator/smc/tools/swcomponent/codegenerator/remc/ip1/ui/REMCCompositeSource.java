/*
 * Supplies the REMC settings UI by extending the shared composite source and building a
 * REMCComposite whenever the base class asks for one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.remc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * <!-- begin-user-doc -->
 * The composite source of REMC
 * 
 * <!-- end-user-doc -->
 *
 */
public class REMCCompositeSource extends AbstractCompositeSource {
	/**
	 * a constructor
	 * @param allocatalbe allocatable
	 */
	public REMCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Subclasses such as RX130REMCCompositeSource override this to return their own composite
		// type instead.
		return new REMCComposite(parent,style);
	}

}
