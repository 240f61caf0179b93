/*
 * Reuses the RX64M PWM context unchanged for RX71M.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx64m.RX64MPWMContext;

public class RX71MPWMContext extends RX64MPWMContext {

}
