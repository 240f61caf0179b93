/*
 * Supplies the RX231 MTU panel to the composite framework: the constructor hands the allocatable
 * to AbstractCompositeSource, and createCompositeInternal builds a new RX231MTUComposite with the
 * given parent and style on each call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pcm.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * MTU UI source object.
 */
public class RX231MTUCompositeSource extends AbstractCompositeSource {
	
	public RX231MTUCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX231MTUComposite(parent, style);
	}
}
