/*
 * A composite source for an allocatable whose only job is to build an MTUComposite when asked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class MTUCompositeSource extends AbstractCompositeSource {

	public MTUCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// The parent and style are passed on unchanged.
		return new MTUComposite(parent,style);
	}
	

}
