/*
 * Keeps the parent complementary PWM panel but, once its UI is built, blanks both slow-warning
 * labels C0 and D1 so they show no text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f23f24.compwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.compwm.ui.ComPWMComposite;

import org.eclipse.swt.widgets.Composite;

public class F23F24ComPWMComposite extends ComPWMComposite {

  public F23F24ComPWMComposite(Composite parent, int style) {
    super(parent, style);
  }
  
  @Override
  protected void initializeUI() {
    super.initializeUI();
    //no warning for F23F24
    lblSlowWarningC0.setText("");
    lblSlowWarningD1.setText("");
  }
}
