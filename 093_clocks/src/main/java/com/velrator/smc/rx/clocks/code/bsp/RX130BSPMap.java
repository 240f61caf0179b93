/*
 * RX130 devices reuse the RX64M mapping unchanged; nothing is overridden.
 */
package com.velrator.smc.rx.clocks.code.bsp;

public class RX130BSPMap extends RX64MBSPMap {
}
