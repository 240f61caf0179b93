/*
 * Reuses the Pll1S1Controller behaviour unchanged, adding no members of its own.
 */
package com.velrator.smc.tools.clocks.rh850f1km.s4;

import com.velrator.smc.tools.clocks.rh850f1km.s1.Pll1S1Controller;

public class Pll1S4Controller extends Pll1S1Controller {}
