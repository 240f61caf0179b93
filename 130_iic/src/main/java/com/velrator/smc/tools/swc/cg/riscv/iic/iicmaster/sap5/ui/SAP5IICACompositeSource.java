/*
 * Composite source for the SAP5 IICA master. All behaviour of IICAmasterSource is kept except the
 * factory method, which is overridden so the panel built on a parent is an SAP5IICAComposite.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.ip1.IICAmasterSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class SAP5IICACompositeSource extends IICAmasterSource
{

    public SAP5IICACompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        return new SAP5IICAComposite(parent, style);
    }

}
