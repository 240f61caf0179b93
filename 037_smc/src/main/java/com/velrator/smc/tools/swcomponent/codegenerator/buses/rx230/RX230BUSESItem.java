/*
 * Used as the child item type; adds nothing to RX65NBUSESCSItem.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx230;

import com.velrator.smc.tools.swcomponent.codegenerator.buses.rx65n.RX65NBUSESCSItem;

public class RX230BUSESItem extends RX65NBUSESCSItem {

	
	
}
