/*
 * Supplies the UART settings panel for an allocatable by reusing UartCompositeSource and changing
 * only which panel class gets built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.ui.UartCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G22UARTCompositeSource extends UartCompositeSource
{
    public G22UARTCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    /**
     * Factory hook of the base source: the G22 panel gets the given parent and SWT style exactly
     * as passed, so any style bits chosen by the caller still apply.
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        return new G22UARTComposite(parent, style);
    }
}
