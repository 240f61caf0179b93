/*
 * Inherits everything from RX111NMContext and adds no members.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx110;

import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx111.RX111NMContext;

public class RX110NMContext extends RX111NMContext {
}
