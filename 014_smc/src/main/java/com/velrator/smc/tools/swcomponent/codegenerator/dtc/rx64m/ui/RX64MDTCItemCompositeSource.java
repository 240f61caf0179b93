/*
 * Connects RX64M DTC items to their UI. The constructor hands the allocatable to the inherited
 * source, and createCompositeInternal returns an RX64MDTCItemComposite built with the given parent
 * and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip1.ui.DTCItemCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The source of DTCItem's Composite UI.
 *
 */
public class RX64MDTCItemCompositeSource extends DTCItemCompositeSource
{
    /**
     * Constructor of the DTC item UI
     * 
     * @param allocatalbe Allocatable
     */
    
    public RX64MDTCItemCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) 
    {
        // Overriding this factory is what puts the RX64M item composite in place; everything else
        // is inherited.
        return new RX64MDTCItemComposite(parent, style);
    }

}
