/*
 * Saves and restores clock settings in a board memento under a "clock" child, with one "item"
 * child per option keyed by option id and its choice in a "value" attribute. fillMemento writes
 * the current selections. readMemento sets both the current and default selections from the stored
 * values, while readDefaultMemento sets only the defaults. All three work through the
 * SettingServiceEntry taken from the ClockModel at construction.
 */
package com.velrator.smc.riscv.clocks.board;

import com.velrator.smc.riscv.clocks.model.Item;
import com.velrator.smc.riscv.clocks.model.Option;
import com.velrator.smc.riscv.clocks.page.ClockModel;
import com.velrator.smc.riscv.clocks.utils.Utils;
import com.velrator.smc.service.platform.IBoardSource;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.clocks.riscv.services.SettingServiceEntry;

public class ClockBoardSource implements IBoardSource{
	private static final String ELEMENT_ITEM = "item";
	private static final String COMPONENT_ID_SUBCLOCK = "subclock";
	private static final String COMPONENT_ID_MAINCLOCK = "mainclock";
	private static final String ELEMENT_ID_CLOCK = "clock";
	private static final String ATTRIBUTE_ID_VALUE = "value";
	protected SettingServiceEntry settingService;

	public ClockBoardSource(ClockModel clockAllocator) {
		this.settingService = clockAllocator.getSettingService();
	}

	@Override
	public void fillMemento(Memento memento) {
		if (memento == null) {
			return;
		}
		Memento mmt = new Memento(ELEMENT_ID_CLOCK);
		exportSetting(mmt);
		memento.putChild(mmt);
	}

	private void exportSetting(Memento mmt) {
		for (Option o : settingService.getOptions()) {
			Memento child = new Memento(ELEMENT_ITEM, o.getId());
			// Options with ordinary item lists store the selected item id. An option holding a
			// single dynamic item is stored only when that item is the text-input item, and then
			// as its value with trailing zeros removed, so other single-item options are left out
			// of the memento.
			if (!o.onlyContainOneDynamicItem()) {
				child.putString(ATTRIBUTE_ID_VALUE, o.getSelection().getId());
				mmt.putChild(child);
			} else {
				Item selection = o.getSelection();
				if (selection.getId().equals("textinputitem")) {
					child.putString(ATTRIBUTE_ID_VALUE,
							Utils.removeTrailingZero(selection.getValue()));
					mmt.putChild(child);
				}
			}
		}
	}

	private void importSetting(Memento mmt) {
		for (Memento child : mmt.getChildren(ELEMENT_ITEM)) {
			// The stored ids "mainclock" and "subclock" are mapped to the option ids
			// "mainfrequency" and "subfrequency"; any other id is looked up unchanged.
			String optionId = getSettingID(child.getId());
			Option o = settingService.getOption(optionId);
			String selectionId = child.getString(ATTRIBUTE_ID_VALUE);
			if (o == null) {
				continue;
			}
			// A stored item id that the option does not contain is ignored. For a single dynamic
			// item, the stored string is written as input when the option is editable and as value
			// otherwise.
			if (!o.onlyContainOneDynamicItem() && o.getItem(selectionId) != null) {
				o.setSelection(selectionId);
				o.setDefaultSelection(selectionId);
			} else if (o.onlyContainOneDynamicItem()) {
				Item selection = o.getSelection();
				if (o.getEditable()) {
					selection.setInput(selectionId);
					selection.setDefaultInput(selectionId);
				} else {
					selection.setValue(selectionId);
					selection.setDefaultValue(selectionId);
				}
			}
		}
	}

	private void importDefaultSetting(Memento mmt) {
		for (Memento child : mmt.getChildren(ELEMENT_ITEM)) {
			String optionId = getSettingID(child.getId());
			Option o = settingService.getOption(optionId);
			String selectionId = child.getString(ATTRIBUTE_ID_VALUE);
			if (o == null) {
				continue;
			}
			if (!o.onlyContainOneDynamicItem() && o.getItem(selectionId) != null) {
				o.setDefaultSelection(selectionId);
			} else if (o.onlyContainOneDynamicItem()) {
				Item selection = o.getSelection();
				if (o.getEditable()) {
					selection.setDefaultInput(selectionId);
				} else {
					selection.setDefaultValue(selectionId);
				}
			}
		}
	}

	private String getSettingID(String optionID) {
		switch (optionID) {
		case COMPONENT_ID_MAINCLOCK:
			optionID = "mainfrequency";
			break;
		case COMPONENT_ID_SUBCLOCK:
			optionID = "subfrequency";
			break;
		}
		return optionID;
	}

	@Override
	public void readMemento(Memento memento) {
		if (memento == null) {
			return;
		}

		Memento mmt2 = memento.getChild(ELEMENT_ID_CLOCK);
		if (mmt2 == null) {
			return;
		}
		importSetting(mmt2);
	}

	@Override
	public void readDefaultMemento(Memento memento) {
		if (memento == null) {
			return;
		}

		Memento mmt2 = memento.getChild(ELEMENT_ID_CLOCK);
		if (mmt2 == null) {
			return;
		}
		importDefaultSetting(mmt2);
	}
}
