/*
 * Composite source for the SAP5 TAU slave page; it keeps the inherited behaviour and overrides
 * only the factory method, so the panel it creates is a SAP5TAUSlaveComposite.
 */
package com.velrator.smc.tools.swc.cg.riscv.pulse.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.pulse.ip1.ui.SlaveCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class SAP5TAUSlaveCompositeSource extends SlaveCompositeSource
{

    public SAP5TAUSlaveCompositeSource(Allocatable allocatable)
    {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        return new SAP5TAUSlaveComposite(parent,style);
    }

}
