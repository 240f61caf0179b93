/*
 * Column bookkeeping for one group alignment: controls per column index and widest width per
 * column, applied by setControlsWidth.
 */
package com.velrator.smc.tools.swcomponent.sms.composite;

import org.eclipse.swt.widgets.Control;

interface IGroupsLayoutInfo {

	GroupAlignment getGrpAlignment();

	void addControlInfo(int columnIndex, Control control);

	void setColumnWidth(int columnIndex, int width);

	void setControlsWidth();

	IGroupLayoutManager getGroupsLayoutManager();

}
