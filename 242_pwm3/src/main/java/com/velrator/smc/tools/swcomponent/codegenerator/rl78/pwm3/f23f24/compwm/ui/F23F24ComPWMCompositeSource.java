/*
 * Connects the F23/F24 complementary PWM panel to the parent composite source.
 * createCompositeInternal returns F23F24ComPWMComposite, so the panel with blanked warning labels
 * is the one built for this allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f23f24.compwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.compwm.ui.ComPWMCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F23F24ComPWMCompositeSource extends ComPWMCompositeSource {
  public F23F24ComPWMCompositeSource(Allocatable allocatable) {
    super(allocatable);
  }

  @Override
  protected AbstractComposite createCompositeInternal(Composite parent, int style) {
    return new F23F24ComPWMComposite(parent, style);
  }
}
