/*
 * Drives the PLL1 panel of the clock page: a CLL clock divider combo kept in step with an option
 * item, a PLL clock combo, two frequency labels and an error icon. initializOptions looks up the
 * option items and captures the default divider, so setSourceSwitcher must be called before it and
 * before setDisabled. dispose detaches the listener that initializOptions registers. While an
 * error is flagged, setCllclkComboError narrows the combo to entries displayed as "80", rebuilding
 * from the list captured in initialize. getOutPutFrequency turns the selected display text into a
 * number.
 */
package com.velrator.smc.tools.clocks.rh850f1km.s1;

import com.velrator.smc.tools.clocks.common.controller.AbstractOscillatorController;
import com.velrator.smc.tools.clocks.common.controller.SwitcherController;
import com.velrator.smc.tools.clocks.common.model.DividerModeConverter;
import com.velrator.smc.tools.clocks.common.model.DividerModel;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionSelectionListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.OptionSelectionEvent;
import com.velrator.smc.tools.clocks.page.Messages;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.ListCell;
import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;
import javafx.scene.paint.Color;

public class Pll1S1Controller extends AbstractOscillatorController {

	@FXML
	private ImageView errorImage;

	@FXML
	private ComboBox<String> pllclkCombo;

	@FXML
	private ComboBox<DividerModel> cllclkCombo;

	private OptionItem cllckOptionItem;

	private OptionItem pll1StartOptionItem;

	private SwitcherController sourceSwitcher;

	private OptionItem sourceSwitcherOptionItem;

	@FXML
	private Label pll1FreLabel;

	@FXML
	private Label cpll1FreLabel;

	/**
	 * Set in initialize to the combo's initial item list. Because setCllclkComboError later
	 * installs new lists with setItems, this reference still holds the full set of dividers to
	 * filter from.
	 */
	private List<DividerModel> originalList = new ArrayList<DividerModel>();
	/**
	 * Filtered copy of originalList, cleared and rebuilt by setCellFactory on every call to
	 * setCllclkComboError.
	 */
	private List<DividerModel> vialdList = new ArrayList<DividerModel>();
	/**
	 * Divider selected just after initializOptions has synced the combo from the option item;
	 * resetUIStatus puts the combo back to it.
	 */
	private DividerModel defaultValue;

	public void initialize(URL location, ResourceBundle resources) {
		super.initialize(location, resources);
		cllclkCombo.setConverter(new DividerModeConverter(cllclkCombo));
		pllclkCombo.getSelectionModel().selectFirst();
		originalList = cllclkCombo.getItems();
	}

	public void resetUIStatus() {
		cllclkCombo.setValue(defaultValue);
	}

	public void setSourceSwitcher(SwitcherController sourceSwitcher) {
		this.sourceSwitcher = sourceSwitcher;
	}

	protected void setDisabled(boolean disable) {
		super.setDisabled(disable);
		sourceSwitcher.setDisabled(disable);
	}

	/**
	 * The parameter means disable, so each option item is enabled with its negation. The null
	 * check skips everything until initializOptions has run.
	 */
	protected void setOperationEnable(boolean disable) {
		if (pll1StartOptionItem != null) {
			pll1StartOptionItem.setEnable(!disable);
			cllckOptionItem.setEnable(!disable);
			sourceSwitcherOptionItem.setEnable(!disable);
		}
	}

	/**
	 * Requires a non-null selection; the returned display text, such as "80", is what the error
	 * logic compares against.
	 */
	public String getCllClkComboValue() {
		return cllclkCombo.getSelectionModel().getSelectedItem().getDisplay();
	}

	public ImageView getErrorImageView() {
		return errorImage;
	}

	protected void initializOptions() {
		cllckOptionItem = optionService.getOptionItem(cllclkCombo.getId());
		// Running the listener once with a null event copies the stored option selection into the
		// combo before live updates are registered, so defaultValue below reflects that stored
		// choice.
		cllckOptionSelectionChange.selectionChanged(null);
		cllckOptionItem.addSelectionListener(cllckOptionSelectionChange);

		pll1StartOptionItem = optionService.getOptionItem(getId());

		// sourceSwitcher must already be set, since its id is read here.
		sourceSwitcherOptionItem = optionService.getOptionItem(sourceSwitcher.getId());

		if (cllclkCombo != null) {
			defaultValue = cllclkCombo.getValue();
		}

	}

	private IOptionSelectionListener cllckOptionSelectionChange = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Selects the combo item whose id equals the option's current selection; if none
			// matches, the combo keeps its previous selection.
			for (DividerModel dividerModel : cllclkCombo.itemsProperty().getValue()) {
				if (dividerModel.getId().equals(cllckOptionItem.getSelection())) {
					cllclkCombo.getSelectionModel().select(dividerModel);
				}
			}
		}
	};

	private void setButtonCell(boolean isError, DividerModel currentValue){
		cllclkCombo.setButtonCell(new ListCell<DividerModel>() {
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
		// With isError true and a value other than "80" the text turns red. With "80" no fill is
		// set on the new cell, and without an error the text is black. currentValue must be
		// non-null whenever isError is true.
		if (isError) {
			if (!currentValue.getDisplay().equals("80")) {
				cllclkCombo.getButtonCell().setTextFill(Color.RED);
			}
		} else {
			cllclkCombo.getButtonCell().setTextFill(Color.BLACK);
		}
	}

	/**
	 * With isError true only entries displayed as "80" are kept, otherwise every entry of
	 * originalList. For example, dividers "80", "96" and "120" leave just "80" in error.
	 */
	private void setCellFactory(boolean isError) {
		vialdList.clear();
		for (DividerModel dividerModel : originalList) {
			if (isError) {
				if(dividerModel.getDisplay().equals("80")){
					vialdList.add(dividerModel);
				}
			}
			else {
				vialdList.add(dividerModel);
			}
		}
	}

	public void setCllclkComboError(boolean isError) {
		// Icon and tooltip appear only when an error is flagged and the current pick is not "80".
		if (isError && !getCllClkComboValue().equals("80")) {
			errorImage.setVisible(isError);
			Tooltip.install(errorImage, new Tooltip(Messages.ClockPage_Invalid_Value));
		} else {
			errorImage.setVisible(false);
		}
		// The value is read before setItems replaces the list and written back after. This keeps
		// the user's pick, such as "96" in error, shown even when the filtered list no longer
		// holds it; setButtonCell then paints it red.
		DividerModel value = cllclkCombo.getValue();
		setCellFactory(isError);
		ObservableList<DividerModel> toBeDisplayedList = FXCollections.observableArrayList();
		toBeDisplayedList.addAll(vialdList);
		cllclkCombo.setItems(toBeDisplayedList);
		cllclkCombo.setValue(value);
		setButtonCell(isError, value);
	}

	public void cllclkSelectionChange() {
		// Writes the chosen divider's id to the option item; nothing is written while the
		// selection is empty.
		if (cllclkCombo.getSelectionModel().getSelectedItem() != null) {
				cllckOptionItem.setSelection(cllclkCombo.getSelectionModel().getSelectedItem().getId());
		}
	}

	protected void initialUi() {
		pll1FreLabel.setText("PPLL1OUT " + com.velrator.smc.tools.clocks.rh850f1km.common.Messages.freqency_Label);
		cpll1FreLabel.setText("CPLL1OUT " + com.velrator.smc.tools.clocks.rh850f1km.common.Messages.freqency_Label);
	}

	@Override
	public void dispose() {
		// Removes the listener added in initializOptions, so it must run after that method.
		cllckOptionItem.removeSelectionListener(cllckOptionSelectionChange);
	}

	@Override
	public double getOutPutFrequency() {
		// Appends three zeros to the display text, so "80" yields 80000.0; a non-numeric display
		// text makes Double.valueOf throw.
		return Double.valueOf(cllclkCombo.getSelectionModel().getSelectedItem().getDisplay() +"000");
	}

}
