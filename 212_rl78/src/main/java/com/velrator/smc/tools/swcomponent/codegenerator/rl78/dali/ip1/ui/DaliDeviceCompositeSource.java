/*
 * Supplies the settings composite for a DALI device allocatable by returning a new
 * DaliDeviceComposite whenever the base class asks for one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class DaliDeviceCompositeSource extends AbstractCompositeSource {

    public DaliDeviceCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /**
     * Builds a fresh composite on each call and passes the SWT parent and style bits straight
     * through.
     */
    @Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new DaliDeviceComposite(parent, style);
    }

}
