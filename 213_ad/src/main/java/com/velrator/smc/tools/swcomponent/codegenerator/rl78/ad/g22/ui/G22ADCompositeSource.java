/*
 * A factory that the framework calls to build the settings panel. It creates a G22ADComposite with
 * the given parent and SWT style and passes the allocatable on to the base class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G22ADCompositeSource extends AbstractCompositeSource {
	public G22ADCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G22ADComposite(parent, style);
	}

}
