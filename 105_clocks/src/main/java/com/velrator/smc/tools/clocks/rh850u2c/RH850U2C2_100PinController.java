/*
 * Connects a JavaFX clock-tree diagram to an option model. Each initialize...GUI method looks up
 * an OptionItem from the inherited optionService, usually keyed by the fx:id of the control or
 * Group that shows it, stores it in a field and, only when the lookup is not null, appends
 * bindings to the inherited controlBindings list. Private helpers turn an option's item ids into
 * display strings for combo boxes, keeping the item order and dropping ids they do not know.
 * initializeGUIText fills labels from Messages, collectLineInfos hands the connector shapes to an
 * ILineInfoManager, and the add...UIListener methods attach hover and radio-selection handlers
 * that carry a group's fx:id. The helpers that take no parameter read option fields assigned in
 * initializeClockSourceGUI, so they return an empty map if called before those assignments.
 */
package com.velrator.smc.tools.clocks.rh850u2c;

import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.tools.clocks.common.controller.AbstractDeviceController;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.paser.Options;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javafx.fxml.FXML;
import javafx.scene.shape.Line;
import javafx.scene.shape.Polyline;
import com.velrator.smc.tools.clocks.common.model.paser.StaticItem;
import com.velrator.smc.tools.clocks.common.model.service.binding.RadioBindingToOptionItem;
import javafx.scene.Group;
import javafx.scene.control.RadioButton;
import javafx.scene.control.ToggleGroup;
import com.velrator.smc.tools.clocks.line.ILineInfoManager;
import com.velrator.smc.tools.clocks.rh850u2c.messageprovider.CLKARTCAErrorMessageProvider;
import com.velrator.smc.tools.clocks.common.model.service.binding.CheckBoxBindingToOption;
import com.velrator.smc.tools.clocks.common.model.service.binding.ClockOutputGUIBindingToOption;
import com.velrator.smc.tools.clocks.common.model.service.binding.ComboBindingToOption;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.rh850u2c.messageprovider.EXTCLK0ODividerErrorMessageProvider;
import com.velrator.smc.tools.clocks.rh850u2c.messageprovider.EXTCLK0OErrorMessageProvider;
import com.velrator.smc.tools.clocks.rh850u2c.messageprovider.EXTCLK1ODividerErrorMessageProvider;
import com.velrator.smc.tools.clocks.rh850u2c.messageprovider.EXTCLK1OErrorMessageProvider;
import com.velrator.smc.tools.clocks.common.model.service.binding.LabelClockUnitTextBindingToClockScale;
import com.velrator.smc.tools.clocks.common.model.service.binding.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.clocks.rh850u2c.binding.PLLSettingGrpEnableBinding;
import com.velrator.smc.tools.clocks.common.model.service.binding.ReadOnlyTextBindingToOption;
import com.velrator.smc.tools.clocks.rh850u2c.binding.SSCGSettingGrpEnableBinding;
import com.velrator.smc.tools.clocks.common.model.service.binding.TextBindingToOption;
import com.velrator.smc.tools.clocks.common.model.service.binding.TextErrorBindingToItem;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.image.ImageView;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;

/*
 * Controller for the RH850U2C2 100-pin clock tree. It declares the diagram lines and
 * option items for the clock tree, and builds the display-name maps for selected
 * option items from their item identifiers.
 */
public class RH850U2C2_100PinController extends AbstractDeviceController{

	/**
	 * Polyline fields are multi-segment connectors between diagram boxes, named source To target,
	 * with a middle name where the path passes a tap such as CLKCHSB or CLKCLSB. Within this class
	 * they are read only in collectLineInfos, so adding a connector takes both a field here with a
	 * matching fx:id in the FXML and an addLine call there.
	 */
	@FXML
	private Polyline linePLLSettingSwitcherToCLKCLSBToCLKAADCSwitcher;

	@FXML
	private Polyline lineLSIntOSCToCLKEMGSwitcher;

	@FXML
	private Polyline lineCLKEMGSwitcherToCLKALPS;

	@FXML
	private Polyline lineCLKEMGSwitcherToCLKECMCNT;

	/**
	 * Connector from HSIntOSC into the fixed divide box whose read-only value is bound to
	 * optHSIntOSCDivide20ForCLKEMG in initializeClockDividerGUI.
	 */
	@FXML
	private Polyline lineHSIntOSCToHSIntOSCDivide20ForCLKEMG;

	@FXML
	private Polyline lineCLKSYSIOSCSwitcherToPLLSettingSwitcher;

	@FXML
	private Polyline lineCLKSYSIOSCSwitcherToSSCGSettingSwitcher;

	@FXML
	private Polyline lineLSIntOSCToCLKIOSCSwitcher;

	@FXML
	private Polyline lineLSIntOSCToCLKSYSIOSCSwitcher;

	@FXML
	private Polyline lineHSIntOSCToCLKIOSCSwitcher;

	@FXML
	private Polyline lineLSIntOSCToLSIntOSCDividerForCLKAWDTBA;

	@FXML
	private Polyline lineLSIntOSCToCLKATAUJSwitcher;

	@FXML
	private Polyline lineLSIntOSCToCLKARTCASwitcher;

	@FXML
	private Polyline lineLSIntOSCToEXTCLK0OSwitcher;

	@FXML
	private Polyline lineLSIntOSCToEXTCLK1OSwitcher;

	@FXML
	private Polyline lineHSIntOSCToHSIntOSCDividerForCLKSYSIOSC;

	@FXML
	private Polyline lineHSIntOSCToHSIntOSCDivide20ForCLKATAUJ;

	@FXML
	private Polyline lineCLKEMGSwitcherToCLKATAUJSwitcher;

	@FXML
	private Polyline lineCLKEMGSwitcherToCLKARTCASwitcher;

	@FXML
	private Polyline lineCLKEMGSwitcherToCLKAADCSwitcher;

	@FXML
	private Polyline lineCLKEMGSwitcherToCLKMSPISwitcher;

	@FXML
	private Polyline lineCLKEMGSwitcherToCLKRLIN3Switcher;

	@FXML
	private Polyline lineCLKEMGSwitcherToCLKRLIN3CH23Switcher;

	@FXML
	private Polyline lineCLKEMGSwitcherToCLKCANFDCSwitcher;

	@FXML
	private Polyline lineCLKEMGSwitcherToCLKCANFDXINSwitcher;

	@FXML
	private Polyline lineCLKEMGSwitcherToCLKCANXLCH0Switcher;

	@FXML
	private Polyline lineHSIntOSCToHSIntOSCDividerForCLKWDTB;

	@FXML
	private Polyline lineHSIntOSCToHSIntOSCDividerForCLKSWDT;

	@FXML
	private Polyline lineHSIntOSCToHSIntOSCDivide20ForCLKAADC;

	@FXML
	private Polyline lineHSIntOSCToHSIntOSCDivide20ForEXTCLK0O;

	@FXML
	private Polyline lineHSIntOSCToHSIntOSCDivide20ForEXTCLK1O;

	@FXML
	private Polyline lineMainOSCToCLKATAUJSwitcher;

	@FXML
	private Polyline lineMainOSCToMainOSCDivide16ForCLKARTCA;

	@FXML
	private Polyline lineMainOSCToCLKAADCSwitcher;

	@FXML
	private Polyline lineMainOSCToEXTCLK0OSwitcher;

	@FXML
	private Polyline lineMainOSCToEXTCLK1OSwitcher;

	@FXML
	private Polyline lineMainOSCToCLKMSPISwitcher;

	@FXML
	private Polyline lineMainOSCToMainOSCDividerForCLKRLIN3;

	@FXML
	private Polyline lineMainOSCToMainOSCDividerForCLKRLIN3CH23;

	@FXML
	private Polyline lineMainOSCToMainOSCDividerForCLKCANFDXIN;

	@FXML
	private Polyline lineMainOSCToCLKMOSC;

	@FXML
	private Polyline lineMainOSCToPLLSetting;

	@FXML
	private Polyline lineMainOSCToSSCGSetting;

	/**
	 * Group of connectors from the PLL setting switcher through the CLKCHSB tap to the switchers
	 * and divider that can select it; the item ids in initializeClockSwitcherGUI name the same
	 * tap, e.g. PLLSettingSwitcher_CLKCHSB_CLKATAUJSwitcher.
	 */
	@FXML
	private Polyline linePLLSettingSwitcherToCLKCHSBToCLKATAUJSwitcher;

	@FXML
	private Polyline linePLLSettingSwitcherToCLKCHSBToEXTCLK0OSwitcher;

	@FXML
	private Polyline linePLLSettingSwitcherToCLKCHSBToEXTCLK1OSwitcher;

	@FXML
	private Polyline linePLLSettingSwitcherToCLKCHSBToCLKMSPISwitcher;

	@FXML
	private Polyline linePLLSettingSwitcherToCLKCHSBToCLKRLIN3Switcher;

	@FXML
	private Polyline linePLLSettingSwitcherToCLKCHSBToCLKCHSBDividerForCLKCANFDC;

	/**
	 * Line fields are single straight segments, mostly from a switcher, divider or control box to
	 * the box right after it; like the polylines they are read here only in collectLineInfos.
	 */
	@FXML
	private Line lineLSIntOSCToCLKLSIOSC;

	@FXML
	private Line lineCLKEMGSwitcherToCLKEMG;

	/**
	 * Segment from the fixed divide box into the CLKEMG switcher, matching the radio bound to the
	 * item HSIntOSCDivide20ForCLKEMG_CLKEMGSwitcher.
	 */
	@FXML
	private Line lineHSIntOSCDivide20ForCLKEMGToCLKEMGSwitcher;

	@FXML
	private Line lineCLKIOSCSwitcherToCLKIOSC;

	@FXML
	private Line lineHSIntOSCToCLKHSIOSC;

	@FXML
	private Line lineHSIntOSCDividerForCLKSYSIOSCToCLKSYSIOSCSwitcher;

	@FXML
	private Line lineCLKSYSIOSCSwitcherToCLKSYSIOSC;

	@FXML
	private Line lineCLKARTCASwitcherToCLKARTCA;

	@FXML
	private Line lineMainOSCDivide16ForCLKARTCAToCLKARTCASwitcher;

	@FXML
	private Line lineCLKAADCSwitcherToCLKAADC;

	@FXML
	private Line lineHSIntOSCDivide20ForCLKAADCToCLKAADCSwitcher;

	@FXML
	private Line lineEXTCLK0OSwitcherToEXTCLK0OControl;

	@FXML
	private Line lineEXTCLK0OControlToEXTCLK0O;

	@FXML
	private Line lineHSIntOSCDivide20ForEXTCLK0OToEXTCLK0OSwitcher;

	@FXML
	private Line lineEXTCLK1OSwitcherToEXTCLK1OControl;

	@FXML
	private Line lineEXTCLK1OControlToEXTCLK1O;

	@FXML
	private Line lineHSIntOSCDivide20ForEXTCLK1OToEXTCLK1OSwitcher;

	@FXML
	private Line lineCLKMSPISwitcherToCLKMSPI;

	@FXML
	private Line lineMainOSCDividerForCLKRLIN3ToCLKRLIN3Switcher;

	@FXML
	private Line lineCLKRLIN3SwitcherToCLKRLIN3;

	@FXML
	private Line lineMainOSCDividerForCLKRLIN3CH23ToCLKRLIN3CH23Switcher;

	@FXML
	private Line lineCLKATAUJSwitcherToCLKATAUJ;

	@FXML
	private Line lineCLKRLIN3CH23SwitcherToCLKRLIN3CH23;

	@FXML
	private Line lineCLKGTMSwitcherToCLKGTM;

	@FXML
	private Line lineHSIntOSCDividerForCLKWDTBToCLKWDTB;

	@FXML
	private Line lineHSIntOSCDividerForCLKSWDTToCLKSWDT;

	@FXML
	private Line lineCLKCHSBDividerForCLKCANFDCToCLKCANFDCSwitcher;

	@FXML
	private Line lineCLKCANFDCSwitcherToCLKCANFDC;

	@FXML
	private Line lineMainOSCDividerForCLKCANFDXINToCLKCANFDXINSwitcher;

	@FXML
	private Line lineCLKCANFDXINSwitcherToCLKCANFDXIN;

	@FXML
	private Line lineCLKCANXLCH0SwitcherToCLKCANXLCH0;

	@FXML
	private Line lineLSIntOSCDividerForCLKAWDTBAToCLKAWDTBA;

	@FXML
	private Line lineHSIntOSCDivide20ForCLKATAUJToCLKATAUJSwitcher;

	/**
	 * Segment from the PLL setting box into its switcher, matching the item
	 * PLLSetting_PLLSettingSwitcher bound to rdoPLLSettingSwitcherCLKPLLO.
	 */
	@FXML
	private Line linePLLSettingToPLLSettingSwitcher;

	@FXML
	private Line linePLLSettingSwitcherToCLKCUHSB;

	/**
	 * Segment from the SSCG setting box into its switcher, matching the item
	 * SSCGSetting_SSCGSettingSwitcher bound to rdoSSCGSettingSwitcherCLKSSCG0.
	 */
	@FXML
	private Line lineSSCGSettingToSSCGSettingSwitcher;


	/**
	 * Option item fields start null and are assigned by the initialize...GUI methods from
	 * optionService. A field stays null when the service has no item for the key, and the code
	 * below checks for null before building any binding on it.
	 */
	private OptionItem optLSIntOSCFrequency;
	private OptionItem optHSIntOSCFrequency;
	private OptionItem optHSIntOSCStandbyStatus;
	private OptionItem optHSIntOSCTrimFunction;
	private OptionItem optHSIntOSCTrimPeriod;
	private OptionItem optMainOSCInputClockSource;
	private OptionItem optMainOSCFrequency;
	private OptionItem optMainOSCStandbyStatus;
	private OptionItem optPLLOSCStandbyStatus;
	/**
	 * CPU frequency option; its combo is the one in initializeClockSourceGUI that carries an error
	 * icon and message besides the SSCG modulation frequency combo.
	 */
	private OptionItem optCPUFrequency;

	/**
	 * SSCG items: the frequency is shown read-only, modulation is a check box, and modulation
	 * frequency and dither range are combos whose labels follow the item's enable state.
	 */
	private OptionItem optSSCGOSCFrequency;
	private OptionItem optSSCGModulation;
	private OptionItem optSSCGModulationFrequency;
	private OptionItem optSSCGDitherRange;


	/**
	 * EXTCLK0O and EXTCLK1O each pair a used check box item with a divider item typed into an
	 * editable text field and checked by its own error message provider.
	 */
	private OptionItem optEXTCLK0OUsed;
	private OptionItem optEXTCLK0ODivider;
	private OptionItem optEXTCLK1OUsed;
	private OptionItem optEXTCLK1ODivider;

	/**
	 * Fixed dividers: each is shown in a read-only text field bound to the item's default
	 * selection, with no combo and no resource map.
	 */
	private OptionItem optHSIntOSCDivide20ForCLKEMG;
	private OptionItem optHSIntOSCDivide20ForCLKATAUJ;
	private OptionItem optMainOSCDivide16ForCLKARTCA;
	private OptionItem optHSIntOSCDivide20ForCLKAADC;
	private OptionItem optHSIntOSCDivide20ForEXTCLK0O;
	private OptionItem optHSIntOSCDivide20ForEXTCLK1O;

	/**
	 * Switcher options, one per radio group; their static items are matched to radio buttons by
	 * literal item ids in initializeClockSwitcherGUI.
	 */
	private OptionItem optCLKEMGSwitcher;
	private OptionItem optCLKIOSCSwitcher;
	private OptionItem optCLKSYSIOSCSwitcher;
	private OptionItem optCLKATAUJSwitcher;
	private OptionItem optCLKARTCASwitcher;
	private OptionItem optCLKAADCSwitcher;
	private OptionItem optEXTCLK0OSwitcher;
	private OptionItem optEXTCLK1OSwitcher;
	private OptionItem optCLKMSPISwitcher;
	private OptionItem optCLKRLIN3Switcher;
	private OptionItem optCLKRLIN3CH23Switcher;
	private OptionItem optCLKGTMSwitcher;
	private OptionItem optCLKCANFDCSwitcher;
	private OptionItem optCLKCANFDXINSwitcher;
	private OptionItem optCLKCANXLCH0Switcher;
	/**
	 * The PLL and SSCG setting switchers, whose item ids name CLKSYSIOSCSwitcher and the setting
	 * box as the two choices.
	 */
	private OptionItem optPLLSettingSwitcher;
	private OptionItem optSSCGSettingSwitcher;


	/**
	 * Selectable dividers shown as combo boxes whose display strings come from getDividerResource.
	 */
	private OptionItem optHSIntOSCDividerForCLKSYSIOSC;
	private OptionItem optLSIntOSCDividerForCLKAWDTBA;
	private OptionItem optMainOSCDividerForCLKRLIN3;
	private OptionItem optMainOSCDividerForCLKRLIN3CH23;

	/**
	 * More selectable dividers, handled exactly like the four above.
	 */
	private OptionItem optHSIntOSCDividerForCLKWDTB;
	private OptionItem optHSIntOSCDividerForCLKSWDT;
	private OptionItem optCLKCHSBDividerForCLKCANFDC;
	private OptionItem optMainOSCDividerForCLKCANFDXIN;



	/**
	 * Clock output options, looked up by the fx:id of each output's Group rather than by its text
	 * field.
	 */
	private OptionItem optCLKLSIOSCOutput;
	private OptionItem optCLKHSIOSCOutput;
	private OptionItem optCLKEMGOutput;
	private OptionItem optCLKALPSOutput;
	private OptionItem optCLKECMCNTOutput;
	private OptionItem optCLKIOSCOutput;
	private OptionItem optCLKSYSIOSCOutput;
	private OptionItem optCLKAWDTBAOutput;
	private OptionItem optCLKATAUJOutput;
	private OptionItem optCLKARTCAOutput;
	private OptionItem optCLKAADCOutput;
	private OptionItem optEXTCLK0OOutput;
	private OptionItem optEXTCLK1OOutput;
	private OptionItem optCLKMSPIOutput;
	private OptionItem optCLKRLIN3Output;
	private OptionItem optCLKRLIN3CH23Output;
	private OptionItem optCLKGTMOutput;
	private OptionItem optCLKWDTBOutput;
	private OptionItem optCLKSWDTOutput;
	private OptionItem optCLKCANFDCOutput;
	private OptionItem optCLKCANFDXINOutput;
	private OptionItem optCLKCANXLCH0Output;

	/**
	 * Further output options, wired in initializeClockOutputGUI in the same
	 * label-plus-read-only-text pattern as the outputs above.
	 */
	private OptionItem optCLKMOSCOutput;
	private OptionItem optCLKCSBUSOutput;
	private OptionItem optCLKCHBUSOutput;
	private OptionItem optCLKCUHSBOutput;
	private OptionItem optCLKCHSBOutput;
	private OptionItem optCLKCLSBOutput;
	private OptionItem optCLKCPUOutput;
	private OptionItem optCLKFLIOutput;
	private OptionItem optCLKSBUSOutput;
	private OptionItem optCLKHBUSOutput;
	private OptionItem optCLKUHSBOutput;
	private OptionItem optCLKHSBOutput;
	private OptionItem optCLKLSBOutput;
	private OptionItem optCLKFACIOutput;

	// Further nodes of the diagram, injected by FXMLLoader by fx:id.
	@FXML
	private TextField txtLSIntOSC;
	/**
	 * Read-only display of the HSIntOSC frequency; its fx:id is the key for optHSIntOSCFrequency.
	 */
	@FXML
	private TextField txtHSIntOSC;
	/**
	 * Stop-in-standby choice; the ids its option lists are turned into texts by
	 * getStopRequestResource.
	 */
	@FXML
	private ComboBox<String> cmbHSIntOSCStopRequest;
	/**
	 * Bound to the static item enable of the option found under the literal key
	 * HSIntOSCTrimFunction, not under this check box's fx:id.
	 */
	@FXML
	private CheckBox chkHSIntOSCTrimFunction;
	/**
	 * Trim period combo; its fx:id keys optHSIntOSCTrimPeriod, which getTrimPeriodResource then
	 * reads.
	 */
	@FXML
	private ComboBox<String> cmbHSIntOSCTrimPeriod;
	/**
	 * Its enable state follows optHSIntOSCTrimPeriod through a LabelEnableBindingToOptionEnable.
	 */
	@FXML
	private Label lblTrimPeriod;
	/**
	 * Main OSC input mode; item ids OSCMode and EXCLKMode are shown with Messages texts.
	 */
	@FXML
	private ComboBox<String> cmbMainOSCInputClock;
	/**
	 * Main OSC frequency combo, shown as bare numbers by getMainOSCFrequencyResource.
	 */
	@FXML
	private ComboBox<String> cmbMainOSC;
	@FXML
	private ComboBox<String> cmbMainOSCStopRequest;
	/**
	 * Group driven by PLLSettingGrpEnableBinding and also a hover target in
	 * addClockSourceUIListener.
	 */
	@FXML
	private Group grpPLLSetting;
	/**
	 * PLL stop-in-standby combo, using the same stop-request helper as the HSIntOSC and main OSC
	 * combos.
	 */
	@FXML
	private ComboBox<String> cmbPLLSettingStopRequest;
	/**
	 * CPU frequency combo whose texts come from getCPUFrequencyResource.
	 */
	@FXML
	private ComboBox<String> cmbCPUSettingFrequency;
	/**
	 * Error icon handed to the CPU frequency combo binding together with the invalid-setting
	 * message.
	 */
	@FXML
	private ImageView imgCPUFrequencyError;
	/**
	 * Group driven by SSCGSettingGrpEnableBinding and also a hover target.
	 */
	@FXML
	private Group grpSSCGSetting;
	/**
	 * Read-only SSCG frequency, bound to the default item of optSSCGOSCFrequency.
	 */
	@FXML
	private TextField txtSSCGSetting;
	/**
	 * Check box bound to the static item enable of optSSCGModulation.
	 */
	@FXML
	private CheckBox chkSSCGSettingEnableModulation;
	/**
	 * Modulation frequency combo; its map is built by getModulationFrequencyResource.
	 */
	@FXML
	private ComboBox<String> cmbSSCGSettingModulationFrequency;
	@FXML
	private Label lblSSCGSettingModulationFrequency;
	/**
	 * Error icon for the modulation frequency combo, paired with its invalid-setting message.
	 */
	@FXML
	private ImageView imgSSCGModulationFreError;
	/**
	 * Dither range combo; its map is built by getDitherRangeResource.
	 */
	@FXML
	private ComboBox<String> cmbSSCGSettingModulationDitheredRange;
	@FXML
	private Label lblSSCGSettingModulationDitheredRange;
	/**
	 * Check box bound to the static item enable of optEXTCLK0OUsed.
	 */
	@FXML
	private CheckBox chkEXTCLK0OUsed;
	/**
	 * Editable divider value; TextBindingToOption pairs it with imgEXTCLK0ODividerError and an
	 * EXTCLK0ODividerErrorMessageProvider.
	 */
	@FXML
	private TextField txtEXTCLK0ODivider;
	@FXML
	private Label lblEXTCLK0ODivider;
	/**
	 * Error icon for the EXTCLK0O divider text field.
	 */
	@FXML
	private ImageView imgEXTCLK0ODividerError;
	/**
	 * EXTCLK1O counterparts of the four EXTCLK0O controls above, wired the same way.
	 */
	@FXML
	private CheckBox chkEXTCLK1OUsed;
	@FXML
	private TextField txtEXTCLK1ODivider;
	@FXML
	private Label lblEXTCLK1ODivider;
	@FXML
	private ImageView imgEXTCLK1ODividerError;
	/**
	 * Read-only text showing the fixed divide item on the CLKEMG path.
	 */
	@FXML
	private TextField txtHSIntOSCDivide20ForCLKEMG;
	/**
	 * Divider combos; each fx:id is the key for the matching opt...Divider field.
	 */
	@FXML
	private ComboBox<String> cmbHSIntOSCDividerForCLKSYSIOSC;
	@FXML
	private ComboBox<String> cmbLSIntOSCDividerForCLKAWDTBA;
	/**
	 * Read-only texts for the fixed divide items on the CLKATAUJ, CLKARTCA, CLKAADC and external
	 * clock paths.
	 */
	@FXML
	private TextField txtHSIntOSCDivide20ForCLKATAUJ;
	/**
	 * Read-only value of the divide item on the main OSC path into the CLKARTCA switcher.
	 */
	@FXML
	private TextField txtMainOSCDivide16ForCLKARTCA;
	@FXML
	private TextField txtHSIntOSCDivide20ForCLKAADC;
	@FXML
	private TextField txtHSIntOSCDivide20ForEXTCLK0O;
	@FXML
	private TextField txtHSIntOSCDivide20ForEXTCLK1O;
	/**
	 * Main OSC divider combos for the two RLIN3 paths.
	 */
	@FXML
	private ComboBox<String> cmbMainOSCDividerForCLKRLIN3;
	@FXML
	private ComboBox<String> cmbMainOSCDividerForCLKRLIN3CH23;
	@FXML
	private ComboBox<String> cmbHSIntOSCDividerForCLKWDTB;
	@FXML
	private ComboBox<String> cmbHSIntOSCDividerForCLKSWDT;
	/**
	 * Divider combo on the CLKCHSB path into the CLKCANFDC switcher.
	 */
	@FXML
	private ComboBox<String> cmbCLKCHSBDividerForCLKCANFDC;
	@FXML
	private ComboBox<String> cmbMainOSCDividerForCLKCANFDXIN;
	/**
	 * ToggleGroups for switchers; a listener on selectedToggleProperty is added in
	 * initializeClockSwitcherGUI when the switcher's option exists.
	 */
	@FXML
	private ToggleGroup toggleGrpCLKRLIN3Switcher;
	@FXML
	private ToggleGroup toggleGrpCLKRLIN3CH23Switcher;
	@FXML
	private ToggleGroup toggleGrpCLKGTMSwitcher;
	/**
	 * Group whose fx:id is the lookup key for optCLKCANFDCSwitcher and the id given to its hover
	 * and radio listeners.
	 */
	@FXML
	private Group grpCLKCANFDCSwitcher;
	@FXML
	private RadioButton rdoCLKCANFDCSwitcherCLKEMG;
	@FXML
	private RadioButton rdoCLKCANFDCSwitcherCLKCHSB;
	/**
	 * ToggleGroup holding the two CLKCANFDC radios; its selection listener receives
	 * grpCLKCANFDCSwitcher and the option.
	 */
	@FXML
	private ToggleGroup toggleGrpCLKCANFDCSwitcher;
	@FXML
	private Group grpCLKCANFDXINSwitcher;
	@FXML
	private RadioButton rdoCLKCANFDXINSwitcherCLKEMG;
	@FXML
	private RadioButton rdoCLKCANFDXINSwitcherCLKMOSC;
	@FXML
	private ToggleGroup toggleGrpCLKCANFDXINSwitcher;
	/**
	 * Three-way switcher: CLKEMG, the CLKCHSB tap and the CLKCUHSB tap.
	 */
	@FXML
	private Group grpCLKCANXLCH0Switcher;
	@FXML
	private RadioButton rdoCLKCANXLCH0SwitcherCLKEMG;
	@FXML
	private RadioButton rdoCLKCANXLCH0SwitcherCLKCHSB;
	@FXML
	private RadioButton rdoCLKCANXLCH0SwitcherCLKCUHSB;
	@FXML
	private ToggleGroup toggleGrpCLKCANXLCH0Switcher;
	/**
	 * Output group whose fx:id keys optCLKLSIOSCOutput; it gets hover handlers in
	 * addClockSourceUIListener rather than with the other outputs.
	 */
	@FXML
	private Group grpCLKLSIOSC;
	@FXML
	private Label lblCLKLSIOSC;
	/**
	 * Read-only output value; each txtCLK... field below pairs with the lbl... field before it and
	 * with a grp... field declared further down.
	 */
	@FXML
	private TextField txtCLKLSIOSC;
	@FXML
	private Label lblCLKEMG;
	@FXML
	private TextField txtCLKEMG;
	@FXML
	private Label lblCLKALPS;
	@FXML
	private TextField txtCLKALPS;
	@FXML
	private Label lblCLKECMCNT;
	@FXML
	private TextField txtCLKECMCNT;
	@FXML
	private Label lblCLKIOSC;
	@FXML
	private TextField txtCLKIOSC;
	@FXML
	private Label lblCLKHSIOSC;
	@FXML
	private TextField txtCLKHSIOSC;
	@FXML
	private Label lblCLKSYSIOSC;
	@FXML
	private TextField txtCLKSYSIOSC;
	@FXML
	private Label lblCLKAWDTBA;
	@FXML
	private TextField txtCLKAWDTBA;
	@FXML
	private Label lblCLKATAUJ;
	@FXML
	private TextField txtCLKATAUJ;
	@FXML
	private Label lblCLKARTCA;
	@FXML
	private TextField txtCLKARTCA;
	/**
	 * Unit label and error icon for CLKARTCA, handed together to one
	 * ClockOutputGUIBindingToOption.
	 */
	@FXML
	private Label lblCLKARTCAUnit;
	/**
	 * Error icon for CLKARTCA, fed by a CLKARTCAErrorMessageProvider built from optionService.
	 */
	@FXML
	private ImageView imgCLKARTCAError;
	@FXML
	private Label lblCLKAADC;
	@FXML
	private TextField txtCLKAADC;
	@FXML
	private Label lblEXTCLK0O;
	@FXML
	private TextField txtEXTCLK0O;
	@FXML
	private ImageView imgEXTCLK0OError;
	/**
	 * Unit label for EXTCLK0O; two bindings act on it, one for its enable state and one for its
	 * unit text.
	 */
	@FXML
	private Label lblEXTCLK0OUnit;
	@FXML
	private Label lblEXTCLK1O;
	@FXML
	private TextField txtEXTCLK1O;
	@FXML
	private ImageView imgEXTCLK1OError;
	@FXML
	private Label lblEXTCLK1OUnit;
	@FXML
	private Label lblCLKMSPI;
	@FXML
	private TextField txtCLKMSPI;
	@FXML
	private Label lblCLKRLIN3;
	@FXML
	private TextField txtCLKRLIN3;
	@FXML
	private Label lblCLKRLIN3CH23;
	@FXML
	private TextField txtCLKRLIN3CH23;
	@FXML
	private Label lblCLKGTM;
	@FXML
	private TextField txtCLKGTM;
	@FXML
	private Label lblCLKWDTB;
	@FXML
	private TextField txtCLKWDTB;
	/**
	 * Unit label whose text is bound to U2CClockOutputInfo.CLK_WDTB through
	 * LabelClockUnitTextBindingToClockScale.
	 */
	@FXML
	private Label lblCLKWDTBUnit;
	@FXML
	private Label lblCLKSWDT;
	@FXML
	private TextField txtCLKSWDT;
	/**
	 * Unit label whose text is bound to U2CClockOutputInfo.CLK_SWDT the same way.
	 */
	@FXML
	private Label lblCLKSWDTUnit;
	@FXML
	private Label lblCLKCANFDC;
	@FXML
	private TextField txtCLKCANFDC;
	@FXML
	private Label lblCLKCANFDXIN;
	@FXML
	private TextField txtCLKCANFDXIN;
	@FXML
	private Label lblCLKCANXLCH0;
	@FXML
	private TextField txtCLKCANXLCH0;
	@FXML
	private Label lblCLKMOSC;
	@FXML
	private TextField txtCLKMOSC;
	@FXML
	private Label lblCLKCSBUS;
	@FXML
	private TextField txtCLKCSBUS;
	@FXML
	private Label lblCLKCHBUS;
	@FXML
	private TextField txtCLKCHBUS;
	@FXML
	private Label lblCLKCUHSB;
	@FXML
	private TextField txtCLKCUHSB;
	@FXML
	private Label lblCLKCHSB;
	@FXML
	private TextField txtCLKCHSB;
	@FXML
	private Label lblCLKCLSB;
	@FXML
	private TextField txtCLKCLSB;
	@FXML
	private Label lblCLKCPU;
	@FXML
	private TextField txtCLKCPU;
	@FXML
	private Label lblCLKFLI;
	@FXML
	private TextField txtCLKFLI;
	@FXML
	private Label lblCLKSBUS;
	@FXML
	private TextField txtCLKSBUS;
	@FXML
	private Label lblCLKHBUS;
	@FXML
	private TextField txtCLKHBUS;
	@FXML
	private Label lblCLKUHSB;
	@FXML
	private TextField txtCLKUHSB;
	@FXML
	private Label lblCLKHSB;
	@FXML
	private TextField txtCLKHSB;
	@FXML
	private Label lblCLKLSB;
	@FXML
	private TextField txtCLKLSB;
	@FXML
	private Label lblCLKFACI;
	@FXML
	private TextField txtCLKFACI;
	/**
	 * Labels in the source boxes; their texts are set in initializeGUIText and no binding touches
	 * them.
	 */
	@FXML
	private Label lblLSIntOSC;
	@FXML
	private Label lblLSIntOSCFrequency;
	@FXML
	private Label lblHSIntOSC;
	@FXML
	private Label lblHSIntOSCFrequency;
	/**
	 * Stop-request labels for HSIntOSC, main OSC and PLL, given texts in initializeGUIText.
	 */
	@FXML
	private Label lblHSIntOSCStopRequest;
	@FXML
	private Label lblMainOSC;
	@FXML
	private Label lblMainOSCInputClock;
	@FXML
	private Label lblMainOSCFrequency;
	@FXML
	private Label lblMainOSCStopRequest;
	@FXML
	private Label lblPLLSetting;
	@FXML
	private Label lblPLLSettingStopRequest;
	@FXML
	private Label lblCPUSetting;
	@FXML
	private Label lblCPUSettingFrequency;
	@FXML
	private Label lblSSCGSetting;
	@FXML
	private Label lblSSCGSettingFrequency;
	/**
	 * Information labels with fixed Messages texts; nothing binds them.
	 */
	@FXML
	private Label lblMainOSCInfo;
	@FXML
	private Label lblCPUSettingInfo;
	/**
	 * Info label next to the CLKGTM switcher, filled in initializeGUIText.
	 */
	@FXML
	private Label lblCLKGTMSwitcherInfo;
	/**
	 * Labels naming the select signal of the CLKEMG, CLKIOSC and CLKSYSIOSC switchers.
	 */
	@FXML
	private Label lblCLKEMGSelectSignal;
	@FXML
	private Label lblCLKIOSCSelectSignal;
	@FXML
	private Label lblCLKSYSIOSCSelectSignal;
	/**
	 * Source box groups used only as hover targets in addClockSourceUIListener.
	 */
	@FXML
	private Group grpLSIntOSC;
	@FXML
	private Group grpHSIntOSC;
	@FXML
	private Group grpMainOSC;



	@Override
	public void generateReport(SectionItem sectionItem) {


	}

	@Override
	protected void refreshOutPutValue() {


	}

	@Override
	public double getOutPutFrequency() {
		return 0;
	}

	@Override
	protected void initializOptions() {


	}

	/**
	 * Builds an id-to-text map for a stop-in-standby option, shared by the HSIntOSC, main OSC and
	 * PLL stop-request combos. For items listed as stopOperation then continueOperation, the map
	 * holds those two ids in that order, each with its Messages text; null and unknown ids are
	 * left out.
	 */
	private Map<String, String> getStopRequestResource(OptionItem optStandbyStatus)
	{
		// A missing option gives an immutable empty map rather than null, so callers can pass the
		// result on without a check; the callers shown reach this only with a non-null item.
		if(optStandbyStatus == null)
		{
			return Collections.emptyMap();
		}

		// LinkedHashMap keeps insertion order, so ids appear in the order getItems returns them; a
		// repeated id overwrites its text but keeps its first position.
		Map<String, String> resourceMap = new LinkedHashMap<String, String>();
		for(Options.Option.Item item : optStandbyStatus.getItems())
		{
			String id = item.getId();
			// Items without an id are skipped, since a switch on a null String throws
			// NullPointerException.
			if(null == id)
			{
				continue;
			}

			switch (item.getId())
			{
			case "continueOperation":
				// The text is taken from the Messages constants rather than written here.
				resourceMap.put(id, Messages.RH850U2CController_continuesOperation);
				break;

			case "stopOperation":
				resourceMap.put(id, Messages.RH850U2CController_stopOperation);
				break;

			// Unknown ids get no entry, so an id added to the option model needs a new case here
			// before the map carries text for it.
			default:
				break;
			}
		}

		// The map may be empty when none of the option's ids match a case.
		return resourceMap;
	}

	/**
	 * Same pattern for the HSIntOSC trim period, but it reads the optHSIntOSCTrimPeriod field
	 * instead of a parameter, so it must run after that field is assigned in
	 * initializeClockSourceGUI; while the field is null it returns an empty map.
	 */
	private Map<String, String> getTrimPeriodResource()
	{
		if(optHSIntOSCTrimPeriod == null)
		{
			return Collections.emptyMap();
		}

		Map<String, String> resourceMap = new LinkedHashMap<String, String>();
		for(Options.Option.Item item : optHSIntOSCTrimPeriod.getItems())
		{
			String id = item.getId();
			if(null == id)
			{
				continue;
			}

			switch (item.getId())
			{
			// The display text equals the id for both trim periods, e.g. 50us maps to 50us and
			// 100us to 100us.
			case "50us":
				resourceMap.put(id, "50us");
				break;

			case "100us":
				resourceMap.put(id, "100us");
				break;
			default:
				break;
			}
		}

		return resourceMap;
	}

	/**
	 * Maps main OSC input-mode ids to Messages texts; like getTrimPeriodResource it depends on
	 * optMainOSCInputClockSource being set first.
	 */
	private Map<String, String> getMainOSCClockSourceResource()
	{
		if(optMainOSCInputClockSource == null)
		{
			return Collections.emptyMap();
		}

		Map<String, String> resourceMap = new LinkedHashMap<String, String>();
		for(Options.Option.Item item : optMainOSCInputClockSource.getItems())
		{
			String id = item.getId();
			if(null == id)
			{
				continue;
			}

			switch (item.getId())
			{
			// OSCMode and EXCLKMode are the only ids matched; each gets a localized text.
			case "OSCMode":
				resourceMap.put(id, Messages.RH850U2CController_oscMode);
				break;
			case "EXCLKMode":
				resourceMap.put(id, Messages.RH850U2CController_exclkMode);
				break;

			default:
				break;
			}
		}

		return resourceMap;
	}

	/**
	 * Maps main OSC frequency ids to bare numbers without units: items mainOSCFrequency8 and
	 * mainOSCFrequency20 yield {mainOSCFrequency8=8, mainOSCFrequency20=20}.
	 */
	private Map<String, String> getMainOSCFrequencyResource()
	{
		if(optMainOSCFrequency == null)
		{
			return Collections.emptyMap();
		}

		Map<String, String> resourceMap = new LinkedHashMap<String, String>();
		for(Options.Option.Item item : optMainOSCFrequency.getItems())
		{
			String id = item.getId();
			if(null == id)
			{
				continue;
			}

			switch (item.getId())
			{
			case "mainOSCFrequency8":
				resourceMap.put(id,  "8");
				break;
			case "mainOSCFrequency16":
				resourceMap.put(id,  "16");
				break;
			case "mainOSCFrequency20":
				resourceMap.put(id,  "20");
				break;
			case "mainOSCFrequency24":
				resourceMap.put(id,  "24");
				break;

			default:
				break;
			}
		}

		return resourceMap;
	}

	/**
	 * Maps CPU frequency ids to text. Three ids become plain numbers, 120, 160 and 320, while the
	 * two 240 ids take Messages texts, so the two modes with the same number stay distinguishable
	 * as texts.
	 */
	private Map<String, String> getCPUFrequencyResource()
	{
		if(optCPUFrequency == null)
		{
			return Collections.emptyMap();
		}

		Map<String, String> resourceMap = new LinkedHashMap<String, String>();
		for(Options.Option.Item item : optCPUFrequency.getItems())
		{
			String id = item.getId();
			if(null == id)
			{
				continue;
			}

			switch (item.getId())
			{
			case "CPUFrequency120":
				resourceMap.put(id,  "120");
				break;
			case "CPUFrequency160":
				resourceMap.put(id,  "160");
				break;
			case "CPUFrequency240ModeA":
				resourceMap.put(id, Messages.RH850U2CController_CPUFrequency_240ModeA);
				break;
			case "CPUFrequency240ModeB":
				resourceMap.put(id, Messages.RH850U2CController_CPUFrequency_240ModeB);
				break;
			case "CPUFrequency320":
				resourceMap.put(id,  "320");
				break;

			default:
				break;
			}
		}

		return resourceMap;
	}


    // Maps modulation frequency item ids to their display values.
    private Map<String, String> getModulationFrequencyResource(OptionItem optSSCGModulationFrequency) {
        // Takes the option as a parameter, unlike the other helpers; the only call passes
        // optSSCGModulationFrequency, which holds the same value as the field this parameter
        // hides.
        if (optSSCGModulationFrequency == null) return Collections.emptyMap();

        // Keyed by item id in insertion order, so the entries follow the option's item order.
        Map<String, String> result = new LinkedHashMap<>();

        // Walks the items in listed order; the switch below has no default, so an unmatched id is
        // simply not added, the same outcome as the default break in the other helpers.
        for (Options.Option.Item item : optSSCGModulationFrequency.getItems()) {
            String key = item.getId();

            if (key == null) continue;

            // Each text is the id's last two number groups joined by a point, e.g.
            // ModulationFrequency10_29_1 gives 29.1. Several ids share a text, e.g.
            // ModulationFrequency8_25_0 and ModulationFrequency10_25_0 both give 25.0, yet both
            // entries are kept because the map is keyed by id.
            switch (item.getId()) {
                case "ModulationFrequency8_20_0":
                    result.put(key, "20.0");
                    break;
                case "ModulationFrequency8_23_3":
                    result.put(key, "23.3");
                    break;
                case "ModulationFrequency8_23_8":
                    result.put(key, "23.8");
                    break;
                case "ModulationFrequency8_25_0":
                    result.put(key, "25.0");
                    break;
                case "ModulationFrequency8_26_3":
                    result.put(key, "26.3");
                    break;
                case "ModulationFrequency8_27_8":
                    result.put(key, "27.8");
                    break;
                case "ModulationFrequency8_30_3":
                    result.put(key, "30.3");
                    break;
                case "ModulationFrequency8_32_3":
                    result.put(key, "32.3");
                    break;
                case "ModulationFrequency8_33_3":
                    result.put(key, "33.3");
                    break;
                case "ModulationFrequency8_34_5":
                    result.put(key, "34.5");
                    break;
                case "ModulationFrequency8_35_7":
                    result.put(key, "35.7");
                    break;
                case "ModulationFrequency8_40_0":
                    result.put(key, "40.0");
                    break;
                case "ModulationFrequency8_45_5":
                    result.put(key, "45.5");
                    break;
                case "ModulationFrequency8_50_0":
                    result.put(key, "50.0");
                    break;
                case "ModulationFrequency8_52_6":
                    result.put(key, "52.6");
                    break;
                case "ModulationFrequency8_58_8":
                    result.put(key, "58.8");
                    break;
                // Ids whose first number group is 10 start here; they follow the same rule, e.g.
                // ModulationFrequency10_56_8 gives 56.8.
                case "ModulationFrequency10_20_8":
                    result.put(key, "20.8");
                    break;
                case "ModulationFrequency10_25_0":
                    result.put(key, "25.0");
                    break;
                case "ModulationFrequency10_29_1":
                    result.put(key, "29.1");
                    break;
                case "ModulationFrequency10_29_8":
                    result.put(key, "29.8");
                    break;
                case "ModulationFrequency10_31_3":
                    result.put(key, "31.3");
                    break;
                case "ModulationFrequency10_32_9":
                    result.put(key, "32.9");
                    break;
                case "ModulationFrequency10_34_7":
                    result.put(key, "34.7");
                    break;
                case "ModulationFrequency10_37_9":
                    result.put(key, "37.9");
                    break;
                case "ModulationFrequency10_40_3":
                    result.put(key, "40.3");
                    break;
                case "ModulationFrequency10_41_7":
                    result.put(key, "41.7");
                    break;
                case "ModulationFrequency10_43_1":
                    result.put(key, "43.1");
                    break;
                case "ModulationFrequency10_44_6":
                    result.put(key, "44.6");
                    break;
                case "ModulationFrequency10_50_0":
                    result.put(key, "50.0");
                    break;
                case "ModulationFrequency10_56_8":
                    result.put(key, "56.8");
                    break;
                // Ids with first number group 12; e.g. ModulationFrequency12_60_0 gives 60.0.
                case "ModulationFrequency12_20_0":
                    result.put(key, "20.0");
                    break;
                case "ModulationFrequency12_22_4":
                    result.put(key, "22.4");
                    break;
                case "ModulationFrequency12_23_8":
                    result.put(key, "23.8");
                    break;
                case "ModulationFrequency12_25_0":
                    result.put(key, "25.0");
                    break;
                case "ModulationFrequency12_30_0":
                    result.put(key, "30.0");
                    break;
                case "ModulationFrequency12_34_9":
                    result.put(key, "34.9");
                    break;
                case "ModulationFrequency12_35_7":
                    result.put(key, "35.7");
                    break;
                case "ModulationFrequency12_37_5":
                    result.put(key, "37.5");
                    break;
                case "ModulationFrequency12_39_5":
                    result.put(key, "39.5");
                    break;
                case "ModulationFrequency12_41_7":
                    result.put(key, "41.7");
                    break;
                case "ModulationFrequency12_45_5":
                    result.put(key, "45.5");
                    break;
                case "ModulationFrequency12_48_4":
                    result.put(key, "48.4");
                    break;
                case "ModulationFrequency12_50_0":
                    result.put(key, "50.0");
                    break;
                case "ModulationFrequency12_51_7":
                    result.put(key, "51.7");
                    break;
                case "ModulationFrequency12_53_6":
                    result.put(key, "53.6");
                    break;
                case "ModulationFrequency12_60_0":
                    result.put(key, "60.0");
                    break;
                // Ids with first number group 16; e.g. ModulationFrequency16_24_1 gives 24.1.
                case "ModulationFrequency16_20_0":
                    result.put(key, "20.0");
                    break;
                case "ModulationFrequency16_24_1":
                    result.put(key, "24.1");
                    break;
                case "ModulationFrequency16_26_7":
                    result.put(key, "26.7");
                    break;
                case "ModulationFrequency16_29_9":
                    result.put(key, "29.9");
                    break;
                case "ModulationFrequency16_31_7":
                    result.put(key, "31.7");
                    break;
                case "ModulationFrequency16_33_3":
                    result.put(key, "33.3");
                    break;
                case "ModulationFrequency16_40_0":
                    result.put(key, "40.0");
                    break;
                case "ModulationFrequency16_46_5":
                    result.put(key, "46.5");
                    break;
                case "ModulationFrequency16_47_6":
                    result.put(key, "47.6");
                    break;
                case "ModulationFrequency16_50_0":
                    result.put(key, "50.0");
                    break;
                case "ModulationFrequency16_52_6":
                    result.put(key, "52.6");
                    break;
                case "ModulationFrequency16_55_6":
                    result.put(key, "55.6");
                    break;
                // Ids with first number group 20, the last block of cases.
                case "ModulationFrequency20_20_0":
                    result.put(key, "20.0");
                    break;
                case "ModulationFrequency20_25_0":
                    result.put(key, "25.0");
                    break;
                case "ModulationFrequency20_30_1":
                    result.put(key, "30.1");
                    break;
                case "ModulationFrequency20_33_3":
                    result.put(key, "33.3");
                    break;
                case "ModulationFrequency20_37_3":
                    result.put(key, "37.3");
                    break;
                case "ModulationFrequency20_39_7":
                    result.put(key, "39.7");
                    break;
                case "ModulationFrequency20_41_7":
                    result.put(key, "41.7");
                    break;
                case "ModulationFrequency20_50_0":
                    result.put(key, "50.0");
                    break;
                case "ModulationFrequency20_58_1":
                    result.put(key, "58.1");
                    break;
                case "ModulationFrequency20_59_5":
                    result.put(key, "59.5");
                    break;
            }
        }

        // Only ids listed by this option and matched above appear; an option with none of them
        // gives an empty, still mutable, map.
        return result;
    }

    // Maps dither range item ids to their display values.
    private Map<String, String> getDitherRangeResource() {

        // Reads the optSSCGDitherRange field, assigned just before the call in
        // initializeClockSourceGUI; a null field gives an empty map.
        if (optSSCGDitherRange == null) return Collections.emptyMap();

        Map<String, String> result = new LinkedHashMap<>();

        for (Options.Option.Item item : optSSCGDitherRange.getItems()) {
            String key = item.getId();

            if (key == null) continue;

            // DitherRangeN maps to the text -N% for N from 1 to 5, e.g. DitherRange3 gives -3%;
            // other ids are left out.
            switch (item.getId()) {
                case "DitherRange1":
                    result.put(key, "-1%");
                    break;
                case "DitherRange2":
                    result.put(key, "-2%");
                    break;
                case "DitherRange3":
                    result.put(key, "-3%");
                    break;
                case "DitherRange4":
                    result.put(key, "-4%");
                    break;
                case "DitherRange5":
                    result.put(key, "-5%");
                    break;
            }
        }

        return result;
    }

    // Maps divider item ids to their display values.
    private Map<String, String> getDividerResource(OptionItem optionItem) {
        // Shared by the eight divider combos in initializeClockDividerGUI. Each option may list
        // only some of the ids below and the map holds just those, in the option's order: items
        // noDivision and division1_4 give {noDivision=x1, division1_4=x1/4}.
        if (optionItem == null) return Collections.emptyMap();

        Map<String, String> result = new LinkedHashMap<>();

        for (Options.Option.Item item : optionItem.getItems()) {
            String key = item.getId();

            if (key == null) continue;

            // Texts write the factor as x1 or x1/N, with N taken from the id's suffix, e.g.
            // division1_640 gives x1/640.
            switch (item.getId()) {
                case "noDivision":
                    result.put(key, "x1");
                    break;
                case "division1_2":
                    result.put(key, "x1/2");
                    break;
                case "division1_4":
                    result.put(key, "x1/4");
                    break;
                case "division1_8":
                    result.put(key, "x1/8");
                    break;
                case "division1_10":
                    result.put(key, "x1/10");
                    break;
                case "division1_20":
                    result.put(key, "x1/20");
                    break;
                case "division1_128":
                    result.put(key, "x1/128");
                    break;
                case "division1_640":
                    result.put(key, "x1/640");
                    break;
                case "division1_800":
                    result.put(key, "x1/800");
                    break;
                case "division1_3060":
                    result.put(key, "x1/3060");
                    break;
            }
        }

        return result;
    }

    /**
     * Switcher groups and radios: a group's fx:id is its option key and the id given to hover and
     * selection listeners, and each radio is tied to one static item of that option.
     */
    @FXML
    private Group grpSSCGSettingSwitcher;
    @FXML
    private ToggleGroup toggleGrpSSCGSettingSwitcher;
    @FXML
    private RadioButton rdoSSCGSettingSwitcherCLKSYSIOSC;
    @FXML
    private RadioButton rdoSSCGSettingSwitcherCLKSSCG0;
    @FXML
    private Group grpPLLSettingSwitcher;
    @FXML
    private ToggleGroup toggleGrpPLLSettingSwitcher;
    /**
     * The two PLL switcher radios map to items CLKSYSIOSCSwitcher_PLLSettingSwitcher and
     * PLLSetting_PLLSettingSwitcher.
     */
    @FXML
    private RadioButton rdoPLLSettingSwitcherCLKSYSIOSC;
    @FXML
    private RadioButton rdoPLLSettingSwitcherCLKPLLO;
    @FXML
    private Group grpCLKEMGSwitcher;
    @FXML
    private ToggleGroup toggleGrpCLKEMGSwitcher;
    @FXML
    private RadioButton rdoCLKEMGSwitcherCLKLSIOSC;
    @FXML
    private RadioButton rdoCLKEMGSwitcherHSIntOSC;
    @FXML
    private Group grpCLKIOSCSwitcher;
    @FXML
    private ToggleGroup toggleGrpCLKIOSCSwitcher;
    @FXML
    private RadioButton rdoCLKIOSCSwitcherLSIntOSC;
    @FXML
    private RadioButton rdoCLKIOSCSwitcherHSIntOSC;
    @FXML
    private Group grpCLKSYSIOSCSwitcher;
    @FXML
    private ToggleGroup toggleGrpCLKSYSIOSCSwitcher;
    @FXML
    private RadioButton rdoCLKSYSIOSCSwitcherLSIntOSC;
    @FXML
    private RadioButton rdoCLKSYSIOSCSwitcherHSIntOSC;
    @FXML
    private Group grpCLKATAUJSwitcher;
    @FXML
    private ToggleGroup toggleGrpCLKATAUJSwitcher;
    /**
     * Five CLKATAUJ sources, bound to item ids for the CLKEMG switcher, LSIntOSC, the HSIntOSC
     * divider, main OSC and the CLKCHSB tap of the PLL switcher.
     */
    @FXML
    private RadioButton rdoCLKATAUJSwitcherCLKEMG;
    @FXML
    private RadioButton rdoCLKATAUJSwitcherCLKLSIOSC;
    @FXML
    private RadioButton rdoCLKATAUJSwitcherHSIntOSC;
    @FXML
    private RadioButton rdoCLKATAUJSwitcherCLKMOSC;
    @FXML
    private RadioButton rdoCLKATAUJSwitcherCLKCHSB;
    @FXML
    private Group grpCLKARTCASwitcher;
    @FXML
    private ToggleGroup toggleGrpCLKARTCASwitcher;
    /**
     * Three CLKARTCA sources; the CLKMOSC radio maps to the item for the main OSC divide box, not
     * to main OSC directly.
     */
    @FXML
    private RadioButton rdoCLKARTCASwitcherCLKEMG;
    @FXML
    private RadioButton rdoCLKARTCASwitcherCLKLSIOSC;
    @FXML
    private RadioButton rdoCLKARTCASwitcherCLKMOSC;
    @FXML
    private Group grpCLKAADCSwitcher;
    @FXML
    private ToggleGroup toggleGrpCLKAADCSwitcher;
    /**
     * Four CLKAADC sources, the last being the CLKCLSB tap of the PLL switcher.
     */
    @FXML
    private RadioButton rdoCLKAADCSwitcherCLKEMG;
    @FXML
    private RadioButton rdoCLKAADCSwitcherHSIntOSC;
    @FXML
    private RadioButton rdoCLKAADCSwitcherMainOSC;
    @FXML
    private RadioButton rdoCLKAADCSwitcherCLKCLSB;
    @FXML
    private Group grpEXTCLK0OSwitcher;
    @FXML
    private ToggleGroup toggleGrpEXTCLK0OSwitcher;
    /**
     * Five EXTCLK0O sources; CLKHSB is reached through the SSCG switcher and CLKCHSB through the
     * PLL switcher.
     */
    @FXML
    private RadioButton rdoEXTCLK0OSwitcherCLKMOSC;
    @FXML
    private RadioButton rdoEXTCLK0OSwitcherCLKLSIOSC;
    @FXML
    private RadioButton rdoEXTCLK0OSwitcherCLKHSIOSC;
    @FXML
    private RadioButton rdoEXTCLK0OSwitcherCLKHSB;
    @FXML
    private RadioButton rdoEXTCLK0OSwitcherCLKCHSB;
    @FXML
    private Group grpEXTCLK1OSwitcher;
    @FXML
    private ToggleGroup toggleGrpEXTCLK1OSwitcher;
    /**
     * EXTCLK1O radios, matching the EXTCLK0O set one for one.
     */
    @FXML
    private RadioButton rdoEXTCLK1OSwitcherCLKMOSC;
    @FXML
    private RadioButton rdoEXTCLK1OSwitcherCLKLSIOSC;
    @FXML
    private RadioButton rdoEXTCLK1OSwitcherCLKHSIOSC;
    @FXML
    private RadioButton rdoEXTCLK1OSwitcherCLKHSB;
    @FXML
    private RadioButton rdoEXTCLK1OSwitcherCLKCHSB;

    @FXML
    private Group grpCLKMSPISwitcher;
    @FXML
    private ToggleGroup toggleGrpCLKMSPISwitcher;
    /**
     * Three CLKMSPI sources: CLKEMG, main OSC and the CLKCHSB tap.
     */
    @FXML
    private RadioButton rdoCLKMSPISwitcherCLKEMG;
    @FXML
    private RadioButton rdoCLKMSPISwitcherCLKMOSC;
    @FXML
    private RadioButton rdoCLKMSPISwitcherCLKCHSB;

    /**
     * Binds the oscillator, PLL, CPU and SSCG controls. Each block looks up the option under the
     * control's fx:id, and only a non-null option gets bindings, so a missing option leaves its
     * control unbound while the other blocks still run.
     */
    @Override
    protected void initializeClockSourceGUI() {
        // LSIntOSC
        optLSIntOSCFrequency = optionService.getOptionItem(
                txtLSIntOSC.getId());
        if (optLSIntOSCFrequency != null) {
            // The default selection's item is cast to DynamicItem; an item of another type throws
            // ClassCastException, while a null item passes the cast as null.
            final DynamicItem item = (DynamicItem) optLSIntOSCFrequency
                    .getItem(optLSIntOSCFrequency.defaultSelection());
            // Read-only binding: the frequency is displayed, not edited.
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
        // Stop-request combos call getStopRequestResource with their own option, so each combo
        // gets texts only for the ids its option lists.
        optHSIntOSCStandbyStatus = optionService.getOptionItem(
                cmbHSIntOSCStopRequest.getId());
        if (optHSIntOSCStandbyStatus != null) {
            controlBindings
                    .add(new ComboBindingToOption(cmbHSIntOSCStopRequest,
                            optHSIntOSCStandbyStatus,
                            getStopRequestResource(optHSIntOSCStandbyStatus)));
        }
        // Looked up under the literal key HSIntOSCTrimFunction instead of the check box's fx:id,
        // so changing that fx:id in the FXML does not change this lookup.
        optHSIntOSCTrimFunction = optionService.getOptionItem(
                "HSIntOSCTrimFunction");
        if (optHSIntOSCTrimFunction != null) {
            // Tied to the static item with id enable; the cast throws if getItem returns another
            // item type.
            controlBindings.add(
                    new CheckBoxBindingToOption(chkHSIntOSCTrimFunction,
                            optHSIntOSCTrimFunction,
                            (StaticItem) optHSIntOSCTrimFunction
                                    .getItem("enable")));
        }
        optHSIntOSCTrimPeriod = optionService.getOptionItem(
                cmbHSIntOSCTrimPeriod.getId());
        if (optHSIntOSCTrimPeriod != null) {
            // The label binding is added separately from the combo binding, so the label's enable
            // state follows the option on its own.
            controlBindings.add(
                    new LabelEnableBindingToOptionEnable(lblTrimPeriod,
                            optHSIntOSCTrimPeriod));
            // getTrimPeriodResource reads optHSIntOSCTrimPeriod, assigned two statements above;
            // calling it before that assignment would yield an empty map.
            controlBindings.add(
                    new ComboBindingToOption(cmbHSIntOSCTrimPeriod,
                            optHSIntOSCTrimPeriod, getTrimPeriodResource()));
        }

        // MainOSC
        optMainOSCInputClockSource = optionService.getOptionItem(
                cmbMainOSCInputClock.getId());
        // Input-mode texts come from getMainOSCClockSourceResource, which reads the field just
        // assigned.
        if (optMainOSCInputClockSource != null) {
            controlBindings.add(
                    new ComboBindingToOption(cmbMainOSCInputClock,
                            optMainOSCInputClockSource,
                            getMainOSCClockSourceResource()));
        }
        optMainOSCFrequency = optionService.getOptionItem(
                cmbMainOSC.getId());
        if (optMainOSCFrequency != null) {
            // Frequency texts are bare numbers; getMainOSCFrequencyResource reads
            // optMainOSCFrequency, set on the line above.
            controlBindings.add(
                    new ComboBindingToOption(cmbMainOSC, optMainOSCFrequency,
                            getMainOSCFrequencyResource()));
        }
        // Main OSC stop request uses the shared stop-request helper with its own option.
        optMainOSCStandbyStatus = optionService.getOptionItem(
                cmbMainOSCStopRequest.getId());
        if (optMainOSCStandbyStatus != null) {
            controlBindings.add(
                    new ComboBindingToOption(cmbMainOSCStopRequest,
                            optMainOSCStandbyStatus,
                            getStopRequestResource(optMainOSCStandbyStatus)));
        }

        // PLLSetting
        controlBindings.add(new PLLSettingGrpEnableBinding(grpPLLSetting, optionService));
        // The PLL group enable binding just above is added even when this stop-request option is
        // missing, since it takes the service rather than an item.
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
        // This combo binding also gets an error icon and an invalid-setting message, which in this
        // method only the modulation frequency combo shares.
        if (optCPUFrequency != null) {
            controlBindings.add(
                    new ComboBindingToOption(cmbCPUSettingFrequency,
                            optCPUFrequency, getCPUFrequencyResource(),
                            imgCPUFrequencyError, Messages.RH850U2CController_CPUFreSettingInvalid));
        }

        // SSCGSettings
        controlBindings.add(new SSCGSettingGrpEnableBinding(grpSSCGSetting, optionService));
        // As with the PLL group, the SSCG group binding above is added unconditionally before the
        // SSCG items are looked up.
        optSSCGOSCFrequency = optionService.getOptionItem(
                txtSSCGSetting.getId());
        if (optSSCGOSCFrequency != null) {
            // The SSCG frequency is shown read-only from its default item; the cast rule above
            // applies here too.
            final DynamicItem item = (DynamicItem) optSSCGOSCFrequency
                    .getItem(optSSCGOSCFrequency.defaultSelection());
            controlBindings.add(
                    new ReadOnlyTextBindingToOption(txtSSCGSetting,
                            optSSCGOSCFrequency, item));
        }
        // The modulation check box and the next two combos are separate lookups, so a missing
        // modulation option does not stop the frequency and dither combos from binding.
        optSSCGModulation = optionService.getOptionItem(
                chkSSCGSettingEnableModulation.getId());
        if (optSSCGModulation != null) {
            controlBindings.add(
                    new CheckBoxBindingToOption(chkSSCGSettingEnableModulation, 
                            optSSCGModulation,
                            (StaticItem) optSSCGModulation.getItem("enable")));
        }
        optSSCGModulationFrequency = optionService.getOptionItem(
                cmbSSCGSettingModulationFrequency.getId());
        if (optSSCGModulationFrequency != null) {
            // Label enable binding first, then the combo binding with error icon and message.
            controlBindings.add(
                    new LabelEnableBindingToOptionEnable(
                            lblSSCGSettingModulationFrequency, optSSCGModulationFrequency));
            // Passes the option as an argument; getModulationFrequencyResource does not read the
            // field.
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
            // getDitherRangeResource reads optSSCGDitherRange, set just above.
            controlBindings.add(
                    new ComboBindingToOption(cmbSSCGSettingModulationDitheredRange,
                            optSSCGDitherRange, getDitherRangeResource()));
        }

    }

	/**
	 * Binds the divider controls. Combos use getDividerResource, fixed dividers use read-only text
	 * on their default item, and the two external clocks use an editable text field checked by a
	 * message provider built from optionService.
	 */
	@Override
	protected void initializeClockDividerGUI() {

		// External Clock 0 - EXTCLK0O
		optEXTCLK0OUsed = optionService.getOptionItem(chkEXTCLK0OUsed.getId());
		// Check box bound to the static item enable, as with the trim function and SSCG modulation
		// check boxes.
		if (optEXTCLK0OUsed != null) {
			controlBindings.add(new CheckBoxBindingToOption(chkEXTCLK0OUsed, optEXTCLK0OUsed, (StaticItem) optEXTCLK0OUsed.getItem("enable")));
		}
		// Divider option keyed by the text field's fx:id; both bindings below need the option to
		// exist.
		optEXTCLK0ODivider = optionService.getOptionItem(txtEXTCLK0ODivider.getId());
		if (optEXTCLK0ODivider != null) {
			// The label binding comes before the text binding so that the label follows the
			// option's enable state.
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblEXTCLK0ODivider, optEXTCLK0ODivider));
			// The editable field starts from the default item; the DynamicItem cast throws if the
			// option's default item is of another type.
			DynamicItem dynamicItem = (DynamicItem) optEXTCLK0ODivider.getItem(optEXTCLK0ODivider.defaultSelection());
			// Editable text binding with an error icon; the message provider is given the whole
			// optionService rather than just this item.
			controlBindings.add(new TextBindingToOption(txtEXTCLK0ODivider, optEXTCLK0ODivider, dynamicItem, imgEXTCLK0ODividerError, new EXTCLK0ODividerErrorMessageProvider(optionService)));
		}

		// External Clock 1 - EXTCLK1O
		optEXTCLK1OUsed = optionService.getOptionItem(chkEXTCLK1OUsed.getId());
		// Same check box binding for EXTCLK1O.
		if (optEXTCLK1OUsed != null) {
			controlBindings.add(new CheckBoxBindingToOption(chkEXTCLK1OUsed, optEXTCLK1OUsed, (StaticItem) optEXTCLK1OUsed.getItem("enable")));
		}
		// EXTCLK1O divider gets the same label, text and error bindings, with its own
		// EXTCLK1ODividerErrorMessageProvider.
		optEXTCLK1ODivider = optionService.getOptionItem(txtEXTCLK1ODivider.getId());
		if (optEXTCLK1ODivider != null) {
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblEXTCLK1ODivider, optEXTCLK1ODivider));
			DynamicItem dynamicItem = (DynamicItem) optEXTCLK1ODivider.getItem(optEXTCLK1ODivider.defaultSelection());
			controlBindings.add(new TextBindingToOption(txtEXTCLK1ODivider, optEXTCLK1ODivider, dynamicItem, imgEXTCLK1ODividerError, new EXTCLK1ODividerErrorMessageProvider(optionService)));
		}


		// CLKEMG
		optHSIntOSCDivide20ForCLKEMG  = optionService.getOptionItem(txtHSIntOSCDivide20ForCLKEMG.getId());
		// Fixed divide on the CLKEMG path: shown through the default item, read-only, with no
		// resource map.
		if (optHSIntOSCDivide20ForCLKEMG != null) {
			DynamicItem dynamicItem = (DynamicItem)optHSIntOSCDivide20ForCLKEMG.getItem(optHSIntOSCDivide20ForCLKEMG.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtHSIntOSCDivide20ForCLKEMG, optHSIntOSCDivide20ForCLKEMG, dynamicItem));
		}

		// CLKSYSIOSC
		optHSIntOSCDividerForCLKSYSIOSC  = optionService.getOptionItem(cmbHSIntOSCDividerForCLKSYSIOSC.getId());
		// Selectable divider; the map carries only the division ids this option lists.
		if (optHSIntOSCDividerForCLKSYSIOSC != null) {
			controlBindings.add(new ComboBindingToOption(cmbHSIntOSCDividerForCLKSYSIOSC, optHSIntOSCDividerForCLKSYSIOSC, getDividerResource(optHSIntOSCDividerForCLKSYSIOSC)));
		}

		// CLKAWDTBA
		optLSIntOSCDividerForCLKAWDTBA  = optionService.getOptionItem(cmbLSIntOSCDividerForCLKAWDTBA.getId());
		// Divider on the LSIntOSC path to CLKAWDTBA, with texts from getDividerResource.
		if (optLSIntOSCDividerForCLKAWDTBA != null) {
			controlBindings.add(new ComboBindingToOption(cmbLSIntOSCDividerForCLKAWDTBA, optLSIntOSCDividerForCLKAWDTBA, getDividerResource(optLSIntOSCDividerForCLKAWDTBA)));
		}

		// CLKATAUJ
		optHSIntOSCDivide20ForCLKATAUJ  = optionService.getOptionItem(txtHSIntOSCDivide20ForCLKATAUJ.getId());
		// Fixed divide on the HSIntOSC path to the CLKATAUJ switcher, read-only.
		if (optHSIntOSCDivide20ForCLKATAUJ != null) {
			DynamicItem dynamicItem = (DynamicItem)optHSIntOSCDivide20ForCLKATAUJ.getItem(optHSIntOSCDivide20ForCLKATAUJ.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtHSIntOSCDivide20ForCLKATAUJ, optHSIntOSCDivide20ForCLKATAUJ, dynamicItem));
		}

		// CLKARTCA
		optMainOSCDivide16ForCLKARTCA  = optionService.getOptionItem(txtMainOSCDivide16ForCLKARTCA.getId());
		// Fixed divide on the main OSC path to the CLKARTCA switcher, read-only.
		if (optMainOSCDivide16ForCLKARTCA != null) {
			DynamicItem dynamicItem = (DynamicItem)optMainOSCDivide16ForCLKARTCA.getItem(optMainOSCDivide16ForCLKARTCA.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtMainOSCDivide16ForCLKARTCA, optMainOSCDivide16ForCLKARTCA, dynamicItem));
		}

		// CLKAADC
		optHSIntOSCDivide20ForCLKAADC  = optionService.getOptionItem(txtHSIntOSCDivide20ForCLKAADC.getId());
		// Fixed divide on the HSIntOSC path to the CLKAADC switcher, read-only.
		if (optHSIntOSCDivide20ForCLKAADC != null) {
			DynamicItem dynamicItem = (DynamicItem)optHSIntOSCDivide20ForCLKAADC.getItem(optHSIntOSCDivide20ForCLKAADC.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtHSIntOSCDivide20ForCLKAADC, optHSIntOSCDivide20ForCLKAADC, dynamicItem));
		}

		// EXTCLK0O
		optHSIntOSCDivide20ForEXTCLK0O  = optionService.getOptionItem(txtHSIntOSCDivide20ForEXTCLK0O.getId());
		// Fixed divide feeding the EXTCLK0O switcher, separate from the editable EXTCLK0O divider
		// bound above.
		if (optHSIntOSCDivide20ForEXTCLK0O != null) {
			DynamicItem dynamicItem = (DynamicItem)optHSIntOSCDivide20ForEXTCLK0O.getItem(optHSIntOSCDivide20ForEXTCLK0O.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtHSIntOSCDivide20ForEXTCLK0O, optHSIntOSCDivide20ForEXTCLK0O, dynamicItem));
		}

		// EXTCLK1O
		optHSIntOSCDivide20ForEXTCLK1O  = optionService.getOptionItem(txtHSIntOSCDivide20ForEXTCLK1O.getId());
		// Fixed divide feeding the EXTCLK1O switcher, separate from the editable EXTCLK1O divider.
		if (optHSIntOSCDivide20ForEXTCLK1O != null) {
			DynamicItem dynamicItem = (DynamicItem)optHSIntOSCDivide20ForEXTCLK1O.getItem(optHSIntOSCDivide20ForEXTCLK1O.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtHSIntOSCDivide20ForEXTCLK1O, optHSIntOSCDivide20ForEXTCLK1O, dynamicItem));
		}

		// CLKRLIN3
		optMainOSCDividerForCLKRLIN3  = optionService.getOptionItem(cmbMainOSCDividerForCLKRLIN3.getId());
		// Main OSC divider for CLKRLIN3; the RLIN3 switcher's CLKMOSC radio maps to this divider's
		// item.
		if (optMainOSCDividerForCLKRLIN3 != null) {
			controlBindings.add(new ComboBindingToOption(cmbMainOSCDividerForCLKRLIN3, optMainOSCDividerForCLKRLIN3, getDividerResource(optMainOSCDividerForCLKRLIN3)));
		}

		// CLKRLIN3CH23
		optMainOSCDividerForCLKRLIN3CH23  = optionService.getOptionItem(cmbMainOSCDividerForCLKRLIN3CH23.getId());
		// Main OSC divider for CLKRLIN3CH23, handled like the CLKRLIN3 one.
		if (optMainOSCDividerForCLKRLIN3CH23 != null) {
			controlBindings.add(new ComboBindingToOption(cmbMainOSCDividerForCLKRLIN3CH23, optMainOSCDividerForCLKRLIN3CH23, getDividerResource(optMainOSCDividerForCLKRLIN3CH23)));
		}

		// CLKWDTB
		optHSIntOSCDividerForCLKWDTB  = optionService.getOptionItem(cmbHSIntOSCDividerForCLKWDTB.getId());
		// HSIntOSC divider for CLKWDTB; there is no switcher after it, so its value feeds the
		// CLKWDTB output box directly.
		if (optHSIntOSCDividerForCLKWDTB != null) {
			controlBindings.add(new ComboBindingToOption(cmbHSIntOSCDividerForCLKWDTB, optHSIntOSCDividerForCLKWDTB, getDividerResource(optHSIntOSCDividerForCLKWDTB)));
		}

		// CLKSWDT
		optHSIntOSCDividerForCLKSWDT  = optionService.getOptionItem(cmbHSIntOSCDividerForCLKSWDT.getId());
		// HSIntOSC divider for CLKSWDT, handled like the CLKWDTB one.
		if (optHSIntOSCDividerForCLKSWDT != null) {
			controlBindings.add(new ComboBindingToOption(cmbHSIntOSCDividerForCLKSWDT, optHSIntOSCDividerForCLKSWDT, getDividerResource(optHSIntOSCDividerForCLKSWDT)));
		}

		// CLKCANFDC
		optCLKCHSBDividerForCLKCANFDC  = optionService.getOptionItem(cmbCLKCHSBDividerForCLKCANFDC.getId());
		// Divider on the CLKCHSB tap; the CLKCANFDC switcher's CLKCHSB radio maps to this
		// divider's item.
		if (optCLKCHSBDividerForCLKCANFDC != null) {
			controlBindings.add(new ComboBindingToOption(cmbCLKCHSBDividerForCLKCANFDC, optCLKCHSBDividerForCLKCANFDC, getDividerResource(optCLKCHSBDividerForCLKCANFDC)));
		}

		// CANFDXIN
		optMainOSCDividerForCLKCANFDXIN  = optionService.getOptionItem(cmbMainOSCDividerForCLKCANFDXIN.getId());
		// Main OSC divider for CLKCANFDXIN; its hover group is registered separately in
		// addClockDividerUIListener.
		if (optMainOSCDividerForCLKCANFDXIN != null) {
			controlBindings.add(new ComboBindingToOption(cmbMainOSCDividerForCLKCANFDXIN, optMainOSCDividerForCLKCANFDXIN, getDividerResource(optMainOSCDividerForCLKCANFDXIN)));
		}


	}



	/**
	 * Binds each switcher's radios to static items of its option, one RadioBindingToOptionItem per
	 * radio, then listens on the toggle group. Item ids read source_switcher, sometimes with a tap
	 * between, e.g. PLLSettingSwitcher_CLKCHSB_CLKATAUJSwitcher, and must match the option model
	 * exactly.
	 */
	@Override
	protected void initializeClockSwitcherGUI() {
        // The option is keyed by the Group's fx:id, not by the ToggleGroup.
        optCLKEMGSwitcher = optionService.getOptionItem(grpCLKEMGSwitcher.getId());
        if(optCLKEMGSwitcher!=null){
            // Each radio gets the static item whose id names its source; a null from getItem
            // passes the cast and reaches the binding as null.
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKEMGSwitcherCLKLSIOSC, optCLKEMGSwitcher, (StaticItem) optCLKEMGSwitcher.getItem("LSIntOSC_CLKEMGSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKEMGSwitcherHSIntOSC, optCLKEMGSwitcher, (StaticItem) optCLKEMGSwitcher.getItem("HSIntOSCDivide20ForCLKEMG_CLKEMGSwitcher")));
            // Added only when the option exists and after the radio bindings; addListener
            // accumulates, so running this method twice registers two listeners per group.
            toggleGrpCLKEMGSwitcher.selectedToggleProperty().addListener(new AbstractDeviceController.ToggleGroupSelectListener(grpCLKEMGSwitcher, optCLKEMGSwitcher));
        }
        // CLKIOSC switcher: LSIntOSC or HSIntOSC, with no divider between.
        optCLKIOSCSwitcher = optionService.getOptionItem(grpCLKIOSCSwitcher.getId());
        if(optCLKIOSCSwitcher!=null){
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKIOSCSwitcherLSIntOSC, optCLKIOSCSwitcher, (StaticItem) optCLKIOSCSwitcher.getItem("LSIntOSC_CLKIOSCSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKIOSCSwitcherHSIntOSC, optCLKIOSCSwitcher, (StaticItem) optCLKIOSCSwitcher.getItem("HSIntOSC_CLKIOSCSwitcher")));
            toggleGrpCLKIOSCSwitcher.selectedToggleProperty().addListener(new AbstractDeviceController.ToggleGroupSelectListener(grpCLKIOSCSwitcher, optCLKIOSCSwitcher));
        }
        // CLKSYSIOSC switcher; its output is one of the two choices of both the PLL and the SSCG
        // setting switchers.
        optCLKSYSIOSCSwitcher = optionService.getOptionItem(grpCLKSYSIOSCSwitcher.getId());
        if(optCLKSYSIOSCSwitcher!=null){
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKSYSIOSCSwitcherLSIntOSC, optCLKSYSIOSCSwitcher, (StaticItem) optCLKSYSIOSCSwitcher.getItem("LSIntOSC_CLKSYSIOSCSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKSYSIOSCSwitcherHSIntOSC, optCLKSYSIOSCSwitcher, (StaticItem) optCLKSYSIOSCSwitcher.getItem("HSIntOSC_CLKSYSIOSCSwitcher")));
            toggleGrpCLKSYSIOSCSwitcher.selectedToggleProperty().addListener(new AbstractDeviceController.ToggleGroupSelectListener(grpCLKSYSIOSCSwitcher, optCLKSYSIOSCSwitcher));
        }
        // Five-way switcher; the radio order here matches the field declarations.
        optCLKATAUJSwitcher = optionService.getOptionItem(grpCLKATAUJSwitcher.getId());
        if(optCLKATAUJSwitcher!=null){
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKATAUJSwitcherCLKEMG, optCLKATAUJSwitcher, (StaticItem) optCLKATAUJSwitcher.getItem("CLKEMGSwitcher_CLKATAUJSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKATAUJSwitcherCLKLSIOSC, optCLKATAUJSwitcher, (StaticItem) optCLKATAUJSwitcher.getItem("LSIntOSC_CLKATAUJSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKATAUJSwitcherHSIntOSC, optCLKATAUJSwitcher, (StaticItem) optCLKATAUJSwitcher.getItem("HSIntOSCDividerForCLKATAUJ_CLKATAUJSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKATAUJSwitcherCLKMOSC, optCLKATAUJSwitcher, (StaticItem) optCLKATAUJSwitcher.getItem("MainOSC_CLKATAUJSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKATAUJSwitcherCLKCHSB, optCLKATAUJSwitcher, (StaticItem) optCLKATAUJSwitcher.getItem("PLLSettingSwitcher_CLKCHSB_CLKATAUJSwitcher")));
            toggleGrpCLKATAUJSwitcher.selectedToggleProperty().addListener(new AbstractDeviceController.ToggleGroupSelectListener(grpCLKATAUJSwitcher, optCLKATAUJSwitcher));
        }
        // The CLKMOSC radio maps to MainOSCDivide16ForCLKARTCA_CLKARTCASwitcher, the output of the
        // divide box.
        optCLKARTCASwitcher = optionService.getOptionItem(grpCLKARTCASwitcher.getId());
        if(optCLKARTCASwitcher!=null){
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKARTCASwitcherCLKEMG, optCLKARTCASwitcher, (StaticItem) optCLKARTCASwitcher.getItem("CLKEMGSwitcher_CLKARTCASwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKARTCASwitcherCLKLSIOSC, optCLKARTCASwitcher, (StaticItem) optCLKARTCASwitcher.getItem("LSIntOSC_CLKARTCASwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKARTCASwitcherCLKMOSC, optCLKARTCASwitcher, (StaticItem) optCLKARTCASwitcher.getItem("MainOSCDivide16ForCLKARTCA_CLKARTCASwitcher")));
            toggleGrpCLKARTCASwitcher.selectedToggleProperty().addListener(new AbstractDeviceController.ToggleGroupSelectListener(grpCLKARTCASwitcher, optCLKARTCASwitcher));
        }
        // Four-way switcher whose last choice is the CLKCLSB tap of the PLL switcher.
        optCLKAADCSwitcher = optionService.getOptionItem(grpCLKAADCSwitcher.getId());
        if(optCLKAADCSwitcher!=null){
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKAADCSwitcherCLKEMG, optCLKAADCSwitcher, (StaticItem) optCLKAADCSwitcher.getItem("CLKEMGSwitcher_CLKAADCSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKAADCSwitcherHSIntOSC, optCLKAADCSwitcher, (StaticItem) optCLKAADCSwitcher.getItem("HSIntOSCDivide20ForCLKAADC_CLKAADCSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKAADCSwitcherMainOSC, optCLKAADCSwitcher, (StaticItem) optCLKAADCSwitcher.getItem("MainOSC_CLKAADCSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKAADCSwitcherCLKCLSB, optCLKAADCSwitcher, (StaticItem) optCLKAADCSwitcher.getItem("PLLSettingSwitcher_CLKCLSB_CLKAADCSwitcher")));
            toggleGrpCLKAADCSwitcher.selectedToggleProperty().addListener(new AbstractDeviceController.ToggleGroupSelectListener(grpCLKAADCSwitcher, optCLKAADCSwitcher));
        }
        // Five-way switcher mixing oscillators with the CLKHSB tap after the SSCG switcher and the
        // CLKCHSB tap after the PLL switcher.
        optEXTCLK0OSwitcher = optionService.getOptionItem(grpEXTCLK0OSwitcher.getId());
        if(optEXTCLK0OSwitcher!=null){
            controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK0OSwitcherCLKMOSC, optEXTCLK0OSwitcher, (StaticItem) optEXTCLK0OSwitcher.getItem("MainOSC_EXTCLK0OSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK0OSwitcherCLKLSIOSC, optEXTCLK0OSwitcher, (StaticItem) optEXTCLK0OSwitcher.getItem("LSIntOSC_EXTCLK0OSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK0OSwitcherCLKHSIOSC, optEXTCLK0OSwitcher, (StaticItem) optEXTCLK0OSwitcher.getItem("HSIntOSCDivide20ForEXTCLK0O_EXTCLK0OSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK0OSwitcherCLKHSB, optEXTCLK0OSwitcher, (StaticItem) optEXTCLK0OSwitcher.getItem("SSCGSettingSwitcher_CLKHSB_EXTCLK0OSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK0OSwitcherCLKCHSB, optEXTCLK0OSwitcher, (StaticItem) optEXTCLK0OSwitcher.getItem("PLLSettingSwitcher_CLKCHSB_EXTCLK0OSwitcher")));
            toggleGrpEXTCLK0OSwitcher.selectedToggleProperty().addListener(new AbstractDeviceController.ToggleGroupSelectListener(grpEXTCLK0OSwitcher, optEXTCLK0OSwitcher));
        }
        // Same five sources for EXTCLK1O, with EXTCLK1O in every item id.
        optEXTCLK1OSwitcher = optionService.getOptionItem(grpEXTCLK1OSwitcher.getId());
        if(optEXTCLK1OSwitcher!=null){
            controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK1OSwitcherCLKMOSC, optEXTCLK1OSwitcher, (StaticItem) optEXTCLK1OSwitcher.getItem("MainOSC_EXTCLK1OSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK1OSwitcherCLKLSIOSC, optEXTCLK1OSwitcher, (StaticItem) optEXTCLK1OSwitcher.getItem("LSIntOSC_EXTCLK1OSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK1OSwitcherCLKHSIOSC, optEXTCLK1OSwitcher, (StaticItem) optEXTCLK1OSwitcher.getItem("HSIntOSCDivide20ForEXTCLK1O_EXTCLK1OSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK1OSwitcherCLKHSB, optEXTCLK1OSwitcher, (StaticItem) optEXTCLK1OSwitcher.getItem("SSCGSettingSwitcher_CLKHSB_EXTCLK1OSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK1OSwitcherCLKCHSB, optEXTCLK1OSwitcher, (StaticItem) optEXTCLK1OSwitcher.getItem("PLLSettingSwitcher_CLKCHSB_EXTCLK1OSwitcher")));
            toggleGrpEXTCLK1OSwitcher.selectedToggleProperty().addListener(new AbstractDeviceController.ToggleGroupSelectListener(grpEXTCLK1OSwitcher, optEXTCLK1OSwitcher));
        }

        // Three-way switcher: CLKEMG, main OSC and the CLKCHSB tap.
        optCLKMSPISwitcher = optionService.getOptionItem(grpCLKMSPISwitcher.getId());
        if(optCLKMSPISwitcher!=null){
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKMSPISwitcherCLKEMG, optCLKMSPISwitcher, (StaticItem) optCLKMSPISwitcher.getItem("CLKEMGSwitcher_CLKMSPISwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKMSPISwitcherCLKMOSC, optCLKMSPISwitcher, (StaticItem) optCLKMSPISwitcher.getItem("MainOSC_CLKMSPISwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKMSPISwitcherCLKCHSB, optCLKMSPISwitcher, (StaticItem) optCLKMSPISwitcher.getItem("PLLSettingSwitcher_CLKCHSB_CLKMSPISwitcher")));
            toggleGrpCLKMSPISwitcher.selectedToggleProperty().addListener(new AbstractDeviceController.ToggleGroupSelectListener(grpCLKMSPISwitcher, optCLKMSPISwitcher));
        }

        // The CLKMOSC radio maps to the main OSC divider item, not to main OSC directly.
        optCLKRLIN3Switcher = optionService.getOptionItem(grpCLKRLIN3Switcher.getId());
        if(optCLKRLIN3Switcher!=null){
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKRLIN3SwitcherCLKEMG, optCLKRLIN3Switcher, (StaticItem) optCLKRLIN3Switcher.getItem("CLKEMGSwitcher_CLKRLIN3Switcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKRLIN3SwitcherCLKCHSB, optCLKRLIN3Switcher, (StaticItem) optCLKRLIN3Switcher.getItem("PLLSettingSwitcher_CLKCHSB_CLKRLIN3Switcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKRLIN3SwitcherCLKMOSC, optCLKRLIN3Switcher, (StaticItem) optCLKRLIN3Switcher.getItem("MainOSCDividerForCLKRLIN3_CLKRLIN3Switcher")));
            toggleGrpCLKRLIN3Switcher.selectedToggleProperty().addListener(new AbstractDeviceController.ToggleGroupSelectListener(grpCLKRLIN3Switcher, optCLKRLIN3Switcher));
        }

        // The middle radio here is tied to the CLKCHBUS tap, where the CLKRLIN3 switcher uses
        // CLKCHSB.
        optCLKRLIN3CH23Switcher = optionService.getOptionItem(grpCLKRLIN3CH23Switcher.getId());
        if(optCLKRLIN3CH23Switcher!=null){
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKRLIN3CH23SwitcherCLKEMG, optCLKRLIN3CH23Switcher, (StaticItem) optCLKRLIN3CH23Switcher.getItem("CLKEMGSwitcher_CLKRLIN3CH23Switcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKRLIN3CH23SwitcherCLKCHBUS, optCLKRLIN3CH23Switcher, (StaticItem) optCLKRLIN3CH23Switcher.getItem("PLLSettingSwitcher_CLKCHBUS_CLKRLIN3CH23Switcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKRLIN3CH23SwitcherCLKMOSC, optCLKRLIN3CH23Switcher, (StaticItem) optCLKRLIN3CH23Switcher.getItem("MainOSCDividerForCLKRLIN3CH23_CLKRLIN3CH23Switcher")));
            toggleGrpCLKRLIN3CH23Switcher.selectedToggleProperty().addListener(new AbstractDeviceController.ToggleGroupSelectListener(grpCLKRLIN3CH23Switcher, optCLKRLIN3CH23Switcher));
        }

        // Two-way switcher between the CLKCUHSB and CLKCSBUS taps of the PLL switcher.
        optCLKGTMSwitcher = optionService.getOptionItem(grpCLKGTMSwitcher.getId());
        if(optCLKGTMSwitcher!=null){
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKGTMSwitcherCLKCUHSB, optCLKGTMSwitcher, (StaticItem) optCLKGTMSwitcher.getItem("PLLSettingSwitcher_CLKCUHSB_CLKGTMSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKGTMSwitcherCLKCSBUS, optCLKGTMSwitcher, (StaticItem) optCLKGTMSwitcher.getItem("PLLSettingSwitcher_CLKCSBUS_CLKGTMSwitcher")));
            toggleGrpCLKGTMSwitcher.selectedToggleProperty().addListener(new AbstractDeviceController.ToggleGroupSelectListener(grpCLKGTMSwitcher, optCLKGTMSwitcher));
        }

        // The CLKCHSB radio maps to the item for the CLKCHSB divider, not to the bare tap.
        optCLKCANFDCSwitcher = optionService.getOptionItem(grpCLKCANFDCSwitcher.getId());
        if(optCLKCANFDCSwitcher!=null){
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANFDCSwitcherCLKEMG, optCLKCANFDCSwitcher, (StaticItem) optCLKCANFDCSwitcher.getItem("CLKEMGSwitcher_CLKCANFDCSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANFDCSwitcherCLKCHSB, optCLKCANFDCSwitcher, (StaticItem) optCLKCANFDCSwitcher.getItem("CLKCHSBDividerForCLKCANFDC_CLKCANFDCSwitcher")));
            toggleGrpCLKCANFDCSwitcher.selectedToggleProperty().addListener(new AbstractDeviceController.ToggleGroupSelectListener(grpCLKCANFDCSwitcher, optCLKCANFDCSwitcher));
        }

        // Two-way switcher: CLKEMG or the main OSC divider item.
        optCLKCANFDXINSwitcher = optionService.getOptionItem(grpCLKCANFDXINSwitcher.getId());
        if(optCLKCANFDXINSwitcher!=null){
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANFDXINSwitcherCLKEMG, optCLKCANFDXINSwitcher, (StaticItem) optCLKCANFDXINSwitcher.getItem("CLKEMGSwitcher_CLKCANFDXINSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANFDXINSwitcherCLKMOSC, optCLKCANFDXINSwitcher, (StaticItem) optCLKCANFDXINSwitcher.getItem("MainOSCDividerForCLKCANFDXIN_CLKCANFDXINSwitcher")));
            toggleGrpCLKCANFDXINSwitcher.selectedToggleProperty().addListener(new AbstractDeviceController.ToggleGroupSelectListener(grpCLKCANFDXINSwitcher, optCLKCANFDXINSwitcher));
        }

        // Three-way switcher: CLKEMG, CLKCHSB tap and CLKCUHSB tap.
        optCLKCANXLCH0Switcher = optionService.getOptionItem(grpCLKCANXLCH0Switcher.getId());
        if(optCLKCANXLCH0Switcher!=null){
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANXLCH0SwitcherCLKEMG, optCLKCANXLCH0Switcher, (StaticItem) optCLKCANXLCH0Switcher.getItem("CLKEMGSwitcher_CLKCANXLCH0Switcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANXLCH0SwitcherCLKCHSB, optCLKCANXLCH0Switcher, (StaticItem) optCLKCANXLCH0Switcher.getItem("PLLSettingSwitcher_CLKCHSB_CLKCANXLCH0Switcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANXLCH0SwitcherCLKCUHSB, optCLKCANXLCH0Switcher, (StaticItem) optCLKCANXLCH0Switcher.getItem("PLLSettingSwitcher_CLKCUHSB_CLKCANXLCH0Switcher")));
            toggleGrpCLKCANXLCH0Switcher.selectedToggleProperty().addListener(new AbstractDeviceController.ToggleGroupSelectListener(grpCLKCANXLCH0Switcher, optCLKCANXLCH0Switcher));
        }

        // Its two item ids name the CLKSYSIOSC switcher and the PLL setting box as sources.
        optPLLSettingSwitcher = optionService.getOptionItem(grpPLLSettingSwitcher.getId());
        if(optPLLSettingSwitcher!=null){
            controlBindings.add(new RadioBindingToOptionItem(rdoPLLSettingSwitcherCLKSYSIOSC, optPLLSettingSwitcher, (StaticItem) optPLLSettingSwitcher.getItem("CLKSYSIOSCSwitcher_PLLSettingSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoPLLSettingSwitcherCLKPLLO, optPLLSettingSwitcher, (StaticItem) optPLLSettingSwitcher.getItem("PLLSetting_PLLSettingSwitcher")));
            toggleGrpPLLSettingSwitcher.selectedToggleProperty().addListener(new AbstractDeviceController.ToggleGroupSelectListener(grpPLLSettingSwitcher, optPLLSettingSwitcher));
        }

        // Its two item ids name the CLKSYSIOSC switcher and the SSCG setting box as sources.
        optSSCGSettingSwitcher = optionService.getOptionItem(grpSSCGSettingSwitcher.getId());
        if(optSSCGSettingSwitcher!=null){
            controlBindings.add(new RadioBindingToOptionItem(rdoSSCGSettingSwitcherCLKSYSIOSC, optSSCGSettingSwitcher, (StaticItem) optSSCGSettingSwitcher.getItem("CLKSYSIOSCSwitcher_SSCGSettingSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoSSCGSettingSwitcherCLKSSCG0, optSSCGSettingSwitcher, (StaticItem) optSSCGSettingSwitcher.getItem("SSCGSetting_SSCGSettingSwitcher")));
            toggleGrpSSCGSettingSwitcher.selectedToggleProperty().addListener(new AbstractDeviceController.ToggleGroupSelectListener(grpSSCGSettingSwitcher, optSSCGSettingSwitcher));
        }
    }

    /**
     * Connectors leaving the SSCG and PLL switchers; collectLineInfos adds these before the
     * others.
     */
    @FXML
    private Polyline lineSSCGSettingSwitcherToCLKCPU;
    @FXML
    private Polyline lineSSCGSettingSwitcherToCLKFLI;
    @FXML
    private Polyline lineSSCGSettingSwitcherToCLKSBUS;
    @FXML
    private Polyline lineSSCGSettingSwitcherToCLKHBUS;
    @FXML
    private Polyline lineSSCGSettingSwitcherToCLKUHSB;
    @FXML
    private Polyline lineSSCGSettingSwitcherToCLKHSB;
    @FXML
    private Polyline lineSSCGSettingSwitcherToCLKHSBToEXTCLK0OSwitcher;
    @FXML
    private Polyline lineSSCGSettingSwitcherToCLKHSBToEXTCLK1OSwitcher;
    @FXML
    private Polyline lineSSCGSettingSwitcherToCLKLSB;
    @FXML
    private Polyline lineSSCGSettingSwitcherToCLKFACI;
    /**
     * Connectors from the PLL switcher to its bus taps and on to the switchers that select them.
     */
    @FXML
    private Polyline linePLLSettingSwitcherToCLKCSBUS;

    @FXML
    private Polyline linePLLSettingSwitcherToCLKCSBUSToCLKGTMSwitcher;

    @FXML
    private Polyline linePLLSettingSwitcherToCLKCHBUS;

    @FXML
    private Polyline linePLLSettingSwitcherToCLKCHBUSToCLKRLIN3CH23Switcher;

    @FXML
    private Polyline linePLLSettingSwitcherToCLKCUHSBToCLKGTMSwitcher;

    @FXML
    private Polyline linePLLSettingSwitcherToCLKCHSBToCLKCANXLCH0Switcher;

    @FXML
    private Polyline linePLLSettingSwitcherToCLKCUHSBToCLKCANXLCH0Switcher;

    /**
     * Connectors to the CLKCHSB and CLKCLSB output boxes.
     */
    @FXML
    private Polyline linePLLSettingSwitcherToCLKCHSB;

    @FXML
    private Polyline linePLLSettingSwitcherToCLKCLSB;

    /*
     * Wires the clock output controls: for each output it looks up the option
     * item by its group id and, when present, adds the label, read-only text
     * and error bindings.
     */
    @Override
    protected void initializeClockOutputGUI() {
        // Outputs are looked up by their Group's fx:id, the same id addClockOutputUIListener or
        // addClockSourceUIListener gives to hover handlers, so one id names both the option and
        // the hover target.
        optCLKLSIOSCOutput = optionService.getOptionItem(grpCLKLSIOSC.getId());
        if (optCLKLSIOSCOutput != null) {
            // Label enable binding first, then a read-only text binding on the default item; most
            // outputs below repeat these two bindings.
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKLSIOSC, optCLKLSIOSCOutput));

            // Output values are not edited: the default item is cast to DynamicItem and displayed
            // only.
            DynamicItem item = (DynamicItem) optCLKLSIOSCOutput.getItem(optCLKLSIOSCOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKLSIOSC, optCLKLSIOSCOutput, item));
        }
        optCLKEMGOutput = optionService.getOptionItem(grpCLKEMG.getId());
        if (optCLKEMGOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKEMG, optCLKEMGOutput));

            DynamicItem item = (DynamicItem) optCLKEMGOutput.getItem(optCLKEMGOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKEMG, optCLKEMGOutput, item));
        }
        optCLKALPSOutput = optionService.getOptionItem(grpCLKALPS.getId());
        if (optCLKALPSOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKALPS, optCLKALPSOutput));

            DynamicItem item = (DynamicItem) optCLKALPSOutput.getItem(optCLKALPSOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKALPS, optCLKALPSOutput, item));
        }
        optCLKECMCNTOutput = optionService.getOptionItem(grpCLKECMCNT.getId());
        if (optCLKECMCNTOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKECMCNT, optCLKECMCNTOutput));

            DynamicItem item = (DynamicItem) optCLKECMCNTOutput.getItem(optCLKECMCNTOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKECMCNT, optCLKECMCNTOutput, item));
        }
        optCLKIOSCOutput = optionService.getOptionItem(grpCLKIOSC.getId());
        if (optCLKIOSCOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKIOSC, optCLKIOSCOutput));

            DynamicItem item = (DynamicItem) optCLKIOSCOutput.getItem(optCLKIOSCOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKIOSC, optCLKIOSCOutput, item));
        }
        // HSIntOSC output box, same two bindings.
        optCLKHSIOSCOutput = optionService.getOptionItem(grpCLKHSIOSC.getId());
        if (optCLKHSIOSCOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKHSIOSC, optCLKHSIOSCOutput));

            DynamicItem item = (DynamicItem) optCLKHSIOSCOutput.getItem(optCLKHSIOSCOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKHSIOSC, optCLKHSIOSCOutput, item));
        }

        // CLKSYSIOSC output, fed by the CLKSYSIOSC switcher.
        optCLKSYSIOSCOutput = optionService.getOptionItem(grpCLKSYSIOSC.getId());
        if (optCLKSYSIOSCOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKSYSIOSC, optCLKSYSIOSCOutput));

            DynamicItem item = (DynamicItem) optCLKSYSIOSCOutput.getItem(optCLKSYSIOSCOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKSYSIOSC, optCLKSYSIOSCOutput, item));
        }
        optCLKAWDTBAOutput = optionService.getOptionItem(grpCLKAWDTBA.getId());
        if (optCLKAWDTBAOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKAWDTBA, optCLKAWDTBAOutput));

            DynamicItem item = (DynamicItem) optCLKAWDTBAOutput.getItem(optCLKAWDTBAOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKAWDTBA, optCLKAWDTBAOutput, item));
        }
        optCLKATAUJOutput = optionService.getOptionItem(grpCLKATAUJ.getId());
        if (optCLKATAUJOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKATAUJ, optCLKATAUJOutput));

            DynamicItem item = (DynamicItem) optCLKATAUJOutput.getItem(optCLKATAUJOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKATAUJ, optCLKATAUJOutput, item));
        }

        // CLKARTCA is the one output here bound through a single ClockOutputGUIBindingToOption,
        // which takes label, text, unit label, error icon, option, U2CClockOutputInfo.CLKA_RTCA
        // and a CLKARTCAErrorMessageProvider in place of separate bindings.
        optCLKARTCAOutput = optionService.getOptionItem(grpCLKARTCA.getId());
        if (optCLKARTCAOutput != null) {
            controlBindings.add(new ClockOutputGUIBindingToOption(lblCLKARTCA, txtCLKARTCA, lblCLKARTCAUnit,
                    imgCLKARTCAError, optCLKARTCAOutput, U2CClockOutputInfo.CLKA_RTCA,
                    new CLKARTCAErrorMessageProvider(optionService)));

        }
        // CLKAADC output with the usual two bindings.
        optCLKAADCOutput = optionService.getOptionItem(grpCLKAADC.getId());
        if (optCLKAADCOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKAADC, optCLKAADCOutput));

            DynamicItem item = (DynamicItem) optCLKAADCOutput.getItem(optCLKAADCOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKAADC, optCLKAADCOutput, item));
        }
        // EXTCLK0O gets five bindings: label enable, read-only text, text error, unit label enable
        // and unit text.
        optEXTCLK0OOutput = optionService.getOptionItem(grpEXTCLK0O.getId());
        if (optEXTCLK0OOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblEXTCLK0O, optEXTCLK0OOutput));

            DynamicItem item = (DynamicItem) optEXTCLK0OOutput.getItem(optEXTCLK0OOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtEXTCLK0O, optEXTCLK0OOutput, item));
            // The error binding watches the same default item as the text binding and shows its
            // result on imgEXTCLK0OError.
            controlBindings.add(new TextErrorBindingToItem(txtEXTCLK0O, imgEXTCLK0OError, optEXTCLK0OOutput, item,
                    new EXTCLK0OErrorMessageProvider(optionService)));
            // The unit label gets its own enable binding, so its enable state follows the output
            // option as the main label's does.
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblEXTCLK0OUnit, optEXTCLK0OOutput));
            // The unit text follows U2CClockOutputInfo.EXTCLK0O.
            controlBindings.add(
                    new LabelClockUnitTextBindingToClockScale(lblEXTCLK0OUnit, U2CClockOutputInfo.EXTCLK0O));
        }

        // EXTCLK1O gets the same five bindings with its own icon, unit label and message provider.
        optEXTCLK1OOutput = optionService.getOptionItem(grpEXTCLK1O.getId());
        if (optEXTCLK1OOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblEXTCLK1O, optEXTCLK1OOutput));

            DynamicItem item = (DynamicItem) optEXTCLK1OOutput.getItem(optEXTCLK1OOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtEXTCLK1O, optEXTCLK1OOutput, item));
            // Error binding for EXTCLK1O on the same default item as its text.
            controlBindings.add(new TextErrorBindingToItem(txtEXTCLK1O, imgEXTCLK1OError, optEXTCLK1OOutput, item,
                    new EXTCLK1OErrorMessageProvider(optionService)));
            // Unit label enable binding for EXTCLK1O.
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblEXTCLK1OUnit, optEXTCLK1OOutput));
            // The unit text follows U2CClockOutputInfo.EXTCLK1O.
            controlBindings.add(
                    new LabelClockUnitTextBindingToClockScale(lblEXTCLK1OUnit, U2CClockOutputInfo.EXTCLK1O));
        }
        // CLKMSPI output, fed by the CLKMSPI switcher.
        optCLKMSPIOutput = optionService.getOptionItem(grpCLKMSPI.getId());
        if (optCLKMSPIOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKMSPI, optCLKMSPIOutput));

            DynamicItem item = (DynamicItem) optCLKMSPIOutput.getItem(optCLKMSPIOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKMSPI, optCLKMSPIOutput, item));
        }
        optCLKRLIN3Output = optionService.getOptionItem(grpCLKRLIN3.getId());
        if (optCLKRLIN3Output != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKRLIN3, optCLKRLIN3Output));

            DynamicItem item = (DynamicItem) optCLKRLIN3Output.getItem(optCLKRLIN3Output.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKRLIN3, optCLKRLIN3Output, item));
        }
        optCLKRLIN3CH23Output = optionService.getOptionItem(grpCLKRLIN3CH23.getId());
        if (optCLKRLIN3CH23Output != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKRLIN3CH23, optCLKRLIN3CH23Output));

            DynamicItem item = (DynamicItem) optCLKRLIN3CH23Output.getItem(optCLKRLIN3CH23Output.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKRLIN3CH23, optCLKRLIN3CH23Output, item));
        }
        // CLKGTM output, fed by the two-way CLKGTM switcher.
        optCLKGTMOutput = optionService.getOptionItem(grpCLKGTM.getId());
        if (optCLKGTMOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKGTM, optCLKGTMOutput));

            DynamicItem item = (DynamicItem) optCLKGTMOutput.getItem(optCLKGTMOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKGTM, optCLKGTMOutput, item));
        }
        // CLKWDTB output: label, read-only text and a unit text binding.
        optCLKWDTBOutput = optionService.getOptionItem(grpCLKWDTB.getId());
        if (optCLKWDTBOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKWDTB, optCLKWDTBOutput));

            DynamicItem item = (DynamicItem) optCLKWDTBOutput.getItem(optCLKWDTBOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKWDTB, optCLKWDTBOutput, item));
            // The unit label here gets only the unit text binding, following
            // U2CClockOutputInfo.CLK_WDTB.
            controlBindings.add(
                    new LabelClockUnitTextBindingToClockScale(lblCLKWDTBUnit, U2CClockOutputInfo.CLK_WDTB));
        }
        // CLKSWDT output, built like CLKWDTB.
        optCLKSWDTOutput = optionService.getOptionItem(grpCLKSWDT.getId());
        if (optCLKSWDTOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKSWDT, optCLKSWDTOutput));

            DynamicItem item = (DynamicItem) optCLKSWDTOutput.getItem(optCLKSWDTOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKSWDT, optCLKSWDTOutput, item));
            // Unit text follows U2CClockOutputInfo.CLK_SWDT.
            controlBindings.add(
                    new LabelClockUnitTextBindingToClockScale(lblCLKSWDTUnit, U2CClockOutputInfo.CLK_SWDT));
        }
        // CAN outputs follow, each with the usual two bindings.
        optCLKCANFDCOutput = optionService.getOptionItem(grpCLKCANFDC.getId());
        if (optCLKCANFDCOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCANFDC, optCLKCANFDCOutput));

            DynamicItem item = (DynamicItem) optCLKCANFDCOutput.getItem(optCLKCANFDCOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCANFDC, optCLKCANFDCOutput, item));
        }
        optCLKCANFDXINOutput = optionService.getOptionItem(grpCLKCANFDXIN.getId());
        if (optCLKCANFDXINOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCANFDXIN, optCLKCANFDXINOutput));

            DynamicItem item = (DynamicItem) optCLKCANFDXINOutput.getItem(optCLKCANFDXINOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCANFDXIN, optCLKCANFDXINOutput, item));
        }
        optCLKCANXLCH0Output = optionService.getOptionItem(grpCLKCANXLCH0.getId());
        if (optCLKCANXLCH0Output != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCANXLCH0, optCLKCANXLCH0Output));

            DynamicItem item = (DynamicItem) optCLKCANXLCH0Output.getItem(optCLKCANXLCH0Output.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCANXLCH0, optCLKCANXLCH0Output, item));
        }
        // CLKMOSC output, fed straight from main OSC.
        optCLKMOSCOutput = optionService.getOptionItem(grpCLKMOSC.getId());
        if (optCLKMOSCOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKMOSC, optCLKMOSCOutput));

            DynamicItem item = (DynamicItem) optCLKMOSCOutput.getItem(optCLKMOSCOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKMOSC, optCLKMOSCOutput, item));
        }
        // Bus outputs from the PLL switcher taps, each with the usual two bindings.
        optCLKCSBUSOutput = optionService.getOptionItem(grpCLKCSBUS.getId());
        if (optCLKCSBUSOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCSBUS, optCLKCSBUSOutput));

            DynamicItem item = (DynamicItem) optCLKCSBUSOutput.getItem(optCLKCSBUSOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCSBUS, optCLKCSBUSOutput, item));
        }
        optCLKCHBUSOutput = optionService.getOptionItem(grpCLKCHBUS.getId());
        if (optCLKCHBUSOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCHBUS, optCLKCHBUSOutput));

            DynamicItem item = (DynamicItem) optCLKCHBUSOutput.getItem(optCLKCHBUSOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCHBUS, optCLKCHBUSOutput, item));
        }
        optCLKCUHSBOutput = optionService.getOptionItem(grpCLKCUHSB.getId());
        if (optCLKCUHSBOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCUHSB, optCLKCUHSBOutput));

            DynamicItem item = (DynamicItem) optCLKCUHSBOutput.getItem(optCLKCUHSBOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCUHSB, optCLKCUHSBOutput, item));
        }
        // CLKCHSB output; the same tap also feeds several switchers.
        optCLKCHSBOutput = optionService.getOptionItem(grpCLKCHSB.getId());
        if (optCLKCHSBOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCHSB, optCLKCHSBOutput));

            DynamicItem item = (DynamicItem) optCLKCHSBOutput.getItem(optCLKCHSBOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCHSB, optCLKCHSBOutput, item));
        }
        optCLKCLSBOutput = optionService.getOptionItem(grpCLKCLSB.getId());
        if (optCLKCLSBOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCLSB, optCLKCLSBOutput));

            DynamicItem item = (DynamicItem) optCLKCLSBOutput.getItem(optCLKCLSBOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCLSB, optCLKCLSBOutput, item));
        }
        // CPU and further outputs from the SSCG switcher, in the same pattern.
        optCLKCPUOutput = optionService.getOptionItem(grpCLKCPU.getId());
        if (optCLKCPUOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCPU, optCLKCPUOutput));

            DynamicItem item = (DynamicItem) optCLKCPUOutput.getItem(optCLKCPUOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCPU, optCLKCPUOutput, item));
        }
        optCLKFLIOutput = optionService.getOptionItem(grpCLKFLI.getId());
        if (optCLKFLIOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKFLI, optCLKFLIOutput));

            DynamicItem item = (DynamicItem) optCLKFLIOutput.getItem(optCLKFLIOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKFLI, optCLKFLIOutput, item));
        }
        optCLKSBUSOutput = optionService.getOptionItem(grpCLKSBUS.getId());
        if (optCLKSBUSOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKSBUS, optCLKSBUSOutput));

            DynamicItem item = (DynamicItem) optCLKSBUSOutput.getItem(optCLKSBUSOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKSBUS, optCLKSBUSOutput, item));
        }
        optCLKHBUSOutput = optionService.getOptionItem(grpCLKHBUS.getId());
        if (optCLKHBUSOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKHBUS, optCLKHBUSOutput));

            DynamicItem item = (DynamicItem) optCLKHBUSOutput.getItem(optCLKHBUSOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKHBUS, optCLKHBUSOutput, item));
        }
        // CLKUHSB output, from the SSCG switcher.
        optCLKUHSBOutput = optionService.getOptionItem(grpCLKUHSB.getId());
        if (optCLKUHSBOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKUHSB, optCLKUHSBOutput));

            DynamicItem item = (DynamicItem) optCLKUHSBOutput.getItem(optCLKUHSBOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKUHSB, optCLKUHSBOutput, item));
        }
        optCLKHSBOutput = optionService.getOptionItem(grpCLKHSB.getId());
        if (optCLKHSBOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKHSB, optCLKHSBOutput));

            DynamicItem item = (DynamicItem) optCLKHSBOutput.getItem(optCLKHSBOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKHSB, optCLKHSBOutput, item));
        }
        optCLKLSBOutput = optionService.getOptionItem(grpCLKLSB.getId());
        if (optCLKLSBOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKLSB, optCLKLSBOutput));

            DynamicItem item = (DynamicItem) optCLKLSBOutput.getItem(optCLKLSBOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKLSB, optCLKLSBOutput, item));
        }
        // CLKFACI output, the last of the outputs.
        optCLKFACIOutput = optionService.getOptionItem(grpCLKFACI.getId());
        if (optCLKFACIOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKFACI, optCLKFACIOutput));

            DynamicItem item = (DynamicItem) optCLKFACIOutput.getItem(optCLKFACIOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKFACI, optCLKFACIOutput, item));
        }
    }

	/**
	 * Sets display texts only; it binds nothing and reads no option, so it does not depend on the
	 * initialize...GUI methods having run, but each control must be injected or setText throws
	 * NullPointerException.
	 */
	@Override
	protected void initializeGUIText() {
		// Every message key is named RH850U2CController_ even though this class is
		// RH850U2C2_100PinController. A new control needs its key added under that same prefix.
		lblLSIntOSC.setText(Messages.RH850U2CController_LSIntOSC);
		// Header and field labels of each source box, in box order.
		lblLSIntOSCFrequency.setText(Messages.RH850U2CController_LSIntOSCFrequency);
		lblHSIntOSC.setText(Messages.RH850U2CController_HSIntOSC);

		lblHSIntOSCFrequency.setText(Messages.RH850U2CController_HSIntOSCFrequency);
		lblHSIntOSCStopRequest.setText(Messages.RH850U2CController_HSIntOSCStopInStandby);
		// Check boxes carry their own text instead of a separate label.
		chkHSIntOSCTrimFunction.setText(Messages.RH850U2CController_HSIntOSCTrimFunction);
		// Label text for the trim period; its enable state is bound separately in
		// initializeClockSourceGUI.
		lblTrimPeriod.setText(Messages.RH850U2CController_HSIntOSCTrimPeriod);
		lblMainOSC.setText(Messages.RH850U2CController_MainOSC);
		lblMainOSCInputClock.setText(Messages.RH850U2CController_MainOSCInputClock);
		lblMainOSCFrequency.setText(Messages.RH850U2CController_MainOSCFrequency);
		lblMainOSCStopRequest.setText(Messages.RH850U2CController_MainOSCStopInStandby);
		lblPLLSetting.setText(Messages.RH850U2CController_PLLSetting);
		lblPLLSettingStopRequest.setText(Messages.RH850U2CController_PLLStopInStandby);
		lblCPUSetting.setText(Messages.RH850U2CController_CPUSetting);
		lblCPUSettingFrequency.setText(Messages.RH850U2CController_CPUFrequency);
		lblSSCGSetting.setText(Messages.RH850U2CController_SSCGSetting);
		lblSSCGSettingFrequency.setText(Messages.RH850U2CController_SSCGFrequency);
		// SSCG modulation check box text and the labels of its two combos.
		chkSSCGSettingEnableModulation.setText(Messages.RH850U2CController_SSCGEnableModulation);
		lblSSCGSettingModulationFrequency.setText(Messages.RH850U2CController_SSCGModulationFrequency);
		lblSSCGSettingModulationDitheredRange.setText(Messages.RH850U2CController_SSCGModulationDitherRange);
		/* External clocks */
		chkEXTCLK0OUsed.setText(Messages.RH850U2CController_EXTCLK0OUsed);
		// Divider labels for the external clocks, whose enable state is bound in
		// initializeClockDividerGUI.
		lblEXTCLK0ODivider.setText(Messages.RH850U2CController_EXTCLK0ODivider);
		chkEXTCLK1OUsed.setText(Messages.RH850U2CController_EXTCLK1OUsed);
		lblEXTCLK1ODivider.setText(Messages.RH850U2CController_EXTCLK1ODivider);

		/* Clock tree */
		lblCLKLSIOSC.setText(Messages.RH850U2CController_CLK_LSIOSC);
		// Output box labels, in the same order as initializeClockOutputGUI.
		lblCLKEMG.setText(Messages.RH850U2CController_CLK_EMG);
		lblCLKALPS.setText(Messages.RH850U2CController_CLKA_LPS);
		lblCLKECMCNT.setText(Messages.RH850U2CController_CLK_ECMCNT);
		lblCLKIOSC.setText(Messages.RH850U2CController_CLK_IOSC);
		lblCLKHSIOSC.setText(Messages.RH850U2CController_CLK_HSIOSC);
		lblCLKSYSIOSC.setText(Messages.RH850U2CController_CLK_SYS_IOSC);
		lblCLKAWDTBA.setText(Messages.RH850U2CController_CLKA_WDTBA);
		lblCLKATAUJ.setText(Messages.RH850U2CController_CLKA_TAUJ);
		lblCLKARTCA.setText(Messages.RH850U2CController_CLKA_RTCA);
		lblCLKAADC.setText(Messages.RH850U2CController_CLKA_ADC);
		lblEXTCLK0O.setText(Messages.RH850U2CController_EXTCLK0O);
		lblEXTCLK1O.setText(Messages.RH850U2CController_EXTCLK1O);

		lblCLKMSPI.setText(Messages.RH850U2CController_CLK_MSPI);
		lblCLKRLIN3.setText(Messages.RH850U2CController_CLK_RLIN3);
		lblCLKRLIN3CH23.setText(Messages.RH850U2CController_CLK_RLIN3_CH23);
		lblCLKGTM.setText(Messages.RH850U2CController_CLK_GTM);
		lblCLKWDTB.setText(Messages.RH850U2CController_CLK_WDTB);
		lblCLKSWDT.setText(Messages.RH850U2CController_CLK_SWDT);
		lblCLKCANFDC.setText(Messages.RH850U2CController_CLK_CANFD_C);
		lblCLKCANFDXIN.setText(Messages.RH850U2CController_CLK_CANFD_XIN);
		lblCLKCANXLCH0.setText(Messages.RH850U2CController_CLK_CANXL_CH0);

		// The main OSC output label.
		lblCLKMOSC.setText(Messages.RH850U2CController_CLK_MOSC);

		// Bus labels for the PLL switcher taps.
		lblCLKCSBUS.setText(Messages.RH850U2CController_CLKC_SBUS);
		lblCLKCHBUS.setText(Messages.RH850U2CController_CLKC_HBUS);
		lblCLKCUHSB.setText(Messages.RH850U2CController_CLKC_UHSB);
		lblCLKCHSB.setText(Messages.RH850U2CController_CLKC_HSB);
		lblCLKCLSB.setText(Messages.RH850U2CController_CLKC_LSB);

		// CPU and further SSCG switcher output labels.
		lblCLKCPU.setText(Messages.RH850U2CController_CLK_CPU);
		lblCLKFLI.setText(Messages.RH850U2CController_CLK_FLI);

		lblCLKSBUS.setText(Messages.RH850U2CController_CLK_SBUS);
		lblCLKHBUS.setText(Messages.RH850U2CController_CLK_HBUS);
		lblCLKUHSB.setText(Messages.RH850U2CController_CLK_UHSB);
		lblCLKHSB.setText(Messages.RH850U2CController_CLK_HSB);
		lblCLKLSB.setText(Messages.RH850U2CController_CLK_LSB);

		lblCLKFACI.setText(Messages.RH850U2CController_CLK_FACI);

		// Info labels beside the main OSC and CPU setting boxes get fixed texts and no binding.
		lblMainOSCInfo.setText(Messages.RH850U2CController_OPBT10SetInfo);
		lblCPUSettingInfo.setText(Messages.RH850U2CController_OPBT11SetInfo);

		// Info label for the CLKGTM switcher.
		lblCLKGTMSwitcherInfo.setText(Messages.RH850U2CController_OPBT8_CKSEL_GTMSetInfo);
		// Select-signal labels for the three initial switchers.
		lblCLKEMGSelectSignal.setText(Messages.RH850U2CController_CLK_EMG_Select_Signal);

		lblCLKIOSCSelectSignal.setText(Messages.RH850U2CController_CLK_IOSC_Select_Signal);
		lblCLKSYSIOSCSelectSignal.setText(Messages.RH850U2CController_CLK_SYS_IOSC_Select_Signal);
	}



    /**
     * Registers the connector shapes with the line manager; a connector declared above but not
     * added here is not known to the manager.
     */
    @Override
    protected void collectLineInfos(ILineInfoManager lineInfoManager) {
        // SSCG switcher outputs come first, then PLL switcher outputs, then the remaining Polyline
        // and Line fields.
        lineInfoManager.addLine(lineSSCGSettingSwitcherToCLKCPU);
        lineInfoManager.addLine(lineSSCGSettingSwitcherToCLKFLI);
        lineInfoManager.addLine(lineSSCGSettingSwitcherToCLKSBUS);
        lineInfoManager.addLine(lineSSCGSettingSwitcherToCLKHBUS);
        lineInfoManager.addLine(lineSSCGSettingSwitcherToCLKUHSB);
        lineInfoManager.addLine(lineSSCGSettingSwitcherToCLKHSB);
        lineInfoManager.addLine(lineSSCGSettingSwitcherToCLKHSBToEXTCLK0OSwitcher);
        lineInfoManager.addLine(lineSSCGSettingSwitcherToCLKHSBToEXTCLK1OSwitcher);
        lineInfoManager.addLine(lineSSCGSettingSwitcherToCLKLSB);
        lineInfoManager.addLine(lineSSCGSettingSwitcherToCLKFACI);
        // PLL switcher bus and tap connectors.
        lineInfoManager.addLine(linePLLSettingSwitcherToCLKCSBUS);
        lineInfoManager.addLine(linePLLSettingSwitcherToCLKCSBUSToCLKGTMSwitcher);
        lineInfoManager.addLine(linePLLSettingSwitcherToCLKCHBUS);
        lineInfoManager.addLine(linePLLSettingSwitcherToCLKCHBUSToCLKRLIN3CH23Switcher);
        lineInfoManager.addLine(linePLLSettingSwitcherToCLKCUHSBToCLKGTMSwitcher);
        lineInfoManager.addLine(linePLLSettingSwitcherToCLKCHSBToCLKCANXLCH0Switcher);
        lineInfoManager.addLine(linePLLSettingSwitcherToCLKCUHSBToCLKCANXLCH0Switcher);
        lineInfoManager.addLine(linePLLSettingSwitcherToCLKCHSB);
        lineInfoManager.addLine(linePLLSettingSwitcherToCLKCLSB);
        lineInfoManager.addLine(linePLLSettingSwitcherToCLKCLSBToCLKAADCSwitcher);
        // Connectors from the CLKEMG switcher and from the oscillators into switchers and
        // dividers.
        lineInfoManager.addLine(lineLSIntOSCToCLKEMGSwitcher);
        lineInfoManager.addLine(lineCLKEMGSwitcherToCLKALPS);
        lineInfoManager.addLine(lineCLKEMGSwitcherToCLKECMCNT);
        lineInfoManager.addLine(lineHSIntOSCToHSIntOSCDivide20ForCLKEMG);
        // CLKSYSIOSC switcher outputs into the PLL and SSCG setting switchers.
        lineInfoManager.addLine(lineCLKSYSIOSCSwitcherToPLLSettingSwitcher);
        lineInfoManager.addLine(lineCLKSYSIOSCSwitcherToSSCGSettingSwitcher);
        lineInfoManager.addLine(lineLSIntOSCToCLKIOSCSwitcher);
        lineInfoManager.addLine(lineLSIntOSCToCLKSYSIOSCSwitcher);
        lineInfoManager.addLine(lineHSIntOSCToCLKIOSCSwitcher);
        lineInfoManager.addLine(lineLSIntOSCToLSIntOSCDividerForCLKAWDTBA);
        lineInfoManager.addLine(lineLSIntOSCToCLKATAUJSwitcher);
        lineInfoManager.addLine(lineLSIntOSCToCLKARTCASwitcher);
        lineInfoManager.addLine(lineLSIntOSCToEXTCLK0OSwitcher);
        lineInfoManager.addLine(lineLSIntOSCToEXTCLK1OSwitcher);
        lineInfoManager.addLine(lineHSIntOSCToHSIntOSCDividerForCLKSYSIOSC);
        lineInfoManager.addLine(lineHSIntOSCToHSIntOSCDivide20ForCLKATAUJ);
        lineInfoManager.addLine(lineCLKEMGSwitcherToCLKATAUJSwitcher);
        lineInfoManager.addLine(lineCLKEMGSwitcherToCLKARTCASwitcher);
        lineInfoManager.addLine(lineCLKEMGSwitcherToCLKAADCSwitcher);
        lineInfoManager.addLine(lineCLKEMGSwitcherToCLKMSPISwitcher);
        lineInfoManager.addLine(lineCLKEMGSwitcherToCLKRLIN3Switcher);
        lineInfoManager.addLine(lineCLKEMGSwitcherToCLKRLIN3CH23Switcher);
        lineInfoManager.addLine(lineCLKEMGSwitcherToCLKCANFDCSwitcher);
        lineInfoManager.addLine(lineCLKEMGSwitcherToCLKCANFDXINSwitcher);
        lineInfoManager.addLine(lineCLKEMGSwitcherToCLKCANXLCH0Switcher);
        lineInfoManager.addLine(lineHSIntOSCToHSIntOSCDividerForCLKWDTB);
        lineInfoManager.addLine(lineHSIntOSCToHSIntOSCDividerForCLKSWDT);
        lineInfoManager.addLine(lineHSIntOSCToHSIntOSCDivide20ForCLKAADC);
        lineInfoManager.addLine(lineHSIntOSCToHSIntOSCDivide20ForEXTCLK0O);
        lineInfoManager.addLine(lineHSIntOSCToHSIntOSCDivide20ForEXTCLK1O);
        lineInfoManager.addLine(lineMainOSCToCLKATAUJSwitcher);
        lineInfoManager.addLine(lineMainOSCToMainOSCDivide16ForCLKARTCA);
        lineInfoManager.addLine(lineMainOSCToCLKAADCSwitcher);
        lineInfoManager.addLine(lineMainOSCToEXTCLK0OSwitcher);
        lineInfoManager.addLine(lineMainOSCToEXTCLK1OSwitcher);
        lineInfoManager.addLine(lineMainOSCToCLKMSPISwitcher);
        lineInfoManager.addLine(lineMainOSCToMainOSCDividerForCLKRLIN3);
        lineInfoManager.addLine(lineMainOSCToMainOSCDividerForCLKRLIN3CH23);
        lineInfoManager.addLine(lineMainOSCToMainOSCDividerForCLKCANFDXIN);
        lineInfoManager.addLine(lineMainOSCToCLKMOSC);
        // Main OSC into the PLL and SSCG setting boxes.
        lineInfoManager.addLine(lineMainOSCToPLLSetting);
        lineInfoManager.addLine(lineMainOSCToSSCGSetting);
        lineInfoManager.addLine(linePLLSettingSwitcherToCLKCHSBToCLKATAUJSwitcher);
        lineInfoManager.addLine(linePLLSettingSwitcherToCLKCHSBToEXTCLK0OSwitcher);
        lineInfoManager.addLine(linePLLSettingSwitcherToCLKCHSBToEXTCLK1OSwitcher);
        lineInfoManager.addLine(linePLLSettingSwitcherToCLKCHSBToCLKMSPISwitcher);
        lineInfoManager.addLine(linePLLSettingSwitcherToCLKCHSBToCLKRLIN3Switcher);
        lineInfoManager.addLine(linePLLSettingSwitcherToCLKCHSBToCLKCHSBDividerForCLKCANFDC);
        // The straight Line segments begin here.
        lineInfoManager.addLine(lineLSIntOSCToCLKLSIOSC);
        lineInfoManager.addLine(lineCLKEMGSwitcherToCLKEMG);
        lineInfoManager.addLine(lineHSIntOSCDivide20ForCLKEMGToCLKEMGSwitcher);
        lineInfoManager.addLine(lineCLKIOSCSwitcherToCLKIOSC);
        lineInfoManager.addLine(lineHSIntOSCToCLKHSIOSC);
        lineInfoManager.addLine(lineHSIntOSCDividerForCLKSYSIOSCToCLKSYSIOSCSwitcher);
        lineInfoManager.addLine(lineCLKSYSIOSCSwitcherToCLKSYSIOSC);
        lineInfoManager.addLine(lineCLKARTCASwitcherToCLKARTCA);
        lineInfoManager.addLine(lineMainOSCDivide16ForCLKARTCAToCLKARTCASwitcher);
        lineInfoManager.addLine(lineCLKAADCSwitcherToCLKAADC);
        lineInfoManager.addLine(lineHSIntOSCDivide20ForCLKAADCToCLKAADCSwitcher);
        lineInfoManager.addLine(lineEXTCLK0OSwitcherToEXTCLK0OControl);
        lineInfoManager.addLine(lineEXTCLK0OControlToEXTCLK0O);
        lineInfoManager.addLine(lineHSIntOSCDivide20ForEXTCLK0OToEXTCLK0OSwitcher);
        lineInfoManager.addLine(lineEXTCLK1OSwitcherToEXTCLK1OControl);
        lineInfoManager.addLine(lineEXTCLK1OControlToEXTCLK1O);
        lineInfoManager.addLine(lineHSIntOSCDivide20ForEXTCLK1OToEXTCLK1OSwitcher);
        lineInfoManager.addLine(lineCLKMSPISwitcherToCLKMSPI);
        lineInfoManager.addLine(lineMainOSCDividerForCLKRLIN3ToCLKRLIN3Switcher);
        lineInfoManager.addLine(lineCLKRLIN3SwitcherToCLKRLIN3);
        lineInfoManager.addLine(lineMainOSCDividerForCLKRLIN3CH23ToCLKRLIN3CH23Switcher);
        lineInfoManager.addLine(lineCLKATAUJSwitcherToCLKATAUJ);
        lineInfoManager.addLine(lineCLKRLIN3CH23SwitcherToCLKRLIN3CH23);
        lineInfoManager.addLine(lineCLKGTMSwitcherToCLKGTM);
        lineInfoManager.addLine(lineHSIntOSCDividerForCLKWDTBToCLKWDTB);
        lineInfoManager.addLine(lineHSIntOSCDividerForCLKSWDTToCLKSWDT);
        lineInfoManager.addLine(lineCLKCHSBDividerForCLKCANFDCToCLKCANFDCSwitcher);
        lineInfoManager.addLine(lineCLKCANFDCSwitcherToCLKCANFDC);
        lineInfoManager.addLine(lineMainOSCDividerForCLKCANFDXINToCLKCANFDXINSwitcher);
        lineInfoManager.addLine(lineCLKCANFDXINSwitcherToCLKCANFDXIN);
        lineInfoManager.addLine(lineCLKCANXLCH0SwitcherToCLKCANXLCH0);
        lineInfoManager.addLine(lineLSIntOSCDividerForCLKAWDTBAToCLKAWDTBA);
        lineInfoManager.addLine(lineHSIntOSCDivide20ForCLKATAUJToCLKATAUJSwitcher);
        // Setting boxes into their switchers, and the PLL switcher into CLKCUHSB.
        lineInfoManager.addLine(linePLLSettingToPLLSettingSwitcher);
        lineInfoManager.addLine(linePLLSettingSwitcherToCLKCUHSB);
        lineInfoManager.addLine(lineSSCGSettingToSSCGSettingSwitcher);
    }

    /**
     * Hover handlers for the source and setting boxes, plus the CLKLSIOSC and CLKHSIOSC output
     * groups. setOnMouseEntered and setOnMouseExited set a property, so a later call on the same
     * node replaces the handler set here.
     */
    @Override
    protected void addClockSourceUIListener() {
        // Each handler is created with the group's fx:id, so a group whose fx:id is null hands
        // null to the handler.
        this.grpLSIntOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpLSIntOSC.getId()));
        this.grpLSIntOSC.setOnMouseExited(new MouseExitedEventHandler(grpLSIntOSC.getId()));
        this.grpHSIntOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSC.getId()));
        this.grpHSIntOSC.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSC.getId()));
        this.grpMainOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpMainOSC.getId()));
        this.grpMainOSC.setOnMouseExited(new MouseExitedEventHandler(grpMainOSC.getId()));
        // PLL and SSCG setting groups, which also carry group enable bindings.
        this.grpPLLSetting.setOnMouseEntered(new MouseEnteredEventHandler(grpPLLSetting.getId()));
        this.grpPLLSetting.setOnMouseExited(new MouseExitedEventHandler(grpPLLSetting.getId()));
        this.grpSSCGSetting.setOnMouseEntered(new MouseEnteredEventHandler(grpSSCGSetting.getId()));
        this.grpSSCGSetting.setOnMouseExited(new MouseExitedEventHandler(grpSSCGSetting.getId()));
        // Two output groups handled here with the source boxes.
        this.grpCLKLSIOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKLSIOSC.getId()));
        this.grpCLKLSIOSC.setOnMouseExited(new MouseExitedEventHandler(grpCLKLSIOSC.getId()));
        this.grpCLKHSIOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKHSIOSC.getId()));
        this.grpCLKHSIOSC.setOnMouseExited(new MouseExitedEventHandler(grpCLKHSIOSC.getId()));
    }
	
	
	/**
	 * CLKRLIN3 switcher group and radios; the group fx:id keys optCLKRLIN3Switcher.
	 */
	@FXML
	private Group grpCLKRLIN3Switcher;
	
	@FXML
	private RadioButton rdoCLKRLIN3SwitcherCLKEMG;

	@FXML
	private RadioButton rdoCLKRLIN3SwitcherCLKCHSB;

	@FXML
	private RadioButton rdoCLKRLIN3SwitcherCLKMOSC;
	
	/**
	 * CLKRLIN3CH23 switcher group and its three radios.
	 */
	@FXML
	private Group grpCLKRLIN3CH23Switcher;

	@FXML
	private RadioButton rdoCLKRLIN3CH23SwitcherCLKEMG;
	
	/**
	 * Radio for the CLKCHBUS tap, bound to item PLLSettingSwitcher_CLKCHBUS_CLKRLIN3CH23Switcher.
	 */
	@FXML
	private RadioButton rdoCLKRLIN3CH23SwitcherCLKCHBUS;
	
	@FXML
	private RadioButton rdoCLKRLIN3CH23SwitcherCLKMOSC;

	
	/**
	 * CLKGTM switcher group and its two radios.
	 */
	@FXML
	private Group grpCLKGTMSwitcher;

	@FXML
	private RadioButton rdoCLKGTMSwitcherCLKCUHSB;

	@FXML
	private RadioButton rdoCLKGTMSwitcherCLKCSBUS;
	

	
	/******** Perpheral configuration ends***********************/

	@Override
	protected void addClockSwitcherUIListener() {
		/******** initial configuration starts ***********************/
		
		grpCLKEMGSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKEMGSwitcher.getId()));
		// Each switcher gets a hover pair on its group and a RadioSelectionListener per radio, all
		// carrying the group's fx:id, so a change in any radio is reported under the switcher's
		// id; these are added without checking whether the option exists.
		grpCLKEMGSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKEMGSwitcher.getId()));
		// selectedProperty changes on both selection and deselection, so moving between radios of
		// one group triggers the listener on the old and the new radio.
		rdoCLKEMGSwitcherCLKLSIOSC.selectedProperty()
				.addListener(new RadioSelectionListener(grpCLKEMGSwitcher.getId()));
		rdoCLKEMGSwitcherHSIntOSC.selectedProperty()
				.addListener(new RadioSelectionListener(grpCLKEMGSwitcher.getId()));
		
		// CLKIOSC switcher: hover pair and its two radios.
		grpCLKIOSCSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKIOSCSwitcher.getId()));
		grpCLKIOSCSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKIOSCSwitcher.getId()));
		rdoCLKIOSCSwitcherLSIntOSC.selectedProperty()
				.addListener(new RadioSelectionListener(grpCLKIOSCSwitcher.getId()));
		rdoCLKIOSCSwitcherHSIntOSC.selectedProperty()
				.addListener(new RadioSelectionListener(grpCLKIOSCSwitcher.getId()));
		
		// CLKSYSIOSC switcher: hover pair and its two radios.
		grpCLKSYSIOSCSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKSYSIOSCSwitcher.getId()));
		grpCLKSYSIOSCSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKSYSIOSCSwitcher.getId()));
		rdoCLKSYSIOSCSwitcherLSIntOSC.selectedProperty()
				.addListener(new RadioSelectionListener(grpCLKSYSIOSCSwitcher.getId()));
		rdoCLKSYSIOSCSwitcherHSIntOSC.selectedProperty()
				.addListener(new RadioSelectionListener(grpCLKSYSIOSCSwitcher.getId()));
		
		/******** initial configuration ends ***********************/
		
		/******** peripheral configuration starts ***********************/
		grpCLKATAUJSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKATAUJSwitcher.getId()));
		// Peripheral switchers follow, each with the same hover pair and one listener per radio.
		grpCLKATAUJSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKATAUJSwitcher.getId()));
		// All five CLKATAUJ radios pass the same group id.
		rdoCLKATAUJSwitcherCLKEMG.selectedProperty().addListener(new RadioSelectionListener(grpCLKATAUJSwitcher.getId()));
		rdoCLKATAUJSwitcherCLKLSIOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKATAUJSwitcher.getId()));
		rdoCLKATAUJSwitcherHSIntOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKATAUJSwitcher.getId()));
		rdoCLKATAUJSwitcherCLKMOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKATAUJSwitcher.getId()));
		rdoCLKATAUJSwitcherCLKCHSB.selectedProperty().addListener(new RadioSelectionListener(grpCLKATAUJSwitcher.getId()));
		
		// CLKARTCA switcher, three radios.
		grpCLKARTCASwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKARTCASwitcher.getId()));
		grpCLKARTCASwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKARTCASwitcher.getId()));
		rdoCLKARTCASwitcherCLKEMG.selectedProperty().addListener(new RadioSelectionListener(grpCLKARTCASwitcher.getId()));
		rdoCLKARTCASwitcherCLKLSIOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKARTCASwitcher.getId()));
		rdoCLKARTCASwitcherCLKMOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKARTCASwitcher.getId()));
		
		// CLKAADC switcher, four radios.
		grpCLKAADCSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKAADCSwitcher.getId()));
		grpCLKAADCSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKAADCSwitcher.getId()));
		rdoCLKAADCSwitcherCLKEMG.selectedProperty().addListener(new RadioSelectionListener(grpCLKAADCSwitcher.getId()));
		rdoCLKAADCSwitcherHSIntOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKAADCSwitcher.getId()));
		rdoCLKAADCSwitcherMainOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKAADCSwitcher.getId()));
		rdoCLKAADCSwitcherCLKCLSB.selectedProperty().addListener(new RadioSelectionListener(grpCLKAADCSwitcher.getId()));
		
		
		// EXTCLK0O switcher, five radios.
		grpEXTCLK0OSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpEXTCLK0OSwitcher.getId()));
		grpEXTCLK0OSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpEXTCLK0OSwitcher.getId()));
		rdoEXTCLK0OSwitcherCLKMOSC.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK0OSwitcher.getId()));
		rdoEXTCLK0OSwitcherCLKLSIOSC.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK0OSwitcher.getId()));
		rdoEXTCLK0OSwitcherCLKHSIOSC.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK0OSwitcher.getId()));
		rdoEXTCLK0OSwitcherCLKHSB.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK0OSwitcher.getId()));
		rdoEXTCLK0OSwitcherCLKCHSB.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK0OSwitcher.getId()));
		
		
		grpEXTCLK1OSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpEXTCLK1OSwitcher.getId()));
		grpEXTCLK1OSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpEXTCLK1OSwitcher.getId()));
		rdoEXTCLK1OSwitcherCLKMOSC.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK1OSwitcher.getId()));
		rdoEXTCLK1OSwitcherCLKLSIOSC.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK1OSwitcher.getId()));
		rdoEXTCLK1OSwitcherCLKHSIOSC.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK1OSwitcher.getId()));
		rdoEXTCLK1OSwitcherCLKHSB.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK1OSwitcher.getId()));
		rdoEXTCLK1OSwitcherCLKCHSB.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK1OSwitcher.getId()));
		
		
		// CLKMSPI switcher, three radios.
		grpCLKMSPISwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKMSPISwitcher.getId()));
		grpCLKMSPISwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKMSPISwitcher.getId()));
		rdoCLKMSPISwitcherCLKEMG.selectedProperty().addListener(new RadioSelectionListener(grpCLKMSPISwitcher.getId()));
		rdoCLKMSPISwitcherCLKMOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKMSPISwitcher.getId()));
		rdoCLKMSPISwitcherCLKCHSB.selectedProperty().addListener(new RadioSelectionListener(grpCLKMSPISwitcher.getId()));
		
		
		// CLKRLIN3 switcher, three radios.
		grpCLKRLIN3Switcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKRLIN3Switcher.getId()));
		grpCLKRLIN3Switcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKRLIN3Switcher.getId()));
		rdoCLKRLIN3SwitcherCLKEMG.selectedProperty().addListener(new RadioSelectionListener(grpCLKRLIN3Switcher.getId()));
		rdoCLKRLIN3SwitcherCLKCHSB.selectedProperty().addListener(new RadioSelectionListener(grpCLKRLIN3Switcher.getId()));
		rdoCLKRLIN3SwitcherCLKMOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKRLIN3Switcher.getId()));
		
		// CLKRLIN3CH23 switcher, three radios including the CLKCHBUS one.
		grpCLKRLIN3CH23Switcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKRLIN3CH23Switcher.getId()));
		grpCLKRLIN3CH23Switcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKRLIN3CH23Switcher.getId()));
		rdoCLKRLIN3CH23SwitcherCLKEMG.selectedProperty().addListener(new RadioSelectionListener(grpCLKRLIN3CH23Switcher.getId()));
		rdoCLKRLIN3CH23SwitcherCLKCHBUS.selectedProperty().addListener(new RadioSelectionListener(grpCLKRLIN3CH23Switcher.getId()));
		rdoCLKRLIN3CH23SwitcherCLKMOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKRLIN3CH23Switcher.getId()));

		
		// CLKGTM switcher, two radios.
		grpCLKGTMSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKGTMSwitcher.getId()));
		grpCLKGTMSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKGTMSwitcher.getId()));
		rdoCLKGTMSwitcherCLKCUHSB.selectedProperty().addListener(new RadioSelectionListener(grpCLKGTMSwitcher.getId()));
		rdoCLKGTMSwitcherCLKCSBUS.selectedProperty().addListener(new RadioSelectionListener(grpCLKGTMSwitcher.getId()));

		grpCLKCANFDCSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCANFDCSwitcher.getId()));
		grpCLKCANFDCSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKCANFDCSwitcher.getId()));
		rdoCLKCANFDCSwitcherCLKEMG.selectedProperty().addListener(new RadioSelectionListener(grpCLKCANFDCSwitcher.getId()));
		rdoCLKCANFDCSwitcherCLKCHSB.selectedProperty().addListener(new RadioSelectionListener(grpCLKCANFDCSwitcher.getId()));

		grpCLKCANFDXINSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCANFDXINSwitcher.getId()));
		grpCLKCANFDXINSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKCANFDXINSwitcher.getId()));
		rdoCLKCANFDXINSwitcherCLKEMG.selectedProperty().addListener(new RadioSelectionListener(grpCLKCANFDXINSwitcher.getId()));
		rdoCLKCANFDXINSwitcherCLKMOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKCANFDXINSwitcher.getId()));

		grpCLKCANXLCH0Switcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCANXLCH0Switcher.getId()));
		grpCLKCANXLCH0Switcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKCANXLCH0Switcher.getId()));
		rdoCLKCANXLCH0SwitcherCLKEMG.selectedProperty().addListener(new RadioSelectionListener(grpCLKCANXLCH0Switcher.getId()));
		rdoCLKCANXLCH0SwitcherCLKCHSB.selectedProperty().addListener(new RadioSelectionListener(grpCLKCANXLCH0Switcher.getId()));
		rdoCLKCANXLCH0SwitcherCLKCUHSB.selectedProperty().addListener(new RadioSelectionListener(grpCLKCANXLCH0Switcher.getId()));

		// PLL setting switcher, two radios.
		grpPLLSettingSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpPLLSettingSwitcher.getId()));
		grpPLLSettingSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpPLLSettingSwitcher.getId()));
		rdoPLLSettingSwitcherCLKSYSIOSC.selectedProperty().addListener(new RadioSelectionListener(grpPLLSettingSwitcher.getId()));
		rdoPLLSettingSwitcherCLKPLLO.selectedProperty().addListener(new RadioSelectionListener(grpPLLSettingSwitcher.getId()));


		// SSCG setting switcher, two radios.
		grpSSCGSettingSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpSSCGSettingSwitcher.getId()));
		grpSSCGSettingSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpSSCGSettingSwitcher.getId()));
		rdoSSCGSettingSwitcherCLKSYSIOSC.selectedProperty().addListener(new RadioSelectionListener(grpSSCGSettingSwitcher.getId()));
		rdoSSCGSettingSwitcherCLKSSCG0.selectedProperty().addListener(new RadioSelectionListener(grpSSCGSettingSwitcher.getId()));
		
		


		/******** peripheral configuration ends ***********************/

	}

	/**
	 * Output and bus groups; their fx:ids are the option keys in initializeClockOutputGUI and the
	 * ids given to hover handlers.
	 */
	@FXML
    private Group grpCLKHSIOSC;

    @FXML
    private Group grpCLKIOSC;

    @FXML
    private Group grpCLKSYSIOSC;

    @FXML
    private Group grpCLKEMG;

    @FXML
    private Group grpCLKMOSC;

    @FXML
    private Group grpCLKCPU;

    @FXML
    private Group grpCLKFLI;

    @FXML
    private Group grpCLKSBUS;

    @FXML
    private Group grpCLKHBUS;

    @FXML
    private Group grpCLKUHSB;

    @FXML
    private Group grpCLKHSB;

    @FXML
    private Group grpCLKLSB;

    /**
     * More output groups, each paired with an opt...Output field by fx:id.
     */
    @FXML
    private Group grpCLKALPS;

    @FXML
    private Group grpCLKAWDTBA;

    @FXML
    private Group grpCLKATAUJ;

    @FXML
    private Group grpCLKARTCA;

    @FXML
    private Group grpCLKAADC;

    @FXML
    private Group grpEXTCLK0O;

    @FXML
    private Group grpEXTCLK1O;

    @FXML
    private Group grpCLKMSPI;

    @FXML
    private Group grpCLKRLIN3;

    @FXML
    private Group grpCLKRLIN3CH23;

    @FXML
    private Group grpCLKFACI;

    @FXML
    private Group grpCLKWDTB;

    @FXML
    private Group grpCLKSWDT;

    @FXML
    private Group grpCLKCANFDC;

    @FXML
    private Group grpCLKCANFDXIN;

    @FXML
    private Group grpCLKCANXLCH0;

    @FXML
    private Group grpCLKGTM;

    /**
     * Bus groups for the PLL switcher taps.
     */
    @FXML
    private Group grpCLKECMCNT;

    @FXML
    private Group grpCLKCHSB;

    @FXML
    private Group grpCLKCHBUS;

    @FXML
    private Group grpCLKCUHSB;

    @FXML
    private Group grpCLKCSBUS;

    @FXML
    private Group grpCLKCLSB;

    /**
     * Divider groups, used only as hover targets in addClockDividerUIListener; the divider options
     * themselves are keyed by the combo and text field ids.
     */
    @FXML
    private Group grpHSIntOSCDivide20ForCLKEMG;

    @FXML
    private Group grpLSIntOSCDividerForCLKAWDTBA;

    @FXML
    private Group grpHSIntOSCDivide20ForCLKATAUJ;

    @FXML
    private Group grpHSIntOSCDividerForCLKWDTB;

    @FXML
    private Group grpHSIntOSCDividerForCLKSWDT;

    @FXML
    private Group grpMainOSCDivide16ForCLKARTCA;

    @FXML
    private Group grpHSIntOSCDividerForCLKSYSIOSC;

    @FXML
    private Group grpHSIntOSCDivide20ForCLKAADC;

    @FXML
    private Group grpHSIntOSCDivide20ForEXTCLK0O;

    @FXML
    private Group grpHSIntOSCDivide20ForEXTCLK1O;

    @FXML
    private Group grpMainOSCDividerForCLKRLIN3;

    @FXML
    private Group grpMainOSCDividerForCLKRLIN3CH23;

    @FXML
    private Group grpCLKCHSBDividerForCLKCANFDC;

    /**
     * Hover group for the main OSC divider on the CLKCANFDXIN path.
     */
    @FXML
    private Group grpMainOSCividerForCLKCANFDXIN;

	/**
	 * Hover handlers for the divider boxes, one entered and exited pair per group, each keyed by
	 * its fx:id.
	 */
	@Override
	protected void addClockDividerUIListener() {
		
		//Clock Divider
		grpHSIntOSCDivide20ForCLKEMG.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDivide20ForCLKEMG.getId()));
		// Exit handler for the CLKEMG divide box.
		grpHSIntOSCDivide20ForCLKEMG.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDivide20ForCLKEMG.getId()));
		
		// Divider box on the CLKSYSIOSC path.
		grpHSIntOSCDividerForCLKSYSIOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDividerForCLKSYSIOSC.getId()));
		grpHSIntOSCDividerForCLKSYSIOSC.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDividerForCLKSYSIOSC.getId()));

		grpLSIntOSCDividerForCLKAWDTBA.setOnMouseEntered(new MouseEnteredEventHandler(grpLSIntOSCDividerForCLKAWDTBA.getId()));
		grpLSIntOSCDividerForCLKAWDTBA.setOnMouseExited(new MouseExitedEventHandler(grpLSIntOSCDividerForCLKAWDTBA.getId()));
		
		// Fixed divide box on the CLKATAUJ path.
		grpHSIntOSCDivide20ForCLKATAUJ.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDivide20ForCLKATAUJ.getId()));
		grpHSIntOSCDivide20ForCLKATAUJ.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDivide20ForCLKATAUJ.getId()));		
		
		// Fixed divide box on the CLKARTCA path.
		grpMainOSCDivide16ForCLKARTCA.setOnMouseEntered(new MouseEnteredEventHandler(grpMainOSCDivide16ForCLKARTCA.getId()));
		grpMainOSCDivide16ForCLKARTCA.setOnMouseExited(new MouseExitedEventHandler(grpMainOSCDivide16ForCLKARTCA.getId()));	
		
		grpHSIntOSCDivide20ForCLKAADC.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDivide20ForCLKAADC.getId()));
		grpHSIntOSCDivide20ForCLKAADC.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDivide20ForCLKAADC.getId()));	
		
		grpHSIntOSCDivide20ForEXTCLK0O.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDivide20ForEXTCLK0O.getId()));
		grpHSIntOSCDivide20ForEXTCLK0O.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDivide20ForEXTCLK0O.getId()));	
		
		grpHSIntOSCDivide20ForEXTCLK1O.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDivide20ForEXTCLK1O.getId()));
		grpHSIntOSCDivide20ForEXTCLK1O.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDivide20ForEXTCLK1O.getId()));	
		
		// Main OSC divider boxes on the RLIN3 paths.
		grpMainOSCDividerForCLKRLIN3.setOnMouseEntered(new MouseEnteredEventHandler(grpMainOSCDividerForCLKRLIN3.getId()));
		grpMainOSCDividerForCLKRLIN3.setOnMouseExited(new MouseExitedEventHandler(grpMainOSCDividerForCLKRLIN3.getId()));
		
		grpMainOSCDividerForCLKRLIN3CH23.setOnMouseEntered(new MouseEnteredEventHandler(grpMainOSCDividerForCLKRLIN3CH23.getId()));
		grpMainOSCDividerForCLKRLIN3CH23.setOnMouseExited(new MouseExitedEventHandler(grpMainOSCDividerForCLKRLIN3CH23.getId()));
		
		// HSIntOSC divider boxes for CLKWDTB and CLKSWDT.
		grpHSIntOSCDividerForCLKWDTB.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDividerForCLKWDTB.getId()));
		grpHSIntOSCDividerForCLKWDTB.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDividerForCLKWDTB.getId()));
		
		grpHSIntOSCDividerForCLKSWDT.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDividerForCLKSWDT.getId()));
		grpHSIntOSCDividerForCLKSWDT.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDividerForCLKSWDT.getId()));
		
		//CLKC
		grpCLKCHSBDividerForCLKCANFDC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCHSBDividerForCLKCANFDC.getId()));
		// Divider on the CLKCHSB tap before the CLKCANFDC switcher.
		grpCLKCHSBDividerForCLKCANFDC.setOnMouseExited(new MouseExitedEventHandler(grpCLKCHSBDividerForCLKCANFDC.getId()));
		
		// Main OSC divider before the CLKCANFDXIN switcher.
		grpMainOSCividerForCLKCANFDXIN.setOnMouseEntered(new MouseEnteredEventHandler(grpMainOSCividerForCLKCANFDXIN.getId()));
		grpMainOSCividerForCLKCANFDXIN.setOnMouseExited(new MouseExitedEventHandler(grpMainOSCividerForCLKCANFDXIN.getId()));
		
	}

	/**
	 * Hover handlers for the output groups, grouped as CLKA and peripheral outputs first, then the
	 * CLKC buses, then the CPU and other SSCG switcher outputs.
	 */
	@Override
	protected void addClockOutputUIListener() {
		//CLKA
		grpCLKIOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKIOSC.getId()));
		// Exit handler for CLKIOSC.
		grpCLKIOSC.setOnMouseExited(new MouseExitedEventHandler(grpCLKIOSC.getId()));
		
		grpCLKEMG.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKEMG.getId()));
		grpCLKEMG.setOnMouseExited(new MouseExitedEventHandler(grpCLKEMG.getId()));
		
		// CLKALPS and CLKECMCNT, both fed by the CLKEMG switcher.
		grpCLKALPS.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKALPS.getId()));
		grpCLKALPS.setOnMouseExited(new MouseExitedEventHandler(grpCLKALPS.getId()));
		
		grpCLKECMCNT.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKECMCNT.getId()));
		grpCLKECMCNT.setOnMouseExited(new MouseExitedEventHandler(grpCLKECMCNT.getId()));	

		// The main OSC output group.
		grpCLKMOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKMOSC.getId()));
		grpCLKMOSC.setOnMouseExited(new MouseExitedEventHandler(grpCLKMOSC.getId()));
		
		grpCLKIOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKIOSC.getId()));
		grpCLKIOSC.setOnMouseExited(new MouseExitedEventHandler(grpCLKIOSC.getId()));
		
		grpCLKHSIOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKHSIOSC.getId()));
		grpCLKHSIOSC.setOnMouseExited(new MouseExitedEventHandler(grpCLKHSIOSC.getId()));
		
		// CLKSYSIOSC output group.
		grpCLKSYSIOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKSYSIOSC.getId()));
		grpCLKSYSIOSC.setOnMouseExited(new MouseExitedEventHandler(grpCLKSYSIOSC.getId()));
		
		grpCLKAWDTBA.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKAWDTBA.getId()));
		grpCLKAWDTBA.setOnMouseExited(new MouseExitedEventHandler(grpCLKAWDTBA.getId()));
		
		grpCLKATAUJ.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKATAUJ.getId()));
		grpCLKATAUJ.setOnMouseExited(new MouseExitedEventHandler(grpCLKATAUJ.getId()));
		
		// CLKARTCA output group, whose value binding is the combined
		// ClockOutputGUIBindingToOption.
		grpCLKARTCA.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKARTCA.getId()));
		grpCLKARTCA.setOnMouseExited(new MouseExitedEventHandler(grpCLKARTCA.getId()));

		grpCLKAADC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKAADC.getId()));
		grpCLKAADC.setOnMouseExited(new MouseExitedEventHandler(grpCLKAADC.getId()));		
		
		// External clock output groups.
		grpEXTCLK0O.setOnMouseEntered(new MouseEnteredEventHandler(grpEXTCLK0O.getId()));
		grpEXTCLK0O.setOnMouseExited(new MouseExitedEventHandler(grpEXTCLK0O.getId()));
		
		grpEXTCLK1O.setOnMouseEntered(new MouseEnteredEventHandler(grpEXTCLK1O.getId()));
		grpEXTCLK1O.setOnMouseExited(new MouseExitedEventHandler(grpEXTCLK1O.getId()));

		grpCLKMSPI.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKMSPI.getId()));
		grpCLKMSPI.setOnMouseExited(new MouseExitedEventHandler(grpCLKMSPI.getId()));
		
		grpCLKRLIN3.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKRLIN3.getId()));
		grpCLKRLIN3.setOnMouseExited(new MouseExitedEventHandler(grpCLKRLIN3.getId()));
		
		grpCLKRLIN3CH23.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKRLIN3CH23.getId()));
		grpCLKRLIN3CH23.setOnMouseExited(new MouseExitedEventHandler(grpCLKRLIN3CH23.getId()));		
		
		grpCLKGTM.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKGTM.getId()));
		grpCLKGTM.setOnMouseExited(new MouseExitedEventHandler(grpCLKGTM.getId()));			
		
		// Watchdog output groups, whose unit labels are bound in initializeClockOutputGUI.
		grpCLKWDTB.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKWDTB.getId()));
		grpCLKWDTB.setOnMouseExited(new MouseExitedEventHandler(grpCLKWDTB.getId()));
			
		grpCLKSWDT.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKSWDT.getId()));
		grpCLKSWDT.setOnMouseExited(new MouseExitedEventHandler(grpCLKSWDT.getId()));
		
		grpCLKCANFDC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCANFDC.getId()));
		grpCLKCANFDC.setOnMouseExited(new MouseExitedEventHandler(grpCLKCANFDC.getId()));
			
		grpCLKCANFDXIN.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCANFDXIN.getId()));
		grpCLKCANFDXIN.setOnMouseExited(new MouseExitedEventHandler(grpCLKCANFDXIN.getId()));
			
		grpCLKCANXLCH0.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCANXLCH0.getId()));
		grpCLKCANXLCH0.setOnMouseExited(new MouseExitedEventHandler(grpCLKCANXLCH0.getId()));		
		
		// Main OSC output group, last before the CLKC buses.
		grpCLKMOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKMOSC.getId()));
		grpCLKMOSC.setOnMouseExited(new MouseExitedEventHandler(grpCLKMOSC.getId()));
	
		//CLKC
		grpCLKCSBUS.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCSBUS.getId()));
		// CLKC bus groups fed by the PLL switcher taps.
		grpCLKCSBUS.setOnMouseExited(new MouseExitedEventHandler(grpCLKCSBUS.getId()));
		
		grpCLKCHBUS.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCHBUS.getId()));
		grpCLKCHBUS.setOnMouseExited(new MouseExitedEventHandler(grpCLKCHBUS.getId()));	
	
		grpCLKCUHSB.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCUHSB.getId()));
		grpCLKCUHSB.setOnMouseExited(new MouseExitedEventHandler(grpCLKCUHSB.getId()));
		
		grpCLKCHSB.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCHSB.getId()));
		grpCLKCHSB.setOnMouseExited(new MouseExitedEventHandler(grpCLKCHSB.getId()));	
	
		grpCLKCLSB.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCLSB.getId()));
		grpCLKCLSB.setOnMouseExited(new MouseExitedEventHandler(grpCLKCLSB.getId()));	
		
		// CPU and the remaining groups fed by the SSCG switcher.
		grpCLKCPU.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCPU.getId()));
		grpCLKCPU.setOnMouseExited(new MouseExitedEventHandler(grpCLKCPU.getId()));	
		
		grpCLKFLI.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKFLI.getId()));
		grpCLKFLI.setOnMouseExited(new MouseExitedEventHandler(grpCLKFLI.getId()));	
	
		grpCLKSBUS.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKSBUS.getId()));
		grpCLKSBUS.setOnMouseExited(new MouseExitedEventHandler(grpCLKSBUS.getId()));
		
		grpCLKHBUS.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKHBUS.getId()));
		grpCLKHBUS.setOnMouseExited(new MouseExitedEventHandler(grpCLKHBUS.getId()));	
	
		grpCLKUHSB.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKUHSB.getId()));
		grpCLKUHSB.setOnMouseExited(new MouseExitedEventHandler(grpCLKUHSB.getId()));
		
		grpCLKHSB.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKHSB.getId()));
		grpCLKHSB.setOnMouseExited(new MouseExitedEventHandler(grpCLKHSB.getId()));	
	
		grpCLKLSB.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKLSB.getId()));
		grpCLKLSB.setOnMouseExited(new MouseExitedEventHandler(grpCLKLSB.getId()));	
		
		// CLKFACI, the last output group.
		grpCLKFACI.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKFACI.getId()));
		grpCLKFACI.setOnMouseExited(new MouseExitedEventHandler(grpCLKFACI.getId()));		
	}
}
