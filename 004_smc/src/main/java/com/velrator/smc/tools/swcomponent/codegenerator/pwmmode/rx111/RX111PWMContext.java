/*
 * Reuses RX64MPWMContext unchanged under a device-specific type name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx64m.RX64MPWMContext;

public class RX111PWMContext extends RX64MPWMContext {
}
