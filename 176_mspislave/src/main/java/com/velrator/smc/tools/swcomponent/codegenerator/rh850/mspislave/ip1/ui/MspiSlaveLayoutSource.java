/*
 * Factory that passes the allocatable to its superclass and, each time a composite is requested,
 * builds a new MspiSlaveLayout under the given parent with the given SWT style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * MspiSlaveLayout Source Class
 */
public class MspiSlaveLayoutSource extends AbstractCompositeSource {

  public MspiSlaveLayoutSource(Allocatable allocatable) {
    super(allocatable);
  }

  @Override
  protected AbstractComposite createCompositeInternal(Composite parent, int style) {
    return new MspiSlaveLayout(parent, style);
  }
}
