/*
 * Reuses RX64MNMContext unchanged and adds no fields or overrides.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx64m.RX64MNMContext;

public class RX66TNMContext extends RX64MNMContext {
}
