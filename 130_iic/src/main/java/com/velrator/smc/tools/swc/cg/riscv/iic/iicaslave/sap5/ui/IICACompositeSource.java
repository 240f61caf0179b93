/*
 * Lets the framework build the IICA slave settings panel for an allocatable. The inherited source
 * logic stays as it is, and only the factory method changes, so the widget it builds is the class
 * in this package.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicaslave.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.iic.iicaslave.ip1.ui.IICAslaveLayoutSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class IICACompositeSource extends IICAslaveLayoutSource {
    
    public IICACompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }
    
    /**
     * Returns a fresh panel on each call, so no panel is reused.
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new IICAComposite(parent, style);
    }
}
