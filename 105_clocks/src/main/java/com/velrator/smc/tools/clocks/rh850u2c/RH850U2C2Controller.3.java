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
 * RH850U2C2の構成設定機能のクラス基底を提供します。
 */
public class RH850U2C2Controller extends AbstractDeviceController {

    @FXML
    private TextField               txtLSIntOSC;
    @FXML
    private TextField               txtHSIntOSC;
    @FXML
    private ComboBox<String>        cmbHSIntOSCStopRequest;
    @FXML
    private CheckBox                chkHSIntOSCTrimFunction;
    @FXML
    private Label                   lblTrimPeriod;
    @FXML
    private ComboBox<String>        cmbHSIntOSCTrimPeriod;

    @FXML
    private ComboBox<String>        cmbMainOSCInputClock;
    @FXML
    private ComboBox<String>        cmbMainOSC;
    @FXML
    private ComboBox<String>        cmbMainOSCStopRequest;

    @FXML
    private CheckBox                chkSubOSC;
    @FXML
    private Label                   lblSubOSCFrequency;
    @FXML
    private Label                   lblSubOSCFrequencyUnit;
    @FXML
    private TextField               txtSubOSC;
    @FXML
    private Label                   lblSubOSCStableTime;
    @FXML
    private TextField               txtSubOSCStableTime;
    @FXML
    private Label                   lblSubOSCStableTimeUnit;
    @FXML
    private Label                   lblSubOSCActualStableTime;
    @FXML
    private ImageView               imgSubOSCStableTimeError;

    @FXML
    private Group               grpPLLSetting;
    @FXML
    private ComboBox<String>    cmbPLLSettingStopRequest;

    @FXML
    private ComboBox<String>    cmbCPUSettingFrequency;
    @FXML
    private ImageView           imgCPUFrequencyError;

    @FXML
    private Group               grpSSCGSetting;
    @FXML
    private CheckBox            chkSSCGSettingEnableModulation;
    @FXML
    private TextField           txtSSCGSetting;
    @FXML
    private Label               lblSSCGSettingModulationFrequency;
    @FXML
    private Label               lblSSCGSettingModulationDitheredRange;
    @FXML
    private ComboBox<String>    cmbSSCGSettingModulationFrequency;
    @FXML
    private ComboBox<String>    cmbSSCGSettingModulationDitheredRange;
    @FXML
    private ImageView           imgSSCGModulationFreError;

    /**
     * These hold the option items found during initialisation. Each one stays null when the device
     * defines no such option.
     */
    private OptionItem              optLSIntOSCFrequency;
    private OptionItem              optHSIntOSCFrequency;
    private OptionItem              optHSIntOSCStandbyStatus;
    private OptionItem              optHSIntOSCTrimFunction;
    private OptionItem              optHSIntOSCTrimPeriod;
    private OptionItem              optMainOSCInputClockSource;
    private OptionItem              optMainOSCFrequency;
    private OptionItem              optMainOSCStandbyStatus;
    private OptionItem              optSubOSCUsed;
    private OptionItem              optSubOSCFrequency;
    private OptionItem              optSubOSCStableTime;
    private OptionItem              optPLLOSCStandbyStatus;
    private OptionItem              optCPUFrequency;
    private OptionItem              optSSCGOSCFrequency;
    private OptionItem              optSSCGModulation;
    private OptionItem              optSSCGModulationFrequency;
    private OptionItem              optSSCGDitherRange;


    /**
     * 分周リソースを生成します。
     *
     * @param optionItem
     *            オプション項目
     * @return 分周リソース
     */
    private Map<String, String> getDividerResource(
            final OptionItem optionItem) {
        // オプション項目が存在しない
        if (optionItem == null) {
            // The empty map is immutable, so callers must not add entries to a result from a
            // missing option.
            return Collections.emptyMap();
        }

        // 項目リスト
        final Map<String, String> retVal = new LinkedHashMap<String, String>();

        // 分周リソースを生成
        for (final Options.Option.Item item : optionItem.getItems()) {
            // One entry is produced per recognised item of the option, in the order getItems()
            // returns them.
            final String id = item.getId();
            // switch on a null String throws NullPointerException, so items without an id are
            // skipped before the switch.
            if (id == null) {
                continue;
            }

            switch (item.getId()) {
            case "noDivision":
                retVal.put(id, "x1");
                break;
            case "division1_2":
                retVal.put(id, "x1/2");
                break;
            case "division1_4":
                retVal.put(id, "x1/4");
                break;
            case "division1_8":
                retVal.put(id, "x1/8");
                break;
            case "division1_10":
                retVal.put(id, "x1/10");
                break;
            case "division1_20":
                retVal.put(id, "x1/20");
                break;
            case "division1_128":
                retVal.put(id, "x1/128");
                break;
            case "division1_640":
                retVal.put(id, "x1/640");
                break;
            case "division1_800":
                retVal.put(id, "x1/800");
                break;
            case "division1_3060":
                retVal.put(id, "x1/3060");
                break;
            // Ids outside this list are left out of the result, so they never appear as choices.
            default:
                break;
            }
        }

        // The map goes from item id to display label, for example "division1_4" to "x1/4".
        // LinkedHashMap keeps the items in their definition order. A duplicate id replaces the
        // label but keeps its first position.
        return retVal;
    }

    @Override
    protected void initializeClockSourceGUI() {
        // LSIntOSC
        optLSIntOSCFrequency = optionService.getOptionItem(
                txtLSIntOSC.getId());
        // Every binding below is added only when the option exists for this device; otherwise the
        // control stays unbound. The default item is cast to DynamicItem, so a different item type
        // there fails with ClassCastException.
        if (optLSIntOSCFrequency != null) {
            final DynamicItem item = (DynamicItem) optLSIntOSCFrequency
                    .getItem(optLSIntOSCFrequency.defaultSelection());
            controlBindings.add(
                    new ReadOnlyTextBindingToOption(txtLSIntOSC,
                            optLSIntOSCFrequency, item));
        }

        // HSIntOSC
        optHSIntOSCFrequency = optionService.getOptionItem(
                txtHSIntOSC.getId());
        if (optHSIntOSCFrequency != null) {
            final DynamicItem item = (DynamicItem) optHSIntOSCFrequency
                    .getItem(optHSIntOSCFrequency.defaultSelection());
            controlBindings.add(
                    new ReadOnlyTextBindingToOption(txtHSIntOSC,
                            optHSIntOSCFrequency, item));
        }
        optHSIntOSCStandbyStatus = optionService.getOptionItem(
                cmbHSIntOSCStopRequest.getId());
        if (optHSIntOSCStandbyStatus != null) {
            // The stop-request choices are built from this option's own items. The same helper
            // serves the HSIntOSC, MainOSC and PLL stop requests.
            controlBindings
                    .add(new ComboBindingToOption(cmbHSIntOSCStopRequest,
                            optHSIntOSCStandbyStatus,
                            getStopRequestResource(optHSIntOSCStandbyStatus)));
        }
        // This uses a literal key rather than the checkbox id. The checkbox is tied to the
        // "enable" item, which must be a StaticItem or the cast fails.
        optHSIntOSCTrimFunction = optionService.getOptionItem(
                "HSIntOSCTrimFunction");
        if (optHSIntOSCTrimFunction != null) {
            controlBindings.add(
                    new CheckBoxBindingToOption(chkHSIntOSCTrimFunction,
                            optHSIntOSCTrimFunction,
                            (StaticItem) optHSIntOSCTrimFunction
                                    .getItem("enable")));
        }
        optHSIntOSCTrimPeriod = optionService.getOptionItem(
                cmbHSIntOSCTrimPeriod.getId());
        if (optHSIntOSCTrimPeriod != null) {
            // The label's enabled state follows the option's enable state, so it greys out
            // together with the combo it describes.
            controlBindings.add(
                    new LabelEnableBindingToOptionEnable(lblTrimPeriod,
                            optHSIntOSCTrimPeriod));
            controlBindings.add(
                    new ComboBindingToOption(cmbHSIntOSCTrimPeriod,
                            optHSIntOSCTrimPeriod, getTrimPeriodResource()));
        }

        // MainOSC
        optMainOSCInputClockSource = optionService.getOptionItem(
                cmbMainOSCInputClock.getId());
        if (optMainOSCInputClockSource != null) {
            controlBindings.add(
                    new ComboBindingToOption(cmbMainOSCInputClock,
                            optMainOSCInputClockSource,
                            getMainOSCClockSourceResource()));
        }
        optMainOSCFrequency = optionService.getOptionItem(
                cmbMainOSC.getId());
        if (optMainOSCFrequency != null) {
            controlBindings.add(
                    new ComboBindingToOption(cmbMainOSC, optMainOSCFrequency,
                            getMainOSCFrequencyResource()));
        }
        optMainOSCStandbyStatus = optionService.getOptionItem(
                cmbMainOSCStopRequest.getId());
        if (optMainOSCStandbyStatus != null) {
            controlBindings.add(
                    new ComboBindingToOption(cmbMainOSCStopRequest,
                            optMainOSCStandbyStatus,
                            getStopRequestResource(optMainOSCStandbyStatus)));
        }

        // SubOSC
        optSubOSCUsed = optionService.getOptionItem("SubOSCUsed");
        // This checkbox also uses a literal key and the "enable" item. Its state is what the
        // sub-OSC labels and fields below are bound to through their options' enable state.
        if (optSubOSCUsed != null) {
            controlBindings.add(
                    new CheckBoxBindingToOption(chkSubOSC, optSubOSCUsed,
                            (StaticItem) optSubOSCUsed.getItem("enable")));
        }
        optSubOSCFrequency = optionService.getOptionItem(txtSubOSC.getId());
        // The frequency field is editable, unlike the internal oscillator frequencies, which use
        // read-only bindings. Both labels follow the option's enable state.
        if (optSubOSCFrequency != null) {
            controlBindings.add(
                    new LabelEnableBindingToOptionEnable(lblSubOSCFrequency,
                            optSubOSCFrequency));
            final DynamicItem item = (DynamicItem) optSubOSCFrequency
                    .getItem(optSubOSCFrequency.defaultSelection());
            controlBindings.add(
                    new TextBindingToOption(txtSubOSC,
                            optSubOSCFrequency, item));
            controlBindings.add(
                    new LabelEnableBindingToOptionEnable(
                            lblSubOSCFrequencyUnit, optSubOSCFrequency));
        }
        optSubOSCStableTime = optionService.getOptionItem(
                txtSubOSCStableTime.getId());
        if (optSubOSCStableTime != null) {
            controlBindings.add(
                    new LabelEnableBindingToOptionEnable(lblSubOSCStableTime,
                            optSubOSCStableTime));
            final DynamicItem item = (DynamicItem) optSubOSCStableTime
                    .getItem(optSubOSCStableTime.defaultSelection());
            // This is the only text binding here with validation. An invalid stable time shows the
            // error image, and the message comes from the provider, which reads other options
            // through optionService.
            controlBindings
                    .add(new TextBindingToOption(
                            txtSubOSCStableTime,
                            optSubOSCStableTime,
                            item,
                            imgSubOSCStableTimeError,
                            new SubOSCStableTimeErrorMessageProvider(
                                    optionService)));
            controlBindings.add(
                    new LabelEnableBindingToOptionEnable(
                            lblSubOSCStableTimeUnit, optSubOSCStableTime));
            // This shows the option's actual value next to the entered stable time, which may
            // differ from the text typed.
            controlBindings.add(
                    new LabelActualValueBindingToOption(
                            lblSubOSCActualStableTime, optSubOSCStableTime));
        }

        // PLLSetting
        controlBindings.add(new PLLSettingGrpEnableBinding(grpPLLSetting, optionService));
        // The group binding added above is created unconditionally, even if this option is absent.
        // It enables the group from optionService, not from this option.
        optPLLOSCStandbyStatus = optionService.getOptionItem(
                cmbPLLSettingStopRequest.getId());
        if (optPLLOSCStandbyStatus != null) {
            controlBindings.add(
                    new ComboBindingToOption(cmbPLLSettingStopRequest,
                            optPLLOSCStandbyStatus,
                            getStopRequestResource(optPLLOSCStandbyStatus)));
        }

        // CPU Setting
        optCPUFrequency = optionService.getOptionItem(
                cmbCPUSettingFrequency.getId());
        if (optCPUFrequency != null) {
            // An invalid CPU frequency selection shows the error image with the given message
            // instead of being silently accepted.
            controlBindings.add(
                    new ComboBindingToOption(cmbCPUSettingFrequency,
                            optCPUFrequency, getCPUFrequencyResource(),
                            imgCPUFrequencyError, Messages.RH850U2CController_CPUFreSettingInvalid));
        }

        // SSCGSettings
        controlBindings.add(new SSCGSettingGrpEnableBinding(grpSSCGSetting, optionService));
        // The SSCG group binding above is likewise unconditional. The SSCG frequency is
        // display-only and is taken from the option's default item.
        optSSCGOSCFrequency = optionService.getOptionItem(
                txtSSCGSetting.getId());
        if (optSSCGOSCFrequency != null) {
            final DynamicItem item = (DynamicItem) optSSCGOSCFrequency
                    .getItem(optSSCGOSCFrequency.defaultSelection());
            controlBindings.add(
                    new ReadOnlyTextBindingToOption(txtSSCGSetting,
                            optSSCGOSCFrequency, item));
        }
        optSSCGModulation = optionService.getOptionItem(
                chkSSCGSettingEnableModulation.getId());
        // The modulation checkbox is tied to the "enable" item, cast to StaticItem.
        if (optSSCGModulation != null) {
            controlBindings.add(
                    new CheckBoxBindingToOption(chkSSCGSettingEnableModulation, 
                            optSSCGModulation,
                            (StaticItem) optSSCGModulation.getItem("enable")));
        }
        optSSCGModulationFrequency = optionService.getOptionItem(
                cmbSSCGSettingModulationFrequency.getId());
        if (optSSCGModulationFrequency != null) {
            controlBindings.add(
                    new LabelEnableBindingToOptionEnable(
                            lblSSCGSettingModulationFrequency, optSSCGModulationFrequency));
            // The modulation frequency choices are built from this option's items. An invalid
            // choice shows its error image and message.
            controlBindings.add(
                    new ComboBindingToOption(cmbSSCGSettingModulationFrequency,
                            optSSCGModulationFrequency,
                            getModulationFrequencyResource(optSSCGModulationFrequency),
                            imgSSCGModulationFreError, Messages.RH850U2CController_SSCGModulationFreSettingInvalid));
        }
        optSSCGDitherRange = optionService.getOptionItem(
                cmbSSCGSettingModulationDitheredRange.getId());
        if (optSSCGDitherRange != null) {
            controlBindings.add(
                    new LabelEnableBindingToOptionEnable(
                            lblSSCGSettingModulationDitheredRange, optSSCGDitherRange));
            controlBindings.add(
                    new ComboBindingToOption(cmbSSCGSettingModulationDitheredRange,
                            optSSCGDitherRange, getDitherRangeResource()));
        }

    }

}
