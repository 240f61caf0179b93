/*
 * Supplies the MULTIPWMComposite panel for an Allocatable. The constructor hands the Allocatable
 * to AbstractCompositeSource, and createCompositeInternal builds the panel inside a given parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class MULTIPWMCompositeSource extends AbstractCompositeSource{

	public MULTIPWMCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    /**
     * Builds a new panel on each call and passes the parent and the SWT style bits through
     * unchanged.
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new MULTIPWMComposite(parent, style);
    }

}
