/*
 * Supplies the G24 timer RD output compare panel in place of the shared one, keeping the rest of
 * the source behavior from its superclass.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip1.ui.OutCompCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G24TRDOutCompCompositeSource extends OutCompCompositeSource {

	public G24TRDOutCompCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// The requested style is handed on, but the panel's constructor replaces it with 0.
		return new G24TRDOutCompComposite(parent, style);
	}

}
