/*
 * An RX71M bus item that reuses RX65NBUSESSDCSItem and declares no members.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.buses.rx65n.RX65NBUSESSDCSItem;

public class RX71MBUSESSDCSItem extends RX65NBUSESSDCSItem {
	

}
