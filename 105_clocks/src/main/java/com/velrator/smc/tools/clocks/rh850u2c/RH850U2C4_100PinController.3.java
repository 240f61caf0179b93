package com.velrator.smc.tools.clocks.rh850u2c;
import com.velrator.smc.tools.clocks.common.controller.AbstractDeviceController;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.paser.StaticItem;
import com.velrator.smc.tools.clocks.common.model.service.binding.CheckBoxBindingToOption;
import com.velrator.smc.tools.clocks.common.model.service.binding.ComboBindingToOption;
import com.velrator.smc.tools.clocks.common.model.service.binding.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.clocks.common.model.service.binding.ReadOnlyTextBindingToOption;
import com.velrator.smc.tools.clocks.common.model.service.binding.TextBindingToOption;
import com.velrator.smc.tools.clocks.rh850u2c.binding.PLLSettingGrpEnableBinding;
import com.velrator.smc.tools.clocks.rh850u2c.binding.SSCGSettingGrpEnableBinding;
import com.velrator.smc.tools.clocks.rh850u2c.messageprovider.EXTCLK0ODividerErrorMessageProvider;
import com.velrator.smc.tools.clocks.rh850u2c.messageprovider.EXTCLK1ODividerErrorMessageProvider;

import javafx.fxml.FXML;
import javafx.scene.Group;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;

/**
 *
 * The Controller of RH850U2C4_100Pin Device.
 *
 */
public class RH850U2C4_100PinController extends AbstractDeviceController
{
    /* Components of Clock Source */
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
    private Group grpPLLSetting;
    @FXML
    private ComboBox<String> cmbPLLSettingStopRequest;
    @FXML
    private ComboBox<String> cmbCPUSettingFrequency;
    /**
     * Error icon handed to the CPU frequency combo binding.
     */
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
    /**
     * Error icon handed to the SSCG modulation frequency combo binding.
     */
    @FXML
    private ImageView imgSSCGModulationFreError;

    @FXML
    private CheckBox chkEXTCLK0OUsed;
    @FXML
    private Label lblEXTCLK0ODivider;
    @FXML
    private TextField txtEXTCLK0ODivider;
    @FXML
    private CheckBox chkEXTCLK1OUsed;
    @FXML
    private Label lblEXTCLK1ODivider;
    @FXML
    private TextField txtEXTCLK1ODivider;
    
    @FXML
    private TextField txtHSIntOSCDivide20ForCLKEMG;
    @FXML
    private ComboBox<String> cmbLSIntOSCDividerForCLKAWDTBA;
    @FXML
    private TextField txtHSIntOSCDivide20ForCLKATAUJ;
    @FXML
    private ComboBox<String> cmbHSIntOSCDividerForCLKWDTB;
    @FXML
    private ComboBox<String> cmbHSIntOSCDividerForCLKSWDT;
    @FXML
    private TextField txtMainOSCDivide16ForCLKARTCA;
    @FXML
    private ComboBox<String> cmbHSIntOSCDividerForCLKSYSIOSC;
    @FXML
    private TextField txtHSIntOSCDivide20ForCLKAADC;
    @FXML
    private TextField txtHSIntOSCDivide20ForEXTCLK0O;
    @FXML
    private TextField txtHSIntOSCDivide20ForEXTCLK1O;
    
    
    @FXML
    private ComboBox<String> cmbMainOSCDividerForCLKRLIN3;
    @FXML
    private ComboBox<String> cmbMainOSCDividerForCLKRLIN3CH23;
    @FXML
    private ComboBox<String> cmbCLKCHSBDividerForCLKCANFDC;
    @FXML
    private ComboBox<String> cmbMainOSCDividerForCLKCANFDXIN;

    /**
     * Error icon handed to the EXTCLK0O divider text binding.
     */
    @FXML
    private ImageView imgEXTCLK0ODividerError;

    /**
     * Error icon handed to the EXTCLK1O divider text binding.
     */
    @FXML
    private ImageView imgEXTCLK1ODividerError;

    /* Option objects for RH850U2C4_100Pin */
    private OptionItem optLSIntOSCFrequency;
    private OptionItem optHSIntOSCFrequency;
    private OptionItem optHSIntOSCStandbyStatus;
    private OptionItem optHSIntOSCTrimFunction;
    private OptionItem optHSIntOSCTrimPeriod;
    private OptionItem optMainOSCInputClockSource;
    private OptionItem optMainOSCFrequency;
    private OptionItem optMainOSCStandbyStatus;
    private OptionItem optPLLOSCStandbyStatus;
    private OptionItem optCPUFrequency;
    private OptionItem optSSCGOSCFrequency;
    private OptionItem optSSCGModulation;
    private OptionItem optSSCGModulationFrequency;
    private OptionItem optSSCGDitherRange;

    private OptionItem optEXTCLK0OUsed;
    private OptionItem optEXTCLK0ODivider;
    private OptionItem optEXTCLK1OUsed;
    private OptionItem optEXTCLK1ODivider;
    private OptionItem optHSIntOSCDivide20ForCLKEMG;
    private OptionItem optHSIntOSCDivide20ForCLKATAUJ;
    private OptionItem optMainOSCDivide16ForCLKARTCA;
    private OptionItem optHSIntOSCDivide20ForCLKAADC;
    private OptionItem optHSIntOSCDivide20ForEXTCLK0O;
    private OptionItem optHSIntOSCDivide20ForEXTCLK1O;
    private OptionItem optHSIntOSCDividerForCLKSYSIOSC;
    private OptionItem optLSIntOSCDividerForCLKAWDTBA;
    private OptionItem optMainOSCDividerForCLKRLIN3;
    
    
    /**
     * Builds the bindings for the clock source area and appends them to controlBindings. Every
     * lookup calls getId() on an FXML field, so this must run after FXML injection; an unset field
     * throws NullPointerException here. Each control's fx:id must equal its option id, or the
     * lookup returns null.
     */
    @Override
    protected void initializeClockSourceGUI() {
        // LS Int OSC
        optLSIntOSCFrequency = optionService.getOptionItem(this.txtLSIntOSC.getId());
        if (null != this.optLSIntOSCFrequency) {
            // The default selection is cast to DynamicItem. If the option's default item is
            // another type, this throws ClassCastException while the view is being built.
            DynamicItem defaultItem = (DynamicItem) this.optLSIntOSCFrequency.getItem(this.optLSIntOSCFrequency
                    .defaultSelection());
            // Displays the frequency from the option's default item; the field cannot be edited.
            this.controlBindings.add(new ReadOnlyTextBindingToOption(this.txtLSIntOSC, this.optLSIntOSCFrequency,
                    defaultItem));
        }
        // HS Int OSC
        this.optHSIntOSCFrequency = optionService.getOptionItem(this.txtHSIntOSC.getId());
        if (null != this.optHSIntOSCFrequency) {
            DynamicItem defaultItem = (DynamicItem) this.optHSIntOSCFrequency.getItem(this.optHSIntOSCFrequency
                    .defaultSelection());
            this.controlBindings.add(new ReadOnlyTextBindingToOption(this.txtHSIntOSC, this.optHSIntOSCFrequency,
                    defaultItem));
        }
        this.optHSIntOSCStandbyStatus = optionService.getOptionItem(this.cmbHSIntOSCStopRequest.getId());
        if (this.optHSIntOSCStandbyStatus != null) {
            // The stop request choices are built per option, because the HS Int OSC, Main OSC and
            // PLL combos each pass their own option.
            this.controlBindings.add(new ComboBindingToOption(this.cmbHSIntOSCStopRequest,
                    this.optHSIntOSCStandbyStatus, this.getStopRequestResource(this.optHSIntOSCStandbyStatus)));
        }

        // This option is looked up by the fixed key "HSIntOSCTrimFunction", not by the checkbox
        // id, so renaming the option key requires changing this literal. A key with no matching
        // option gives null and leaves the checkbox unbound without any error.
        this.optHSIntOSCTrimFunction = optionService.getOptionItem("HSIntOSCTrimFunction");
        if (this.optHSIntOSCTrimFunction != null) {
            // The "enable" item is what the checked state maps to. It is cast to StaticItem, so an
            // option without an "enable" item of that type fails here.
            this.controlBindings.add(new CheckBoxBindingToOption(chkHSIntOSCTrimFunction, this.optHSIntOSCTrimFunction,
                    (StaticItem) this.optHSIntOSCTrimFunction.getItem("enable")));
        }
        this.optHSIntOSCTrimPeriod = optionService.getOptionItem(this.cmbHSIntOSCTrimPeriod.getId());
        if (this.optHSIntOSCTrimPeriod != null) {
            // The label follows the option's enabled state. When the option is disabled, the
            // caption greys out together with the combo.
            this.controlBindings.add(new LabelEnableBindingToOptionEnable(lblTrimPeriod, this.optHSIntOSCTrimPeriod));
            this.controlBindings.add(new ComboBindingToOption(this.cmbHSIntOSCTrimPeriod, this.optHSIntOSCTrimPeriod,
                    this.getTrimPeriodResource()));
        }

        // Main OSC
        this.optMainOSCInputClockSource = this.optionService.getOptionItem(this.cmbMainOSCInputClock.getId());
        if (this.optMainOSCInputClockSource != null) {
            this.controlBindings.add(new ComboBindingToOption(this.cmbMainOSCInputClock, this.optMainOSCInputClockSource,
                    this.getMainOSCClockSourceResource()));
        }

        this.optMainOSCFrequency = optionService.getOptionItem(this.cmbMainOSC.getId());
        if (this.optMainOSCFrequency != null) {
            this.controlBindings.add(new ComboBindingToOption(this.cmbMainOSC, this.optMainOSCFrequency,
                    this.getMainOSCFrequencyResource()));
        }
        this.optMainOSCStandbyStatus = optionService.getOptionItem(this.cmbMainOSCStopRequest.getId());
        if (this.optMainOSCStandbyStatus != null) {
            this.controlBindings.add(new ComboBindingToOption(this.cmbMainOSCStopRequest,
                    this.optMainOSCStandbyStatus, this.getStopRequestResource(this.optMainOSCStandbyStatus)));
        }

        // This binding is added without any option lookup or null check. It receives the whole
        // option service, so the group's enabled state can depend on several options rather than
        // one.
        this.controlBindings.add(new PLLSettingGrpEnableBinding(this.grpPLLSetting, this.optionService));

        this.optPLLOSCStandbyStatus = optionService.getOptionItem(cmbPLLSettingStopRequest.getId());
        if (this.optPLLOSCStandbyStatus != null) {
            this.controlBindings.add(new ComboBindingToOption(this.cmbPLLSettingStopRequest, this.optPLLOSCStandbyStatus,
                    this.getStopRequestResource(this.optPLLOSCStandbyStatus)));
        }

        this.optCPUFrequency = optionService.getOptionItem(this.cmbCPUSettingFrequency.getId());
        if (this.optCPUFrequency != null) {
            // Besides binding the value, this shows imgCPUFrequencyError with the CPU frequency
            // message when the selection is invalid.
            this.controlBindings.add(new ComboBindingToOption(this.cmbCPUSettingFrequency, this.optCPUFrequency,
                    this.getCPUFrequencyResource(), this.imgCPUFrequencyError,
                    Messages.RH850U2CController_CPUFreSettingInvalid));
        }

        // SSCG configuration
        this.controlBindings.add(new SSCGSettingGrpEnableBinding(this.grpSSCGSetting, this.optionService));
        // The SSCG frequency is shown read-only from the option's default item.
        this.optSSCGOSCFrequency = this.optionService.getOptionItem(this.txtSSCGSetting.getId());
        if (null != this.optSSCGOSCFrequency) {
            DynamicItem defaultItem = (DynamicItem) this.optSSCGOSCFrequency.getItem(this.optSSCGOSCFrequency
                    .defaultSelection());
            this.controlBindings.add(new ReadOnlyTextBindingToOption(this.txtSSCGSetting, this.optSSCGOSCFrequency,
                    defaultItem));
        }

        this.optSSCGModulation = this.optionService.getOptionItem(this.chkSSCGSettingEnableModulation.getId());
        if (null != this.optSSCGModulation) {
            // The checkbox is bound to the option's "enable" item, so checking it selects that
            // item.
            this.controlBindings.add(new CheckBoxBindingToOption(this.chkSSCGSettingEnableModulation,
                    this.optSSCGModulation, (StaticItem) this.optSSCGModulation.getItem("enable")));
        }
        this.optSSCGModulationFrequency = this.optionService
                .getOptionItem(this.cmbSSCGSettingModulationFrequency.getId());
        if (null != this.optSSCGModulationFrequency) {
            // Keeps the caption's enabled state in step with the modulation frequency option.
            this.controlBindings.add(new LabelEnableBindingToOptionEnable(this.lblSSCGSettingModulationFrequency,
                    this.optSSCGModulationFrequency));
            // The choices come from a resource built for this particular option. An invalid
            // selection shows imgSSCGModulationFreError with the modulation frequency message.
            this.controlBindings.add(new ComboBindingToOption(this.cmbSSCGSettingModulationFrequency,
                    this.optSSCGModulationFrequency, this.getModulationFrequencyResource(this.optSSCGModulationFrequency),
                    this.imgSSCGModulationFreError, Messages.RH850U2CController_SSCGModulationFreSettingInvalid));
        }

        this.optSSCGDitherRange = this.optionService.getOptionItem(this.cmbSSCGSettingModulationDitheredRange.getId());
        if (null != this.optSSCGDitherRange) {
            // Keeps the caption's enabled state in step with the dither range option.
            this.controlBindings.add(new LabelEnableBindingToOptionEnable(this.lblSSCGSettingModulationDitheredRange,
                    this.optSSCGDitherRange));
            this.controlBindings.add(new ComboBindingToOption(this.cmbSSCGSettingModulationDitheredRange,
                    this.optSSCGDitherRange, this.getDitherRangeResource()));
        }
    }

    /**
     * Builds the bindings for the divider area in the same way as the clock source area. A lookup
     * that returns null means the option is absent for this device, and that control gets no
     * binding at all.
     */
    @Override
    protected void initializeClockDividerGUI() {
        // EXTCLK0O
        this.optEXTCLK0OUsed = this.optionService.getOptionItem(this.chkEXTCLK0OUsed.getId());
        if (null != this.optEXTCLK0OUsed) {
            this.controlBindings.add(new CheckBoxBindingToOption(this.chkEXTCLK0OUsed, this.optEXTCLK0OUsed,
                    (StaticItem) this.optEXTCLK0OUsed.getItem("enable")));
        }
        this.optEXTCLK0ODivider = this.optionService.getOptionItem(this.txtEXTCLK0ODivider.getId());
        if (null != this.optEXTCLK0ODivider) {
            // The divider caption is enabled only while the EXTCLK0O divider option is enabled.
            this.controlBindings.add(new LabelEnableBindingToOptionEnable(this.lblEXTCLK0ODivider,
                    this.optEXTCLK0ODivider));
            DynamicItem defaultItem = (DynamicItem) this.optEXTCLK0ODivider.getItem(this.optEXTCLK0ODivider
                    .defaultSelection());
            // This is an editable text binding, unlike the read-only ones. Input is validated
            // through the EXTCLK0O message provider, which reads the option service, and the error
            // is shown on imgEXTCLK0ODividerError.
            this.controlBindings.add(new TextBindingToOption(this.txtEXTCLK0ODivider, this.optEXTCLK0ODivider,
                    defaultItem, this.imgEXTCLK0ODividerError, new EXTCLK0ODividerErrorMessageProvider(
                            this.optionService)));
        }

        // EXTCLK1O
        this.optEXTCLK1OUsed = this.optionService.getOptionItem(this.chkEXTCLK1OUsed.getId());
        if (null != this.optEXTCLK1OUsed) {
            this.controlBindings.add(new CheckBoxBindingToOption(this.chkEXTCLK1OUsed, this.optEXTCLK1OUsed,
                    (StaticItem) this.optEXTCLK1OUsed.getItem("enable")));
        }
        this.optEXTCLK1ODivider = this.optionService.getOptionItem(this.txtEXTCLK1ODivider.getId());
        if (null != this.optEXTCLK1ODivider) {
            // The divider caption is enabled only while the EXTCLK1O divider option is enabled.
            this.controlBindings.add(new LabelEnableBindingToOptionEnable(this.lblEXTCLK1ODivider,
                    this.optEXTCLK1ODivider));
            DynamicItem defaultItem = (DynamicItem) this.optEXTCLK1ODivider.getItem(this.optEXTCLK1ODivider
                    .defaultSelection());
            // Same as EXTCLK0O, but with its own message provider and error image, so the two
            // outputs are validated and reported separately.
            this.controlBindings.add(new TextBindingToOption(this.txtEXTCLK1ODivider, this.optEXTCLK1ODivider,
                    defaultItem, this.imgEXTCLK1ODividerError, new EXTCLK1ODividerErrorMessageProvider(
                            this.optionService)));
        }

        // Shown read-only from the option's default item, so the user cannot edit this value.
        this.optHSIntOSCDivide20ForCLKEMG = this.optionService.getOptionItem(this.txtHSIntOSCDivide20ForCLKEMG.getId());
        if (null != this.optHSIntOSCDivide20ForCLKEMG) {

            DynamicItem defaultItem = (DynamicItem) this.optHSIntOSCDivide20ForCLKEMG
                    .getItem(this.optHSIntOSCDivide20ForCLKEMG.defaultSelection());
            this.controlBindings
                    .add(new ReadOnlyTextBindingToOption(this.txtHSIntOSCDivide20ForCLKEMG,
                            this.optHSIntOSCDivide20ForCLKEMG, defaultItem));
        }
        // The divider choices come from this option itself, so each divider combo can offer a
        // different set.
        this.optHSIntOSCDividerForCLKSYSIOSC = this.optionService.getOptionItem(this.cmbHSIntOSCDividerForCLKSYSIOSC.getId());
        if (null != this.optHSIntOSCDividerForCLKSYSIOSC) {
            this.controlBindings.add(new ComboBindingToOption(this.cmbHSIntOSCDividerForCLKSYSIOSC,
                    this.optHSIntOSCDividerForCLKSYSIOSC, this.getDividerResource(this.optHSIntOSCDividerForCLKSYSIOSC)));
        }
        this.optLSIntOSCDividerForCLKAWDTBA = this.optionService.getOptionItem(this.cmbLSIntOSCDividerForCLKAWDTBA.getId());
        if (null != this.optLSIntOSCDividerForCLKAWDTBA) {
            this.controlBindings.add(new ComboBindingToOption(this.cmbLSIntOSCDividerForCLKAWDTBA,
                    this.optLSIntOSCDividerForCLKAWDTBA, this.getDividerResource(this.optLSIntOSCDividerForCLKAWDTBA)));
        }
        
        this.optHSIntOSCDivide20ForCLKATAUJ = this.optionService.getOptionItem(this.txtHSIntOSCDivide20ForCLKATAUJ.getId());
        if (null != this.optHSIntOSCDivide20ForCLKATAUJ) {

            DynamicItem defaultItem = (DynamicItem) this.optHSIntOSCDivide20ForCLKATAUJ
                    .getItem(this.optHSIntOSCDivide20ForCLKATAUJ.defaultSelection());
            this.controlBindings
                    .add(new ReadOnlyTextBindingToOption(this.txtHSIntOSCDivide20ForCLKATAUJ,
                            this.optHSIntOSCDivide20ForCLKATAUJ, defaultItem));
        }
        
        this.optMainOSCDivide16ForCLKARTCA = this.optionService.getOptionItem(this.txtMainOSCDivide16ForCLKARTCA.getId());
        if (null != this.optMainOSCDivide16ForCLKARTCA) {

            DynamicItem defaultItem = (DynamicItem) this.optMainOSCDivide16ForCLKARTCA
                    .getItem(this.optMainOSCDivide16ForCLKARTCA.defaultSelection());
            this.controlBindings
                    .add(new ReadOnlyTextBindingToOption(this.txtMainOSCDivide16ForCLKARTCA,
                            this.optMainOSCDivide16ForCLKARTCA, defaultItem));
        }
        
        this.optHSIntOSCDivide20ForCLKAADC = this.optionService.getOptionItem(this.txtHSIntOSCDivide20ForCLKAADC.getId());
        if (null != this.optHSIntOSCDivide20ForCLKAADC) {

            DynamicItem defaultItem = (DynamicItem) this.optHSIntOSCDivide20ForCLKAADC
                    .getItem(this.optHSIntOSCDivide20ForCLKAADC.defaultSelection());
            this.controlBindings
                    .add(new ReadOnlyTextBindingToOption(this.txtHSIntOSCDivide20ForCLKAADC,
                            this.optHSIntOSCDivide20ForCLKAADC, defaultItem));
        }
        
        this.optHSIntOSCDivide20ForEXTCLK0O = this.optionService.getOptionItem(this.txtHSIntOSCDivide20ForEXTCLK0O.getId());
        if (null != this.optHSIntOSCDivide20ForEXTCLK0O) {

            DynamicItem defaultItem = (DynamicItem) this.optHSIntOSCDivide20ForEXTCLK0O
                    .getItem(this.optHSIntOSCDivide20ForEXTCLK0O.defaultSelection());
            this.controlBindings
                    .add(new ReadOnlyTextBindingToOption(this.txtHSIntOSCDivide20ForEXTCLK0O,
                            this.optHSIntOSCDivide20ForEXTCLK0O, defaultItem));
        }
        this.optHSIntOSCDivide20ForEXTCLK1O = this.optionService.getOptionItem(this.txtHSIntOSCDivide20ForEXTCLK1O.getId());
        if (null != this.optHSIntOSCDivide20ForEXTCLK1O) {

            DynamicItem defaultItem = (DynamicItem) this.optHSIntOSCDivide20ForEXTCLK1O
                    .getItem(this.optHSIntOSCDivide20ForEXTCLK1O.defaultSelection());
            this.controlBindings
                    .add(new ReadOnlyTextBindingToOption(this.txtHSIntOSCDivide20ForEXTCLK1O,
                            this.optHSIntOSCDivide20ForEXTCLK1O, defaultItem));
        }
        
        this.optMainOSCDividerForCLKRLIN3 = this.optionService.getOptionItem(this.cmbMainOSCDividerForCLKRLIN3.getId());
        if (null != this.optMainOSCDividerForCLKRLIN3) {
            this.controlBindings.add(new ComboBindingToOption(this.cmbMainOSCDividerForCLKRLIN3,
                    this.optMainOSCDividerForCLKRLIN3, this.getDividerResource(this.optMainOSCDividerForCLKRLIN3)));
        }
        this.optMainOSCDividerForCLKRLIN3CH23 = this.optionService.getOptionItem(this.cmbMainOSCDividerForCLKRLIN3CH23.getId());
        if (null != this.optMainOSCDividerForCLKRLIN3CH23) {
            this.controlBindings.add(new ComboBindingToOption(this.cmbMainOSCDividerForCLKRLIN3CH23,
                    this.optMainOSCDividerForCLKRLIN3CH23, this.getDividerResource(this.optMainOSCDividerForCLKRLIN3CH23)));
        }
        this.optHSIntOSCDividerForCLKWDTB = this.optionService.getOptionItem(this.cmbHSIntOSCDividerForCLKWDTB.getId());
        if (null != this.optHSIntOSCDividerForCLKWDTB) {
            this.controlBindings.add(new ComboBindingToOption(this.cmbHSIntOSCDividerForCLKWDTB,
                    this.optHSIntOSCDividerForCLKWDTB, this.getDividerResource(this.optHSIntOSCDividerForCLKWDTB)));
        }
        this.optHSIntOSCDividerForCLKSWDT = this.optionService.getOptionItem(this.cmbHSIntOSCDividerForCLKSWDT.getId());
        if (null != this.optHSIntOSCDividerForCLKSWDT) {
            this.controlBindings.add(new ComboBindingToOption(this.cmbHSIntOSCDividerForCLKSWDT,
                    this.optHSIntOSCDividerForCLKSWDT, this.getDividerResource(this.optHSIntOSCDividerForCLKSWDT)));
        }
        // The choices for this divider come from the CLKCHSB option's own divider resource.
        this.optCLKCHSBDividerForCLKCANFDC = this.optionService.getOptionItem(this.cmbCLKCHSBDividerForCLKCANFDC.getId());
        if (null != this.optCLKCHSBDividerForCLKCANFDC) {
            this.controlBindings.add(new ComboBindingToOption(this.cmbCLKCHSBDividerForCLKCANFDC,
                    this.optCLKCHSBDividerForCLKCANFDC, this.getDividerResource(this.optCLKCHSBDividerForCLKCANFDC)));
        }
        this.optMainOSCDividerForCLKCANFDXIN = this.optionService.getOptionItem(this.cmbMainOSCDividerForCLKCANFDXIN.getId());
        if (null != this.optMainOSCDividerForCLKCANFDXIN) {
            this.controlBindings.add(new ComboBindingToOption(this.cmbMainOSCDividerForCLKCANFDXIN,
                    this.optMainOSCDividerForCLKCANFDXIN, this.getDividerResource(this.optMainOSCDividerForCLKCANFDXIN)));
        }
    }

}
