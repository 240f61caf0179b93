/*
 * Supplies the RX113 group-scan UI. When asked for a composite, it builds an RX113GSMComposite
 * with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx11x.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Source class of group scan mode UI for RX113 composite.
 *
 */

public class RX113GSMCompositeSource extends AbstractCompositeSource {

	/**
	 * The allocatable is passed unchanged to the inherited source.
	 */
	public RX113GSMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	/**
	 * A new composite is made on each call; this method holds no reference to it.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX113GSMComposite(parent, style);
	}
}
