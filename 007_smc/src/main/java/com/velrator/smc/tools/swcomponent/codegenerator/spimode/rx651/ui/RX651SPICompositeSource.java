/*
 * Composite source for the RX651 SPI mode page: it reuses SPIModeCompositeSource and overrides
 * only the factory hook, so the page is built as an RX651SPIModeComposite, whose layout drops
 * slave-select controls the device does not offer.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1.ui.SPIModeCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX651SPICompositeSource extends SPIModeCompositeSource
{
    public RX651SPICompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        return new RX651SPIModeComposite(parent, style);
    }
}
