/*
 * Supplies the settings panel for a U2B DMA channel: U2BDMACnm creates this source with itself as
 * the allocatable, and createCompositeInternal returns a new U2BDMACnmComposite on the given
 * parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2BDMACnmCompositeSource extends AbstractCompositeSource {

    public U2BDMACnmCompositeSource(Allocatable allocatable) {
        super(allocatable);

    }

    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new U2BDMACnmComposite(parent, style);
    }
}
