/*
 * Supplies SAP5COMPComposite in place of the inherited composite, so each panel it creates gets
 * the channel-1 note handling.
 */
package com.velrator.smc.tools.swc.cg.riscv.comp.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.comp.ip1.ui.COMPCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class SAP5COMPCompositeSource extends COMPCompositeSource
{

    public SAP5COMPCompositeSource (Allocatable allocatable)
    {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal (Composite parent, int addionalHints)
    {
        // The hints value is handed on as the style argument of the new composite.
        return new SAP5COMPComposite(parent, addionalHints);
    }
}
