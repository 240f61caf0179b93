package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * This is the CompositeSource class for CMP/PWM mode's UI of IP1(MTU/TPU/MTU2)
 * 
 */
public class CmppwmCompositeSource extends AbstractCompositeSource {

	/**
	 * constructor with given Allocatable object
	 * 
	 * @param allocatalbe
	 *            the given Allocatable object
	 */
	public CmppwmCompositeSource(Allocatable allocatalbe) {
		// The Allocatable goes only to the superclass constructor. The composite built below is
		// made from parent and style alone.
		super(allocatalbe);
	}

	/**
	 * create a Composite for IP1's UI
	 * 
	 * @param parent
	 *            parent composite
	 * @param style
	 *            composite style
	 * @return a IP1UI with given parent and style
	 */
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Every call builds a new CmppwmComposite.
		return new CmppwmComposite(parent, style);
	}

}
