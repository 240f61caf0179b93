/*
 * RX64M counterpart of RX65NBUSESSDCSItem, adding no members or overrides.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.buses.rx65n.RX65NBUSESSDCSItem;

public class RX64MBUSESSDCSItem extends RX65NBUSESSDCSItem {
}
