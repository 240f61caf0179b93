/*
 * Supplies the slave-channel settings page. The base class keeps the Allocatable, and each call to
 * createCompositeInternal builds a new SlaveComposite under the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class SlaveCompositeSource extends AbstractCompositeSource {

    public SlaveCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        return new SlaveComposite(parent, style);
    }

}
