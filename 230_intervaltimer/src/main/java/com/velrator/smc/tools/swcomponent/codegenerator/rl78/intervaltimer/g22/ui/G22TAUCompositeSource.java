/*
 * Factory for the G22 TAU interval timer panel. It holds the allocatable through its superclass,
 * and createCompositeInternal returns a new G22TAUComposite for the supplied SWT parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G22TAUCompositeSource extends AbstractCompositeSource {

	public G22TAUCompositeSource(Allocatable allocatable) {
		super(allocatable);
  	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new G22TAUComposite(parent,style);
	}

	

}
