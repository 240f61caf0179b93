package com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.wizard.provider;

import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.wizard.SettingOverviewWizardPage.StatusNode;

import java.util.Map;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Texts of the setting overview tree. Each row is a Map.Entry: the first column shows the key (a
 * heading, a file or a property's name), the second the status and the third the remark of a
 * property whose value differs from the new default. A heading whose value is a map shows only
 * its key.
 */
public class SettingSelectionLabelProvider extends LabelProvider implements ITableLabelProvider {

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		if (!(element instanceof Map.Entry<?, ?>)) {
			return ""; //$NON-NLS-1$
		}
		Map.Entry<?, ?> entry = (Map.Entry<?, ?>) element;
		Object value = entry.getValue();
		switch (columnIndex) {
		case 0:
			if (entry.getKey() instanceof Property) {
				return ((Property) entry.getKey()).getName();
			}
			return String.valueOf(entry.getKey());
		case 1:
			if (value instanceof StatusNode) {
				return ((StatusNode) value).getStatus();
			}
			return value instanceof Map ? "" : String.valueOf(value); //$NON-NLS-1$
		case 2:
			return value instanceof StatusNode ? ((StatusNode) value).getRemark() : ""; //$NON-NLS-1$
		default:
			return ""; //$NON-NLS-1$
		}
	}
}
