/*
 * Supplies the settings UI for a component: the constructor hands the allocatable to
 * AbstractCompositeSource, and createCompositeInternal builds a new ExtendComPWMComposite in the
 * given SWT parent with the given style bits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.excompwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class ExtendComPWMCompositeSource extends AbstractCompositeSource {
  public ExtendComPWMCompositeSource(Allocatable allocatable) {
    super(allocatable);
  }

  protected AbstractComposite createCompositeInternal(Composite parent,
      int style) {
    return new ExtendComPWMComposite(parent, style);
  }
}
