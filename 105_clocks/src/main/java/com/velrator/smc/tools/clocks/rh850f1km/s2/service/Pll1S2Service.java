/*
 * Reuses Pll1S1Service unchanged and adds or overrides nothing.
 */
package com.velrator.smc.tools.clocks.rh850f1km.s2.service;

import com.velrator.smc.tools.clocks.rh850f1km.s1.Pll1S1Service;

public class Pll1S2Service extends Pll1S1Service {
}
