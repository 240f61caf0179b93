/*
 * Gives RX651 its own context type, inheriting all RX64M context behaviour unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx64m.RX64MRIICContext;

public class RX651RIICContext extends RX64MRIICContext {
}
