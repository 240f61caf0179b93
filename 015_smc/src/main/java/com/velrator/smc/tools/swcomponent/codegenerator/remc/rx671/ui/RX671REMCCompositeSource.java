/*
 * Provides the RX671 REMC settings panel: the allocatable goes to the base source, and the
 * composite factory returns an RX671REMCComposite built with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.remc.rx671.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.remc.ip1.ui.REMCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX671REMCCompositeSource extends REMCCompositeSource{
	public RX671REMCCompositeSource( final Allocatable allocatable ){
		super( allocatable );
	}

	@Override
	protected AbstractComposite createCompositeInternal( final Composite parent, final int style ){
		return new RX671REMCComposite( parent, style );
	}
}
