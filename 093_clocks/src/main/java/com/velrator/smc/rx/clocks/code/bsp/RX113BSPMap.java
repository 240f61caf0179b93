/*
 * RX113 devices reuse the RX111 mapping unchanged; nothing is overridden.
 */
package com.velrator.smc.rx.clocks.code.bsp;

public class RX113BSPMap extends RX111BSPMap {
}
