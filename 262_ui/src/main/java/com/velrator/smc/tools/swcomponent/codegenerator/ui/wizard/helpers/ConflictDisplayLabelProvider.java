package com.velrator.smc.tools.swcomponent.codegenerator.ui.wizard.helpers;

import com.velrator.smc.tools.swcomponent.codegenerator.ui.wizard.model.ConflicDisplayModel;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.wizard.model.ConflictDispalyTreeModel;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Labels of the conflict display columns Setting, Value and Portable. A setting row fills all
 * three; a node shows its name in the first column only.
 */
public class ConflictDisplayLabelProvider extends LabelProvider implements ITableLabelProvider {

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		if (element instanceof ConflicDisplayModel) {
			ConflicDisplayModel model = (ConflicDisplayModel) element;
			switch (columnIndex) {
			case 0:
				return model.getItem();
			case 1:
				return model.getValue();
			case 2:
				return model.getOverStatus();
			default:
				return ""; //$NON-NLS-1$
			}
		}
		if (element instanceof ConflictDispalyTreeModel && columnIndex == 0) {
			return ((ConflictDispalyTreeModel) element).getName();
		}
		return ""; //$NON-NLS-1$
	}

}
