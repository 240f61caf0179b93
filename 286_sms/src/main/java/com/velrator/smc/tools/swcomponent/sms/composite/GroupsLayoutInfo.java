/*
 * Records, for one alignment, which controls sit in which column and the widest width reported per
 * column, then sets each control's width hint to the sum of the widths of the columns it spans.
 * updateColumnCount must raise the column count before controls or widths are registered, since
 * larger indices are dropped.
 */
package com.velrator.smc.tools.swcomponent.sms.composite;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

class GroupsLayoutInfo implements IGroupsLayoutInfo {

	private IGroupLayoutManager manager;

	private GroupAlignment alignment;

	private int columnCount;

	private Map<Integer, Collection<Control>> columnToControls;

	private Map<Integer, Integer> columnToWidth;

	public GroupsLayoutInfo(IGroupLayoutManager manager,
			GroupAlignment alignment) {
		this.columnToControls = new HashMap<Integer, Collection<Control>>();
		this.columnToWidth = new HashMap<Integer, Integer>();

		this.manager = manager;
		this.alignment = alignment;
	}

	void updateColumnCount(int columnCount) {
		// Keeps the largest count seen across groups.
		this.columnCount = this.columnCount < columnCount ? columnCount
				: this.columnCount;
	}

	public GroupAlignment getGrpAlignment() {
		return alignment;
	}

	public void addControlInfo(int columnIndex, Control control) {

		if (columnIndex > this.columnCount || control == null) {
			return;
		}

		Collection<Control> controls = null;
		if (columnToControls.containsKey(columnIndex)) {
			controls = columnToControls.get(columnIndex);
		} else {
			controls = new LinkedList<Control>();
			columnToControls.put(columnIndex, controls);
		}

		controls.add(control);
	}

	public void setColumnWidth(int columnIndex, int width) {
		// Each column keeps the largest width reported for it; negative widths and indices above
		// columnCount are ignored.
		if (columnIndex > this.columnCount || width < 0) {
			return;
		}

		if (columnToWidth.containsKey(columnIndex)) {
			int widthTemp = columnToWidth.get(columnIndex);
			if (widthTemp < width) {
				columnToWidth.put(columnIndex, width);
			}
		} else {
			columnToWidth.put(columnIndex, width);
		}
	}

	private int getColumnWidth(int columnIndex) {
		if (!columnToWidth.containsKey(columnIndex)) {
			return 0;
		} else {
			return columnToWidth.get(columnIndex);
		}
	}

	public void setControlsWidth() {
		GridData gridData = null;

		for (Map.Entry<Integer, Collection<Control>> entry : columnToControls
				.entrySet()) {
			int columnIndex = entry.getKey();
			Collection<Control> controls = entry.getValue();

			for (Control control : controls) {
				int width = 0;

				Object layoutData = control.getLayoutData();
				if (layoutData instanceof GridData) {
					gridData = (GridData) layoutData;
				} else {
					// Controls without GridData keep their current size.
					continue;
				}

				int columnSpanTemp = gridData.horizontalSpan;
				// Sums the widths of columns columnIndex through columnIndex + span - 1; span 2 at
				// column 1 with widths 50 and 70 gives 120, and a column with no recorded width
				// adds 0.
				while (columnSpanTemp > 0) {
					columnSpanTemp = columnSpanTemp - 1;
					width += getColumnWidth(columnIndex + columnSpanTemp);
				}

				if (control instanceof Text) {
					width = width + CompositeParser.addWidth;
				}

				gridData.widthHint = width;
			}
		}
	}

	public IGroupLayoutManager getGroupsLayoutManager() {
		return manager;
	}
}
