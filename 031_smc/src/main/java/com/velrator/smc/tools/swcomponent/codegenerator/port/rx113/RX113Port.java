/*
 * Uses the RX111 port component unchanged, including its template folder rewrite and children.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.port.rx111.RX111Port;

public class RX113Port extends RX111Port{

}
