/*
 * Composite source for the SAP5 TAU pulse output page; it keeps the inherited behaviour and only
 * changes the created panel to SAP5TAUPulseOutputComposite, which prunes slave channel buttons.
 */
package com.velrator.smc.tools.swc.cg.riscv.pulse.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.pulse.ip1.ui.PulseOutputCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class SAP5TAUPulseOutputCompositeSource extends PulseOutputCompositeSource
{

    public SAP5TAUPulseOutputCompositeSource(Allocatable allocatable)
    {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        return new SAP5TAUPulseOutputComposite(parent,style);
    }

}
