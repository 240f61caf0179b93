/*
 * Builds the settings UI when the composite framework asks for it. The allocatable is handed to
 * AbstractCompositeSource, and createCompositeInternal returns a new G15ADComposite for the given
 * parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G15ADCompositeSource extends AbstractCompositeSource{

	public G15ADCompositeSource(Allocatable allocatalbe) {
			super(allocatalbe);
	   }

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,int style) {
			return new G15ADComposite(parent ,style);
	}
}
