/*
 * Builds the SAP5 ELC composite, then lets each child allocatable build its own composite inside
 * it, in the order getChildren returns them.
 */
package com.velrator.smc.tools.swc.cg.riscv.elc.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.elc.ip1.ui.ELCComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;

import org.eclipse.swt.widgets.Composite;

public class SAP5ELCCompositeSource extends AbstractCompositeSource {
  public SAP5ELCCompositeSource(Allocatable allocatalbe) {
    super(allocatalbe);
  }
  
  @Override
  protected AbstractComposite createCompositeInternal(Composite parent, int style) {
    SAP5ELCComposite elc = new SAP5ELCComposite(parent, style);
    // For a SAP5ELC these children are the link objects added per desInfo entry, so each link's
    // composite is nested in the ELC composite; with no children only the ELC composite itself is
    // returned.
    createECLLinks(style, elc);
    return elc;
  }

  protected void createECLLinks(int style, ELCComposite elc) {
    for (Allocatable child : getAllocatable().getChildren()) {
      ICompositeSource compositeSource = child.getAdapter(ICompositeSource.class);
      compositeSource.createComposite(elc, style);
    }
  }
}
