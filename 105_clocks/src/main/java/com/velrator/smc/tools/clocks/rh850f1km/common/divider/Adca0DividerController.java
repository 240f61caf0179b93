/*
 * Narrows and colours the divider choices for a clock output whose input is halved again when the
 * switcher's third radio button is selected. checkEnableDividerValue refills the combo box from
 * originalList through setAdca0CellFactory, puts back the previous value, and then lets
 * setAdca0ButtonCell colour that value. getOutPutFrequency applies the same extra halving, so the
 * range check and the reported output use the same frequency.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common.divider;

import com.velrator.smc.tools.clocks.common.model.DividerModel;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.control.ListCell;
import javafx.scene.paint.Color;

public class Adca0DividerController extends DividerController {
	
	@Override
	public double getOutPutFrequency() {
		// With the third input chosen, the inherited input/divider result is halved again; for
		// example, input 80 with divider 4 gives 20, then 10.
		if (super.switcherController.getRbThree().isSelected()) {
			return super.getOutPutFrequency() / 2.0;
		} else {
			return super.getOutPutFrequency();
		}
	}
	
	@Override
	public void enabledDividerController() {
		super.enabledDividerController();
	}
	
	@Override
	public void checkEnableDividerValue(long min, long max) {
		if (comboBox == null) {
			return;
		}
		// The value is read before setItems replaces the list and is set back afterwards, so the
		// earlier choice stays shown even if the filter dropped it.
		DividerModel value = comboBox.getValue();
		setAdca0CellFactory(min, max);
		ObservableList<DividerModel> toBeDisplayedList = FXCollections
				.observableArrayList();
		toBeDisplayedList.addAll(vialdList);
		comboBox.setItems(toBeDisplayedList);
		comboBox.setValue(value);
		setAdca0ButtonCell(min, max, value);
	}
	
	private void setAdca0ButtonCell(long min, long max, DividerModel currentValue) {
		this.comboBox.setButtonCell(new ListCell<DividerModel>() {
			@Override
			protected void updateItem(DividerModel item, boolean empty) {
				super.updateItem(item, empty);
				if (!empty) {
					this.setText(item.getDisplay());
				} else {
					this.setText(null);
				}
			}
		});
		// An out-of-range value is red only while the combo box is enabled; a disabled combo box
		// shows black in every branch.
		if (super.switcherController.getRbThree().isSelected()) {
			if (inputValue / 2.0
					/ Integer.parseInt(currentValue.getDividerCount()) < min
					|| inputValue / 2.0
							/ Integer.parseInt(currentValue.getDividerCount()) > max) {
				if (comboBox.isDisabled()) {
					comboBox.getButtonCell().setTextFill(Color.BLACK);
				} else {
					comboBox.getButtonCell().setTextFill(Color.RED);
				}
			} else {
				comboBox.getButtonCell().setTextFill(Color.BLACK);
			}
		} else {
			if (inputValue / Integer.parseInt(currentValue.getDividerCount()) < min
					|| inputValue / Integer.parseInt(currentValue
							.getDividerCount()) > max) {
				if (comboBox.isDisabled()) {
					comboBox.getButtonCell().setTextFill(Color.BLACK);
				} else {
					this.comboBox.getButtonCell().setTextFill(Color.RED);
				}
			} else {
				this.comboBox.getButtonCell().setTextFill(Color.BLACK);
			}
		}
		
	}
	
	private void setAdca0CellFactory(long min, long max) {
		// With input 80 and rbThree selected, min 10 and max 20: divider 2 gives 20 and is kept,
		// and divider 8 gives 5 and is dropped unless the combo box is disabled.
		vialdList.clear();
		for (DividerModel dividerModel : originalList) {
			if (super.switcherController.getRbThree().isSelected()) {
				if (inputValue / 2.0
						/ Integer.parseInt(dividerModel.getDividerCount()) < min
						|| inputValue / 2.0
								/ Integer.parseInt(dividerModel
										.getDividerCount()) > max) {
					if (comboBox.isDisabled()) {
						vialdList.add(dividerModel);
					}
				} else {
					vialdList.add(dividerModel);
				}
			} else {
				if (inputValue / Integer.parseInt(dividerModel.getDividerCount()) < min
						|| inputValue / Integer.parseInt(dividerModel
								.getDividerCount()) > max) {
					if (comboBox.isDisabled()) {
						vialdList.add(dividerModel);
					}
				} else {
					vialdList.add(dividerModel);
				}
			}

		}
	}
	
	@Override
	public void dividerSelectChange() {
		super.dividerSelectChange();
	}
	
}
