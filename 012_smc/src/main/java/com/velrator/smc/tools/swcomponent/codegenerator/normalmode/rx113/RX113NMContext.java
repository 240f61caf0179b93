/*
 * Inherits everything from RX130NMContext and adds no members.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx130.RX130NMContext;

public class RX113NMContext extends RX130NMContext {
}
