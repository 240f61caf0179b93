/*
 * SAP5 ELC user interface composite that only forwards the parent and style to ELCComposite.
 */
package com.velrator.smc.tools.swc.cg.riscv.elc.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.elc.ip1.ui.ELCComposite;

import org.eclipse.swt.widgets.Composite;

public class SAP5ELCComposite extends ELCComposite {
  public SAP5ELCComposite(Composite parent, int style) {
    super(parent, style);
  }
}
