/*
 * Factory that S1S4ADCAComposite.addVirChanUI uses for S1S4ADCAVirtualChannel children.
 * createCompositeInternal returns a new S1S4ADCAVirtualChannelComposite in the given parent and
 * style, and the allocatable goes to the base source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class S1S4ADCAVirtualChannelSource extends AbstractCompositeSource {

    public S1S4ADCAVirtualChannelSource(Allocatable allocatable) {
        super(allocatable);
    }

    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        return new S1S4ADCAVirtualChannelComposite(parent, style);
    }
}
