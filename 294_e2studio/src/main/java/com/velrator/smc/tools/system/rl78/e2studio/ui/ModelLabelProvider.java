/*
 * Gives the text for each table cell of a LinkerChangeData row and no images.
 */
package com.velrator.smc.tools.system.rl78.e2studio.ui;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class ModelLabelProvider extends LabelProvider implements ITableLabelProvider {
	public Image getColumnImage (Object element, int columnIndex) {
		return null;
	}
	public String getColumnText (Object element, int columnIndex) {
		if (!(element instanceof LinkerChangeData)) return "";
		LinkerChangeData model = (LinkerChangeData)element;
		// Index 0 shows the option name, 1 the old value and 2 the new value; any other index or
		// non-LinkerChangeData element gets "".
		switch (columnIndex) {
			case 0:	return model.getOptionName();
			case 1:	return getOutPutValue(model.getOldValue());
			case 2:	return getOutPutValue(model.getNewValue());
		}
		return "";
	}
	private String getOutPutValue(String value){
		// Null or empty values show as "-", so a newly added option reads "-" in the old-value
		// column.
		if (value == null || "".equals(value)) return "-";
		return value;
	}
}
