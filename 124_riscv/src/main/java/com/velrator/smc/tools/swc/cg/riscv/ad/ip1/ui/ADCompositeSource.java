/*
 * Supplies the AD settings UI. The base class receives the allocatable, and
 * createCompositeInternal builds an ADComposite under the given parent.
 */
package com.velrator.smc.tools.swc.cg.riscv.ad.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class ADCompositeSource extends AbstractCompositeSource {

  /**
   * The constructor
   * 
   * @param allocatalbe
   */
  public ADCompositeSource(Allocatable allocatalbe) {
    super(allocatalbe);
  }

  /**
   * The parent and the SWT style bits are passed through unchanged to the new composite.
   */
  @Override
  protected AbstractComposite createCompositeInternal(Composite parent, int style) {
    return new ADComposite(parent, style);
  }

}
