/*
 * Backs a panel of three combo boxes (a divider and two frequency settings), each kept in two-way
 * sync with an option item from the option service. Each change method writes the combo's selected
 * id to its option item. Each listener selects the matching entry back in the combo.
 * initializOptions runs each listener once to load the stored selection, then registers it, and
 * dispose removes the listeners. The page controller calls setCllclkComboError to rebuild the
 * divider list from originalList, filtering by platform memory size, an option byte, an error flag
 * and the source switcher's input, and then restyles the selected value and the error icon.
 */
package com.velrator.smc.tools.clocks.rh850f1km.s4;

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
     * Supplies the selected input name that addVialdList filters on, and is disabled together with
     * this panel. It must be set before setDisabled or setCllclkComboError runs; the page
     * controller sets it in its initialize.
     */
    private SwitcherController sourceSwitcher;

    public void setSourceSwitcher(SwitcherController sourceSwitcher) {
        this.sourceSwitcher = sourceSwitcher;
    }

    @Override
    protected void setDisabled(boolean disable) {
        super.setDisabled(disable);
        sourceSwitcher.setDisabled(disable);
    }

    @Override
    public void initialize(URL url, ResourceBundle resourceBundle) {
        super.initialize(url, resourceBundle);
        // Converters are attached here, before the option service fills in any selection.
        cll0clkDivider.setConverter(new DividerModeConverter(cll0clkDivider));
        freMedCyc.setConverter(new FrequecnyModeConverter(freMedCyc));
        fremodRange.setConverter(new FrequecnyModeConverter(fremodRange));
        // getItems returns the combo's live list, so originalList and the combo share one list
        // until setCllclkComboError swaps in a new one. The removal in setPlatformServiceEntry
        // therefore also shrinks originalList, which then stays the source for every later
        // filtering.
        originalList = cll0clkDivider.getItems();
    }

    @Override
    public void setPlatformServiceEntry(IPlatformServiceEntry platformServiceEntry) {
        super.setPlatformServiceEntry(platformServiceEntry);
        IPlatform platform = platformServiceEntry.getPlatform();
        // Platforms with RAM size 160, or with ROM size 4 and RAM size 192, lose the first divider
        // entry. The same size test returns in setButtonCell and setCellFactory to set these
        // platforms apart.
        if (platform.getRamSize() == 160 || (platform.getRomSize() == 4 && platform.getRamSize() == 192)) {
            cll0clkDivider.getItems().remove(0);
        }
    }

    @Override
    public void resetUIStatus() {
        // Restores the value captured at the end of initializOptions.
        cll0clkDivider.setValue(defaultValue);
    }

    @Override
    protected void setOperationEnable(boolean disable) {
        // The option items are only assigned in initializOptions, hence the null checks. The
        // parameter means "disable", so each item is enabled with its inverse.
        if (freMedCycOptionItem != null) {
            freMedCycOptionItem.setEnable(!disable);
        }
        if (fremodRangeOptionItem != null) {
            fremodRangeOptionItem.setEnable(!disable);
        }

    }

    @Override
    public double getOutPutFrequency() {
        // Appends three zeros to the displayed divider text and parses the result, e.g. "240"
        // becomes 240000.0.
        return Double.valueOf(cll0clkDivider.getSelectionModel().getSelectedItem().getDisplay() + "000");
    }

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

    @Override
    protected void initializOptions() {
        // Each option item is looked up by its combo's FXML id. Calling the listener once with
        // null copies the stored selection into the combo before the listener is registered for
        // later changes.
        cll0clkOptionItem = optionService.getOptionItem(cll0clkDivider.getId());
        cll0clkSelectionListener.selectionChanged(null);
        cll0clkOptionItem.addSelectionListener(cll0clkSelectionListener);

        freMedCycOptionItem = optionService.getOptionItem(freMedCyc.getId());
        freMedCycSelectionListener.selectionChanged(null);
        freMedCycOptionItem.addSelectionListener(freMedCycSelectionListener);

        fremodRangeOptionItem = optionService.getOptionItem(fremodRange.getId());
        fremodRangeSelectionListener.selectionChanged(null);
        fremodRangeOptionItem.addSelectionListener(fremodRangeSelectionListener);

        // defaultValue is read after the sync above, so resetUIStatus returns to the selection
        // stored at load time.
        if (cll0clkDivider != null) {
            defaultValue = cll0clkDivider.getValue();
        }
    }

    /**
     * Writes the selected range's id into its option item; fremodRangeSelectionListener handles
     * the reverse direction.
     */
    public void changeFreModRange() {
        fremodRangeOptionItem.setSelection(fremodRange.getSelectionModel().getSelectedItem().getId());
    }

    public void changeFreMedCyc() {
        freMedCycOptionItem.setSelection(freMedCyc.getSelectionModel().getSelectedItem().getId());
    }

    /**
     * Selects the range entry whose id equals the option item's selection. If no entry matches,
     * the current selection stays as it is.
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

    /**
     * Same id matching as the range listener, applied to the freMedCyc combo.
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

    @Override
    protected void initialUi() {
        // Installs the shared tooltip, whose text setButtonCell sets to the invalid-value message.
        Tooltip.install(errorImage, tooltip);
        cpll0FreLabel.setText("CPLL0OUT " + com.velrator.smc.tools.clocks.rh850f1km.common.Messages.freqency_Label);
        freMedLabel.setText(com.velrator.smc.tools.clocks.rh850f1km.common.Messages.fre_med_label);
        freModRangeLabel.setText(com.velrator.smc.tools.clocks.rh850f1km.common.Messages.fre_mod_label);
    }

    private Tooltip tooltip = new Tooltip();

    /**
     * Returns the divider's display text, e.g. "80". The page controller compares this text with
     * "80" to decide on errors.
     */
    public String getCllClkComboValue() {
        return cll0clkDivider.getSelectionModel().getSelectedItem().getDisplay();
    }

    @FXML
    private Label cpll0FreLabel;
    @FXML
    private Label freMedLabel;

    @FXML
    private Label freModRangeLabel;

    /**
     * Restyles the divider's closed display for currentValue and shows or hides the error icon.
     * With no platform entry, the button cell and the icon are left untouched.
     */
    private void setButtonCell(boolean isError, String optionByte, DividerModel currentValue) {
        if (platformServiceEntry == null) {
            return;
        }
        IPlatform platform = platformServiceEntry.getPlatform();

        // A new cell is installed on every call, so getButtonCell below returns a cell whose text
        // fill can be set.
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

        // Flags 160 or 240 in red only when the option byte is "0", the panel is enabled, and the
        // platform is not one of those matched in setPlatformServiceEntry.
        if ("0".equals(optionByte) && platform.getRamSize() != 160
                && !(platform.getRomSize() == 4 && platform.getRamSize() == 192)) {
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

        // Runs after the block above and sets both the colour and the icon in every branch, so its
        // outcome is what stays visible. It shows red when isError is set, or for 160 or 240 with
        // option byte "0" on an enabled panel on any platform; otherwise it shows black with the
        // icon hidden.
        if (isError) {
            errorImage.setVisible(true);
            cll0clkDivider.getButtonCell().setTextFill(Color.RED);
        } else if (!getDisable()
                && (currentValue.getDisplay().equals("240") || currentValue.getDisplay().equals("160"))
                && "0".equals(optionByte)) {
            errorImage.setVisible(true);
            cll0clkDivider.getButtonCell().setTextFill(Color.RED);
        } else {
            cll0clkDivider.getButtonCell().setTextFill(Color.BLACK);
            errorImage.setVisible(false);
        }
    }

    /**
     * Full divider list taken in initialize; setCellFactory always filters from it.
     */
    private List<DividerModel> originalList = new ArrayList<DividerModel>();
    /**
     * Filtered entries rebuilt by setCellFactory and copied into the combo by setCllclkComboError.
     */
    private List<DividerModel> vialdList = new ArrayList<DividerModel>();
    private DividerModel defaultValue;

    /**
     * Rebuilds vialdList from originalList in two passes, then applies a source filter. Example
     * with option byte "0" and no error: on an unmatched platform the first pass drops 160 and
     * 240; on a matched platform the first pass keeps them, but the second pass drops them. With
     * isError true, only the first pass removes them. With any other option byte, both passes keep
     * every entry.
     */
    private void setCellFactory(boolean isError, String optionByte) {
        // Cleared before the platform check, so with no platform entry the list stays empty and
        // the combo receives no items.
        vialdList.clear();

        if (platformServiceEntry == null) {
            return;
        }
        IPlatform platform = platformServiceEntry.getPlatform();

        List<DividerModel> platDividerModels = new ArrayList<DividerModel>();
        for (DividerModel dividerModel : originalList) {
            if ("0".equals(optionByte) && platform.getRamSize() != 160
                    && !(platform.getRomSize() == 4 && platform.getRamSize() == 192)) {
                if (!("160".equals(dividerModel.getDisplay()) || "240".equals(dividerModel.getDisplay()))) {
                    platDividerModels.add(dividerModel);
                }
            } else {
                platDividerModels.add(dividerModel);
            }
        }

        for (DividerModel dividerModel : platDividerModels) {
            if (isError) {
                addVialdList(dividerModel);
            } else {
                if (!(dividerModel.getDisplay().equals("160") || dividerModel.getDisplay().equals("240"))
                        || !"0".equals(optionByte)) {
                    addVialdList(dividerModel);
                }
            }
        }
    }

    /**
     * Keeps an entry based on the switcher's selected input. An input containing "main" accepts
     * every entry except "80", and one containing "hs" accepts only "80". An input containing both
     * accepts every entry; one containing neither accepts none.
     */
    private void addVialdList(DividerModel dividerModel) {
        if (this.sourceSwitcher.getSelectInput().contains("main")) {
            if (!dividerModel.getDisplay().equals("80")) {
                vialdList.add(dividerModel);
            }
        }

        if (this.sourceSwitcher.getSelectInput().contains("hs")) {
            if (dividerModel.getDisplay().equals("80")) {
                vialdList.add(dividerModel);
            }
        }
    }

    /**
     * Called by the page controller on each refresh. It sets the error icon, rebuilds the item
     * list, restores the prior value and restyles the display.
     */
    public void setCllclkComboError(boolean isError, String optionByte) {
        if (isError) {
            // On error, the icon is shown and a new tooltip with the invalid-value message is
            // installed on it.
            errorImage.setVisible(isError);
            Tooltip.install(errorImage, new Tooltip(Messages.ClockPage_Invalid_Value));
        } else if (!getCllClkComboValue().equals("160") || !getCllClkComboValue().equals("240")) {
            errorImage.setVisible(false);
        }

        // Read before setItems and set again after it, so the chosen value carries over to the new
        // list and reaches setButtonCell even if the filter removed it.
        DividerModel value = cll0clkDivider.getValue();
        setCellFactory(isError, optionByte);
        // A new list is built on each call, so originalList is not changed by setItems.
        ObservableList<DividerModel> toBeDisplayedList = FXCollections.observableArrayList();
        toBeDisplayedList.addAll(vialdList);
        cll0clkDivider.setItems(toBeDisplayedList);
        cll0clkDivider.setValue(value);
        setButtonCell(isError, optionByte, value);
    }

    public void changeDividerValue() {
        // Skips writing when nothing is selected, for example while the items list is empty.
        if (cll0clkDivider.getSelectionModel().getSelectedItem() != null) {
            cll0clkOptionItem.setSelection(cll0clkDivider.getSelectionModel().getSelectedItem().getId());
        }
    }

    private IOptionSelectionListener cll0clkSelectionListener = new IOptionSelectionListener() {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            // Same id matching as the frequency listeners, applied to the divider items currently
            // in the combo.
            for (DividerModel dividerModel : cll0clkDivider.itemsProperty().getValue()) {
                if (dividerModel.getId().equals(cll0clkOptionItem.getSelection())) {
                    cll0clkDivider.getSelectionModel().select(dividerModel);
                }
            }

        }
    };

    @Override
    public void dispose() {
        // Removes the listeners added in initializOptions; the option items are null until that
        // method has run.
        cll0clkOptionItem.removeSelectionListener(cll0clkSelectionListener);
        freMedCycOptionItem.removeSelectionListener(freMedCycSelectionListener);
        fremodRangeOptionItem.removeSelectionListener(fremodRangeSelectionListener);
    }
}
