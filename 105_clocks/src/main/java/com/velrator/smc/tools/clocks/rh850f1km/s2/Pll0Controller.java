/*
 * Controls the PLL0 panel: the CPLL0OUT divider combo plus two frequency combos, each kept in step
 * with an option item through a listener. The divider list is filtered by platform RAM and ROM
 * size, an option byte, an error flag and the source switcher's input, then the shown value is
 * coloured red with an error icon when it is invalid. initializOptions must run after the option
 * service is set and before dispose, which unregisters the listeners. The output frequency is read
 * from the selected divider's display text.
 */
package com.velrator.smc.tools.clocks.rh850f1km.s2;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.tools.clocks.common.controller.AbstractOscillatorController;
import com.velrator.smc.tools.clocks.common.controller.SwitcherController;
import com.velrator.smc.tools.clocks.common.model.DividerModeConverter;
import com.velrator.smc.tools.clocks.common.model.DividerModel;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionSelectionListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.OptionSelectionEvent;
import com.velrator.smc.tools.clocks.page.Messages;
import com.velrator.smc.tools.clocks.rh850f1km.common.model.FrequecnyModeConverter;
import com.velrator.smc.tools.clocks.rh850f1km.common.model.FrequencyModel;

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

public class Pll0Controller extends AbstractOscillatorController {

	/**
	 * Gives the input name that addVialdList checks for "main" and "hs", and is disabled together
	 * with this panel.
	 */
	private SwitcherController sourceSwitcher;

	@FXML
	private ComboBox<DividerModel> cll0clkDivider;

	@FXML
	private ComboBox<FrequencyModel> fremodRange;

	@FXML
	private ComboBox<FrequencyModel> freMedCyc;

	private OptionItem cll0clkOptionItem;

	private OptionItem freMedCycOptionItem;

	private OptionItem fremodRangeOptionItem;

	@FXML
	private ImageView errorImage;

	private Tooltip tooltip = new Tooltip();

	@FXML
	private Label cpll0FreLabel;

	@FXML
	private Label freMedLabel;

	@FXML
	private Label freModRangeLabel;

	/**
	 * After initialize this points at the combo's own initial item list, so the platform removal
	 * in setPlatformServiceEntry also shortens it; later setItems calls give the combo a new list
	 * but leave this one unchanged.
	 */
	private List<DividerModel> originalList = new ArrayList<>();
	private List<DividerModel> vialdList = new ArrayList<>();

	/**
	 * Captured at the end of initializOptions, after the stored selection was applied, so a reset
	 * returns to the loaded value.
	 */
	private DividerModel defaultValue;

	public void setSourceSwitcher(SwitcherController sourceSwitcher) {
		this.sourceSwitcher = sourceSwitcher;
	}

	@Override
	protected void setDisabled(boolean disable) {
		super.setDisabled(disable);
		sourceSwitcher.setDisabled(disable);
	}

	@Override
	public void initialize(URL location, ResourceBundle resources) {
		super.initialize(location, resources);

		cll0clkDivider.setConverter(new DividerModeConverter(cll0clkDivider));
		freMedCyc.setConverter(new FrequecnyModeConverter(freMedCyc));
		fremodRange.setConverter(new FrequecnyModeConverter(fremodRange));

		originalList = cll0clkDivider.getItems();
	}

	@Override
	public void setPlatformServiceEntry(IPlatformServiceEntry platformServiceEntry) {
		super.setPlatformServiceEntry(platformServiceEntry);

		IPlatform platform = platformServiceEntry.getPlatform();
		// Removes the first divider entry only for the listed RAM and ROM size combinations;
		// because originalList shares this list, the entry is also gone from later filtering.
		if (platform.getRamSize() == 160 || (platform.getRomSize() == 4 && platform.getRamSize() == 192)) {
			cll0clkDivider.getItems().remove(0);
		}
	}

	@Override
	public void resetUIStatus() {
		cll0clkDivider.setValue(defaultValue);
	}

	/**
	 * The flag means disabled, so it is inverted before it is passed to setEnable; option items
	 * not yet created are skipped.
	 */
	@Override
	protected void setOperationEnable(boolean disable) {
		if (freMedCycOptionItem != null) {
			freMedCycOptionItem.setEnable(!disable);
		}
		if (fremodRangeOptionItem != null) {
			fremodRangeOptionItem.setEnable(!disable);
		}
	}

	@Override
	public double getOutPutFrequency() {
		// Appends three zeros to the display text, so "240" becomes 240000.0; this needs a
		// selected item with numeric display text.
		return Double.valueOf(cll0clkDivider.getSelectionModel().getSelectedItem().getDisplay() + "000");
	}

	/**
	 * Each listener is called once with a null event so its combo shows the stored selection, and
	 * is then registered for later changes; the option service must already be set.
	 */
	@Override
	protected void initializOptions() {
		cll0clkOptionItem = optionService.getOptionItem(cll0clkDivider.getId());
		cll0clkSelectionListener.selectionChanged(null);
		cll0clkOptionItem.addSelectionListener(cll0clkSelectionListener);

		freMedCycOptionItem = optionService.getOptionItem(freMedCyc.getId());
		freMedCycSelectionListener.selectionChanged(null);
		freMedCycOptionItem.addSelectionListener(freMedCycSelectionListener);

		fremodRangeOptionItem = optionService.getOptionItem(fremodRange.getId());
		fremodRangeSelectionListener.selectionChanged(null);
		fremodRangeOptionItem.addSelectionListener(fremodRangeSelectionListener);

		if (cll0clkDivider != null) {
			defaultValue = cll0clkDivider.getValue();
		}
	}

	/**
	 * Copies the combo's choice into the option item and requires an item to be selected.
	 */
	public void changeFreModRange() {
		fremodRangeOptionItem.setSelection(fremodRange.getSelectionModel().getSelectedItem().getId());
	}

	public void changeFreMedCyc() {
		freMedCycOptionItem.setSelection(freMedCyc.getSelectionModel().getSelectedItem().getId());
	}

	/**
	 * Selects the item whose id matches the stored selection; if none matches, the combo's
	 * selection is left as it was.
	 */
	private IOptionSelectionListener fremodRangeSelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			for (FrequencyModel frequencyModel : fremodRange.itemsProperty().getValue()) {
				if (frequencyModel.getId().equals(fremodRangeOptionItem.getSelection())) {
					fremodRange.getSelectionModel().select(frequencyModel);
				}
			}
		}
	};

	private IOptionSelectionListener freMedCycSelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			for (FrequencyModel frequencyModel : freMedCyc.itemsProperty().getValue()) {
				if (frequencyModel.getId().equals(freMedCycOptionItem.getSelection())) {
					freMedCyc.getSelectionModel().select(frequencyModel);
				}
			}

		}
	};

	public String getCllClkComboValue() {
		return cll0clkDivider.getSelectionModel().getSelectedItem().getDisplay();
	}

	/**
	 * The later isError block sets both the icon and the text colour on every path, so it decides
	 * the final look, while the first block's lasting effect is the tooltip text; for example,
	 * with option byte "0" and value "240" on a RAM-160 platform, the first block gives black but
	 * the second gives red. Nothing is done before a platform service entry exists.
	 */
	private void setButtonCell(boolean isError, String optionByte, DividerModel currentValue) {
		if (platformServiceEntry == null) {
			return;
		}
		IPlatform platform = platformServiceEntry.getPlatform();
		cll0clkDivider.setButtonCell(new ListCell<DividerModel>() {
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

		if ("0".equals(optionByte) && platform.getRamSize() != 160
				&& !(platform.getRomSize() == 4 && platform.getRamSize() == 192)) {
			if (("240".equals(currentValue.getDisplay()) || ("160".equals(currentValue.getDisplay())))
					&& !getDisable()) {
				tooltip.setText(Messages.ClockPage_Invalid_Value);
				errorImage.setVisible(true);
				cll0clkDivider.getButtonCell().setTextFill(Color.RED);
			} else {
				errorImage.setVisible(false);
				cll0clkDivider.getButtonCell().setTextFill(Color.BLACK);
			}
		} else {
			cll0clkDivider.getButtonCell().setTextFill(Color.BLACK);
			errorImage.setVisible(false);
		}

		if (isError) {
			errorImage.setVisible(true);
			cll0clkDivider.getButtonCell().setTextFill(Color.RED);
		} else if (!getDisable() && ((currentValue.getDisplay().equals("240")) || (currentValue.getDisplay().equals("160")))
				&& "0".equals(optionByte)) {
			errorImage.setVisible(true);
			cll0clkDivider.getButtonCell().setTextFill(Color.RED);
		} else {
			cll0clkDivider.getButtonCell().setTextFill(Color.BLACK);
			errorImage.setVisible(false);
		}
	}

	/**
	 * The first pass drops "160" and "240" when the option byte is "0", except on the listed
	 * RAM/ROM platforms. The second pass keeps every entry under an error, and otherwise keeps
	 * "160"/"240" only when the option byte is not "0". Each survivor then goes through the source
	 * filter. The list is cleared first, so it stays empty when no platform is set.
	 */
	private void setCellFactory(boolean isError, String optionByte) {
		vialdList.clear();
		if (platformServiceEntry == null) {
			return;
		}
		IPlatform platform = platformServiceEntry.getPlatform();
		List<DividerModel> platDividerModels = new ArrayList<DividerModel>();
		for (DividerModel dividerModel : originalList) {
			if ("0".equals(optionByte) && platform.getRamSize() != 160
					&& !(platform.getRomSize() == 4 && platform.getRamSize() == 192)) {
				if ("160".equals(dividerModel.getDisplay())) {
					continue;
				}
				if ("240".equals(dividerModel.getDisplay())) {
					continue;
				}
			}
			platDividerModels.add(dividerModel);
		}

		for (DividerModel dividerModel : platDividerModels) {
			if (isError) {
				addVialdList(dividerModel);
				continue;
			}
			if (dividerModel.getDisplay().equals("160") || dividerModel.getDisplay().equals("240")) {
				if (!"0".equals(optionByte)) {
					addVialdList(dividerModel);
				}
			} else {
				addVialdList(dividerModel);
			}

		}

	}

	/**
	 * An input containing "main" admits every divider except "80", and one containing "hs" admits
	 * only "80". An input containing both admits each divider once, and one containing neither
	 * admits none.
	 */
	private void addVialdList(DividerModel dividerModel) {
		if (sourceSwitcher.getSelectInput().contains("main")) {
			if (!dividerModel.getDisplay().equals("80")) {
				vialdList.add(dividerModel);
			}
		}
		if (sourceSwitcher.getSelectInput().contains("hs")) {
			if (dividerModel.getDisplay().equals("80")) {
				vialdList.add(dividerModel);
			}
		}
	}

	public void setCllclkComboError(boolean isError, String optionByte) {
		if (isError) {
			errorImage.setVisible(isError);
			Tooltip.install(errorImage, new Tooltip(Messages.ClockPage_Invalid_Value));
		} else if (!getCllClkComboValue().equals("160") || !getCllClkComboValue().equals("240")) {
			errorImage.setVisible(false);
		}

		// The value is read before the items are replaced and then set again, so the choice is
		// kept even when the new list no longer contains it; the button cell is then styled
		// against that value.
		DividerModel value = cll0clkDivider.getValue();
		setCellFactory(isError, optionByte);
		ObservableList<DividerModel> toBeDisplayedList = FXCollections.observableArrayList();
		toBeDisplayedList.addAll(vialdList);
		cll0clkDivider.setItems(toBeDisplayedList);
		cll0clkDivider.setValue(value);

		setButtonCell(isError, optionByte, value);
	}

	/**
	 * Does nothing when the combo has no selection, so the option item keeps its last id.
	 */
	public void changeDividerValue() {
		if (cll0clkDivider.getSelectionModel().getSelectedItem() != null) {
			cll0clkOptionItem.setSelection(cll0clkDivider.getSelectionModel().getSelectedItem().getId());
		}
	}

	/**
	 * Reflects the stored divider id in the combo by matching it against the current items, which
	 * may already be filtered.
	 */
	private IOptionSelectionListener cll0clkSelectionListener = new IOptionSelectionListener() {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			for (DividerModel dividerModel : cll0clkDivider.itemsProperty().getValue()) {
				if (dividerModel.getId().equals(cll0clkOptionItem.getSelection())) {
					cll0clkDivider.getSelectionModel().select(dividerModel);
				}

			}

		}
	};

	/**
	 * Installs the shared tooltip whose text setButtonCell sets when a value becomes invalid.
	 */
	@Override
	protected void initialUi() {
		Tooltip.install(errorImage, tooltip);
		cpll0FreLabel.setText("CPLL0OUT " + com.velrator.smc.tools.clocks.rh850f1km.common.Messages.freqency_Label);
		freMedLabel.setText(com.velrator.smc.tools.clocks.rh850f1km.common.Messages.fre_med_label);
		freModRangeLabel.setText(com.velrator.smc.tools.clocks.rh850f1km.common.Messages.fre_mod_label);
	}

	/**
	 * Requires initializOptions to have run, since all three option items are dereferenced here.
	 */
	@Override
	public void dispose() {
		cll0clkOptionItem.removeSelectionListener(cll0clkSelectionListener);
		freMedCycOptionItem.removeSelectionListener(freMedCycSelectionListener);
		fremodRangeOptionItem.removeSelectionListener(fremodRangeSelectionListener);
	}
}
