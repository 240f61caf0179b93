/*
 * Factory that tells the framework which panel to build for the variant: it keeps the allocatable
 * in the parent and creates an S1S4Composite when asked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.ip1.ui.DCRALayoutSource;

import org.eclipse.swt.widgets.Composite;

public class S1S4CompositeSource extends DCRALayoutSource {

  public S1S4CompositeSource(Allocatable allocatalbe) {
    super(allocatalbe);
  }

  @Override
  protected AbstractComposite createCompositeInternal(Composite parent, int style) {
    return new S1S4Composite(parent, style);
  }

}
