/*
 * Drives the ADCA1 divider: it filters the divider combo box to the dividers whose output stays
 * within a given frequency range, and it colours the shown value red when that value falls outside
 * the range. When the switcher's third button is selected, the input is halved before dividing,
 * and getOutPutFrequency halves its result the same way. An option item, looked up by the
 * switcher's id, holds the enable state. The disable listener copies that state into the checkbox,
 * switcher, output, combo and divider option, and enabledDividerController writes it back.
 * setSwitcherController must be called before setOptionService, because the lookup uses the
 * switcher's id.
 */
package com.velrator.smc.tools.clocks.rh850f1km.s2;

import com.velrator.smc.tools.clocks.common.controller.CommonDividerController;
import com.velrator.smc.tools.clocks.common.controller.SwitcherController;
import com.velrator.smc.tools.clocks.common.model.DividerModel;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionSelectionListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.OptionSelectionEvent;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ListCell;
import javafx.scene.paint.Color;

/**
 * The Adca1 dividerController class
 */
public class Adca1DividerController extends CommonDividerController {
	/**
	 * Provides the radio-button state that selects halving and the id under which the enable
	 * option item is stored; it must be set before setOptionService runs.
	 */
	protected SwitcherController switcherController;

	@FXML
	private CheckBox disableCheckBox;

	/**
	 * Its selection equals the checkbox id when the divider is off, and holds the switcher's
	 * selection id when it is on.
	 */
	private OptionItem disbableOutOptionItem;

	/**
	 * Runs after the checkbox is toggled: a ticked box stores the switcher's current selection id
	 * and enables the divider, while an unticked box stores the checkbox id, which the listener
	 * treats as disabled.
	 */
	public void enabledDividerController() {
		if (disableCheckBox.isSelected()) {
			disbableOutOptionItem.setSelection(switcherController.selectionOptionId());
		} else {
			disbableOutOptionItem.setSelection(disableCheckBox.getId());
		}
	}

	/**
	 * The value is out of range when inputValue / divider falls outside min..max, with an extra /2
	 * when the third button is selected; for example, an input of 80 with divider count "4" gives
	 * 10 with the third button and 20 without. A disabled combo always shows black, and
	 * currentValue must be non-null with an integer divider count or parseInt fails.
	 */
	private void setAdca1ButtonCell(long min, long max, DividerModel currentValue) {
		comboBox.setButtonCell(new ListCell<DividerModel>() {
			@Override
			protected void updateItem(DividerModel item, boolean empty) {
				super.updateItem(item, empty);
				if (!empty) {
					setText(item.getDisplay());
				} else {
					setText(null);
				}
			}
		});

		if (switcherController.getRbThree().isSelected()) {
			if (((inputValue) / 2.0 / Integer.parseInt(currentValue.getDividerCount()) < min
					|| (inputValue) / 2.0 / Integer.parseInt(currentValue.getDividerCount()) > max) && !comboBox.isDisabled()) {
				comboBox.getButtonCell().setTextFill(Color.RED);
			} else {
				comboBox.getButtonCell().setTextFill(Color.BLACK);
			}
		} else {
			if (((inputValue) / Integer.parseInt(currentValue.getDividerCount()) < min
					|| (inputValue) / Integer.parseInt(currentValue.getDividerCount()) > max) && !comboBox.isDisabled()) {
				comboBox.getButtonCell().setTextFill(Color.RED);
			} else {
				comboBox.getButtonCell().setTextFill(Color.BLACK);
			}
		}
	}

	/**
	 * Rebuilds vialdList from originalList with the same range test as the button cell, so a
	 * divider is dropped only when its output is out of range; while the combo is disabled, every
	 * divider is kept.
	 */
	private void setAdca1CellFactory(long min, long max) {
		vialdList.clear();
		for (DividerModel dividerModel : originalList) {
			if (switcherController.getRbThree().isSelected()) {
				if (((inputValue) / 2.0 / Integer.parseInt(dividerModel.getDividerCount()) < min
						|| (inputValue) / 2.0 / Integer.parseInt(dividerModel.getDividerCount()) > max) && !comboBox.isDisabled()) {
					continue;
				}
			} else {
				if (((inputValue) / Integer.parseInt(dividerModel.getDividerCount()) < min
						|| (inputValue) / Integer.parseInt(dividerModel.getDividerCount()) > max) && !comboBox.isDisabled()) {
					continue;
				}
			}
			vialdList.add(dividerModel);
		}
	}

	/**
	 * Filters first, then swaps in a fresh list and puts the previous value back, so the current
	 * choice survives even if it was filtered out; the button cell is recoloured last against that
	 * value.
	 */
	@Override
	public void checkEnableDividerValue(long min, long max) {
		if (comboBox == null) {
			return;
		}
		DividerModel value = comboBox.getValue();
		setAdca1CellFactory(min, max);

		ObservableList<DividerModel> toBeDisplayedList = FXCollections.observableArrayList();
		toBeDisplayedList.addAll(vialdList);
		comboBox.setItems(toBeDisplayedList);
		comboBox.setValue(value);

		setAdca1ButtonCell(min, max, value);
	}

	/**
	 * The listener is invoked once with a null event so the controls match the stored selection
	 * before later changes are delivered.
	 */
	@Override
	public void setOptionService(OptionService optionService) {
		super.setOptionService(optionService);
		disbableOutOptionItem = this.optionService.getOptionItem(switcherController.getId());
		disableOutSelectionListener.selectionChanged(null);
		disbableOutOptionItem.addSelectionListener(disableOutSelectionListener);
	}

	public boolean isEnabled() {
		return disableCheckBox.isSelected();
	}

	/**
	 * Ties enable state to the option item, not to the checkbox: a selection equal to the checkbox
	 * id unticks the box and disables the switcher, output, combo and divider option; any other
	 * selection enables them all.
	 */
	private IOptionSelectionListener disableOutSelectionListener = new IOptionSelectionListener() {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			if (disbableOutOptionItem.getSelection().equals(disableCheckBox.getId())) {
				disableCheckBox.setSelected(false);
				switcherController.setDisabled(true);
				outPutController.setDisable(true);
				comboBox.setDisable(true);
				dividerOptionItem.setEnable(false);
			} else {
				disableCheckBox.setSelected(true);
				switcherController.setDisabled(false);
				outPutController.setDisable(false);
				comboBox.setDisable(false);
				dividerOptionItem.setEnable(true);
			}
		}
	};

	public void setSwitcherController(SwitcherController switcherController) {
		this.switcherController = switcherController;
	}

	/**
	 * Halved under the third button so downstream frequencies agree with the range check applied
	 * to the combo.
	 */
	@Override
	public double getOutPutFrequency() {
		if (switcherController.getRbThree().isSelected()) {
			return super.getOutPutFrequency() / 2.0;
		}

		return super.getOutPutFrequency();
	}

	/**
	 * Detaches the listener added in setOptionService so the shared option item stops calling into
	 * this controller.
	 */
	@Override
	public void dispose() {
		super.dispose();
		disbableOutOptionItem.removeSelectionListener(disableOutSelectionListener);
	}

}
