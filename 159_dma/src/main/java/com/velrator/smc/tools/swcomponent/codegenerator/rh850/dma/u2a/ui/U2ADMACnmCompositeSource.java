/*
 * A composite source tied to an Allocatable, which it hands to AbstractCompositeSource. Its
 * factory hook builds a U2ADMACnmComposite from the given parent and style. When that hook is
 * called is decided in the base class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2ADMACnmCompositeSource extends AbstractCompositeSource {
    public U2ADMACnmCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new U2ADMACnmComposite(parent, style);
    }

}
