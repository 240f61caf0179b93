/*
 * Reuses the RX71M PWM context for RX66T without adding any members.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx71m.RX71MPWMContext;

public class RX66TPWMContext extends RX71MPWMContext {
    /**
     * PWMContext for RX66T
     */
}
