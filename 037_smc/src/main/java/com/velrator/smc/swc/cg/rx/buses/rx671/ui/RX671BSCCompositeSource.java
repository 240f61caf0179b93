/*
 * Hands the allocatable to the common composite source and builds an RX671BSCComposite whenever
 * that source is asked to create its panel.
 */
package com.velrator.smc.swc.cg.rx.buses.rx671.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX671BSCCompositeSource extends AbstractCompositeSource
{
    public RX671BSCCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        return new RX671BSCComposite(parent, style);
    }
}
