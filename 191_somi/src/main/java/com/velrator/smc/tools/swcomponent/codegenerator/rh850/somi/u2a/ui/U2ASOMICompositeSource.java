/*
 * Supplies the settings UI for the U2A model. The allocatable is passed to the base composite
 * source, and this subclass only chooses which composite class to build.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somi.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2ASOMICompositeSource extends AbstractCompositeSource {

    public U2ASOMICompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {

        // Creates the U2A composite, passing on the caller's parent and style unchanged.
        return new U2ASOMIComposite(parent, style);
    }
}
