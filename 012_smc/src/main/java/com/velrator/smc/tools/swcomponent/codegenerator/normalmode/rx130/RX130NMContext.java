/*
 * Inherits everything from RX64MNMContext and adds no members.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx64m.RX64MNMContext;

public class RX130NMContext extends RX64MNMContext {
}
