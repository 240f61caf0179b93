/*
 * Reuses RX64MPWMContext unchanged under a device-specific type name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx64m.RX64MPWMContext;

public class RX113PWMContext extends RX64MPWMContext {
}
