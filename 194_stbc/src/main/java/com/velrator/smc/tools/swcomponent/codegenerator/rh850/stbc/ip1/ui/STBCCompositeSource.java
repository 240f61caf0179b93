/*
 * Supplies the settings UI by returning a new STBCComposite built on the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class STBCCompositeSource extends AbstractCompositeSource {

    public STBCCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }


	/**
	 * Called through the base class, which holds the allocatable.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new STBCComposite(parent , style);
	}
}
