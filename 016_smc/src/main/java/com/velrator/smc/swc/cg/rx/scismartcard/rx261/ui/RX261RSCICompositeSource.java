/*
 * Supplies the RX261 RSCI panel for an allocatable: createCompositeInternal is overridden to build
 * an RX261RSCIComposite on the given parent with the given SWT style.
 */
package com.velrator.smc.swc.cg.rx.scismartcard.rx261.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.ip1b.ui.SCICompositeSourceIP1B;

import org.eclipse.swt.widgets.Composite;

public class RX261RSCICompositeSource
  extends SCICompositeSourceIP1B
{
  public RX261RSCICompositeSource(Allocatable allocatalbe)
  {
    super(allocatalbe);
  }
  
  protected AbstractComposite createCompositeInternal(Composite parent, int style)
  {
    return new RX261RSCIComposite(parent, style);
  }
}
