/*
 * Gives the IICA slave settings screen a type in this package; the constructor only hands parent
 * and style to the shared slave layout.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicaslave.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.iic.iicaslave.ip1.ui.IICAslaveLayout;

import org.eclipse.swt.widgets.Composite;

public class IICAComposite extends IICAslaveLayout {
    
    public IICAComposite(Composite parent, int style) {
        super(parent, style);
    }
    
    
}
