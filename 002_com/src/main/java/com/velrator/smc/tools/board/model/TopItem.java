/*
 * Tree node whose child list starts empty. getChild returns that list itself, so children added
 * through it make hasChild report true.
 */
package com.velrator.smc.tools.board.model;

import java.util.ArrayList;
import java.util.List;

public class TopItem implements IDevice {
	private String itemName;
	private List<IDevice> childs = new ArrayList<IDevice>();
	@Override
	public String getItemName() {
		return itemName;
	}

	public TopItem(String itemName){
		this.itemName = itemName;
	}

	@Override
	public boolean hasChild() {
		return childs != null && !childs.isEmpty();
	}

	@Override
	public List<IDevice> getChild() {
		return childs;
	}
}
