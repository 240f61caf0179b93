/*
 * RX231 devices reuse the RX230 mapping unchanged; nothing is overridden.
 */
package com.velrator.smc.rx.clocks.code.bsp;

public class RX231BSPMap extends RX230BSPMap {
}
