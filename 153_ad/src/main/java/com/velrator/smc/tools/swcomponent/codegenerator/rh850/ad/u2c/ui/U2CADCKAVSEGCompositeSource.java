/*
 * Binds an AVSEG allocatable to its panel: it passes the allocatable to AbstractCompositeSource
 * and builds a U2CADCKAVSEGComposite when one is needed. U2CADCKComposite creates this source only
 * for children of type U2CADCKAVSEG.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * U2CADCKAVSEGCompositeSource
 */
public class U2CADCKAVSEGCompositeSource extends AbstractCompositeSource {
    /**
     * Initializes a new instance of the U2CADCKAVSEGCompositeSource class
     * 
     * @param allocatable
     */
    public U2CADCKAVSEGCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Returns a new composite on every call; nothing is cached here.
        return new U2CADCKAVSEGComposite(parent, style);
    }
}
