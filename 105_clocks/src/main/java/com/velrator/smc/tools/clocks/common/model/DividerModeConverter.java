/*
 * Converts between DividerModel entries and their display text for a JavaFX ComboBox, turning text
 * back into an item by searching the combo box's current items.
 */
package com.velrator.smc.tools.clocks.common.model;

import javafx.scene.control.ComboBox;
import javafx.util.StringConverter;

/**
 * converter of divider and display i18n Equipment
 */
public class DividerModeConverter extends StringConverter<DividerModel> {

	private ComboBox<DividerModel> dividerCombox;

	public DividerModeConverter(ComboBox<DividerModel> dividerCombox) {
		this.dividerCombox = dividerCombox;
	}

	@Override
	public DividerModel fromString(String arg0) {
		// Returns the first item whose display text equals the argument, or null if none matches.
		// A null argument throws because equals is called on it.
		for (DividerModel temp : dividerCombox.getItems()) {
			if (arg0.equals(temp.getDisplay())) {
				return temp;
			}
		}
		return null;
	}

	@Override
	public String toString(DividerModel arg0) {
		if (arg0 != null)
			return arg0.getDisplay();
		else
			return null;
	}
}
