/*
 * Maps ComponentTableData rows to cell text and images for a three-column JFace table. Column 0
 * shows the status image and the component name, column 1 the version, and column 2 the
 * configurations. The listener and dispose methods do nothing because the provider holds no state
 * or resources.
 */
package com.velrator.smc.tools.summary.page;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

public class ComponentTableLabelProvider implements ITableLabelProvider {

	private static final int COMPONENT_COLUMN = 0;
	private static final int VERSION_COLUMN = 1;
	private static final int CONFIGURATION_COLUMN = 2;

	@Override
	public void addListener(ILabelProviderListener listener) {
	}

	@Override
	public void dispose() {
	}

	@Override
	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	@Override
	public void removeListener(ILabelProviderListener listener) {
	}

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		if (element instanceof ComponentTableData) {
			if (columnIndex == COMPONENT_COLUMN) {
				ComponentTableData data = (ComponentTableData) element;
				return data.getStatus();
			}
		}
		// Only column 0 carries an image. Other columns and elements that are not
		// ComponentTableData get null, so no icon is drawn.
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		if (element instanceof ComponentTableData) {
			ComponentTableData data = (ComponentTableData) element;
			switch (columnIndex) {
			case COMPONENT_COLUMN:
				return data.getComponentName();
			case VERSION_COLUMN:
				return data.getComponentVersion();
			case CONFIGURATION_COLUMN:
				return data.getConfigurations();
			default:
				// Unknown column indexes get an empty string rather than null, so the cell renders
				// blank.
				return "";
			}
		}
		return "";
	}
}
