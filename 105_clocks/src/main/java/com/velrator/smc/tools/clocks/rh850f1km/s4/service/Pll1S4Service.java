/*
 * Reuses the Pll1S1Service behaviour unchanged and adds no members.
 */
package com.velrator.smc.tools.clocks.rh850f1km.s4.service;

import com.velrator.smc.tools.clocks.rh850f1km.s1.Pll1S1Service;

public class Pll1S4Service extends Pll1S1Service {
  
}
