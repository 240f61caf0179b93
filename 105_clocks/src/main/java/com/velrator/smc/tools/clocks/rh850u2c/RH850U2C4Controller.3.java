package com.velrator.smc.tools.clocks.rh850u2c;
import com.velrator.smc.tools.clocks.common.controller.AbstractDeviceController;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.paser.Options;
import com.velrator.smc.tools.clocks.common.model.paser.StaticItem;
import com.velrator.smc.tools.clocks.common.model.service.binding.CheckBoxBindingToOption;
import com.velrator.smc.tools.clocks.common.model.service.binding.ComboBindingToOption;
import com.velrator.smc.tools.clocks.common.model.service.binding.LabelActualValueBindingToOption;
import com.velrator.smc.tools.clocks.common.model.service.binding.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.clocks.common.model.service.binding.ReadOnlyTextBindingToOption;
import com.velrator.smc.tools.clocks.common.model.service.binding.TextBindingToOption;
import com.velrator.smc.tools.clocks.rh850u2c.binding.PLLSettingGrpEnableBinding;
import com.velrator.smc.tools.clocks.rh850u2c.binding.SSCGSettingGrpEnableBinding;
import com.velrator.smc.tools.clocks.rh850u2c.messageprovider.SubOSCStableTimeErrorMessageProvider;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javafx.fxml.FXML;
import javafx.scene.Group;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;

/**
 * Controller for the RH850U2C4 clock screen. Each option found in the option service is tied to
 * its control by a binding added to controlBindings.
 */
public class RH850U2C4Controller extends AbstractDeviceController {

    /**
     * Get the resource map of divider
     */
    private Map<String, String> getDividerResource(OptionItem optionItem) {
        // A null option yields an immutable empty map, so callers must not add entries to the
        // result.
        if (optionItem == null)
            return Collections.emptyMap();
        // Insertion order follows the option's item order, so entries keep the order the option
        // lists them in.
        Map<String, String> resourceMap = new LinkedHashMap<String, String>();

        for (Options.Option.Item item : optionItem.getItems()) {
            // Items without an id cannot be keyed and are skipped.
            if (null == item.getId())
                continue;

            // Ids not listed here get no entry and so no display text. A repeated id simply
            // overwrites the same text. For example, "division1_128" maps to "x1/128".
            switch (item.getId()) {
                case "noDivision":
                    resourceMap.put(item.getId(), "x1");
                    break;
                case "division1_2":
                    resourceMap.put(item.getId(), "x1/2");
                    break;
                case "division1_4":
                    resourceMap.put(item.getId(), "x1/4");
                    break;
                case "division1_8":
                    resourceMap.put(item.getId(), "x1/8");
                    break;
                case "division1_10":
                    resourceMap.put(item.getId(), "x1/10");
                    break;
                case "division1_20":
                    resourceMap.put(item.getId(), "x1/20");
                    break;
                case "division1_128":
                    resourceMap.put(item.getId(), "x1/128");
                    break;
                case "division1_640":
                    resourceMap.put(item.getId(), "x1/640");
                    break;
                case "division1_800":
                    resourceMap.put(item.getId(), "x1/800");
                    break;
                case "division1_3060":
                    resourceMap.put(item.getId(), "x1/3060");
                    break;
            }
        }
        return resourceMap;
    }

    @FXML
    private TextField txtLSIntOSC;
    @FXML
    private TextField txtHSIntOSC;
    @FXML
    private ComboBox<String> cmbHSIntOSCStopRequest;
    @FXML
    private CheckBox chkHSIntOSCTrimFunction;
    @FXML
    private Label lblTrimPeriod;
    @FXML
    private ComboBox<String> cmbHSIntOSCTrimPeriod;
    @FXML
    private ComboBox<String> cmbMainOSCInputClock;
    @FXML
    private ComboBox<String> cmbMainOSC;
    @FXML
    private ComboBox<String> cmbMainOSCStopRequest;
    @FXML
    private CheckBox chkSubOSC;
    @FXML
    private Label lblSubOSCFrequency;
    @FXML
    private Label lblSubOSCFrequencyUnit;
    @FXML
    private TextField txtSubOSC;
    @FXML
    private Label lblSubOSCStableTime;
    @FXML
    private TextField txtSubOSCStableTime;
    @FXML
    private Label lblSubOSCStableTimeUnit;
    @FXML
    private Label lblSubOSCActualStableTime;
    @FXML
    private ImageView imgSubOSCStableTimeError;
    @FXML
    private Group grpPLLSetting;
    @FXML
    private ComboBox<String> cmbPLLSettingStopRequest;
    @FXML
    private ComboBox<String> cmbCPUSettingFrequency;
    @FXML
    private ImageView imgCPUFrequencyError;
    @FXML
    private Group grpSSCGSetting;
    @FXML
    private CheckBox chkSSCGSettingEnableModulation;
    @FXML
    private TextField txtSSCGSetting;
    @FXML
    private Label lblSSCGSettingModulationFrequency;
    @FXML
    private Label lblSSCGSettingModulationDitheredRange;
    @FXML
    private ComboBox<String> cmbSSCGSettingModulationFrequency;
    @FXML
    private ComboBox<String> cmbSSCGSettingModulationDitheredRange;
    @FXML
    private ImageView imgSSCGModulationFreError;

    private OptionItem optLSIntOSCFrequency;
    private OptionItem optHSIntOSCFrequency;
    private OptionItem optHSIntOSCStandbyStatus;
    private OptionItem optHSIntOSCTrimFunction;
    private OptionItem optHSIntOSCTrimPeriod;
    private OptionItem optMainOSCInputClockSource;
    private OptionItem optMainOSCFrequency;
    private OptionItem optMainOSCStandbyStatus;
    private OptionItem optSubOSCUsed;
    private OptionItem optSubOSCFrequency;
    private OptionItem optSubOSCStableTime;
    private OptionItem optPLLOSCStandbyStatus;
    private OptionItem optCPUFrequency;
    private OptionItem optSSCGOSCFrequency;
    private OptionItem optSSCGModulation;
    private OptionItem optSSCGModulationFrequency;
    private OptionItem optSSCGDitherRange;

    @Override
    protected void initializeClockSourceGUI() {

        // Initialize the OSC frequencies
        optLSIntOSCFrequency = optionService.getOptionItem(txtLSIntOSC.getId());
        // The control's id is also the option key, so its fx:id must match the option id. If the
        // option is missing, the control gets no binding.
        if (null != optLSIntOSCFrequency) {
            // The default selection must resolve to a DynamicItem, or this cast throws
            // ClassCastException.
            DynamicItem item = (DynamicItem) optLSIntOSCFrequency
                    .getItem(optLSIntOSCFrequency.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtLSIntOSC,
                    optLSIntOSCFrequency, item));
        }
        optHSIntOSCFrequency = optionService.getOptionItem(txtHSIntOSC.getId());
        if (null != optHSIntOSCFrequency) {
            DynamicItem item = (DynamicItem) optHSIntOSCFrequency
                    .getItem(optHSIntOSCFrequency.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtHSIntOSC,
                    optHSIntOSCFrequency, item));
        }

        // Initialize the combo boxes and check box of HS-IntOSC
        optHSIntOSCStandbyStatus = optionService
                .getOptionItem(cmbHSIntOSCStopRequest.getId());
        if (null != optHSIntOSCStandbyStatus) {
            controlBindings
                    .add(new ComboBindingToOption(cmbHSIntOSCStopRequest,
                            optHSIntOSCStandbyStatus, getStopRequestResource(
                                    optHSIntOSCStandbyStatus)));
        }
        // This option uses a fixed key, not the check box id, so renaming the check box does not
        // change the lookup.
        optHSIntOSCTrimFunction = optionService
                .getOptionItem("HSIntOSCTrimFunction");
        if (null != optHSIntOSCTrimFunction) {
            // The check box is tied to the "enable" item, which must be a StaticItem for the cast
            // to succeed.
            controlBindings.add(new CheckBoxBindingToOption(
                    chkHSIntOSCTrimFunction, optHSIntOSCTrimFunction,
                    (StaticItem) optHSIntOSCTrimFunction.getItem("enable")));
        }
        optHSIntOSCTrimPeriod = optionService
                .getOptionItem(cmbHSIntOSCTrimPeriod.getId());
        if (null != optHSIntOSCTrimPeriod) {
            // The label's enabled state follows the option's enabled state, so it dims together
            // with the combo box.
            controlBindings.add(new LabelEnableBindingToOptionEnable(
                    lblTrimPeriod, optHSIntOSCTrimPeriod));
            controlBindings.add(new ComboBindingToOption(cmbHSIntOSCTrimPeriod,
                    optHSIntOSCTrimPeriod, getTrimPeriodResource()));
        }

        // Initialize the combo boxes of Main Clock
        optMainOSCInputClockSource = optionService
                .getOptionItem(cmbMainOSCInputClock.getId());
        if (null != optMainOSCInputClockSource) {
            controlBindings
                    .add(new ComboBindingToOption(cmbMainOSCInputClock,
                            optMainOSCInputClockSource, getMainOSCClockSourceResource()));
        }
        optMainOSCFrequency = optionService.getOptionItem(cmbMainOSC.getId());
        if (null != optMainOSCFrequency) {
            controlBindings.add(new ComboBindingToOption(cmbMainOSC,
                    optMainOSCFrequency, getMainOSCFrequencyResource()));
        }
        optMainOSCStandbyStatus = optionService
                .getOptionItem(cmbMainOSCStopRequest.getId());
        if (null != optMainOSCStandbyStatus) {
            controlBindings
                    .add(new ComboBindingToOption(cmbMainOSCStopRequest,
                            optMainOSCStandbyStatus, getStopRequestResource(
                                    optMainOSCStandbyStatus)));
        }

        // Initialize the check box and texts of Sub Clock
        optSubOSCUsed = optionService.getOptionItem("SubOSCUsed");
        // This uses a fixed key, like the trim function, so chkSubOSC's id is not used for the
        // lookup.
        if (null != optSubOSCUsed) {
            controlBindings.add(new CheckBoxBindingToOption(chkSubOSC,
                    optSubOSCUsed, (StaticItem) optSubOSCUsed.getItem("enable")));
        }
        optSubOSCFrequency = optionService.getOptionItem(txtSubOSC.getId());
        if (null != optSubOSCFrequency) {
            // The caption and unit labels surround the text binding, so all three follow the same
            // option.
            controlBindings.add(new LabelEnableBindingToOptionEnable(
                    lblSubOSCFrequency, optSubOSCFrequency));
            DynamicItem item = (DynamicItem) optSubOSCFrequency
                    .getItem(optSubOSCFrequency.defaultSelection());
            controlBindings.add(
                    new TextBindingToOption(txtSubOSC, optSubOSCFrequency, item));
            controlBindings.add(new LabelEnableBindingToOptionEnable(
                    lblSubOSCFrequencyUnit, optSubOSCFrequency));
        }
        optSubOSCStableTime = optionService
                .getOptionItem(txtSubOSCStableTime.getId());
        if (null != optSubOSCStableTime) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(
                    lblSubOSCStableTime, optSubOSCStableTime));
            DynamicItem item = (DynamicItem) optSubOSCStableTime
                    .getItem(optSubOSCStableTime.defaultSelection());
            // When the entered stable time is rejected, imgSubOSCStableTimeError is shown with
            // text from SubOSCStableTimeErrorMessageProvider.
            controlBindings.add(new TextBindingToOption(txtSubOSCStableTime,
                    optSubOSCStableTime, item, imgSubOSCStableTimeError,
                    new SubOSCStableTimeErrorMessageProvider(optionService)));
            controlBindings.add(new LabelEnableBindingToOptionEnable(
                    lblSubOSCStableTimeUnit, optSubOSCStableTime));
            // This binding reads the same option as the text field, so both are tied to
            // optSubOSCStableTime.
            controlBindings.add(new LabelActualValueBindingToOption(
                    lblSubOSCActualStableTime, optSubOSCStableTime));
        }

        // Initialize the group and combo boxes of PLL Setting.
        controlBindings
                .add(new PLLSettingGrpEnableBinding(grpPLLSetting, optionService));
        // The PLL group binding above is added without any option check and is given the whole
        // option service.
        optPLLOSCStandbyStatus = optionService
                .getOptionItem(cmbPLLSettingStopRequest.getId());
        if (null != optPLLOSCStandbyStatus) {
            controlBindings.add(new ComboBindingToOption(cmbPLLSettingStopRequest,
                    optPLLOSCStandbyStatus,
                    getStopRequestResource(optPLLOSCStandbyStatus)));
        }
        optCPUFrequency = optionService.getOptionItem(cmbCPUSettingFrequency.getId());
        if (null != optCPUFrequency) {
            // When the selection is invalid, imgCPUFrequencyError is shown with the CPU frequency
            // message.
            controlBindings.add(new ComboBindingToOption(cmbCPUSettingFrequency,
                    optCPUFrequency, getCPUFrequencyResource(),
                    imgCPUFrequencyError,
                    Messages.RH850U2CController_CPUFreSettingInvalid));
        }

        // Initialize the group, check box, combo boxes and text of SSCG
        // Setting
        controlBindings.add(new SSCGSettingGrpEnableBinding(grpSSCGSetting,
                optionService));
        // The SSCG group binding above is likewise added unconditionally and is given the option
        // service.
        optSSCGOSCFrequency = optionService.getOptionItem(txtSSCGSetting.getId());
        if (null != optSSCGOSCFrequency) {
            DynamicItem item = (DynamicItem) optSSCGOSCFrequency
                    .getItem(optSSCGOSCFrequency.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtSSCGSetting,
                    optSSCGOSCFrequency, item));
        }

        // Here the check box id is the option key, unlike the trim and sub-clock check boxes.
        optSSCGModulation = optionService
                .getOptionItem(chkSSCGSettingEnableModulation.getId());
        if (null != optSSCGModulation) {
            controlBindings
                    .add(new CheckBoxBindingToOption(chkSSCGSettingEnableModulation,
                            optSSCGModulation,
                            (StaticItem) optSSCGModulation.getItem("enable")));
        }
        optSSCGModulationFrequency = optionService
                .getOptionItem(cmbSSCGSettingModulationFrequency.getId());
        if (null != optSSCGModulationFrequency) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(
                    lblSSCGSettingModulationFrequency, optSSCGModulationFrequency));
            // The error image and message apply only to the modulation frequency; the dither range
            // combo has neither.
            controlBindings.add(new ComboBindingToOption(
                    cmbSSCGSettingModulationFrequency, optSSCGModulationFrequency,
                    getModulationFrequencyResource(optSSCGModulationFrequency),
                    imgSSCGModulationFreError,
                    Messages.RH850U2CController_SSCGModulationFreSettingInvalid));
        }

        optSSCGDitherRange = optionService
                .getOptionItem(cmbSSCGSettingModulationDitheredRange.getId());
        if (null != optSSCGDitherRange) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(
                    lblSSCGSettingModulationDitheredRange, optSSCGDitherRange));
            controlBindings.add(new ComboBindingToOption(
                    cmbSSCGSettingModulationDitheredRange, optSSCGDitherRange,
                    getDitherRangeResource()));
        }
    }
}
