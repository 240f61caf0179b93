/*
 * Composite source whose createCompositeInternal builds an F23F24Rlin3Composite with the given
 * parent and style; everything else is inherited from AbstractCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F23F24Rlin3CompositeSource extends AbstractCompositeSource {

	public F23F24Rlin3CompositeSource(final Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(final Composite parent,
														final int style) {
		return new F23F24Rlin3Composite(parent, style);
	}

}
