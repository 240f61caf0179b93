/*
 * Builds the RX231 mode panel. The allocatable passed in by RX231SPIMode goes to the base source,
 * and createCompositeInternal returns an RX231SPIModeComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX231SPIModeCompositeSource extends AbstractCompositeSource
{
    public RX231SPIModeCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        // Each call creates a new panel with the given SWT parent and style.
        return new RX231SPIModeComposite(parent, style);
    }
}
