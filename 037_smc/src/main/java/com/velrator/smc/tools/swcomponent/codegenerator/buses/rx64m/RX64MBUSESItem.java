/*
 * RX64M chip-select item that inherits all RX65NBUSESCSItem behaviour unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.buses.rx65n.RX65NBUSESCSItem;

public class RX64MBUSESItem extends RX65NBUSESCSItem {
}
