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

/**
 * Clock controller for the RH850U2C4 100-pin device. Declares the diagram line and
 * option fields, and builds display-text maps from option item ids for the standby,
 * trim period, clock source, frequency and CPU frequency options.
 */
public class RH850U2C4_100PinController extends AbstractDeviceController {

	// PLL Setting switcher to CLK_CHBUS
	@FXML private Polyline linePLLSettingSwitcherToCLKCHBUSToCLKRLIN3CH23Switcher;

	/**
	 * FXMLLoader fills these fields by matching each fx:id to the field name, so renaming a field
	 * without also renaming its fx:id in the FXML leaves the field null.
	 */
	@FXML private Polyline linePLLSettingSwitcherToCLKCUHSBToCLKGTMSwitcher;
	@FXML private Polyline linePLLSettingSwitcherToCLKCHSBToCLKCANXLCH0Switcher;
	@FXML private Polyline linePLLSettingSwitcherToCLKCUHSBToCLKCANXLCH0Switcher;
	@FXML private Polyline linePLLSettingSwitcherToCLKCHSBToCLKCANXLCH1Switcher;
	@FXML private Polyline linePLLSettingSwitcherToCLKCUHSBToCLKCANXLCH1Switcher;
	@FXML private Polyline linePLLSettingSwitcherToCLKCHSB;
	@FXML private Polyline linePLLSettingSwitcherToCLKCLSB;
	@FXML private Polyline linePLLSettingSwitcherToCLKCLSBToCLKAADCSwitcher;

	/**
	 * Paths from LSIntOSC and from HSIntOSC through its divide-by-20 stage into the CLKEMG
	 * switcher, and from that switcher on to CLKALPS and CLKECMCNT.
	 */
	@FXML private Polyline lineLSIntOSCToCLKEMGSwitcher;
	@FXML private Polyline lineCLKEMGSwitcherToCLKALPS;
	@FXML private Polyline lineCLKEMGSwitcherToCLKECMCNT;
	@FXML private Polyline lineHSIntOSCToHSIntOSCDivide20ForCLKEMG;

	/**
	 * Paths leaving the CLKSYSIOSC switcher toward the PLL and SSCG setting switchers, followed by
	 * the paths from each oscillator into the peripheral clock switchers and dividers.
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
	@FXML private Polyline linePLLSettingSwitcherToCLKCHSBToCLKATAUJSwitcher;
	@FXML private Polyline linePLLSettingSwitcherToCLKCHSBToEXTCLK0OSwitcher;
	@FXML private Polyline linePLLSettingSwitcherToCLKCHSBToEXTCLK1OSwitcher; 
	@FXML private Polyline linePLLSettingSwitcherToCLKCHSBToCLKMSPISwitcher;
	@FXML private Polyline linePLLSettingSwitcherToCLKCHSBToCLKRLIN3Switcher;
	@FXML private Polyline linePLLSettingSwitcherToCLKCHSBToCLKCHSBDividerForCLKCANFDC;

	/**
	 * Single straight segments are declared as Line and multi-point paths as Polyline. Each field
	 * type must match the type of the FXML element with that fx:id, or loading fails.
	 */
	@FXML private Line lineLSIntOSCToCLKLSIOSC;
	@FXML private Line lineCLKEMGSwitcherToCLKEMG;
	@FXML private Line lineHSIntOSCDivide20ForCLKEMGToCLKEMGSwitcher;

	@FXML private Line lineCLKIOSCSwitcherToCLKIOSC;

	@FXML private Line lineHSIntOSCToCLKHSIOSC;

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
	 * CLKSYSIOSCSwitcher selector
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
	 * CSBUS
	 */
	private OptionItem optCLKCSBUSOutput;
	/**
	 * CHBUS
	 */
	private OptionItem optCLKCHBUSOutput;
	/**
	 * CUHSB
	 */
	private OptionItem optCLKCUHSBOutput;
	/**
	 * CHSB
	 */
	private OptionItem optCLKCHSBOutput;
	/**
	 * CLSB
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
	 * Builds display text for a standby status option, keyed by item id. Only "stopOperation" and
	 * "continueOperation" get an entry; any other id is dropped, so an option holding only unknown
	 * ids yields an empty map that can still be modified. The option is a parameter, so any of the
	 * standby status options can be passed in.
	 */
	private Map<String, String> getStopRequestResource(OptionItem optStandbyStatus) {
		Map<String, String> resourceMap;
		// With no option set the result is Collections.emptyMap(), which cannot be modified, so
		// callers may only read the returned map and must never add entries to it.
		if (optStandbyStatus == null) {
			return Collections.emptyMap();
		}
		// LinkedHashMap keeps the order in which getItems() returns the items, so any list built
		// from this map shows them in that order. A duplicate id replaces its text but keeps its
		// first position.
		resourceMap = new LinkedHashMap<String, String>();
		for (Options.Option.Item item : optStandbyStatus.getItems()) {
			String id = item.getId();
			if (id == null) {
				continue;
			}
			// The id is checked for null just above because a switch on a null String throws
			// NullPointerException, so that check has to stay ahead of this switch.
			switch (item.getId()) {
			case "stopOperation":
				resourceMap.put(id, Messages.RH850U2CController_stopOperation); //$NON-NLS-1$
				break;
			case "continueOperation": //$NON-NLS-1$
				resourceMap.put(id, Messages.RH850U2CController_continuesOperation); //$NON-NLS-1$
				break;
			default:
				break;
			}
		}
		return resourceMap;
	}

	/**
	 * Builds display text for the HSIntOSC trim period option. The text is the id itself, so
	 * "50us" maps to "50us". Ids other than the two listed are dropped, and a null option gives an
	 * empty map that cannot be modified.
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
			// Case labels must match the item id exactly, including letter case; an id such as
			// "50US" is dropped.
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
	 * Maps the Main OSC input clock source ids "OSCMode" and "EXCLKMode" to their localized texts.
	 * Other ids are dropped, and a null option gives an empty map that cannot be modified.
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
	 * Maps Main OSC frequency ids to bare number strings, e.g. "mainOSCFrequency16" maps to "16".
	 * The text carries no unit, so anything that shows it must add one. Only 8, 16, 20 and 24 are
	 * recognised; an id such as "mainOSCFrequency12" gets no entry.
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
	 * Maps CPU frequency ids to display text. The two 240 ids get localized message texts, while
	 * the others become bare numbers, e.g. "CPUFrequency320" maps to "320". Entries follow the
	 * order of getItems(), not numeric order, so 320 may come after 120.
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

}
