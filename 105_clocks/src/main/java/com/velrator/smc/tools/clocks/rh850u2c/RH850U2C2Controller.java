/*
 * Builds the RH850U2C2 clock-tree editor: JavaFX nodes injected from FXML are each tied to a
 * configuration option fetched from optionService, usually keyed by the node's own id, and every
 * resulting binding object is added to controlBindings. The work is split across overridden hooks:
 * one initialize method each for clock sources, dividers, switchers and outputs, initializeGUIText
 * for captions, collectLineInfos for the diagram wires, and the add...UIListener methods for hover
 * and radio listeners. Private resource builders turn an option's item ids into display strings
 * for combo boxes. Option fields are assigned only inside the initialize methods, and several
 * builders read those fields, so each builder must run after its field is set.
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
 * Controller for the RH850U2C2 clock tool.
 * It holds the FXML-bound UI nodes, the option fields, and helpers that build
 * resource maps from option items for the standby, trim period and clock source settings.
 */
public class RH850U2C2Controller extends AbstractDeviceController {

	/** The cmb CLKCHSB divider for CLKCANFDC. */
	@FXML
	private ComboBox<String> cmbCLKCHSBDividerForCLKCANFDC;

	/** The grp main OSC divider for CLKCANFDXIN. */
	@FXML
	private Group grpMainOSCividerForCLKCANFDXIN;

	/** The cmb main O sc divider for clk cand xin. */
	@FXML
	private ComboBox<String> cmbMainOSCDividerForCLKCANFDXIN;

	/** The lbl main O SC info. */
	@FXML
	private Label lblMainOSCInfo;

	/** The lbl CPU setting info. */
	@FXML
	private Label lblCPUSettingInfo;

	/** The lbl clk GTM switcher info. */
	@FXML
	private Label lblCLKGTMSwitcherInfo;

	/** The lbl clk EMG sel sig. */
	@FXML
	private Label lblCLKEMGSelectSignal;

	/** The lbl clk IO SC sel sig. */
	@FXML
	private Label lblCLKIOSCSelectSignal;

	/** The lbl clk SYS IO SC sel sig. */
	@FXML
	private Label lblCLKSYSIOSCSelectSignal;

	/** The img ext clk 0 O divider error. */
	@FXML
	private ImageView imgEXTCLK0ODividerError;

	/** The img ext clk 1 O divider error. */
	@FXML
	private ImageView imgEXTCLK1ODividerError;

	/** The img clk ar tca error. */
	@FXML
	private ImageView imgCLKARTCAError;

	/** The line ss cg setting switcher to clk cp. */
	@FXML
	private Polyline lineSSCGSettingSwitcherToCLKCPU;

	/** The line ss cg setting switcher to clk FL I. */
	@FXML
	private Polyline lineSSCGSettingSwitcherToCLKFLI;

	/** The line ss cg setting switcher to clk SB us. */
	@FXML
	private Polyline lineSSCGSettingSwitcherToCLKSBUS;

	/** The line ss cg setting switcher to clk HB us. */
	@FXML
	private Polyline lineSSCGSettingSwitcherToCLKHBUS;

	/** The line ss cg setting switcher to clk UH sb. */
	@FXML
	private Polyline lineSSCGSettingSwitcherToCLKUHSB;

	/** The line ss cg setting switcher to clk HSB. */
	@FXML
	private Polyline lineSSCGSettingSwitcherToCLKHSB;

	/** The line ss cg setting switcher to clk hsb to ext clk 0 O switcher. */
	@FXML
	private Polyline lineSSCGSettingSwitcherToCLKHSBToEXTCLK0OSwitcher;

	/** The line ss cg setting switcher to clk hsb to ext clk 1 O switcher. */
	@FXML
	private Polyline lineSSCGSettingSwitcherToCLKHSBToEXTCLK1OSwitcher;

	/** The line ss cg setting switcher to clk LSB. */
	@FXML
	private Polyline lineSSCGSettingSwitcherToCLKLSB;

	/** The line ss cg setting switcher to clk FA CI. */
	@FXML
	private Polyline lineSSCGSettingSwitcherToCLKFACI;

	/** The line PLL setting switcher to clk CS bus. */
	@FXML
	private Polyline linePLLSettingSwitcherToCLKCSBUS;

	/** The line PLL setting switcher to clk CS bus to clk GTM switcher. */
	@FXML
	private Polyline linePLLSettingSwitcherToCLKCSBUSToCLKGTMSwitcher;

	/** The line PLL setting switcher to clk CH bus. */
	@FXML
	private Polyline linePLLSettingSwitcherToCLKCHBUS;

	/** The line PLL setting switcher to clk CH bus to clk rl in 3 CH 23 switcher. */
	@FXML
	private Polyline linePLLSettingSwitcherToCLKCHBUSToCLKRLIN3CH23Switcher;

	/** The line PLL setting switcher to clk UH sb to clk GTM switcher. */
	@FXML
	private Polyline linePLLSettingSwitcherToCLKCUHSBToCLKGTMSwitcher;

	/** The line PLL setting switcher to clk chsb to clk cand xlch 0 switcher. */
	@FXML
	private Polyline linePLLSettingSwitcherToCLKCHSBToCLKCANXLCH0Switcher;

	/** The line PLL setting switcher to clk UH sb to clk cand xlch 0 switcher. */
	@FXML
	private Polyline linePLLSettingSwitcherToCLKCUHSBToCLKCANXLCH0Switcher;

	/** The line PLL setting switcher to clk CH SB. */
	@FXML
	private Polyline linePLLSettingSwitcherToCLKCHSB;

	/** The line PLL setting switcher to clk cl SB. */
	@FXML
	private Polyline linePLLSettingSwitcherToCLKCLSB;

	/** The line PLL setting switcher to clk cl sb to clk AADC switcher. */
	@FXML
	private Polyline linePLLSettingSwitcherToCLKCLSBToCLKAADCSwitcher;

	/** The line L sint O SC to clk EMG switcher. */
	@FXML
	private Polyline lineLSIntOSCToCLKEMGSwitcher;

	/** The line clk EMG switcher to clk alps. */
	@FXML
	private Polyline lineCLKEMGSwitcherToCLKALPS;

	/** The line clk EMG switcher to clk ecmcnt. */
	@FXML
	private Polyline lineCLKEMGSwitcherToCLKECMCNT;

	/** The line H sint O SC to H sint O SC divide 20 for clk EMG. */
	@FXML
	private Polyline lineHSIntOSCToHSIntOSCDivide20ForCLKEMG;

	/** The line clk SYS IO SC switcher to PLL setting switcher. */
	@FXML
	private Polyline lineCLKSYSIOSCSwitcherToPLLSettingSwitcher;

	/** The line clk SYS IO SC switcher to ss cg Setting Switcher. */
	@FXML
	private Polyline lineCLKSYSIOSCSwitcherToSSCGSettingSwitcher;

	/** The line L sint O SC to clk IO SC switcher. */
	@FXML
	private Polyline lineLSIntOSCToCLKIOSCSwitcher;

	/** The line L sint O SC to clk SYS IO SC switcher. */
	@FXML
	private Polyline lineLSIntOSCToCLKSYSIOSCSwitcher;

	/** The line H sint O SC to clk IO SC switcher. */
	@FXML
	private Polyline lineHSIntOSCToCLKIOSCSwitcher;

	/** The line L sint O SC to L sint O SC divider for clk AW dt ba. */
	@FXML
	private Polyline lineLSIntOSCToLSIntOSCDividerForCLKAWDTBA;

	/** The line L sint O SC to clk ATAU J switcher. */
	@FXML
	private Polyline lineLSIntOSCToCLKATAUJSwitcher;

	/** The line L sint O SC to clk AR tca switcher. */
	@FXML
	private Polyline lineLSIntOSCToCLKARTCASwitcher;

	/** The line L sint O SC to ext clk 0 O switcher. */
	@FXML
	private Polyline lineLSIntOSCToEXTCLK0OSwitcher;

	/** The line L sint O SC to ext clk 1 O switcher. */
	@FXML
	private Polyline lineLSIntOSCToEXTCLK1OSwitcher;

	/** The line H sint O SC to H sint O SC divider for clk SYS IO SC. */
	@FXML
	private Polyline lineHSIntOSCToHSIntOSCDividerForCLKSYSIOSC;

	/** The line H sint O SC to H sint O SC divide 20 for clk ATAU J. */
	@FXML
	private Polyline lineHSIntOSCToHSIntOSCDivide20ForCLKATAUJ;

	/** The line clk EMG switcher to clk ATAU J switcher. */
	@FXML
	private Polyline lineCLKEMGSwitcherToCLKATAUJSwitcher;

	/** The line clk EMG switcher to clk AR tca switcher. */
	@FXML
	private Polyline lineCLKEMGSwitcherToCLKARTCASwitcher;

	/** The line clk EMG switcher to clk AADC switcher. */
	@FXML
	private Polyline lineCLKEMGSwitcherToCLKAADCSwitcher;

	/** The line clk EMG switcher to clk mspi switcher. */
	@FXML
	private Polyline lineCLKEMGSwitcherToCLKMSPISwitcher;

	/** The line clk EMG switcher to clk rl in 3 switcher. */
	@FXML
	private Polyline lineCLKEMGSwitcherToCLKRLIN3Switcher;

	/** The line clk EMG switcher to clk rl in 3 CH 23 switcher. */
	@FXML
	private Polyline lineCLKEMGSwitcherToCLKRLIN3CH23Switcher;

	/** The line clk EMG switcher to clk cand fdc switcher. */
	@FXML
	private Polyline lineCLKEMGSwitcherToCLKCANFDCSwitcher;

	/** The line clk EMG switcher to clk cand fdxin switcher. */
	@FXML
	private Polyline lineCLKEMGSwitcherToCLKCANFDXINSwitcher;

	/** The line clk EMG switcher to clk cand xlch 0 switcher. */
	@FXML
	private Polyline lineCLKEMGSwitcherToCLKCANXLCH0Switcher;

	/** The line H sint O SC to H sint O SC divider for clk wdt B. */
	@FXML
	private Polyline lineHSIntOSCToHSIntOSCDividerForCLKWDTB;

	/** The line H sint O SC to H sint O SC divider for clk SW dt. */
	@FXML
	private Polyline lineHSIntOSCToHSIntOSCDividerForCLKSWDT;

	/** The line H sint O SC to H sint O SC divide 20 for clk AADC. */
	@FXML
	private Polyline lineHSIntOSCToHSIntOSCDivide20ForCLKAADC;

	/** The line H sint O SC to H sint O SC divide 20 for ext clk 0 O. */
	@FXML
	private Polyline lineHSIntOSCToHSIntOSCDivide20ForEXTCLK0O;

	/** The line H sint O SC to H sint O SC divide 20 for ext clk 1 O. */
	@FXML
	private Polyline lineHSIntOSCToHSIntOSCDivide20ForEXTCLK1O;

	/** The line main O SC to clk ATAU J switcher. */
	@FXML
	private Polyline lineMainOSCToCLKATAUJSwitcher;

	/** The line main O SC to main O SC divide 16 for clk AR tca. */
	@FXML
	private Polyline lineMainOSCToMainOSCDivide16ForCLKARTCA;

	/** The line main O SC to clk AADC switcher. */
	@FXML
	private Polyline lineMainOSCToCLKAADCSwitcher;

	/** The line main O SC to ext clk 0 O switcher. */
	@FXML
	private Polyline lineMainOSCToEXTCLK0OSwitcher;

	/** The line main O SC to ext clk 1 O switcher. */
	@FXML
	private Polyline lineMainOSCToEXTCLK1OSwitcher;

	/** The line main O SC to clk mspi switcher. */
	@FXML
	private Polyline lineMainOSCToCLKMSPISwitcher;

	/** The line main O SC to main O SC divider for clk rl in 3. */
	@FXML
	private Polyline lineMainOSCToMainOSCDividerForCLKRLIN3;

	/** The line main O SC to main O SC divider for clk rl in 3 CH 23. */
	@FXML
	private Polyline lineMainOSCToMainOSCDividerForCLKRLIN3CH23;

	/** The line main O SC to main O SC divider for clk cand fdxin. */
	@FXML
	private Polyline lineMainOSCToMainOSCDividerForCLKCANFDXIN;

	/** The line main O SC to clk mosc. */
	@FXML
	private Polyline lineMainOSCToCLKMOSC;

	/** The line main O SC to PLL setting. */
	@FXML
	private Polyline lineMainOSCToPLLSetting;

	/** The line main O SC to SSCG setting. */
	@FXML
	private Polyline lineMainOSCToSSCGSetting;

	/** The line sub O SC to clk AR tca switcher. */
	@FXML
	private Polyline lineSubOSCToCLKARTCASwitcher;

	/** The line sub O SC to ext clk 0 O switcher. */
	@FXML
	private Polyline lineSubOSCToEXTCLK0OSwitcher;

	/** The line sub O SC to ext clk 1 O switcher. */
	@FXML
	private Polyline lineSubOSCToEXTCLK1OSwitcher;

	/** The line PLL setting switcher to clk chsb to clk ATAU J switcher. */
	@FXML
	private Polyline linePLLSettingSwitcherToCLKCHSBToCLKATAUJSwitcher;

	/** The line PLL setting switcher to clk chsb to ext clk 0 O switcher. */
	@FXML
	private Polyline linePLLSettingSwitcherToCLKCHSBToEXTCLK0OSwitcher;

	/** The line PLL setting switcher to clk chsb to ext clk 1 O switcher. */
	@FXML
	private Polyline linePLLSettingSwitcherToCLKCHSBToEXTCLK1OSwitcher;

	/** The line PLL setting switcher to clk chsb to clk mspi switcher. */
	@FXML
	private Polyline linePLLSettingSwitcherToCLKCHSBToCLKMSPISwitcher;

	/** The line PLL setting switcher to clk chsb to clk rl in 3 switcher. */
	@FXML
	private Polyline linePLLSettingSwitcherToCLKCHSBToCLKRLIN3Switcher;

	/** The line PLL setting switcher to clk chsb to clk chsb divider for clk cand fdc. */
	@FXML
	private Polyline linePLLSettingSwitcherToCLKCHSBToCLKCHSBDividerForCLKCANFDC;

	/** The line L sint O SC to clk LS IO SC. */
	@FXML
	private Line lineLSIntOSCToCLKLSIOSC;

	/** The line clk EMG switcher to clk EMG. */
	@FXML
	private Line lineCLKEMGSwitcherToCLKEMG;

	/** The line H sint O SC divide 20 for clk EMG to clk EMG switcher. */
	@FXML
	private Line lineHSIntOSCDivide20ForCLKEMGToCLKEMGSwitcher;

	/** The line clk IO SC switcher to clk IO SC. */
	@FXML
	private Line lineCLKIOSCSwitcherToCLKIOSC;

	/** The line H sint O SC to clk HS IO SC. */
	@FXML
	private Line lineHSIntOSCToCLKHSIOSC;

	/** The line H sint O SC divider for clk SYS IO SC to clk SYSIO SC switcher. */
	@FXML
	private Line lineHSIntOSCDividerForCLKSYSIOSCToCLKSYSIOSCSwitcher;

	/** The line clk SYSIO SC switcher to clk SYS IO SC. */
	@FXML
	private Line lineCLKSYSIOSCSwitcherToCLKSYSIOSC;

	/** The line clk AR tca switcher to clk AR tca. */
	@FXML
	private Line lineCLKARTCASwitcherToCLKARTCA;

	/** The line main O SC divide 16 for clk AR tca to clk AR tca switcher. */
	@FXML
	private Line lineMainOSCDivide16ForCLKARTCAToCLKARTCASwitcher;

	/** The line clk AADC switcher to clk AADC. */
	@FXML
	private Line lineCLKAADCSwitcherToCLKAADC;

	/** The line H sint O SC divide 20 for clk AADC to clk AADC switcher. */
	@FXML
	private Line lineHSIntOSCDivide20ForCLKAADCToCLKAADCSwitcher;

	/** The line ext clk 0 O switcher to ext clk 0 O control. */
	@FXML
	private Line lineEXTCLK0OSwitcherToEXTCLK0OControl;

	/** The line ext clk 0 O control to ext clk 0 O. */
	@FXML
	private Line lineEXTCLK0OControlToEXTCLK0O;

	/** The line H sint O SC divide 20 for ext clk 0 O to ext clk 0 O switcher. */
	@FXML
	private Line lineHSIntOSCDivide20ForEXTCLK0OToEXTCLK0OSwitcher;

	/** The line ext clk 1 O switcher to ext clk 1 O control. */
	@FXML
	private Line lineEXTCLK1OSwitcherToEXTCLK1OControl;

	/** The line ext clk 1 O control to ext clk 1 O. */
	@FXML
	private Line lineEXTCLK1OControlToEXTCLK1O;

	/** The line H sint O SC divide 20 for ext clk 1 O to ext clk 1 O switcher. */
	@FXML
	private Line lineHSIntOSCDivide20ForEXTCLK1OToEXTCLK1OSwitcher;

	/** The line clk mspi switcher to clk mspi. */
	@FXML
	private Line lineCLKMSPISwitcherToCLKMSPI;

	/** The line main O SC divider for clk rl in 3 to clk rl in 3 switcher. */
	@FXML
	private Line lineMainOSCDividerForCLKRLIN3ToCLKRLIN3Switcher;

	/** The line clk rl in 3 switcher to clk rl in 3. */
	@FXML
	private Line lineCLKRLIN3SwitcherToCLKRLIN3;

	/** The line main O SC divider for clk rl in 3 CH 23 to clk rl in 3 CH 23 switcher. */
	@FXML
	private Line lineMainOSCDividerForCLKRLIN3CH23ToCLKRLIN3CH23Switcher;

	/** The line clk ATAU J switcher to clk ATAU J. */
	@FXML
	private Line lineCLKATAUJSwitcherToCLKATAUJ;

	/** The line clk rl in 3 CH 23 switcher to clk rl in 3 CH 23. */
	@FXML
	private Line lineCLKRLIN3CH23SwitcherToCLKRLIN3CH23;

	/** The line clk GTM switcher to clk GTM. */
	@FXML
	private Line lineCLKGTMSwitcherToCLKGTM;

	/** The line H sint O SC divider for clk wdt B to clk wdt B. */
	@FXML
	private Line lineHSIntOSCDividerForCLKWDTBToCLKWDTB;

	/** The line H sint O SC divider for clk SW dt to clk SW dt. */
	@FXML
	private Line lineHSIntOSCDividerForCLKSWDTToCLKSWDT;

	/** The line clk chsb divider for clk cand fdc to clk cand fdc switcher. */
	@FXML
	private Line lineCLKCHSBDividerForCLKCANFDCToCLKCANFDCSwitcher;

	/** The line clk cand fdc switcher to clk cand fdc. */
	@FXML
	private Line lineCLKCANFDCSwitcherToCLKCANFDC;

	/** The line main O SC divider for clk cand fdxin to clk cand fdxin switcher. */
	@FXML
	private Line lineMainOSCDividerForCLKCANFDXINToCLKCANFDXINSwitcher;

	/** The line clk cand fdxin switcher to clk cand fdxin. */
	@FXML
	private Line lineCLKCANFDXINSwitcherToCLKCANFDXIN;

	/** The line clk cand xlch 0 switcher to clk cand xlch 0. */
	@FXML
	private Line lineCLKCANXLCH0SwitcherToCLKCANXLCH0;

	/** The line sub O SC to clk SO SC. */
	@FXML
	private Line lineSubOSCToCLKSOSC;

	/** The line L sint O SC divider for clk AW dt ba to clk AW dt ba. */
	@FXML
	private Line lineLSIntOSCDividerForCLKAWDTBAToCLKAWDTBA;

	/** The line H sint O SC divide 20 for clk ATAU J to clk ATAU J switcher. */
	@FXML
	private Line lineHSIntOSCDivide20ForCLKATAUJToCLKATAUJSwitcher;

	/** The line PLL setting to PLL setting switcher. */
	@FXML
	private Line linePLLSettingToPLLSettingSwitcher;

	/** The line PLL setting switcher to clk CUHSB. */
	@FXML
	private Line linePLLSettingSwitcherToCLKCUHSB;

	/** The line ss cg setting to ss cg Setting Switcher. */
	@FXML
	private Line lineSSCGSettingToSSCGSettingSwitcher;

	/* Option Configuration */
	/**
	 * LSIntOSC Frequency.
	 */
	private OptionItem optLSIntOSCFrequency;

	/**
	 * HSIntOSC Frequency.
	 */
	private OptionItem optHSIntOSCFrequency;

	/**
	 * HSIntOSC Standby Status.
	 */
	private OptionItem optHSIntOSCStandbyStatus;

	/**
	 * HSIntOSC Trim Function.
	 */
	private OptionItem optHSIntOSCTrimFunction;

	/**
	 * HSIntOSC Trim Period.
	 */
	private OptionItem optHSIntOSCTrimPeriod;

	/**
	 * MainOSC Input Clock Source.
	 */
	private OptionItem optMainOSCInputClockSource;

	/**
	 * MainOSC Frequency.
	 */
	private OptionItem optMainOSCFrequency;

	/**
	 * MainOSC Standby Status.
	 */
	private OptionItem optMainOSCStandbyStatus;

	/**
	 * SubOSC Use Status.
	 */
	private OptionItem optSubOSCUsed;

	/**
	 * SubOSC Frequency.
	 */
	private OptionItem optSubOSCFrequency;

	/**
	 * SubOSC Stable Time.
	 */
	private OptionItem optSubOSCStableTime;

	/**
	 * PLL OSC Standby Status.
	 */
	private OptionItem optPLLOSCStandbyStatus;

	/**
	 * CPU Frequency.
	 */
	private OptionItem optCPUFrequency;

	/**
	 * SSC Frequency.
	 */
	private OptionItem optSSCGOSCFrequency;

	/**
	 * SSCG Modulation.
	 */
	private OptionItem optSSCGModulation;

	/**
	 * SSC Modulation Frequency.
	 */
	private OptionItem optSSCGModulationFrequency;

	/**
	 * SSC Dither Range.
	 */
	private OptionItem optSSCGDitherRange;

	/**
	 * ExtCLK 0 Use Status.
	 */
	private OptionItem optEXTCLK0OUsed;

	/**
	 * ExtCLK 0 Divider.
	 */
	private OptionItem optEXTCLK0ODivider;

	/**
	 * ExtCLK 1 Use Status.
	 */
	private OptionItem optEXTCLK1OUsed;

	/**
	 * ExtCLK 1 Divider.
	 */
	private OptionItem optEXTCLK1ODivider;

	/**
	 * HSIntOSC Divide 20 for CLKEMG.
	 */
	private OptionItem optHSIntOSCDivide20ForCLKEMG;

	/**
	 * HSIntOSC Divide 20 for CLKATAUJ.
	 */
	private OptionItem optHSIntOSCDivide20ForCLKATAUJ;

	/**
	 * MainOSC Divide 16 for CLKARTCA.
	 */
	private OptionItem optMainOSCDivide16ForCLKARTCA;

	/**
	 * HSIntOSC Divide 20 for CLKAADC.
	 */
	private OptionItem optHSIntOSCDivide20ForCLKAADC;

	/**
	 * HSIntOSC Divide 20 for ext. CLK 0O.
	 */
	private OptionItem optHSIntOSCDivide20ForEXTCLK0O;

	/**
	 * HSIntOSC Divide 20 for ext. CLK 1O.
	 */
	private OptionItem optHSIntOSCDivide20ForEXTCLK1O;

	/**
	 * CLKEMG Switcher.
	 */
	private OptionItem optCLKEMGSwitcher;

	/**
	 * CLKIO SC Switcher.
	 */
	private OptionItem optCLKIOSCSwitcher;

	/**
	 * CLK SYS IO SC Switcher.
	 */
	private OptionItem optCLKSYSIOSCSwitcher;

	/**
	 * CLKATAUJ Switcher.
	 */
	private OptionItem optCLKATAUJSwitcher;

	/**
	 * CLKARTCA Switcher.
	 */
	private OptionItem optCLKARTCASwitcher;

	/**
	 * CLKAADC Switcher.
	 */
	private OptionItem optCLKAADCSwitcher;

	/**
	 * ExtCLK 0O Switcher.
	 */
	private OptionItem optEXTCLK0OSwitcher;

	/**
	 * ExtCLK 1O Switcher.
	 */
	private OptionItem optEXTCLK1OSwitcher;

	/**
	 * CLK MSPI Switcher.
	 */
	private OptionItem optCLKMSPISwitcher;

	/**
	 * CLKRLIN3 Switcher.
	 */
	private OptionItem optCLKRLIN3Switcher;

	/**
	 * CLK RLIN3 CH23 Switcher.
	 */
	private OptionItem optCLKRLIN3CH23Switcher;

	/**
	 * CLKGTM Switcher.
	 */
	private OptionItem optCLKGTMSwitcher;

	/**
	 * CLKCANFDC Switcher.
	 */
	private OptionItem optCLKCANFDCSwitcher;

	/**
	 * CLKCANFDXIN Switcher.
	 */
	private OptionItem optCLKCANFDXINSwitcher;

	/**
	 * CLKCANXL CH 0 Switcher.
	 */
	private OptionItem optCLKCANXLCH0Switcher;

	/**
	 * PLL Setting Switcher.
	 */
	private OptionItem optPLLSettingSwitcher;

	/**
	 * SSCG Setting Switcher.
	 */
	private OptionItem optSSCGSettingSwitcher;

	/**
	 * HSIntOSC Divider for CLK SYS IO SC.
	 */
	private OptionItem optHSIntOSCDividerForCLKSYSIOSC;

	/**
	 * LSIntOSC Divider for CLK AW dt BA.
	 */
	private OptionItem optLSIntOSCDividerForCLKAWDTBA;

	/**
	 * MainOSC Divider for CLKRLIN3.
	 */
	private OptionItem optMainOSCDividerForCLKRLIN3;

	/**
	 * MainOSC Divider for CLKRLIN3 CH23.
	 */
	private OptionItem optMainOSCDividerForCLKRLIN3CH23;

	/**
	 * HSIntOSC Divider for CLK wdt B.
	 */
	private OptionItem optHSIntOSCDividerForCLKWDTB;

	/**
	 * HSIntOSC Divider for CLK SW dt.
	 */
	private OptionItem optHSIntOSCDividerForCLKSWDT;

	/**
	 * CLKCHSB Divider for CLKCANFDC.
	 */
	private OptionItem optCLKCHSBDividerForCLKCANFDC;

	/**
	 * MainOSC Divider for CLKCAN FDX IN.
	 */
	private OptionItem optMainOSCDividerForCLKCANFDXIN;

	/* Output */
	/**
	 * CLKLSIOSC (ep out)
	 */
	private OptionItem optCLKLSIOSCOutput;

	/**
	 * CLKHSIOSC (ep out)
	 */
	private OptionItem optCLKHSIOSCOutput;

	/**
	 * CLKEMG (ep out)
	 */
	private OptionItem optCLKEMGOutput;

	/**
	 * CLKALPS (ep out)
	 */
	private OptionItem optCLKALPSOutput;

	/**
	 * CLKECMCNT (ep out)
	 */
	private OptionItem optCLKECMCNTOutput;

	/**
	 * CLKIOSC (ep out)
	 */
	private OptionItem optCLKIOSCOutput;

	/**
	 * CLKSYSIOSC (ep out)
	 */
	private OptionItem optCLKSYSIOSCOutput;

	/**
	 * CLKAWDTBA (ep out)
	 */
	private OptionItem optCLKAWDTBAOutput;

	/**
	 * CLKATAUJ (ep out)
	 */
	private OptionItem optCLKATAUJOutput;

	/**
	 * CLKARTCA (ep out)
	 */
	private OptionItem optCLKARTCAOutput;

	/**
	 * CLKAADC (ep out)
	 */
	private OptionItem optCLKAADCOutput;

	/**
	 * EXTCLK0O (ep out)
	 */
	private OptionItem optEXTCLK0OOutput;

	/**
	 * EXTCLK1O (ep out)
	 */
	private OptionItem optEXTCLK1OOutput;

	/**
	 * CLKMSPI (ep out)
	 */
	private OptionItem optCLKMSPIOutput;

	/**
	 * CLKRLIN3 (ep out)
	 */
	private OptionItem optCLKRLIN3Output;

	/**
	 * CLKRLIN3CH23 (ep out)
	 */
	private OptionItem optCLKRLIN3CH23Output;

	/**
	 * CLKGTM (ep out)
	 */
	private OptionItem optCLKGTMOutput;

	/**
	 * CLKWDTB (ep out)
	 */
	private OptionItem optCLKWDTBOutput;

	/**
	 * CLKSWDT (ep out)
	 */
	private OptionItem optCLKSWDTOutput;

	/**
	 * CLKCANFDC (ep out)
	 */
	private OptionItem optCLKCANFDCOutput;

	/**
	 * CLKCANFDXIN (ep out)
	 */
	private OptionItem optCLKCANFDXINOutput;

	/**
	 * CLKCANXLCH0 (ep out)
	 */
	private OptionItem optCLKCANXLCH0Output;

	/**
	 * CLKMOSC (ep out)
	 */
	private OptionItem optCLKMOSCOutput;

	/**
	 * CLKSOSC (ep out)
	 */
	private OptionItem optCLKSOSCOutput;

	/**
	 * CLKCSBUS (ep out)
	 */
	private OptionItem optCLKCSBUSOutput;

	/**
	 * CLKCHBUS (ep out)
	 */
	private OptionItem optCLKCHBUSOutput;

	/**
	 * CLKCUHSB (ep out)
	 */
	private OptionItem optCLKCUHSBOutput;

	/**
	 * CLKCHSB (ep out)
	 */
	private OptionItem optCLKCHSBOutput;

	/**
	 * CLKCLSB (ep out)
	 */
	private OptionItem optCLKCLSBOutput;

	/**
	 * CLKCPU (ep out)
	 */
	private OptionItem optCLKCPUOutput;

	/**
	 * CLKFLI (ep out)
	 */
	private OptionItem optCLKFLIOutput;

	/**
	 * CLKSBUS (ep out)
	 */
	private OptionItem optCLKSBUSOutput;

	/**
	 * CLKHBUS (ep out)
	 */
	private OptionItem optCLKHBUSOutput;

	/**
	 * CLKUHSB (ep out)
	 */
	private OptionItem optCLKUHSBOutput;

	/**
	 * CLKHSB (ep out)
	 */
	private OptionItem optCLKHSBOutput;

	/**
	 * CLKLSB (ep out)
	 */
	private OptionItem optCLKLSBOutput;

	/**
	 * CLKFACI (ep out)
	 */
	private OptionItem optCLKFACIOutput;

	// Further nodes of the diagram, injected by FXMLLoader by fx:id.
	@FXML
	private TextField txtEXTCLK0ODivider;
	/**
	 * Entry field for the second external clock divider; initializeClockDividerGUI reads its id to
	 * find the divider option and binds it as editable text together with imgEXTCLK1ODividerError
	 * and an EXTCLK1ODividerErrorMessageProvider, mirroring how txtEXTCLK0ODivider is handled for
	 * the first external clock.
	 */
	@FXML
	private TextField txtEXTCLK1ODivider;
	/**
	 * Shown through a ReadOnlyTextBindingToOption rather than TextBindingToOption, so unlike the
	 * two EXTCLK divider fields it gets no error image or message provider; its id is the lookup
	 * key for optHSIntOSCDivide20ForCLKEMG, so the fx:id in the FXML must match the option name.
	 */
	@FXML
	private TextField txtHSIntOSCDivide20ForCLKEMG;
	/**
	 * Its choices come from getDividerResource, so only option items whose ids appear in that
	 * method's switch are offered; an option that holds only unrecognized ids still gets a combo
	 * binding, but with an empty map.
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
	private ComboBox<String> cmbMainOSCDividerForCLKRLIN3CH23;
	@FXML
	private ComboBox<String> cmbHSIntOSCDividerForCLKWDTB;
	@FXML
	private ComboBox<String> cmbHSIntOSCDividerForCLKSWDT;
	/**
	 * The toggle groups are not bound to options directly: each radio button is bound through
	 * RadioBindingToOptionItem, and a group only receives a ToggleGroupSelectListener on its
	 * selectedToggleProperty once the matching switcher option has been found.
	 */
	@FXML
	private ToggleGroup toggleGrpCLKRLIN3Switcher;
	@FXML
	private ToggleGroup toggleGrpCLKRLIN3CH23Switcher;
	/**
	 * One of the two CLKGTM switcher radios; its partner rdoCLKGTMSwitcherCLKCUHSB is declared
	 * much further down, and both are bound to items of optCLKGTMSwitcher and get
	 * RadioSelectionListeners created with grpCLKGTMSwitcher's id.
	 */
	@FXML
	private RadioButton rdoCLKGTMSwitcherCLKCSBUS;
	@FXML
	private ToggleGroup toggleGrpCLKGTMSwitcher;
	/**
	 * The switcher Group's id, not a radio's, is the lookup key for optCLKCANFDCSwitcher and the
	 * id handed to the hover and radio listeners, so renaming this node in the FXML changes which
	 * option its radios bind to.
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
	@FXML
	private RadioButton rdoCLKCANXLCH0SwitcherCLKEMG;
	@FXML
	private RadioButton rdoCLKCANXLCH0SwitcherCLKCHSB;
	@FXML
	private RadioButton rdoCLKCANXLCH0SwitcherCLKCUHSB;
	@FXML
	private ToggleGroup toggleGrpCLKCANXLCH0Switcher;
	/**
	 * Its id keys the CLKLSIOSC output option while txtCLKLSIOSC shows the value; the hover
	 * handlers for this Group are installed in addClockSourceUIListener rather than with the other
	 * output Groups.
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
	 * Passed together with lblCLKARTCA, txtCLKARTCA, imgCLKARTCAError and
	 * U2CClockOutputInfo.CLKA_RTCA to one ClockOutputGUIBindingToOption, so this output gets no
	 * separate label-enable or read-only text binding as most outputs do.
	 */
	@FXML
	private Label lblCLKARTCAUnit;
	@FXML
	private TextField txtCLKAADC;
	@FXML
	private TextField txtEXTCLK0O;
	/**
	 * Sits next to txtEXTCLK0O and is handed to a TextErrorBindingToItem whose messages come from
	 * an EXTCLK0OErrorMessageProvider built on optionService.
	 */
	@FXML
	private ImageView imgEXTCLK0OError;
	/**
	 * Receives two bindings in initializeClockOutputGUI: a LabelEnableBindingToOptionEnable on the
	 * EXTCLK0O output option and a LabelClockUnitTextBindingToClockScale for
	 * U2CClockOutputInfo.EXTCLK0O.
	 */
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
	 * Unit label for CLKWDTB; unlike lblEXTCLK0OUnit it receives only the
	 * LabelClockUnitTextBindingToClockScale and no enable binding of its own.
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
	private TextField txtCLKMOSC;
	@FXML
	private TextField txtCLKSOSC;
	/**
	 * Unit label handed to the ClockOutputGUIBindingToOption for CLKSOSC; that call, unlike the
	 * CLKARTCA one, passes no error image and no message provider.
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
	 * The source Groups are referenced only in addClockSourceUIListener, where each gets enter and
	 * exit handlers created with its own id; no option is looked up through them.
	 */
	@FXML
	private Group grpLSIntOSC;
	@FXML
	private Group grpHSIntOSC;
	@FXML
	private Group grpMainOSC;
	@FXML
	private Group grpSubOSC;


	@Override
	protected void initializOptions() {
	}

	/**
	 *
	 * Get the stop request resource
	 *
	 * @param optStandbyStatus
	 *            the standby status option
	 *
	 * @return the stop request resource
	 */
	private Map<String, String> getStopRequestResource(OptionItem optStandbyStatus) {

		// Initialize a output value
		Map<String, String> result = Collections.emptyMap();

		/* Check if OptionItem is null */
		if (optStandbyStatus == null) {
			// Returns the shared immutable map from Collections.emptyMap, so whoever receives it
			// must not try to add to it; with a null option there are no items to translate.
			return result;
		}

		// A LinkedHashMap keeps entries in the order getItems yields them, so the display order
		// follows the option's item order, with unrecognized ids simply removed.
		Map<String, String> resourceMap = new LinkedHashMap<>();

		/* Add display text to Map according to IDs */
		for (Options.Option.Item item : optStandbyStatus.getItems()) {
			// Items without an id are skipped before the switch because switching on a null String
			// throws NullPointerException.
			String itemId = item.getId();
			if (itemId == null) {
				continue;
			}

			switch (item.getId()) {
			// The map key stays the raw item id while the value is the localized text from
			// Messages, so the same id always pairs with the same caption whichever standby option
			// is passed in.
			case "stopOperation":
				resourceMap.put(itemId, Messages.RH850U2CController_stopOperation);
				break;

			case "continueOperation":
				resourceMap.put(itemId, Messages.RH850U2CController_continuesOperation);
				break;

			// Ids other than stopOperation and continueOperation are left out of the map, so an
			// option carrying a third standby mode would yield only the two recognized entries.
			default:
				break;
			}
		}

		// For an option whose items are stopOperation, an unknown id and continueOperation, the
		// result has two entries in that order, each mapped to its Messages text; the unknown id
		// is dropped.
		return resourceMap;
	}

	/**
	 * Get Trim Period resource
	 *
	 * @return Map<String, String> trim period resource
	 */
	private Map<String, String> getTrimPeriodResource() {

		// Initialize a output value
		Map<String, String> result = Collections.emptyMap();

		/* Check if OptionItem is null */
		if (optHSIntOSCTrimPeriod == null) {
			// Unlike getStopRequestResource this reads the optHSIntOSCTrimPeriod field instead of
			// a parameter, so it must run after initializeClockSourceGUI assigns that field;
			// called earlier it returns this empty map.
			return result;
		}

		Map<String, String> resourceMap = new LinkedHashMap<>();

		for (Options.Option.Item item : optHSIntOSCTrimPeriod.getItems()) {
			String itemId = item.getId();
			if (itemId == null) {
				continue;
			}

			switch (item.getId()) {
			// Here the display text equals the id itself, yet the switch still acts as a filter:
			// an item with an id such as 200us would not be added.
			case "50us":
				resourceMap.put(itemId, "50us");
				break;

			case "100us":
				resourceMap.put(itemId, "100us");
				break;

			default:
				break;
			}
		}

		// With items 100us and 50us in that order the map is {100us=100us, 50us=50us}; entries
		// keep item order and are never sorted.
		return resourceMap;
	}

	/**
	 * Get Main OSC Clock Source Resource
	 *
	 * @return Map<String, String> main OSC clock source resource
	 *
	 */
	private Map<String, String> getMainOSCClockSourceResource() {

		/* Check if OptionItem is null */
		if (optMainOSCInputClockSource == null) {
			// Reads the optMainOSCInputClockSource field, which initializeClockSourceGUI assigns
			// just before binding cmbMainOSCInputClock, so the call there sees the option that was
			// just looked up.
			return Collections.emptyMap();
		}

		Map<String, String> resourceMap = new LinkedHashMap<>();

		/* Add display text to Map according to IDs */
		for (Options.Option.Item item : optMainOSCInputClockSource.getItems()) {
			String itemId = item.getId();
			if (itemId == null) {
				continue;
			}

			switch (item.getId()) {
			// OSCMode and EXCLKMode are the only recognized ids; both captions come from Messages
			// rather than literals, unlike the trim-period and frequency builders.
			case "OSCMode":
				resourceMap.put(itemId, Messages.RH850U2CController_oscMode);
				break;

			case "EXCLKMode":
				resourceMap.put(itemId, Messages.RH850U2CController_exclkMode);
				break;

			default:
				break;
			}
		}

		// Holds at most two entries, one per recognized id; if the item list repeated an id, put
		// would overwrite the same key with the same text, leaving one entry.
		return resourceMap;
	}

	@Override
	protected void refreshOutPutValue() {
	}

	@Override
	public double getOutPutFrequency() {
		return 0.0;
	}

	@Override
	public void generateReport(SectionItem sectionItem) {
	}


	/**
	 * Builds the main oscillator frequency choices from the optMainOSCFrequency field, mapping
	 * each recognized id to its bare number string without any unit; initializeClockSourceGUI
	 * calls it right after assigning that field.
	 */
	private Map<String, String> getMainOSCFrequencyResource() {
		// The field is null either before initializeClockSourceGUI has run or when the option
		// service had no item for cmbMainOSC's id; both cases give the immutable empty map.
		if (optMainOSCFrequency == null) {
			return Collections.emptyMap();
		}

		Map<String, String> map = new LinkedHashMap<String, String>();
		for (Options.Option.Item item : optMainOSCFrequency.getItems()) {
			String key = item.getId();
			if (key == null) {
				continue;
			}

			// Each case body sits in its own braces, which add a scope but no behaviour; the
			// trailing NON-NLS markers tell Eclipse externalization tooling that the literals need
			// no translation.
			switch (item.getId()) {
			// The number after the mainOSCFrequency prefix is copied as the label:
			// mainOSCFrequency8 becomes 8, mainOSCFrequency20 becomes 20.
			case "mainOSCFrequency8": { //$NON-NLS-1$
				map.put(key, "8"); //$NON-NLS-1$
				break;
			}
			case "mainOSCFrequency16": { //$NON-NLS-1$
				map.put(key, "16"); //$NON-NLS-1$
				break;
			}
			case "mainOSCFrequency20": { //$NON-NLS-1$
				map.put(key, "20"); //$NON-NLS-1$
				break;
			}
			case "mainOSCFrequency24": { //$NON-NLS-1$
				map.put(key, "24"); //$NON-NLS-1$
				break;
			}

			// Any other frequency id, for example one for a value not listed among these four, is
			// left out of the map.
			default:
				break;
			}
		}
		// With items mainOSCFrequency16 and mainOSCFrequency24 the result is
		// {mainOSCFrequency16=16, mainOSCFrequency24=24}, in item order.
		return map;
	}

	/**
	 * Like getMainOSCFrequencyResource it reads its field directly; initializeClockSourceGUI calls
	 * it right after assigning optCPUFrequency and passes the result together with
	 * imgCPUFrequencyError and an invalid-setting message to the combo binding.
	 */
	private Map<String, String> getCPUFrequencyResource() {
		if (optCPUFrequency == null) {
			return Collections.emptyMap();
		}

		Map<String, String> map = new LinkedHashMap<String, String>();
		for (Options.Option.Item item : optCPUFrequency.getItems()) {
			String key = item.getId();
			if (key == null) {
				continue;
			}

			switch (item.getId()) {
			// Plain frequency ids produce their bare number as the label, so CPUFrequency120 shows
			// 120 and CPUFrequency320 shows 320.
			case "CPUFrequency120": { //$NON-NLS-1$
				map.put(key, "120"); //$NON-NLS-1$
				break;
			}
			case "CPUFrequency160": { //$NON-NLS-1$
				map.put(key, "160"); //$NON-NLS-1$
				break;
			}
			// Both 240 ids carry the same number, so their labels come from two separate Messages
			// entries instead of one literal 240 that would make the entries look alike.
			case "CPUFrequency240ModeA": { //$NON-NLS-1$
				map.put(key, Messages.RH850U2CController_CPUFrequency_240ModeA);
				break;
			}
			case "CPUFrequency240ModeB": { //$NON-NLS-1$
				map.put(key, Messages.RH850U2CController_CPUFrequency_240ModeB);
				break;
			}
			case "CPUFrequency320": { //$NON-NLS-1$
				map.put(key, "320"); //$NON-NLS-1$
				break;
			}

			default:
				break;
			}
		}
		// For items CPUFrequency120, CPUFrequency240ModeA and CPUFrequency320 the map holds 120,
		// the ModeA message text and 320, in that order.
		return map;
	}

	/**
	 * Unlike the other builders this one takes the option as a parameter rather than reading a
	 * field; the only call in this class passes optSSCGModulationFrequency after it has been
	 * looked up.
	 */
	private Map<String, String> getModulationFrequencyResource(OptionItem item) {
		if (item == null) {
			return Collections.emptyMap();
		}

		Map<String, String> map = new LinkedHashMap<String, String>();
		// The loop variable is named litem because the parameter already uses the name item.
		for (Options.Option.Item litem : item.getItems()) {
			String key = litem.getId();
			if (key == null) {
				continue;
			}
			// Each id in this switch carries its label in the last two number groups joined by a
			// dot: in ModulationFrequency8_23_3 the groups 23 and 3 give 23.3.
			switch (litem.getId()) {
			// The first number group does not reach the label: ModulationFrequency8_20_0,
			// ModulationFrequency12_20_0, ModulationFrequency16_20_0 and
			// ModulationFrequency20_20_0 all display 20.0, yet stay separate map entries because
			// their keys differ.
			case "ModulationFrequency8_20_0": //$NON-NLS-1$
				map.put(key, "20.0"); //$NON-NLS-1$
				break;
			case "ModulationFrequency8_23_3": //$NON-NLS-1$
				map.put(key, "23.3"); //$NON-NLS-1$
				break;
			case "ModulationFrequency8_23_8": //$NON-NLS-1$
				map.put(key, "23.8"); //$NON-NLS-1$
				break;
			case "ModulationFrequency8_25_0": //$NON-NLS-1$
				map.put(key, "25.0"); //$NON-NLS-1$
				break;
			case "ModulationFrequency8_26_3": //$NON-NLS-1$
				map.put(key, "26.3"); //$NON-NLS-1$
				break;
			case "ModulationFrequency8_27_8": //$NON-NLS-1$
				map.put(key, "27.8"); //$NON-NLS-1$
				break;
			case "ModulationFrequency8_30_3": //$NON-NLS-1$
				map.put(key, "30.3"); //$NON-NLS-1$
				break;
			case "ModulationFrequency8_32_3": //$NON-NLS-1$
				map.put(key, "32.3"); //$NON-NLS-1$
				break;
			case "ModulationFrequency8_33_3": //$NON-NLS-1$
				map.put(key, "33.3"); //$NON-NLS-1$
				break;
			case "ModulationFrequency8_34_5": //$NON-NLS-1$
				map.put(key, "34.5"); //$NON-NLS-1$
				break;
			case "ModulationFrequency8_35_7": //$NON-NLS-1$
				map.put(key, "35.7"); //$NON-NLS-1$
				break;
			case "ModulationFrequency8_40_0": //$NON-NLS-1$
				map.put(key, "40.0"); //$NON-NLS-1$
				break;
			case "ModulationFrequency8_45_5": //$NON-NLS-1$
				map.put(key, "45.5"); //$NON-NLS-1$
				break;
			case "ModulationFrequency8_50_0": //$NON-NLS-1$
				map.put(key, "50.0"); //$NON-NLS-1$
				break;
			case "ModulationFrequency8_52_6": //$NON-NLS-1$
				map.put(key, "52.6"); //$NON-NLS-1$
				break;
			case "ModulationFrequency8_58_8": //$NON-NLS-1$
				map.put(key, "58.8"); //$NON-NLS-1$
				break;
			// The ids starting ModulationFrequency10_ follow the same rule;
			// ModulationFrequency10_29_1 is shown as 29.1 and ModulationFrequency10_56_8 as 56.8.
			case "ModulationFrequency10_20_8": //$NON-NLS-1$
				map.put(key, "20.8"); //$NON-NLS-1$
				break;
			case "ModulationFrequency10_25_0": //$NON-NLS-1$
				map.put(key, "25.0"); //$NON-NLS-1$
				break;
			case "ModulationFrequency10_29_1": //$NON-NLS-1$
				map.put(key, "29.1"); //$NON-NLS-1$
				break;
			case "ModulationFrequency10_29_8": //$NON-NLS-1$
				map.put(key, "29.8"); //$NON-NLS-1$
				break;
			case "ModulationFrequency10_31_3": //$NON-NLS-1$
				map.put(key, "31.3"); //$NON-NLS-1$
				break;
			case "ModulationFrequency10_32_9": //$NON-NLS-1$
				map.put(key, "32.9"); //$NON-NLS-1$
				break;
			case "ModulationFrequency10_34_7": //$NON-NLS-1$
				map.put(key, "34.7"); //$NON-NLS-1$
				break;
			case "ModulationFrequency10_37_9": //$NON-NLS-1$
				map.put(key, "37.9"); //$NON-NLS-1$
				break;
			case "ModulationFrequency10_40_3": //$NON-NLS-1$
				map.put(key, "40.3"); //$NON-NLS-1$
				break;
			case "ModulationFrequency10_41_7": //$NON-NLS-1$
				map.put(key, "41.7"); //$NON-NLS-1$
				break;
			case "ModulationFrequency10_43_1": //$NON-NLS-1$
				map.put(key, "43.1"); //$NON-NLS-1$
				break;
			case "ModulationFrequency10_44_6": //$NON-NLS-1$
				map.put(key, "44.6"); //$NON-NLS-1$
				break;
			case "ModulationFrequency10_50_0": //$NON-NLS-1$
				map.put(key, "50.0"); //$NON-NLS-1$
				break;
			case "ModulationFrequency10_56_8": //$NON-NLS-1$
				map.put(key, "56.8"); //$NON-NLS-1$
				break;
			// The ModulationFrequency12_ ids follow the same rule; ModulationFrequency12_60_0
			// yields 60.0, the largest label in this switch.
			case "ModulationFrequency12_20_0": //$NON-NLS-1$
				map.put(key, "20.0"); //$NON-NLS-1$
				break;
			case "ModulationFrequency12_22_4": //$NON-NLS-1$
				map.put(key, "22.4"); //$NON-NLS-1$
				break;
			case "ModulationFrequency12_23_8": //$NON-NLS-1$
				map.put(key, "23.8"); //$NON-NLS-1$
				break;
			case "ModulationFrequency12_25_0": //$NON-NLS-1$
				map.put(key, "25.0"); //$NON-NLS-1$
				break;
			case "ModulationFrequency12_30_0": //$NON-NLS-1$
				map.put(key, "30.0"); //$NON-NLS-1$
				break;
			case "ModulationFrequency12_34_9": //$NON-NLS-1$
				map.put(key, "34.9"); //$NON-NLS-1$
				break;
			case "ModulationFrequency12_35_7": //$NON-NLS-1$
				map.put(key, "35.7"); //$NON-NLS-1$
				break;
			case "ModulationFrequency12_37_5": //$NON-NLS-1$
				map.put(key, "37.5"); //$NON-NLS-1$
				break;
			case "ModulationFrequency12_39_5": //$NON-NLS-1$
				map.put(key, "39.5"); //$NON-NLS-1$
				break;
			case "ModulationFrequency12_41_7": //$NON-NLS-1$
				map.put(key, "41.7"); //$NON-NLS-1$
				break;
			case "ModulationFrequency12_45_5": //$NON-NLS-1$
				map.put(key, "45.5"); //$NON-NLS-1$
				break;
			case "ModulationFrequency12_48_4": //$NON-NLS-1$
				map.put(key, "48.4"); //$NON-NLS-1$
				break;
			case "ModulationFrequency12_50_0": //$NON-NLS-1$
				map.put(key, "50.0"); //$NON-NLS-1$
				break;
			case "ModulationFrequency12_51_7": //$NON-NLS-1$
				map.put(key, "51.7"); //$NON-NLS-1$
				break;
			case "ModulationFrequency12_53_6": //$NON-NLS-1$
				map.put(key, "53.6"); //$NON-NLS-1$
				break;
			case "ModulationFrequency12_60_0": //$NON-NLS-1$
				map.put(key, "60.0"); //$NON-NLS-1$
				break;
			// The ModulationFrequency16_ ids form a group of twelve cases, from 20.0 up to 55.6.
			case "ModulationFrequency16_20_0": //$NON-NLS-1$
				map.put(key, "20.0"); //$NON-NLS-1$
				break;
			case "ModulationFrequency16_24_1": //$NON-NLS-1$
				map.put(key, "24.1"); //$NON-NLS-1$
				break;
			case "ModulationFrequency16_26_7": //$NON-NLS-1$
				map.put(key, "26.7"); //$NON-NLS-1$
				break;
			case "ModulationFrequency16_29_9": //$NON-NLS-1$
				map.put(key, "29.9"); //$NON-NLS-1$
				break;
			case "ModulationFrequency16_31_7": //$NON-NLS-1$
				map.put(key, "31.7"); //$NON-NLS-1$
				break;
			case "ModulationFrequency16_33_3": //$NON-NLS-1$
				map.put(key, "33.3"); //$NON-NLS-1$
				break;
			case "ModulationFrequency16_40_0": //$NON-NLS-1$
				map.put(key, "40.0"); //$NON-NLS-1$
				break;
			case "ModulationFrequency16_46_5": //$NON-NLS-1$
				map.put(key, "46.5"); //$NON-NLS-1$
				break;
			case "ModulationFrequency16_47_6": //$NON-NLS-1$
				map.put(key, "47.6"); //$NON-NLS-1$
				break;
			case "ModulationFrequency16_50_0": //$NON-NLS-1$
				map.put(key, "50.0"); //$NON-NLS-1$
				break;
			case "ModulationFrequency16_52_6": //$NON-NLS-1$
				map.put(key, "52.6"); //$NON-NLS-1$
				break;
			case "ModulationFrequency16_55_6": //$NON-NLS-1$
				map.put(key, "55.6"); //$NON-NLS-1$
				break;
			// The ModulationFrequency20_ ids form the last group, ten cases from 20.0 up to 59.5.
			case "ModulationFrequency20_20_0": //$NON-NLS-1$
				map.put(key, "20.0"); //$NON-NLS-1$
				break;
			case "ModulationFrequency20_25_0": //$NON-NLS-1$
				map.put(key, "25.0"); //$NON-NLS-1$
				break;
			case "ModulationFrequency20_30_1": //$NON-NLS-1$
				map.put(key, "30.1"); //$NON-NLS-1$
				break;
			case "ModulationFrequency20_33_3": //$NON-NLS-1$
				map.put(key, "33.3"); //$NON-NLS-1$
				break;
			case "ModulationFrequency20_37_3": //$NON-NLS-1$
				map.put(key, "37.3"); //$NON-NLS-1$
				break;
			case "ModulationFrequency20_39_7": //$NON-NLS-1$
				map.put(key, "39.7"); //$NON-NLS-1$
				break;
			case "ModulationFrequency20_41_7": //$NON-NLS-1$
				map.put(key, "41.7"); //$NON-NLS-1$
				break;
			case "ModulationFrequency20_50_0": //$NON-NLS-1$
				map.put(key, "50.0"); //$NON-NLS-1$
				break;
			case "ModulationFrequency20_58_1": //$NON-NLS-1$
				map.put(key, "58.1"); //$NON-NLS-1$
				break;
			case "ModulationFrequency20_59_5": //$NON-NLS-1$
				map.put(key, "59.5"); //$NON-NLS-1$
				break;
			// An id outside these cases, even a well-formed one such as ModulationFrequency8_21_0,
			// is not added, so the label rule only yields text for the ids listed here.
			default:
				break;

			}
		}
		// If the option lists ModulationFrequency10_25_0 and ModulationFrequency12_25_0, the map
		// has two keys both valued 25.0; equal display strings under different keys are possible
		// by design of this table.
		return map;
	}

	/**
	 * Builds the dither range choices from the optSSCGDitherRange field; initializeClockSourceGUI
	 * calls it only after assigning that field inside the null check.
	 */
	private Map<String, String> getDitherRangeResource() {
		if (optSSCGDitherRange == null) {
			return Collections.emptyMap();
		}

		Map<String, String> map = new LinkedHashMap<String, String>();
		for (Options.Option.Item item : optSSCGDitherRange.getItems()) {
			String key = item.getId();
			if (key == null) {
				continue;
			}

			switch (item.getId()) {
			// DitherRangeN becomes -N%, so DitherRange3 shows -3%; only N from 1 to 5 are
			// recognized.
			case "DitherRange1": { //$NON-NLS-1$
				map.put(key, "-1%"); //$NON-NLS-1$
				break;
			}
			case "DitherRange2": { //$NON-NLS-1$
				map.put(key, "-2%"); //$NON-NLS-1$
				break;
			}
			case "DitherRange3": { //$NON-NLS-1$
				map.put(key, "-3%"); //$NON-NLS-1$
				break;
			}
			case "DitherRange4": { //$NON-NLS-1$
				map.put(key, "-4%"); //$NON-NLS-1$
				break;
			}
			case "DitherRange5": { //$NON-NLS-1$
				map.put(key, "-5%"); //$NON-NLS-1$
				break;
			}
			default:
				break;
			}
		}
		// Items DitherRange1 and DitherRange5 give {DitherRange1=-1%, DitherRange5=-5%}; an item
		// DitherRange6 would be dropped.
		return map;
	}

    @FXML
    private TextField               txtLSIntOSC;
    @FXML
    private TextField               txtHSIntOSC;
    /**
     * cmbHSIntOSCStopRequest, cmbMainOSCStopRequest and cmbPLLSettingStopRequest all take their
     * entries from getStopRequestResource, each called with its own standby option.
     */
    @FXML
    private ComboBox<String>        cmbHSIntOSCStopRequest;
    /**
     * Unlike most controls, the trim function checkbox is found through the literal key
     * HSIntOSCTrimFunction, not through its own id, so its fx:id may differ from the option name.
     */
    @FXML
    private CheckBox                chkHSIntOSCTrimFunction;
    /**
     * Gets a LabelEnableBindingToOptionEnable on optHSIntOSCTrimPeriod, added just before the
     * combo binding for cmbHSIntOSCTrimPeriod on the same option.
     */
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

    /**
     * The SubOSC checkbox is likewise found through the literal key SubOSCUsed rather than its own
     * id.
     */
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
    /**
     * Bound through LabelActualValueBindingToOption to optSubOSCStableTime, the same option as the
     * editable stable-time field but through a separate binding.
     */
    @FXML
    private Label                   lblSubOSCActualStableTime;
    /**
     * Error image for the stable-time field, passed to its TextBindingToOption together with a
     * SubOSCStableTimeErrorMessageProvider.
     */
    @FXML
    private ImageView               imgSubOSCStableTimeError;

    /**
     * grpPLLSetting gets a PLLSettingGrpEnableBinding built from optionService as a whole rather
     * than from one option, and hover handlers created with its id.
     */
    @FXML
    private Group               grpPLLSetting;
    @FXML
    private ComboBox<String>    cmbPLLSettingStopRequest;

    @FXML
    private ComboBox<String>    cmbCPUSettingFrequency;
    @FXML
    private ImageView           imgCPUFrequencyError;

    /**
     * grpSSCGSetting gets an SSCGSettingGrpEnableBinding built from optionService, added before
     * any SSCG option is looked up, plus hover handlers created with its id.
     */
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
    /**
     * Error image passed with the SSCGModulationFreSettingInvalid message to the
     * modulation-frequency combo binding.
     */
    @FXML
    private ImageView           imgSSCGModulationFreError;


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
            // Shared by the CLKSYSIOSC, CLKAWDTBA, CLKRLIN3, CLKRLIN3CH23, CLKWDTB, CLKSWDT,
            // CLKCANFDC and CLKCANFDXIN divider combos, each passing its own option; a null option
            // yields the immutable empty map.
            return Collections.emptyMap();
        }

        // 項目リスト
        final Map<String, String> retVal = new LinkedHashMap<String, String>();

        // 分周リソースを生成
        for (final Options.Option.Item item : optionItem.getItems()) {
            // Null ids skip the switch, which would otherwise throw NullPointerException on a null
            // String.
            final String id = item.getId();
            if (id == null) {
                continue;
            }

            switch (item.getId()) {
            // Labels are multipliers: noDivision is x1 and division1_B is x1/B, so division1_8
            // gives x1/8.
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
            // Small and large ratios sit in one switch because all eight divider combos share it;
            // which ratios a given combo offers depends on its option's items, since ids absent
            // from the option never enter the map.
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
            default:
                break;
            }
        }

        // With items noDivision, division1_4 and division1_16 the result is {noDivision=x1,
        // division1_4=x1/4}: division1_16 has no case and is left out.
        return retVal;
    }

    /**
     * Looks up each source-side option by a node id or fixed key, stores it in its field and adds
     * bindings only when the lookup returned an option, so a missing option leaves its controls
     * unbound and its field null. Node fields are dereferenced without checks, so FXML injection
     * must be complete before this runs, and field assignments must precede the resource builders
     * that read them.
     */
    @Override
    protected void initializeClockSourceGUI() {
        // LSIntOSC
        optLSIntOSCFrequency = optionService.getOptionItem(
                txtLSIntOSC.getId());
        // The LSIntOSC frequency is displayed read-only: the binding gets the DynamicItem at the
        // option's default selection.
        if (optLSIntOSCFrequency != null) {
            // The cast throws ClassCastException if the default item is not a DynamicItem; a null
            // item passes the cast unchanged and reaches the binding as null.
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
        // The HSIntOSC, MainOSC and PLL standby combos are each filled by getStopRequestResource
        // with the option just found, so all three show the same two captions for the same ids.
        optHSIntOSCStandbyStatus = optionService.getOptionItem(
                cmbHSIntOSCStopRequest.getId());
        if (optHSIntOSCStandbyStatus != null) {
            controlBindings
                    .add(new ComboBindingToOption(cmbHSIntOSCStopRequest,
                            optHSIntOSCStandbyStatus,
                            getStopRequestResource(optHSIntOSCStandbyStatus)));
        }
        // Looked up by a fixed key rather than chkHSIntOSCTrimFunction's id, so this checkbox does
        // not depend on its fx:id matching the option name.
        optHSIntOSCTrimFunction = optionService.getOptionItem(
                "HSIntOSCTrimFunction");
        if (optHSIntOSCTrimFunction != null) {
            // The checkbox is bound to the option's item named enable, cast to StaticItem; the
            // cast would throw ClassCastException for any other item type.
            controlBindings.add(
                    new CheckBoxBindingToOption(chkHSIntOSCTrimFunction,
                            optHSIntOSCTrimFunction,
                            (StaticItem) optHSIntOSCTrimFunction
                                    .getItem("enable")));
        }
        // Assigned before getTrimPeriodResource runs a few lines below, because that builder reads
        // this field instead of taking a parameter.
        optHSIntOSCTrimPeriod = optionService.getOptionItem(
                cmbHSIntOSCTrimPeriod.getId());
        if (optHSIntOSCTrimPeriod != null) {
            controlBindings.add(
                    new LabelEnableBindingToOptionEnable(lblTrimPeriod,
                            optHSIntOSCTrimPeriod));
            // The trim-period combo is bound after its caption, both inside the same null check,
            // so neither is bound when the option is missing.
            controlBindings.add(
                    new ComboBindingToOption(cmbHSIntOSCTrimPeriod,
                            optHSIntOSCTrimPeriod, getTrimPeriodResource()));
        }

        // MainOSC
        optMainOSCInputClockSource = optionService.getOptionItem(
                cmbMainOSCInputClock.getId());
        // getMainOSCClockSourceResource reads optMainOSCInputClockSource, assigned on the line
        // above; moving this lookup after the call would hand the combo an empty map.
        if (optMainOSCInputClockSource != null) {
            controlBindings.add(
                    new ComboBindingToOption(cmbMainOSCInputClock,
                            optMainOSCInputClockSource,
                            getMainOSCClockSourceResource()));
        }
        // getMainOSCFrequencyResource depends on this assignment in the same way, reading
        // optMainOSCFrequency rather than a parameter.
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
        // Bound to the enable StaticItem of the SubOSCUsed option, the same pattern as the trim
        // function checkbox.
        if (optSubOSCUsed != null) {
            controlBindings.add(
                    new CheckBoxBindingToOption(chkSubOSC, optSubOSCUsed,
                            (StaticItem) optSubOSCUsed.getItem("enable")));
        }
        // The SubOSC frequency gets three bindings on one option: the caption label, an editable
        // text on the default DynamicItem, and the unit label.
        optSubOSCFrequency = optionService.getOptionItem(txtSubOSC.getId());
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
        // The stable time uses the longer TextBindingToOption form that also takes
        // imgSubOSCStableTimeError and a SubOSCStableTimeErrorMessageProvider built on
        // optionService.
        optSubOSCStableTime = optionService.getOptionItem(
                txtSubOSCStableTime.getId());
        if (optSubOSCStableTime != null) {
            controlBindings.add(
                    new LabelEnableBindingToOptionEnable(lblSubOSCStableTime,
                            optSubOSCStableTime));
            final DynamicItem item = (DynamicItem) optSubOSCStableTime
                    .getItem(optSubOSCStableTime.defaultSelection());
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
            // lblSubOSCActualStableTime is bound to the same option as the editable field but
            // through its own LabelActualValueBindingToOption.
            controlBindings.add(
                    new LabelActualValueBindingToOption(
                            lblSubOSCActualStableTime, optSubOSCStableTime));
        }

        // PLLSetting
        controlBindings.add(new PLLSettingGrpEnableBinding(grpPLLSetting, optionService));
        // The PLL group binding above is added unconditionally; only the stop-request combo
        // depends on this lookup succeeding.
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
        // The CPU frequency combo uses the form that also takes imgCPUFrequencyError and the
        // CPUFreSettingInvalid message from Messages.
        if (optCPUFrequency != null) {
            controlBindings.add(
                    new ComboBindingToOption(cmbCPUSettingFrequency,
                            optCPUFrequency, getCPUFrequencyResource(),
                            imgCPUFrequencyError, Messages.RH850U2CController_CPUFreSettingInvalid));
        }

        // SSCGSettings
        controlBindings.add(new SSCGSettingGrpEnableBinding(grpSSCGSetting, optionService));
        // The SSCG group binding above is added whatever the lookups return; the SSCG frequency
        // itself is read-only text on its default DynamicItem.
        optSSCGOSCFrequency = optionService.getOptionItem(
                txtSSCGSetting.getId());
        if (optSSCGOSCFrequency != null) {
            final DynamicItem item = (DynamicItem) optSSCGOSCFrequency
                    .getItem(optSSCGOSCFrequency.defaultSelection());
            controlBindings.add(
                    new ReadOnlyTextBindingToOption(txtSSCGSetting,
                            optSSCGOSCFrequency, item));
        }
        // Modulation is a checkbox keyed by chkSSCGSettingEnableModulation's id and bound to its
        // enable StaticItem, unlike the trim and SubOSC checkboxes, which use fixed keys.
        optSSCGModulation = optionService.getOptionItem(
                chkSSCGSettingEnableModulation.getId());
        if (optSSCGModulation != null) {
            controlBindings.add(
                    new CheckBoxBindingToOption(chkSSCGSettingEnableModulation, 
                            optSSCGModulation,
                            (StaticItem) optSSCGModulation.getItem("enable")));
        }
        // The modulation frequency option is passed as an argument to
        // getModulationFrequencyResource, and its combo also gets imgSSCGModulationFreError with
        // an invalid-setting message.
        optSSCGModulationFrequency = optionService.getOptionItem(
                cmbSSCGSettingModulationFrequency.getId());
        if (optSSCGModulationFrequency != null) {
            controlBindings.add(
                    new LabelEnableBindingToOptionEnable(
                            lblSSCGSettingModulationFrequency, optSSCGModulationFrequency));
            controlBindings.add(
                    new ComboBindingToOption(cmbSSCGSettingModulationFrequency,
                            optSSCGModulationFrequency,
                            getModulationFrequencyResource(optSSCGModulationFrequency),
                            imgSSCGModulationFreError, Messages.RH850U2CController_SSCGModulationFreSettingInvalid));
        }
        // Dither range is the last source option; getDitherRangeResource reads optSSCGDitherRange,
        // so this assignment must stay ahead of that call.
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
	/**
	 * Each switcher below pairs a Group, a ToggleGroup and one RadioButton per selectable source;
	 * the Group id keys the option and listeners, while the radios are bound to individual option
	 * items.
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
	 * rdoPLLSettingSwitcherCLKSYSIOSC is bound to the item CLKSYSIOSCSwitcher_PLLSettingSwitcher,
	 * and rdoPLLSettingSwitcherCLKPLLO to PLLSetting_PLLSettingSwitcher.
	 */
	@FXML
	private RadioButton rdoPLLSettingSwitcherCLKSYSIOSC;
	@FXML
	private RadioButton rdoPLLSettingSwitcherCLKPLLO;
	@FXML
	private Group grpCLKEMGSwitcher;
	@FXML
	private ToggleGroup toggleGrpCLKEMGSwitcher;
	/**
	 * rdoCLKEMGSwitcherHSIntOSC is bound to the item HSIntOSCDivide20ForCLKEMG_CLKEMGSwitcher, the
	 * divided path, not to an HSIntOSC item directly.
	 */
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
	 * CLKATAUJ has five selectable sources, more than any switcher except the two EXTCLK
	 * switchers, which have six each.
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
	/**
	 * EXTCLK0O offers six sources, including CLKHSB reached through the SSCG switcher and CLKCHSB
	 * reached through the PLL switcher.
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
	/**
	 * The CLKMSPI radios and several later switcher fields are declared further down in the class;
	 * field position does not matter for their use in initializeClockSwitcherGUI.
	 */
	@FXML
	private ToggleGroup toggleGrpCLKMSPISwitcher;

	/**
	 * For each divider or external-clock control: look up its option by the control's id, keep it
	 * in a field and add bindings only when it is found. Fixed dividers use read-only text on the
	 * default DynamicItem, selectable ones use combos filled by getDividerResource, and the two
	 * EXTCLK dividers are editable text fields with error images and message providers.
	 */
	@Override
	protected void initializeClockDividerGUI() {

		// External Clock 0 - EXTCLK0O
		optEXTCLK0OUsed = optionService.getOptionItem(chkEXTCLK0OUsed.getId());
		// EXTCLK0O's use flag is a checkbox bound to its enable StaticItem, keyed by
		// chkEXTCLK0OUsed's id.
		if (optEXTCLK0OUsed != null) {
			controlBindings.add(new CheckBoxBindingToOption(chkEXTCLK0OUsed, optEXTCLK0OUsed, (StaticItem) optEXTCLK0OUsed.getItem("enable")));
		}
		optEXTCLK0ODivider = optionService.getOptionItem(txtEXTCLK0ODivider.getId());
		if (optEXTCLK0ODivider != null) {
			// The divider caption is bound before the text field; both are skipped together when
			// the divider option is missing.
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblEXTCLK0ODivider, optEXTCLK0ODivider));
			DynamicItem dynamicItem = (DynamicItem) optEXTCLK0ODivider.getItem(optEXTCLK0ODivider.defaultSelection());
			// The editable divider gets imgEXTCLK0ODividerError and an
			// EXTCLK0ODividerErrorMessageProvider built on optionService.
			controlBindings.add(new TextBindingToOption(txtEXTCLK0ODivider, optEXTCLK0ODivider, dynamicItem, imgEXTCLK0ODividerError, new EXTCLK0ODividerErrorMessageProvider(optionService)));
		}

		// External Clock 1 - EXTCLK1O
		optEXTCLK1OUsed = optionService.getOptionItem(chkEXTCLK1OUsed.getId());
		// The EXTCLK1O block repeats the EXTCLK0O steps with its own checkbox, caption, error
		// image and EXTCLK1ODividerErrorMessageProvider.
		if (optEXTCLK1OUsed != null) {
			controlBindings.add(new CheckBoxBindingToOption(chkEXTCLK1OUsed, optEXTCLK1OUsed, (StaticItem) optEXTCLK1OUsed.getItem("enable")));
		}
		optEXTCLK1ODivider = optionService.getOptionItem(txtEXTCLK1ODivider.getId());
		if (optEXTCLK1ODivider != null) {
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblEXTCLK1ODivider, optEXTCLK1ODivider));
			DynamicItem dynamicItem = (DynamicItem) optEXTCLK1ODivider.getItem(optEXTCLK1ODivider.defaultSelection());
			controlBindings.add(new TextBindingToOption(txtEXTCLK1ODivider, optEXTCLK1ODivider, dynamicItem, imgEXTCLK1ODividerError, new EXTCLK1ODividerErrorMessageProvider(optionService)));
		}


		// CLKEMG
		optHSIntOSCDivide20ForCLKEMG  = optionService.getOptionItem(txtHSIntOSCDivide20ForCLKEMG.getId());
		// The fixed divide-by-20 for CLKEMG is shown read-only; no combo, caption or error image
		// is involved.
		if (optHSIntOSCDivide20ForCLKEMG != null) {
			DynamicItem dynamicItem = (DynamicItem)optHSIntOSCDivide20ForCLKEMG.getItem(optHSIntOSCDivide20ForCLKEMG.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtHSIntOSCDivide20ForCLKEMG, optHSIntOSCDivide20ForCLKEMG, dynamicItem));
		}

		// CLKSYSIOSC
		optHSIntOSCDividerForCLKSYSIOSC  = optionService.getOptionItem(cmbHSIntOSCDividerForCLKSYSIOSC.getId());
		// CLKSYSIOSC's divider is selectable, with entries from getDividerResource called on this
		// option.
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
		// The divide-by-16 for CLKARTCA is read-only, like the divide-by-20 blocks around it.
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
		// CLKRLIN3 and CLKRLIN3CH23 each get their own option, so their divider choice lists can
		// differ even though both pass through getDividerResource.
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
		// CLKCANFDC's divider combo is keyed by cmbCLKCHSBDividerForCLKCANFDC's id and filled from
		// that option alone.
		if (optCLKCHSBDividerForCLKCANFDC != null) {
			controlBindings.add(new ComboBindingToOption(cmbCLKCHSBDividerForCLKCANFDC, optCLKCHSBDividerForCLKCANFDC, getDividerResource(optCLKCHSBDividerForCLKCANFDC)));
		}

		// CANFDXIN
		optMainOSCDividerForCLKCANFDXIN  = optionService.getOptionItem(cmbMainOSCDividerForCLKCANFDXIN.getId());
		// CLKCANFDXIN's divider is the last; its hover handlers are set through the Group field
		// grpMainOSCividerForCLKCANFDXIN, whose name is spelled as it stands.
		if (optMainOSCDividerForCLKCANFDXIN != null) {
			controlBindings.add(new ComboBindingToOption(cmbMainOSCDividerForCLKCANFDXIN, optMainOSCDividerForCLKCANFDXIN, getDividerResource(optMainOSCDividerForCLKCANFDXIN)));
		}


	}


	/**
	 * Each switcher follows one pattern: look up the option by the switcher Group's id, bind every
	 * radio to the StaticItem whose id names its source and that switcher, then attach a
	 * ToggleGroupSelectListener built with the Group and option. A switcher whose option is
	 * missing gets neither radio bindings nor the listener.
	 */
	@Override
	protected void initializeClockSwitcherGUI() {

		// setting CLKEMGSwitcher
		optCLKEMGSwitcher = optionService.getOptionItem(grpCLKEMGSwitcher.getId());
		if (optCLKEMGSwitcher != null) {

			// Item ids read source_switcher, so this radio maps to LSIntOSC_CLKEMGSwitcher; the
			// StaticItem cast throws ClassCastException if the item has another type.
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKEMGSwitcherCLKLSIOSC, optCLKEMGSwitcher,
					(StaticItem) optCLKEMGSwitcher.getItem("LSIntOSC_CLKEMGSwitcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKEMGSwitcherHSIntOSC, optCLKEMGSwitcher,
					(StaticItem) optCLKEMGSwitcher.getItem("HSIntOSCDivide20ForCLKEMG_CLKEMGSwitcher")));

			// The listener is attached after both radio bindings exist and only inside the null
			// check, so without the option no ToggleGroupSelectListener observes this group.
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

		optCLKSYSIOSCSwitcher = optionService.getOptionItem(grpCLKSYSIOSCSwitcher.getId());
		if (optCLKSYSIOSCSwitcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKSYSIOSCSwitcherLSIntOSC, optCLKSYSIOSCSwitcher,
					(StaticItem) optCLKSYSIOSCSwitcher.getItem("LSIntOSC_CLKSYSIOSCSwitcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKSYSIOSCSwitcherHSIntOSC, optCLKSYSIOSCSwitcher,
					(StaticItem) optCLKSYSIOSCSwitcher.getItem("HSIntOSC_CLKSYSIOSCSwitcher")));

			toggleGrpCLKSYSIOSCSwitcher.selectedToggleProperty()
					.addListener(new ToggleGroupSelectListener(grpCLKSYSIOSCSwitcher, optCLKSYSIOSCSwitcher));
		}

		// CLKATAUJ binds five radios; its HSIntOSC radio maps to the item
		// HSIntOSCDividerForCLKATAUJ_CLKATAUJSwitcher.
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

			// Sources reached through the PLL switcher use three-part ids such as
			// PLLSettingSwitcher_CLKCHSB_CLKATAUJSwitcher, naming the switcher, the clock and the
			// target.
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKATAUJSwitcherCLKCHSB, optCLKATAUJSwitcher,
					(StaticItem) optCLKATAUJSwitcher.getItem("PLLSettingSwitcher_CLKCHSB_CLKATAUJSwitcher")));

			toggleGrpCLKATAUJSwitcher.selectedToggleProperty()
					.addListener(new ToggleGroupSelectListener(grpCLKATAUJSwitcher, optCLKATAUJSwitcher));
		}

		// CLKARTCA's MainOSC radio maps to the divide-by-16 item and its SubOSC radio to
		// SubOSC_CLKARTCASwitcher.
		optCLKARTCASwitcher = optionService.getOptionItem(grpCLKARTCASwitcher.getId());
		if (optCLKARTCASwitcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKARTCASwitcherCLKEMG, optCLKARTCASwitcher,
					(StaticItem) optCLKARTCASwitcher.getItem("CLKEMGSwitcher_CLKARTCASwitcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKARTCASwitcherCLKLSIOSC, optCLKARTCASwitcher,
					(StaticItem) optCLKARTCASwitcher.getItem("LSIntOSC_CLKARTCASwitcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKARTCASwitcherCLKMOSC, optCLKARTCASwitcher,
					(StaticItem) optCLKARTCASwitcher.getItem("MainOSCDivide16ForCLKARTCA_CLKARTCASwitcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKARTCASwitcherCLKSOSC, optCLKARTCASwitcher,
					(StaticItem) optCLKARTCASwitcher.getItem("SubOSC_CLKARTCASwitcher")));

			toggleGrpCLKARTCASwitcher.selectedToggleProperty()
					.addListener(new ToggleGroupSelectListener(grpCLKARTCASwitcher, optCLKARTCASwitcher));
		}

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

		// EXTCLK0O has six radios covering MainOSC, LSIntOSC, the divide-by-20 HSIntOSC path,
		// CLKHSB after the SSCG switcher, CLKCHSB after the PLL switcher, and SubOSC.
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

			controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK0OSwitcherCLKSOSC, optEXTCLK0OSwitcher,
					(StaticItem) optEXTCLK0OSwitcher.getItem("SubOSC_EXTCLK0OSwitcher")));

			toggleGrpEXTCLK0OSwitcher.selectedToggleProperty()
					.addListener(new ToggleGroupSelectListener(grpEXTCLK0OSwitcher, optEXTCLK0OSwitcher));
		}
		// EXTCLK1O mirrors EXTCLK0O with its own six item ids, each ending in EXTCLK1OSwitcher.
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

			controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK1OSwitcherCLKSOSC, optEXTCLK1OSwitcher,
					(StaticItem) optEXTCLK1OSwitcher.getItem("SubOSC_EXTCLK1OSwitcher")));

			toggleGrpEXTCLK1OSwitcher.selectedToggleProperty()
					.addListener(new ToggleGroupSelectListener(grpEXTCLK1OSwitcher, optEXTCLK1OSwitcher));
		}
		// CLKMSPI offers three sources: CLKEMG, MainOSC and CLKCHSB after the PLL switcher.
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

		optCLKRLIN3CH23Switcher = optionService.getOptionItem(grpCLKRLIN3CH23Switcher.getId());
		if (optCLKRLIN3CH23Switcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKRLIN3CH23SwitcherCLKEMG, optCLKRLIN3CH23Switcher,
					(StaticItem) optCLKRLIN3CH23Switcher.getItem("CLKEMGSwitcher_CLKRLIN3CH23Switcher")));

			// CLKRLIN3CH23 takes CLKCHBUS from the PLL switcher where CLKRLIN3 takes CLKCHSB.
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKRLIN3CH23SwitcherCLKCHBUS, optCLKRLIN3CH23Switcher,
					(StaticItem) optCLKRLIN3CH23Switcher.getItem("PLLSettingSwitcher_CLKCHBUS_CLKRLIN3CH23Switcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKRLIN3CH23SwitcherCLKMOSC, optCLKRLIN3CH23Switcher,
					(StaticItem) optCLKRLIN3CH23Switcher.getItem("MainOSCDividerForCLKRLIN3CH23_CLKRLIN3CH23Switcher")));

			toggleGrpCLKRLIN3CH23Switcher.selectedToggleProperty()
					.addListener(new ToggleGroupSelectListener(grpCLKRLIN3CH23Switcher, optCLKRLIN3CH23Switcher));
		}

		// The GTM switcher chooses between two PLL-switcher clocks, CLKCUHSB and CLKCSBUS.
		optCLKGTMSwitcher = optionService.getOptionItem(grpCLKGTMSwitcher.getId());
		if (optCLKGTMSwitcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKGTMSwitcherCLKCUHSB, optCLKGTMSwitcher,
					(StaticItem) optCLKGTMSwitcher.getItem("PLLSettingSwitcher_CLKCUHSB_CLKGTMSwitcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKGTMSwitcherCLKCSBUS, optCLKGTMSwitcher,
					(StaticItem) optCLKGTMSwitcher.getItem("PLLSettingSwitcher_CLKCSBUS_CLKGTMSwitcher")));

			toggleGrpCLKGTMSwitcher.selectedToggleProperty()
					.addListener(new ToggleGroupSelectListener(grpCLKGTMSwitcher, optCLKGTMSwitcher));
		}

		optCLKCANFDCSwitcher = optionService.getOptionItem(grpCLKCANFDCSwitcher.getId());
		if (optCLKCANFDCSwitcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANFDCSwitcherCLKEMG, optCLKCANFDCSwitcher,
					(StaticItem) optCLKCANFDCSwitcher.getItem("CLKEMGSwitcher_CLKCANFDCSwitcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANFDCSwitcherCLKCHSB, optCLKCANFDCSwitcher,
					(StaticItem) optCLKCANFDCSwitcher.getItem("CLKCHSBDividerForCLKCANFDC_CLKCANFDCSwitcher")));

			toggleGrpCLKCANFDCSwitcher.selectedToggleProperty()
					.addListener(new ToggleGroupSelectListener(grpCLKCANFDCSwitcher, optCLKCANFDCSwitcher));
		}
		optCLKCANFDXINSwitcher = optionService.getOptionItem(grpCLKCANFDXINSwitcher.getId());
		if (optCLKCANFDXINSwitcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANFDXINSwitcherCLKEMG, optCLKCANFDXINSwitcher,
					(StaticItem) optCLKCANFDXINSwitcher.getItem("CLKEMGSwitcher_CLKCANFDXINSwitcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANFDXINSwitcherCLKMOSC, optCLKCANFDXINSwitcher,
					(StaticItem) optCLKCANFDXINSwitcher.getItem("MainOSCDividerForCLKCANFDXIN_CLKCANFDXINSwitcher")));

			toggleGrpCLKCANFDXINSwitcher.selectedToggleProperty()
					.addListener(new ToggleGroupSelectListener(grpCLKCANFDXINSwitcher, optCLKCANFDXINSwitcher));
		}

		// CANXLCH0 offers CLKEMG plus two PLL-switcher clocks, CLKCHSB and CLKCUHSB.
		optCLKCANXLCH0Switcher = optionService.getOptionItem(grpCLKCANXLCH0Switcher.getId());
		if (optCLKCANXLCH0Switcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANXLCH0SwitcherCLKEMG, optCLKCANXLCH0Switcher,
					(StaticItem) optCLKCANXLCH0Switcher.getItem("CLKEMGSwitcher_CLKCANXLCH0Switcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANXLCH0SwitcherCLKCHSB, optCLKCANXLCH0Switcher,
					(StaticItem) optCLKCANXLCH0Switcher.getItem("PLLSettingSwitcher_CLKCHSB_CLKCANXLCH0Switcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANXLCH0SwitcherCLKCUHSB, optCLKCANXLCH0Switcher,
					(StaticItem) optCLKCANXLCH0Switcher.getItem("PLLSettingSwitcher_CLKCUHSB_CLKCANXLCH0Switcher")));

			toggleGrpCLKCANXLCH0Switcher.selectedToggleProperty()
					.addListener(new ToggleGroupSelectListener(grpCLKCANXLCH0Switcher, optCLKCANXLCH0Switcher));
		}

		// The PLL and SSCG setting switchers are bound last; each chooses between the CLKSYSIOSC
		// switcher output and its own setting block.
		optPLLSettingSwitcher = optionService.getOptionItem(grpPLLSettingSwitcher.getId());
		if (optPLLSettingSwitcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoPLLSettingSwitcherCLKSYSIOSC, optPLLSettingSwitcher,
					(StaticItem) optPLLSettingSwitcher.getItem("CLKSYSIOSCSwitcher_PLLSettingSwitcher")));
			controlBindings.add(new RadioBindingToOptionItem(rdoPLLSettingSwitcherCLKPLLO, optPLLSettingSwitcher,
					(StaticItem) optPLLSettingSwitcher.getItem("PLLSetting_PLLSettingSwitcher")));

			toggleGrpPLLSettingSwitcher.selectedToggleProperty()
					.addListener(new ToggleGroupSelectListener(grpPLLSettingSwitcher, optPLLSettingSwitcher));
		}

		optSSCGSettingSwitcher = optionService.getOptionItem(grpSSCGSettingSwitcher.getId());
		if (optSSCGSettingSwitcher != null) {

			controlBindings.add(new RadioBindingToOptionItem(rdoSSCGSettingSwitcherCLKSYSIOSC, optSSCGSettingSwitcher,
					(StaticItem) optSSCGSettingSwitcher.getItem("CLKSYSIOSCSwitcher_SSCGSettingSwitcher")));
			controlBindings.add(new RadioBindingToOptionItem(rdoSSCGSettingSwitcherCLKSSCG0, optSSCGSettingSwitcher,
					(StaticItem) optSSCGSettingSwitcher.getItem("SSCGSetting_SSCGSettingSwitcher")));

			toggleGrpSSCGSettingSwitcher.selectedToggleProperty()
					.addListener(new ToggleGroupSelectListener(grpSSCGSettingSwitcher, optSSCGSettingSwitcher));
		}
	}

	/* Low Speed Internal Oscillator */
	@FXML
	private Label lblLSIntOSC;
 // LS IntOSC
	@FXML
	private Label lblLSIntOSCFrequency;
 // LS IntOSC frequency

	/* High Speed Internal Oscillator */
	@FXML
	private Label lblHSIntOSC;
 // HS IntOSC
	@FXML
	private Label lblHSIntOSCFrequency;
 // IntOSC frequency
	@FXML
	private Label lblHSIntOSCStopRequest;
 // Trim period

	/* Main oscillator */
	@FXML
	private Label lblMainOSC;
 // Main OSC
	@FXML
	private Label lblMainOSCInputClock;
 // Main OSC clock input
	@FXML
	private Label lblMainOSCFrequency;
 // Main OSC frequency
	@FXML
	private Label lblMainOSCStopRequest;
 // Sub OSC stable time

	/* Phase Locked Loop */
	@FXML
	private Label lblPLLSetting;
 // PLL Setting
	@FXML
	private Label lblPLLSettingStopRequest;
 // PLL, stop request

	/* CPU */
	@FXML
	private Label lblCPUSetting;
 // CPU Setting
	@FXML
	private Label lblCPUSettingFrequency;
 // CPU Frequency

	/*
	 * Spread Spectrum Clock Generator
	 */
	@FXML
	private Label lblSSCGSetting;
 // SSCG enable
	@FXML
	private Label lblSSCGSettingFrequency;
 // SSCG Modulation Range

	/******************** OUTPUT of Clock Generator ***************************/
	/* Low speed internal oscillator */
	@FXML
	private Label lblCLKLSIOSC;
 // CLKLSIOSC

	/* High speed internal oscillator */
	@FXML
	private Label lblCLKHSIOSC;
 // CLKHSIOSC

	/* System internal oscillator */
	@FXML
	private Label lblCLKIOSC;
 // CLKIOSC
	@FXML
	private Label lblCLKSYSIOSC;
 // CLKSYSIOSC

	/* Emergency and main oscillator clocks */
	@FXML
	private Label lblCLKEMG;
 // CLKEMG
	@FXML
	private Label lblCLKMOSC;
 // CLKMOSC

	/* Sub oscillator clock */
	@FXML
	private Label lblCLKSOSC;
 // CLKSOSC

	/*
	 * CPU, flash and bus clocks
	 */
	@FXML
	private Label lblCLKCPU;
 // CLKCPU
	@FXML
	private Label lblCLKFLI;
 // CLKFLI
	@FXML
	private Label lblCLKSBUS;
 // CLKSBUS
	@FXML
	private Label lblCLKHBUS;
 // CLKHBUS
	@FXML
	private Label lblCLKUHSB;
 // CLKUHSB
	@FXML
	private Label lblCLKHSB;
 // CLKHSB
	@FXML
	private Label lblCLKLSB;
 // CLKLSB

	/* CLKA_LPS */
	@FXML
	private Label lblCLKALPS;
 // CLKALPS

	/* CLKA peripheral clocks */
	@FXML
	private Label lblCLKAWDTBA;
 // CLKAWDTBA
	@FXML
	private Label lblCLKATAUJ;
 // CLKATAUJ
	@FXML
	private Label lblCLKARTCA;
 // CLKARTCA
	@FXML
	private Label lblCLKAADC;
 // CLKAADC

	/* EXTCLK */
	@FXML
	private CheckBox chkEXTCLK0OUsed;
 // EXTCLK0O
	@FXML
	private Label lblEXTCLK0ODivider;
 // EXTCLK0O divider
	@FXML
	private Label lblEXTCLK0O;
 // EXTCLK0O frequency
	@FXML
	private CheckBox chkEXTCLK1OUsed;
 // EXTCLK1O
	@FXML
	private Label lblEXTCLK1ODivider;
 // EXTCLK1O divider
	@FXML
	private Label lblEXTCLK1O;
 // EXTCLK1O frequency

	/* Peripheral clocks */
	@FXML
	private Label lblCLKMSPI;
 // CLKMSPI
	@FXML
	private Label lblCLKRLIN3;
 // CLKRLIN3
	@FXML
	private Label lblCLKRLIN3CH23;
 // CLKRLIN3CH23
	@FXML
	private Label lblCLKFACI;
 // CLKFACI

	@FXML
	private Label lblCLKWDTB;
 // CLKWDTB

	@FXML
	private Label lblCLKSWDT;
 // CLKSWDT

	@FXML
	private Label lblCLKCANFDC;
 // CLKCANFD_C
	@FXML
	private Label lblCLKCANFDXIN;
 // CLKCANFD_XIN
	@FXML
	private Label lblCLKCANXLCH0;
 // CLKCPU, Clock OPBT_11

	@FXML
	private Label lblCLKGTM;
 // CLK GTM
	@FXML
	private Label lblCLKECMCNT;
 // CLKECMCNT
	@FXML
	private Label lblCLKCSBUS;
 // CLKCSBUS
	@FXML
	private Label lblCLKCHBUS;
 // CLKCHBUS
	@FXML
	private Label lblCLKCUHSB;
 // CLKCUHSB
	@FXML
	private Label lblCLKCHSB;
 // CLKCHSB
	@FXML
	private Label lblCLKCLSB;

    /*
     * Wires the clock output controls: for each output it looks up the option
     * item by its group id and, when present, adds the label, read-only text
     * and error bindings.
     */
    @Override
    protected void initializeClockOutputGUI() {
        // Keyed by the output's Group id, not by the text field's; the label binding is added
        // before the read-only value binding.
        optCLKLSIOSCOutput = optionService.getOptionItem(grpCLKLSIOSC.getId());
        if (optCLKLSIOSCOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKLSIOSC, optCLKLSIOSCOutput));

            // The value comes from the DynamicItem at the option's default selection; the cast
            // fails with ClassCastException for any other item type.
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

        optCLKARTCAOutput = optionService.getOptionItem(grpCLKARTCA.getId());
        if (optCLKARTCAOutput != null) {
            // CLKARTCA takes one combined ClockOutputGUIBindingToOption carrying label, text, unit
            // label, error image, U2CClockOutputInfo.CLKA_RTCA and a CLKARTCAErrorMessageProvider,
            // instead of the separate bindings used for most outputs.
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
            // EXTCLK0O adds a TextErrorBindingToItem on the same field and item as the read-only
            // binding, so txtEXTCLK0O carries two bindings.
            controlBindings.add(new TextErrorBindingToItem(txtEXTCLK0O, imgEXTCLK0OError, optEXTCLK0OOutput, item,
                    new EXTCLK0OErrorMessageProvider(optionService)));
            // The unit label receives both an enable binding on the output option and a
            // LabelClockUnitTextBindingToClockScale for U2CClockOutputInfo.EXTCLK0O.
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblEXTCLK0OUnit, optEXTCLK0OOutput));
            controlBindings.add(
                    new LabelClockUnitTextBindingToClockScale(lblEXTCLK0OUnit, U2CClockOutputInfo.EXTCLK0O));
        }

        optEXTCLK1OOutput = optionService.getOptionItem(grpEXTCLK1O.getId());
        if (optEXTCLK1OOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblEXTCLK1O, optEXTCLK1OOutput));

            DynamicItem item = (DynamicItem) optEXTCLK1OOutput.getItem(optEXTCLK1OOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtEXTCLK1O, optEXTCLK1OOutput, item));
            // EXTCLK1O repeats the EXTCLK0O pattern with imgEXTCLK1OError and an
            // EXTCLK1OErrorMessageProvider.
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
            // CLKWDTB and CLKSWDT add a unit-scale binding for their unit labels but, unlike
            // EXTCLK0O, no enable binding on the unit label.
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
        optCLKMOSCOutput = optionService.getOptionItem(grpCLKMOSC.getId());
        if (optCLKMOSCOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKMOSC, optCLKMOSCOutput));

            DynamicItem item = (DynamicItem) optCLKMOSCOutput.getItem(optCLKMOSCOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKMOSC, optCLKMOSCOutput, item));
        }
        optCLKSOSCOutput = optionService.getOptionItem(grpCLKSOSC.getId());
        if (optCLKSOSCOutput != null) {
            // CLKSOSC uses the shorter ClockOutputGUIBindingToOption form, with no error image or
            // message provider.
            controlBindings.add(new ClockOutputGUIBindingToOption(lblCLKSOSC, txtCLKSOSC, lblCLKSOSCUnit,
                    optCLKSOSCOutput, U2CClockOutputInfo.CLK_SOSC));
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
        // CLKFACI is the last output wired; an output Group added to the FXML needs a block of
        // this shape here, or its value field stays unbound.
        optCLKFACIOutput = optionService.getOptionItem(grpCLKFACI.getId());
        if (optCLKFACIOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKFACI, optCLKFACIOutput));

            DynamicItem item = (DynamicItem) optCLKFACIOutput.getItem(optCLKFACIOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKFACI, optCLKFACIOutput, item));
        }
    }


	/**
	 * Assigns each caption from Messages; it dereferences every listed node without checks, so all
	 * of them must have been injected first.
	 */
	@Override
	protected void initializeGUIText() {
		// Source captions come first: LSIntOSC, HSIntOSC, MainOSC, SubOSC, PLL, CPU and SSCG,
		// followed by external clocks and the clock tree.
		lblLSIntOSC.setText(Messages.RH850U2CController_LSIntOSC);
		lblLSIntOSCFrequency.setText(Messages.RH850U2CController_LSIntOSCFrequency);
		lblHSIntOSC.setText(Messages.RH850U2CController_HSIntOSC);

		lblHSIntOSCFrequency.setText(Messages.RH850U2CController_HSIntOSCFrequency);
		lblHSIntOSCStopRequest.setText(Messages.RH850U2CController_HSIntOSCStopInStandby);
		// Checkboxes carry their own text, so chkHSIntOSCTrimFunction, chkSubOSC and
		// chkSSCGSettingEnableModulation are set directly instead of through separate labels.
		chkHSIntOSCTrimFunction.setText(Messages.RH850U2CController_HSIntOSCTrimFunction);
		lblTrimPeriod.setText(Messages.RH850U2CController_HSIntOSCTrimPeriod);
		lblMainOSC.setText(Messages.RH850U2CController_MainOSC);
		lblMainOSCInputClock.setText(Messages.RH850U2CController_MainOSCInputClock);
		lblMainOSCFrequency.setText(Messages.RH850U2CController_MainOSCFrequency);
		lblMainOSCStopRequest.setText(Messages.RH850U2CController_MainOSCStopInStandby);
		chkSubOSC.setText(Messages.RH850U2CController_SubOSC);
		lblSubOSCFrequency.setText(Messages.RH850U2CController_SubOSCFrequency);
		lblSubOSCStableTime.setText(Messages.RH850U2CController_SubOSCStableTime);
		lblPLLSetting.setText(Messages.RH850U2CController_PLLSetting);
		lblPLLSettingStopRequest.setText(Messages.RH850U2CController_PLLStopInStandby);
		lblCPUSetting.setText(Messages.RH850U2CController_CPUSetting);
		lblCPUSettingFrequency.setText(Messages.RH850U2CController_CPUFrequency);
		lblSSCGSetting.setText(Messages.RH850U2CController_SSCGSetting);
		lblSSCGSettingFrequency.setText(Messages.RH850U2CController_SSCGFrequency);
		chkSSCGSettingEnableModulation.setText(Messages.RH850U2CController_SSCGEnableModulation);
		lblSSCGSettingModulationFrequency.setText(Messages.RH850U2CController_SSCGModulationFrequency);
		lblSSCGSettingModulationDitheredRange.setText(Messages.RH850U2CController_SSCGModulationDitherRange);
		/* External clocks */
		chkEXTCLK0OUsed.setText(Messages.RH850U2CController_EXTCLK0OUsed);
		lblEXTCLK0ODivider.setText(Messages.RH850U2CController_EXTCLK0ODivider);
		chkEXTCLK1OUsed.setText(Messages.RH850U2CController_EXTCLK1OUsed);
		lblEXTCLK1ODivider.setText(Messages.RH850U2CController_EXTCLK1ODivider);

		/* Clock tree */
		lblCLKLSIOSC.setText(Messages.RH850U2CController_CLK_LSIOSC);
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

		lblCLKMOSC.setText(Messages.RH850U2CController_CLK_MOSC);
		lblCLKSOSC.setText(Messages.RH850U2CController_CLK_SOSC);

		lblCLKCSBUS.setText(Messages.RH850U2CController_CLKC_SBUS);
		lblCLKCHBUS.setText(Messages.RH850U2CController_CLKC_HBUS);
		lblCLKCUHSB.setText(Messages.RH850U2CController_CLKC_UHSB);
		lblCLKCHSB.setText(Messages.RH850U2CController_CLKC_HSB);
		lblCLKCLSB.setText(Messages.RH850U2CController_CLKC_LSB);

		lblCLKCPU.setText(Messages.RH850U2CController_CLK_CPU);
		lblCLKFLI.setText(Messages.RH850U2CController_CLK_FLI);

		lblCLKSBUS.setText(Messages.RH850U2CController_CLK_SBUS);
		lblCLKHBUS.setText(Messages.RH850U2CController_CLK_HBUS);
		lblCLKUHSB.setText(Messages.RH850U2CController_CLK_UHSB);
		lblCLKHSB.setText(Messages.RH850U2CController_CLK_HSB);
		lblCLKLSB.setText(Messages.RH850U2CController_CLK_LSB);

		lblCLKFACI.setText(Messages.RH850U2CController_CLK_FACI);

		// The info labels beside MainOSC, the CPU setting and the CLKGTM switcher take the OPBT10,
		// OPBT11 and OPBT8 texts from Messages.
		lblMainOSCInfo.setText(Messages.RH850U2CController_OPBT10SetInfo);
		lblCPUSettingInfo.setText(Messages.RH850U2CController_OPBT11SetInfo);

		lblCLKGTMSwitcherInfo.setText(Messages.RH850U2CController_OPBT8_CKSEL_GTMSetInfo);
		// The select-signal captions for the CLKEMG, CLKIOSC and CLKSYSIOSC switchers are set
		// last.
		lblCLKEMGSelectSignal.setText(Messages.RH850U2CController_CLK_EMG_Select_Signal);

		lblCLKIOSCSelectSignal.setText(Messages.RH850U2CController_CLK_IOSC_Select_Signal);
		lblCLKSYSIOSCSelectSignal.setText(Messages.RH850U2CController_CLK_SYS_IOSC_Select_Signal);
	}
	
	/**
	 * Hands the diagram wires, Polyline and Line fields alike, to the manager one at a time; the
	 * manager only receives the wires passed here, so a new wire field must also be added to this
	 * list.
	 */
	@Override
	protected void collectLineInfos(ILineInfoManager lineInfoManager) {
		// The SSCG-switcher branches come first, then the PLL-switcher branches, then the
		// oscillator and switcher feeds.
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
		// From here on the straight Line fields are passed, after all the Polyline ones.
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
		lineInfoManager.addLine(lineSubOSCToCLKSOSC);
		lineInfoManager.addLine(lineLSIntOSCDividerForCLKAWDTBAToCLKAWDTBA);
		lineInfoManager.addLine(lineHSIntOSCDivide20ForCLKATAUJToCLKATAUJSwitcher);
		lineInfoManager.addLine(linePLLSettingToPLLSettingSwitcher);
		lineInfoManager.addLine(linePLLSettingSwitcherToCLKCUHSB);
		lineInfoManager.addLine(lineSSCGSettingToSSCGSettingSwitcher);
	}

	/**
	 * Installs enter and exit handlers on the source Groups and on the CLKLSIOSC and CLKHSIOSC
	 * output Groups, each handler created with that Group's id.
	 */
	@Override
	protected void addClockSourceUIListener() {
		// Both handlers for a Group take the same id, so enter and exit events refer to the same
		// node.
		grpLSIntOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpLSIntOSC.getId()));
		grpLSIntOSC.setOnMouseExited(new MouseExitedEventHandler(grpLSIntOSC.getId()));
		grpHSIntOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSC.getId()));
		grpHSIntOSC.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSC.getId()));
		grpMainOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpMainOSC.getId()));
		grpMainOSC.setOnMouseExited(new MouseExitedEventHandler(grpMainOSC.getId()));
		grpSubOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpSubOSC.getId()));
		grpSubOSC.setOnMouseExited(new MouseExitedEventHandler(grpSubOSC.getId()));
		grpPLLSetting.setOnMouseEntered(new MouseEnteredEventHandler(grpPLLSetting.getId()));
		grpPLLSetting.setOnMouseExited(new MouseExitedEventHandler(grpPLLSetting.getId()));
		grpSSCGSetting.setOnMouseEntered(new MouseEnteredEventHandler(grpSSCGSetting.getId()));
		grpSSCGSetting.setOnMouseExited(new MouseExitedEventHandler(grpSSCGSetting.getId()));
		// grpCLKLSIOSC gets its hover handlers only here, not in addClockOutputUIListener.
		grpCLKLSIOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKLSIOSC.getId()));
		grpCLKLSIOSC.setOnMouseExited(new MouseExitedEventHandler(grpCLKLSIOSC.getId()));
		grpCLKHSIOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKHSIOSC.getId()));
		grpCLKHSIOSC.setOnMouseExited(new MouseExitedEventHandler(grpCLKHSIOSC.getId()));
	}
	
	/**
	 * These radio and Group fields are declared after the methods that use them; Java resolves
	 * fields regardless of their position in the class.
	 */
	@FXML
	private RadioButton rdoCLKMSPISwitcherCLKEMG;
	
	@FXML
	private RadioButton rdoCLKMSPISwitcherCLKMOSC;
	
	@FXML
	private RadioButton rdoCLKMSPISwitcherCLKCHSB;
	
	/**
	 * grpCLKRLIN3Switcher's id keys optCLKRLIN3Switcher and every hover and radio listener of this
	 * switcher.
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
	
	/**
	 * For each switcher Group adds hover handlers and a RadioSelectionListener on each radio's
	 * selectedProperty, all created with the Group's id rather than the radio's.
	 */
	@Override
	protected void addClockSwitcherUIListener() {
		grpCLKEMGSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKEMGSwitcher.getId()));
		grpCLKEMGSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKEMGSwitcher.getId()));
		// selectedProperty changes on both the radio being selected and the one being deselected,
		// so one click fires listeners on two radios of the same group.
		rdoCLKEMGSwitcherCLKLSIOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKEMGSwitcher.getId()));
		rdoCLKEMGSwitcherHSIntOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKEMGSwitcher.getId()));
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
		rdoCLKARTCASwitcherCLKSOSC.selectedProperty()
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
		rdoEXTCLK0OSwitcherCLKSOSC.selectedProperty()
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
		rdoEXTCLK1OSwitcherCLKSOSC.selectedProperty()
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
		// The PLL and SSCG setting switchers come last, matching their position in
		// initializeClockSwitcherGUI.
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
	 * Output Groups; their ids key the output options in initializeClockOutputGUI and the hover
	 * handlers in addClockOutputUIListener.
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
	 * Divider Groups serve only as hover targets; the divider options are keyed by the text or
	 * combo fields' ids instead.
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
	 * {@inheritDoc}
	 */
	@Override
	protected void addClockDividerUIListener() {
		
		// Each divider Group gets an enter and an exit handler built with its id, in the same
		// order as the fixed and combo dividers in initializeClockDividerGUI; the two EXTCLK
		// divider fields have no Group handlers here.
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
		
		// The CANFDXIN divider Group field is named grpMainOSCividerForCLKCANFDXIN; the handlers
		// take whatever id that node carries.
		grpMainOSCividerForCLKCANFDXIN.setOnMouseEntered(new MouseEnteredEventHandler(grpMainOSCividerForCLKCANFDXIN.getId()));
		grpMainOSCividerForCLKCANFDXIN.setOnMouseExited(new MouseExitedEventHandler(grpMainOSCividerForCLKCANFDXIN.getId()));
				
	}

	/**
	 * {@inheritDoc}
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
		
		// CLKFACI is the last Group wired; an output Group added to the FXML needs its two
		// handlers here as well.
		grpCLKFACI.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKFACI.getId()));
		grpCLKFACI.setOnMouseExited(new MouseExitedEventHandler(grpCLKFACI.getId()));
		
	}
}
