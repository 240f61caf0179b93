/*
 * An RX71M bus item that reuses RX65NBUSESCSItem and declares no members.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.buses.rx65n.RX65NBUSESCSItem;

public class RX71MBUSESItem extends RX65NBUSESCSItem {

}
