/*
 * Factory that creates an InputtimerComposite for a given parent and style on behalf of an
 * allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class InputtimerCompositeSource extends AbstractCompositeSource {

    public InputtimerCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new InputtimerComposite(parent, style);
    }

}
