/*
 * Tree of layout managers that push column widths into controls.
 */
package com.velrator.smc.tools.swcomponent.sms.composite;

interface IGroupLayoutManager {

	void setControlsWidth();

	void addChild(IGroupLayoutManager child);

	IGroupsLayoutInfo getGroupsLayoutInfo(String alignment);

}
