/*
 * Filters and colours a divider combo box against a frequency range, halving the input first
 * whenever the switcher's rbFour button is selected. checkEnableDividerValue rebuilds vialdList
 * from originalList and swaps a copy into the combo box. It then restores the prior selection and
 * installs a button cell whose text turns red when that selection's output falls outside the
 * range. getOutPutFrequency applies the same halving, so the listed dividers and the reported
 * frequency agree.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common.divider;

import com.velrator.smc.tools.clocks.common.model.DividerModel;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.control.ListCell;
import javafx.scene.paint.Color;

public class TauDividerController extends DividerController {

	@Override
	public double getOutPutFrequency() {
		if (switcherController.getRbFour().isSelected()) {
			return super.getOutPutFrequency() / 2;
		} else {
			return super.getOutPutFrequency();
		}
	}

	@Override
	public void enabledDividerController() {
		super.enabledDividerController();
	}

	/**
	 * Check the divider error against the input clock value.
	 * Filter the divider value and refresh the combox items.
	 * 
	 * @param min
	 *            - MIN and threshold.
	 * @param max
	 *            - MAX and threshold.
	 */
	public void checkEnableDividerValue(long min, long max) {

		if (this.comboBox == null) {
			return;
		}

		// Read before the items are replaced so the same selection can be put back afterwards; it
		// must not be null, because its divider count is parsed with Integer.parseInt below.
		DividerModel value = this.comboBox.getValue();

		setTauCellFactory(min, max);

		ObservableList<DividerModel> toBeDisplayedList = FXCollections.observableArrayList();
		toBeDisplayedList.addAll(vialdList);
		this.comboBox.setItems(toBeDisplayedList);

		this.comboBox.setValue(value);

		setTauButtonCell(min, max, value);
	}

	private void setTauButtonCell(long min, long max, DividerModel currentValue) {

		this.comboBox.setButtonCell(new ListCell<DividerModel>() {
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

		// Worked case: inputValue 80, rbFour selected, divider count 4 gives (80 / 2) / 4 = 10;
		// with min 5 and max 20 the text stays black, while count 1 gives 40 and turns it red
		// unless the combo box is disabled.
		if (this.switcherController.getRbFour().isSelected()) {

			if (((this.inputValue / 2) / Integer.parseInt(currentValue.getDividerCount()) < min)
					|| ((this.inputValue / 2) / Integer.parseInt(currentValue.getDividerCount()) > max)) {
				if (this.comboBox.isDisabled()) {
					this.comboBox.getButtonCell().setTextFill(Color.BLACK);
				} else {
					this.comboBox.getButtonCell().setTextFill(Color.RED);
				}
			} else {
				this.comboBox.getButtonCell().setTextFill(Color.BLACK);
			}
			return;
		}

		if (((this.inputValue) / Integer.parseInt(currentValue.getDividerCount()) < min)
				|| ((this.inputValue / Integer.parseInt(currentValue.getDividerCount())) > max)) {
			if (this.comboBox.isDisabled()) {
				this.comboBox.getButtonCell().setTextFill(Color.BLACK);
			} else {
				this.comboBox.getButtonCell().setTextFill(Color.RED);
			}
		} else {
			this.comboBox.getButtonCell().setTextFill(Color.BLACK);
		}
	}

	private void setTauCellFactory(long min, long max) {

		// Rebuilt from scratch on each call so entries excluded under an earlier range or switcher
		// state can reappear.
		this.vialdList.clear();

		for (DividerModel dividerModel : originalList) {

			if (this.switcherController.getRbFour().isSelected()) {

				if (((this.inputValue / 2) / Integer.parseInt(dividerModel.getDividerCount()) < min)
						|| ((this.inputValue / 2) / Integer.parseInt(dividerModel.getDividerCount()) > max)) {
					// A disabled combo box keeps every entry, so out-of-range dividers are
					// filtered only while the user can choose.
					if (this.comboBox.isDisabled()) {
						vialdList.add(dividerModel);
					}
				} else {
					vialdList.add(dividerModel);
				}

			} else {

				if (((this.inputValue) / Integer.parseInt(dividerModel.getDividerCount()) < min)
						|| ((this.inputValue) / Integer.parseInt(dividerModel.getDividerCount()) > max)) {
					if (this.comboBox.isDisabled()) {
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
