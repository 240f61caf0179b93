/*
 * Declares the RX113 POE component as the RX130 POE component, unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.rx11x;

import com.velrator.smc.tools.swcomponent.codegenerator.poe.rx130.RX130POE;

public class RX113POE extends RX130POE {

	
}
