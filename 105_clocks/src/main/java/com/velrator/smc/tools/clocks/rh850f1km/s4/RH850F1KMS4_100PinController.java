/*
 * Extends the base page controller with the ckdivmd combo and coordinates the embedded divider
 * panel with its source switcher. initialize links the panel to the switcher, while
 * setOptionService and setPlatformServiceEntry pass their services on to the panel. ckdivmd is
 * synced with its option item in both directions. Each refreshpage first constrains ckdivmd by
 * platform memory size. It then passes the displayed value as the option byte to the "main" and
 * "hs" checks, which record a division ratio in dynamicMarco and tell the panel whether its
 * divider choice is an error. Finally, it enables the CPU divider option items according to the
 * active switcher entry.
 */
package com.velrator.smc.tools.clocks.rh850f1km.s4;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.tools.clocks.common.controller.SwitcherController;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionSelectionListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.OptionSelectionEvent;
import com.velrator.smc.tools.clocks.rh850f1km.common.RH850F1KMController;
import com.velrator.smc.tools.clocks.rh850f1km.common.model.FrequecnyModeConverter;
import com.velrator.smc.tools.clocks.rh850f1km.common.model.FrequencyModel;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.scene.Parent;
import javafx.scene.control.ComboBox;

public class RH850F1KMS4_100PinController extends RH850F1KMController {

    @FXML
    private ComboBox<FrequencyModel> ckdivmd;

    @FXML
    private Parent pll0View;

    /**
     * Injected through the FXML nested-controller convention, the view's fx:id followed by
     * "Controller".
     */
    @FXML
    private Pll0Controller pll0ViewController;

    @FXML
    private Parent pll0switcherView;

    @FXML
    private SwitcherController pll0switcherViewController;

    @Override
    protected void initialUi() {
        // Both child controllers are registered under their view ids before the base
        // initialisation runs.
        putControllerMap(pll0View.getId(), pll0ViewController);
        putControllerMap(pll0switcherView.getId(), pll0switcherViewController);
        super.initialUi();
    }

    @Override
    public void refreshpage() {
        super.refreshpage();
        // checkCkdivmd runs first, so on matched platforms the forced first entry is what both
        // checks receive as the option byte.
        checkCkdivmd();
        checkPll0ViewMainError(ckdivmd.getSelectionModel().getSelectedItem().getDisplay());
        checkPll0ViewHsError(ckdivmd.getSelectionModel().getSelectedItem().getDisplay());
        refreshCpuClockDivision();
    }

    /**
     * Applies only when the switcher's input contains "main" and the switcher is enabled. The main
     * clock output picks a fixed ratio string for 8000, 16000, 20000 or 24000; any other value
     * leaves the previous entry in dynamicMarco.
     */
    private void checkPll0ViewMainError(String optionByte) {
        if (pll0ViewController == null) {
            return;
        }
        if (pll0switcherViewController.getSelectInput().contains("main")
                && !pll0switcherViewController.getDisable()) {
            // Calculate dynamic register
            int value = (int) mainClockViewController.getOutPutFrequency();
            if (value == 8000) {
                dynamicMarco.put(PLL0_DIVISION_RATIO, "0000003B");
            }
            if (value == 16000) {
                dynamicMarco.put(PLL0_DIVISION_RATIO, "0000083B");
            }
            if (value == 20000) {
                dynamicMarco.put(PLL0_DIVISION_RATIO, "0000082F");
            }
            if (value == 24000) {
                dynamicMarco.put(PLL0_DIVISION_RATIO, "00000827");
            }

            // Divider "80" is an error for this input. On a disabled panel no call is made, so the
            // panel keeps its last built list.
            if (pll0ViewController.getCllClkComboValue().equals("80")) {
                if (!pll0ViewController.getDisable()) {
                    pll0ViewController.setCllclkComboError(true, optionByte);
                }
            } else {
                pll0ViewController.setCllclkComboError(false, optionByte);
            }
        }
        // A disabled switcher clears the error for either input.
        if (pll0switcherViewController.getDisable()) {
            pll0ViewController.setCllclkComboError(false, optionByte);
        }

    }

    /**
     * Mirrors the "main" check for inputs containing "hs". Here every divider other than "80" is
     * an error, and the ratio entry is always set to one fixed value.
     */
    private void checkPll0ViewHsError(String optionByte) {
        if (pll0ViewController == null) {
            return;
        }
        if (pll0switcherViewController.getSelectInput().contains("hs")
                && !pll0switcherViewController.getDisable()) {

            if (!pll0ViewController.getCllClkComboValue().equals("80")) {
                if (!pll0ViewController.getDisable()) {
                    pll0ViewController.setCllclkComboError(true, optionByte);
                }
            } else {
                pll0ViewController.setCllclkComboError(false, optionByte);

            }

            // Calculate dynamic register
            dynamicMarco.put(PLL0_DIVISION_RATIO, "0000003B");

        }
        if (pll0switcherViewController.getDisable()) {
            pll0ViewController.setCllclkComboError(false, optionByte);
        }

    }

    @Override
    protected void refreshOutPutValue() {
        super.refreshOutPutValue();
        // CPU output limits are not rechecked while the page is deserialising.
        if (!page.getIsDeserialing()) {
            refreshCpuCLKOutput();
        }

    }

    /**
     * Option item ids of the two CPU divider selectors that refreshCpuClockDivision toggles.
     */
    private static String cll0clkDivider = "cll0clk_divider";
    private static String cllclkDivider = "cllclk_divider";

    /**
     * Enables at most one divider. An active pll1 entry enables cllclk_divider, an active pll0
     * entry enables cll0clk_divider, and with neither active both are disabled.
     */
    private void refreshCpuClockDivision() {
        OptionItem item = optionService.getOptionItem(cpllckswithcerViewController.getId());
        if (item.isActive("pll1_cpllckswitcher")) {
            optionService.getOptionItem(cll0clkDivider).setEnable(false);
            optionService.getOptionItem(cllclkDivider).setEnable(true);
        } else if (item.isActive("pll0_cpllckswitcher")) {
            optionService.getOptionItem(cll0clkDivider).setEnable(true);
            optionService.getOptionItem(cllclkDivider).setEnable(false);
        } else {
            optionService.getOptionItem(cll0clkDivider).setEnable(false);
            optionService.getOptionItem(cllclkDivider).setEnable(false);
        }
    }

    private void refreshCpuCLKOutput() {
        if (platformServiceEntry == null)
            return;
        IPlatform platform = platformServiceEntry.getPlatform();
        // True when RAM size is 160, or ROM size is 4 and RAM size is 192, the platforms
        // checkCkdivmd locks. These get a 0 to 160000 range and a factor of 4.0.
        if ((!(platform.getRamSize() != 160 && (platform.getRomSize() != 4 || platform.getRamSize() != 192)))) {
            cpuOutPutViewController.checkValue(0l, 160000l);
            cpuDividerViewController.checkEnableDividerValue(0l, 160000l);
            refreshCapabilitesValue("cpuoutputl", cpuOutPutViewController, 4.0);
        } else {

            // Other platforms allow up to 240000, and the factor depends on ckdivmd: 4.0 when it
            // displays "1", otherwise 2.0.
            cpuOutPutViewController.checkValue(0l, 240000l);
            cpuDividerViewController.checkEnableDividerValue(0l, 240000l);
            if ("1".equals(ckdivmd.getSelectionModel().getSelectedItem().getDisplay())) {
                refreshCapabilitesValue("cpuoutputl", cpuOutPutViewController, 4.0);
            } else {
                refreshCapabilitesValue("cpuoutputl", cpuOutPutViewController, 2.0);
            }
        }
    }

    private OptionItem optionItem;
    private static String PLL0_DIVISION_RATIO = "CGC_PLL0_DIVISION_RATIO";

    @Override
    public void initialize(URL url, ResourceBundle resourceBundle) {
        super.initialize(url, resourceBundle);
        ckdivmd.setConverter(new FrequecnyModeConverter(ckdivmd));
        // Gives the panel the switcher it filters on; this must happen before any
        // setCllclkComboError call.
        pll0ViewController.setSourceSwitcher(pll0switcherViewController);
    }

    @Override
    public void setOptionService(OptionService optionService) {
        super.setOptionService(optionService);
        // The panel receives the same service before the ckdivmd item is looked up.
        pll0ViewController.setOptionService(optionService);
        optionItem = this.optionService.getOptionItem(ckdivmd.getId());
        // Loads the stored selection into the combo before the listener is registered.
        ckdivmdSelectionListener.selectionChanged(null);
        optionItem.addSelectionListener(ckdivmdSelectionListener);
    }

    private IOptionSelectionListener ckdivmdSelectionListener = new IOptionSelectionListener() {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            for (FrequencyModel frequencyModel : ckdivmd.itemsProperty().getValue()) {
                if (frequencyModel.getId().equals(optionItem.getSelection())) {
                    ckdivmd.getSelectionModel().select(frequencyModel);
                }
            }
        }
    };

    @Override
    public void setPlatformServiceEntry(IPlatformServiceEntry platformServiceEntry) {
        super.setPlatformServiceEntry(platformServiceEntry);
        // Passed on so the panel can drop its first divider entry and filter by platform.
        pll0ViewController.setPlatformServiceEntry(platformServiceEntry);
        checkCkdivmd();
    }

    public void changeCkdivmd() {
        optionItem.setSelection(ckdivmd.getSelectionModel().getSelectedItem().getId());
    }

    /**
     * On unmatched platforms the combo stays editable. On the 160-RAM or 4-ROM/192-RAM platforms
     * it is disabled, forced to its first entry, and that id is stored, which relies on optionItem
     * from setOptionService.
     */
    private void checkCkdivmd() {
        if (platformServiceEntry == null) {
            return;
        }
        IPlatform platform = platformServiceEntry.getPlatform();
        if (platform.getRamSize() != 160 && (platform.getRomSize() != 4 || platform.getRamSize() != 192)) {
            ckdivmd.setDisable(false);
        } else {
            ckdivmd.setDisable(true);
            ckdivmd.getSelectionModel().select(0);
            optionItem.setSelection(ckdivmd.getSelectionModel().getSelectedItem().getId());
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        // Removes the listener added in setOptionService, then clears the capability binding
        // cache.
        optionItem.removeSelectionListener(ckdivmdSelectionListener);
        capabilityBindingService.clearCache();
    }
}
