/*
 * Builds the composite for one SAP5 event link and nests the composite of each of the link's child
 * allocatables inside it, each child supplying its own ICompositeSource adapter.
 */
package com.velrator.smc.tools.swc.cg.riscv.elc.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.elc.ip1.ui.ELSELRComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;

import org.eclipse.swt.widgets.Composite;

public class SAP5ELSELRCompositeSource extends AbstractCompositeSource {
  public SAP5ELSELRCompositeSource(Allocatable allocatalbe) {
    super(allocatalbe);
  }
  
  @Override
  protected AbstractComposite createCompositeInternal(Composite parent, int style) {
    SAP5ELSELRComposite elcresource = new SAP5ELSELRComposite(parent, style);
    createECLLinks(style, elcresource);
    return elcresource;
  }

  /**
   * Children are handled in getChildren order with the same style as the link composite; a link
   * with no children returns just its own composite.
   */
  protected void createECLLinks(int style, ELSELRComposite elc) {
    for (Allocatable child : getAllocatable().getChildren()) {
      ICompositeSource compositeSource = child.getAdapter(ICompositeSource.class);
      compositeSource.createComposite(elc, style);
    }
  }
}
