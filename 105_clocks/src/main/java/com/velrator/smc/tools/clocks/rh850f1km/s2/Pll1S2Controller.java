/*
 * Reuses the S1 PLL1 controller as it stands, declaring no members of its own.
 */
package com.velrator.smc.tools.clocks.rh850f1km.s2;

import com.velrator.smc.tools.clocks.rh850f1km.s1.Pll1S1Controller;

public class Pll1S2Controller extends Pll1S1Controller {

}
