/*
 * Reuses the RX64M PWM context unchanged under this family's name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx64m.RX64MPWMContext;

public class RX651PWMContext extends RX64MPWMContext {
}
