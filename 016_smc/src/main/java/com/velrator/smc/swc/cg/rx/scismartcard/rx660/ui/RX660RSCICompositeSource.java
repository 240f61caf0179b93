/*
 * Supplies the settings panel for an RX660 SCI smart card channel, creating an RX660RSCIComposite
 * in place of the IP1B base panel while keeping all other IP1B composite-source behaviour.
 */
package com.velrator.smc.swc.cg.rx.scismartcard.rx660.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.ip1b.ui.SCICompositeSourceIP1B;

import org.eclipse.swt.widgets.Composite;

public class RX660RSCICompositeSource extends SCICompositeSourceIP1B
{

    public RX660RSCICompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        // Each call builds a new panel on the given parent, so the modulation checkbox is dropped
        // as part of its control setup.
        return new RX660RSCIComposite(parent,style);
    }

}
