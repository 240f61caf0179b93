/*
 * An RX111 MTU that is exactly RX113MTU.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx113.RX113MTU;

public class RX111MTU extends RX113MTU {

}
