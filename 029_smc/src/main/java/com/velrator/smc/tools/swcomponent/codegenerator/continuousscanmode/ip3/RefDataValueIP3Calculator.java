package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip1.RefDataValueCalculator;

/**
 * Reference data value calculator for IP3, using the IP1 calculator unchanged.
 */
public class RefDataValueIP3Calculator extends RefDataValueCalculator {

}
