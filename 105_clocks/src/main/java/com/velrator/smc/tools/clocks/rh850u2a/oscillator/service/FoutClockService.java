/*
 * Wraps two entries of the option service, an in-use selection option and a divider input item, so
 * a caller can read, write, enable and listen to both through one object. setOptionService must be
 * called first. Next, initialInuseOption and initialDividerOption look the items up by id. Only
 * after that can the listener, accessor and removal methods be used.
 */
package com.velrator.smc.tools.clocks.rh850u2a.oscillator.service;

import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.model.service.listener.IItemInputListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionSelectionListener;

import javafx.scene.Parent;

public class FoutClockService extends Parent {

	private OptionItem inuseOptionItem;
	private DynamicItem dividerValueItem;
	
	private OptionService optionService;

	public void setOptionService(OptionService optionService) {
		
		this.optionService = optionService;
	}
	
	public void initialInuseOption(String id) {
		inuseOptionItem = optionService.getOptionItem(id);
	}
	
	public void initialDividerOption(String id) {
		// The dynamic item is looked up under the same id as the option that contains it.
		dividerValueItem = (DynamicItem) optionService.getOptionItem(id).getItem(id);
	}
	
	public void initialInuseOptionListener(IOptionSelectionListener optionSelectionListener) {
		// The listener is called once with a null event before it is registered, so it syncs with
		// the current state at once; listeners therefore must accept a null event.
		optionSelectionListener.selectionChanged(null);
		inuseOptionItem.addSelectionListener(optionSelectionListener);
	}
	
	public void initialDividerOptionListener(IItemInputListener dividerValueItemInputListener) {
		// Same pattern as for the in-use option: one immediate call with a null event, then
		// registration.
		dividerValueItemInputListener.inputChanged(null);
		dividerValueItem.addInputListener(dividerValueItemInputListener);
	}
	
	public void setDividerValue(String value) {
		dividerValueItem.setValue(value);
	}
	
	public void setDividerInput(String value) {
		dividerValueItem.setInput(value);
	}
	
	public String getInuseStatus() {
		return inuseOptionItem.getSelection();
	}
	
	public void setInuseStatus(String value) {
		inuseOptionItem.setSelection(value);
	}
	
	public void setInuseEnable(boolean enable) {
		inuseOptionItem.setEnable(enable);
	}
	
	public void setDividerValueEnable(boolean enable) {
		dividerValueItem.setEnabled(enable);
	}
	
	public double getDividerValue() {
		try {
			// Any exception raised while reading or parsing the input yields 0 instead of
			// propagating.
			return Double.parseDouble(dividerValueItem.getInputVaule());
		} catch (Exception e) {
			return 0;
		}
	}
	
	public String getDividerValueString() {
		return dividerValueItem.getInputVaule();
	}
	
	public void removeInuseListener(IOptionSelectionListener listener) {
		inuseOptionItem.removeSelectionListener(listener);
	}
	
	public void removeInputLisener(IItemInputListener dividerValueItemInputListener) {
		dividerValueItem.removeInputListener(dividerValueItemInputListener);
	}
}
