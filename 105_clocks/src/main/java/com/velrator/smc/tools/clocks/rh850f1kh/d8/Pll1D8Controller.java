/*
 * Drives the PLL1 stage of the clock page, keeping the CPLL1 divider combo in step with its option
 * item. setCllclkComboError narrows the divider list to the "80" entry on error and restores the
 * full list otherwise, keeping the current choice and colouring it. initializOptions syncs the
 * divider from its option and registers a listener that dispose removes; it also fetches option
 * items for the stage and its source switcher, which setOperationEnable enables or disables
 * together.
 */
package com.velrator.smc.tools.clocks.rh850f1kh.d8;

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

public class Pll1D8Controller extends AbstractOscillatorController {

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
     * Reference to the FXML-filled list taken in initialize; setCllclkComboError installs new
     * lists, so this one keeps every divider.
     */
    private List<DividerModel> originalList = new ArrayList<DividerModel>();
    private List<DividerModel> vialdList = new ArrayList<DividerModel>();
    private DividerModel defaultValue;

    @Override
    public void initialize(URL url, ResourceBundle resourceBundle) {
        super.initialize(url, resourceBundle);
        cllclkCombo.setConverter(new DividerModeConverter(cllclkCombo));
        // The PLL clock combo only gets its first entry selected; nothing else in this class reads
        // it.
        pllclkCombo.getSelectionModel().selectFirst();
        originalList = cllclkCombo.getItems();
    }

    @Override
    public void resetUIStatus() {
        cllclkCombo.setValue(defaultValue);
    }

    /**
     * set clock of source select stage
     * 
     * @param sourceSwitcher
     */
    public void setSourceSwitcher(SwitcherController sourceSwitcher) {

        this.sourceSwitcher = sourceSwitcher;
    }

    @Override
    protected void setDisabled(boolean disable) {
        super.setDisabled(disable);
        sourceSwitcher.setDisabled(disable);
    }

    @Override
    protected void setOperationEnable(boolean disable) {
        // All three items are fetched together in initializOptions, so the null check on one
        // stands for the others; the flag means disable, hence the inversion.
        if (pll1StartOptionItem != null) {
            pll1StartOptionItem.setEnable(!disable);
            cllckOptionItem.setEnable(!disable);
            sourceSwitcherOptionItem.setEnable(!disable);
        }
    }

    public String getCllClkComboValue() {
        return cllclkCombo.getSelectionModel().getSelectedItem().getDisplay();
    }

    public ImageView getErrorImageView() {
        return errorImage;
    }

    @Override
    protected void initializOptions() {
        cllckOptionItem = optionService.getOptionItem(cllclkCombo.getId());
        // Sync the combo from the option first, then listen, so the default captured below is the
        // option service's stored value.
        cllckOptionSelectionChange.selectionChanged(null);
        cllckOptionItem.addSelectionListener(cllckOptionSelectionChange);
        // The stage's own id and the source switcher's id key these option items, so
        // sourceSwitcher must be set before this runs.
        pll1StartOptionItem = optionService.getOptionItem(getId());
        sourceSwitcherOptionItem = optionService.getOptionItem(sourceSwitcher.getId());
        if (cllclkCombo != null) {
            defaultValue = cllclkCombo.getValue();
        }

    }

    private IOptionSelectionListener cllckOptionSelectionChange = new IOptionSelectionListener() {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            for (DividerModel dividerModel : cllclkCombo.itemsProperty().getValue()) {
                if (dividerModel.getId().equals(cllckOptionItem.getSelection())) {
                    cllclkCombo.getSelectionModel().select(dividerModel);
                }
            }
        }
    };

    private void setButtonCell(boolean isError, DividerModel currentValue) {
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
        // On error a divider other than "80" is drawn red; an "80" value keeps the new cell's
        // default fill.
        if (isError) {
            if (!currentValue.getDisplay().equals("80")) {
                cllclkCombo.getButtonCell().setTextFill(Color.RED);
            }
        } else {
            cllclkCombo.getButtonCell().setTextFill(Color.BLACK);
        }
    }

    private void setCellFactory(boolean isError) {
        vialdList.clear();
        // On error only dividers shown as "80" are kept; otherwise every original entry is copied.
        for (DividerModel dividerModel : originalList) {
            if (isError) {
                if (dividerModel.getDisplay().equals("80")) {
                    vialdList.add(dividerModel);
                }
                continue;
            }
            vialdList.add(dividerModel);
        }
    }

    public void setCllclkComboError(boolean isError) {
        // The icon appears only for an error with a divider other than "80"; each such call
        // installs a new tooltip on the icon.
        if (isError) {
            if (!getCllClkComboValue().equals("80")) {
                errorImage.setVisible(isError);
                Tooltip.install(errorImage, new Tooltip(Messages.ClockPage_Invalid_Value));
            } else {
                errorImage.setVisible(false);
            }
        } else {
            errorImage.setVisible(false);
        }
        // Saving and restoring the value keeps the choice across setItems even when an error has
        // removed it from the shown list, so setButtonCell can still colour it red.
        DividerModel value = cllclkCombo.getValue();
        setCellFactory(isError);
        ObservableList<DividerModel> toBeDisplayedList = FXCollections.observableArrayList();
        toBeDisplayedList.addAll(vialdList);
        cllclkCombo.setItems(toBeDisplayedList);
        cllclkCombo.setValue(value);
        setButtonCell(isError, value);
    }

    /**
     * change pll clk
     */
    public void cllclkSelectionChange() {
        // Nothing is written when no divider is selected.
        if (cllclkCombo.getSelectionModel().getSelectedItem() != null) {
            cllckOptionItem.setSelection(cllclkCombo.getSelectionModel().getSelectedItem().getId());
        }
    }

    @Override
    protected void initialUi() {
        pll1FreLabel.setText("PPLL1OUT " + com.velrator.smc.tools.clocks.rh850f1km.common.Messages.freqency_Label);
        cpll1FreLabel.setText("CPLL1OUT " + com.velrator.smc.tools.clocks.rh850f1km.common.Messages.freqency_Label);
    }

    @Override
    public void dispose() {
        // Only the divider listener was registered, so it is the only one removed.
        cllckOptionItem.removeSelectionListener(cllckOptionSelectionChange);
    }

    @Override
    public double getOutPutFrequency() {
        // Appends three zeros to the selected divider's display text, so "80" gives 80000.0; a
        // divider must be selected.
        return Double.valueOf(cllclkCombo.getSelectionModel().getSelectedItem().getDisplay() + "000");
    }
}
