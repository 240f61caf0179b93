/*
 * RX110 devices reuse the RX111 mapping unchanged; nothing is overridden.
 */
package com.velrator.smc.rx.clocks.code.bsp;

public class RX110BSPMap extends RX111BSPMap {

}
