/*
 * Gives RX71M its own context type, inheriting all RX64M context behaviour unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx64m.RX64MRIICContext;

public class RX71MRIICContext extends RX64MRIICContext {
	
}
