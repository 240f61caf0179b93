package com.velrator.smc.tools.clocks.rh850u2b;

import com.velrator.smc.tools.clocks.common.controller.AbstractDeviceBaseController;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.StaticItem;
import com.velrator.smc.tools.clocks.common.model.service.binding.CheckBoxBindingToOption;
import com.velrator.smc.tools.clocks.common.model.service.binding.ComboBindingToOption;
import com.velrator.smc.tools.clocks.common.model.service.binding.LabelClockUnitTextBindingToClockScale;
import com.velrator.smc.tools.clocks.common.model.service.binding.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.clocks.common.model.service.binding.RadioBindingToOptionItem;
import com.velrator.smc.tools.clocks.common.model.service.binding.ReadOnlyTextBindingToOption;
import com.velrator.smc.tools.clocks.common.model.service.binding.TextBindingToOption;
import com.velrator.smc.tools.clocks.rh850u2b.binding.PLLSettingGrpEnableBinding;
import com.velrator.smc.tools.clocks.rh850u2b.binding.SSCG1SettingGrpEnableBinding;
import com.velrator.smc.tools.clocks.rh850u2b.binding.SSCGSettingGrpEnableBinding;
import com.velrator.smc.tools.clocks.rh850u2b.messageprovider.EXTCLK0ODividerErrorMessageProvider;
import com.velrator.smc.tools.clocks.rh850u2b.messageprovider.EXTCLK1ODividerErrorMessageProvider;
import java.util.HashSet;
import javafx.fxml.FXML;
import javafx.scene.Group;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;

public class RH850U2B24Controller extends AbstractDeviceBaseController {

    /**
     * Read-only frequency fields for the three internal oscillators. Their text comes from the
     * default item of the matching option, not from user input.
     */
    @FXML
    private TextField txtHVIntOSC;

    @FXML
    private TextField txtLSIntOSC;

    @FXML
    private TextField txtHSIntOSC;

    /**
     * Stop-request combo. Its choices are built from its own option by getStopRequestResource.
     */
    @FXML
    private ComboBox<String> cmbHSIntOSCStopRequest;

    @FXML
    private ComboBox<String> cmbMainOSCInputClock;

    @FXML
    private ComboBox<String> cmbMainOSC;

    @FXML
    private ComboBox<String> cmbMainOSCStopRequest;

    /**
     * The enable state of this group is driven by PLLSettingGrpEnableBinding. That binding is
     * created in initialUi whether or not an option exists for the group's id.
     */
    @FXML
    private Group grpPLLSetting;

    @FXML
    private ComboBox<String> cmbPLLSettingStopRequest;

    @FXML
    private ComboBox<String> cmbCPUSettingFrequency;

    /**
     * The CPU frequency combo binding shows this image with its message when the selected value is
     * flagged invalid.
     */
    @FXML
    private ImageView imgCPUFrequencyError;

    /**
     * grpSSCGSetting and grpSSCG1Setting each get their own group-enable binding. The controls
     * inside each group are bound one by one.
     */
    @FXML
    private Group grpSSCGSetting;

    /**
     * Bound to the option's "enable" item. The option must hold an item with exactly that id, and
     * that item must be a StaticItem, or the cast fails.
     */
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
    private ImageView imgSSCGModulationFreError;

    @FXML
    private ComboBox<String> cmbSSCGSettingModulationDitheredRange;

    @FXML
    private Group grpSSCG1Setting;

    @FXML
    private CheckBox chkSSCG1SettingEnableModulation;

    @FXML
    private TextField txtSSCG1Setting;

    @FXML
    private Label lblSSCG1SettingModulationFrequency;

    @FXML
    private Label lblSSCG1SettingModulationDitheredRange;

    @FXML
    private ComboBox<String> cmbSSCG1SettingModulationFrequency;

    @FXML
    private ImageView imgSSCG1ModulationFreError;

    @FXML
    private ComboBox<String> cmbSSCG1SettingModulationDitheredRange;

    /**
     * The EXTCLK0O "used" check box and its divider field bind to two separate options, each
     * looked up by the control's own id.
     */
    @FXML
    private CheckBox chkEXTCLK0OUsed;

    @FXML
    private Label lblEXTCLK0ODivider;

    /**
     * Editable divider text, unlike the read-only frequency fields. Its errors are shown through
     * imgEXTCLK0ODividerError.
     */
    @FXML
    private TextField txtEXTCLK0ODivider;

    @FXML
    private ImageView imgEXTCLK0ODividerError;

    @FXML
    private CheckBox chkEXTCLK1OUsed;

    @FXML
    private Label lblEXTCLK1ODivider;

    @FXML
    private TextField txtEXTCLK1ODivider;

    @FXML
    private ImageView imgEXTCLK1ODividerError;

    /**
     * For each clock output, the option is keyed by the Group's id, not the TextField's. The label
     * and the text field both bind to that one option.
     */
    @FXML
    private Group grpCLKHVIOSC;

    @FXML
    private Label lblCLKHVIOSC;

    @FXML
    private TextField txtCLKHVIOSC;

    @FXML
    private Group grpCLKLSIOSC;

    @FXML
    private Label lblCLKLSIOSC;

    @FXML
    private TextField txtCLKLSIOSC;

    @FXML
    private Group grpCLKHSIOSC;

    @FXML
    private Label lblCLKHSIOSC;

    @FXML
    private TextField txtCLKHSIOSC;

    @FXML
    private Group grpCLKIOSC;

    @FXML
    private Label lblCLKIOSC;

    @FXML
    private TextField txtCLKIOSC;

    @FXML
    private Group grpCLKEMG;

    @FXML
    private Label lblCLKEMG;

    @FXML
    private TextField txtCLKEMG;

    @FXML
    private Group grpCLKMOSC;

    @FXML
    private Label lblCLKMOSC;

    @FXML
    private TextField txtCLKMOSC;

    @FXML
    private Group grpCLKCPU;

    @FXML
    private Label lblCLKCPU;

    @FXML
    private TextField txtCLKCPU;

    @FXML
    private Group grpCLKSBUS;

    @FXML
    private Label lblCLKSBUS;

    @FXML
    private TextField txtCLKSBUS;

    @FXML
    private Group grpCLKHBUS;

    @FXML
    private Label lblCLKHBUS;

    @FXML
    private TextField txtCLKHBUS;

    @FXML
    private Group grpCLKUHSB;

    @FXML
    private Label lblCLKUHSB;

    @FXML
    private TextField txtCLKUHSB;

    @FXML
    private Group grpCLKHSB;

    @FXML
    private Label lblCLKHSB;

    @FXML
    private TextField txtCLKHSB;

    @FXML
    private Group grpCLKLSB;

    @FXML
    private Label lblCLKLSB;

    @FXML
    private TextField txtCLKLSB;

    @FXML
    private Group grpCLKDFP;

    @FXML
    private Label lblCLKDFP;

    @FXML
    private TextField txtCLKDFP;

    @FXML
    private Group grpCLKDFPDIV2;

    @FXML
    private Label lblCLKDFPDIV2;

    @FXML
    private TextField txtCLKDFPDIV2;

    @FXML
    private Group grpCLKALPS;

    @FXML
    private Label lblCLKALPS;

    @FXML
    private TextField txtCLKALPS;

    /**
     * Like the other output groups, grpCLKAWDTBA and grpCLKATAUJ are read here only for their ids,
     * which serve as option keys.
     */
    @FXML
    private Group grpCLKAWDTBA;

    @FXML
    private Group grpCLKATAUJ;

    /**
     * Binds each clock option item to its UI control and registers the
     * switcher toggle-group listeners.
     */
    @Override
    protected void initialUi() {
        // A new set replaces any previous one, so this object keeps no reference to bindings made
        // by an earlier call. HashSet iteration order is not the order of the add calls below. No
        // binding may rely on being handled before another.
        controlBindings = new HashSet<>();
        // Pattern used throughout: look up the option by the control's id. A null result means the
        // loaded device data has no such option. The control is then left unbound and the opt
        // field stays null, so any later code reading that field has to handle null.
        optHVIntOSCFrequency = optionService.getOptionItem(txtHVIntOSC.getId());
        if (optHVIntOSCFrequency != null) {
            // The item is resolved once, from the default selection, when the binding is built.
            // The cast throws ClassCastException if that item is not a DynamicItem.
            DynamicItem txtDynamicItem = (DynamicItem) optHVIntOSCFrequency.getItem(optHVIntOSCFrequency.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtHVIntOSC, optHVIntOSCFrequency, txtDynamicItem));
        }

        optLSIntOSCFrequency = optionService.getOptionItem(txtLSIntOSC.getId());
        if (optLSIntOSCFrequency != null) {
            DynamicItem txtDynamicItem = (DynamicItem) optLSIntOSCFrequency.getItem(optLSIntOSCFrequency.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtLSIntOSC, optLSIntOSCFrequency, txtDynamicItem));
        }

        optHSIntOSCFrequency = optionService.getOptionItem(txtHSIntOSC.getId());
        if (optHSIntOSCFrequency != null) {
            DynamicItem txtDynamicItem = (DynamicItem) optHSIntOSCFrequency.getItem(optHSIntOSCFrequency.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtHSIntOSC, optHSIntOSCFrequency, txtDynamicItem));
        }

        // Each stop-request combo passes its own option to getStopRequestResource, so two combos
        // can offer different choices.
        optHSIntOSCStandbyStatus = optionService.getOptionItem(cmbHSIntOSCStopRequest.getId());
        if (optHSIntOSCStandbyStatus != null) {
            controlBindings.add(new ComboBindingToOption(cmbHSIntOSCStopRequest, optHSIntOSCStandbyStatus,
                    getStopRequestResource(optHSIntOSCStandbyStatus)));
        }

        // The clock source and main oscillator frequency lists are built without an option
        // argument. Their contents do not depend on which option is found.
        optMainOSCInputClockSource = optionService.getOptionItem(cmbMainOSCInputClock.getId());
        if (optMainOSCInputClockSource != null) {
            controlBindings.add(new ComboBindingToOption(cmbMainOSCInputClock, optMainOSCInputClockSource,
                    getMainOSCClockSourceResource()));
        }

        optMainOSCFrequency = optionService.getOptionItem(cmbMainOSC.getId());
        if (optMainOSCFrequency != null) {
            controlBindings.add(new ComboBindingToOption(cmbMainOSC, optMainOSCFrequency,
                    getMainOSCFrequencyResource()));
        }

        optMainOSCStandbyStatus = optionService.getOptionItem(cmbMainOSCStopRequest.getId());
        if (optMainOSCStandbyStatus != null) {
            controlBindings.add(new ComboBindingToOption(cmbMainOSCStopRequest, optMainOSCStandbyStatus,
                    getStopRequestResource(optMainOSCStandbyStatus)));
        }

        // Added without a null check, unlike the option-backed bindings, because it is built from
        // optionService rather than from one option.
        PLLSettingGrpEnableBinding grpPLLSettingGrpEnableBinding = new PLLSettingGrpEnableBinding(grpPLLSetting,
                optionService);
        controlBindings.add(grpPLLSettingGrpEnableBinding);
        optPLLOSCStandbyStatus = optionService.getOptionItem(cmbPLLSettingStopRequest.getId());
        if (optPLLOSCStandbyStatus != null) {
            controlBindings.add(new ComboBindingToOption(cmbPLLSettingStopRequest, optPLLOSCStandbyStatus,
                    getStopRequestResource(optPLLOSCStandbyStatus)));
        }
        // The error image and message are handed to the binding, so an invalid CPU frequency is
        // flagged beside this combo and nowhere else.
        optCPUFrequency = optionService.getOptionItem(cmbCPUSettingFrequency.getId());
        if (optCPUFrequency != null) {
            controlBindings.add(new ComboBindingToOption(cmbCPUSettingFrequency, optCPUFrequency,
                    getCPUFrequencyResource(), imgCPUFrequencyError,
                    Messages.RH850U2BController_CPUFreSettingInvalid));
        }

        // Like the PLL group, this binding is always added, even if none of the SSCG options below
        // exist.
        SSCGSettingGrpEnableBinding SSCGSettingGrpEnableBinding = new SSCGSettingGrpEnableBinding(grpSSCGSetting,
                optionService);
        controlBindings.add(SSCGSettingGrpEnableBinding);
        optSSCGOSCFrequency = optionService.getOptionItem(txtSSCGSetting.getId());
        if (optSSCGOSCFrequency != null) {
            DynamicItem txtDynamicItem = (DynamicItem) optSSCGOSCFrequency
                    .getItem(optSSCGOSCFrequency.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtSSCGSetting, optSSCGOSCFrequency, txtDynamicItem));
        }
        // The modulation check box uses the option's "enable" item, the same item id as the other
        // check boxes in this method.
        optSSCGModulation = optionService.getOptionItem(chkSSCGSettingEnableModulation.getId());
        if (optSSCGModulation != null) {
            controlBindings.add(new CheckBoxBindingToOption(chkSSCGSettingEnableModulation, optSSCGModulation,
                    (StaticItem) optSSCGModulation.getItem("enable")));
        }
        // The label's enable state follows the option's enable state, so the label greys out
        // together with its combo.
        optSSCGModulationFrequency = optionService.getOptionItem(cmbSSCGSettingModulationFrequency.getId());
        if (optSSCGModulationFrequency != null) {
            controlBindings
                    .add(new LabelEnableBindingToOptionEnable(lblSSCGSettingModulationFrequency, optSSCGModulationFrequency));

            // Modulation-frequency choices are built per option, because SSCG and SSCG1 pass
            // different options here.
            controlBindings.add(new ComboBindingToOption(cmbSSCGSettingModulationFrequency, optSSCGModulationFrequency,
                    getModulationFrequencyResource(optSSCGModulationFrequency), imgSSCGModulationFreError,
                    Messages.RH850U2BController_SSCGModulationFreSettingInvalid));
        }
        optSSCGDitherRange = optionService.getOptionItem(cmbSSCGSettingModulationDitheredRange.getId());
        if (optSSCGDitherRange != null) {
            controlBindings
                    .add(new LabelEnableBindingToOptionEnable(lblSSCGSettingModulationDitheredRange, optSSCGDitherRange));

            // Both dither-range combos use getDitherRangeResource with no argument, so they share
            // the same list of choices.
            controlBindings.add(new ComboBindingToOption(cmbSSCGSettingModulationDitheredRange, optSSCGDitherRange,
                    getDitherRangeResource()));
        }

        // SSCG1 repeats the SSCG block with its own controls, options and message. Edits to one
        // block need the same edit in the other.
        SSCG1SettingGrpEnableBinding SSCG1SettingGrpEnableBinding = new SSCG1SettingGrpEnableBinding(grpSSCG1Setting,
                optionService);
        controlBindings.add(SSCG1SettingGrpEnableBinding);
        optSSCG1OSCFrequency = optionService.getOptionItem(txtSSCG1Setting.getId());
        if (optSSCG1OSCFrequency != null) {
            DynamicItem txtDynamicItem = (DynamicItem) optSSCG1OSCFrequency
                    .getItem(optSSCG1OSCFrequency.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtSSCG1Setting, optSSCG1OSCFrequency, txtDynamicItem));
        }
        optSSCG1Modulation = optionService.getOptionItem(chkSSCG1SettingEnableModulation.getId());
        if (optSSCG1Modulation != null) {
            controlBindings.add(new CheckBoxBindingToOption(chkSSCG1SettingEnableModulation, optSSCG1Modulation,
                    (StaticItem) optSSCG1Modulation.getItem("enable")));
        }
        optSSCG1ModulationFrequency = optionService.getOptionItem(cmbSSCG1SettingModulationFrequency.getId());
        if (optSSCG1ModulationFrequency != null) {
            controlBindings
                    .add(new LabelEnableBindingToOptionEnable(lblSSCG1SettingModulationFrequency, optSSCG1ModulationFrequency));

            controlBindings.add(new ComboBindingToOption(cmbSSCG1SettingModulationFrequency, optSSCG1ModulationFrequency,
                    getModulationFrequencyResource(optSSCG1ModulationFrequency), imgSSCG1ModulationFreError,
                    Messages.RH850U2BController_SSCG1ModulationFreSettingInvalid));
        }
        optSSCG1DitherRange = optionService.getOptionItem(cmbSSCG1SettingModulationDitheredRange.getId());
        if (optSSCG1DitherRange != null) {
            controlBindings
                    .add(new LabelEnableBindingToOptionEnable(lblSSCG1SettingModulationDitheredRange, optSSCG1DitherRange));

            controlBindings.add(new ComboBindingToOption(cmbSSCG1SettingModulationDitheredRange, optSSCG1DitherRange,
                    getDitherRangeResource()));
        }

        // Same check-box binding as the modulation flags. The "enable" item must exist and be a
        // StaticItem.
        optEXTCLK0OUsed = optionService.getOptionItem(chkEXTCLK0OUsed.getId());
        if (optEXTCLK0OUsed != null) {
            controlBindings.add(new CheckBoxBindingToOption(chkEXTCLK0OUsed, optEXTCLK0OUsed,
                    (StaticItem) optEXTCLK0OUsed.getItem("enable")));
        }

        // Unlike the output fields, this divider binds with TextBindingToOption, which takes user
        // input for the option.
        optEXTCLK0ODivider = optionService.getOptionItem(txtEXTCLK0ODivider.getId());
        if (optEXTCLK0ODivider != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblEXTCLK0ODivider, optEXTCLK0ODivider));

            DynamicItem txtDynamicItem = (DynamicItem) optEXTCLK0ODivider
                    .getItem(optEXTCLK0ODivider.defaultSelection());
            // The error provider is given optionService rather than just this option, and the
            // image is the one placed next to this field.
            controlBindings.add(new TextBindingToOption(txtEXTCLK0ODivider, optEXTCLK0ODivider, txtDynamicItem,
                    imgEXTCLK0ODividerError, new EXTCLK0ODividerErrorMessageProvider(optionService)));
        }

        // EXTCLK1O mirrors EXTCLK0O exactly, with its own provider class; keep the two blocks in
        // step.
        optEXTCLK1OUsed = optionService.getOptionItem(chkEXTCLK1OUsed.getId());
        if (optEXTCLK1OUsed != null) {
            controlBindings.add(new CheckBoxBindingToOption(chkEXTCLK1OUsed, optEXTCLK1OUsed,
                    (StaticItem) optEXTCLK1OUsed.getItem("enable")));
        }

        optEXTCLK1ODivider = optionService.getOptionItem(txtEXTCLK1ODivider.getId());
        if (optEXTCLK1ODivider != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblEXTCLK1ODivider, optEXTCLK1ODivider));

            DynamicItem txtDynamicItem = (DynamicItem) optEXTCLK1ODivider
                    .getItem(optEXTCLK1ODivider.defaultSelection());
            controlBindings.add(new TextBindingToOption(txtEXTCLK1ODivider, optEXTCLK1ODivider, txtDynamicItem,
                    imgEXTCLK1ODividerError, new EXTCLK1ODividerErrorMessageProvider(optionService)));
        }
        // The divided internal and main oscillator values are shown read-only. Each option is
        // keyed by the Group's id, while the value is written into the matching text field.
        optHSIntOSCDivide20ForCLKEMG = optionService.getOptionItem(grpHSIntOSCDivide20ForCLKEMG.getId());
        if (optHSIntOSCDivide20ForCLKEMG != null) {
            DynamicItem txtDynamicItem = (DynamicItem) optHSIntOSCDivide20ForCLKEMG
                    .getItem(optHSIntOSCDivide20ForCLKEMG.defaultSelection());
            controlBindings.add(
                    new ReadOnlyTextBindingToOption(txtHSIntOSCDivide20ForCLKEMG, optHSIntOSCDivide20ForCLKEMG, txtDynamicItem));
        }
        optHSIntOSCDivide20ForCLKATAUJ = optionService.getOptionItem(grpHSIntOSCDivide20ForCLKATAUJ.getId());
        if (optHSIntOSCDivide20ForCLKATAUJ != null) {
            DynamicItem txtDynamicItem = (DynamicItem) optHSIntOSCDivide20ForCLKATAUJ
                    .getItem(optHSIntOSCDivide20ForCLKATAUJ.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtHSIntOSCDivide20ForCLKATAUJ,
                    optHSIntOSCDivide20ForCLKATAUJ, txtDynamicItem));
        }
        // Same pattern, for the main oscillator value named Divide16ForCLKARTCA.
        optMainOSCDivide16ForCLKARTCA = optionService.getOptionItem(grpMainOSCDivide16ForCLKARTCA.getId());
        if (optMainOSCDivide16ForCLKARTCA != null) {
            DynamicItem txtDynamicItem = (DynamicItem) optMainOSCDivide16ForCLKARTCA
                    .getItem(optMainOSCDivide16ForCLKARTCA.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtMainOSCDivide16ForCLKARTCA, optMainOSCDivide16ForCLKARTCA,
                    txtDynamicItem));
        }
        optHSIntOSCDivide20ForCLKAADC = optionService.getOptionItem(grpHSIntOSCDivide20ForCLKAADC.getId());
        if (optHSIntOSCDivide20ForCLKAADC != null) {
            DynamicItem txtDynamicItem = (DynamicItem) optHSIntOSCDivide20ForCLKAADC
                    .getItem(optHSIntOSCDivide20ForCLKAADC.defaultSelection());
            controlBindings.add(
                    new ReadOnlyTextBindingToOption(txtHSIntOSCDivide20ForCLKAADC, optHSIntOSCDivide20ForCLKAADC, txtDynamicItem));
        }
        optHSIntOSCDivide20ForEXTCLK0O = optionService.getOptionItem(grpHSIntOSCDivide20ForEXTCLK0O.getId());
        if (optHSIntOSCDivide20ForEXTCLK0O != null) {
            DynamicItem txtDynamicItem = (DynamicItem) optHSIntOSCDivide20ForEXTCLK0O
                    .getItem(optHSIntOSCDivide20ForEXTCLK0O.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtHSIntOSCDivide20ForEXTCLK0O, optHSIntOSCDivide20ForEXTCLK0O,
                    txtDynamicItem));
        }
        optHSIntOSCDivide20ForEXTCLK1O = optionService.getOptionItem(grpHSIntOSCDivide20ForEXTCLK1O.getId());
        if (optHSIntOSCDivide20ForEXTCLK1O != null) {
            DynamicItem txtDynamicItem = (DynamicItem) optHSIntOSCDivide20ForEXTCLK1O
                    .getItem(optHSIntOSCDivide20ForEXTCLK1O.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtHSIntOSCDivide20ForEXTCLK1O, optHSIntOSCDivide20ForEXTCLK1O,
                    txtDynamicItem));
        }

        // Clock output blocks start here. Each binds a label's enable state and a text field's
        // value to one option keyed by the Group's id. A missing option leaves both the label and
        // the field unbound.
        optCLKHVIOSCOutput = optionService.getOptionItem(grpCLKHVIOSC.getId());
        if (optCLKHVIOSCOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKHVIOSC, optCLKHVIOSCOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKHVIOSCOutput
                    .getItem(optCLKHVIOSCOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKHVIOSC, optCLKHVIOSCOutput, txtDynamicItem));
        }

        optCLKLSIOSCOutput = optionService.getOptionItem(grpCLKLSIOSC.getId());
        if (optCLKLSIOSCOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKLSIOSC, optCLKLSIOSCOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKLSIOSCOutput
                    .getItem(optCLKLSIOSCOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKLSIOSC, optCLKLSIOSCOutput, txtDynamicItem));
        }

        optCLKHSIOSCOutput = optionService.getOptionItem(grpCLKHSIOSC.getId());
        if (optCLKHSIOSCOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKHSIOSC, optCLKHSIOSCOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKHSIOSCOutput
                    .getItem(optCLKHSIOSCOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKHSIOSC, optCLKHSIOSCOutput, txtDynamicItem));
        }

        optCLKIOSCOutput = optionService.getOptionItem(grpCLKIOSC.getId());
        if (optCLKIOSCOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKIOSC, optCLKIOSCOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKIOSCOutput
                    .getItem(optCLKIOSCOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKIOSC, optCLKIOSCOutput, txtDynamicItem));
        }

        optCLKEMGOutput = optionService.getOptionItem(grpCLKEMG.getId());
        if (optCLKEMGOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKEMG, optCLKEMGOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKEMGOutput
                    .getItem(optCLKEMGOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKEMG, optCLKEMGOutput, txtDynamicItem));
        }

        optCLKMOSCOutput = optionService.getOptionItem(grpCLKMOSC.getId());
        if (optCLKMOSCOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKMOSC, optCLKMOSCOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKMOSCOutput
                    .getItem(optCLKMOSCOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKMOSC, optCLKMOSCOutput, txtDynamicItem));
        }

        optCLKCPUOutput = optionService.getOptionItem(grpCLKCPU.getId());
        if (optCLKCPUOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCPU, optCLKCPUOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKCPUOutput
                    .getItem(optCLKCPUOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCPU, optCLKCPUOutput, txtDynamicItem));
        }
        optCLKSBUSOutput = optionService.getOptionItem(grpCLKSBUS.getId());
        if (optCLKSBUSOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKSBUS, optCLKSBUSOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKSBUSOutput
                    .getItem(optCLKSBUSOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKSBUS, optCLKSBUSOutput, txtDynamicItem));
        }

        optCLKHBUSOutput = optionService.getOptionItem(grpCLKHBUS.getId());
        if (optCLKHBUSOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKHBUS, optCLKHBUSOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKHBUSOutput
                    .getItem(optCLKHBUSOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKHBUS, optCLKHBUSOutput, txtDynamicItem));
        }

        optCLKUHSBOutput = optionService.getOptionItem(grpCLKUHSB.getId());
        if (optCLKUHSBOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKUHSB, optCLKUHSBOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKUHSBOutput
                    .getItem(optCLKUHSBOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKUHSB, optCLKUHSBOutput, txtDynamicItem));
        }

        optCLKHSBOutput = optionService.getOptionItem(grpCLKHSB.getId());
        if (optCLKHSBOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKHSB, optCLKHSBOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKHSBOutput
                    .getItem(optCLKHSBOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKHSB, optCLKHSBOutput, txtDynamicItem));
        }

        optCLKLSBOutput = optionService.getOptionItem(grpCLKLSB.getId());
        if (optCLKLSBOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKLSB, optCLKLSBOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKLSBOutput
                    .getItem(optCLKLSBOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKLSB, optCLKLSBOutput, txtDynamicItem));
        }

        optCLKDFPOutput = optionService.getOptionItem(grpCLKDFP.getId());
        if (optCLKDFPOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKDFP, optCLKDFPOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKDFPOutput
                    .getItem(optCLKDFPOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKDFP, optCLKDFPOutput, txtDynamicItem));
        }

        optCLKDFPDIV2Output = optionService.getOptionItem(grpCLKDFPDIV2.getId());
        if (optCLKDFPDIV2Output != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKDFPDIV2, optCLKDFPDIV2Output));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKDFPDIV2Output
                    .getItem(optCLKDFPDIV2Output.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKDFPDIV2, optCLKDFPDIV2Output, txtDynamicItem));
        }
        optCLKALPSOutput = optionService.getOptionItem(grpCLKALPS.getId());
        if (optCLKALPSOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKALPS, optCLKALPSOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKALPSOutput
                    .getItem(optCLKALPSOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKALPS, optCLKALPSOutput, txtDynamicItem));
        }
        optCLKAWDTBAOutput = optionService.getOptionItem(grpCLKAWDTBA.getId());
        if (optCLKAWDTBAOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKAWDTBA, optCLKAWDTBAOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKAWDTBAOutput
                    .getItem(optCLKAWDTBAOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKAWDTBA, optCLKAWDTBAOutput, txtDynamicItem));
        }
        optCLKATAUJOutput = optionService.getOptionItem(grpCLKATAUJ.getId());
        if (optCLKATAUJOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKATAUJ, optCLKATAUJOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKATAUJOutput
                    .getItem(optCLKATAUJOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKATAUJ, optCLKATAUJOutput, txtDynamicItem));
        }
        optCLKARTCAOutput = optionService.getOptionItem(grpCLKARTCA.getId());
        if (optCLKARTCAOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKARTCA, optCLKARTCAOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKARTCAOutput
                    .getItem(optCLKARTCAOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKARTCA, optCLKARTCAOutput, txtDynamicItem));
        }
        optCLKAADCOutput = optionService.getOptionItem(grpCLKAADC.getId());
        if (optCLKAADCOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKAADC, optCLKAADCOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKAADCOutput
                    .getItem(optCLKAADCOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKAADC, optCLKAADCOutput, txtDynamicItem));
        }

        // EXTCLK0O has an extra unit label carrying two bindings: its enable state, and its unit
        // text.
        optEXTCLK0OOutput = optionService.getOptionItem(grpEXTCLK0O.getId());
        if (optEXTCLK0OOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblEXTCLK0O, optEXTCLK0OOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optEXTCLK0OOutput
                    .getItem(optEXTCLK0OOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtEXTCLK0O, optEXTCLK0OOutput, txtDynamicItem));

            controlBindings.add(new LabelEnableBindingToOptionEnable(lblEXTCLK0OUnit, optEXTCLK0OOutput));
            // The unit text comes from the clock scale registered for U2BClockOutputInfo.EXTCLK0O,
            // not from the option.
            controlBindings.add(new LabelClockUnitTextBindingToClockScale(lblEXTCLK0OUnit,
                    U2BClockOutputInfo.EXTCLK0O));
        }

        // Same as EXTCLK0O, but both the controls and the scale key must be the EXTCLK1O ones.
        optEXTCLK1OOutput = optionService.getOptionItem(grpEXTCLK1O.getId());
        if (optEXTCLK1OOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblEXTCLK1O, optEXTCLK1OOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optEXTCLK1OOutput
                    .getItem(optEXTCLK1OOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtEXTCLK1O, optEXTCLK1OOutput, txtDynamicItem));

            controlBindings.add(new LabelEnableBindingToOptionEnable(lblEXTCLK1OUnit, optEXTCLK1OOutput));
            controlBindings.add(new LabelClockUnitTextBindingToClockScale(lblEXTCLK1OUnit,
                    U2BClockOutputInfo.EXTCLK1O));
        }
        optCLKMSPIOutput = optionService.getOptionItem(grpCLKMSPI.getId());
        if (optCLKMSPIOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKMSPI, optCLKMSPIOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKMSPIOutput
                    .getItem(optCLKMSPIOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKMSPI, optCLKMSPIOutput, txtDynamicItem));
        }

        optCLKRLIN3Output = optionService.getOptionItem(grpCLKRLIN3.getId());
        if (optCLKRLIN3Output != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKRLIN3, optCLKRLIN3Output));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKRLIN3Output
                    .getItem(optCLKRLIN3Output.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKRLIN3, optCLKRLIN3Output, txtDynamicItem));
        }

        optCLKRLIN3CH23Output = optionService.getOptionItem(grpCLKRLIN3CH23.getId());
        if (optCLKRLIN3CH23Output != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKRLIN3CH23, optCLKRLIN3CH23Output));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKRLIN3CH23Output
                    .getItem(optCLKRLIN3CH23Output.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKRLIN3CH23, optCLKRLIN3CH23Output, txtDynamicItem));
        }

        optCLKWDTBOutput = optionService.getOptionItem(grpCLKWDTB.getId());
        if (optCLKWDTBOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKWDTB, optCLKWDTBOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKWDTBOutput
                    .getItem(optCLKWDTBOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKWDTB, optCLKWDTBOutput, txtDynamicItem));
        }

        optCLKCANFDCOutput = optionService.getOptionItem(grpCLKCANFDC.getId());
        if (optCLKCANFDCOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCANFDC, optCLKCANFDCOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKCANFDCOutput
                    .getItem(optCLKCANFDCOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCANFDC, optCLKCANFDCOutput, txtDynamicItem));
        }

        optCLKCANFDXINOutput = optionService.getOptionItem(grpCLKCANFDXIN.getId());
        if (optCLKCANFDXINOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCANFDXIN, optCLKCANFDXINOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKCANFDXINOutput
                    .getItem(optCLKCANFDXINOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCANFDXIN, optCLKCANFDXINOutput, txtDynamicItem));
        }

        optCLKGTMOutput = optionService.getOptionItem(grpCLKGTM.getId());
        if (optCLKGTMOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKGTM, optCLKGTMOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKGTMOutput
                    .getItem(optCLKGTMOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKGTM, optCLKGTMOutput, txtDynamicItem));
        }

        optCLKECMCNTOutput = optionService.getOptionItem(grpCLKECMCNT.getId());
        if (optCLKECMCNTOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKECMCNT, optCLKECMCNTOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKECMCNTOutput
                    .getItem(optCLKECMCNTOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKECMCNT, optCLKECMCNTOutput, txtDynamicItem));
        }
        optCLKCCPUOutput = optionService.getOptionItem(grpCLKCCPU.getId());
        if (optCLKCCPUOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCCPU, optCLKCCPUOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKCCPUOutput
                    .getItem(optCLKCCPUOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCCPU, optCLKCCPUOutput, txtDynamicItem));
        }
        optCLKCSBUSOutput = optionService.getOptionItem(grpCLKCSBUS.getId());
        if (optCLKCSBUSOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCSBUS, optCLKCSBUSOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKCSBUSOutput
                    .getItem(optCLKCSBUSOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCSBUS, optCLKCSBUSOutput, txtDynamicItem));
        }

        optCLKCHBUSOutput = optionService.getOptionItem(grpCLKCHBUS.getId());
        if (optCLKCHBUSOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCHBUS, optCLKCHBUSOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKCHBUSOutput
                    .getItem(optCLKCHBUSOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCHBUS, optCLKCHBUSOutput, txtDynamicItem));
        }

        optCLKCUHSBOutput = optionService.getOptionItem(grpCLKCUHSB.getId());
        if (optCLKCUHSBOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCUHSB, optCLKCUHSBOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKCUHSBOutput
                    .getItem(optCLKCUHSBOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCUHSB, optCLKCUHSBOutput, txtDynamicItem));
        }

        optCLKCSHSBOutput = optionService.getOptionItem(grpCLKCSHSB.getId());
        if (optCLKCSHSBOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCSHSB, optCLKCSHSBOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKCSHSBOutput
                    .getItem(optCLKCSHSBOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCSHSB, optCLKCSHSBOutput, txtDynamicItem));
        }

        optCLKCHSBOutput = optionService.getOptionItem(grpCLKCHSB.getId());
        if (optCLKCHSBOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCHSB, optCLKCHSBOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKCHSBOutput
                    .getItem(optCLKCHSBOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCHSB, optCLKCHSBOutput, txtDynamicItem));
        }

        optCLKCLSBOutput = optionService.getOptionItem(grpCLKCLSB.getId());
        if (optCLKCLSBOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCLSB, optCLKCLSBOutput));

            DynamicItem txtDynamicItem = (DynamicItem) optCLKCLSBOutput
                    .getItem(optCLKCLSBOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCLSB, optCLKCLSBOutput, txtDynamicItem));
        }

        // DCKZ uses the output pattern as well: an enabled label plus a read-only value from the
        // default item.
        optDCKZ = optionService.getOptionItem(grpDCKZ.getId());
        if (optDCKZ != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblDCKZ, optDCKZ));

            DynamicItem txtDynamicItem = (DynamicItem) optDCKZ.getItem(optDCKZ.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtDCKZ, optDCKZ, txtDynamicItem));
        }

        // Switcher pattern: each radio button binds to one StaticItem of the switcher option,
        // found by its item id string. Each id must match the option data exactly, or the cast or
        // the binding gets no usable item.
        optCLKSSCG1OSwitcher = optionService.getOptionItem(grpCLKSSCG1OSwitcher.getId());
        if (optCLKSSCG1OSwitcher != null) {
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKSSCG1OSwitcherSSCG, optCLKSSCG1OSwitcher,
                    (StaticItem) optCLKSSCG1OSwitcher.getItem("SSCGSetting_CLKSSCG1OSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKSSCG1OSwitcherSSCG1, optCLKSSCG1OSwitcher,
                    (StaticItem) optCLKSSCG1OSwitcher.getItem("SSCG1Setting_CLKSSCG1OSwitcher")));

            // Selection changes in the toggle group go to a ToggleGroupSelectListener built from
            // the Group and the option. It is registered only when the option exists, and is in
            // addition to the per-radio bindings.
            toggleGrpCLKSSCG1OSwitcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(grpCLKSSCG1OSwitcher, optCLKSSCG1OSwitcher));
        }
        optCLKSYSSSCG1Switcher = optionService.getOptionItem(grpCLKSYSSSCG1Switcher.getId());
        if (optCLKSYSSSCG1Switcher != null) {
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKSYSSSCG1SwitcherCLKIOSC, optCLKSYSSSCG1Switcher,
                    (StaticItem) optCLKSYSSSCG1Switcher.getItem("CLKIOSCSwitcher_CLKSYSSSCG1Switcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKSYSSSCG1SwitcherCLKSSCG1O, optCLKSYSSSCG1Switcher,
                    (StaticItem) optCLKSYSSSCG1Switcher.getItem("CLKSSCG1OSwitcher_CLKSYSSSCG1Switcher")));

            toggleGrpCLKSYSSSCG1Switcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(grpCLKSYSSSCG1Switcher, optCLKSYSSSCG1Switcher));
        }
        // Every item id here ends with the switcher's own name. For example,
        // rdoSSCGSettingSwitcherCLKSSCG0 maps to "SSCGSetting_SSCGSettingSwitcher".
        optSSCGSettingSwitcher = optionService.getOptionItem(grpSSCGSettingSwitcher.getId());
        if (optSSCGSettingSwitcher != null) {
            controlBindings.add(new RadioBindingToOptionItem(rdoSSCGSettingSwitcherCLKIOSC, optSSCGSettingSwitcher,
                    (StaticItem) optSSCGSettingSwitcher.getItem("CLKIOSCSwitcher_SSCGSettingSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoSSCGSettingSwitcherCLKSSCG0, optSSCGSettingSwitcher,
                    (StaticItem) optSSCGSettingSwitcher.getItem("SSCGSetting_SSCGSettingSwitcher")));

            toggleGrpSSCGSettingSwitcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(grpSSCGSettingSwitcher, optSSCGSettingSwitcher));
        }

        optPLLSettingSwitcher = optionService.getOptionItem(grpPLLSettingSwitcher.getId());
        if (optPLLSettingSwitcher != null) {
            controlBindings.add(new RadioBindingToOptionItem(rdoPLLSettingSwitcherCLKIOSC, optPLLSettingSwitcher,
                    (StaticItem) optPLLSettingSwitcher.getItem("CLKIOSCSwitcher_PLLSettingSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoPLLSettingSwitcherCLKPLLO, optPLLSettingSwitcher,
                    (StaticItem) optPLLSettingSwitcher.getItem("PLLSetting_PLLSettingSwitcher")));

            toggleGrpPLLSettingSwitcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(grpPLLSettingSwitcher, optPLLSettingSwitcher));
        }
        optCLKEMGSwitcher = optionService.getOptionItem(grpCLKEMGSwitcher.getId());
        if (optCLKEMGSwitcher != null) {
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKEMGSwitcherCLKLSIOSC, optCLKEMGSwitcher,
                    (StaticItem) optCLKEMGSwitcher.getItem("LSIntOSC_CLKEMGSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKEMGSwitcherHSIntOSC, optCLKEMGSwitcher,
                    (StaticItem) optCLKEMGSwitcher.getItem("HSIntOSCDivide20ForCLKEMG_CLKEMGSwitcher")));

            toggleGrpCLKEMGSwitcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(grpCLKEMGSwitcher, optCLKEMGSwitcher));
        }
        optCLKIOSCSwitcher = optionService.getOptionItem(grpCLKIOSCSwitcher.getId());
        if (optCLKIOSCSwitcher != null) {
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKIOSCSwitcherLSIntOSC, optCLKIOSCSwitcher,
                    (StaticItem) optCLKIOSCSwitcher.getItem("LSIntOSC_CLKIOSCSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKIOSCSwitcherHSIntOSC, optCLKIOSCSwitcher,
                    (StaticItem) optCLKIOSCSwitcher.getItem("HSIntOSC_CLKIOSCSwitcher")));

            toggleGrpCLKIOSCSwitcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(grpCLKIOSCSwitcher, optCLKIOSCSwitcher));
        }
        // Divider combos are keyed by their Group's id. getDividerResource builds the choices from
        // the option that id finds.
        optLSIntOSCDividerForCLKAWDTBA = optionService.getOptionItem(grpLSIntOSCDividerForCLKAWDTBA.getId());
        if (optLSIntOSCDividerForCLKAWDTBA != null) {
            controlBindings.add(
                    new ComboBindingToOption(cmbLSIntOSCDividerForCLKAWDTBA, optLSIntOSCDividerForCLKAWDTBA,
                            getDividerResource(optLSIntOSCDividerForCLKAWDTBA)));

        }

        // Five sources share one toggle group. A new source needs its own radio binding here, with
        // the item id the option uses.
        optCLKATAUJSwitcher = optionService.getOptionItem(grpCLKATAUJSwitcher.getId());
        if (optCLKATAUJSwitcher != null) {
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKATAUJSwitcherCLKEMG, optCLKATAUJSwitcher,
                    (StaticItem) optCLKATAUJSwitcher.getItem("CLKEMGSwitcher_CLKATAUJSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKATAUJSwitcherCLKLSIOSC, optCLKATAUJSwitcher,
                    (StaticItem) optCLKATAUJSwitcher.getItem("LSIntOSC_CLKATAUJSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKATAUJSwitcherHSIntOSC, optCLKATAUJSwitcher,
                    (StaticItem) optCLKATAUJSwitcher.getItem("HSIntOSCDividerForCLKATAUJ_CLKATAUJSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKATAUJSwitcherCLKMOSC, optCLKATAUJSwitcher,
                    (StaticItem) optCLKATAUJSwitcher.getItem("MainOSC_CLKATAUJSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKATAUJSwitcherCLKCHSB, optCLKATAUJSwitcher,
                    (StaticItem) optCLKATAUJSwitcher.getItem("PLLSettingSwitcher_CLKCHSB_CLKATAUJSwitcher")));

            toggleGrpCLKATAUJSwitcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(grpCLKATAUJSwitcher, optCLKATAUJSwitcher));
        }
        // Three sources. The main oscillator choice is the item for the divided value, not the raw
        // main oscillator.
        optCLKARTCASwitcher = optionService.getOptionItem(grpCLKARTCASwitcher.getId());
        if (optCLKARTCASwitcher != null) {
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKARTCASwitcherCLKEMG, optCLKARTCASwitcher,
                    (StaticItem) optCLKARTCASwitcher.getItem("CLKEMGSwitcher_CLKARTCASwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKARTCASwitcherCLKLSIOSC, optCLKARTCASwitcher,
                    (StaticItem) optCLKARTCASwitcher.getItem("LSIntOSC_CLKARTCASwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKARTCASwitcherCLKMOSC, optCLKARTCASwitcher,
                    (StaticItem) optCLKARTCASwitcher.getItem("MainOSCDivide16ForCLKARTCA_CLKARTCASwitcher")));

            toggleGrpCLKARTCASwitcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(grpCLKARTCASwitcher, optCLKARTCASwitcher));
        }
        // Four sources. The PLL-side choice uses the CLKCLSB item, not CLKCHSB.
        optCLKAADCSwitcher = optionService.getOptionItem(grpCLKAADCSwitcher.getId());
        if (optCLKAADCSwitcher != null) {
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKAADCSwitcherCLKEMG, optCLKAADCSwitcher,
                    (StaticItem) optCLKAADCSwitcher.getItem("CLKEMGSwitcher_CLKAADCSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKAADCSwitcherHSIntOSC, optCLKAADCSwitcher,
                    (StaticItem) optCLKAADCSwitcher.getItem("HSIntOSCDivide20ForCLKAADC_CLKAADCSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKAADCSwitcherMainOSC, optCLKAADCSwitcher,
                    (StaticItem) optCLKAADCSwitcher.getItem("MainOSC_CLKAADCSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKAADCSwitcherCLKCLSB, optCLKAADCSwitcher,
                    (StaticItem) optCLKAADCSwitcher.getItem("PLLSettingSwitcher_CLKCLSB_CLKAADCSwitcher")));

            toggleGrpCLKAADCSwitcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(grpCLKAADCSwitcher, optCLKAADCSwitcher));
        }
        // EXTCLK0O offers five sources. Its CLKHSB choice comes from the SSCG side, and its
        // CLKCHSB choice from the PLL side.
        optEXTCLK0OSwitcher = optionService.getOptionItem(grpEXTCLK0OSwitcher.getId());
        if (optEXTCLK0OSwitcher != null) {
            controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK0OSwitcherCLKMOSC, optEXTCLK0OSwitcher,
                    (StaticItem) optEXTCLK0OSwitcher.getItem("MainOSC_EXTCLK0OSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK0OSwitcherCLKLSIOSC, optEXTCLK0OSwitcher,
                    (StaticItem) optEXTCLK0OSwitcher.getItem("LSIntOSC_EXTCLK0OSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK0OSwitcherCLKHSIOSC, optEXTCLK0OSwitcher,
                    (StaticItem) optEXTCLK0OSwitcher.getItem("HSIntOSCDivide20ForEXTCLK0O_EXTCLK0OSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK0OSwitcherCLKHSB, optEXTCLK0OSwitcher,
                    (StaticItem) optEXTCLK0OSwitcher.getItem("SSCGSettingSwitcher_CLKHSB_EXTCLK0OSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK0OSwitcherCLKCHSB, optEXTCLK0OSwitcher,
                    (StaticItem) optEXTCLK0OSwitcher.getItem("PLLSettingSwitcher_CLKCHSB_EXTCLK0OSwitcher")));

            toggleGrpEXTCLK0OSwitcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(grpEXTCLK0OSwitcher, optEXTCLK0OSwitcher));
        }
        // EXTCLK1O uses the same five sources as EXTCLK0O, with item ids ending in
        // EXTCLK1OSwitcher.
        optEXTCLK1OSwitcher = optionService.getOptionItem(grpEXTCLK1OSwitcher.getId());
        if (optEXTCLK1OSwitcher != null) {
            controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK1OSwitcherCLKMOSC, optEXTCLK1OSwitcher,
                    (StaticItem) optEXTCLK1OSwitcher.getItem("MainOSC_EXTCLK1OSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK1OSwitcherCLKLSIOSC, optEXTCLK1OSwitcher,
                    (StaticItem) optEXTCLK1OSwitcher.getItem("LSIntOSC_EXTCLK1OSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK1OSwitcherCLKHSIOSC, optEXTCLK1OSwitcher,
                    (StaticItem) optEXTCLK1OSwitcher.getItem("HSIntOSCDivide20ForEXTCLK1O_EXTCLK1OSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK1OSwitcherCLKHSB, optEXTCLK1OSwitcher,
                    (StaticItem) optEXTCLK1OSwitcher.getItem("SSCGSettingSwitcher_CLKHSB_EXTCLK1OSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK1OSwitcherCLKCHSB, optEXTCLK1OSwitcher,
                    (StaticItem) optEXTCLK1OSwitcher.getItem("PLLSettingSwitcher_CLKCHSB_EXTCLK1OSwitcher")));

            toggleGrpEXTCLK1OSwitcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(grpEXTCLK1OSwitcher, optEXTCLK1OSwitcher));
        }
        optCLKMSPISwitcher = optionService.getOptionItem(grpCLKMSPISwitcher.getId());
        if (optCLKMSPISwitcher != null) {
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKMSPISwitcherCLKEMG, optCLKMSPISwitcher,
                    (StaticItem) optCLKMSPISwitcher.getItem("CLKEMGSwitcher_CLKMSPISwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKMSPISwitcherCLKMOSC, optCLKMSPISwitcher,
                    (StaticItem) optCLKMSPISwitcher.getItem("MainOSC_CLKMSPISwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKMSPISwitcherCLKCHSB, optCLKMSPISwitcher,
                    (StaticItem) optCLKMSPISwitcher.getItem("PLLSettingSwitcher_CLKCHSB_CLKMSPISwitcher")));

            toggleGrpCLKMSPISwitcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(grpCLKMSPISwitcher, optCLKMSPISwitcher));
        }
        // Main oscillator divider feeding the CLKRLIN3 switcher's MainOSCDividerForCLKRLIN3 item.
        optMainOSCDividerForCLKRLIN3 = optionService.getOptionItem(grpMainOSCDividerForCLKRLIN3.getId());
        if (optMainOSCDividerForCLKRLIN3 != null) {
            controlBindings.add(
                    new ComboBindingToOption(cmbMainOSCDividerForCLKRLIN3, optMainOSCDividerForCLKRLIN3,
                            getDividerResource(optMainOSCDividerForCLKRLIN3)));

        }
        optCLKRLIN3Switcher = optionService.getOptionItem(grpCLKRLIN3Switcher.getId());
        if (optCLKRLIN3Switcher != null) {
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKRLIN3SwitcherCLKEMG, optCLKRLIN3Switcher,
                    (StaticItem) optCLKRLIN3Switcher.getItem("CLKEMGSwitcher_CLKRLIN3Switcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKRLIN3SwitcherCLKCHSB, optCLKRLIN3Switcher,
                    (StaticItem) optCLKRLIN3Switcher.getItem("PLLSettingSwitcher_CLKCHSB_CLKRLIN3Switcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKRLIN3SwitcherCLKMOSC, optCLKRLIN3Switcher,
                    (StaticItem) optCLKRLIN3Switcher.getItem("MainOSCDividerForCLKRLIN3_CLKRLIN3Switcher")));

            toggleGrpCLKRLIN3Switcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(grpCLKRLIN3Switcher, optCLKRLIN3Switcher));
        }
        // Separate divider, with its own option, for the CLKRLIN3CH23 path.
        optMainOSCDividerForCLKRLIN3CH23 = optionService.getOptionItem(grpMainOSCDividerForCLKRLIN3CH23.getId());
        if (optMainOSCDividerForCLKRLIN3CH23 != null) {
            controlBindings.add(new ComboBindingToOption(cmbMainOSCDividerForCLKRLIN3CH23,
                    optMainOSCDividerForCLKRLIN3CH23, getDividerResource(optMainOSCDividerForCLKRLIN3CH23)));

        }
        optCLKRLIN3CH23Switcher = optionService.getOptionItem(grpCLKRLIN3CH23Switcher.getId());
        if (optCLKRLIN3CH23Switcher != null) {
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKRLIN3CH23SwitcherCLKEMG,
                    optCLKRLIN3CH23Switcher,
                    (StaticItem) optCLKRLIN3CH23Switcher.getItem("CLKEMGSwitcher_CLKRLIN3CH23Switcher")));
            // Where CLKRLIN3 uses the CLKCHSB item, this switcher uses the CLKCHBUS item; the item
            // ids differ accordingly.
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKRLIN3CH23SwitcherCLKCHBUS,
                    optCLKRLIN3CH23Switcher,
                    (StaticItem) optCLKRLIN3CH23Switcher
                            .getItem("PLLSettingSwitcher_CLKCHBUS_CLKRLIN3CH23Switcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKRLIN3CH23SwitcherCLKMOSC,
                    optCLKRLIN3CH23Switcher,
                    (StaticItem) optCLKRLIN3CH23Switcher.getItem("MainOSCDividerForCLKRLIN3CH23_CLKRLIN3CH23Switcher")));

            toggleGrpCLKRLIN3CH23Switcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(grpCLKRLIN3CH23Switcher, optCLKRLIN3CH23Switcher));
        }
        // Only two sources, both PLL-side items: CLKCUHSB and CLKCSBUS.
        optCLKGTMSwitcher = optionService.getOptionItem(grpCLKGTMSwitcher.getId());
        if (optCLKGTMSwitcher != null) {
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKGTMSwitcherCLKCUHSB, optCLKGTMSwitcher,
                    (StaticItem) optCLKGTMSwitcher.getItem("PLLSettingSwitcher_CLKCUHSB_CLKGTMSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKGTMSwitcherCLKCSBUS, optCLKGTMSwitcher,
                    (StaticItem) optCLKGTMSwitcher.getItem("PLLSettingSwitcher_CLKCSBUS_CLKGTMSwitcher")));

            toggleGrpCLKGTMSwitcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(grpCLKGTMSwitcher, optCLKGTMSwitcher));
        }
        // CLKCHSB divider whose item id appears as a source of the CLKCANFDC switcher below.
        optCLKCHSBDividerForCLKCANFDC = optionService.getOptionItem(grpCLKCHSBDividerForCLKCANFDC.getId());
        if (optCLKCHSBDividerForCLKCANFDC != null) {
            controlBindings.add(
                    new ComboBindingToOption(cmbCLKCHSBDividerForCLKCANFDC, optCLKCHSBDividerForCLKCANFDC,
                            getDividerResource(optCLKCHSBDividerForCLKCANFDC)));

        }

        // The lookup key is the id of grpMainOSCividerForCLKCANFDXIN, while the bound combo is
        // cmbMainOSCDividerForCLKCANFDXIN. The option found is whatever that Group's fx:id names.
        optMainOSCDividerForCLKCANFDXIN = optionService.getOptionItem(grpMainOSCividerForCLKCANFDXIN.getId());
        if (optMainOSCDividerForCLKCANFDXIN != null) {
            controlBindings.add(
                    new ComboBindingToOption(cmbMainOSCDividerForCLKCANFDXIN, optMainOSCDividerForCLKCANFDXIN,
                            getDividerResource(optMainOSCDividerForCLKCANFDXIN)));

        }

        // Two sources: the CLKEMG switcher, or the CLKCHSB divider bound just above.
        optCLKCANFDCSwitcher = optionService.getOptionItem(grpCLKCANFDCSwitcher.getId());
        if (optCLKCANFDCSwitcher != null) {
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANFDCSwitcherCLKEMG, optCLKCANFDCSwitcher,
                    (StaticItem) optCLKCANFDCSwitcher.getItem("CLKEMGSwitcher_CLKCANFDCSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANFDCSwitcherCLKCHSB, optCLKCANFDCSwitcher,
                    (StaticItem) optCLKCANFDCSwitcher
                            .getItem("CLKCHSBDividerForCLKCANFDC_CLKCANFDCSwitcher")));

            toggleGrpCLKCANFDCSwitcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(grpCLKCANFDCSwitcher, optCLKCANFDCSwitcher));
        }
        // Two sources: the CLKEMG switcher, or the main oscillator divider for CLKCANFDXIN.
        optCLKCANFDXINSwitcher = optionService.getOptionItem(grpCLKCANFDXINSwitcher.getId());
        if (optCLKCANFDXINSwitcher != null) {
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANFDXINSwitcherCLKEMG, optCLKCANFDXINSwitcher,
                    (StaticItem) optCLKCANFDXINSwitcher.getItem("CLKEMGSwitcher_CLKCANFDXINSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANFDXINSwitcherCLKMOSC, optCLKCANFDXINSwitcher,
                    (StaticItem) optCLKCANFDXINSwitcher
                            .getItem("MainOSCDividerForCLKCANFDXIN_CLKCANFDXINSwitcher")));

            toggleGrpCLKCANFDXINSwitcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(grpCLKCANFDXINSwitcher, optCLKCANFDXINSwitcher));
        }
        // This divider gets only a combo binding; no switcher is bound for it in this method.
        optHSIntOSCDividerForCLKWDTB = optionService.getOptionItem(grpHSIntOSCDividerForCLKWDTB.getId());
        if (optHSIntOSCDividerForCLKWDTB != null) {
            controlBindings.add(
                    new ComboBindingToOption(cmbHSIntOSCDividerForCLKWDTB, optHSIntOSCDividerForCLKWDTB,
                            getDividerResource(optHSIntOSCDividerForCLKWDTB)));
        }

        // Called only after every opt field above has been assigned (null where the option is
        // missing) and every binding is in controlBindings. Moving these calls earlier would run
        // them against fields not yet set.
        initGUIText();
        collectLineInfos();
        addUIListener();
    }
}
