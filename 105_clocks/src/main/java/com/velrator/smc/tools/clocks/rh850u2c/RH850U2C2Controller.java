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
			// The null case returns the shared immutable empty map, while every other path returns
			// a new mutable LinkedHashMap, even when no item matched. Callers that add entries to
			// the result must not assume it is mutable.
			return result;
		}

		// LinkedHashMap keeps the order in which the items are listed, so the display texts come
		// out in option order. A repeated id keeps its first position and is overwritten with the
		// same text.
		Map<String, String> resourceMap = new LinkedHashMap<>();

		/* Add display text to Map according to IDs */
		for (Options.Option.Item item : optStandbyStatus.getItems()) {
			String itemId = item.getId();
			// A switch on a null String throws NullPointerException, so items without an id are
			// skipped here before they can reach the switch below.
			if (itemId == null) {
				continue;
			}

			// Matching is exact and case-sensitive. An id that differs only in case falls through
			// to default and gets no entry.
			switch (item.getId()) {
			case "stopOperation":
				resourceMap.put(itemId, Messages.RH850U2CController_stopOperation);
				break;

			case "continueOperation":
				resourceMap.put(itemId, Messages.RH850U2CController_continuesOperation);
				break;

			default:
				break;
			}
		}

		// Ids other than the two standby states are dropped, so the map may be empty or hold fewer
		// entries than the option has items. For example, items with ids stopOperation, null and
		// continueOperation give two entries, in that order.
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
			// The field is read at call time, so this returns the immutable empty map for as long
			// as optHSIntOSCTrimPeriod is unset. After that it returns a fresh mutable map on
			// every call.
			return result;
		}

		Map<String, String> resourceMap = new LinkedHashMap<>();

		for (Options.Option.Item item : optHSIntOSCTrimPeriod.getItems()) {
			String itemId = item.getId();
			// Skipped for the same reason as above: a null id would make the switch throw
			// NullPointerException.
			if (itemId == null) {
				continue;
			}

			// The display text is the id itself, and only these two periods are kept. For example,
			// items 100us, 50us and 200us give {100us=100us, 50us=50us}. Adding a period here
			// needs a new case, or it is silently left out of the map.
			switch (item.getId()) {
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

		// Entries follow the item order of the option, not the length of the period.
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
			// The map is immutable and empty while optMainOSCInputClockSource is unset. Once the
			// field is set, each call builds a new mutable map from the current items.
			return Collections.emptyMap();
		}

		Map<String, String> resourceMap = new LinkedHashMap<>();

		/* Add display text to Map according to IDs */
		for (Options.Option.Item item : optMainOSCInputClockSource.getItems()) {
			String itemId = item.getId();
			// Skipped for the same reason as above: a null id would make the switch throw
			// NullPointerException.
			if (itemId == null) {
				continue;
			}

			// Only OSCMode and EXCLKMode receive display text. Any other id is left out, so an
			// option with no matching ids yields an empty but mutable map.
			switch (item.getId()) {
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

		// Insertion order of the LinkedHashMap matches the order of the option's items, so a list
		// built from this map shows the modes in that order.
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

}
