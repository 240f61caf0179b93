/*
 * Composite source created by SAP5IICmaster.initializeComposite. All behaviour of IICmasterSource
 * is kept except the factory method, which is overridden so the panel built on a parent is an
 * SAP5IICComposite.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.ip1.IICmasterSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class SAP5IICCompositeSource extends IICmasterSource
{

    public SAP5IICCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        return new SAP5IICComposite(parent, style);
    }

}
