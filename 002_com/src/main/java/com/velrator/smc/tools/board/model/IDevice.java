/*
 * Device tree node: an item name and possibly child nodes.
 */
package com.velrator.smc.tools.board.model;

import java.util.List;

public interface IDevice {
	public String getItemName();
	public boolean hasChild();
	public List<IDevice> getChild();
}
