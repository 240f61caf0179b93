/*
 * Uses the RX64M PWM context unchanged for this device.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx64m.RX64MPWMContext;

public class RX231PWMContext extends RX64MPWMContext
{
}
