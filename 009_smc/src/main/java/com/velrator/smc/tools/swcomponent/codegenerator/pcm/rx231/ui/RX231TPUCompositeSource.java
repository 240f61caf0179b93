/*
 * Supplies the RX231 TPU panel to the composite framework: the constructor hands the allocatable
 * to AbstractCompositeSource, and createCompositeInternal builds a new RX231TPUComposite with the
 * given parent and style on each call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pcm.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * TPU UI source object.
 *
 */
public class RX231TPUCompositeSource extends AbstractCompositeSource {
	
	public RX231TPUCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX231TPUComposite(parent, style);
	}
}
