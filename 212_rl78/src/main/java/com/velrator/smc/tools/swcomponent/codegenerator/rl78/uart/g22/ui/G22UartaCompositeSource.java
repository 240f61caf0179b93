/*
 * Supplies the UARTA settings panel for an allocatable by reusing UartaCompositeSource and
 * changing only which panel class gets built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.ui.UartaCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G22UartaCompositeSource extends UartaCompositeSource
{

    public G22UartaCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    /**
     * Factory hook of the base source: the G22 UARTA panel gets the given parent and SWT style as
     * passed, which brings in the G22 label binding and the removal of the clock widgets.
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        return new G22UartaComposite(parent, style);
    }
}
