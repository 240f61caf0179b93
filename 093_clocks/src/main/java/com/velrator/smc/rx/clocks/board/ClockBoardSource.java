/*
 * Moves the clock setting options of the SettingServiceEntry, taken from the ClockPage, to and
 * from a "clock" child memento. fillMemento writes one "item" child per exportable option.
 * readMemento applies each item as both the current and the default value. readDefaultMemento
 * applies only the default. On import, an option's single dynamic item takes the raw value. Any
 * other option selects the item whose id matches the value. Items naming unknown options, or
 * values matching no item, change nothing.
 */
package com.velrator.smc.rx.clocks.board;

import com.velrator.smc.rx.clocks.model.Item;
import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.page.ClockPage;
import com.velrator.smc.rx.clocks.services.SettingServiceEntry;
import com.velrator.smc.rx.clocks.utils.Utils;
import com.velrator.smc.service.platform.IBoardSource;
import com.velrator.smc.service.serialize.Memento;

import java.util.Arrays;

public class ClockBoardSource implements IBoardSource {

	private static final String ELEMENT_ITEM = "item";
	private static final String COMPONENT_ID_SUBCLOCK = "subclock";
	private static final String COMPONENT_ID_MAINCLOCK = "mainclock";
	private static final String ELEMENT_ID_CLOCK = "clock";
	private static final String ATTRIBUTE_ID_VALUE = "value";

	// settings which shouldn't be exported
	private String[] noExportSettings = new String[] { "bspversion" };

	protected SettingServiceEntry settingService;

	public ClockBoardSource(ClockPage clockPage) {
		this.settingService = clockPage.getSettingService();
	}

	@Override
	public void fillMemento(Memento exportMemento) {
		if (exportMemento == null)
			return;

		Memento clockMemento = new Memento(ELEMENT_ID_CLOCK);
		exportSetting(clockMemento);
		exportMemento.putChild(clockMemento);
	}

	/**
	 * export clock setting
	 * 
	 * @param clockMemento
	 */
	private void exportSetting(Memento clockMemento) {
		for (Option option : this.settingService.getOptions()) {
			if (Arrays.asList(this.noExportSettings).contains(option.getId())) {
				continue;
			}
			Memento careMemento = new Memento(ELEMENT_ITEM, option.getId());

			// An option whose only item is dynamic stores a free value, not a choice among items.
			// Its element is written only when the selected item has the id "textinputitem", so
			// other dynamic items leave no element.
			if (!option.onlyContainOneDynamicItem()) {
				careMemento.putString(ATTRIBUTE_ID_VALUE, option.getSelection().getId());
				clockMemento.putChild(careMemento);
			} else {
				Item selection = option.getSelection();
				if (selection.getId().equals("textinputitem")) {
					// The value goes through Utils.removeTrailingZero before being stored.
					careMemento.putString(ATTRIBUTE_ID_VALUE, Utils.removeTrailingZero(selection.getValue()));
					clockMemento.putChild(careMemento);
				}
			}
		}
	}

	/**
	 * import setting
	 * 
	 * @param clockMemento
	 */
	private void importSetting(Memento clockMemento) {
		for (Memento careMemento : clockMemento.getChildren(ELEMENT_ITEM)) {

			// Element ids are mapped to option ids first, so a "mainclock" item sets the
			// "mainfrequency" option.
			String id = getSettingID(careMemento.getId());
			Option option = this.settingService.getOption(id);
			String value = careMemento.getString(ATTRIBUTE_ID_VALUE);

			if (option == null)
				continue;

			// Three cases follow. A single dynamic item takes the raw value. A value matching an
			// existing item id becomes the selection. Any other value is dropped, leaving the
			// option as it was.
			if (option.onlyContainOneDynamicItem() || option.getItem(value) == null) {
				if (option.onlyContainOneDynamicItem()) {
					Item selection = option.getSelection();
					// The typed input is updated only for editable options. The value and default
					// value are set for every single-dynamic-item option.
					if (option.getEditable()) {
						selection.setInput(value);
						selection.setDefaultInput(value);
					}
					selection.setValue(value);
					selection.setDefaultValue(value);
				}
			} else {
				// Setting the default selection as well makes the imported choice also the value
				// that a later reset falls back to.
				option.setSelection(value);
				option.setDefaultSelection(value);
			}
		}
	}

	/**
	 * import the clock setting default value
	 * 
	 * @param clockMemento
	 */
	private void importDefaultSetting(Memento clockMemento) {
		for (Memento careMemento : clockMemento.getChildren(ELEMENT_ITEM)) {
			String id = getSettingID(careMemento.getId());
			Option option = this.settingService.getOption(id);
			String value = careMemento.getString(ATTRIBUTE_ID_VALUE);

			if (option == null)
				continue;

			// Same case split as importSetting, but only the default fields are written, so the
			// current selection and value stay untouched.
			if (option.onlyContainOneDynamicItem() || option.getItem(value) == null) {
				if (option.onlyContainOneDynamicItem()) {
					Item selection = option.getSelection();
					if (option.getEditable()) {
						selection.setDefaultInput(value);
					}
					selection.setDefaultValue(value);
				}
			} else {
				option.setDefaultSelection(value);
			}
		}
	}

	/**
	 * Maps the component ids "mainclock" and "subclock" to "mainfrequency" and "subfrequency". Any
	 * other id, including ids that export already writes, comes back unchanged.
	 */
	private String getSettingID(String id) {
		switch (id) {
		case COMPONENT_ID_MAINCLOCK:
			id = "mainfrequency";
			break;
		case COMPONENT_ID_SUBCLOCK:
			id = "subfrequency";
			break;
		default:
			break;
		}
		return id;
	}

	@Override
	public void readMemento(Memento importMemento) {
		if (importMemento == null)
			return;

		// A memento with no "clock" child leaves every option as it was.
		Memento clockMemento = importMemento.getChild(ELEMENT_ID_CLOCK);
		if (clockMemento == null)
			return;
		importSetting(clockMemento);
	}

	@Override
	public void readDefaultMemento(Memento defaultMemento) {
		if (defaultMemento == null)
			return;

		Memento clockMemento = defaultMemento.getChild(ELEMENT_ID_CLOCK);
		if (clockMemento == null)
			return;
		importDefaultSetting(clockMemento);
	}

}
