/*
 * Panel factory for the DCRA settings: the constructor passes the allocatable to the parent, and
 * createCompositeInternal returns a new DCRALayout. S1S4CompositeSource extends this class to
 * build its own panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class DCRALayoutSource extends AbstractCompositeSource {

  public DCRALayoutSource(Allocatable allocatalbe) {
    super(allocatalbe);
  }
  @Override
  protected AbstractComposite createCompositeInternal(Composite parent, int style) {
    return new DCRALayout(parent, style);
  }

}
