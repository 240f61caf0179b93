/*
 * Thin scripting view of an IOption that exposes items by id, the selection by its item id, and
 * the value as the selected item's input. Each call reads or writes the wrapped option directly,
 * so changes show up on both sides.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scripting;

import com.velrator.smc.configuration.scripting.api.ISCOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class SCCodeGenOption implements ISCOption {

	private final IOption fOption;

	public SCCodeGenOption(IOption option) {
		fOption = option;
	}

	@Override
	public String getId() {
		return fOption.getId();
	}

	@Override
	public String[] getItems() {
		return fOption.getItems().stream().map(IItem::getId).toArray(String[]::new);
	}

	@Override
	public String getSelectedItem() {
		return fOption.getSelection().getId();
	}

	@Override
	public void setSelectedItem(String id) {
		fOption.setSelection(id);
	}

	@Override
	public String getValue() {
		return fOption.getSelection().getInput();
	}

	@Override
	public void setValue(String value) {
		fOption.getSelection().setInput(value);
	}
}
