/*
 * Inherits everything from RX113NMContext and adds no members.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx113.RX113NMContext;

public class RX111NMContext extends RX113NMContext {
}
