/*
 * Connects an RX64M SPI command allocatable to its settings panel: the parent source is given the
 * allocatable, and createCompositeInternal supplies an RX64MSPICMDComposite built under the given
 * parent widget.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1.ui.SPICMDCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX64MSPICMDCompositeSource extends SPICMDCompositeSource {
    
    public RX64MSPICMDCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        return new RX64MSPICMDComposite(parent, style);
    }
     
}
