/*
 * Saves and restores the clock settings as a "clock" memento under a board root. fillMemento
 * writes one "item" child per option held by the setting service. readMemento applies the stored
 * items as both current and default settings, and readDefaultMemento changes only the defaults.
 * The setting service is taken from the ClockModel at construction and is the live one, so an
 * import changes the options the rest of the tool reads.
 */
package com.velrator.smc.rl78.clocks.board;

import com.velrator.smc.rl78.clocks.model.Item;
import com.velrator.smc.rl78.clocks.model.Option;
import com.velrator.smc.rl78.clocks.page.ClockModel;
import com.velrator.smc.rl78.clocks.services.SettingServiceEntry;
import com.velrator.smc.rl78.clocks.utils.Utils;
import com.velrator.smc.service.platform.IBoardSource;
import com.velrator.smc.service.serialize.Memento;

public class ClockBoardSource implements IBoardSource {
	private static final String ELEMENT_ITEM = "item"; //$NON-NLS-1$
	private static final String COMPONENT_ID_SUBCLOCK = "subclock"; //$NON-NLS-1$
	private static final String COMPONENT_ID_MAINCLOCK = "mainclock"; //$NON-NLS-1$
	private static final String ELEMENT_ID_CLOCK = "clock"; //$NON-NLS-1$
	private static final String ATTRIBUTE_ID_VALUE = "value"; //$NON-NLS-1$

	protected SettingServiceEntry settingService;

	public ClockBoardSource(ClockModel clockAllocator) {
		this.settingService = clockAllocator.getSettingService();
	}

	public void fillMemento(Memento root) {
		if (root == null) {
			return;
		}
		Memento clockMemento = new Memento(ELEMENT_ID_CLOCK);
		exportSetting(clockMemento);
		root.putChild(clockMemento);
	}

	private void exportSetting(Memento memento) {
		for (Option option : settingService.getOptions()) {
			Memento itemMemento = new Memento(ELEMENT_ITEM, option.getId());
			// An option with a fixed item list stores the id of its selected item. An option
			// holding one dynamic item is stored only when its selection is the text input item,
			// with trailing zeros stripped from the value; otherwise it is left out.
			if (!option.onlyContainOneDynamicItem()) {
				itemMemento.putString(ATTRIBUTE_ID_VALUE, option.getSelection().getId());
				memento.putChild(itemMemento);
			} else {
				Item selection = option.getSelection();
				if (selection.getId().equals("textinputitem")) {
					itemMemento.putString(ATTRIBUTE_ID_VALUE, Utils.removeTrailingZero(selection.getValue()));
					memento.putChild(itemMemento);
				}
			}
		}
	}

	private void importSetting(Memento memento) {
		for (Memento itemMemento : memento.getChildren(ELEMENT_ITEM)) {
			String id = itemMemento.getId();
			String optionId = getSettingID(id);
			Option option = settingService.getOption(optionId);
			String value = itemMemento.getString(ATTRIBUTE_ID_VALUE);
			if (option == null) {
				continue;
			} else if (!option.onlyContainOneDynamicItem() && option.getItem(value) != null) {
				option.setSelection(value);
				option.setDefaultSelection(value);
			} else if (option.onlyContainOneDynamicItem()) {
				Item selection = option.getSelection();
				// Editable options receive the text as input, the rest as the item's value; in
				// both cases the current and default entries are overwritten.
				if (option.getEditable()) {
					selection.setInput(value);
					selection.setDefaultInput(value);
				} else {
					selection.setValue(value);
					selection.setDefaultValue(value);
				}
			}
		}
	}

	/**
	 * Uses the same matching rules as importSetting, but only defaults change, so the current
	 * selections stay as they are.
	 */
	private void importDefaultSetting(Memento memento) {
		for (Memento itemMemento : memento.getChildren(ELEMENT_ITEM)) {
			String id = itemMemento.getId();
			String optionId = getSettingID(id);
			Option option = settingService.getOption(optionId);
			String value = itemMemento.getString(ATTRIBUTE_ID_VALUE);
			if (option == null) {
				continue;
			} else if (!option.onlyContainOneDynamicItem() && option.getItem(value) != null) {
				option.setDefaultSelection(value);
			} else if (option.onlyContainOneDynamicItem()) {
				Item selection = option.getSelection();
				if (option.getEditable()) {
					selection.setDefaultInput(value);
				} else {
					selection.setDefaultValue(value);
				}
			}
		}
	}

	/**
	 * Translates a stored item id to an option id: "mainclock" becomes "mainfrequency", "subclock"
	 * becomes "subfrequency", and any other id is returned unchanged.
	 */
	private String getSettingID(String id) {
		String optionId = id;
		switch (id) {
		case COMPONENT_ID_MAINCLOCK:
			optionId = "mainfrequency";
			break;
		case COMPONENT_ID_SUBCLOCK:
			optionId = "subfrequency";
			break;
		default:
			break;
		}
		return optionId;
	}

	public void readMemento(Memento root) {
		if (root == null) {
			return;
		}
		// A root without a "clock" child leaves every option untouched.
		Memento clockMemento = root.getChild(ELEMENT_ID_CLOCK);
		if (clockMemento == null) {
			return;
		}
		importSetting(clockMemento);
	}

	public void readDefaultMemento(Memento root) {
		if (root == null) {
			return;
		}
		Memento clockMemento = root.getChild(ELEMENT_ID_CLOCK);
		if (clockMemento == null) {
			return;
		}
		importDefaultSetting(clockMemento);

	}

}
