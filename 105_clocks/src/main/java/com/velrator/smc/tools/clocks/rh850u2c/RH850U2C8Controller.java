/*
 * Connects a JavaFX clock-tree diagram to its configuration options. Each initialize override
 * fetches an OptionItem from the inherited optionService, usually by a control's fx:id. It stores
 * the item in an opt field and appends bindings to the inherited controlBindings list. Several
 * private resource helpers turn an option's item ids into combo display text, and some of them
 * read those opt fields instead of taking a parameter, so they must run after the field is
 * assigned. Switcher toggle groups get selection listeners, and diagram groups get hover handlers
 * keyed by their ids. collectLineInfos passes every wire shape to a line manager, and
 * initializeGUIText fills captions from Messages constants.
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
import javafx.scene.Group;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.image.ImageView;
import javafx.scene.shape.Line;
import javafx.scene.shape.Polyline;
import java.util.Iterator;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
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
import javafx.scene.control.CheckBox;
import javafx.scene.control.TextField;
import com.velrator.smc.tools.clocks.common.model.service.binding.RadioBindingToOptionItem;
import javafx.scene.control.RadioButton;
import javafx.scene.control.ToggleGroup;
import com.velrator.smc.tools.clocks.line.ILineInfoManager;
import com.velrator.smc.tools.clocks.rh850u2c.messageprovider.CLKARTCAErrorMessageProvider;
import com.velrator.smc.tools.clocks.common.model.service.binding.ClockOutputGUIBindingToOption;
import com.velrator.smc.tools.clocks.rh850u2c.messageprovider.EXTCLK0ODividerErrorMessageProvider;
import com.velrator.smc.tools.clocks.rh850u2c.messageprovider.EXTCLK0OErrorMessageProvider;
import com.velrator.smc.tools.clocks.rh850u2c.messageprovider.EXTCLK1ODividerErrorMessageProvider;
import com.velrator.smc.tools.clocks.rh850u2c.messageprovider.EXTCLK1OErrorMessageProvider;
import com.velrator.smc.tools.clocks.common.model.service.binding.LabelClockUnitTextBindingToClockScale;
import com.velrator.smc.tools.clocks.common.model.service.binding.TextErrorBindingToItem;

/**
 * Holds the FXML-bound controls and option fields for the clock diagram, plus
 * helpers that build display-text maps for the standby-status and trim-period
 * options.
 */
public class RH850U2C8Controller extends AbstractDeviceController {
	/**
	 * The group only receives hover handlers, in addClockDividerUIListener. The combo's fx:id is
	 * the key that initializeClockDividerGUI passes to getOptionItem. If a renamed id makes that
	 * lookup return null, the combo binding is skipped without any error. FXMLLoader injects by
	 * matching the field name to the fx:id, so the field name and the FXML attribute must stay
	 * identical.
	 */
	@FXML
	private Group grpMainOSCDividerForCLKRLIN3CH23;
	@FXML
	private ComboBox<String> cmbMainOSCDividerForCLKRLIN3CH23;

	/**
	 * Group and combo for the CLKCHSB divider in front of CLKCANFDCSwitcher. The combo id fetches
	 * the divider option. getDividerResource then maps that option's ids to texts such as x1/2 for
	 * division1_2. The group is used only for hover handlers.
	 */
	@FXML
	private Group grpCLKCHSBDividerForCLKCANFDC;
	@FXML
	private ComboBox<String> cmbCLKCHSBDividerForCLKCANFDC;

	/**
	 * The group field is spelled grpMainOSCividerForCLKCANFDXIN and is referenced under that exact
	 * name in addClockDividerUIListener. The combo below it has the full spelling, and its fx:id
	 * is the key for the CLKCANFDXIN divider option. Both names must match their fx:id attributes
	 * in the FXML, or injection leaves the field null.
	 */
	@FXML
	private Group grpMainOSCividerForCLKCANFDXIN;
	@FXML
	private ComboBox<String> cmbMainOSCDividerForCLKCANFDXIN;

	/**
	 * These info labels get fixed text once, in initializeGUIText. No binding in this class
	 * touches them afterwards, so their text does not change with option values here.
	 */
	@FXML
	private Label lblMainOSCInfo;
	@FXML
	private Label lblCPUSettingInfo;
	@FXML
	private Label lblCLKGTMSwitcherInfo;
	/**
	 * Captions for the three clock selection signals. Like the info labels above, they are written
	 * only in initializeGUIText.
	 */
	@FXML
	private Label lblCLKEMGSelectSignal;
	@FXML
	private Label lblCLKIOSCSelectSignal;
	@FXML
	private Label lblCLKSYSIOSCSelectSignal;

	/**
	 * Error icons handed to bindings rather than driven here. The two divider icons go to
	 * TextBindingToOption together with an EXTCLK divider message provider. The CLKARTCA icon goes
	 * to ClockOutputGUIBindingToOption with a CLKARTCAErrorMessageProvider. Each provider is built
	 * over optionService.
	 */
	@FXML
	private ImageView imgEXTCLK0ODividerError;
	@FXML
	private ImageView imgEXTCLK1ODividerError;
	@FXML
	private ImageView imgCLKARTCAError;

	/**
	 * Wires leaving the SSCG setting switcher. Every Polyline and Line field in this class serves
	 * one purpose: collectLineInfos passes it to lineInfoManager.addLine. No other method reads
	 * these fields, so a wire added to the FXML also needs a field here and a matching addLine
	 * call.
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
	 * Wires leaving the PLL setting switcher, including the branches that continue from CLKCSBUS,
	 * CLKCHBUS, CLKCUHSB, CLKCHSB and CLKCLSB into downstream switchers. Each one is registered
	 * individually in collectLineInfos.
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
	@FXML
	private Polyline linePLLSettingSwitcherToCLKCHSBToCLKCANXLCH1Switcher;
	@FXML
	private Polyline linePLLSettingSwitcherToCLKCUHSBToCLKCANXLCH1Switcher;
	@FXML
	private Polyline linePLLSettingSwitcherToCLKCHSB;
	@FXML
	private Polyline linePLLSettingSwitcherToCLKCLSB;
	@FXML
	private Polyline linePLLSettingSwitcherToCLKCLSBToCLKAADCSwitcher;

	/**
	 * Wires around the CLKEMG switcher and its low-speed and high-speed internal oscillator
	 * inputs. As with every wire field, the only use is registration in collectLineInfos.
	 */
	@FXML
	private Polyline lineLSIntOSCToCLKEMGSwitcher;

	@FXML
	private Polyline lineCLKEMGSwitcherToCLKALPS;
	@FXML
	private Polyline lineCLKEMGSwitcherToCLKECMCNT;

	@FXML
	private Polyline lineHSIntOSCToHSIntOSCDivide20ForCLKEMG;

	/**
	 * The CLKSYSIOSC switcher output feeds two wires, one into each of the PLL and SSCG setting
	 * switchers. These wires match the CLKSYSIOSCSwitcher_PLLSettingSwitcher and
	 * CLKSYSIOSCSwitcher_SSCGSettingSwitcher radio items bound later.
	 */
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

	/**
	 * Fan-out from the CLKEMG switcher into the peripheral switchers. Each wire matches a radio
	 * item whose id starts with CLKEMGSwitcher_ in initializeClockSwitcherGUI.
	 */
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
	private Polyline lineCLKEMGSwitcherToCLKCANXLCH1Switcher;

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

	/**
	 * Main oscillator wires, including those into the PLL and SSCG setting blocks. A wire declared
	 * here but left out of collectLineInfos never reaches the line manager, so the field list and
	 * that method must be kept in step.
	 */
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

	@FXML
	private Polyline lineSubOSCToCLKARTCASwitcher;
	@FXML
	private Polyline lineSubOSCToEXTCLK0OSwitcher;
	@FXML
	private Polyline lineSubOSCToEXTCLK1OSwitcher;

	/**
	 * More CLKCHSB branches, declared after the other wires. Declaration order has no effect; the
	 * order in which wires reach the line manager is set only by the call sequence in
	 * collectLineInfos.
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
	 * Straight segments are typed Line rather than Polyline. The FXML element type for each fx:id
	 * must be assignable to the field type, or FXMLLoader fails while loading.
	 */
	@FXML
	private Line lineLSIntOSCToCLKLSIOSC;

	@FXML
	private Line lineCLKEMGSwitcherToCLKEMG;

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
	private Line lineCLKCANXLCH1SwitcherToCLKCANXLCH1;
	@FXML
	private Line lineSubOSCToCLKSOSC;
	@FXML
	private Line lineLSIntOSCDividerForCLKAWDTBAToCLKAWDTBA;
	@FXML
	private Line lineHSIntOSCDivide20ForCLKATAUJToCLKATAUJSwitcher;
	@FXML
	private Line linePLLSettingToPLLSettingSwitcher;
	@FXML
	private Line linePLLSettingSwitcherToCLKCUHSB;
	@FXML
	private Line lineSSCGSettingToSSCGSettingSwitcher;

	/**
	 * Each option field is assigned only inside an initialize...GUI method, from
	 * optionService.getOptionItem, and holds null when the lookup returns nothing. Every place
	 * that binds through these fields checks for null first, so a missing option disables its
	 * controls' bindings instead of throwing.
	 */
	private OptionItem optLSIntOSCFrequency;

	private OptionItem optHSIntOSCFrequency;
	/**
	 * Passed to getStopRequestResource along with the MainOSC and PLL standby options. All three
	 * standby combos therefore draw on the same two Messages texts.
	 */
	private OptionItem optHSIntOSCStandbyStatus;
	private OptionItem optHSIntOSCTrimFunction;
	/**
	 * getTrimPeriodResource reads this field directly. It must be assigned before that helper
	 * runs, which initializeClockSourceGUI does by looking it up on the line just before the combo
	 * binding is created.
	 */
	private OptionItem optHSIntOSCTrimPeriod;

	/**
	 * getMainOSCClockSourceResource reads this field, and getMainOSCFrequencyResource reads
	 * optMainOSCFrequency just below. Both are assigned immediately before their combo bindings
	 * are built.
	 */
	private OptionItem optMainOSCInputClockSource;
	private OptionItem optMainOSCFrequency;
	private OptionItem optMainOSCStandbyStatus;

	/**
	 * Looked up by the literal key "SubOSCUsed" rather than a control id. The frequency and
	 * stable-time options beside it use the fx:ids of their text fields.
	 */
	private OptionItem optSubOSCUsed;
	private OptionItem optSubOSCFrequency;
	private OptionItem optSubOSCStableTime;

	private OptionItem optPLLOSCStandbyStatus;

	/**
	 * getCPUFrequencyResource reads this field without a null-safe fallback beyond its own null
	 * check. It must therefore be assigned before the CPU combo binding is created.
	 */
	private OptionItem optCPUFrequency;

	/**
	 * SSCG options. getDitherRangeResource reads optSSCGDitherRange directly, while
	 * getModulationFrequencyResource receives optSSCGModulationFrequency as an argument.
	 */
	private OptionItem optSSCGOSCFrequency;
	private OptionItem optSSCGModulation;
	private OptionItem optSSCGModulationFrequency;
	private OptionItem optSSCGDitherRange;

	/**
	 * Assigned in initializeClockDividerGUI from the ids of chkEXTCLK0OUsed, txtEXTCLK0ODivider
	 * and their EXTCLK1O counterparts. Some of those controls are declared further down, which
	 * Java allows.
	 */
	private OptionItem optEXTCLK0OUsed;
	private OptionItem optEXTCLK0ODivider;
	private OptionItem optEXTCLK1OUsed;
	private OptionItem optEXTCLK1ODivider;

	/**
	 * Options behind read-only text fields. Each one is displayed through the DynamicItem found at
	 * its default selection, and none has a combo or display map.
	 */
	private OptionItem optHSIntOSCDivide20ForCLKEMG;
	private OptionItem optHSIntOSCDivide20ForCLKATAUJ;
	private OptionItem optMainOSCDivide16ForCLKARTCA;
	private OptionItem optHSIntOSCDivide20ForCLKAADC;
	private OptionItem optHSIntOSCDivide20ForEXTCLK0O;
	private OptionItem optHSIntOSCDivide20ForEXTCLK1O;

	/**
	 * One option per switcher, fetched by the switcher group's fx:id. The literal item ids bound
	 * to radios join source and switcher names with underscores, as in LSIntOSC_CLKEMGSwitcher.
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
	private OptionItem optCLKCANXLCH1Switcher;
	private OptionItem optPLLSettingSwitcher;
	private OptionItem optSSCGSettingSwitcher;

	/**
	 * Divider options shown through combo boxes. Their display texts come from the shared table in
	 * getDividerResource.
	 */
	private OptionItem optHSIntOSCDividerForCLKSYSIOSC;
	private OptionItem optLSIntOSCDividerForCLKAWDTBA;
	private OptionItem optMainOSCDividerForCLKRLIN3;
	private OptionItem optMainOSCDividerForCLKRLIN3CH23;
	private OptionItem optHSIntOSCDividerForCLKWDTB;
	private OptionItem optHSIntOSCDividerForCLKSWDT;
	private OptionItem optCLKCHSBDividerForCLKCANFDC;
	private OptionItem optMainOSCDividerForCLKCANFDXIN;

	/**
	 * Output options, looked up in initializeClockOutputGUI by each output group's fx:id and
	 * displayed mostly through read-only text bindings.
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
	private OptionItem optCLKCANXLCH1Output;

	private OptionItem optCLKMOSCOutput;
	private OptionItem optCLKSOSCOutput;

	/**
	 * Bus and core clock outputs. They are bound with the same label-plus-read-only-text pattern
	 * as the peripheral outputs above.
	 */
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
	private TextField txtEXTCLK0ODivider;
	/**
	 * Editable divider text for EXTCLK1O. It is bound with an error icon and an
	 * EXTCLK1ODividerErrorMessageProvider, mirroring EXTCLK0O.
	 */
	@FXML
	private TextField txtEXTCLK1ODivider;
	@FXML
	private TextField txtHSIntOSCDivide20ForCLKEMG;
	/**
	 * Divider combos whose fx:ids are the option keys in initializeClockDividerGUI. Their items
	 * are filled through getDividerResource.
	 */
	@FXML
	private ComboBox<String> cmbHSIntOSCDividerForCLKSYSIOSC;
	@FXML
	private ComboBox<String> cmbLSIntOSCDividerForCLKAWDTBA;
	@FXML
	private TextField txtHSIntOSCDivide20ForCLKATAUJ;
	@FXML
	private TextField txtMainOSCDivide16ForCLKARTCA;
	@FXML
	private TextField txtHSIntOSCDivide20ForCLKAADC;
	@FXML
	private TextField txtHSIntOSCDivide20ForEXTCLK0O;
	@FXML
	private TextField txtHSIntOSCDivide20ForEXTCLK1O;
	@FXML
	private ComboBox<String> cmbMainOSCDividerForCLKRLIN3;
	@FXML
	private ComboBox<String> cmbHSIntOSCDividerForCLKWDTB;
	@FXML
	private ComboBox<String> cmbHSIntOSCDividerForCLKSWDT;
	/**
	 * Toggle groups receive a ToggleGroupSelectListener in initializeClockSwitcherGUI, built over
	 * the switcher's group and option. The radios inside are bound one by one to items.
	 */
	@FXML
	private ToggleGroup toggleGrpCLKRLIN3Switcher;
	@FXML
	private ToggleGroup toggleGrpCLKRLIN3CH23Switcher;
	/**
	 * The GTM CLKCSBUS radio is declared apart from its CLKCUHSB sibling further down. Both are
	 * bound to option items and given selection listeners in the same way.
	 */
	@FXML
	private RadioButton rdoCLKGTMSwitcherCLKCSBUS;
	@FXML
	private ToggleGroup toggleGrpCLKGTMSwitcher;
	/**
	 * For each switcher, the group's fx:id is both the option key in initializeClockSwitcherGUI
	 * and the hover id in addClockSwitcherUIListener.
	 */
	@FXML
	private Group grpCLKCANFDCSwitcher;
	@FXML
	private RadioButton rdoCLKCANFDCSwitcherCLKEMG;
	@FXML
	private RadioButton rdoCLKCANFDCSwitcherCLKCHSB;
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
	 * The CANXL switchers have three radios each, all needing a matching item id in the option.
	 * Two of those items start with PLLSettingSwitcher_.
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
	@FXML
	private Group grpCLKCANXLCH1Switcher;
	@FXML
	private RadioButton rdoCLKCANXLCH1SwitcherCLKEMG;
	@FXML
	private RadioButton rdoCLKCANXLCH1SwitcherCLKCHSB;
	@FXML
	private RadioButton rdoCLKCANXLCH1SwitcherCLKCUHSB;
	@FXML
	private ToggleGroup toggleGrpCLKCANXLCH1Switcher;
	/**
	 * Supplies the key for the LSIOSC output option. Its hover handlers are installed in
	 * addClockSourceUIListener, not in addClockOutputUIListener.
	 */
	@FXML
	private Group grpCLKLSIOSC;
	@FXML
	private TextField txtCLKLSIOSC;
	@FXML
	private TextField txtCLKEMG;
	@FXML
	private TextField txtCLKALPS;
	@FXML
	private TextField txtCLKECMCNT;
	@FXML
	private TextField txtCLKIOSC;
	@FXML
	private TextField txtCLKHSIOSC;
	@FXML
	private TextField txtCLKSYSIOSC;
	@FXML
	private TextField txtCLKAWDTBA;
	@FXML
	private TextField txtCLKATAUJ;
	@FXML
	private TextField txtCLKARTCA;
	/**
	 * Unit label handed whole to ClockOutputGUIBindingToOption for CLKARTCA. The EXTCLK unit
	 * labels are instead given separate enable and clock-unit bindings.
	 */
	@FXML
	private Label lblCLKARTCAUnit;
	@FXML
	private TextField txtCLKAADC;
	@FXML
	private TextField txtEXTCLK0O;
	/**
	 * Driven by a TextErrorBindingToItem that pairs this icon with txtEXTCLK0O and an
	 * EXTCLK0OErrorMessageProvider.
	 */
	@FXML
	private ImageView imgEXTCLK0OError;
	@FXML
	private Label lblEXTCLK0OUnit;
	@FXML
	private TextField txtEXTCLK1O;
	@FXML
	private ImageView imgEXTCLK1OError;
	@FXML
	private Label lblEXTCLK1OUnit;
	@FXML
	private TextField txtCLKMSPI;
	@FXML
	private TextField txtCLKRLIN3;
	@FXML
	private TextField txtCLKRLIN3CH23;
	@FXML
	private TextField txtCLKGTM;
	@FXML
	private TextField txtCLKWDTB;
	/**
	 * The watchdog unit labels receive only a LabelClockUnitTextBindingToClockScale. They get no
	 * enable binding of their own.
	 */
	@FXML
	private Label lblCLKWDTBUnit;
	@FXML
	private TextField txtCLKSWDT;
	@FXML
	private Label lblCLKSWDTUnit;
	@FXML
	private TextField txtCLKCANFDC;
	@FXML
	private TextField txtCLKCANFDXIN;
	@FXML
	private TextField txtCLKCANXLCH0;
	@FXML
	private TextField txtCLKCANXLCH1;
	@FXML
	private TextField txtCLKMOSC;
	@FXML
	private TextField txtCLKSOSC;
	/**
	 * Passed to the short form of ClockOutputGUIBindingToOption for CLKSOSC, which takes no error
	 * icon.
	 */
	@FXML
	private Label lblCLKSOSCUnit;
	@FXML
	private TextField txtCLKCSBUS;
	@FXML
	private TextField txtCLKCHBUS;
	@FXML
	private TextField txtCLKCUHSB;
	@FXML
	private TextField txtCLKCHSB;
	@FXML
	private TextField txtCLKCLSB;
	@FXML
	private TextField txtCLKCPU;
	@FXML
	private TextField txtCLKFLI;
	@FXML
	private TextField txtCLKSBUS;
	@FXML
	private TextField txtCLKHBUS;
	@FXML
	private TextField txtCLKUHSB;
	@FXML
	private TextField txtCLKHSB;
	@FXML
	private TextField txtCLKLSB;
	@FXML
	private TextField txtCLKFACI;
	/**
	 * Source groups. Their only use is hover handlers in addClockSourceUIListener, keyed by each
	 * group's fx:id.
	 */
	@FXML
	private Group grpLSIntOSC;
	@FXML
	private Group grpHSIntOSC;
	@FXML
	private Group grpMainOSC;
	@FXML
	private Group grpSubOSC;


	/**
	 * Has an empty body. Option items are fetched inside each initialize...GUI method at the point
	 * where the matching control is bound.
	 */
	@Override
	protected void initializOptions() {
	}

	/**
	 * Writes nothing into the section item it receives.
	 */
	@Override
	public void generateReport(SectionItem sectionItem) {
	}

	/**
	 * Reports 0d as this controller's output frequency; no field of the class contributes to the
	 * value.
	 */
	@Override
	public double getOutPutFrequency() {
		return 0d;
	}

	/**
	 * Has an empty body, so no output values are recomputed by this override.
	 */
	@Override
	protected void refreshOutPutValue() {
	}

	/**
	 * Builds the display map for a standby-status combo by walking the option's items in order. A
	 * null option yields an immutable empty map. Items with a null id are skipped, and only
	 * stopOperation and continueOperation receive text; any other id is left out. Because the map
	 * is a LinkedHashMap, its iteration order follows the option's item order. Example: items
	 * [continueOperation, stopOperation] give continueOperation mapped to
	 * RH850U2CController_continuesOperation, then stopOperation mapped to
	 * RH850U2CController_stopOperation. The method serves the HSIntOSC, MainOSC and PLL standby
	 * combos.
	 */
	private Map<String, String> getStopRequestResource(OptionItem optStandbyStatus) {
		if (optStandbyStatus == null) {
			// Collections.emptyMap is immutable, so putting into this result throws
			// UnsupportedOperationException.
			return Collections.emptyMap();
		}

		Map<String, String> map = new LinkedHashMap<>();

		for (Options.Option.Item otitem : optStandbyStatus.getItems()) {
			String itemStr = otitem.getId();
			// Skipping null ids also keeps the string switch below from throwing
			// NullPointerException.
			if (itemStr == null) {
				continue;
			}

			// The switch calls getId a second time; the key actually stored is the value already
			// held in itemStr.
			switch (otitem.getId()) {
			case "stopOperation":
				map.put(itemStr, Messages.RH850U2CController_stopOperation);
				break;
			case "continueOperation":
				map.put(itemStr, Messages.RH850U2CController_continuesOperation);
				break;
			}
		}

		return map;
	}

	/**
	 * Maps trim-period ids to display text, reading optHSIntOSCTrimPeriod instead of taking a
	 * parameter. If called before that field is assigned, it returns an empty map. Only the ids
	 * 50us and 100us get entries, and each maps to an identical string, so 50us shows as 50us. Any
	 * other id is left out of the map.
	 */
	private Map<String, String> getTrimPeriodResource() {
		if (optHSIntOSCTrimPeriod == null) {
			return Collections.emptyMap();
		}
		Map<String, String> map = new LinkedHashMap<>();

		for (Options.Option.Item otItem : optHSIntOSCTrimPeriod.getItems()) {
			String itemStr = otItem.getId();
			if (itemStr == null) {
				continue;
			}

			switch (otItem.getId()) {
			case "50us":
				map.put(itemStr, "50us");
				break;
			case "100us":
				map.put(itemStr, "100us");
				break;
			}
		}

		return map;
	}


	/**
	 * Maps the main oscillator input-source ids: OSCMode and EXCLKMode take their Messages texts,
	 * and every other id reaches the default branch and is dropped. It walks a raw Iterator and
	 * casts each element to Options.Option.Item, so an element of any other type would raise
	 * ClassCastException. A null field gives an empty map, and null ids are skipped.
	 */
	private Map<String, String> getMainOSCClockSourceResource() {
		if (optMainOSCInputClockSource == null) {
			return Collections.emptyMap();
		}
		Map<String, String> resourceMap = new LinkedHashMap<String, String>();
		Iterator iterator = optMainOSCInputClockSource.getItems().iterator();
		while (iterator.hasNext()) {
			Options.Option.Item item = (Options.Option.Item) iterator.next();
			String id = item.getId();
			if (id == null) {
				continue;
			}
			switch (item.getId()) {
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
	 * Maps frequency ids to bare number strings, for example mainOSCFrequency20 to 20 and
	 * mainOSCFrequency8 to 8. The key stays the item id, so the binding can match a selected text
	 * back to its item. Ids outside the four cases are omitted.
	 */
	private Map<String, String> getMainOSCFrequencyResource() {
		if (optMainOSCFrequency == null) {
			return Collections.emptyMap();
		}
		Map<String, String> resourceMap = new LinkedHashMap<String, String>();
		Iterator iterator = optMainOSCFrequency.getItems().iterator();
		while (iterator.hasNext()) {
			Options.Option.Item item = (Options.Option.Item) iterator.next();
			String id = item.getId();
			if (id == null) {
				continue;
			}
			switch (item.getId()) {
			case "mainOSCFrequency8":
				resourceMap.put(id, "8");
				break;
			case "mainOSCFrequency16":
				resourceMap.put(id, "16");
				break;
			case "mainOSCFrequency20":
				resourceMap.put(id, "20");
				break;
			case "mainOSCFrequency24":
				resourceMap.put(id, "24");
				break;
			default:
				break;
			}
		}
		return resourceMap;
	}

	/**
	 * Maps CPU frequency ids to display text. CPUFrequency120, CPUFrequency160 and CPUFrequency320
	 * become plain numbers, such as 160. The two 240 ids take separate Messages texts rather than
	 * one shared number, so their shown texts differ. Unknown ids are dropped, and a null field
	 * gives an empty map.
	 */
	private Map<String, String> getCPUFrequencyResource() {
		if (optCPUFrequency == null) {
			return Collections.emptyMap();
		}
		Map<String, String> resourceMap = new LinkedHashMap<String, String>();
		Iterator iterator = optCPUFrequency.getItems().iterator();
		while (iterator.hasNext()) {
			Options.Option.Item item = (Options.Option.Item) iterator.next();
			String id = item.getId();
			if (id == null) {
				continue;
			}
			switch (item.getId()) {
			case "CPUFrequency120":
				resourceMap.put(id, "120");
				break;
			case "CPUFrequency160":
				resourceMap.put(id, "160");
				break;
			case "CPUFrequency240ModeA":
				resourceMap.put(id, Messages.RH850U2CController_CPUFrequency_240ModeA);
				break;
			case "CPUFrequency240ModeB":
				resourceMap.put(id, Messages.RH850U2CController_CPUFrequency_240ModeB);
				break;
			case "CPUFrequency320":
				resourceMap.put(id, "320");
				break;
			default:
				break;
			}
		}
		return resourceMap;
	}

	/**
	 * Maps modulation-frequency ids of the given option to display numbers. Each case keeps the
	 * digits after the first underscore and reads the remaining underscore as a decimal point:
	 * ModulationFrequency12_37_5 becomes 37.5, and ModulationFrequency8_20_0 becomes 20.0. Ids
	 * under different prefixes can share a text; 25.0 appears for the 10, 12, 20 and 8 prefixes.
	 * Because the map is keyed by id, those stay separate entries even though their shown texts
	 * repeat. Ids without a case fall to default and are omitted.
	 */
	private Map<String, String> getModulationFrequencyResource(OptionItem optionItem) {
		if (optionItem == null) {
			return Collections.emptyMap();
		}
		Map<String, String> resourceMap = new LinkedHashMap<String, String>();
		Iterator iterator = optionItem.getItems().iterator();
		while (iterator.hasNext()) {
			Options.Option.Item item = (Options.Option.Item) iterator.next();
			String id = item.getId();
			if (id == null) {
				continue;
			}
			switch (item.getId()) {
			// The fourteen cases with prefix 10, listed in ascending value from 20.8 to 56.8. Case
			// order does not affect the result, because the map follows the option's item order.
			case "ModulationFrequency10_20_8":
				resourceMap.put(id, "20.8");
				break;
			case "ModulationFrequency10_25_0":
				resourceMap.put(id, "25.0");
				break;
			case "ModulationFrequency10_29_1":
				resourceMap.put(id, "29.1");
				break;
			case "ModulationFrequency10_29_8":
				resourceMap.put(id, "29.8");
				break;
			case "ModulationFrequency10_31_3":
				resourceMap.put(id, "31.3");
				break;
			case "ModulationFrequency10_32_9":
				resourceMap.put(id, "32.9");
				break;
			case "ModulationFrequency10_34_7":
				resourceMap.put(id, "34.7");
				break;
			case "ModulationFrequency10_37_9":
				resourceMap.put(id, "37.9");
				break;
			case "ModulationFrequency10_40_3":
				resourceMap.put(id, "40.3");
				break;
			case "ModulationFrequency10_41_7":
				resourceMap.put(id, "41.7");
				break;
			case "ModulationFrequency10_43_1":
				resourceMap.put(id, "43.1");
				break;
			case "ModulationFrequency10_44_6":
				resourceMap.put(id, "44.6");
				break;
			case "ModulationFrequency10_50_0":
				resourceMap.put(id, "50.0");
				break;
			case "ModulationFrequency10_56_8":
				resourceMap.put(id, "56.8");
				break;
			// The sixteen cases with prefix 12, ascending from 20.0 to 60.0. Several of these
			// texts, such as 41.7 and 50.0, also appear under other prefixes.
			case "ModulationFrequency12_20_0":
				resourceMap.put(id, "20.0");
				break;
			case "ModulationFrequency12_22_4":
				resourceMap.put(id, "22.4");
				break;
			case "ModulationFrequency12_23_8":
				resourceMap.put(id, "23.8");
				break;
			case "ModulationFrequency12_25_0":
				resourceMap.put(id, "25.0");
				break;
			case "ModulationFrequency12_30_0":
				resourceMap.put(id, "30.0");
				break;
			case "ModulationFrequency12_34_9":
				resourceMap.put(id, "34.9");
				break;
			case "ModulationFrequency12_35_7":
				resourceMap.put(id, "35.7");
				break;
			case "ModulationFrequency12_37_5":
				resourceMap.put(id, "37.5");
				break;
			case "ModulationFrequency12_39_5":
				resourceMap.put(id, "39.5");
				break;
			case "ModulationFrequency12_41_7":
				resourceMap.put(id, "41.7");
				break;
			case "ModulationFrequency12_45_5":
				resourceMap.put(id, "45.5");
				break;
			case "ModulationFrequency12_48_4":
				resourceMap.put(id, "48.4");
				break;
			case "ModulationFrequency12_50_0":
				resourceMap.put(id, "50.0");
				break;
			case "ModulationFrequency12_51_7":
				resourceMap.put(id, "51.7");
				break;
			case "ModulationFrequency12_53_6":
				resourceMap.put(id, "53.6");
				break;
			case "ModulationFrequency12_60_0":
				resourceMap.put(id, "60.0");
				break;
			// The twelve cases with prefix 16, ascending from 20.0 to 55.6.
			case "ModulationFrequency16_20_0":
				resourceMap.put(id, "20.0");
				break;
			case "ModulationFrequency16_24_1":
				resourceMap.put(id, "24.1");
				break;
			case "ModulationFrequency16_26_7":
				resourceMap.put(id, "26.7");
				break;
			case "ModulationFrequency16_29_9":
				resourceMap.put(id, "29.9");
				break;
			case "ModulationFrequency16_31_7":
				resourceMap.put(id, "31.7");
				break;
			case "ModulationFrequency16_33_3":
				resourceMap.put(id, "33.3");
				break;
			case "ModulationFrequency16_40_0":
				resourceMap.put(id, "40.0");
				break;
			case "ModulationFrequency16_46_5":
				resourceMap.put(id, "46.5");
				break;
			case "ModulationFrequency16_47_6":
				resourceMap.put(id, "47.6");
				break;
			case "ModulationFrequency16_50_0":
				resourceMap.put(id, "50.0");
				break;
			case "ModulationFrequency16_52_6":
				resourceMap.put(id, "52.6");
				break;
			case "ModulationFrequency16_55_6":
				resourceMap.put(id, "55.6");
				break;
			// The ten cases with prefix 20, ascending from 20.0 to 59.5.
			case "ModulationFrequency20_20_0":
				resourceMap.put(id, "20.0");
				break;
			case "ModulationFrequency20_25_0":
				resourceMap.put(id, "25.0");
				break;
			case "ModulationFrequency20_30_1":
				resourceMap.put(id, "30.1");
				break;
			case "ModulationFrequency20_33_3":
				resourceMap.put(id, "33.3");
				break;
			case "ModulationFrequency20_37_3":
				resourceMap.put(id, "37.3");
				break;
			case "ModulationFrequency20_39_7":
				resourceMap.put(id, "39.7");
				break;
			case "ModulationFrequency20_41_7":
				resourceMap.put(id, "41.7");
				break;
			case "ModulationFrequency20_50_0":
				resourceMap.put(id, "50.0");
				break;
			case "ModulationFrequency20_58_1":
				resourceMap.put(id, "58.1");
				break;
			case "ModulationFrequency20_59_5":
				resourceMap.put(id, "59.5");
				break;
			// The sixteen cases with prefix 8, ascending from 20.0 to 58.8. Together with the
			// groups above, that makes sixty-eight mapped ids in all.
			case "ModulationFrequency8_20_0":
				resourceMap.put(id, "20.0");
				break;
			case "ModulationFrequency8_23_3":
				resourceMap.put(id, "23.3");
				break;
			case "ModulationFrequency8_23_8":
				resourceMap.put(id, "23.8");
				break;
			case "ModulationFrequency8_25_0":
				resourceMap.put(id, "25.0");
				break;
			case "ModulationFrequency8_26_3":
				resourceMap.put(id, "26.3");
				break;
			case "ModulationFrequency8_27_8":
				resourceMap.put(id, "27.8");
				break;
			case "ModulationFrequency8_30_3":
				resourceMap.put(id, "30.3");
				break;
			case "ModulationFrequency8_32_3":
				resourceMap.put(id, "32.3");
				break;
			case "ModulationFrequency8_33_3":
				resourceMap.put(id, "33.3");
				break;
			case "ModulationFrequency8_34_5":
				resourceMap.put(id, "34.5");
				break;
			case "ModulationFrequency8_35_7":
				resourceMap.put(id, "35.7");
				break;
			case "ModulationFrequency8_40_0":
				resourceMap.put(id, "40.0");
				break;
			case "ModulationFrequency8_45_5":
				resourceMap.put(id, "45.5");
				break;
			case "ModulationFrequency8_50_0":
				resourceMap.put(id, "50.0");
				break;
			case "ModulationFrequency8_52_6":
				resourceMap.put(id, "52.6");
				break;
			case "ModulationFrequency8_58_8":
				resourceMap.put(id, "58.8");
				break;
			default:
				break;
			}
		}
		return resourceMap;
	}

	/**
	 * Maps DitherRangeN to -N% for N from 1 to 5; for example DitherRange3 becomes -3%, with the
	 * minus sign part of the text. It reads optSSCGDitherRange directly, so that field must be set
	 * first, and unknown ids are dropped.
	 */
	private Map<String, String> getDitherRangeResource() {
		if (optSSCGDitherRange == null) {
			return Collections.emptyMap();
		}
		Map<String, String> resourceMap = new LinkedHashMap<String, String>();
		Iterator iterator = optSSCGDitherRange.getItems().iterator();
		while (iterator.hasNext()) {
			Options.Option.Item item = (Options.Option.Item) iterator.next();
			String id = item.getId();
			if (id == null) {
				continue;
			}
			switch (item.getId()) {
			case "DitherRange1":
				resourceMap.put(id, "-1%");
				break;
			case "DitherRange2":
				resourceMap.put(id, "-2%");
				break;
			case "DitherRange3":
				resourceMap.put(id, "-3%");
				break;
			case "DitherRange4":
				resourceMap.put(id, "-4%");
				break;
			case "DitherRange5":
				resourceMap.put(id, "-5%");
				break;
			default:
				break;
			}
		}
		return resourceMap;
	}
	/**
	 * Source-block controls whose fx:ids serve as option keys in initializeClockSourceGUI. The
	 * labels among them receive enable bindings, and the combos receive display maps from the
	 * helpers above.
	 */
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
	/**
	 * Error icon for the SubOSC stable-time field. It is passed into the text binding together
	 * with a SubOSCStableTimeErrorMessageProvider.
	 */
	@FXML
	private ImageView imgSubOSCStableTimeError;
	@FXML
	private Group grpPLLSetting;
	@FXML
	private ComboBox<String> cmbPLLSettingStopRequest;
	@FXML
	private ComboBox<String> cmbCPUSettingFrequency;
	/**
	 * Passed to the CPU combo binding along with the fixed RH850U2CController_CPUFreSettingInvalid
	 * message.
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
	 * Passed to the modulation-frequency combo binding along with the fixed
	 * RH850U2CController_SSCGModulationFreSettingInvalid message.
	 */
	@FXML
	private ImageView imgSSCGModulationFreError;

	/**
	 * Serves every divider combo. It maps noDivision to x1 and divisionA_B to xA/B; for example
	 * division1_640 becomes x1/640 and division1_3060 becomes x1/3060. All ten cases are shared,
	 * so each divider option shows only those of its own items that appear here. Elements are
	 * iterated as Object and cast, which throws ClassCastException on anything that is not an
	 * Options.Option.Item.
	 */
	private Map<String, String> getDividerResource(OptionItem optionItem) {
		if (optionItem == null) {
			return Collections.emptyMap();
		}

		Map<String, String> resourceMap = new LinkedHashMap<>();
		for (Object element : optionItem.getItems()) {
			Options.Option.Item item = (Options.Option.Item) element;
			String id = item.getId();
			if (id == null) {
				continue;
			}
			// Case order has no bearing on the output; entries follow the order of the option's
			// items.
			switch (item.getId()) { 
			case "noDivision":
				resourceMap.put(id, "x1");
				break;
			case "division1_2":
				resourceMap.put(id, "x1/2");
				break;
			case "division1_4":
				resourceMap.put(id, "x1/4");
				break;
			case "division1_8":
				resourceMap.put(id, "x1/8");
				break;
			case "division1_128":
				resourceMap.put(id, "x1/128");
				break;
			case "division1_640":
				resourceMap.put(id, "x1/640");
				break;
			case "division1_10":
				resourceMap.put(id, "x1/10");
				break;
			case "division1_20":
				resourceMap.put(id, "x1/20");
				break;
			case "division1_800":
				resourceMap.put(id, "x1/800");
				break;
			case "division1_3060":
				resourceMap.put(id, "x1/3060");
				break;
			default:
				break;
			}
		}
		return resourceMap;
	}

	/**
	 * Binds the source-side controls block by block. Each block fetches its option first and skips
	 * all of that option's bindings when the fetch returns null. Text bindings receive the
	 * DynamicItem at the option's default selection, combos receive a display map, and check boxes
	 * bind to the option's item named enable. The PLL and SSCG group bindings are added
	 * unconditionally and receive optionService itself rather than an option.
	 */
	@Override
	protected void initializeClockSourceGUI() {

		// The option key is the text field's fx:id. The cast assumes the item at the default
		// selection is a DynamicItem and throws ClassCastException if it is not.
		optLSIntOSCFrequency = optionService.getOptionItem(txtLSIntOSC.getId());
		if (optLSIntOSCFrequency != null) {
			DynamicItem frequencyItem = (DynamicItem)optLSIntOSCFrequency.getItem(optLSIntOSCFrequency.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtLSIntOSC, optLSIntOSCFrequency, frequencyItem));
		}

		optHSIntOSCFrequency = optionService.getOptionItem(txtHSIntOSC.getId());
		if (optHSIntOSCFrequency != null) {
			DynamicItem frequencyItem = (DynamicItem)optHSIntOSCFrequency.getItem(optHSIntOSCFrequency.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtHSIntOSC, optHSIntOSCFrequency, frequencyItem));
		}
		
		// The map is built from the option fetched on this same line, so the combo's texts come
		// from exactly this option's items.
		optHSIntOSCStandbyStatus = optionService.getOptionItem(cmbHSIntOSCStopRequest.getId());
		if (optHSIntOSCStandbyStatus != null) {
			controlBindings.add(new ComboBindingToOption(
					cmbHSIntOSCStopRequest, 
					optHSIntOSCStandbyStatus,
					getStopRequestResource(optHSIntOSCStandbyStatus)));
		}

		// Looked up by a literal key instead of chkHSIntOSCTrimFunction's id. The check box is
		// bound to the option's item named enable.
		optHSIntOSCTrimFunction = optionService.getOptionItem("HSIntOSCTrimFunction");
		if (optHSIntOSCTrimFunction != null) {
			controlBindings.add(new CheckBoxBindingToOption(chkHSIntOSCTrimFunction, optHSIntOSCTrimFunction, (StaticItem)optHSIntOSCTrimFunction.getItem("enable")));
		}
		// Assigning this field must come before getTrimPeriodResource runs, since that helper
		// reads the field rather than taking a parameter. The caption label's enable binding is
		// added ahead of the combo binding.
		optHSIntOSCTrimPeriod = optionService.getOptionItem(cmbHSIntOSCTrimPeriod.getId());
		if (optHSIntOSCTrimPeriod != null) {
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblTrimPeriod, optHSIntOSCTrimPeriod));
			controlBindings.add(new ComboBindingToOption(cmbHSIntOSCTrimPeriod, optHSIntOSCTrimPeriod, getTrimPeriodResource()));
		}

		// optMainOSCInputClockSource and optMainOSCFrequency are each assigned on the line just
		// before their helper is called. Reversing the order would give each combo an empty
		// display map.
		optMainOSCInputClockSource = optionService.getOptionItem(cmbMainOSCInputClock.getId());
		if (optMainOSCInputClockSource != null) {
			controlBindings.add(new ComboBindingToOption(cmbMainOSCInputClock, optMainOSCInputClockSource, getMainOSCClockSourceResource()));
		}
		optMainOSCFrequency = optionService.getOptionItem(cmbMainOSC.getId());
		if (optMainOSCFrequency != null) {
			controlBindings.add(new ComboBindingToOption(cmbMainOSC, optMainOSCFrequency, getMainOSCFrequencyResource()));
		}
		optMainOSCStandbyStatus = optionService.getOptionItem(cmbMainOSCStopRequest.getId());
		if (optMainOSCStandbyStatus != null) {
			controlBindings.add(new ComboBindingToOption(cmbMainOSCStopRequest, optMainOSCStandbyStatus, getStopRequestResource(optMainOSCStandbyStatus)));
		}

		// Like the trim function, this option is looked up by a fixed key. The check box binds to
		// its enable item.
		optSubOSCUsed = optionService.getOptionItem("SubOSCUsed");
		if (optSubOSCUsed != null) {
			controlBindings.add(new CheckBoxBindingToOption(chkSubOSC, optSubOSCUsed, (StaticItem)optSubOSCUsed.getItem("enable")));
		}

		// Three bindings share this option. The caption and unit labels are bound through
		// LabelEnableBindingToOptionEnable, and the text field edits the DynamicItem at the
		// default selection.
		optSubOSCFrequency = optionService.getOptionItem(txtSubOSC.getId());
		if (optSubOSCFrequency != null) {
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblSubOSCFrequency, optSubOSCFrequency));
			DynamicItem frequencyItem = (DynamicItem)optSubOSCFrequency.getItem(optSubOSCFrequency.defaultSelection());
			controlBindings.add(new TextBindingToOption(txtSubOSC, optSubOSCFrequency, frequencyItem));
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblSubOSCFrequencyUnit, optSubOSCFrequency));
		}

		// The stable-time field is the only source-side text bound with an error icon and a
		// message provider, built over optionService. A separate LabelActualValueBindingToOption
		// ties lblSubOSCActualStableTime to the same option.
		optSubOSCStableTime = optionService.getOptionItem(txtSubOSCStableTime.getId());
		if (optSubOSCStableTime != null) {
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblSubOSCStableTime, optSubOSCStableTime));
			DynamicItem stableTimeItem = (DynamicItem)optSubOSCStableTime.getItem(optSubOSCStableTime.defaultSelection());
			controlBindings.add(new TextBindingToOption(txtSubOSCStableTime, optSubOSCStableTime, stableTimeItem, imgSubOSCStableTimeError, new SubOSCStableTimeErrorMessageProvider(optionService)));
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblSubOSCStableTimeUnit, optSubOSCStableTime));
			controlBindings.add(new LabelActualValueBindingToOption(lblSubOSCActualStableTime, optSubOSCStableTime));
		}

		// Added before the standby lookup and regardless of its result. It is given optionService
		// instead of one option, unlike the option-specific bindings around it.
		controlBindings.add(new PLLSettingGrpEnableBinding(grpPLLSetting, optionService));
		optPLLOSCStandbyStatus = optionService.getOptionItem(cmbPLLSettingStopRequest.getId());
		if (optPLLOSCStandbyStatus != null) {
			controlBindings.add(new ComboBindingToOption(cmbPLLSettingStopRequest, optPLLOSCStandbyStatus, getStopRequestResource(optPLLOSCStandbyStatus)));
		}

		// The CPU combo is the only source-side combo besides modulation frequency that carries an
		// error icon and a fixed invalid-setting message.
		optCPUFrequency = optionService.getOptionItem(cmbCPUSettingFrequency.getId());
		if (optCPUFrequency != null) {
			controlBindings.add(new ComboBindingToOption(cmbCPUSettingFrequency, optCPUFrequency, getCPUFrequencyResource(), imgCPUFrequencyError, Messages.RH850U2CController_CPUFreSettingInvalid));
		}

		// Added unconditionally, like the PLL group binding, before any SSCG option is fetched.
		controlBindings.add(new SSCGSettingGrpEnableBinding(grpSSCGSetting, optionService));
		optSSCGOSCFrequency = optionService.getOptionItem(txtSSCGSetting.getId());
		if (optSSCGOSCFrequency != null) {
			DynamicItem frequencyItem = (DynamicItem)optSSCGOSCFrequency.getItem(optSSCGOSCFrequency.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtSSCGSetting, optSSCGOSCFrequency, frequencyItem));
		}
		// Keyed by the check box's fx:id, unlike the trim-function and SubOSC check boxes, which
		// use literal keys.
		optSSCGModulation = optionService.getOptionItem(chkSSCGSettingEnableModulation.getId());
		if (optSSCGModulation != null) {
			controlBindings.add(new CheckBoxBindingToOption(chkSSCGSettingEnableModulation, optSSCGModulation, (StaticItem)optSSCGModulation.getItem("enable")));
		}
		// getModulationFrequencyResource is the only helper in this method that receives its
		// option as an argument. The label enable binding is added before the combo binding.
		optSSCGModulationFrequency = optionService.getOptionItem(cmbSSCGSettingModulationFrequency.getId());
		if (optSSCGModulationFrequency != null) {
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblSSCGSettingModulationFrequency, optSSCGModulationFrequency));
			controlBindings.add(new ComboBindingToOption(cmbSSCGSettingModulationFrequency, optSSCGModulationFrequency, getModulationFrequencyResource(optSSCGModulationFrequency), imgSSCGModulationFreError, Messages.RH850U2CController_SSCGModulationFreSettingInvalid));
		}
		// getDitherRangeResource reads optSSCGDitherRange, which is assigned on the line just
		// above.
		optSSCGDitherRange = optionService.getOptionItem(cmbSSCGSettingModulationDitheredRange.getId());
		if (optSSCGDitherRange != null) {
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblSSCGSettingModulationDitheredRange, optSSCGDitherRange));
			controlBindings.add(new ComboBindingToOption(cmbSSCGSettingModulationDitheredRange, optSSCGDitherRange, getDitherRangeResource()));
		}
	}
	/**
	 * Switcher groups, toggle groups and radios. Each group's fx:id doubles as the option key and
	 * the hover id, and each radio is bound to exactly one item of that option.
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
	@FXML
	private RadioButton rdoCLKARTCASwitcherCLKEMG;
	@FXML
	private RadioButton rdoCLKARTCASwitcherCLKLSIOSC;
	@FXML
	private RadioButton rdoCLKARTCASwitcherCLKMOSC;
	@FXML
	private RadioButton rdoCLKARTCASwitcherCLKSOSC;
	@FXML
	private Group grpCLKAADCSwitcher;
	@FXML
	private ToggleGroup toggleGrpCLKAADCSwitcher;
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
	private RadioButton rdoEXTCLK0OSwitcherCLKSOSC;
	@FXML
	private Group grpEXTCLK1OSwitcher;
	@FXML
	private ToggleGroup toggleGrpEXTCLK1OSwitcher;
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
	private RadioButton rdoEXTCLK1OSwitcherCLKSOSC;
	@FXML
	private Group grpCLKMSPISwitcher;
	@FXML
	private ToggleGroup toggleGrpCLKMSPISwitcher;

	/**
	 * Binds the divider controls. EXTCLK0O and EXTCLK1O each get a used check box and an editable
	 * divider text with an error icon and a message provider. The fixed divide-by text fields get
	 * read-only bindings to their default DynamicItem, and divider combos get maps from
	 * getDividerResource. Every option is fetched by its control's fx:id, and a null fetch skips
	 * that block. chkEXTCLK0OUsed and the divider labels are declared later in the class, which
	 * does not affect injection or use.
	 */
	@Override
	protected void initializeClockDividerGUI() {

		// External Clock 0 - EXTCLK0O
		optEXTCLK0OUsed = optionService.getOptionItem(chkEXTCLK0OUsed.getId());
		if (optEXTCLK0OUsed != null) {
			// The check box binds to the item named enable; the cast passes a null result through
			// unchanged.
			controlBindings.add(new CheckBoxBindingToOption(chkEXTCLK0OUsed, optEXTCLK0OUsed, (StaticItem) optEXTCLK0OUsed.getItem("enable")));
		}
		optEXTCLK0ODivider = optionService.getOptionItem(txtEXTCLK0ODivider.getId());
		if (optEXTCLK0ODivider != null) {
			// The divider label is bound before the text. The text binding pairs
			// imgEXTCLK0ODividerError with an EXTCLK0ODividerErrorMessageProvider built over
			// optionService.
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblEXTCLK0ODivider, optEXTCLK0ODivider));
			DynamicItem dynamicItem = (DynamicItem) optEXTCLK0ODivider.getItem(optEXTCLK0ODivider.defaultSelection());
			controlBindings.add(new TextBindingToOption(txtEXTCLK0ODivider, optEXTCLK0ODivider, dynamicItem, imgEXTCLK0ODividerError, new EXTCLK0ODividerErrorMessageProvider(optionService)));
		}

		// External Clock 1 - EXTCLK1O
		optEXTCLK1OUsed = optionService.getOptionItem(chkEXTCLK1OUsed.getId());
		if (optEXTCLK1OUsed != null) {
			controlBindings.add(new CheckBoxBindingToOption(chkEXTCLK1OUsed, optEXTCLK1OUsed, (StaticItem) optEXTCLK1OUsed.getItem("enable")));
		}
		optEXTCLK1ODivider = optionService.getOptionItem(txtEXTCLK1ODivider.getId());
		if (optEXTCLK1ODivider != null) {
			// Mirrors the EXTCLK0O divider block, using the EXTCLK1O label, icon and
			// EXTCLK1ODividerErrorMessageProvider.
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblEXTCLK1ODivider, optEXTCLK1ODivider));
			DynamicItem dynamicItem = (DynamicItem) optEXTCLK1ODivider.getItem(optEXTCLK1ODivider.defaultSelection());
			controlBindings.add(new TextBindingToOption(txtEXTCLK1ODivider, optEXTCLK1ODivider, dynamicItem, imgEXTCLK1ODividerError, new EXTCLK1ODividerErrorMessageProvider(optionService)));
		}


		// CLKEMG
		optHSIntOSCDivide20ForCLKEMG  = optionService.getOptionItem(txtHSIntOSCDivide20ForCLKEMG.getId());
		// A read-only text, so the user cannot edit this value, and no error icon is attached.
		if (optHSIntOSCDivide20ForCLKEMG != null) {
			DynamicItem dynamicItem = (DynamicItem)optHSIntOSCDivide20ForCLKEMG.getItem(optHSIntOSCDivide20ForCLKEMG.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtHSIntOSCDivide20ForCLKEMG, optHSIntOSCDivide20ForCLKEMG, dynamicItem));
		}

		// CLKSYSIOSC
		optHSIntOSCDividerForCLKSYSIOSC  = optionService.getOptionItem(cmbHSIntOSCDividerForCLKSYSIOSC.getId());
		// The combo receives getDividerResource's map for this option, so an item division1_2
		// appears as x1/2.
		if (optHSIntOSCDividerForCLKSYSIOSC != null) {
			controlBindings.add(new ComboBindingToOption(cmbHSIntOSCDividerForCLKSYSIOSC, optHSIntOSCDividerForCLKSYSIOSC, getDividerResource(optHSIntOSCDividerForCLKSYSIOSC)));
		}

		// CLKAWDTBA
		optLSIntOSCDividerForCLKAWDTBA  = optionService.getOptionItem(cmbLSIntOSCDividerForCLKAWDTBA.getId());
		if (optLSIntOSCDividerForCLKAWDTBA != null) {
			controlBindings.add(new ComboBindingToOption(cmbLSIntOSCDividerForCLKAWDTBA, optLSIntOSCDividerForCLKAWDTBA, getDividerResource(optLSIntOSCDividerForCLKAWDTBA)));
		}

		// CLKATAUJ
		optHSIntOSCDivide20ForCLKATAUJ  = optionService.getOptionItem(txtHSIntOSCDivide20ForCLKATAUJ.getId());
		if (optHSIntOSCDivide20ForCLKATAUJ != null) {
			DynamicItem dynamicItem = (DynamicItem)optHSIntOSCDivide20ForCLKATAUJ.getItem(optHSIntOSCDivide20ForCLKATAUJ.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtHSIntOSCDivide20ForCLKATAUJ, optHSIntOSCDivide20ForCLKATAUJ, dynamicItem));
		}

		// CLKARTCA
		optMainOSCDivide16ForCLKARTCA  = optionService.getOptionItem(txtMainOSCDivide16ForCLKARTCA.getId());
		if (optMainOSCDivide16ForCLKARTCA != null) {
			DynamicItem dynamicItem = (DynamicItem)optMainOSCDivide16ForCLKARTCA.getItem(optMainOSCDivide16ForCLKARTCA.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtMainOSCDivide16ForCLKARTCA, optMainOSCDivide16ForCLKARTCA, dynamicItem));
		}

		// CLKAADC
		optHSIntOSCDivide20ForCLKAADC  = optionService.getOptionItem(txtHSIntOSCDivide20ForCLKAADC.getId());
		if (optHSIntOSCDivide20ForCLKAADC != null) {
			DynamicItem dynamicItem = (DynamicItem)optHSIntOSCDivide20ForCLKAADC.getItem(optHSIntOSCDivide20ForCLKAADC.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtHSIntOSCDivide20ForCLKAADC, optHSIntOSCDivide20ForCLKAADC, dynamicItem));
		}

		// EXTCLK0O
		optHSIntOSCDivide20ForEXTCLK0O  = optionService.getOptionItem(txtHSIntOSCDivide20ForEXTCLK0O.getId());
		if (optHSIntOSCDivide20ForEXTCLK0O != null) {
			DynamicItem dynamicItem = (DynamicItem)optHSIntOSCDivide20ForEXTCLK0O.getItem(optHSIntOSCDivide20ForEXTCLK0O.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtHSIntOSCDivide20ForEXTCLK0O, optHSIntOSCDivide20ForEXTCLK0O, dynamicItem));
		}

		// EXTCLK1O
		optHSIntOSCDivide20ForEXTCLK1O  = optionService.getOptionItem(txtHSIntOSCDivide20ForEXTCLK1O.getId());
		if (optHSIntOSCDivide20ForEXTCLK1O != null) {
			DynamicItem dynamicItem = (DynamicItem)optHSIntOSCDivide20ForEXTCLK1O.getItem(optHSIntOSCDivide20ForEXTCLK1O.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtHSIntOSCDivide20ForEXTCLK1O, optHSIntOSCDivide20ForEXTCLK1O, dynamicItem));
		}

		// CLKRLIN3
		optMainOSCDividerForCLKRLIN3  = optionService.getOptionItem(cmbMainOSCDividerForCLKRLIN3.getId());
		// The RLIN3 and RLIN3CH23 dividers use separate options but the same divider text table.
		if (optMainOSCDividerForCLKRLIN3 != null) {
			controlBindings.add(new ComboBindingToOption(cmbMainOSCDividerForCLKRLIN3, optMainOSCDividerForCLKRLIN3, getDividerResource(optMainOSCDividerForCLKRLIN3)));
		}

		// CLKRLIN3CH23
		optMainOSCDividerForCLKRLIN3CH23  = optionService.getOptionItem(cmbMainOSCDividerForCLKRLIN3CH23.getId());
		if (optMainOSCDividerForCLKRLIN3CH23 != null) {
			controlBindings.add(new ComboBindingToOption(cmbMainOSCDividerForCLKRLIN3CH23, optMainOSCDividerForCLKRLIN3CH23, getDividerResource(optMainOSCDividerForCLKRLIN3CH23)));
		}

		// CLKWDTB
		optHSIntOSCDividerForCLKWDTB  = optionService.getOptionItem(cmbHSIntOSCDividerForCLKWDTB.getId());
		if (optHSIntOSCDividerForCLKWDTB != null) {
			controlBindings.add(new ComboBindingToOption(cmbHSIntOSCDividerForCLKWDTB, optHSIntOSCDividerForCLKWDTB, getDividerResource(optHSIntOSCDividerForCLKWDTB)));
		}

		// CLKSWDT
		optHSIntOSCDividerForCLKSWDT  = optionService.getOptionItem(cmbHSIntOSCDividerForCLKSWDT.getId());
		if (optHSIntOSCDividerForCLKSWDT != null) {
			controlBindings.add(new ComboBindingToOption(cmbHSIntOSCDividerForCLKSWDT, optHSIntOSCDividerForCLKSWDT, getDividerResource(optHSIntOSCDividerForCLKSWDT)));
		}

		// CLKCANFDC
		optCLKCHSBDividerForCLKCANFDC  = optionService.getOptionItem(cmbCLKCHSBDividerForCLKCANFDC.getId());
		// The CANFDC divider draws on the same shared table as the oscillator dividers, even
		// though its input is CLKCHSB.
		if (optCLKCHSBDividerForCLKCANFDC != null) {
			controlBindings.add(new ComboBindingToOption(cmbCLKCHSBDividerForCLKCANFDC, optCLKCHSBDividerForCLKCANFDC, getDividerResource(optCLKCHSBDividerForCLKCANFDC)));
		}

		// CANFDXIN
		optMainOSCDividerForCLKCANFDXIN  = optionService.getOptionItem(cmbMainOSCDividerForCLKCANFDXIN.getId());
		if (optMainOSCDividerForCLKCANFDXIN != null) {
			controlBindings.add(new ComboBindingToOption(cmbMainOSCDividerForCLKCANFDXIN, optMainOSCDividerForCLKCANFDXIN, getDividerResource(optMainOSCDividerForCLKCANFDXIN)));
		}


	}


	/**
	 * For each switcher, fetches the option by the group's fx:id and binds each radio to one
	 * StaticItem looked up by a literal id. It then adds a ToggleGroupSelectListener to the toggle
	 * group's selectedToggleProperty. The radio bindings are always added before the listener, and
	 * neither is added when the option is null. A radio's literal id must exist in the option for
	 * its binding to refer to an item.
	 */
	@Override
	protected void initializeClockSwitcherGUI() {
		// CLKEMGSwitcher
		optCLKEMGSwitcher = optionService.getOptionItem(grpCLKEMGSwitcher.getId());
		// Two inputs: LSIntOSC directly, and the HSIntOSC divide path. The radio named HSIntOSC is
		// bound to the HSIntOSCDivide20ForCLKEMG item.
		if (optCLKEMGSwitcher != null) {
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKEMGSwitcherCLKLSIOSC, optCLKEMGSwitcher,
				(StaticItem)optCLKEMGSwitcher.getItem("LSIntOSC_CLKEMGSwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKEMGSwitcherHSIntOSC, optCLKEMGSwitcher,
				(StaticItem)optCLKEMGSwitcher.getItem("HSIntOSCDivide20ForCLKEMG_CLKEMGSwitcher") ) );
			toggleGrpCLKEMGSwitcher.selectedToggleProperty().addListener(new ToggleGroupSelectListener(grpCLKEMGSwitcher, optCLKEMGSwitcher));
		}
		
		// CLKIOSCSwitcher
		optCLKIOSCSwitcher = optionService.getOptionItem(grpCLKIOSCSwitcher.getId());
		// Both CLKIOSC radios bind to items named after the raw internal oscillators, not to any
		// divider.
		if (optCLKIOSCSwitcher != null) {
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKIOSCSwitcherLSIntOSC, optCLKIOSCSwitcher,
				(StaticItem)optCLKIOSCSwitcher.getItem("LSIntOSC_CLKIOSCSwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKIOSCSwitcherHSIntOSC, optCLKIOSCSwitcher,
				(StaticItem)optCLKIOSCSwitcher.getItem("HSIntOSC_CLKIOSCSwitcher") ) );
			toggleGrpCLKIOSCSwitcher.selectedToggleProperty().addListener(new ToggleGroupSelectListener(grpCLKIOSCSwitcher, optCLKIOSCSwitcher));
		}
		
		// CLKSYSIOSCSwitcher
		optCLKSYSIOSCSwitcher = optionService.getOptionItem(grpCLKSYSIOSCSwitcher.getId());
		// The CLKSYSIOSC switcher's output feeds the PLL and SSCG setting switchers further down,
		// through their CLKSYSIOSCSwitcher_ items.
		if (optCLKSYSIOSCSwitcher != null) {
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKSYSIOSCSwitcherLSIntOSC, optCLKSYSIOSCSwitcher,
				(StaticItem)optCLKSYSIOSCSwitcher.getItem("LSIntOSC_CLKSYSIOSCSwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKSYSIOSCSwitcherHSIntOSC, optCLKSYSIOSCSwitcher,
				(StaticItem)optCLKSYSIOSCSwitcher.getItem("HSIntOSC_CLKSYSIOSCSwitcher") ) );
			toggleGrpCLKSYSIOSCSwitcher.selectedToggleProperty().addListener(new ToggleGroupSelectListener(grpCLKSYSIOSCSwitcher, optCLKSYSIOSCSwitcher));
		}
		
		// CLKATAUJSwitcher
		optCLKATAUJSwitcher = optionService.getOptionItem(grpCLKATAUJSwitcher.getId());
		// Five radios, each with its own item. The HSIntOSC radio binds to
		// HSIntOSCDividerForCLKATAUJ_CLKATAUJSwitcher, and the CLKCHSB radio binds to an item
		// whose id starts with PLLSettingSwitcher_CLKCHSB.
		if (optCLKATAUJSwitcher != null) {
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKATAUJSwitcherCLKEMG, optCLKATAUJSwitcher,
				(StaticItem)optCLKATAUJSwitcher.getItem("CLKEMGSwitcher_CLKATAUJSwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKATAUJSwitcherCLKLSIOSC, optCLKATAUJSwitcher,
				(StaticItem)optCLKATAUJSwitcher.getItem("LSIntOSC_CLKATAUJSwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKATAUJSwitcherHSIntOSC, optCLKATAUJSwitcher,
				(StaticItem)optCLKATAUJSwitcher.getItem("HSIntOSCDividerForCLKATAUJ_CLKATAUJSwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKATAUJSwitcherCLKMOSC, optCLKATAUJSwitcher,
				(StaticItem)optCLKATAUJSwitcher.getItem("MainOSC_CLKATAUJSwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKATAUJSwitcherCLKCHSB, optCLKATAUJSwitcher,
				(StaticItem)optCLKATAUJSwitcher.getItem("PLLSettingSwitcher_CLKCHSB_CLKATAUJSwitcher") ) );
			toggleGrpCLKATAUJSwitcher.selectedToggleProperty().addListener(new ToggleGroupSelectListener(grpCLKATAUJSwitcher, optCLKATAUJSwitcher));
		}
		
		// CLKARTCASwitcher
		optCLKARTCASwitcher = optionService.getOptionItem(grpCLKARTCASwitcher.getId());
		// The CLKMOSC radio binds to the MainOSCDivide16ForCLKARTCA item rather than a direct main
		// oscillator item. The CLKSOSC radio binds to the SubOSC item.
		if (optCLKARTCASwitcher != null) {
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKARTCASwitcherCLKEMG, optCLKARTCASwitcher,
				(StaticItem)optCLKARTCASwitcher.getItem("CLKEMGSwitcher_CLKARTCASwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKARTCASwitcherCLKLSIOSC, optCLKARTCASwitcher,
				(StaticItem)optCLKARTCASwitcher.getItem("LSIntOSC_CLKARTCASwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKARTCASwitcherCLKMOSC, optCLKARTCASwitcher,
				(StaticItem)optCLKARTCASwitcher.getItem("MainOSCDivide16ForCLKARTCA_CLKARTCASwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKARTCASwitcherCLKSOSC, optCLKARTCASwitcher,
				(StaticItem)optCLKARTCASwitcher.getItem("SubOSC_CLKARTCASwitcher") ) );
			toggleGrpCLKARTCASwitcher.selectedToggleProperty().addListener(new ToggleGroupSelectListener(grpCLKARTCASwitcher, optCLKARTCASwitcher));
		}
		
		// CLKAADCSwitcher
		optCLKAADCSwitcher = optionService.getOptionItem(grpCLKAADCSwitcher.getId());
		// Four inputs. The CLKCLSB radio binds to an item prefixed PLLSettingSwitcher_CLKCLSB, and
		// the HSIntOSC radio binds to the HSIntOSCDivide20ForCLKAADC item.
		if (optCLKAADCSwitcher != null) {
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKAADCSwitcherCLKEMG, optCLKAADCSwitcher,
				(StaticItem)optCLKAADCSwitcher.getItem("CLKEMGSwitcher_CLKAADCSwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKAADCSwitcherHSIntOSC, optCLKAADCSwitcher,
				(StaticItem)optCLKAADCSwitcher.getItem("HSIntOSCDivide20ForCLKAADC_CLKAADCSwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKAADCSwitcherMainOSC, optCLKAADCSwitcher,
				(StaticItem)optCLKAADCSwitcher.getItem("MainOSC_CLKAADCSwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKAADCSwitcherCLKCLSB, optCLKAADCSwitcher,
				(StaticItem)optCLKAADCSwitcher.getItem("PLLSettingSwitcher_CLKCLSB_CLKAADCSwitcher") ) );
			toggleGrpCLKAADCSwitcher.selectedToggleProperty().addListener(new ToggleGroupSelectListener(grpCLKAADCSwitcher, optCLKAADCSwitcher));
		}
		
		// EXTCLK0OSwitcher
		optEXTCLK0OSwitcher = optionService.getOptionItem(grpEXTCLK0OSwitcher.getId());
		// Six radios. The CLKHSB radio binds to an item prefixed SSCGSettingSwitcher_, while the
		// CLKCHSB radio binds to one prefixed PLLSettingSwitcher_. Those are the two setting
		// switchers' paths into EXTCLK0O.
		if (optEXTCLK0OSwitcher != null) {
			controlBindings.add( new RadioBindingToOptionItem(rdoEXTCLK0OSwitcherCLKMOSC, optEXTCLK0OSwitcher,
				(StaticItem)optEXTCLK0OSwitcher.getItem("MainOSC_EXTCLK0OSwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoEXTCLK0OSwitcherCLKLSIOSC, optEXTCLK0OSwitcher,
				(StaticItem)optEXTCLK0OSwitcher.getItem("LSIntOSC_EXTCLK0OSwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoEXTCLK0OSwitcherCLKHSIOSC, optEXTCLK0OSwitcher,
				(StaticItem)optEXTCLK0OSwitcher.getItem("HSIntOSCDivide20ForEXTCLK0O_EXTCLK0OSwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoEXTCLK0OSwitcherCLKHSB, optEXTCLK0OSwitcher,
				(StaticItem)optEXTCLK0OSwitcher.getItem("SSCGSettingSwitcher_CLKHSB_EXTCLK0OSwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoEXTCLK0OSwitcherCLKCHSB, optEXTCLK0OSwitcher,
				(StaticItem)optEXTCLK0OSwitcher.getItem("PLLSettingSwitcher_CLKCHSB_EXTCLK0OSwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoEXTCLK0OSwitcherCLKSOSC, optEXTCLK0OSwitcher,
				(StaticItem)optEXTCLK0OSwitcher.getItem("SubOSC_EXTCLK0OSwitcher") ) );
			toggleGrpEXTCLK0OSwitcher.selectedToggleProperty().addListener(new ToggleGroupSelectListener(grpEXTCLK0OSwitcher, optEXTCLK0OSwitcher));
		}
		
		// EXTCLK1OSwitcher
		optEXTCLK1OSwitcher = optionService.getOptionItem(grpEXTCLK1OSwitcher.getId());
		// Mirrors EXTCLK0O item for item, with EXTCLK1O in every id.
		if (optEXTCLK1OSwitcher != null) {
			controlBindings.add( new RadioBindingToOptionItem(rdoEXTCLK1OSwitcherCLKMOSC, optEXTCLK1OSwitcher,
				(StaticItem)optEXTCLK1OSwitcher.getItem("MainOSC_EXTCLK1OSwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoEXTCLK1OSwitcherCLKLSIOSC, optEXTCLK1OSwitcher,
				(StaticItem)optEXTCLK1OSwitcher.getItem("LSIntOSC_EXTCLK1OSwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoEXTCLK1OSwitcherCLKHSIOSC, optEXTCLK1OSwitcher,
				(StaticItem)optEXTCLK1OSwitcher.getItem("HSIntOSCDivide20ForEXTCLK1O_EXTCLK1OSwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoEXTCLK1OSwitcherCLKHSB, optEXTCLK1OSwitcher,
				(StaticItem)optEXTCLK1OSwitcher.getItem("SSCGSettingSwitcher_CLKHSB_EXTCLK1OSwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoEXTCLK1OSwitcherCLKCHSB, optEXTCLK1OSwitcher,
				(StaticItem)optEXTCLK1OSwitcher.getItem("PLLSettingSwitcher_CLKCHSB_EXTCLK1OSwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoEXTCLK1OSwitcherCLKSOSC, optEXTCLK1OSwitcher,
				(StaticItem)optEXTCLK1OSwitcher.getItem("SubOSC_EXTCLK1OSwitcher") ) );
			toggleGrpEXTCLK1OSwitcher.selectedToggleProperty().addListener(new ToggleGroupSelectListener(grpEXTCLK1OSwitcher, optEXTCLK1OSwitcher));
		}
		
		// CLKMSPISwitcher
		optCLKMSPISwitcher = optionService.getOptionItem(grpCLKMSPISwitcher.getId());
		// Three inputs, with the CLKCHSB radio bound to the PLL-switcher CLKCHSB item.
		if (optCLKMSPISwitcher != null) {
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKMSPISwitcherCLKEMG, optCLKMSPISwitcher,
				(StaticItem)optCLKMSPISwitcher.getItem("CLKEMGSwitcher_CLKMSPISwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKMSPISwitcherCLKMOSC, optCLKMSPISwitcher,
				(StaticItem)optCLKMSPISwitcher.getItem("MainOSC_CLKMSPISwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKMSPISwitcherCLKCHSB, optCLKMSPISwitcher,
				(StaticItem)optCLKMSPISwitcher.getItem("PLLSettingSwitcher_CLKCHSB_CLKMSPISwitcher") ) );
			toggleGrpCLKMSPISwitcher.selectedToggleProperty().addListener(new ToggleGroupSelectListener(grpCLKMSPISwitcher, optCLKMSPISwitcher));
		}
		
		// CLKRLIN3Switcher
		optCLKRLIN3Switcher = optionService.getOptionItem(grpCLKRLIN3Switcher.getId());
		// The CLKMOSC radio binds to the MainOSCDividerForCLKRLIN3 item, so this input passes
		// through the divider combo bound in initializeClockDividerGUI.
		if (optCLKRLIN3Switcher != null) {
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKRLIN3SwitcherCLKEMG, optCLKRLIN3Switcher,
				(StaticItem)optCLKRLIN3Switcher.getItem("CLKEMGSwitcher_CLKRLIN3Switcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKRLIN3SwitcherCLKCHSB, optCLKRLIN3Switcher,
				(StaticItem)optCLKRLIN3Switcher.getItem("PLLSettingSwitcher_CLKCHSB_CLKRLIN3Switcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKRLIN3SwitcherCLKMOSC, optCLKRLIN3Switcher,
				(StaticItem)optCLKRLIN3Switcher.getItem("MainOSCDividerForCLKRLIN3_CLKRLIN3Switcher") ) );
			toggleGrpCLKRLIN3Switcher.selectedToggleProperty().addListener(new ToggleGroupSelectListener(grpCLKRLIN3Switcher, optCLKRLIN3Switcher));
		}
		
		// CLKRLIN3CH23Switcher
		optCLKRLIN3CH23Switcher = optionService.getOptionItem(grpCLKRLIN3CH23Switcher.getId());
		// Unlike RLIN3, the middle input here is CLKCHBUS rather than CLKCHSB, and the main
		// oscillator path uses the RLIN3CH23 divider.
		if (optCLKRLIN3CH23Switcher != null) {
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKRLIN3CH23SwitcherCLKEMG, optCLKRLIN3CH23Switcher,
				(StaticItem)optCLKRLIN3CH23Switcher.getItem("CLKEMGSwitcher_CLKRLIN3CH23Switcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKRLIN3CH23SwitcherCLKCHBUS, optCLKRLIN3CH23Switcher,
				(StaticItem)optCLKRLIN3CH23Switcher.getItem("PLLSettingSwitcher_CLKCHBUS_CLKRLIN3CH23Switcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKRLIN3CH23SwitcherCLKMOSC, optCLKRLIN3CH23Switcher,
				(StaticItem)optCLKRLIN3CH23Switcher.getItem("MainOSCDividerForCLKRLIN3CH23_CLKRLIN3CH23Switcher") ) );
			toggleGrpCLKRLIN3CH23Switcher.selectedToggleProperty().addListener(new ToggleGroupSelectListener(grpCLKRLIN3CH23Switcher, optCLKRLIN3CH23Switcher));
		}
		
		// CLKGTMSwitcher
		optCLKGTMSwitcher = optionService.getOptionItem(grpCLKGTMSwitcher.getId());
		// Both GTM inputs come from the PLL switcher side, CLKCUHSB or CLKCSBUS.
		if (optCLKGTMSwitcher != null) {
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKGTMSwitcherCLKCUHSB, optCLKGTMSwitcher,
				(StaticItem)optCLKGTMSwitcher.getItem("PLLSettingSwitcher_CLKCUHSB_CLKGTMSwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKGTMSwitcherCLKCSBUS, optCLKGTMSwitcher,
				(StaticItem)optCLKGTMSwitcher.getItem("PLLSettingSwitcher_CLKCSBUS_CLKGTMSwitcher") ) );
			toggleGrpCLKGTMSwitcher.selectedToggleProperty().addListener(new ToggleGroupSelectListener(grpCLKGTMSwitcher, optCLKGTMSwitcher));
		}
		
		// CLKCANFDCSwitcher
		optCLKCANFDCSwitcher = optionService.getOptionItem(grpCLKCANFDCSwitcher.getId());
		// The CLKCHSB radio binds to the CLKCHSBDividerForCLKCANFDC item, the divider-combo path.
		if (optCLKCANFDCSwitcher != null) {
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKCANFDCSwitcherCLKEMG, optCLKCANFDCSwitcher,
				(StaticItem)optCLKCANFDCSwitcher.getItem("CLKEMGSwitcher_CLKCANFDCSwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKCANFDCSwitcherCLKCHSB, optCLKCANFDCSwitcher,
				(StaticItem)optCLKCANFDCSwitcher.getItem("CLKCHSBDividerForCLKCANFDC_CLKCANFDCSwitcher") ) );
			toggleGrpCLKCANFDCSwitcher.selectedToggleProperty().addListener(new ToggleGroupSelectListener(grpCLKCANFDCSwitcher, optCLKCANFDCSwitcher));
		}
		
		// CLKCANFDXINSwitcher
		optCLKCANFDXINSwitcher = optionService.getOptionItem(grpCLKCANFDXINSwitcher.getId());
		// The CLKMOSC radio binds to the MainOSCDividerForCLKCANFDXIN item.
		if (optCLKCANFDXINSwitcher != null) {
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKCANFDXINSwitcherCLKEMG, optCLKCANFDXINSwitcher,
				(StaticItem)optCLKCANFDXINSwitcher.getItem("CLKEMGSwitcher_CLKCANFDXINSwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKCANFDXINSwitcherCLKMOSC, optCLKCANFDXINSwitcher,
				(StaticItem)optCLKCANFDXINSwitcher.getItem("MainOSCDividerForCLKCANFDXIN_CLKCANFDXINSwitcher") ) );
			toggleGrpCLKCANFDXINSwitcher.selectedToggleProperty().addListener(new ToggleGroupSelectListener(grpCLKCANFDXINSwitcher, optCLKCANFDXINSwitcher));
		}
		
		// CLKCANXLCH0Switcher
		optCLKCANXLCH0Switcher = optionService.getOptionItem(grpCLKCANXLCH0Switcher.getId());
		// Three inputs. CLKCHSB and CLKCUHSB both bind to items prefixed PLLSettingSwitcher_.
		if (optCLKCANXLCH0Switcher != null) {
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKCANXLCH0SwitcherCLKEMG, optCLKCANXLCH0Switcher,
				(StaticItem)optCLKCANXLCH0Switcher.getItem("CLKEMGSwitcher_CLKCANXLCH0Switcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKCANXLCH0SwitcherCLKCHSB, optCLKCANXLCH0Switcher,
				(StaticItem)optCLKCANXLCH0Switcher.getItem("PLLSettingSwitcher_CLKCHSB_CLKCANXLCH0Switcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKCANXLCH0SwitcherCLKCUHSB, optCLKCANXLCH0Switcher,
				(StaticItem)optCLKCANXLCH0Switcher.getItem("PLLSettingSwitcher_CLKCUHSB_CLKCANXLCH0Switcher") ) );
			toggleGrpCLKCANXLCH0Switcher.selectedToggleProperty().addListener(new ToggleGroupSelectListener(grpCLKCANXLCH0Switcher, optCLKCANXLCH0Switcher));
		}
		
		// CLKCANXLCH1Switcher
		optCLKCANXLCH1Switcher = optionService.getOptionItem(grpCLKCANXLCH1Switcher.getId());
		if (optCLKCANXLCH1Switcher != null) {
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKCANXLCH1SwitcherCLKEMG, optCLKCANXLCH1Switcher,
				(StaticItem)optCLKCANXLCH1Switcher.getItem("CLKEMGSwitcher_CLKCANXLCH1Switcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKCANXLCH1SwitcherCLKCHSB, optCLKCANXLCH1Switcher,
				(StaticItem)optCLKCANXLCH1Switcher.getItem("PLLSettingSwitcher_CLKCHSB_CLKCANXLCH1Switcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKCANXLCH1SwitcherCLKCUHSB, optCLKCANXLCH1Switcher,
				(StaticItem)optCLKCANXLCH1Switcher.getItem("PLLSettingSwitcher_CLKCUHSB_CLKCANXLCH1Switcher") ) );
			toggleGrpCLKCANXLCH1Switcher.selectedToggleProperty().addListener(new ToggleGroupSelectListener(grpCLKCANXLCH1Switcher, optCLKCANXLCH1Switcher));
		}
		
		// PLLSettingSwitcher
		optPLLSettingSwitcher = optionService.getOptionItem(grpPLLSettingSwitcher.getId());
		// Selects between the CLKSYSIOSC path and the PLL setting output. The many
		// PLLSettingSwitcher_ items in other switchers are named after this switcher.
		if (optPLLSettingSwitcher != null) {
			controlBindings.add( new RadioBindingToOptionItem(rdoPLLSettingSwitcherCLKSYSIOSC, optPLLSettingSwitcher,
				(StaticItem)optPLLSettingSwitcher.getItem("CLKSYSIOSCSwitcher_PLLSettingSwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoPLLSettingSwitcherCLKPLLO, optPLLSettingSwitcher,
				(StaticItem)optPLLSettingSwitcher.getItem("PLLSetting_PLLSettingSwitcher") ) );
			toggleGrpPLLSettingSwitcher.selectedToggleProperty().addListener(new ToggleGroupSelectListener(grpPLLSettingSwitcher, optPLLSettingSwitcher));
		}
		
		// SSCGSettingSwitcher
		optSSCGSettingSwitcher = optionService.getOptionItem(grpSSCGSettingSwitcher.getId());
		// Selects between the CLKSYSIOSC path and the SSCG setting output. The items prefixed
		// SSCGSettingSwitcher_ in the EXTCLK switchers are named after this switcher.
		if (optSSCGSettingSwitcher != null) {
			controlBindings.add( new RadioBindingToOptionItem(rdoSSCGSettingSwitcherCLKSYSIOSC, optSSCGSettingSwitcher,
				(StaticItem)optSSCGSettingSwitcher.getItem("CLKSYSIOSCSwitcher_SSCGSettingSwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoSSCGSettingSwitcherCLKSSCG0, optSSCGSettingSwitcher,
				(StaticItem)optSSCGSettingSwitcher.getItem("SSCGSetting_SSCGSettingSwitcher") ) );
			toggleGrpSSCGSettingSwitcher.selectedToggleProperty().addListener(new ToggleGroupSelectListener(grpSSCGSettingSwitcher, optSSCGSettingSwitcher));
		}
	}
	/**
	 * Caption labels whose text is set in initializeGUIText. Several of them also receive enable
	 * bindings in the initialize...GUI methods.
	 */
	private @FXML Label lblLSIntOSC;
	private @FXML Label lblLSIntOSCFrequency;

	private @FXML Label lblHSIntOSC;
	private @FXML Label lblHSIntOSCFrequency;
	private @FXML Label lblHSIntOSCStopRequest;

	private @FXML Label lblMainOSC;
	private @FXML Label lblMainOSCInputClock;
	private @FXML Label lblMainOSCFrequency;
	private @FXML Label lblMainOSCStopRequest;

	private @FXML Label lblPLLSetting;
	private @FXML Label lblPLLSettingStopRequest;

	private @FXML Label lblCPUSetting;
	private @FXML Label lblCPUSettingFrequency;

	private @FXML Label lblSSCGSetting;
	private @FXML Label lblSSCGSettingFrequency;

	private @FXML Label  lblCLKLSIOSC;
	private @FXML Label  lblCLKHSIOSC;
	private @FXML Label  lblCLKIOSC;
	private @FXML Label  lblCLKSYSIOSC;
	private @FXML Label  lblCLKEMG;
	private @FXML Label  lblCLKMOSC;
	private @FXML Label  lblCLKSOSC;
	private @FXML Label  lblCLKCPU;
	private @FXML Label  lblCLKFLI;
	private @FXML Label  lblCLKSBUS;
	private @FXML Label  lblCLKHBUS;
	private @FXML Label  lblCLKUHSB;
	private @FXML Label  lblCLKHSB;
	private @FXML Label  lblCLKLSB;
	private @FXML Label  lblCLKALPS;
	private @FXML Label  lblCLKAWDTBA;
	private @FXML Label  lblCLKATAUJ;
	private @FXML Label  lblCLKARTCA;
	private @FXML Label  lblCLKAADC;
	/**
	 * Declared here although initializeClockDividerGUI and initializeGUIText, earlier in the file,
	 * use it. Injection by fx:id does not depend on where a field is declared.
	 */
	private @FXML CheckBox  chkEXTCLK0OUsed;
	private @FXML Label  lblEXTCLK0ODivider;
	private @FXML Label  lblEXTCLK0O;
	private @FXML CheckBox  chkEXTCLK1OUsed;
	private @FXML Label  lblEXTCLK1ODivider;
	private @FXML Label  lblEXTCLK1O;
	private @FXML Label  lblCLKMSPI;
	private @FXML Label  lblCLKRLIN3;
	private @FXML Label  lblCLKRLIN3CH23;
	private @FXML Label  lblCLKFACI;
	private @FXML Label  lblCLKWDTB;
	private @FXML Label  lblCLKSWDT;
	private @FXML Label  lblCLKCANFDC;
	private @FXML Label  lblCLKCANFDXIN;
	private @FXML Label  lblCLKCANXLCH0;
	private @FXML Label  lblCLKCANXLCH1;
	private @FXML Label  lblCLKGTM;
	private @FXML Label  lblCLKECMCNT;
	private @FXML Label  lblCLKCSBUS;
	private @FXML Label  lblCLKCHBUS;
	private @FXML Label  lblCLKCUHSB;
	private @FXML Label  lblCLKCHSB;
	private @FXML Label  lblCLKCLSB;

    /*
     * Wires the clock output controls: for each output it looks up the option
     * item by its group id and, when present, adds the label, read-only text
     * and error bindings.
     */
    @Override
    protected void initializeClockOutputGUI() {
        // The cast to DynamicItem assumes each output option's default selection is dynamic and
        // throws ClassCastException otherwise. The label binding is added before the text binding
        // in every block.
        optCLKLSIOSCOutput = optionService.getOptionItem(grpCLKLSIOSC.getId());
        if (optCLKLSIOSCOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKLSIOSC, optCLKLSIOSCOutput));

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
        optCLKHSIOSCOutput = optionService.getOptionItem(grpCLKHSIOSC.getId());
        if (optCLKHSIOSCOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKHSIOSC, optCLKHSIOSCOutput));

            DynamicItem item = (DynamicItem) optCLKHSIOSCOutput.getItem(optCLKHSIOSCOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKHSIOSC, optCLKHSIOSCOutput, item));
        }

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

        // CLKARTCA uses one combined ClockOutputGUIBindingToOption over label, text, unit label
        // and error icon, keyed by U2CClockOutputInfo.CLKA_RTCA. It replaces the separate label
        // and text bindings used elsewhere, and its message comes from a
        // CLKARTCAErrorMessageProvider.
        optCLKARTCAOutput = optionService.getOptionItem(grpCLKARTCA.getId());
        if (optCLKARTCAOutput != null) {
            controlBindings.add(new ClockOutputGUIBindingToOption(lblCLKARTCA, txtCLKARTCA, lblCLKARTCAUnit,
                    imgCLKARTCAError, optCLKARTCAOutput, U2CClockOutputInfo.CLKA_RTCA,
                    new CLKARTCAErrorMessageProvider(optionService)));

        }
        optCLKAADCOutput = optionService.getOptionItem(grpCLKAADC.getId());
        if (optCLKAADCOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKAADC, optCLKAADCOutput));

            DynamicItem item = (DynamicItem) optCLKAADCOutput.getItem(optCLKAADCOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKAADC, optCLKAADCOutput, item));
        }
        // Stacks five bindings on one option: label enable, read-only text, a text error check
        // with icon and provider, and both an enable and a clock-unit binding on lblEXTCLK0OUnit.
        // The text and error bindings share the same DynamicItem.
        optEXTCLK0OOutput = optionService.getOptionItem(grpEXTCLK0O.getId());
        if (optEXTCLK0OOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblEXTCLK0O, optEXTCLK0OOutput));

            DynamicItem item = (DynamicItem) optEXTCLK0OOutput.getItem(optEXTCLK0OOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtEXTCLK0O, optEXTCLK0OOutput, item));
            controlBindings.add(new TextErrorBindingToItem(txtEXTCLK0O, imgEXTCLK0OError, optEXTCLK0OOutput, item,
                    new EXTCLK0OErrorMessageProvider(optionService)));
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblEXTCLK0OUnit, optEXTCLK0OOutput));
            controlBindings.add(
                    new LabelClockUnitTextBindingToClockScale(lblEXTCLK0OUnit, U2CClockOutputInfo.EXTCLK0O));
        }

        // Mirrors EXTCLK0O with the EXTCLK1O controls, provider and U2CClockOutputInfo.EXTCLK1O.
        optEXTCLK1OOutput = optionService.getOptionItem(grpEXTCLK1O.getId());
        if (optEXTCLK1OOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblEXTCLK1O, optEXTCLK1OOutput));

            DynamicItem item = (DynamicItem) optEXTCLK1OOutput.getItem(optEXTCLK1OOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtEXTCLK1O, optEXTCLK1OOutput, item));
            controlBindings.add(new TextErrorBindingToItem(txtEXTCLK1O, imgEXTCLK1OError, optEXTCLK1OOutput, item,
                    new EXTCLK1OErrorMessageProvider(optionService)));
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblEXTCLK1OUnit, optEXTCLK1OOutput));
            controlBindings.add(
                    new LabelClockUnitTextBindingToClockScale(lblEXTCLK1OUnit, U2CClockOutputInfo.EXTCLK1O));
        }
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
        optCLKGTMOutput = optionService.getOptionItem(grpCLKGTM.getId());
        if (optCLKGTMOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKGTM, optCLKGTMOutput));

            DynamicItem item = (DynamicItem) optCLKGTMOutput.getItem(optCLKGTMOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKGTM, optCLKGTMOutput, item));
        }
        // Watchdog outputs add a clock-unit binding keyed by U2CClockOutputInfo.CLK_WDTB on the
        // unit label, but no enable binding on that unit label.
        optCLKWDTBOutput = optionService.getOptionItem(grpCLKWDTB.getId());
        if (optCLKWDTBOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKWDTB, optCLKWDTBOutput));

            DynamicItem item = (DynamicItem) optCLKWDTBOutput.getItem(optCLKWDTBOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKWDTB, optCLKWDTBOutput, item));
            controlBindings.add(
                    new LabelClockUnitTextBindingToClockScale(lblCLKWDTBUnit, U2CClockOutputInfo.CLK_WDTB));
        }
        optCLKSWDTOutput = optionService.getOptionItem(grpCLKSWDT.getId());
        if (optCLKSWDTOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKSWDT, optCLKSWDTOutput));

            DynamicItem item = (DynamicItem) optCLKSWDTOutput.getItem(optCLKSWDTOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKSWDT, optCLKSWDTOutput, item));
            controlBindings.add(
                    new LabelClockUnitTextBindingToClockScale(lblCLKSWDTUnit, U2CClockOutputInfo.CLK_SWDT));
        }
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
        optCLKCANXLCH1Output = optionService.getOptionItem(grpCLKCANXLCH1.getId());
        if (optCLKCANXLCH1Output != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCANXLCH1, optCLKCANXLCH1Output));

            DynamicItem item = (DynamicItem) optCLKCANXLCH1Output.getItem(optCLKCANXLCH1Output.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCANXLCH1, optCLKCANXLCH1Output, item));
        }
        optCLKMOSCOutput = optionService.getOptionItem(grpCLKMOSC.getId());
        if (optCLKMOSCOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKMOSC, optCLKMOSCOutput));

            DynamicItem item = (DynamicItem) optCLKMOSCOutput.getItem(optCLKMOSCOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKMOSC, optCLKMOSCOutput, item));
        }
        // Uses the short ClockOutputGUIBindingToOption form, with no error icon or message
        // provider.
        optCLKSOSCOutput = optionService.getOptionItem(grpCLKSOSC.getId());
        if (optCLKSOSCOutput != null) {
            controlBindings.add(new ClockOutputGUIBindingToOption(lblCLKSOSC, txtCLKSOSC, lblCLKSOSCUnit,
                    optCLKSOSCOutput, U2CClockOutputInfo.CLK_SOSC));
        }
        // The bus and core outputs that follow all use the plain label-and-read-only-text pattern.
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
        optCLKFACIOutput = optionService.getOptionItem(grpCLKFACI.getId());
        if (optCLKFACIOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKFACI, optCLKFACIOutput));

            DynamicItem item = (DynamicItem) optCLKFACIOutput.getItem(optCLKFACIOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKFACI, optCLKFACIOutput, item));
        }
    }



	/**
	 * Sets each caption from a Messages constant. Every control is dereferenced directly, so a
	 * field that the FXML did not inject throws NullPointerException here.
	 */
	@Override
	protected void initializeGUIText()
	{
		this.lblLSIntOSC.setText(Messages.RH850U2CController_LSIntOSC);
		this.lblLSIntOSCFrequency.setText(Messages.RH850U2CController_LSIntOSCFrequency);
		this.lblHSIntOSC.setText(Messages.RH850U2CController_HSIntOSC);
		this.lblHSIntOSCFrequency.setText(Messages.RH850U2CController_HSIntOSCFrequency);
		this.lblHSIntOSCStopRequest.setText(Messages.RH850U2CController_HSIntOSCStopInStandby);
		// Check boxes take captions through setText just like labels, because both are JavaFX
		// Labeled controls.
		this.chkHSIntOSCTrimFunction.setText(Messages.RH850U2CController_HSIntOSCTrimFunction);
		this.lblTrimPeriod.setText(Messages.RH850U2CController_HSIntOSCTrimPeriod);
		this.lblMainOSC.setText(Messages.RH850U2CController_MainOSC);
		this.lblMainOSCInputClock.setText(Messages.RH850U2CController_MainOSCInputClock);
		this.lblMainOSCFrequency.setText(Messages.RH850U2CController_MainOSCFrequency);
		this.lblMainOSCStopRequest.setText(Messages.RH850U2CController_MainOSCStopInStandby);
		this.chkSubOSC.setText(Messages.RH850U2CController_SubOSC);
		this.lblSubOSCFrequency.setText(Messages.RH850U2CController_SubOSCFrequency);
		this.lblSubOSCStableTime.setText(Messages.RH850U2CController_SubOSCStableTime);
		this.lblPLLSetting.setText(Messages.RH850U2CController_PLLSetting);
		this.lblPLLSettingStopRequest.setText(Messages.RH850U2CController_PLLStopInStandby);
		this.lblCPUSetting.setText(Messages.RH850U2CController_CPUSetting);
		this.lblCPUSettingFrequency.setText(Messages.RH850U2CController_CPUFrequency);

		this.lblSSCGSetting.setText(Messages.RH850U2CController_SSCGSetting);
		this.lblSSCGSettingFrequency.setText(Messages.RH850U2CController_SSCGFrequency);
		this.chkSSCGSettingEnableModulation.setText(Messages.RH850U2CController_SSCGEnableModulation);
		this.lblSSCGSettingModulationFrequency.setText(Messages.RH850U2CController_SSCGModulationFrequency);
		this.lblSSCGSettingModulationDitheredRange.setText(Messages.RH850U2CController_SSCGModulationDitherRange);

		this.chkEXTCLK0OUsed.setText(Messages.RH850U2CController_EXTCLK0OUsed);
		this.lblEXTCLK0ODivider.setText(Messages.RH850U2CController_EXTCLK0ODivider);
		this.chkEXTCLK1OUsed.setText(Messages.RH850U2CController_EXTCLK1OUsed);
		this.lblEXTCLK1ODivider.setText(Messages.RH850U2CController_EXTCLK1ODivider);

		// Output captions. Each one pairs a label field with a same-named Messages constant.
		this.lblCLKLSIOSC.setText(Messages.RH850U2CController_CLK_LSIOSC);
		this.lblCLKEMG.setText(Messages.RH850U2CController_CLK_EMG);
		this.lblCLKALPS.setText(Messages.RH850U2CController_CLKA_LPS);
		this.lblCLKECMCNT.setText(Messages.RH850U2CController_CLK_ECMCNT);
		this.lblCLKIOSC.setText(Messages.RH850U2CController_CLK_IOSC);
		this.lblCLKHSIOSC.setText(Messages.RH850U2CController_CLK_HSIOSC);
		this.lblCLKSYSIOSC.setText(Messages.RH850U2CController_CLK_SYS_IOSC);
		this.lblCLKAWDTBA.setText(Messages.RH850U2CController_CLKA_WDTBA);
		this.lblCLKATAUJ.setText(Messages.RH850U2CController_CLKA_TAUJ);
		this.lblCLKARTCA.setText(Messages.RH850U2CController_CLKA_RTCA);
		this.lblCLKAADC.setText(Messages.RH850U2CController_CLKA_ADC);
		this.lblEXTCLK0O.setText(Messages.RH850U2CController_EXTCLK0O);
		this.lblEXTCLK1O.setText(Messages.RH850U2CController_EXTCLK1O);
		this.lblCLKMSPI.setText(Messages.RH850U2CController_CLK_MSPI);
		this.lblCLKRLIN3.setText(Messages.RH850U2CController_CLK_RLIN3);
		this.lblCLKRLIN3CH23.setText(Messages.RH850U2CController_CLK_RLIN3_CH23);
		this.lblCLKGTM.setText(Messages.RH850U2CController_CLK_GTM);
		this.lblCLKWDTB.setText(Messages.RH850U2CController_CLK_WDTB);
		this.lblCLKSWDT.setText(Messages.RH850U2CController_CLK_SWDT);
		this.lblCLKCANFDC.setText(Messages.RH850U2CController_CLK_CANFD_C);
		this.lblCLKCANFDXIN.setText(Messages.RH850U2CController_CLK_CANFD_XIN);
		this.lblCLKCANXLCH0.setText(Messages.RH850U2CController_CLK_CANXL_CH0);
		this.lblCLKCANXLCH1.setText(Messages.RH850U2CController_CLK_CANXL_CH1);
		this.lblCLKMOSC.setText(Messages.RH850U2CController_CLK_MOSC);
		this.lblCLKSOSC.setText(Messages.RH850U2CController_CLK_SOSC);
		this.lblCLKCSBUS.setText(Messages.RH850U2CController_CLKC_SBUS);
		this.lblCLKCHBUS.setText(Messages.RH850U2CController_CLKC_HBUS);
		this.lblCLKCUHSB.setText(Messages.RH850U2CController_CLKC_UHSB);
		this.lblCLKCHSB.setText(Messages.RH850U2CController_CLKC_HSB);
		this.lblCLKCLSB.setText(Messages.RH850U2CController_CLKC_LSB);
		this.lblCLKCPU.setText(Messages.RH850U2CController_CLK_CPU);
		this.lblCLKFLI.setText(Messages.RH850U2CController_CLK_FLI);
		this.lblCLKSBUS.setText(Messages.RH850U2CController_CLK_SBUS);
		this.lblCLKHBUS.setText(Messages.RH850U2CController_CLK_HBUS);
		this.lblCLKUHSB.setText(Messages.RH850U2CController_CLK_UHSB);
		this.lblCLKHSB.setText(Messages.RH850U2CController_CLK_HSB);
		this.lblCLKLSB.setText(Messages.RH850U2CController_CLK_LSB);
		this.lblCLKFACI.setText(Messages.RH850U2CController_CLK_FACI);

		// Info and signal captions that no binding updates later.
		this.lblMainOSCInfo.setText(Messages.RH850U2CController_OPBT10SetInfo);
		this.lblCPUSettingInfo.setText(Messages.RH850U2CController_OPBT11SetInfo);
		this.lblCLKGTMSwitcherInfo.setText(Messages.RH850U2CController_OPBT8_CKSEL_GTMSetInfo);

		this.lblCLKEMGSelectSignal.setText(Messages.RH850U2CController_CLK_EMG_Select_Signal);
		this.lblCLKIOSCSelectSignal.setText(Messages.RH850U2CController_CLK_IOSC_Select_Signal);
		this.lblCLKSYSIOSCSelectSignal.setText(Messages.RH850U2CController_CLK_SYS_IOSC_Select_Signal);

	}

	/**
	 * Registers every wire field with the manager in one pass, and the call order is the order the
	 * manager receives them. A wire left out of this list is never registered. Fields are passed
	 * as they are, so a wire that was not injected arrives as null.
	 */
	@Override
	protected void collectLineInfos(ILineInfoManager lineInfoManager) {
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
		// PLL setting switcher wires, followed by the CLKEMG, internal oscillator, main oscillator
		// and SubOSC wires.
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCSBUS);
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCSBUSToCLKGTMSwitcher);
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCHBUS);
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCHBUSToCLKRLIN3CH23Switcher);
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCUHSBToCLKGTMSwitcher);
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCHSBToCLKCANXLCH0Switcher);
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCUHSBToCLKCANXLCH0Switcher);
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCHSBToCLKCANXLCH1Switcher);
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCUHSBToCLKCANXLCH1Switcher);
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCHSB);
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCLSB);
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCLSBToCLKAADCSwitcher);
		lineInfoManager.addLine(lineLSIntOSCToCLKEMGSwitcher);
		lineInfoManager.addLine(lineCLKEMGSwitcherToCLKALPS);
		lineInfoManager.addLine(lineCLKEMGSwitcherToCLKECMCNT);
		lineInfoManager.addLine(lineHSIntOSCToHSIntOSCDivide20ForCLKEMG);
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
		lineInfoManager.addLine(lineCLKEMGSwitcherToCLKCANXLCH1Switcher);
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
		lineInfoManager.addLine(lineMainOSCToPLLSetting);
		lineInfoManager.addLine(lineMainOSCToSSCGSetting);
		lineInfoManager.addLine(lineSubOSCToCLKARTCASwitcher);
		lineInfoManager.addLine(lineSubOSCToEXTCLK0OSwitcher);
		lineInfoManager.addLine(lineSubOSCToEXTCLK1OSwitcher);
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCHSBToCLKATAUJSwitcher);
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCHSBToEXTCLK0OSwitcher);
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCHSBToEXTCLK1OSwitcher);
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCHSBToCLKMSPISwitcher);
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCHSBToCLKRLIN3Switcher);
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCHSBToCLKCHSBDividerForCLKCANFDC);
		// The Line fields are passed to addLine in the same way as the Polylines before them.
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
		lineInfoManager.addLine(lineCLKCANXLCH1SwitcherToCLKCANXLCH1);
		lineInfoManager.addLine(lineSubOSCToCLKSOSC);
		lineInfoManager.addLine(lineLSIntOSCDividerForCLKAWDTBAToCLKAWDTBA);
		lineInfoManager.addLine(lineHSIntOSCDivide20ForCLKATAUJToCLKATAUJSwitcher);
		lineInfoManager.addLine(linePLLSettingToPLLSettingSwitcher);
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCUHSB);
		lineInfoManager.addLine(lineSSCGSettingToSSCGSettingSwitcher);
	}

	/**
	 * Installs enter and exit handlers on the six source blocks and the LSIOSC and HSIOSC output
	 * groups, each handler built from the node's fx:id. setOnMouseEntered and setOnMouseExited
	 * hold one handler per node, so a later call for the same node replaces the earlier one.
	 */
	@Override
	protected void addClockSourceUIListener() {
		this.grpLSIntOSC.setOnMouseEntered(new MouseEnteredEventHandler(this.grpLSIntOSC.getId()));
		this.grpLSIntOSC.setOnMouseExited(new MouseExitedEventHandler(this.grpLSIntOSC.getId()));

		this.grpHSIntOSC.setOnMouseEntered(new MouseEnteredEventHandler(this.grpHSIntOSC.getId()));
		this.grpHSIntOSC.setOnMouseExited(new MouseExitedEventHandler(this.grpHSIntOSC.getId()));

		this.grpMainOSC.setOnMouseEntered(new MouseEnteredEventHandler(this.grpMainOSC.getId()));
		this.grpMainOSC.setOnMouseExited(new MouseExitedEventHandler(this.grpMainOSC.getId()));

		this.grpSubOSC.setOnMouseEntered(new MouseEnteredEventHandler(this.grpSubOSC.getId()));
		this.grpSubOSC.setOnMouseExited(new MouseExitedEventHandler(this.grpSubOSC.getId()));

		this.grpPLLSetting.setOnMouseEntered(new MouseEnteredEventHandler(this.grpPLLSetting.getId()));
		this.grpPLLSetting.setOnMouseExited(new MouseExitedEventHandler(this.grpPLLSetting.getId()));

		this.grpSSCGSetting.setOnMouseEntered(new MouseEnteredEventHandler(this.grpSSCGSetting.getId()));
		this.grpSSCGSetting.setOnMouseExited(new MouseExitedEventHandler(this.grpSSCGSetting.getId()));

		this.grpCLKLSIOSC.setOnMouseEntered(new MouseEnteredEventHandler(this.grpCLKLSIOSC.getId()));
		this.grpCLKLSIOSC.setOnMouseExited(new MouseExitedEventHandler(this.grpCLKLSIOSC.getId()));

		this.grpCLKHSIOSC.setOnMouseEntered(new MouseEnteredEventHandler(this.grpCLKHSIOSC.getId()));
		this.grpCLKHSIOSC.setOnMouseExited(new MouseExitedEventHandler(this.grpCLKHSIOSC.getId()));
	}
    @FXML
    private RadioButton rdoCLKMSPISwitcherCLKEMG;
    @FXML
    private RadioButton rdoCLKMSPISwitcherCLKMOSC;
    @FXML
    private RadioButton rdoCLKMSPISwitcherCLKCHSB;
    @FXML
    private Group grpCLKRLIN3Switcher;
    @FXML
    private RadioButton rdoCLKRLIN3SwitcherCLKEMG;
    @FXML
    private RadioButton rdoCLKRLIN3SwitcherCLKCHSB;
    @FXML
    private RadioButton rdoCLKRLIN3SwitcherCLKMOSC;
    @FXML
    private Group grpCLKRLIN3CH23Switcher;
    @FXML
    private RadioButton rdoCLKRLIN3CH23SwitcherCLKEMG;
    @FXML
    private RadioButton rdoCLKRLIN3CH23SwitcherCLKCHBUS;
    @FXML
    private RadioButton rdoCLKRLIN3CH23SwitcherCLKMOSC;
    @FXML
    private Group grpCLKGTMSwitcher;
    @FXML
    private RadioButton rdoCLKGTMSwitcherCLKCUHSB;

    /**
     * For each switcher group, installs hover handlers and adds a RadioSelectionListener, built
     * from the group id, to every radio's selectedProperty. When the choice moves from one radio
     * to another, both radios' selected flags change, so one switch can reach the listeners of two
     * radios. These listeners are in addition to the ToggleGroup listener added in
     * initializeClockSwitcherGUI.
     */
    @Override
    protected void addClockSwitcherUIListener()
    {
        grpCLKEMGSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKEMGSwitcher.getId()));
        grpCLKEMGSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKEMGSwitcher.getId()));
        rdoCLKEMGSwitcherCLKLSIOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKEMGSwitcher.getId()));
        rdoCLKEMGSwitcherHSIntOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKEMGSwitcher.getId()));

        grpCLKIOSCSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKIOSCSwitcher.getId()));
        grpCLKIOSCSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKIOSCSwitcher.getId()));
        rdoCLKIOSCSwitcherLSIntOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKIOSCSwitcher.getId()));
        rdoCLKIOSCSwitcherHSIntOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKIOSCSwitcher.getId()));

        grpCLKSYSIOSCSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKSYSIOSCSwitcher.getId()));
        grpCLKSYSIOSCSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKSYSIOSCSwitcher.getId()));
        rdoCLKSYSIOSCSwitcherLSIntOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKSYSIOSCSwitcher.getId()));
        rdoCLKSYSIOSCSwitcherHSIntOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKSYSIOSCSwitcher.getId()));

        grpCLKATAUJSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKATAUJSwitcher.getId()));
        grpCLKATAUJSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKATAUJSwitcher.getId()));
        // ATAUJ has five radios, and each gets its own listener keyed by the same group id.
        rdoCLKATAUJSwitcherCLKEMG.selectedProperty().addListener(new RadioSelectionListener(grpCLKATAUJSwitcher.getId()));
        rdoCLKATAUJSwitcherCLKLSIOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKATAUJSwitcher.getId()));
        rdoCLKATAUJSwitcherHSIntOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKATAUJSwitcher.getId()));
        rdoCLKATAUJSwitcherCLKMOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKATAUJSwitcher.getId()));
        rdoCLKATAUJSwitcherCLKCHSB.selectedProperty().addListener(new RadioSelectionListener(grpCLKATAUJSwitcher.getId()));

        grpCLKARTCASwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKARTCASwitcher.getId()));
        grpCLKARTCASwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKARTCASwitcher.getId()));
        rdoCLKARTCASwitcherCLKEMG.selectedProperty().addListener(new RadioSelectionListener(grpCLKARTCASwitcher.getId()));
        rdoCLKARTCASwitcherCLKLSIOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKARTCASwitcher.getId()));
        rdoCLKARTCASwitcherCLKMOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKARTCASwitcher.getId()));
        rdoCLKARTCASwitcherCLKSOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKARTCASwitcher.getId()));

        grpCLKAADCSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKAADCSwitcher.getId()));
        grpCLKAADCSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKAADCSwitcher.getId()));
        rdoCLKAADCSwitcherCLKEMG.selectedProperty().addListener(new RadioSelectionListener(grpCLKAADCSwitcher.getId()));
        rdoCLKAADCSwitcherHSIntOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKAADCSwitcher.getId()));
        rdoCLKAADCSwitcherMainOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKAADCSwitcher.getId()));
        rdoCLKAADCSwitcherCLKCLSB.selectedProperty().addListener(new RadioSelectionListener(grpCLKAADCSwitcher.getId()));

        grpEXTCLK0OSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpEXTCLK0OSwitcher.getId()));
        grpEXTCLK0OSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpEXTCLK0OSwitcher.getId()));
        // The EXTCLK switchers have six radios each, all reporting under their group's id.
        rdoEXTCLK0OSwitcherCLKMOSC.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK0OSwitcher.getId()));
        rdoEXTCLK0OSwitcherCLKLSIOSC.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK0OSwitcher.getId()));
        rdoEXTCLK0OSwitcherCLKHSIOSC.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK0OSwitcher.getId()));
        rdoEXTCLK0OSwitcherCLKHSB.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK0OSwitcher.getId()));
        rdoEXTCLK0OSwitcherCLKCHSB.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK0OSwitcher.getId()));
        rdoEXTCLK0OSwitcherCLKSOSC.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK0OSwitcher.getId()));

        grpEXTCLK1OSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpEXTCLK1OSwitcher.getId()));
        grpEXTCLK1OSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpEXTCLK1OSwitcher.getId()));
        rdoEXTCLK1OSwitcherCLKMOSC.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK1OSwitcher.getId()));
        rdoEXTCLK1OSwitcherCLKLSIOSC.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK1OSwitcher.getId()));
        rdoEXTCLK1OSwitcherCLKHSIOSC.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK1OSwitcher.getId()));
        rdoEXTCLK1OSwitcherCLKHSB.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK1OSwitcher.getId()));
        rdoEXTCLK1OSwitcherCLKCHSB.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK1OSwitcher.getId()));
        rdoEXTCLK1OSwitcherCLKSOSC.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK1OSwitcher.getId()));

        grpCLKMSPISwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKMSPISwitcher.getId()));
        grpCLKMSPISwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKMSPISwitcher.getId()));
        rdoCLKMSPISwitcherCLKEMG.selectedProperty().addListener(new RadioSelectionListener(grpCLKMSPISwitcher.getId()));
        rdoCLKMSPISwitcherCLKMOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKMSPISwitcher.getId()));
        rdoCLKMSPISwitcherCLKCHSB.selectedProperty().addListener(new RadioSelectionListener(grpCLKMSPISwitcher.getId()));
    
        grpCLKRLIN3Switcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKRLIN3Switcher.getId()));
        grpCLKRLIN3Switcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKRLIN3Switcher.getId()));
        rdoCLKRLIN3SwitcherCLKEMG.selectedProperty().addListener(new RadioSelectionListener(grpCLKRLIN3Switcher.getId()));
        rdoCLKRLIN3SwitcherCLKCHSB.selectedProperty().addListener(new RadioSelectionListener(grpCLKRLIN3Switcher.getId()));
        rdoCLKRLIN3SwitcherCLKMOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKRLIN3Switcher.getId()));

        grpCLKRLIN3CH23Switcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKRLIN3CH23Switcher.getId()));
        grpCLKRLIN3CH23Switcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKRLIN3CH23Switcher.getId()));
        rdoCLKRLIN3CH23SwitcherCLKEMG.selectedProperty().addListener(new RadioSelectionListener(grpCLKRLIN3CH23Switcher.getId()));
        rdoCLKRLIN3CH23SwitcherCLKCHBUS.selectedProperty().addListener(new RadioSelectionListener(grpCLKRLIN3CH23Switcher.getId()));
        rdoCLKRLIN3CH23SwitcherCLKMOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKRLIN3CH23Switcher.getId()));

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

        grpCLKCANXLCH1Switcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCANXLCH1Switcher.getId()));
        grpCLKCANXLCH1Switcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKCANXLCH1Switcher.getId()));
        rdoCLKCANXLCH1SwitcherCLKEMG.selectedProperty().addListener(new RadioSelectionListener(grpCLKCANXLCH1Switcher.getId()));
        rdoCLKCANXLCH1SwitcherCLKCHSB.selectedProperty().addListener(new RadioSelectionListener(grpCLKCANXLCH1Switcher.getId()));
        rdoCLKCANXLCH1SwitcherCLKCUHSB.selectedProperty().addListener(new RadioSelectionListener(grpCLKCANXLCH1Switcher.getId()));

        grpPLLSettingSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpPLLSettingSwitcher.getId()));
        grpPLLSettingSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpPLLSettingSwitcher.getId()));
        rdoPLLSettingSwitcherCLKSYSIOSC.selectedProperty().addListener(new RadioSelectionListener(grpPLLSettingSwitcher.getId()));
        rdoPLLSettingSwitcherCLKPLLO.selectedProperty().addListener(new RadioSelectionListener(grpPLLSettingSwitcher.getId()));

        grpSSCGSettingSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpSSCGSettingSwitcher.getId()));
        grpSSCGSettingSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpSSCGSettingSwitcher.getId()));
        rdoSSCGSettingSwitcherCLKSYSIOSC.selectedProperty().addListener(new RadioSelectionListener(grpSSCGSettingSwitcher.getId()));
        rdoSSCGSettingSwitcherCLKSSCG0.selectedProperty().addListener(new RadioSelectionListener(grpSSCGSettingSwitcher.getId()));
    }
	/**
	 * Output groups. Each fx:id is the option key in initializeClockOutputGUI and the hover id in
	 * addClockOutputUIListener.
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
	private Group grpCLKSOSC;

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
	private Group grpCLKCANXLCH1;

	@FXML
	private Group grpCLKGTM;

	@FXML
	private Group grpCLKECMCNT;

	@FXML
	private Group grpCLKCSBUS;

	@FXML
	private Group grpCLKCHBUS;

	@FXML
	private Group grpCLKCUHSB;

	@FXML
	private Group grpCLKCHSB;

	@FXML
	private Group grpCLKCLSB;

	/**
	 * Divider groups that receive only hover handlers. The matching options are fetched by the
	 * text field or combo ids, not by these group ids.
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

	/**
	 * Installs enter and exit handlers on each divider group, keyed by its fx:id. The CANFDC and
	 * CANFDXIN divider groups, declared at the top of the class, are reached through their field
	 * names as declared.
	 */
	@Override
	protected void addClockDividerUIListener() {
		grpHSIntOSCDivide20ForCLKEMG
				.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDivide20ForCLKEMG.getId()));
		grpHSIntOSCDivide20ForCLKEMG.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDivide20ForCLKEMG.getId()));

		grpHSIntOSCDividerForCLKSYSIOSC
				.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDividerForCLKSYSIOSC.getId()));
		grpHSIntOSCDividerForCLKSYSIOSC
				.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDividerForCLKSYSIOSC.getId()));

		grpLSIntOSCDividerForCLKAWDTBA
				.setOnMouseEntered(new MouseEnteredEventHandler(grpLSIntOSCDividerForCLKAWDTBA.getId()));
		grpLSIntOSCDividerForCLKAWDTBA
				.setOnMouseExited(new MouseExitedEventHandler(grpLSIntOSCDividerForCLKAWDTBA.getId()));

		grpHSIntOSCDivide20ForCLKATAUJ
				.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDivide20ForCLKATAUJ.getId()));
		grpHSIntOSCDivide20ForCLKATAUJ
				.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDivide20ForCLKATAUJ.getId()));

		grpMainOSCDivide16ForCLKARTCA
				.setOnMouseEntered(new MouseEnteredEventHandler(grpMainOSCDivide16ForCLKARTCA.getId()));
		grpMainOSCDivide16ForCLKARTCA
				.setOnMouseExited(new MouseExitedEventHandler(grpMainOSCDivide16ForCLKARTCA.getId()));

		grpHSIntOSCDivide20ForCLKAADC.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDivide20ForCLKAADC.getId()));
		grpHSIntOSCDivide20ForCLKAADC.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDivide20ForCLKAADC.getId()));

		grpHSIntOSCDivide20ForEXTCLK0O.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDivide20ForEXTCLK0O.getId()));
		grpHSIntOSCDivide20ForEXTCLK0O.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDivide20ForEXTCLK0O.getId()));

		grpHSIntOSCDivide20ForEXTCLK1O.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDivide20ForEXTCLK1O.getId()));
		grpHSIntOSCDivide20ForEXTCLK1O.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDivide20ForEXTCLK1O.getId()));

		grpMainOSCDividerForCLKRLIN3
				.setOnMouseEntered(new MouseEnteredEventHandler(grpMainOSCDividerForCLKRLIN3.getId()));
		grpMainOSCDividerForCLKRLIN3.setOnMouseExited(new MouseExitedEventHandler(grpMainOSCDividerForCLKRLIN3.getId()));

		grpMainOSCDividerForCLKRLIN3CH23
				.setOnMouseEntered(new MouseEnteredEventHandler(grpMainOSCDividerForCLKRLIN3CH23.getId()));
		grpMainOSCDividerForCLKRLIN3CH23
				.setOnMouseExited(new MouseExitedEventHandler(grpMainOSCDividerForCLKRLIN3CH23.getId()));

		grpHSIntOSCDividerForCLKWDTB
				.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDividerForCLKWDTB.getId()));
		grpHSIntOSCDividerForCLKWDTB.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDividerForCLKWDTB.getId()));

		grpHSIntOSCDividerForCLKSWDT
				.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDividerForCLKSWDT.getId()));
		grpHSIntOSCDividerForCLKSWDT.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDividerForCLKSWDT.getId()));

		grpCLKCHSBDividerForCLKCANFDC
				.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCHSBDividerForCLKCANFDC.getId()));
		grpCLKCHSBDividerForCLKCANFDC.setOnMouseExited(new MouseExitedEventHandler(grpCLKCHSBDividerForCLKCANFDC.getId()));

		grpMainOSCividerForCLKCANFDXIN
				.setOnMouseEntered(new MouseEnteredEventHandler(grpMainOSCividerForCLKCANFDXIN.getId()));
		grpMainOSCividerForCLKCANFDXIN.setOnMouseExited(new MouseExitedEventHandler(grpMainOSCividerForCLKCANFDXIN.getId()));
	}

	/**
	 * Installs enter and exit handlers on the output groups, each built from the group's fx:id.
	 * grpCLKLSIOSC is not set here; its handlers come from addClockSourceUIListener.
	 */
	@Override
	protected void addClockOutputUIListener() {

		grpCLKIOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKIOSC.getId()));

		grpCLKIOSC.setOnMouseExited(new MouseExitedEventHandler(grpCLKIOSC.getId()));

		grpCLKEMG.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKEMG.getId()));

		grpCLKEMG.setOnMouseExited(new MouseExitedEventHandler(grpCLKEMG.getId()));

		grpCLKALPS.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKALPS.getId()));

		grpCLKALPS.setOnMouseExited(new MouseExitedEventHandler(grpCLKALPS.getId()));

		grpCLKECMCNT.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKECMCNT.getId()));

		grpCLKECMCNT.setOnMouseExited(new MouseExitedEventHandler(grpCLKECMCNT.getId()));

		grpCLKMOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKMOSC.getId()));

		grpCLKMOSC.setOnMouseExited(new MouseExitedEventHandler(grpCLKMOSC.getId()));

		grpCLKIOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKIOSC.getId()));
		grpCLKIOSC.setOnMouseExited(new MouseExitedEventHandler(grpCLKIOSC.getId()));

		grpCLKHSIOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKHSIOSC.getId()));
		grpCLKHSIOSC.setOnMouseExited(new MouseExitedEventHandler(grpCLKHSIOSC.getId()));

		grpCLKSYSIOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKSYSIOSC.getId()));
		grpCLKSYSIOSC.setOnMouseExited(new MouseExitedEventHandler(grpCLKSYSIOSC.getId()));

		grpCLKAWDTBA.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKAWDTBA.getId()));
		grpCLKAWDTBA.setOnMouseExited(new MouseExitedEventHandler(grpCLKAWDTBA.getId()));

		grpCLKATAUJ.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKATAUJ.getId()));
		grpCLKATAUJ.setOnMouseExited(new MouseExitedEventHandler(grpCLKATAUJ.getId()));

		grpCLKARTCA.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKARTCA.getId()));
		grpCLKARTCA.setOnMouseExited(new MouseExitedEventHandler(grpCLKARTCA.getId()));

		grpCLKAADC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKAADC.getId()));
		grpCLKAADC.setOnMouseExited(new MouseExitedEventHandler(grpCLKAADC.getId()));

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

		grpCLKCANXLCH1.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCANXLCH1.getId()));
		grpCLKCANXLCH1.setOnMouseExited(new MouseExitedEventHandler(grpCLKCANXLCH1.getId()));

		grpCLKMOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKMOSC.getId()));
		grpCLKMOSC.setOnMouseExited(new MouseExitedEventHandler(grpCLKMOSC.getId()));

		grpCLKSOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKSOSC.getId()));
		grpCLKSOSC.setOnMouseExited(new MouseExitedEventHandler(grpCLKSOSC.getId()));

		grpCLKCSBUS.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCSBUS.getId()));
		grpCLKCSBUS.setOnMouseExited(new MouseExitedEventHandler(grpCLKCSBUS.getId()));

		grpCLKCHBUS.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCHBUS.getId()));
		grpCLKCHBUS.setOnMouseExited(new MouseExitedEventHandler(grpCLKCHBUS.getId()));

		grpCLKCUHSB.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCUHSB.getId()));
		grpCLKCUHSB.setOnMouseExited(new MouseExitedEventHandler(grpCLKCUHSB.getId()));

		grpCLKCHSB.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCHSB.getId()));
		grpCLKCHSB.setOnMouseExited(new MouseExitedEventHandler(grpCLKCHSB.getId()));

		grpCLKCLSB.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCLSB.getId()));
		grpCLKCLSB.setOnMouseExited(new MouseExitedEventHandler(grpCLKCLSB.getId()));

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

		grpCLKFACI.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKFACI.getId()));
		grpCLKFACI.setOnMouseExited(new MouseExitedEventHandler(grpCLKFACI.getId()));
	}
}
