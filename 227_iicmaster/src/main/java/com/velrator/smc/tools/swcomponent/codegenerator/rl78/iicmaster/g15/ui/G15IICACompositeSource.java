/*
 * Connects the trimmed IICA panel to the IICA master composite source. The constructor passes the
 * allocatable straight to the parent, and the factory hook returns a G15IICAComposite instead of
 * the inherited panel type.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.ui.IICAmasterCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G15IICACompositeSource extends IICAmasterCompositeSource {

	public G15IICACompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		
		return new G15IICAComposite(parent, style);
	}

}
