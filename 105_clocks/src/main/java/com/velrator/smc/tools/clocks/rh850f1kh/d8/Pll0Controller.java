/*
 * Drives the CPLL0 output and frequency-modulation part of a clock page, keeping three combo boxes
 * in step with option items from the option service. Each change method writes a combo's chosen id
 * into its option item, and a matching listener copies the option's selection back into the combo;
 * initializOptions syncs each combo once and then registers its listener, and dispose removes
 * them. setCllclkComboError rebuilds the divider list from originalList, filtered by the option
 * byte, the platform's ROM and RAM sizes and the source input, then restores the selection and
 * colours the button cell.
 */
package com.velrator.smc.tools.clocks.rh850f1kh.d8;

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
     * Set from outside through setSourceSwitcher; it must be set before setDisabled or
     * setCllclkComboError run, since both reach it without a null check.
     */
    private SwitcherController sourceSwitcher;

    @FXML
    private ComboBox<DividerModel> cll0clkDivider; // cpll0 clock frequency
    @FXML
    private ComboBox<FrequencyModel> fremodRange; // f modulation range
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
     * Full divider list as filled by FXML, kept by reference; setCllclkComboError gives the combo
     * a new list each time, so this one still holds every entry for later filtering.
     */
    private List<DividerModel> originalList = new ArrayList<DividerModel>();
    /**
     * Scratch list that setCellFactory clears and refills on each call; it is copied into a fresh
     * observable list before being shown.
     */
    private List<DividerModel> vialdList = new ArrayList<DividerModel>();
    /**
     * The divider selected right after the first sync in initializOptions; resetUIStatus puts the
     * combo back to it.
     */
    private DividerModel defaultValue;

    public void setSourceSwitcher(SwitcherController sourceSwitcher) {

        this.sourceSwitcher = sourceSwitcher;
    }

    @Override
    protected void setDisabled(boolean disable) {

        super.setDisabled(disable);
        // Disabling this stage also disables its source switcher, so both stay in the same state.
        sourceSwitcher.setDisabled(disable);
    }

    @Override
    public void initialize(URL url, ResourceBundle resourceBundle) {
        super.initialize(url, resourceBundle);
        cll0clkDivider.setConverter(new DividerModeConverter(cll0clkDivider));
        freMedCyc.setConverter(new FrequecnyModeConverter(freMedCyc));
        fremodRange.setConverter(new FrequecnyModeConverter(fremodRange));
        // Taken after the converters are set and before any filtering, so it holds every item
        // defined in the FXML.
        originalList = cll0clkDivider.getItems();
    }

    @Override
    public void setPlatformServiceEntry(IPlatformServiceEntry platformServiceEntry) {
        super.setPlatformServiceEntry(platformServiceEntry);
    }

    @Override
    public void resetUIStatus() {
        cll0clkDivider.setValue(defaultValue);
    }

    @Override
    protected void setOperationEnable(boolean disable) {

        // The flag means disable, so each option item gets its inverse; the null checks cover
        // calls made before initializOptions has fetched the items, and the divider option is left
        // untouched.
        if (freMedCycOptionItem != null) {
            freMedCycOptionItem.setEnable(!disable);
        }
        if (fremodRangeOptionItem != null) {
            fremodRangeOptionItem.setEnable(!disable);
        }
    }

    /**
     * get output frequency
     *
     * @return selected divider value multiplied by 1000
     */
    @Override
    public double getOutPutFrequency() {
        // Appends three zeros to the selected divider's display text and parses it, so a divider
        // shown as "240" yields 240000.0; a divider must be selected.
        return Double.valueOf(cll0clkDivider.getSelectionModel().getSelectedItem().getDisplay() + "000");
    }

    @Override
    protected void initializOptions() {
        // For each combo the order is: fetch the option item by the combo's FXML id, copy its
        // selection into the combo by calling the listener directly with a null event, then
        // register the listener for later changes.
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
            // Captured after the sync above, so the default is the divider the option service held
            // at load time.
            defaultValue = cll0clkDivider.getValue();
        }

    }

    public void changeFreModRange() {
        // Combo-to-option direction; the listener below handles the reverse, and an item must be
        // selected.
        fremodRangeOptionItem.setSelection(fremodRange.getSelectionModel().getSelectedItem().getId());
    }

    public void changeFreMedCyc() {
        freMedCycOptionItem.setSelection(freMedCyc.getSelectionModel().getSelectedItem().getId());
    }

    /**
     * To change frequency modulation range when the option change
     */
    private IOptionSelectionListener fremodRangeSelectionListener = new IOptionSelectionListener() {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            // Only an item whose id equals the option's selection is selected; if none matches,
            // the combo keeps its current selection.
            for (FrequencyModel frequencyModel : fremodRange.itemsProperty().getValue()) {
                if (frequencyModel.getId().equals(fremodRangeOptionItem.getSelection())) {
                    fremodRange.getSelectionModel().select(frequencyModel);
                }
            }
        }
    };

    /**
     * To change frequency middle when the option change
     */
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

    /**
     * get selected divider display value
     * 
     * @return display text of the selected divider
     */
    public String getCllClkComboValue() {
        return cll0clkDivider.getSelectionModel().getSelectedItem().getDisplay();
    }

    /**
     * Replaces the button cell with a fresh one, then sets its text fill and the error icon;
     * nothing happens while no platform service entry is set.
     */
    private void setButtonCell(boolean isError, String optionByte, DividerModel currentValue) {
        if (platformServiceEntry == null) {
            return;
        }
        cll0clkDivider.setButtonCell(new ListCell<DividerModel>() {
            @Override
            protected void updateItem(DividerModel item, boolean empty) {
                // Empty cells are cleared; non-empty cells show the divider display text.
                super.updateItem(item, empty);
                if (!empty) {
                    setText(item.getDisplay());
                } else {
                    setText(null);
                }
            }
        });
        // Option byte "0" marks the 160 and 240 dividers invalid while the stage is enabled; this
        // block is also where the shared tooltip gets its text.
        if ("0".equals(optionByte)) {
            if (("240".equals(currentValue.getDisplay()) || "160".equals(currentValue.getDisplay())) && !getDisable()) {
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
        // This second check decides the final fill and icon: red and visible for an external
        // error, or for 160/240 under option byte "0" on an enabled stage, otherwise black and
        // hidden.
        if (isError) {
            errorImage.setVisible(true);
            cll0clkDivider.getButtonCell().setTextFill(Color.RED);
        } else {
            if (!getDisable() && (currentValue.getDisplay().equals("240") || currentValue.getDisplay().equals("160")) && "0".equals(optionByte)) {
                errorImage.setVisible(true);
                cll0clkDivider.getButtonCell().setTextFill(Color.RED);
            } else {
                cll0clkDivider.getButtonCell().setTextFill(Color.BLACK);
                errorImage.setVisible(false);
            }
        }
    }

    /**
     * Builds vialdList in two passes over the entries, then passes each survivor through
     * addVialdList to match the source input.
     */
    private void setCellFactory(boolean isError, String optionByte) {
        vialdList.clear();
        if (platformServiceEntry == null) {
            return;
        }
        IPlatform platform = platformServiceEntry.getPlatform();
        List<DividerModel> platDividerModels = new ArrayList<DividerModel>();
        for (DividerModel dividerModel : originalList) {
            // Example: with option byte "0", RAM size 192 and ROM size 8, entries shown as "160"
            // and "240" are skipped; with ROM size 4 and the same RAM, or RAM size 160, they are
            // kept.
            if ("0".equals(optionByte) && !(platform.getRamSize() == 160) && !(platform.getRomSize() == 4 && (platform.getRamSize() == 192))) {
                if ("160".equals(dividerModel.getDisplay()) || "240".equals(dividerModel.getDisplay())) {
                    continue;
                }
                platDividerModels.add(dividerModel);
            } else {
                platDividerModels.add(dividerModel);
            }
        }
        // With isError set every entry from the first pass goes on; otherwise 160 and 240 are left
        // out whenever the option byte is "0", so for RAM size 160 they survive the first pass but
        // are dropped here.
        for (DividerModel dividerModel : platDividerModels) {
            if (isError) {
                addVialdList(dividerModel);
                continue;
            }
            if ((dividerModel.getDisplay().equals("160") || dividerModel.getDisplay().equals("240")) && "0".equals(optionByte)) {

            } else {
                addVialdList(dividerModel);
            }

        }
    }

    /**
     * Input containing "main" accepts every divider except "80", input containing "hs" accepts
     * only "80"; a divider can pass at most one test, so none is added twice, and input with
     * neither word adds nothing.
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

    /**
     * Called with the current error state and option byte; besides the icon, it rebuilds the shown
     * items and restyles the button cell.
     */
    public void setCllclkComboError(boolean isError, String optionByte) {
        if (isError) {
            errorImage.setVisible(isError);
            Tooltip.install(errorImage, new Tooltip(Messages.ClockPage_Invalid_Value));
        } else {
            if (!getCllClkComboValue().equals("160") || !getCllClkComboValue().equals("240")) {
                errorImage.setVisible(false);
            }

        }
        // The value is saved before the items are replaced and set back afterwards, so the choice
        // survives setItems even when it is no longer among the shown entries.
        DividerModel value = cll0clkDivider.getValue();
        setCellFactory(isError, optionByte);
        ObservableList<DividerModel> toBeDisplayedList = FXCollections.observableArrayList();
        toBeDisplayedList.addAll(vialdList);
        cll0clkDivider.setItems(toBeDisplayedList);
        cll0clkDivider.setValue(value);
        // Styling uses the saved value, so a 160 or 240 choice that the filter removed is still
        // shown, in red when the rules in setButtonCell apply.
        setButtonCell(isError, optionByte, value);
    }

    /**
     * change pll clk
     */
    public void changeDividerValue() {
        if (cll0clkDivider.getSelectionModel().getSelectedItem() != null) {
            // Nothing is written when no divider is selected.
            cll0clkOptionItem.setSelection(cll0clkDivider.getSelectionModel().getSelectedItem().getId());
        }
    }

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

    @Override
    protected void initialUi() {
        // The shared tooltip is installed once here; setButtonCell later only changes its text.
        Tooltip.install(errorImage, tooltip);
        cpll0FreLabel.setText("CPLL0OUT " + com.velrator.smc.tools.clocks.rh850f1km.common.Messages.freqency_Label);
        freMedLabel.setText(com.velrator.smc.tools.clocks.rh850f1km.common.Messages.fre_med_label);
        freModRangeLabel.setText(com.velrator.smc.tools.clocks.rh850f1km.common.Messages.fre_mod_label);
    }

    @Override
    public void dispose() {
        // initializOptions must have run first, since these fields are only assigned there.
        cll0clkOptionItem.removeSelectionListener(cll0clkSelectionListener);
        freMedCycOptionItem.removeSelectionListener(freMedCycSelectionListener);
        fremodRangeOptionItem.removeSelectionListener(fremodRangeSelectionListener);
    }

}
