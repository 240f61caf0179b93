/*
 * Supplies the G24 timer RG output compare panel in place of the shared one, keeping the
 * superclass's other source behavior.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip2.ui.TRGOutCompCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G24TRGOutCompCompositeSource extends TRGOutCompCompositeSource {

	public G24TRGOutCompCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// The style passed here is replaced by 0 in the panel's constructor.
		return new G24TRGOutCompComposite(parent, style);
	}
}
