/*
 * SAP5 link composite that passes its parent and style straight to ELSELRComposite without adding
 * anything.
 */
package com.velrator.smc.tools.swc.cg.riscv.elc.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.elc.ip1.ui.ELSELRComposite;

import org.eclipse.swt.widgets.Composite;

public class SAP5ELSELRComposite extends ELSELRComposite {
  public SAP5ELSELRComposite(Composite parent, int style) {
    super(parent, style);
  }
}
