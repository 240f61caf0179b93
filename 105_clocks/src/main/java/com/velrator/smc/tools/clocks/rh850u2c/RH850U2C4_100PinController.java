/*
 * Binds a JavaFX clock-tree diagram to the option model for one device page. The clock source,
 * divider, switcher and output initialize methods each look up an OptionItem by a control's id, or
 * by a fixed key, and store it in a field. When the option exists, they append a binding that ties
 * the control to it onto the inherited controlBindings list. Combo boxes also get a LinkedHashMap
 * from item id to display text, built by the private resource methods. Radio groups get one
 * RadioBindingToOptionItem per switcher item plus a listener on their ToggleGroup, and the
 * add...UIListener methods attach mouse-enter, mouse-exit and radio-selection handlers keyed by
 * group id. collectLineInfos hands the diagram's Line and Polyline nodes to a line manager, and
 * option fields stay null until their initialize method runs or when the service has no matching
 * option.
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
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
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
import javafx.scene.Group;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;
import com.velrator.smc.tools.clocks.common.model.service.binding.RadioBindingToOptionItem;
import javafx.scene.control.RadioButton;
import javafx.scene.control.ToggleGroup;
import com.velrator.smc.tools.clocks.rh850u2c.messageprovider.CLKARTCAErrorMessageProvider;
import com.velrator.smc.tools.clocks.common.model.service.binding.ClockOutputGUIBindingToOption;
import com.velrator.smc.tools.clocks.rh850u2c.messageprovider.EXTCLK0OErrorMessageProvider;
import com.velrator.smc.tools.clocks.rh850u2c.messageprovider.EXTCLK1OErrorMessageProvider;
import com.velrator.smc.tools.clocks.line.ILineInfoManager;
import com.velrator.smc.tools.clocks.common.model.service.binding.LabelClockUnitTextBindingToClockScale;
import com.velrator.smc.tools.clocks.common.model.service.binding.TextErrorBindingToItem;

/**
 * Clock controller for the RH850U2C4 100-pin device. Declares the diagram line and
 * option fields, and builds display-text maps from option item ids for the standby,
 * trim period, clock source, frequency and CPU frequency options.
 */
public class RH850U2C4_100PinController extends AbstractDeviceController {

	// PLL Setting switcher to CLK_CHBUS
	@FXML private Polyline linePLLSettingSwitcherToCLKCHBUSToCLKRLIN3CH23Switcher;

	/**
	 * Polyline connectors injected by FXMLLoader through their fx:id. The class never reads their
	 * geometry; they are only passed to lineInfoManager.addLine in collectLineInfos. A connector
	 * added to the layout and declared here must also be registered there to reach the line
	 * manager.
	 */
	@FXML private Polyline linePLLSettingSwitcherToCLKCUHSBToCLKGTMSwitcher;
	@FXML private Polyline linePLLSettingSwitcherToCLKCHSBToCLKCANXLCH0Switcher;
	@FXML private Polyline linePLLSettingSwitcherToCLKCUHSBToCLKCANXLCH0Switcher;
	@FXML private Polyline linePLLSettingSwitcherToCLKCHSBToCLKCANXLCH1Switcher;
	@FXML private Polyline linePLLSettingSwitcherToCLKCUHSBToCLKCANXLCH1Switcher;
	/**
	 * Trunk polylines from the PLL setting switcher to the CLKCHSB and CLKCLSB outputs. The longer
	 * "...ToCLKCLSBToCLKAADCSwitcher" name marks the branch that carries CLKCLSB on to the CLKAADC
	 * switcher, which is bound to item "PLLSettingSwitcher_CLKCLSB_CLKAADCSwitcher" in
	 * initializeClockSwitcherGUI.
	 */
	@FXML private Polyline linePLLSettingSwitcherToCLKCHSB;
	@FXML private Polyline linePLLSettingSwitcherToCLKCLSB;
	@FXML private Polyline linePLLSettingSwitcherToCLKCLSBToCLKAADCSwitcher;

	/**
	 * Connectors around the CLKEMG switcher. Its two inputs are LSIntOSC directly and HSIntOSC
	 * through a fixed divide-by-20 stage, matching the two radio items bound for
	 * optCLKEMGSwitcher.
	 */
	@FXML private Polyline lineLSIntOSCToCLKEMGSwitcher;
	@FXML private Polyline lineCLKEMGSwitcherToCLKALPS;
	@FXML private Polyline lineCLKEMGSwitcherToCLKECMCNT;
	@FXML private Polyline lineHSIntOSCToHSIntOSCDivide20ForCLKEMG;

	/**
	 * Connectors from the CLKSYSIOSC switcher into both the PLL and SSCG setting switchers. These
	 * correspond to the "CLKSYSIOSCSwitcher_PLLSettingSwitcher" and
	 * "CLKSYSIOSCSwitcher_SSCGSettingSwitcher" radio items.
	 */
	@FXML private Polyline lineCLKSYSIOSCSwitcherToPLLSettingSwitcher;
	@FXML private Polyline lineCLKSYSIOSCSwitcherToSSCGSettingSwitcher;
	@FXML private Polyline lineLSIntOSCToCLKIOSCSwitcher;
	@FXML private Polyline lineLSIntOSCToCLKSYSIOSCSwitcher;
	@FXML private Polyline lineHSIntOSCToCLKIOSCSwitcher;
	@FXML private Polyline lineLSIntOSCToLSIntOSCDividerForCLKAWDTBA;
	@FXML private Polyline lineLSIntOSCToCLKATAUJSwitcher;
	@FXML private Polyline lineLSIntOSCToCLKARTCASwitcher;
	@FXML private Polyline lineLSIntOSCToEXTCLK0OSwitcher;
	@FXML private Polyline lineLSIntOSCToEXTCLK1OSwitcher;
	@FXML private Polyline lineHSIntOSCToHSIntOSCDividerForCLKSYSIOSC;
	@FXML private Polyline lineHSIntOSCToHSIntOSCDivide20ForCLKATAUJ;
	/**
	 * Fan-out from the CLKEMG switcher to every peripheral switcher that offers a CLKEMG input.
	 * Each listed target has a matching "CLKEMGSwitcher_..." item in initializeClockSwitcherGUI.
	 */
	@FXML private Polyline lineCLKEMGSwitcherToCLKATAUJSwitcher;
	@FXML private Polyline lineCLKEMGSwitcherToCLKARTCASwitcher;
	@FXML private Polyline lineCLKEMGSwitcherToCLKAADCSwitcher;
	@FXML private Polyline lineCLKEMGSwitcherToCLKMSPISwitcher;
	@FXML private Polyline lineCLKEMGSwitcherToCLKRLIN3Switcher;
	@FXML private Polyline lineCLKEMGSwitcherToCLKRLIN3CH23Switcher;
	@FXML private Polyline lineCLKEMGSwitcherToCLKCANFDCSwitcher;
	@FXML private Polyline lineCLKEMGSwitcherToCLKCANFDXINSwitcher;
	@FXML private Polyline lineCLKEMGSwitcherToCLKCANXLCH0Switcher;
	@FXML private Polyline lineCLKEMGSwitcherToCLKCANXLCH1Switcher;
	@FXML private Polyline lineHSIntOSCToHSIntOSCDividerForCLKWDTB;
	@FXML private Polyline lineHSIntOSCToHSIntOSCDividerForCLKSWDT;
	@FXML private Polyline lineHSIntOSCToHSIntOSCDivide20ForCLKAADC;
	@FXML private Polyline lineHSIntOSCToHSIntOSCDivide20ForEXTCLK0O;
	@FXML private Polyline lineHSIntOSCToHSIntOSCDivide20ForEXTCLK1O;
	/**
	 * Connectors leaving the main oscillator, either straight into switchers or into divider
	 * stages. Examples are the divide-by-16 stage for CLKARTCA and the selectable dividers for
	 * CLKRLIN3, CLKRLIN3CH23 and CLKCANFDXIN.
	 */
	@FXML private Polyline lineMainOSCToCLKATAUJSwitcher;
	@FXML private Polyline lineMainOSCToMainOSCDivide16ForCLKARTCA;
	@FXML private Polyline lineMainOSCToCLKAADCSwitcher;
	@FXML private Polyline lineMainOSCToEXTCLK0OSwitcher;
	@FXML private Polyline lineMainOSCToEXTCLK1OSwitcher;
	@FXML private Polyline lineMainOSCToCLKMSPISwitcher;
	@FXML private Polyline lineMainOSCToMainOSCDividerForCLKRLIN3;
	@FXML private Polyline lineMainOSCToMainOSCDividerForCLKRLIN3CH23;
	@FXML private Polyline lineMainOSCToMainOSCDividerForCLKCANFDXIN;
	@FXML private Polyline lineMainOSCToCLKMOSC;
	@FXML private Polyline lineMainOSCToPLLSetting;
	@FXML private Polyline lineMainOSCToSSCGSetting;
	/**
	 * CLKCHSB branches taken from the PLL setting switcher into the peripheral switchers and the
	 * CLKCANFDC divider. The names follow the "PLLSettingSwitcher_CLKCHSB_<target>" item ids used
	 * for the radios.
	 */
	@FXML private Polyline linePLLSettingSwitcherToCLKCHSBToCLKATAUJSwitcher;
	@FXML private Polyline linePLLSettingSwitcherToCLKCHSBToEXTCLK0OSwitcher;
	@FXML private Polyline linePLLSettingSwitcherToCLKCHSBToEXTCLK1OSwitcher; 
	@FXML private Polyline linePLLSettingSwitcherToCLKCHSBToCLKMSPISwitcher;
	@FXML private Polyline linePLLSettingSwitcherToCLKCHSBToCLKRLIN3Switcher;
	@FXML private Polyline linePLLSettingSwitcherToCLKCHSBToCLKCHSBDividerForCLKCANFDC;

	/**
	 * Straight-segment connectors; javafx.scene.shape.Line rather than Polyline. They go through
	 * the same addLine call as the polylines, so the line manager receives both shape types.
	 */
	@FXML private Line lineLSIntOSCToCLKLSIOSC;
	@FXML private Line lineCLKEMGSwitcherToCLKEMG;
	@FXML private Line lineHSIntOSCDivide20ForCLKEMGToCLKEMGSwitcher;

	@FXML private Line lineCLKIOSCSwitcherToCLKIOSC;

	@FXML private Line lineHSIntOSCToCLKHSIOSC;

	/**
	 * Output-side segments from each switcher or divider to its labelled clock output. For
	 * example, CLKSYSIOSC switcher to CLKSYSIOSC and CLKARTCA switcher to CLKARTCA.
	 */
	@FXML private Line lineHSIntOSCDividerForCLKSYSIOSCToCLKSYSIOSCSwitcher;
	@FXML private Line lineCLKSYSIOSCSwitcherToCLKSYSIOSC;
	@FXML private Line lineCLKARTCASwitcherToCLKARTCA;
	@FXML private Line lineMainOSCDivide16ForCLKARTCAToCLKARTCASwitcher;
	@FXML private Line lineCLKAADCSwitcherToCLKAADC;
	@FXML private Line lineHSIntOSCDivide20ForCLKAADCToCLKAADCSwitcher;
	@FXML private Line lineEXTCLK0OSwitcherToEXTCLK0OControl;
	@FXML private Line lineEXTCLK0OControlToEXTCLK0O;
	@FXML private Line lineHSIntOSCDivide20ForEXTCLK0OToEXTCLK0OSwitcher;
	@FXML private Line lineEXTCLK1OSwitcherToEXTCLK1OControl;
	@FXML private Line lineEXTCLK1OControlToEXTCLK1O;
	@FXML private Line lineHSIntOSCDivide20ForEXTCLK1OToEXTCLK1OSwitcher;
	@FXML private Line lineCLKMSPISwitcherToCLKMSPI;
	@FXML private Line lineMainOSCDividerForCLKRLIN3ToCLKRLIN3Switcher;
	@FXML private Line lineCLKRLIN3SwitcherToCLKRLIN3;
	@FXML private Line lineMainOSCDividerForCLKRLIN3CH23ToCLKRLIN3CH23Switcher;
	@FXML private Line lineCLKATAUJSwitcherToCLKATAUJ;
	@FXML private Line lineCLKRLIN3CH23SwitcherToCLKRLIN3CH23;
	@FXML private Line lineCLKGTMSwitcherToCLKGTM;
	@FXML private Line lineHSIntOSCDividerForCLKWDTBToCLKWDTB;
	@FXML private Line lineHSIntOSCDividerForCLKSWDTToCLKSWDT;
	@FXML private Line lineCLKCHSBDividerForCLKCANFDCToCLKCANFDCSwitcher;
	@FXML private Line lineCLKCANFDCSwitcherToCLKCANFDC;
	@FXML private Line lineMainOSCDividerForCLKCANFDXINToCLKCANFDXINSwitcher;
	@FXML private Line lineCLKCANFDXINSwitcherToCLKCANFDXIN;
	@FXML private Line lineCLKCANXLCH0SwitcherToCLKCANXLCH0;
	@FXML private Line lineCLKCANXLCH1SwitcherToCLKCANXLCH1;
	@FXML private Line lineLSIntOSCDividerForCLKAWDTBAToCLKAWDTBA;

	/**
	 * Segments joining the PLL and SSCG setting blocks to their own switchers, and the PLL
	 * switcher to CLKCUHSB.
	 */
	@FXML private Line lineHSIntOSCDivide20ForCLKATAUJToCLKATAUJSwitcher;
	@FXML private Line linePLLSettingToPLLSettingSwitcher;
	@FXML private Line linePLLSettingSwitcherToCLKCUHSB;
	@FXML private Line lineSSCGSettingToSSCGSettingSwitcher;
	
	/**
	 * LSIntOSC Frequency
	 */
	private OptionItem optLSIntOSCFrequency;

	/**
	 * HSIntOSC Frequency
	 */
	private OptionItem optHSIntOSCFrequency;

	/**
	 * HSIntOSC Standby status option
	 */
	private OptionItem optHSIntOSCStandbyStatus;

	/**
	 * HSIntOSC trim function option
	 */
	private OptionItem optHSIntOSCTrimFunction;

	/**
	 * HSIntOSC trim period option
	 */
	private OptionItem optHSIntOSCTrimPeriod;

	/**
	 * Main OSC Input Clock Source option
	 */
	private OptionItem optMainOSCInputClockSource;

	/**
	 * Main OSC Frequency
	 */
	private OptionItem optMainOSCFrequency;

	/**
	 * Main OSC Standby status option
	 */
	private OptionItem optMainOSCStandbyStatus;

	/**
	 * PLL OSC Standby status option
	 */
	private OptionItem optPLLOSCStandbyStatus;

	/**
	 * CPU Frequency
	 */
	private OptionItem optCPUFrequency;

	/**
	 * SSCGOSC frequency (input frequency to SSCG)
	 */
	private OptionItem optSSCGOSCFrequency;

	/**
	 * SSCG modulation status option
	 */
	private OptionItem optSSCGModulation;

	/**
	 * SSCG modulation frequency
	 */
	private OptionItem optSSCGModulationFrequency;

	/**
	 * SSCG dithering range
	 */
	private OptionItem optSSCGDitherRange;

	/**
	 * EXTCLK0O Used
	 */
	private OptionItem optEXTCLK0OUsed;

	/**
	 * EXTCLK0O divider
	 */
	private OptionItem optEXTCLK0ODivider;

	/**
	 * EXTCLK1O Used
	 */
	private OptionItem optEXTCLK1OUsed;

	/**
	 * EXTCLK1O divider
	 */
	private OptionItem optEXTCLK1ODivider;

	/**
	 * HSIntOSC divider for CLKEMG
	 */
	private OptionItem optHSIntOSCDivide20ForCLKEMG;

	/**
	 * HSIntOSC divider for CLKATAUJ
	 */
	private OptionItem optHSIntOSCDivide20ForCLKATAUJ;

	/**
	 * Main OSC divider for CLKARTCA
	 */
	private OptionItem optMainOSCDivide16ForCLKARTCA;

	/**
	 * HSIntOSC divider for CLKAADC
	 */
	private OptionItem optHSIntOSCDivide20ForCLKAADC;

	/**
	 * HSIntOSC divider for EXTCLK0O
	 */
	private OptionItem optHSIntOSCDivide20ForEXTCLK0O;

	/**
	 * HSIntOSC divider for EXTCLK1O
	 */
	private OptionItem optHSIntOSCDivide20ForEXTCLK1O;

	//Switchers

	/**
	 * CLKEMGSwitcher selector
	 */
	private OptionItem optCLKEMGSwitcher;

	/**
	 * CLKIOSCSwitcher selector
	 */
	private OptionItem optCLKIOSCSwitcher;

	/**
	 * CLKSYSIOSCSwitcher selector. initializeClockSwitcherGUI assigns it from the option whose id
	 * equals grpCLKSYSIOSCSwitcher's id, and it stays null if the service has no such option.
	 */
	private OptionItem optCLKSYSIOSCSwitcher;

	/**
	 * CLKATAUJSwitcher selector
	 */
	private OptionItem optCLKATAUJSwitcher;

	/**
	 * CLKARTCASwitcher selector
	 */
	private OptionItem optCLKARTCASwitcher;

	/**
	 * CLKAADCSwitcher selector
	 */
	private OptionItem optCLKAADCSwitcher;

	/**
	 * EXTCLK0OSwitcher selector
	 */
	private OptionItem optEXTCLK0OSwitcher;

	/**
	 * EXTCLK1OSwitcher selector
	 */
	private OptionItem optEXTCLK1OSwitcher;

	/**
	 * CLKMSPISwitcher selector
	 */
	private OptionItem optCLKMSPISwitcher;

	/**
	 * CLKRLIN3Switcher selector
	 */
	private OptionItem optCLKRLIN3Switcher;

	/**
	 * CLKRLIN3CH23Switcher selector
	 */
	private OptionItem optCLKRLIN3CH23Switcher;

	/**
	 * CLKGTMSwitcher selector
	 */
	private OptionItem optCLKGTMSwitcher;

	/**
	 * CLKCANFDCSwitcher selector
	 */
	private OptionItem optCLKCANFDCSwitcher;

	/**
	 * CLKCANFDXINSwitcher selector
	 */
	private OptionItem optCLKCANFDXINSwitcher;

	/**
	 * CLKCANXLCH0Switcher selector
	 */
	private OptionItem optCLKCANXLCH0Switcher;

	/**
	 * CLKCANXLCH1Switcher selector
	 */
	private OptionItem optCLKCANXLCH1Switcher;

	/**
	 * PLLSettingSwitcher selector
	 */
	private OptionItem optPLLSettingSwitcher;

	/**
	 * SSCGSettingSwitcher selector
	 */
	private OptionItem optSSCGSettingSwitcher;

	//Divisors

	/**
	 * HSIntOSC divisor for CLKSYSIOSC
	 */
	private OptionItem optHSIntOSCDividerForCLKSYSIOSC;

	/**
	 * LSIntOSC divisor for CLKAWDTBA
	 */
	private OptionItem optLSIntOSCDividerForCLKAWDTBA;

	/**
	 * Main OSC divisor for CLKRLIN3
	 */
	private OptionItem optMainOSCDividerForCLKRLIN3;

	/**
	 * Main OSC divisor for CLKRLIN3CH23
	 */
	private OptionItem optMainOSCDividerForCLKRLIN3CH23;

	/**
	 * HSIntOSC divisor for CLKWDTB
	 */
	private OptionItem optHSIntOSCDividerForCLKWDTB;

	/**
	 * HSIntOSC divisor for CLKSWDT
	 */
	private OptionItem optHSIntOSCDividerForCLKSWDT;

	/**
	 * CLKCHSB divisor for CLKCANFDC
	 */
	private OptionItem optCLKCHSBDividerForCLKCANFDC;

	/**
	 * Main OSC divisor for CLKCANFDXIN
	 */
	private OptionItem optMainOSCDividerForCLKCANFDXIN;

	//Labels 

	/**
	 * CLKLSIOSC
	 */
	private OptionItem optCLKLSIOSCOutput;

	/**
	 * CLKHSIOSC
	 */
	private OptionItem optCLKHSIOSCOutput;

	/**
	 * CLKEMG
	 */
	private OptionItem optCLKEMGOutput;

	/**
	 * CLKALPS
	 */
	private OptionItem optCLKALPSOutput;

	/**
	 * CLKECMCNT
	 */
	private OptionItem optCLKECMCNTOutput;

	/**
	 * CLKIOSC
	 */
	private OptionItem optCLKIOSCOutput;

	/**
	 * CLKSYSIOSC
	 */
	private OptionItem optCLKSYSIOSCOutput;

	/**
	 * CLKAWDTBA
	 */
	private OptionItem optCLKAWDTBAOutput;

	/**
	 * CLKATAUJ
	 */
	private OptionItem optCLKATAUJOutput;

	/**
	 * CLKARTCA
	 */
	private OptionItem optCLKARTCAOutput;

	/**
	 * CLKAADC
	 */
	private OptionItem optCLKAADCOutput;

	/**
	 * EXTCLK0O
	 */
	private OptionItem optEXTCLK0OOutput;

	/**
	 * EXTCLK1O
	 */
	private OptionItem optEXTCLK1OOutput;

	/**
	 * CLKMSPI
	 */
	private OptionItem optCLKMSPIOutput;

	/**
	 * CLKRLIN3
	 */
	private OptionItem optCLKRLIN3Output;

	/**
	 * CLKRLIN3CH23
	 */
	private OptionItem optCLKRLIN3CH23Output;

	/**
	 * CLKGTM
	 */
	private OptionItem optCLKGTMOutput;

	/**
	 * CLKWDTB
	 */
	private OptionItem optCLKWDTBOutput;

	/**
	 * CLKSWDT
	 */
	private OptionItem optCLKSWDTOutput;

	/**
	 * CLKCANFDC
	 */
	private OptionItem optCLKCANFDCOutput;

	/**
	 * CLKCANFDXIN
	 */
	private OptionItem optCLKCANFDXINOutput;

	/**
	 * CLKCANXLCH0
	 */
	private OptionItem optCLKCANXLCH0Output;

	/**
	 * CLKCANXLCH1
	 */
	private OptionItem optCLKCANXLCH1Output;

	/**
	 * MOSC
	 */
	private OptionItem optCLKMOSCOutput;
	/**
	 * CSBUS output option. initializeClockOutputGUI looks it up by grpCLKCSBUS's id and binds
	 * lblCLKCSBUS and txtCLKCSBUS to it.
	 */
	private OptionItem optCLKCSBUSOutput;
	/**
	 * CHBUS
	 */
	private OptionItem optCLKCHBUSOutput;
	/**
	 * CUHSB output option. It is looked up by grpCLKCUHSB's id and bound to lblCLKCUHSB and
	 * txtCLKCUHSB.
	 */
	private OptionItem optCLKCUHSBOutput;
	/**
	 * CHSB
	 */
	private OptionItem optCLKCHSBOutput;
	/**
	 * CLSB output option. It is looked up by grpCLKCLSB's id and bound to lblCLKCLSB and
	 * txtCLKCLSB.
	 */
	private OptionItem optCLKCLSBOutput;


	/**
	 * CPU
	 */
	private OptionItem optCLKCPUOutput;

	/**
	 * FLI
	 */
	private OptionItem optCLKFLIOutput;

	/**
	 * SBUS
	 */
	private OptionItem optCLKSBUSOutput;

	/**
	 * HBUS
	 */
	private OptionItem optCLKHBUSOutput;

	/**
	 * UHSB
	 */
	private OptionItem optCLKUHSBOutput;

	/**
	 * HSB
	 */
	private OptionItem optCLKHSBOutput;

	/**
	 * LSB
	 */
	private OptionItem optCLKLSBOutput;

	/**
	 * FACI
	 */
	private OptionItem optCLKFACIOutput;

	// Further nodes of the diagram, injected by FXMLLoader by fx:id.
	@FXML
	private ToggleGroup toggleGrpCLKRLIN3Switcher;
	/**
	 * The ToggleGroup fields are the listening points for ToggleGroupSelectListener in
	 * initializeClockSwitcherGUI. The radios inside one group are mutually exclusive, so each
	 * group has one selected item at a time.
	 */
	@FXML
	private ToggleGroup toggleGrpCLKRLIN3CH23Switcher;
	@FXML
	private ToggleGroup toggleGrpCLKGTMSwitcher;
	/**
	 * Each switcher is a Group whose id is the option key, with one RadioButton per selectable
	 * source. For CLKCANFDC the two radios map to items "CLKEMGSwitcher_CLKCANFDCSwitcher" and
	 * "CLKCHSBDividerForCLKCANFDC_CLKCANFDCSwitcher".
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
	@FXML
	private Group grpCLKCANXLCH0Switcher;
	/**
	 * CLKCANXLCH0 switcher offers three sources: CLKEMG, CLKCHSB and CLKCUHSB. The CLKCANXLCH1
	 * group below mirrors it with its own item ids.
	 */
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
	 * Output groups such as this one have ids that are passed to optionService.getOptionItem, so
	 * the group's fx:id must equal the option id. The lbl and txt fields next to it are the label
	 * and value field bound to that option.
	 */
	@FXML
	private Group grpCLKLSIOSC;
	@FXML
	private Label lblCLKLSIOSC;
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
	 * Unit label and error icon for CLKARTCA. Unlike most outputs, they go together into a single
	 * ClockOutputGUIBindingToOption rather than separate label and text bindings.
	 */
	@FXML
	private Label lblCLKARTCAUnit;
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
	/**
	 * Error icon for EXTCLK0O, driven by the TextErrorBindingToItem added in
	 * initializeClockOutputGUI with an EXTCLK0OErrorMessageProvider. lblEXTCLK0OUnit below gets
	 * both an enable binding and a clock-scale unit binding.
	 */
	@FXML
	private ImageView imgEXTCLK0OError;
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
	 * Unit labels for the two watchdog outputs. Each gets a LabelClockUnitTextBindingToClockScale
	 * with CLK_WDTB or CLK_SWDT, but no enable binding of their own.
	 */
	@FXML
	private Label lblCLKWDTBUnit;
	@FXML
	private Label lblCLKSWDT;
	@FXML
	private TextField txtCLKSWDT;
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
	private Label lblCLKCANXLCH1;
	@FXML
	private TextField txtCLKCANXLCH1;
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
	 * Fixed caption labels for the clock-source panels. initializeGUIText fills them from message
	 * constants, and no option binding touches them.
	 */
	@FXML
	private Label lblLSIntOSC;
	@FXML
	private Label lblLSIntOSCFrequency;
	@FXML
	private Label lblHSIntOSC;
	@FXML
	private Label lblHSIntOSCFrequency;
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
	 * Information labels beside the main OSC, CPU setting and GTM switcher. initializeGUIText
	 * fills them from the OPBT-related message constants.
	 */
	@FXML
	private Label lblMainOSCInfo;
	@FXML
	private Label lblCPUSettingInfo;
	@FXML
	private Label lblCLKGTMSwitcherInfo;
	/**
	 * Caption labels for the select signals of the CLKEMG, CLKIOSC and CLKSYSIOSC switchers. They
	 * are set once in initializeGUIText.
	 */
	@FXML
	private Label lblCLKEMGSelectSignal;
	@FXML
	private Label lblCLKIOSCSelectSignal;
	@FXML
	private Label lblCLKSYSIOSCSelectSignal;
	/**
	 * Polylines from the SSCG setting switcher to the CPU, FLI and bus clocks, including the
	 * CLKHSB branches into both EXTCLK output switchers. The branches match the
	 * "SSCGSettingSwitcher_CLKHSB_EXTCLK0OSwitcher" and "...EXTCLK1OSwitcher" radio items.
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
	 * Polylines from the PLL setting switcher to CLKCSBUS and CLKCHBUS, with their branches to the
	 * GTM and RLIN3CH23 switchers. These correspond to the CLKCSBUS and CLKCHBUS radio items of
	 * those switchers.
	 */
	@FXML
	private Polyline linePLLSettingSwitcherToCLKCSBUS;
	@FXML
	private Polyline linePLLSettingSwitcherToCLKCSBUSToCLKGTMSwitcher;
	@FXML
	private Polyline linePLLSettingSwitcherToCLKCHBUS;
	/**
	 * Source panels used only in addClockSourceUIListener, where their ids key the mouse-enter and
	 * mouse-exit handlers. No option is looked up for them.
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

	/**
	 * Builds combo display text for any stop-in-standby option; it is shared by the HSIntOSC, main
	 * OSC and PLL stop-request combos. The option is passed in, so one method serves three fields.
	 * Only ids "stopOperation" and "continueOperation" get entries, each mapped to its message
	 * constant. Example: items [stopOperation, continueOperation] give a two-entry map in that
	 * order.
	 */
	private Map<String, String> getStopRequestResource(OptionItem optStandbyStatus) {
		Map<String, String> resourceMap;
		// A null option yields Collections.emptyMap(), which is immutable, so callers must not try
		// to add to the returned map. The callers shown only call this after their own null check.
		if (optStandbyStatus == null) {
			return Collections.emptyMap();
		}
		// LinkedHashMap keeps the option's item order, so entries appear in the same order as
		// getItems() returns them.
		resourceMap = new LinkedHashMap<String, String>();
		for (Options.Option.Item item : optStandbyStatus.getItems()) {
			String id = item.getId();
			// A switch on a null String throws NullPointerException, so items without an id are
			// skipped before reaching the switch.
			if (id == null) {
				continue;
			}
			switch (item.getId()) {
			case "stopOperation":
				resourceMap.put(id, Messages.RH850U2CController_stopOperation); //$NON-NLS-1$
				break;
			case "continueOperation": //$NON-NLS-1$
				resourceMap.put(id, Messages.RH850U2CController_continuesOperation); //$NON-NLS-1$
				break;
			// Unrecognised ids are skipped silently, so such an item has no display text in the
			// returned map.
			default:
				break;
			}
		}
		return resourceMap;
	}

	/**
	 * Maps trim-period item ids to display text, using the identity for the two known ids ("50us"
	 * -> "50us", "100us" -> "100us"). It reads the optHSIntOSCTrimPeriod field instead of taking a
	 * parameter, so that field must be assigned before the call. initializeClockSourceGUI does
	 * this by looking it up just before creating the combo binding.
	 */
	private Map<String, String> getTrimPeriodResource() {
		Map<String, String> resourceMap;
		if (optHSIntOSCTrimPeriod == null) {
			return Collections.emptyMap();
		}
		resourceMap = new LinkedHashMap<String, String>();
		for (Options.Option.Item item : optHSIntOSCTrimPeriod.getItems()) {
			String id = item.getId();
			if (id == null) {
				continue;
			}
			switch (item.getId()) {
			case "50us":
				resourceMap.put(id, "50us"); //$NON-NLS-1$
				break;
			case "100us": //$NON-NLS-1$
				resourceMap.put(id, "100us"); //$NON-NLS-1$
				break;
			default:
				break;
			}
		}
		return resourceMap;
	}

	/**
	 * Maps main OSC input clock source ids to message text: "OSCMode" to the oscillator-mode
	 * message and "EXCLKMode" to the external-clock-mode message. It reads
	 * optMainOSCInputClockSource, which must be assigned first, and returns an empty immutable map
	 * while that field is null.
	 */
	private Map<String, String> getMainOSCClockSourceResource() {
		Map<String, String> resourceMap;
		if (optMainOSCInputClockSource == null) {
			return Collections.emptyMap();
		}
		resourceMap = new LinkedHashMap<String, String>();
		for (Options.Option.Item item : optMainOSCInputClockSource.getItems()) {
			String id = item.getId();
			if (id == null) {
				continue;
			}
			switch (item.getId()) {
			case "OSCMode":
				resourceMap.put(id, Messages.RH850U2CController_oscMode); //$NON-NLS-1$
				break;
			case "EXCLKMode": //$NON-NLS-1$
				resourceMap.put(id, Messages.RH850U2CController_exclkMode); //$NON-NLS-1$
				break;
			default:
				break;
			}
		}
		return resourceMap;
	}

	/**
	 * Maps main OSC frequency ids to their bare number text. The digits after "mainOSCFrequency"
	 * become the value, for example "mainOSCFrequency16" -> "16" and "mainOSCFrequency24" -> "24".
	 * Other ids get no entry. It depends on optMainOSCFrequency being assigned before the call.
	 */
	private Map<String, String> getMainOSCFrequencyResource() {
		Map<String, String> resourceMap;
		if (optMainOSCFrequency == null) {
			return Collections.emptyMap();
		}
		resourceMap = new LinkedHashMap<String, String>();
		for (Options.Option.Item item : optMainOSCFrequency.getItems()) {
			String id = item.getId();
			if (id == null) {
				continue;
			}
			switch (item.getId()) {
			case "mainOSCFrequency8":
				resourceMap.put(id, "8"); //$NON-NLS-1$
				break;
			case "mainOSCFrequency16": //$NON-NLS-1$
				resourceMap.put(id, "16"); //$NON-NLS-1$
				break;
			case "mainOSCFrequency20": //$NON-NLS-1$
				resourceMap.put(id, "20"); //$NON-NLS-1$
				break;
			case "mainOSCFrequency24": //$NON-NLS-1$
				resourceMap.put(id, "24"); //$NON-NLS-1$
				break;
			default:
				break;
			}
		}
		return resourceMap;
	}

	/**
	 * Maps CPU frequency ids to display text. The two 240 variants use message constants, because
	 * "ModeA" and "ModeB" need distinct wording, while 160, 120 and 320 use their plain number
	 * string. Example: "CPUFrequency320" -> "320". It reads optCPUFrequency, so the field must be
	 * set first.
	 */
	private Map<String, String> getCPUFrequencyResource() {
		Map<String, String> resourceMap;
		if (optCPUFrequency == null) {
			return Collections.emptyMap();
		}
		resourceMap = new LinkedHashMap<String, String>();
		for (Options.Option.Item item : optCPUFrequency.getItems()) {
			String id = item.getId();
			if (id == null) {
				continue;
			}
			switch (item.getId()) {
			case "CPUFrequency240ModeA":
				resourceMap.put(id, Messages.RH850U2CController_CPUFrequency_240ModeA); //$NON-NLS-1$
				break;
			case "CPUFrequency240ModeB": //$NON-NLS-1$
				resourceMap.put(id, Messages.RH850U2CController_CPUFrequency_240ModeB); //$NON-NLS-1$
				break;
			case "CPUFrequency160": //$NON-NLS-1$
				resourceMap.put(id, "160"); //$NON-NLS-1$
				break;
			case "CPUFrequency120": //$NON-NLS-1$
				resourceMap.put(id, "120"); //$NON-NLS-1$
				break;
			case "CPUFrequency320": //$NON-NLS-1$
				resourceMap.put(id, "320"); //$NON-NLS-1$
				break;
			default:
				break;
			}
		}
		return resourceMap;
	}

	@Override
	protected void initializOptions() {

	}


	/**
	 * get modulation frequency.
	 * 
	 * @param optionItem
	 *            option Item
	 * @return modulation frequency
	 */
	private Map<String, String> getModulationFrequencyResource(OptionItem optionItem) {
		// The option is passed in, unlike the other SSCG resource methods. A null option returns
		// an empty immutable map.
		if (optionItem == null) {
			return Collections.emptyMap();
		}

		Map<String, String> resourceMap = new LinkedHashMap<>();
		for (Options.Option.Item item : optionItem.getItems()) {
			String id = item.getId();
			if (id == null) {
				continue;
			}

			// Each id has the form ModulationFrequency<prefix>_<whole>_<tenth>, and its text is
			// "<whole>.<tenth>". For example, "ModulationFrequency12_53_6" -> "53.6". Ids with
			// different prefixes can share text, as "ModulationFrequency8_50_0" and
			// "ModulationFrequency16_50_0" both give "50.0". The map is keyed by id, so both
			// entries are kept even though their text is the same.
			switch (item.getId()) {
			case "ModulationFrequency8_58_8":
				resourceMap.put(id, "58.8");
				break;
			case "ModulationFrequency8_52_6":
				resourceMap.put(id, "52.6");
				break;
			case "ModulationFrequency8_50_0":
				resourceMap.put(id, "50.0");
				break;
			case "ModulationFrequency8_45_5":
				resourceMap.put(id, "45.5");
				break;
			case "ModulationFrequency8_40_0":
				resourceMap.put(id, "40.0");
				break;
			case "ModulationFrequency8_35_7":
				resourceMap.put(id, "35.7");
				break;
			case "ModulationFrequency8_34_5":
				resourceMap.put(id, "34.5");
				break;
			case "ModulationFrequency8_33_3":
				resourceMap.put(id, "33.3");
				break;
			case "ModulationFrequency8_32_3":
				resourceMap.put(id, "32.3");
				break;
			case "ModulationFrequency8_30_3":
				resourceMap.put(id, "30.3");
				break;
			case "ModulationFrequency8_27_8":
				resourceMap.put(id, "27.8");
				break;
			case "ModulationFrequency8_26_3":
				resourceMap.put(id, "26.3");
				break;
			case "ModulationFrequency8_25_0":
				resourceMap.put(id, "25.0");
				break;
			case "ModulationFrequency8_23_8":
				resourceMap.put(id, "23.8");
				break;
			case "ModulationFrequency8_23_3":
				resourceMap.put(id, "23.3");
				break;
			case "ModulationFrequency8_20_0":
				resourceMap.put(id, "20.0");
				break;
			// The prefix-10 group starts here. Later prefix groups start at 12, 16 and 20, and
			// each group lists its values in descending order.
			case "ModulationFrequency10_56_8":
				resourceMap.put(id, "56.8");
				break;
			case "ModulationFrequency10_50_0":
				resourceMap.put(id, "50.0");
				break;
			case "ModulationFrequency10_44_6":
				resourceMap.put(id, "44.6");
				break;
			case "ModulationFrequency10_43_1":
				resourceMap.put(id, "43.1");
				break;
			case "ModulationFrequency10_41_7":
				resourceMap.put(id, "41.7");
				break;
			case "ModulationFrequency10_40_3":
				resourceMap.put(id, "40.3");
				break;
			case "ModulationFrequency10_37_9":
				resourceMap.put(id, "37.9");
				break;
			case "ModulationFrequency10_34_7":
				resourceMap.put(id, "34.7");
				break;
			case "ModulationFrequency10_32_9":
				resourceMap.put(id, "32.9");
				break;
			case "ModulationFrequency10_31_3":
				resourceMap.put(id, "31.3");
				break;
			case "ModulationFrequency10_29_8":
				resourceMap.put(id, "29.8");
				break;
			case "ModulationFrequency10_29_1":
				resourceMap.put(id, "29.1");
				break;
			case "ModulationFrequency10_25_0":
				resourceMap.put(id, "25.0");
				break;
			case "ModulationFrequency10_20_8":
				resourceMap.put(id, "20.8");
				break;
			case "ModulationFrequency12_60_0":
				resourceMap.put(id, "60.0");
				break;
			case "ModulationFrequency12_53_6":
				resourceMap.put(id, "53.6");
				break;
			case "ModulationFrequency12_51_7":
				resourceMap.put(id, "51.7");
				break;
			case "ModulationFrequency12_50_0":
				resourceMap.put(id, "50.0");
				break;
			case "ModulationFrequency12_48_4":
				resourceMap.put(id, "48.4");
				break;
			case "ModulationFrequency12_45_5":
				resourceMap.put(id, "45.5");
				break;
			case "ModulationFrequency12_41_7":
				resourceMap.put(id, "41.7");
				break;
			case "ModulationFrequency12_39_5":
				resourceMap.put(id, "39.5");
				break;
			case "ModulationFrequency12_37_5":
				resourceMap.put(id, "37.5");
				break;
			case "ModulationFrequency12_35_7":
				resourceMap.put(id, "35.7");
				break;
			case "ModulationFrequency12_34_9":
				resourceMap.put(id, "34.9");
				break;
			case "ModulationFrequency12_30_0":
				resourceMap.put(id, "30.0");
				break;
			case "ModulationFrequency12_25_0":
				resourceMap.put(id, "25.0");
				break;
			case "ModulationFrequency12_23_8":
				resourceMap.put(id, "23.8");
				break;
			case "ModulationFrequency12_22_4":
				resourceMap.put(id, "22.4");
				break;
			case "ModulationFrequency12_20_0":
				resourceMap.put(id, "20.0");
				break;
			case "ModulationFrequency16_55_6":
				resourceMap.put(id, "55.6");
				break;
			case "ModulationFrequency16_52_6":
				resourceMap.put(id, "52.6");
				break;
			case "ModulationFrequency16_50_0":
				resourceMap.put(id, "50.0");
				break;
			case "ModulationFrequency16_47_6":
				resourceMap.put(id, "47.6");
				break;
			case "ModulationFrequency16_46_5":
				resourceMap.put(id, "46.5");
				break;
			case "ModulationFrequency16_40_0":
				resourceMap.put(id, "40.0");
				break;
			case "ModulationFrequency16_33_3":
				resourceMap.put(id, "33.3");
				break;
			case "ModulationFrequency16_31_7":
				resourceMap.put(id, "31.7");
				break;
			case "ModulationFrequency16_29_9":
				resourceMap.put(id, "29.9");
				break;
			case "ModulationFrequency16_26_7":
				resourceMap.put(id, "26.7");
				break;
			case "ModulationFrequency16_24_1":
				resourceMap.put(id, "24.1");
				break;
			case "ModulationFrequency16_20_0":
				resourceMap.put(id, "20.0");
				break;
			case "ModulationFrequency20_59_5":
				resourceMap.put(id, "59.5");
				break;
			case "ModulationFrequency20_58_1":
				resourceMap.put(id, "58.1");
				break;
			case "ModulationFrequency20_50_0":
				resourceMap.put(id, "50.0");
				break;
			case "ModulationFrequency20_41_7":
				resourceMap.put(id, "41.7");
				break;
			case "ModulationFrequency20_39_7":
				resourceMap.put(id, "39.7");
				break;
			case "ModulationFrequency20_37_3":
				resourceMap.put(id, "37.3");
				break;
			case "ModulationFrequency20_33_3":
				resourceMap.put(id, "33.3");
				break;
			case "ModulationFrequency20_30_1":
				resourceMap.put(id, "30.1");
				break;
			case "ModulationFrequency20_25_0":
				resourceMap.put(id, "25.0");
				break;
			case "ModulationFrequency20_20_0":
				resourceMap.put(id, "20.0");
				break;

			// Ids outside the listed set, including any prefix not handled above, get no entry.
			// The combo binding then has no display text for them.
			default:
				break;
			}
		}
		return resourceMap;
	}

	/**
	 * get dither range.
	 * 
	 * @return dither range
	 */
	private Map<String, String> getDitherRangeResource() {
		// Maps dither range ids to negative percent text, "DitherRange<n>" -> "-<n>%". For
		// example, "DitherRange3" -> "-3%". It reads optSSCGDitherRange, so the field must be
		// assigned before the call, and it returns an empty immutable map when that field is null.
		if (optSSCGDitherRange == null) {
			return Collections.emptyMap();
		}

		Map<String, String> resourceMap = new LinkedHashMap<>();
		for (Options.Option.Item item : optSSCGDitherRange.getItems()) {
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
	 * get divider resource.
	 * 
	 * @param opt
	 *            option item
	 * @return divider resource
	 */
	private Map<String, String> getDividerResource(OptionItem opt) {
		// Shared by all combo-based divider options. It maps "noDivision" to "x1" and
		// "division1_<n>" to "x1/<n>", for example "division1_640" -> "x1/640". Only the ten
		// listed divisors get text, so a new divisor id needs its own case here. A null option
		// yields an empty immutable map.
		if (opt == null) {
			return Collections.emptyMap();
		}

		Map<String, String> resourceMap = new LinkedHashMap<>();
		for (Options.Option.Item item : opt.getItems()) {
			String id = item.getId();
			if (id == null) {
				continue;
			}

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
			case "division1_10":
				resourceMap.put(id, "x1/10");
				break;
			case "division1_20":
				resourceMap.put(id, "x1/20");
				break;
			case "division1_128":
				resourceMap.put(id, "x1/128");
				break;
			case "division1_640":
				resourceMap.put(id, "x1/640");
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
    /* Components of Clock Source */
    @FXML
    private TextField txtLSIntOSC;

    /**
     * HSIntOSC frequency field. Its id is the option key, and it is bound read-only to the
     * option's default DynamicItem.
     */
    @FXML
    private TextField txtHSIntOSC;
    /**
     * Stop-request combos take their id as the option key and their display text from
     * getStopRequestResource.
     */
    @FXML
    private ComboBox<String> cmbHSIntOSCStopRequest;

    @FXML
    private CheckBox chkHSIntOSCTrimFunction;
    /**
     * Caption enabled and disabled together with optHSIntOSCTrimPeriod through
     * LabelEnableBindingToOptionEnable. Its text comes from initializeGUIText.
     */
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

    /**
     * PLL panel. The PLLSettingGrpEnableBinding receives this group and the option service, and
     * the group also gets hover handlers in addClockSourceUIListener.
     */
    @FXML
    private Group grpPLLSetting;
    @FXML
    private ComboBox<String> cmbPLLSettingStopRequest;
    @FXML
    private ComboBox<String> cmbCPUSettingFrequency;
    /**
     * Error icon handed to the CPU frequency combo binding together with the invalid-setting
     * message.
     */
    @FXML
    private ImageView imgCPUFrequencyError;

    /**
     * SSCG panel. SSCGSettingGrpEnableBinding receives it together with the option service.
     */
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
     * Error icon passed to the SSCG modulation frequency combo binding along with its
     * invalid-setting message.
     */
    @FXML
    private ImageView imgSSCGModulationFreError;

    /**
     * EXTCLK output enable checkboxes and their divider text fields. The divider fields are
     * editable TextBindingToOption controls with their own error icons, declared at the end of
     * this block.
     */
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
    
    /**
     * Fixed-ratio divider stages are shown as read-only text fields bound to the option's default
     * DynamicItem.
     */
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
    
    
    /**
     * Selectable divider stages are combo boxes whose display text comes from getDividerResource.
     */
    @FXML
    private ComboBox<String> cmbMainOSCDividerForCLKRLIN3;
    @FXML
    private ComboBox<String> cmbMainOSCDividerForCLKRLIN3CH23;
    @FXML
    private ComboBox<String> cmbCLKCHSBDividerForCLKCANFDC;
    @FXML
    private ComboBox<String> cmbMainOSCDividerForCLKCANFDXIN;

    /**
     * Error icons for the two EXTCLK divider text fields. Each is paired with its own
     * ErrorMessageProvider in initializeClockDividerGUI.
     */
    @FXML
    private ImageView imgEXTCLK0ODividerError;

    @FXML
    private ImageView imgEXTCLK1ODividerError;
    
    
    /**
     * Wires the oscillator, PLL, CPU and SSCG controls. Each step reads a control's id (or a fixed
     * key), asks optionService for that option, stores it in its field, and adds bindings only
     * when the option exists. Every control here is dereferenced through getId() without a check,
     * so FXML injection must be complete before this runs. Text fields are bound read-only to the
     * option's default selection, while combos get an id-to-text map and, for CPU and SSCG
     * modulation frequency, an error icon and message.
     */
    @Override
    protected void initializeClockSourceGUI() {
        // LS Int OSC
        optLSIntOSCFrequency = optionService.getOptionItem(this.txtLSIntOSC.getId());
        if (null != this.optLSIntOSCFrequency) {
            // defaultSelection() gives the key of the default item. The item is cast to
            // DynamicItem, so that option's default item must be a DynamicItem or a
            // ClassCastException is thrown.
            DynamicItem defaultItem = (DynamicItem) this.optLSIntOSCFrequency.getItem(this.optLSIntOSCFrequency
                    .defaultSelection());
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
        // The same stop-request resource method serves HSIntOSC, main OSC and PLL. Each call
        // passes its own option, so each map only holds ids from that option.
        this.optHSIntOSCStandbyStatus = optionService.getOptionItem(this.cmbHSIntOSCStopRequest.getId());
        if (this.optHSIntOSCStandbyStatus != null) {
            this.controlBindings.add(new ComboBindingToOption(this.cmbHSIntOSCStopRequest,
                    this.optHSIntOSCStandbyStatus, this.getStopRequestResource(this.optHSIntOSCStandbyStatus)));
        }

        // This lookup uses the literal key "HSIntOSCTrimFunction" rather than the checkbox id, so
        // renaming the checkbox does not change which option is found.
        this.optHSIntOSCTrimFunction = optionService.getOptionItem("HSIntOSCTrimFunction");
        if (this.optHSIntOSCTrimFunction != null) {
            // The checkbox is tied to the option's "enable" StaticItem. That item must exist as a
            // StaticItem, since the cast throws ClassCastException for any other item type.
            this.controlBindings.add(new CheckBoxBindingToOption(chkHSIntOSCTrimFunction, this.optHSIntOSCTrimFunction,
                    (StaticItem) this.optHSIntOSCTrimFunction.getItem("enable")));
        }
        // Both the caption label and the combo are bound to the trim period option. The field is
        // assigned on this line before getTrimPeriodResource reads it, which is why the assignment
        // must come first.
        this.optHSIntOSCTrimPeriod = optionService.getOptionItem(this.cmbHSIntOSCTrimPeriod.getId());
        if (this.optHSIntOSCTrimPeriod != null) {
            this.controlBindings.add(new LabelEnableBindingToOptionEnable(lblTrimPeriod, this.optHSIntOSCTrimPeriod));
            this.controlBindings.add(new ComboBindingToOption(this.cmbHSIntOSCTrimPeriod, this.optHSIntOSCTrimPeriod,
                    this.getTrimPeriodResource()));
        }

        // Main OSC
        this.optMainOSCInputClockSource = this.optionService.getOptionItem(this.cmbMainOSCInputClock.getId());
        // Fields for the main OSC input source and frequency are assigned before their resource
        // methods run; both methods read the fields, not a parameter.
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

        // The PLL group binding is added without any option check. It receives the whole option
        // service, not a single option.
        this.controlBindings.add(new PLLSettingGrpEnableBinding(this.grpPLLSetting, this.optionService));

        // The lookup key is the PLL stop-request combo's id. Its text comes from the shared
        // stop-request resource method.
        this.optPLLOSCStandbyStatus = optionService.getOptionItem(cmbPLLSettingStopRequest.getId());
        if (this.optPLLOSCStandbyStatus != null) {
            this.controlBindings.add(new ComboBindingToOption(this.cmbPLLSettingStopRequest, this.optPLLOSCStandbyStatus,
                    this.getStopRequestResource(this.optPLLOSCStandbyStatus)));
        }

        // The CPU frequency combo uses the five-argument ComboBindingToOption, which also takes an
        // error icon and the invalid-setting message.
        this.optCPUFrequency = optionService.getOptionItem(this.cmbCPUSettingFrequency.getId());
        if (this.optCPUFrequency != null) {
            this.controlBindings.add(new ComboBindingToOption(this.cmbCPUSettingFrequency, this.optCPUFrequency,
                    this.getCPUFrequencyResource(), this.imgCPUFrequencyError,
                    Messages.RH850U2CController_CPUFreSettingInvalid));
        }

        // SSCG configuration
        this.controlBindings.add(new SSCGSettingGrpEnableBinding(this.grpSSCGSetting, this.optionService));
        // The SSCG input frequency is shown read-only from the default DynamicItem of the option
        // whose id equals txtSSCGSetting's id.
        this.optSSCGOSCFrequency = this.optionService.getOptionItem(this.txtSSCGSetting.getId());
        if (null != this.optSSCGOSCFrequency) {
            DynamicItem defaultItem = (DynamicItem) this.optSSCGOSCFrequency.getItem(this.optSSCGOSCFrequency
                    .defaultSelection());
            this.controlBindings.add(new ReadOnlyTextBindingToOption(this.txtSSCGSetting, this.optSSCGOSCFrequency,
                    defaultItem));
        }

        // The modulation checkbox binds to the "enable" StaticItem of the option keyed by the
        // checkbox id.
        this.optSSCGModulation = this.optionService.getOptionItem(this.chkSSCGSettingEnableModulation.getId());
        if (null != this.optSSCGModulation) {
            this.controlBindings.add(new CheckBoxBindingToOption(this.chkSSCGSettingEnableModulation,
                    this.optSSCGModulation, (StaticItem) this.optSSCGModulation.getItem("enable")));
        }
        // The modulation frequency combo gets an enable-linked caption, id-to-text map and error
        // icon. Here the option is passed to getModulationFrequencyResource directly rather than
        // read from a field.
        this.optSSCGModulationFrequency = this.optionService
                .getOptionItem(this.cmbSSCGSettingModulationFrequency.getId());
        if (null != this.optSSCGModulationFrequency) {
            this.controlBindings.add(new LabelEnableBindingToOptionEnable(this.lblSSCGSettingModulationFrequency,
                    this.optSSCGModulationFrequency));
            this.controlBindings.add(new ComboBindingToOption(this.cmbSSCGSettingModulationFrequency,
                    this.optSSCGModulationFrequency, this.getModulationFrequencyResource(this.optSSCGModulationFrequency),
                    this.imgSSCGModulationFreError, Messages.RH850U2CController_SSCGModulationFreSettingInvalid));
        }

        // The dither range field must be set on this line before getDitherRangeResource, which
        // reads optSSCGDitherRange, is called inside the binding.
        this.optSSCGDitherRange = this.optionService.getOptionItem(this.cmbSSCGSettingModulationDitheredRange.getId());
        if (null != this.optSSCGDitherRange) {
            this.controlBindings.add(new LabelEnableBindingToOptionEnable(this.lblSSCGSettingModulationDitheredRange,
                    this.optSSCGDitherRange));
            this.controlBindings.add(new ComboBindingToOption(this.cmbSSCGSettingModulationDitheredRange,
                    this.optSSCGDitherRange, this.getDitherRangeResource()));
        }
    }

    /**
     * Wires the divider-stage controls in three forms. EXTCLK0O and EXTCLK1O have an "enable"
     * checkbox plus an editable divider field with an error icon. The fixed divide-by-20 and
     * divide-by-16 stages are read-only text from each option's default item. The selectable
     * dividers are combos whose text comes from getDividerResource. Each option is keyed by its
     * control's id and skipped when the service returns null.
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
            // The divider caption is enabled together with the divider option, so it follows the
            // option's enable state rather than the checkbox directly.
            this.controlBindings.add(new LabelEnableBindingToOptionEnable(this.lblEXTCLK0ODivider,
                    this.optEXTCLK0ODivider));
            DynamicItem defaultItem = (DynamicItem) this.optEXTCLK0ODivider.getItem(this.optEXTCLK0ODivider
                    .defaultSelection());
            // The editable text binding starts from the default DynamicItem and reports errors
            // through imgEXTCLK0ODividerError. The message text comes from an
            // EXTCLK0ODividerErrorMessageProvider built on the option service.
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
            this.controlBindings.add(new LabelEnableBindingToOptionEnable(this.lblEXTCLK1ODivider,
                    this.optEXTCLK1ODivider));
            DynamicItem defaultItem = (DynamicItem) this.optEXTCLK1ODivider.getItem(this.optEXTCLK1ODivider
                    .defaultSelection());
            this.controlBindings.add(new TextBindingToOption(this.txtEXTCLK1ODivider, this.optEXTCLK1ODivider,
                    defaultItem, this.imgEXTCLK1ODividerError, new EXTCLK1ODividerErrorMessageProvider(
                            this.optionService)));
        }

        // Fixed-ratio stages have no selectable divisor. Each one's text field is bound read-only
        // to its option's default DynamicItem, and the cast throws ClassCastException if that
        // default is not a DynamicItem.
        this.optHSIntOSCDivide20ForCLKEMG = this.optionService.getOptionItem(this.txtHSIntOSCDivide20ForCLKEMG.getId());
        if (null != this.optHSIntOSCDivide20ForCLKEMG) {

            DynamicItem defaultItem = (DynamicItem) this.optHSIntOSCDivide20ForCLKEMG
                    .getItem(this.optHSIntOSCDivide20ForCLKEMG.defaultSelection());
            this.controlBindings
                    .add(new ReadOnlyTextBindingToOption(this.txtHSIntOSCDivide20ForCLKEMG,
                            this.optHSIntOSCDivide20ForCLKEMG, defaultItem));
        }
        // Selectable divider stages pass their own option to getDividerResource. Only ids from the
        // ten-entry divider set appear in the combo's map.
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
        
        // The CLKARTCA pre-divider stage is fed from the main OSC and follows the same read-only
        // pattern as the HSIntOSC divide-by-20 stages.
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
        
        // The RLIN3, RLIN3CH23, WDTB, SWDT, CANFDC and CANFDXIN dividers all share the combo
        // pattern. Only the lookup control and target field differ.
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

	/**
	 * Switcher groups and radios. Each group's id is the switcher option key, and each radio is
	 * bound to one StaticItem of that option in initializeClockSwitcherGUI.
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
	/**
	 * Although named HSIntOSC, this radio is bound to item
	 * "HSIntOSCDivide20ForCLKEMG_CLKEMGSwitcher", the path through the divide-by-20 stage.
	 */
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
	/**
	 * CLKATAUJ is the widest switcher with five sources: CLKEMG, LSIntOSC, divided HSIntOSC, main
	 * OSC and CLKCHSB.
	 */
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
	private Group grpCLKAADCSwitcher;
	@FXML
	private ToggleGroup toggleGrpCLKAADCSwitcher;
	@FXML
	private RadioButton rdoCLKAADCSwitcherCLKEMG;
	@FXML
	private RadioButton rdoCLKAADCSwitcherHSIntOSC;
	/**
	 * The main OSC radio maps to item "MainOSC_CLKAADCSwitcher". The CLKCLSB radio maps to
	 * "PLLSettingSwitcher_CLKCLSB_CLKAADCSwitcher".
	 */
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
	/**
	 * The CLKHSB radio selects the SSCG-side clock through item
	 * "SSCGSettingSwitcher_CLKHSB_EXTCLK0OSwitcher". The CLKCHSB radio selects the PLL side.
	 */
	@FXML
	private RadioButton rdoEXTCLK0OSwitcherCLKHSB;
	@FXML
	private RadioButton rdoEXTCLK0OSwitcherCLKCHSB;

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
	private Group grpCLKMSPISwitcher;
	@FXML
	private ToggleGroup toggleGrpCLKMSPISwitcher;
	@FXML
	private RadioButton rdoCLKMSPISwitcherCLKEMG;
	@FXML
	private RadioButton rdoCLKMSPISwitcherCLKMOSC;
	@FXML
	private RadioButton rdoCLKMSPISwitcherCLKCHSB;

	/**
	 * For each switcher it looks up the option by group id, binds each radio to the StaticItem
	 * whose id names the source and the switcher ("<source>_<switcher>"), then adds a
	 * ToggleGroupSelectListener built from the group and option. When the option is missing, the
	 * whole switcher is skipped, with no radio bindings and no toggle listener. A radio whose item
	 * id is not found is still bound with whatever getItem returns for that id.
	 */
	@Override
	protected void initializeClockSwitcherGUI() {

		// The option key is the group's id, so the FXML id of grpCLKEMGSwitcher and the option id
		// must match.
		optCLKEMGSwitcher = optionService.getOptionItem(grpCLKEMGSwitcher.getId());
		if (optCLKEMGSwitcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKEMGSwitcherCLKLSIOSC, optCLKEMGSwitcher,
					(StaticItem) optCLKEMGSwitcher.getItem("LSIntOSC_CLKEMGSwitcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKEMGSwitcherHSIntOSC, optCLKEMGSwitcher,
					(StaticItem) optCLKEMGSwitcher.getItem("HSIntOSCDivide20ForCLKEMG_CLKEMGSwitcher")));

			// The selection listener is added only once the option is known, because it is
			// constructed with that option. addListener accumulates, so calling this method again
			// would register a second listener on the same toggle group.
			toggleGrpCLKEMGSwitcher.selectedToggleProperty().addListener(
					new ToggleGroupSelectListener(grpCLKEMGSwitcher,optCLKEMGSwitcher));
		}

		// The CLKIOSC and CLKSYSIOSC switchers below both choose between LSIntOSC and undivided
		// HSIntOSC, each using items suffixed with its own switcher name.
		optCLKIOSCSwitcher = optionService.getOptionItem(grpCLKIOSCSwitcher.getId());
		if (optCLKIOSCSwitcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKIOSCSwitcherLSIntOSC, optCLKIOSCSwitcher,
					(StaticItem) optCLKIOSCSwitcher.getItem("LSIntOSC_CLKIOSCSwitcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKIOSCSwitcherHSIntOSC, optCLKIOSCSwitcher,
					(StaticItem) optCLKIOSCSwitcher.getItem("HSIntOSC_CLKIOSCSwitcher")));

			toggleGrpCLKIOSCSwitcher.selectedToggleProperty().addListener(
					new ToggleGroupSelectListener(grpCLKIOSCSwitcher,optCLKIOSCSwitcher));
		}

		optCLKSYSIOSCSwitcher = optionService.getOptionItem(grpCLKSYSIOSCSwitcher.getId());
		if (optCLKSYSIOSCSwitcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKSYSIOSCSwitcherLSIntOSC, optCLKSYSIOSCSwitcher,
					(StaticItem) optCLKSYSIOSCSwitcher.getItem("LSIntOSC_CLKSYSIOSCSwitcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKSYSIOSCSwitcherHSIntOSC, optCLKSYSIOSCSwitcher,
					(StaticItem) optCLKSYSIOSCSwitcher.getItem("HSIntOSC_CLKSYSIOSCSwitcher")));

			toggleGrpCLKSYSIOSCSwitcher.selectedToggleProperty().addListener(
					new ToggleGroupSelectListener(grpCLKSYSIOSCSwitcher,optCLKSYSIOSCSwitcher));
		}

		// Five radios share one option. The HSIntOSC radio maps to the divided path
		// "HSIntOSCDividerForCLKATAUJ_CLKATAUJSwitcher", while CLKCHSB maps to the PLL switcher
		// branch.
		optCLKATAUJSwitcher = optionService.getOptionItem(grpCLKATAUJSwitcher.getId());
		if(optCLKATAUJSwitcher != null) {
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

			toggleGrpCLKATAUJSwitcher.selectedToggleProperty().addListener(
					new ToggleGroupSelectListener(grpCLKATAUJSwitcher,optCLKATAUJSwitcher));
		}

		optCLKARTCASwitcher = optionService.getOptionItem(grpCLKARTCASwitcher.getId());
		if(optCLKARTCASwitcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKARTCASwitcherCLKEMG, optCLKARTCASwitcher,
					(StaticItem) optCLKARTCASwitcher.getItem("CLKEMGSwitcher_CLKARTCASwitcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKARTCASwitcherCLKLSIOSC, optCLKARTCASwitcher,
					(StaticItem) optCLKARTCASwitcher.getItem("LSIntOSC_CLKARTCASwitcher")));

			// The main OSC radio maps to the divide-by-16 path
			// "MainOSCDivide16ForCLKARTCA_CLKARTCASwitcher", not to the raw oscillator.
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKARTCASwitcherCLKMOSC, optCLKARTCASwitcher,
					(StaticItem) optCLKARTCASwitcher.getItem("MainOSCDivide16ForCLKARTCA_CLKARTCASwitcher")));

			toggleGrpCLKARTCASwitcher.selectedToggleProperty().addListener(
					new ToggleGroupSelectListener(grpCLKARTCASwitcher,optCLKARTCASwitcher));
		}

		optCLKAADCSwitcher = optionService.getOptionItem(grpCLKAADCSwitcher.getId());
		if(optCLKAADCSwitcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKAADCSwitcherCLKEMG, optCLKAADCSwitcher,
					(StaticItem) optCLKAADCSwitcher.getItem("CLKEMGSwitcher_CLKAADCSwitcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKAADCSwitcherHSIntOSC, optCLKAADCSwitcher,
					(StaticItem) optCLKAADCSwitcher.getItem("HSIntOSCDivide20ForCLKAADC_CLKAADCSwitcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKAADCSwitcherMainOSC, optCLKAADCSwitcher,
					(StaticItem) optCLKAADCSwitcher.getItem("MainOSC_CLKAADCSwitcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKAADCSwitcherCLKCLSB, optCLKAADCSwitcher,
					(StaticItem) optCLKAADCSwitcher.getItem("PLLSettingSwitcher_CLKCLSB_CLKAADCSwitcher")));

			toggleGrpCLKAADCSwitcher.selectedToggleProperty().addListener(
					new ToggleGroupSelectListener(grpCLKAADCSwitcher,optCLKAADCSwitcher));
		}

		// Both EXTCLK switchers offer main OSC, LSIntOSC, divided HSIntOSC, CLKHSB from the SSCG
		// side and CLKCHSB from the PLL side.
		optEXTCLK0OSwitcher = optionService.getOptionItem(grpEXTCLK0OSwitcher.getId());
		if(optEXTCLK0OSwitcher != null) {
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

			toggleGrpEXTCLK0OSwitcher.selectedToggleProperty().addListener(
					new ToggleGroupSelectListener(grpEXTCLK0OSwitcher,optEXTCLK0OSwitcher));
		}

		optEXTCLK1OSwitcher = optionService.getOptionItem(grpEXTCLK1OSwitcher.getId());
		if(optEXTCLK1OSwitcher != null) {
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

			toggleGrpEXTCLK1OSwitcher.selectedToggleProperty().addListener(
					new ToggleGroupSelectListener(grpEXTCLK1OSwitcher,optEXTCLK1OSwitcher));
		}

		optCLKMSPISwitcher = optionService.getOptionItem(grpCLKMSPISwitcher.getId());
		if(optCLKMSPISwitcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKMSPISwitcherCLKEMG, optCLKMSPISwitcher,
					(StaticItem) optCLKMSPISwitcher.getItem("CLKEMGSwitcher_CLKMSPISwitcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKMSPISwitcherCLKMOSC, optCLKMSPISwitcher,
					(StaticItem) optCLKMSPISwitcher.getItem("MainOSC_CLKMSPISwitcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKMSPISwitcherCLKCHSB, optCLKMSPISwitcher,
					(StaticItem) optCLKMSPISwitcher.getItem("PLLSettingSwitcher_CLKCHSB_CLKMSPISwitcher")));

			toggleGrpCLKMSPISwitcher.selectedToggleProperty().addListener(
					new ToggleGroupSelectListener(grpCLKMSPISwitcher,optCLKMSPISwitcher));
		}

		// The CLKRLIN3 main-OSC radio is bound to the divider path
		// "MainOSCDividerForCLKRLIN3_CLKRLIN3Switcher", so its clock passes through the selectable
		// divider.
		optCLKRLIN3Switcher = optionService.getOptionItem(grpCLKRLIN3Switcher.getId());
		if (optCLKRLIN3Switcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKRLIN3SwitcherCLKEMG, optCLKRLIN3Switcher,
					(StaticItem) optCLKRLIN3Switcher.getItem("CLKEMGSwitcher_CLKRLIN3Switcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKRLIN3SwitcherCLKCHSB, optCLKRLIN3Switcher,
					(StaticItem) optCLKRLIN3Switcher.getItem("PLLSettingSwitcher_CLKCHSB_CLKRLIN3Switcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKRLIN3SwitcherCLKMOSC, optCLKRLIN3Switcher,
					(StaticItem) optCLKRLIN3Switcher.getItem("MainOSCDividerForCLKRLIN3_CLKRLIN3Switcher")));

			toggleGrpCLKRLIN3Switcher.selectedToggleProperty().addListener(
					new ToggleGroupSelectListener(grpCLKRLIN3Switcher,optCLKRLIN3Switcher));
		}

		optCLKRLIN3CH23Switcher = optionService.getOptionItem(grpCLKRLIN3CH23Switcher.getId());
		if (optCLKRLIN3CH23Switcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKRLIN3CH23SwitcherCLKEMG, optCLKRLIN3CH23Switcher,
					(StaticItem) optCLKRLIN3CH23Switcher.getItem("CLKEMGSwitcher_CLKRLIN3CH23Switcher")));

			// Unlike CLKRLIN3, the CH23 switcher takes CLKCHBUS rather than CLKCHSB from the PLL
			// setting switcher.
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKRLIN3CH23SwitcherCLKCHBUS, optCLKRLIN3CH23Switcher,
					(StaticItem) optCLKRLIN3CH23Switcher.getItem("PLLSettingSwitcher_CLKCHBUS_CLKRLIN3CH23Switcher")));

			controlBindings.add(
					new RadioBindingToOptionItem(rdoCLKRLIN3CH23SwitcherCLKMOSC, optCLKRLIN3CH23Switcher,
							(StaticItem) optCLKRLIN3CH23Switcher.getItem("MainOSCDividerForCLKRLIN3CH23_CLKRLIN3CH23Switcher")));

			toggleGrpCLKRLIN3CH23Switcher.selectedToggleProperty().addListener(
					new ToggleGroupSelectListener(grpCLKRLIN3CH23Switcher,optCLKRLIN3CH23Switcher));
		}

		// The GTM switcher has only PLL-side sources, CLKCUHSB or CLKCSBUS, with no CLKEMG
		// fallback radio.
		optCLKGTMSwitcher = optionService.getOptionItem(grpCLKGTMSwitcher.getId());
		if (optCLKGTMSwitcher != null) {

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKGTMSwitcherCLKCUHSB, optCLKGTMSwitcher,
					(StaticItem) optCLKGTMSwitcher.getItem("PLLSettingSwitcher_CLKCUHSB_CLKGTMSwitcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKGTMSwitcherCLKCSBUS, optCLKGTMSwitcher,
					(StaticItem) optCLKGTMSwitcher.getItem("PLLSettingSwitcher_CLKCSBUS_CLKGTMSwitcher")));

			toggleGrpCLKGTMSwitcher.selectedToggleProperty().addListener(
					new ToggleGroupSelectListener(grpCLKGTMSwitcher,optCLKGTMSwitcher));
		}

		optCLKCANFDCSwitcher = optionService.getOptionItem(grpCLKCANFDCSwitcher.getId());
		if (optCLKCANFDCSwitcher != null) {

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANFDCSwitcherCLKEMG, optCLKCANFDCSwitcher,
					(StaticItem) optCLKCANFDCSwitcher.getItem("CLKEMGSwitcher_CLKCANFDCSwitcher")));

			// The CLKCHSB radio of CLKCANFDC selects the output of the CLKCHSB divider, item
			// "CLKCHSBDividerForCLKCANFDC_CLKCANFDCSwitcher".
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANFDCSwitcherCLKCHSB, optCLKCANFDCSwitcher,
					(StaticItem) optCLKCANFDCSwitcher.getItem("CLKCHSBDividerForCLKCANFDC_CLKCANFDCSwitcher")));

			toggleGrpCLKCANFDCSwitcher.selectedToggleProperty().addListener(
					new ToggleGroupSelectListener(grpCLKCANFDCSwitcher,optCLKCANFDCSwitcher));
		}

		optCLKCANFDXINSwitcher = optionService.getOptionItem(grpCLKCANFDXINSwitcher.getId());
		if (optCLKCANFDXINSwitcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANFDXINSwitcherCLKEMG, optCLKCANFDXINSwitcher,
					(StaticItem) optCLKCANFDXINSwitcher.getItem("CLKEMGSwitcher_CLKCANFDXINSwitcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANFDXINSwitcherCLKMOSC, optCLKCANFDXINSwitcher,
					(StaticItem) optCLKCANFDXINSwitcher.getItem("MainOSCDividerForCLKCANFDXIN_CLKCANFDXINSwitcher")));

			toggleGrpCLKCANFDXINSwitcher.selectedToggleProperty().addListener(
					new ToggleGroupSelectListener(grpCLKCANFDXINSwitcher,optCLKCANFDXINSwitcher));
		}

		// The CANXL channel switchers each offer CLKEMG, CLKCHSB and CLKCUHSB. Channel 1 below
		// differs only in its item ids.
		optCLKCANXLCH0Switcher = optionService.getOptionItem(grpCLKCANXLCH0Switcher.getId());
		if (optCLKCANXLCH0Switcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANXLCH0SwitcherCLKEMG, optCLKCANXLCH0Switcher,
					(StaticItem) optCLKCANXLCH0Switcher.getItem("CLKEMGSwitcher_CLKCANXLCH0Switcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANXLCH0SwitcherCLKCHSB, optCLKCANXLCH0Switcher,
					(StaticItem) optCLKCANXLCH0Switcher.getItem("PLLSettingSwitcher_CLKCHSB_CLKCANXLCH0Switcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANXLCH0SwitcherCLKCUHSB, optCLKCANXLCH0Switcher,
					(StaticItem) optCLKCANXLCH0Switcher.getItem("PLLSettingSwitcher_CLKCUHSB_CLKCANXLCH0Switcher")));

			toggleGrpCLKCANXLCH0Switcher.selectedToggleProperty().addListener(
					new ToggleGroupSelectListener(grpCLKCANXLCH0Switcher,optCLKCANXLCH0Switcher));
		}

		optCLKCANXLCH1Switcher = optionService.getOptionItem(grpCLKCANXLCH1Switcher.getId());
		if (optCLKCANXLCH1Switcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANXLCH1SwitcherCLKEMG, optCLKCANXLCH1Switcher,
					(StaticItem) optCLKCANXLCH1Switcher.getItem("CLKEMGSwitcher_CLKCANXLCH1Switcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANXLCH1SwitcherCLKCHSB, optCLKCANXLCH1Switcher,
					(StaticItem) optCLKCANXLCH1Switcher.getItem("PLLSettingSwitcher_CLKCHSB_CLKCANXLCH1Switcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANXLCH1SwitcherCLKCUHSB, optCLKCANXLCH1Switcher,
					(StaticItem) optCLKCANXLCH1Switcher.getItem("PLLSettingSwitcher_CLKCUHSB_CLKCANXLCH1Switcher")));

			toggleGrpCLKCANXLCH1Switcher.selectedToggleProperty().addListener(
					new ToggleGroupSelectListener(grpCLKCANXLCH1Switcher,optCLKCANXLCH1Switcher));
		}

		// The PLL setting switcher chooses between the CLKSYSIOSC path and the PLL output item
		// "PLLSetting_PLLSettingSwitcher". The SSCG switcher below does the same with
		// "SSCGSetting_SSCGSettingSwitcher".
		optPLLSettingSwitcher = optionService.getOptionItem(grpPLLSettingSwitcher.getId());
		if (optPLLSettingSwitcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoPLLSettingSwitcherCLKSYSIOSC, optPLLSettingSwitcher,
					(StaticItem) optPLLSettingSwitcher.getItem("CLKSYSIOSCSwitcher_PLLSettingSwitcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoPLLSettingSwitcherCLKPLLO, optPLLSettingSwitcher,
					(StaticItem) optPLLSettingSwitcher.getItem("PLLSetting_PLLSettingSwitcher")));

			toggleGrpPLLSettingSwitcher.selectedToggleProperty().addListener(
					new ToggleGroupSelectListener(grpPLLSettingSwitcher,optPLLSettingSwitcher));
		}

		optSSCGSettingSwitcher = optionService.getOptionItem(grpSSCGSettingSwitcher.getId());
		if (optSSCGSettingSwitcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoSSCGSettingSwitcherCLKSYSIOSC, optSSCGSettingSwitcher,
					(StaticItem) optSSCGSettingSwitcher.getItem("CLKSYSIOSCSwitcher_SSCGSettingSwitcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoSSCGSettingSwitcherCLKSSCG0, optSSCGSettingSwitcher,
					(StaticItem) optSSCGSettingSwitcher.getItem("SSCGSetting_SSCGSettingSwitcher")));

			toggleGrpSSCGSettingSwitcher.selectedToggleProperty().addListener(
					new ToggleGroupSelectListener(grpSSCGSettingSwitcher,optSSCGSettingSwitcher));
		}

	}

	/**
	 * Switcher groups and radios for RLIN3, RLIN3CH23 and GTM. Java field order does not matter,
	 * so initializeClockSwitcherGUI can use them even though they are declared after it.
	 */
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
	@FXML
	private RadioButton rdoCLKGTMSwitcherCLKCSBUS;

    /*
     * Wires the clock output controls: for each output it looks up the option
     * item by its group id and, when present, adds the label, read-only text
     * and error bindings.
     */
    @Override
    protected void initializeClockOutputGUI() {
        // Most outputs follow one pattern: an enable binding for the label, then a read-only text
        // binding to the option's default DynamicItem. The group id is the option key, and missing
        // options leave the field null and the controls unbound.
        optCLKLSIOSCOutput = optionService.getOptionItem(grpCLKLSIOSC.getId());
        if (optCLKLSIOSCOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKLSIOSC, optCLKLSIOSCOutput));

            // The default item is cast to DynamicItem. An option whose default item is of another
            // type throws ClassCastException here.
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

        // CLKARTCA bundles label, text, unit label and error icon into one
        // ClockOutputGUIBindingToOption. It passes U2CClockOutputInfo.CLKA_RTCA and a
        // CLKARTCAErrorMessageProvider in place of the separate bindings used elsewhere.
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
        optEXTCLK0OOutput = optionService.getOptionItem(grpEXTCLK0O.getId());
        if (optEXTCLK0OOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblEXTCLK0O, optEXTCLK0OOutput));

            DynamicItem item = (DynamicItem) optEXTCLK0OOutput.getItem(optEXTCLK0OOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtEXTCLK0O, optEXTCLK0OOutput, item));
            // EXTCLK0O adds an error binding on the same text field and default item, with the
            // message from an EXTCLK0OErrorMessageProvider.
            controlBindings.add(new TextErrorBindingToItem(txtEXTCLK0O, imgEXTCLK0OError, optEXTCLK0OOutput, item,
                    new EXTCLK0OErrorMessageProvider(optionService)));
            // The unit label gets two bindings: one for enable state tied to the output option,
            // and one for text tied to the EXTCLK0O clock scale.
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblEXTCLK0OUnit, optEXTCLK0OOutput));
            controlBindings.add(
                    new LabelClockUnitTextBindingToClockScale(lblEXTCLK0OUnit, U2CClockOutputInfo.EXTCLK0O));
        }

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
        optCLKWDTBOutput = optionService.getOptionItem(grpCLKWDTB.getId());
        if (optCLKWDTBOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKWDTB, optCLKWDTBOutput));

            DynamicItem item = (DynamicItem) optCLKWDTBOutput.getItem(optCLKWDTBOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKWDTB, optCLKWDTBOutput, item));
            // The WDTB and SWDT unit labels get only a clock-scale text binding. Unlike the EXTCLK
            // unit labels, they are not enabled together with the output option.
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
        // The bus and CPU-side outputs from CLKMOSC onward all use the plain
        // label-plus-read-only-text pattern.
        optCLKMOSCOutput = optionService.getOptionItem(grpCLKMOSC.getId());
        if (optCLKMOSCOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKMOSC, optCLKMOSCOutput));

            DynamicItem item = (DynamicItem) optCLKMOSCOutput.getItem(optCLKMOSCOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKMOSC, optCLKMOSCOutput, item));
        }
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
	 * Sets static captions from message constants, with no option lookups. Every label and
	 * checkbox named here is dereferenced, so they must all be injected before this runs.
	 */
	@Override
	protected void initializeGUIText()
	{
		this.lblLSIntOSC.setText(Messages.RH850U2CController_LSIntOSC);
		this.lblLSIntOSCFrequency.setText(Messages.RH850U2CController_LSIntOSCFrequency);
		this.lblHSIntOSC.setText(Messages.RH850U2CController_HSIntOSC);
		this.lblHSIntOSCFrequency.setText(Messages.RH850U2CController_HSIntOSCFrequency);
		this.lblHSIntOSCStopRequest.setText(Messages.RH850U2CController_HSIntOSCStopInStandby);
		// The trim function and SSCG modulation checkboxes carry their own caption text, so
		// setText is applied to the checkbox itself rather than to a separate label.
		this.chkHSIntOSCTrimFunction.setText(Messages.RH850U2CController_HSIntOSCTrimFunction);
		this.lblTrimPeriod.setText(Messages.RH850U2CController_HSIntOSCTrimPeriod);
		this.lblMainOSC.setText(Messages.RH850U2CController_MainOSC);
		this.lblMainOSCInputClock.setText(Messages.RH850U2CController_MainOSCInputClock);
		this.lblMainOSCFrequency.setText(Messages.RH850U2CController_MainOSCFrequency);
		this.lblMainOSCStopRequest.setText(Messages.RH850U2CController_MainOSCStopInStandby);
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

		// Info labels beside the main OSC, CPU setting and GTM switcher take their text from the
		// OPBT-related message constants.
		this.lblMainOSCInfo.setText(Messages.RH850U2CController_OPBT10SetInfo);
		this.lblCPUSettingInfo.setText(Messages.RH850U2CController_OPBT11SetInfo);
		this.lblCLKGTMSwitcherInfo.setText(Messages.RH850U2CController_OPBT8_CKSEL_GTMSetInfo);

		this.lblCLKEMGSelectSignal.setText(Messages.RH850U2CController_CLK_EMG_Select_Signal);
		this.lblCLKIOSCSelectSignal.setText(Messages.RH850U2CController_CLK_IOSC_Select_Signal);
		this.lblCLKSYSIOSCSelectSignal.setText(Messages.RH850U2CController_CLK_SYS_IOSC_Select_Signal);

	}

	/**
	 * Hands each connector shape to the supplied ILineInfoManager through addLine, one call per
	 * field. Both Polyline and Line fields go through the same method. A connector missing from
	 * this list is never given to the manager.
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
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCHSBToCLKATAUJSwitcher);
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCHSBToEXTCLK0OSwitcher);
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCHSBToEXTCLK1OSwitcher);
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCHSBToCLKMSPISwitcher);
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCHSBToCLKRLIN3Switcher);
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCHSBToCLKCHSBDividerForCLKCANFDC);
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
		lineInfoManager.addLine(lineLSIntOSCDividerForCLKAWDTBAToCLKAWDTBA);
		lineInfoManager.addLine(lineHSIntOSCDivide20ForCLKATAUJToCLKATAUJSwitcher);
		lineInfoManager.addLine(linePLLSettingToPLLSettingSwitcher);
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCUHSB);
		lineInfoManager.addLine(lineSSCGSettingToSSCGSettingSwitcher);
	}

	/**
	 * Attaches hover handlers to the oscillator, PLL and SSCG panels and the CLKLSIOSC and
	 * CLKHSIOSC output groups. Each handler is built from the group's id. setOnMouseEntered and
	 * setOnMouseExited each hold a single handler, so a later call for the same group replaces the
	 * earlier one.
	 */
	@Override
	protected void addClockSourceUIListener() {
		this.grpLSIntOSC.setOnMouseEntered(new MouseEnteredEventHandler(this.grpLSIntOSC.getId()));
		this.grpLSIntOSC.setOnMouseExited(new MouseExitedEventHandler(this.grpLSIntOSC.getId()));

		this.grpHSIntOSC.setOnMouseEntered(new MouseEnteredEventHandler(this.grpHSIntOSC.getId()));
		this.grpHSIntOSC.setOnMouseExited(new MouseExitedEventHandler(this.grpHSIntOSC.getId()));

		this.grpMainOSC.setOnMouseEntered(new MouseEnteredEventHandler(this.grpMainOSC.getId()));
		this.grpMainOSC.setOnMouseExited(new MouseExitedEventHandler(this.grpMainOSC.getId()));

		this.grpPLLSetting.setOnMouseEntered(new MouseEnteredEventHandler(this.grpPLLSetting.getId()));
		this.grpPLLSetting.setOnMouseExited(new MouseExitedEventHandler(this.grpPLLSetting.getId()));

		this.grpSSCGSetting.setOnMouseEntered(new MouseEnteredEventHandler(this.grpSSCGSetting.getId()));
		this.grpSSCGSetting.setOnMouseExited(new MouseExitedEventHandler(this.grpSSCGSetting.getId()));

		this.grpCLKLSIOSC.setOnMouseEntered(new MouseEnteredEventHandler(this.grpCLKLSIOSC.getId()));
		this.grpCLKLSIOSC.setOnMouseExited(new MouseExitedEventHandler(this.grpCLKLSIOSC.getId()));

		this.grpCLKHSIOSC.setOnMouseEntered(new MouseEnteredEventHandler(this.grpCLKHSIOSC.getId()));
		this.grpCLKHSIOSC.setOnMouseExited(new MouseExitedEventHandler(this.grpCLKHSIOSC.getId()));
	}




	
	/**
	 * For each switcher it sets enter and exit handlers on the group and adds a
	 * RadioSelectionListener keyed by the group id to every radio. These are the same radios bound
	 * in initializeClockSwitcherGUI. No option check is made, so each group and radio must be
	 * injected even when its option is absent.
	 */
	@Override
	protected void addClockSwitcherUIListener() {

		grpCLKEMGSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKEMGSwitcher.getId()));
		grpCLKEMGSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKEMGSwitcher.getId()));
		// selectedProperty().addListener accumulates listeners, so running this method twice would
		// give each radio two listeners for the same group id.
		rdoCLKEMGSwitcherCLKLSIOSC.selectedProperty()
			.addListener(new RadioSelectionListener(grpCLKEMGSwitcher.getId()));
		rdoCLKEMGSwitcherHSIntOSC.selectedProperty()
			.addListener(new RadioSelectionListener(grpCLKEMGSwitcher.getId()));

		grpCLKIOSCSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKIOSCSwitcher.getId()));
		grpCLKIOSCSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKIOSCSwitcher.getId()));
		rdoCLKIOSCSwitcherLSIntOSC.selectedProperty()
			.addListener(new RadioSelectionListener(grpCLKIOSCSwitcher.getId()));
		rdoCLKIOSCSwitcherHSIntOSC.selectedProperty()
			.addListener(new RadioSelectionListener(grpCLKIOSCSwitcher.getId()));

		grpCLKSYSIOSCSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKSYSIOSCSwitcher.getId()));
		grpCLKSYSIOSCSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKSYSIOSCSwitcher.getId()));
		rdoCLKSYSIOSCSwitcherLSIntOSC.selectedProperty()
			.addListener(new RadioSelectionListener(grpCLKSYSIOSCSwitcher.getId()));
		rdoCLKSYSIOSCSwitcherHSIntOSC.selectedProperty()
			.addListener(new RadioSelectionListener(grpCLKSYSIOSCSwitcher.getId()));

		// The five CLKATAUJ radios all report under grpCLKATAUJSwitcher's id, so listeners see
		// only the group id, not which radio changed.
		grpCLKATAUJSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKATAUJSwitcher.getId()));
		grpCLKATAUJSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKATAUJSwitcher.getId()));
		rdoCLKATAUJSwitcherCLKEMG.selectedProperty()
			.addListener(new RadioSelectionListener(grpCLKATAUJSwitcher.getId()));
		rdoCLKATAUJSwitcherCLKLSIOSC.selectedProperty()
			.addListener(new RadioSelectionListener(grpCLKATAUJSwitcher.getId()));
		rdoCLKATAUJSwitcherHSIntOSC.selectedProperty()
			.addListener(new RadioSelectionListener(grpCLKATAUJSwitcher.getId()));
		rdoCLKATAUJSwitcherCLKMOSC.selectedProperty()
			.addListener(new RadioSelectionListener(grpCLKATAUJSwitcher.getId()));
		rdoCLKATAUJSwitcherCLKCHSB.selectedProperty()
			.addListener(new RadioSelectionListener(grpCLKATAUJSwitcher.getId()));

		grpCLKARTCASwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKARTCASwitcher.getId()));
		grpCLKARTCASwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKARTCASwitcher.getId()));
		rdoCLKARTCASwitcherCLKEMG.selectedProperty()
			.addListener(new RadioSelectionListener(grpCLKARTCASwitcher.getId()));
		rdoCLKARTCASwitcherCLKLSIOSC.selectedProperty()
			.addListener(new RadioSelectionListener(grpCLKARTCASwitcher.getId()));
		rdoCLKARTCASwitcherCLKMOSC.selectedProperty()
			.addListener(new RadioSelectionListener(grpCLKARTCASwitcher.getId()));

		grpCLKAADCSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKAADCSwitcher.getId()));
		grpCLKAADCSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKAADCSwitcher.getId()));
		rdoCLKAADCSwitcherCLKEMG.selectedProperty()
			.addListener(new RadioSelectionListener(grpCLKAADCSwitcher.getId()));
		rdoCLKAADCSwitcherHSIntOSC.selectedProperty()
			.addListener(new RadioSelectionListener(grpCLKAADCSwitcher.getId()));
		rdoCLKAADCSwitcherMainOSC.selectedProperty()
			.addListener(new RadioSelectionListener(grpCLKAADCSwitcher.getId()));
		rdoCLKAADCSwitcherCLKCLSB.selectedProperty()
			.addListener(new RadioSelectionListener(grpCLKAADCSwitcher.getId()));

		grpEXTCLK0OSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpEXTCLK0OSwitcher.getId()));
		grpEXTCLK0OSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpEXTCLK0OSwitcher.getId()));
		rdoEXTCLK0OSwitcherCLKMOSC.selectedProperty()
			.addListener(new RadioSelectionListener(grpEXTCLK0OSwitcher.getId()));
		rdoEXTCLK0OSwitcherCLKLSIOSC.selectedProperty()
			.addListener(new RadioSelectionListener(grpEXTCLK0OSwitcher.getId()));
		rdoEXTCLK0OSwitcherCLKHSIOSC.selectedProperty()
			.addListener(new RadioSelectionListener(grpEXTCLK0OSwitcher.getId()));
		rdoEXTCLK0OSwitcherCLKHSB.selectedProperty()
			.addListener(new RadioSelectionListener(grpEXTCLK0OSwitcher.getId()));
		rdoEXTCLK0OSwitcherCLKCHSB.selectedProperty()
			.addListener(new RadioSelectionListener(grpEXTCLK0OSwitcher.getId()));
		
		grpEXTCLK1OSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpEXTCLK1OSwitcher.getId()));
		grpEXTCLK1OSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpEXTCLK1OSwitcher.getId()));
		rdoEXTCLK1OSwitcherCLKMOSC.selectedProperty()
			.addListener(new RadioSelectionListener(grpEXTCLK1OSwitcher.getId()));
		rdoEXTCLK1OSwitcherCLKLSIOSC.selectedProperty()
			.addListener(new RadioSelectionListener(grpEXTCLK1OSwitcher.getId()));
		rdoEXTCLK1OSwitcherCLKHSIOSC.selectedProperty()
			.addListener(new RadioSelectionListener(grpEXTCLK1OSwitcher.getId()));
		rdoEXTCLK1OSwitcherCLKHSB.selectedProperty()
			.addListener(new RadioSelectionListener(grpEXTCLK1OSwitcher.getId()));
		rdoEXTCLK1OSwitcherCLKCHSB.selectedProperty()
			.addListener(new RadioSelectionListener(grpEXTCLK1OSwitcher.getId()));

		grpCLKMSPISwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKMSPISwitcher.getId()));
		grpCLKMSPISwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKMSPISwitcher.getId()));
		rdoCLKMSPISwitcherCLKEMG.selectedProperty()
			.addListener(new RadioSelectionListener(grpCLKMSPISwitcher.getId()));
		rdoCLKMSPISwitcherCLKMOSC.selectedProperty()
			.addListener(new RadioSelectionListener(grpCLKMSPISwitcher.getId()));
		rdoCLKMSPISwitcherCLKCHSB.selectedProperty()
			.addListener(new RadioSelectionListener(grpCLKMSPISwitcher.getId()));
		
		grpCLKRLIN3Switcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKRLIN3Switcher.getId()));
		grpCLKRLIN3Switcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKRLIN3Switcher.getId()));
		rdoCLKRLIN3SwitcherCLKEMG.selectedProperty()
			.addListener(new RadioSelectionListener(grpCLKRLIN3Switcher.getId()));
		rdoCLKRLIN3SwitcherCLKCHSB.selectedProperty()
			.addListener(new RadioSelectionListener(grpCLKRLIN3Switcher.getId()));
		rdoCLKRLIN3SwitcherCLKMOSC.selectedProperty()
			.addListener(new RadioSelectionListener(grpCLKRLIN3Switcher.getId()));
		
		grpCLKRLIN3CH23Switcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKRLIN3CH23Switcher.getId()));
		grpCLKRLIN3CH23Switcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKRLIN3CH23Switcher.getId()));
		rdoCLKRLIN3CH23SwitcherCLKEMG.selectedProperty()
			.addListener(new RadioSelectionListener(grpCLKRLIN3CH23Switcher.getId()));
		rdoCLKRLIN3CH23SwitcherCLKCHBUS.selectedProperty()
			.addListener(new RadioSelectionListener(grpCLKRLIN3CH23Switcher.getId()));
		rdoCLKRLIN3CH23SwitcherCLKMOSC.selectedProperty()
			.addListener(new RadioSelectionListener(grpCLKRLIN3CH23Switcher.getId()));

		grpCLKGTMSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKGTMSwitcher.getId()));
		grpCLKGTMSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKGTMSwitcher.getId()));
		rdoCLKGTMSwitcherCLKCUHSB.selectedProperty()
			.addListener(new RadioSelectionListener(grpCLKGTMSwitcher.getId()));
		rdoCLKGTMSwitcherCLKCSBUS.selectedProperty()
			.addListener(new RadioSelectionListener(grpCLKGTMSwitcher.getId()));

		grpCLKCANFDCSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCANFDCSwitcher.getId()));
		grpCLKCANFDCSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKCANFDCSwitcher.getId()));
		rdoCLKCANFDCSwitcherCLKEMG.selectedProperty()
			.addListener(new RadioSelectionListener(grpCLKCANFDCSwitcher.getId()));
		rdoCLKCANFDCSwitcherCLKCHSB.selectedProperty()
			.addListener(new RadioSelectionListener(grpCLKCANFDCSwitcher.getId()));
		
		grpCLKCANFDXINSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCANFDXINSwitcher.getId()));
		grpCLKCANFDXINSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKCANFDXINSwitcher.getId()));
		rdoCLKCANFDXINSwitcherCLKEMG.selectedProperty()
			.addListener(new RadioSelectionListener(grpCLKCANFDXINSwitcher.getId()));
		rdoCLKCANFDXINSwitcherCLKMOSC.selectedProperty()
			.addListener(new RadioSelectionListener(grpCLKCANFDXINSwitcher.getId()));
		
		grpCLKCANXLCH0Switcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCANXLCH0Switcher.getId()));
		grpCLKCANXLCH0Switcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKCANXLCH0Switcher.getId()));
		rdoCLKCANXLCH0SwitcherCLKEMG.selectedProperty()
			.addListener(new RadioSelectionListener(grpCLKCANXLCH0Switcher.getId()));
		rdoCLKCANXLCH0SwitcherCLKCHSB.selectedProperty()
			.addListener(new RadioSelectionListener(grpCLKCANXLCH0Switcher.getId()));
		rdoCLKCANXLCH0SwitcherCLKCUHSB.selectedProperty()
			.addListener(new RadioSelectionListener(grpCLKCANXLCH0Switcher.getId()));
		
		grpCLKCANXLCH1Switcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCANXLCH1Switcher.getId()));
		grpCLKCANXLCH1Switcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKCANXLCH1Switcher.getId()));
		rdoCLKCANXLCH1SwitcherCLKEMG.selectedProperty()
			.addListener(new RadioSelectionListener(grpCLKCANXLCH1Switcher.getId()));
		rdoCLKCANXLCH1SwitcherCLKCHSB.selectedProperty()
			.addListener(new RadioSelectionListener(grpCLKCANXLCH1Switcher.getId()));
		rdoCLKCANXLCH1SwitcherCLKCUHSB.selectedProperty()
			.addListener(new RadioSelectionListener(grpCLKCANXLCH1Switcher.getId()));
		
		// The PLL and SSCG setting switchers are handled last; their radios also report under
		// their group ids.
		grpPLLSettingSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpPLLSettingSwitcher.getId()));
		grpPLLSettingSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpPLLSettingSwitcher.getId()));
		rdoPLLSettingSwitcherCLKSYSIOSC.selectedProperty()
			.addListener(new RadioSelectionListener(grpPLLSettingSwitcher.getId()));
		rdoPLLSettingSwitcherCLKPLLO.selectedProperty()
			.addListener(new RadioSelectionListener(grpPLLSettingSwitcher.getId()));
		
		grpSSCGSettingSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpSSCGSettingSwitcher.getId()));
		grpSSCGSettingSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpSSCGSettingSwitcher.getId()));
		rdoSSCGSettingSwitcherCLKSYSIOSC.selectedProperty()
			.addListener(new RadioSelectionListener(grpSSCGSettingSwitcher.getId()));
		rdoSSCGSettingSwitcherCLKSSCG0.selectedProperty()
			.addListener(new RadioSelectionListener(grpSSCGSettingSwitcher.getId()));
	}
    /**
     * Output groups whose ids are the option keys in initializeClockOutputGUI and the handler keys
     * in addClockOutputUIListener.
     */
    @FXML private Group grpCLKHSIOSC;
    @FXML private Group grpCLKIOSC;
    @FXML private Group grpCLKSYSIOSC;
    @FXML private Group grpCLKEMG;
    @FXML private Group grpCLKMOSC;
    @FXML private Group grpCLKCPU;
    @FXML private Group grpCLKFLI;
    @FXML private Group grpCLKSBUS;
    @FXML private Group grpCLKHBUS;
    @FXML private Group grpCLKUHSB;
    @FXML private Group grpCLKHSB;
    @FXML private Group grpCLKLSB;
    @FXML private Group grpCLKALPS;
    @FXML private Group grpCLKAWDTBA;
    @FXML private Group grpCLKATAUJ;
    @FXML private Group grpCLKARTCA;
    @FXML private Group grpCLKAADC;
    @FXML private Group grpEXTCLK0O;
    @FXML private Group grpEXTCLK1O;
    @FXML private Group grpCLKMSPI;
    @FXML private Group grpCLKRLIN3;
    @FXML private Group grpCLKRLIN3CH23;
    @FXML private Group grpCLKFACI;
    @FXML private Group grpCLKWDTB;
    @FXML private Group grpCLKSWDT;
    @FXML private Group grpCLKCANFDC;
    @FXML private Group grpCLKCANFDXIN;
    @FXML private Group grpCLKCANXLCH0;
    @FXML private Group grpCLKCANXLCH1;
    @FXML private Group grpCLKGTM;
    @FXML private Group grpCLKECMCNT;
    @FXML private Group grpCLKCSBUS;
    @FXML private Group grpCLKCHBUS;
    @FXML private Group grpCLKCUHSB;
    @FXML private Group grpCLKCHSB;
    @FXML private Group grpCLKCLSB;

    /**
     * Divider-stage groups are used only for hover handlers in addClockDividerUIListener. Their
     * controls are looked up by the text or combo id instead.
     */
    @FXML private Group grpHSIntOSCDivide20ForCLKEMG;
    @FXML private Group grpLSIntOSCDividerForCLKAWDTBA;
    @FXML private Group grpHSIntOSCDivide20ForCLKATAUJ;
    @FXML private Group grpHSIntOSCDividerForCLKWDTB;
    @FXML private Group grpHSIntOSCDividerForCLKSWDT;
    @FXML private Group grpMainOSCDivide16ForCLKARTCA;
    @FXML private Group grpHSIntOSCDividerForCLKSYSIOSC;
    @FXML private Group grpHSIntOSCDivide20ForCLKAADC;
    @FXML private Group grpHSIntOSCDivide20ForEXTCLK0O;
    @FXML private Group grpHSIntOSCDivide20ForEXTCLK1O;
    @FXML private Group grpMainOSCDividerForCLKRLIN3;
    @FXML private Group grpMainOSCDividerForCLKRLIN3CH23;
    @FXML private Group grpCLKCHSBDividerForCLKCANFDC;
    /**
     * Group for the CLKCANFDXIN main-OSC divider. Its field name is used as written in
     * addClockDividerUIListener, and the fx:id in the layout must match it for injection.
     */
    @FXML private Group grpMainOSCividerForCLKCANFDXIN;

	/**
	 * Attaches enter and exit handlers to each divider-stage group, keyed by that group's id. It
	 * does no option lookup, so each group must be injected.
	 */
	@Override
	protected void addClockDividerUIListener() {
		grpHSIntOSCDivide20ForCLKEMG.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDivide20ForCLKEMG.getId()));
		grpHSIntOSCDivide20ForCLKEMG.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDivide20ForCLKEMG.getId()));

		grpHSIntOSCDividerForCLKSYSIOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDividerForCLKSYSIOSC.getId()));
		grpHSIntOSCDividerForCLKSYSIOSC.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDividerForCLKSYSIOSC.getId()));

		grpLSIntOSCDividerForCLKAWDTBA.setOnMouseEntered(new MouseEnteredEventHandler(grpLSIntOSCDividerForCLKAWDTBA.getId()));
		grpLSIntOSCDividerForCLKAWDTBA.setOnMouseExited(new MouseExitedEventHandler(grpLSIntOSCDividerForCLKAWDTBA.getId()));

		grpHSIntOSCDivide20ForCLKATAUJ.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDivide20ForCLKATAUJ.getId()));
		grpHSIntOSCDivide20ForCLKATAUJ.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDivide20ForCLKATAUJ.getId()));

		grpMainOSCDivide16ForCLKARTCA.setOnMouseEntered(new MouseEnteredEventHandler(grpMainOSCDivide16ForCLKARTCA.getId()));
		grpMainOSCDivide16ForCLKARTCA.setOnMouseExited(new MouseExitedEventHandler(grpMainOSCDivide16ForCLKARTCA.getId()));

		grpHSIntOSCDivide20ForCLKAADC.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDivide20ForCLKAADC.getId()));
		grpHSIntOSCDivide20ForCLKAADC.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDivide20ForCLKAADC.getId()));

		grpHSIntOSCDivide20ForEXTCLK0O.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDivide20ForEXTCLK0O.getId()));
		grpHSIntOSCDivide20ForEXTCLK0O.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDivide20ForEXTCLK0O.getId()));

		grpHSIntOSCDivide20ForEXTCLK1O.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDivide20ForEXTCLK1O.getId()));
		grpHSIntOSCDivide20ForEXTCLK1O.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDivide20ForEXTCLK1O.getId()));

		grpMainOSCDividerForCLKRLIN3.setOnMouseEntered(new MouseEnteredEventHandler(grpMainOSCDividerForCLKRLIN3.getId()));
		grpMainOSCDividerForCLKRLIN3.setOnMouseExited(new MouseExitedEventHandler(grpMainOSCDividerForCLKRLIN3.getId()));

		grpMainOSCDividerForCLKRLIN3CH23.setOnMouseEntered(new MouseEnteredEventHandler(grpMainOSCDividerForCLKRLIN3CH23.getId()));
		grpMainOSCDividerForCLKRLIN3CH23.setOnMouseExited(new MouseExitedEventHandler(grpMainOSCDividerForCLKRLIN3CH23.getId()));

		grpHSIntOSCDividerForCLKWDTB.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDividerForCLKWDTB.getId()));
		grpHSIntOSCDividerForCLKWDTB.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDividerForCLKWDTB.getId()));

		grpHSIntOSCDividerForCLKSWDT.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDividerForCLKSWDT.getId()));
		grpHSIntOSCDividerForCLKSWDT.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDividerForCLKSWDT.getId()));

		grpCLKCHSBDividerForCLKCANFDC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCHSBDividerForCLKCANFDC.getId()));
		grpCLKCHSBDividerForCLKCANFDC.setOnMouseExited(new MouseExitedEventHandler(grpCLKCHSBDividerForCLKCANFDC.getId()));

		grpMainOSCividerForCLKCANFDXIN.setOnMouseEntered(new MouseEnteredEventHandler(grpMainOSCividerForCLKCANFDXIN.getId()));
		grpMainOSCividerForCLKCANFDXIN.setOnMouseExited(new MouseExitedEventHandler(grpMainOSCividerForCLKCANFDXIN.getId()));
	}

	/**
	 * Attaches enter and exit handlers to the output groups, keyed by each group's id. Because
	 * each setOnMouse call replaces the handler property instead of adding to it, setting the same
	 * group more than once leaves only the last handler in place.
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

		// The bus clock and CPU-side output groups follow; their ids are the same keys used for
		// their option lookups.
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
