/*
 * A composite for the PWM3 mode screen that adds nothing to PWM3ModeComposite and only passes the
 * parent and style on to it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25.pwm3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm3.ui.PWM3ModeComposite;

import org.eclipse.swt.widgets.Composite;

public class F25PWM3Composite extends PWM3ModeComposite {

    public F25PWM3Composite(Composite parent, int style) {
        super(parent, style);
        
    }
   
}
