/*
 * Supplies the RX64M SPI mode settings panel: the parent source is given the allocatable, and
 * createCompositeInternal returns an RX64MSPIModeComposite, the panel that removes byte-swap
 * controls and creates RX64M command children.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1.ui.SPIModeCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX64MSPIModeCompositeSource extends SPIModeCompositeSource {
    
    public RX64MSPIModeCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        return new RX64MSPIModeComposite(parent, style);
    }
}
