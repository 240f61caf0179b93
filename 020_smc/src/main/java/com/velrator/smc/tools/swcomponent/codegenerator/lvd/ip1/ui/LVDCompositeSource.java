/*
 * Supplies the settings panel for an allocatable: each call to createCompositeInternal builds a
 * new LVDComposite with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lvd.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class LVDCompositeSource extends AbstractCompositeSource {


    public LVDCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new LVDComposite(parent, style);
    }

}
