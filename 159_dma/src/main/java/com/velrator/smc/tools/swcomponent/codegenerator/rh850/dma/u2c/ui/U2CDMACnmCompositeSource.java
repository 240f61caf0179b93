/*
 * Composite source returned by U2CDMACnm.initializeComposite. When asked for its widget, it builds
 * a U2CDMACnmComposite with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2CDMACnmCompositeSource extends AbstractCompositeSource {

	public U2CDMACnmCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,int style) {
		return new U2CDMACnmComposite( parent, style);
	}
	
}
