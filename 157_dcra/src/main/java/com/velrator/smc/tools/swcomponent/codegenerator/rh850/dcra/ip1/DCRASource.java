/*
 * Panel factory that keeps the allocatable in its parent and, whenever the framework asks for a
 * widget, builds a plain DCRALayout with the given parent and SWT style bits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.ip1.ui.DCRALayout;

import org.eclipse.swt.widgets.Composite;

public class DCRASource extends AbstractCompositeSource {

  public DCRASource(Allocatable allocatalbe) {
    super(allocatalbe);
  }
  @Override
  protected AbstractComposite createCompositeInternal(Composite parent, int style) {
    return new DCRALayout(parent, style);
  }
}
