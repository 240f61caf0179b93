/*
 * JavaFX controller for the ADCA1 divider. It ties an enable check box to a switcher option item
 * and limits the divider combo box to values whose resulting frequency lies within a range. It
 * shows the current value in red when that value is out of range. setSwitcherController must be
 * called before setOptionService, which reads the switcher's id, syncs the UI once and registers a
 * listener that dispose removes. While the switcher's third radio button is selected, the input is
 * halved for range checks and for the output frequency.
 */
package com.velrator.smc.tools.clocks.rh850f1km.s4;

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

public class Adca1DividerController extends CommonDividerController {
	@FXML
	private CheckBox disableCheckBox;
	private OptionItem disbableOutOptionItem;
	protected SwitcherController switcherController;

	/**
	 * Writes the check box state into the option item. When checked, it stores the switcher's
	 * current option id; when unchecked, it stores the check box's own id, which the listener
	 * reads as the disabled state.
	 */
	public void enabledDividerController() {
		if (disableCheckBox.isSelected()) {
			disbableOutOptionItem.setSelection(switcherController.selectionOptionId());
		} else {
			disbableOutOptionItem.setSelection(disableCheckBox.getId());
		}
	}

	private void setAdca1ButtonCell(long min, long max, DividerModel currentValue) {
		// Replaces the button cell with one that shows the model's display text, or no text when
		// the cell is empty; the colour below is then set on this new cell.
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
			if (((inputValue / 2d / Integer.parseInt(currentValue.getDividerCount())) < min)
					|| ((inputValue / 2d / Integer.parseInt(currentValue.getDividerCount())) > max)) {

				// A disabled combo box never shows red, even when its value is out of range.
				if (comboBox.isDisabled()) {
					comboBox.getButtonCell().setTextFill(Color.BLACK);
				} else {
					comboBox.getButtonCell().setTextFill(Color.RED);
				}
			} else {
				comboBox.getButtonCell().setTextFill(Color.BLACK);
			}
		} else {
			if (((inputValue / Integer.parseInt(currentValue.getDividerCount())) < min)
					|| ((inputValue / Integer.parseInt(currentValue.getDividerCount())) > max)) {
				if (comboBox.isDisabled()) {
					comboBox.getButtonCell().setTextFill(Color.BLACK);
				} else {
					comboBox.getButtonCell().setTextFill(Color.RED);
				}

			} else {
				comboBox.getButtonCell().setTextFill(Color.BLACK);
			}
		}

	}

	private void setAdca1CellFactory(long min, long max) {
		// Rebuilds vialdList from originalList, keeping a divider only if the input divided by its
		// count stays within min..max. While the combo box is disabled, every divider is kept.
		// Example: input 80, count "4", third button selected gives 80 / 2 / 4 = 10, which is kept
		// for min 5 and max 20.
		vialdList.clear();
		for (DividerModel dividerModel : originalList) {
			if (switcherController.getRbThree().isSelected()) {
				if (!((inputValue / 2d / Integer.parseInt(dividerModel.getDividerCount())) < min)
						&& !((inputValue / 2d / Integer.parseInt(dividerModel.getDividerCount())) > max)) {
					vialdList.add(dividerModel);
				} else {
					if (comboBox.isDisabled()) {
						vialdList.add(dividerModel);
					}
				}
			} else {
				if (!((inputValue / Integer.parseInt(dividerModel.getDividerCount())) < min)
						&& !((inputValue / Integer.parseInt(dividerModel.getDividerCount())) > max)) {
					vialdList.add(dividerModel);
				} else {
					if (comboBox.isDisabled()) {
						vialdList.add(dividerModel);
					}
				}
			}

		}
	}

	@Override
	public void checkEnableDividerValue(long min, long max) {
		if (comboBox == null) {
			return;
		}

		// The current value is saved before the items are replaced and set back afterwards, so the
		// selection survives the new list.
		DividerModel value = comboBox.getValue();
		setAdca1CellFactory(min, max);

		ObservableList<DividerModel> toBeDisplayedList = FXCollections.observableArrayList();
		toBeDisplayedList.addAll(vialdList);

		comboBox.setItems(toBeDisplayedList);
		comboBox.setValue(value);
		setAdca1ButtonCell(min, max, value);
	}

	@Override
	public void setOptionService(OptionService optionService) {
		super.setOptionService(optionService);
		disbableOutOptionItem = this.optionService.getOptionItem(switcherController.getId());
		// Called once with a null event so the check box and controls match the stored selection
		// before any change is heard.
		disableOutSelectionListener.selectionChanged(null);
		disbableOutOptionItem.addSelectionListener(disableOutSelectionListener);
	}

	public boolean isEnabled() {
		return disableCheckBox.isSelected();
	}

	private IOptionSelectionListener disableOutSelectionListener = new IOptionSelectionListener() {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// A selection equal to the check box's id means disabled: the check box is cleared and
			// the switcher, output, combo box and divider option are all turned off. Any other
			// selection turns them back on.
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

	@Override
	public double getOutPutFrequency() {
		if (switcherController.getRbThree().isSelected()) {
			return super.getOutPutFrequency() / 2;
		} else {
			return super.getOutPutFrequency();
		}
	}

	@Override
	public void dispose() {
		super.dispose();
		disbableOutOptionItem.removeSelectionListener(disableOutSelectionListener);
	}

}
