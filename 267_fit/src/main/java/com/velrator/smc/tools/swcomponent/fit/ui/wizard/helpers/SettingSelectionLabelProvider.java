/*
 * Supplies the column text for the tree rows on the setting wizard pages and never supplies
 * images. Property rows show name, current display value and default. Map.Entry rows show the key
 * and, for leaf entries, the value. Listener registration and disposal are no-ops, since the
 * provider holds no state.
 */
package com.velrator.smc.tools.swcomponent.fit.ui.wizard.helpers;

import com.velrator.smc.tools.swcomponent.fit.model.mdf.ControlType;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Option;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property;

import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

public class SettingSelectionLabelProvider implements ITableLabelProvider{

	@Override
	public void addListener(ILabelProviderListener listener) {
	}

	@Override
	public void dispose() {		
	}

	@Override
	public boolean isLabelProperty(Object element, String property) {
		// Returning false tells the viewer that no property change requires its labels to be
		// refreshed.
		return false;
	}

	@Override
	public void removeListener(ILabelProviderListener listener) {		
	}

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		if (element instanceof Property) {
			Property e = (Property) element;
			switch (columnIndex) {
			case 0:
				return e.getName();
			case 1:
				return e.getDisplayValue();
			case 2:
				return getPropertyDefaultValue(e);
			default:
				return "";
			}
		} else if (element instanceof Map.Entry<?, ?>) {
			Map.Entry<?, ?> e = (Map.Entry<?, ?>) element;
			switch (columnIndex) {
			case 0:
				return e.getKey().toString();
			case 1:
				// When the value is itself a Map the case falls through to default, so group rows
				// show only their key and leave the second column blank.
				if (!(e.getValue() instanceof Map))	return e.getValue().toString();
			default:
				return "";
			}
		} else {
			return "";
		}
	}

	/**
	 * For a textbox the raw default is shown as is. For other controls the default is matched
	 * against each option's value and that option's display text is returned, or "" when no option
	 * matches.
	 */
	private String getPropertyDefaultValue(Property property) {
		// default value
		if (ControlType.TEXTBOX.equals(property.getControlType())) {
			return property.getDefault();
		}
		List<Option> options = property.getOptionList();
		for (Option option : options) {
			if (option.getValue().equals(property.getDefault())) {
				return option.getDisplay();
			}
		}
		return "";
	}

}
