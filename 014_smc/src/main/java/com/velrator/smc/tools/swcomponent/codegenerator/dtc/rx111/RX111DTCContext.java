/*
 * RX111 DTC context, identical to the RX113 one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx113.RX113DTCContext;

public class RX111DTCContext extends RX113DTCContext {

}
