/*
 * Context type for the F1KH multi-PWM component; it adds nothing to AbstractComponentContext and
 * only calls its constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;

public class F1KHMultiPWMContext extends AbstractComponentContext {

    public F1KHMultiPWMContext() {
        super();
    }

}
