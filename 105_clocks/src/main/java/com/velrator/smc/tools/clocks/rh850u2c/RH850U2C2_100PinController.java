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

/*
 * Controller for the RH850U2C2 100-pin clock tree. It declares the diagram lines and
 * option items for the clock tree, and builds the display-name maps for selected
 * option items from their item identifiers.
 */
public class RH850U2C2_100PinController extends AbstractDeviceController{

	@FXML
	private Polyline linePLLSettingSwitcherToCLKCLSBToCLKAADCSwitcher;

	@FXML
	private Polyline lineLSIntOSCToCLKEMGSwitcher;

	@FXML
	private Polyline lineCLKEMGSwitcherToCLKALPS;

	@FXML
	private Polyline lineCLKEMGSwitcherToCLKECMCNT;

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
	 * Option items hold null until assigned, and each resource getter below checks its item for
	 * null before reading its items.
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
	private OptionItem optPLLSettingSwitcher;
	private OptionItem optSSCGSettingSwitcher;


	private OptionItem optHSIntOSCDividerForCLKSYSIOSC;
	private OptionItem optLSIntOSCDividerForCLKAWDTBA;
	private OptionItem optMainOSCDividerForCLKRLIN3;
	private OptionItem optMainOSCDividerForCLKRLIN3CH23;

	private OptionItem optHSIntOSCDividerForCLKWDTB;
	private OptionItem optHSIntOSCDividerForCLKSWDT;
	private OptionItem optCLKCHSBDividerForCLKCANFDC;
	private OptionItem optMainOSCDividerForCLKCANFDXIN;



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
	 * Builds an id-to-label map for a standby-status option. A null option gives an immutable
	 * empty map, so callers must not add to the result. Ids other than "continueOperation" and
	 * "stopOperation" are left out. The LinkedHashMap keeps the items in option order. If an id
	 * repeats, the later put keeps the same value and the entry keeps its first position.
	 */
	private Map<String, String> getStopRequestResource(OptionItem optStandbyStatus)
	{
		if(optStandbyStatus == null)
		{
			return Collections.emptyMap();
		}

		Map<String, String> resourceMap = new LinkedHashMap<String, String>();
		// getItems() is iterated directly, so it must not return null even when the option exists.
		for(Options.Option.Item item : optStandbyStatus.getItems())
		{
			String id = item.getId();
			// Switching on a null String throws NullPointerException, so items without an id are
			// skipped before the switch.
			if(null == id)
			{
				continue;
			}

			switch (item.getId())
			{
			case "continueOperation":
				resourceMap.put(id, Messages.RH850U2CController_continuesOperation);
				break;

			case "stopOperation":
				resourceMap.put(id, Messages.RH850U2CController_stopOperation);
				break;

			default:
				break;
			}
		}

		return resourceMap;
	}

	/**
	 * Maps the HSIntOSC trim-period ids to labels. Each label is the id itself, for example "50us"
	 * maps to "50us". A missing option gives an immutable empty map, and unknown ids are dropped.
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

			// The switch re-reads item.getId() rather than using id, so getId() must return the
			// same value on both calls for the null check to cover it.
			switch (item.getId())
			{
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
	 * Maps the main OSC input-source ids "OSCMode" and "EXCLKMode" to their localized labels. A
	 * null option gives an immutable empty map, and other ids are left out.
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
	 * Maps each main OSC frequency id to the number at the end of its name, for example
	 * "mainOSCFrequency16" maps to "16". An id that is not listed here gets no entry, so adding a
	 * frequency to the option also needs a case here.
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
	 * Maps CPU frequency ids to labels in option order. Most labels are the bare number from the
	 * id, for example "CPUFrequency320" maps to "320". The two 240 ids take Messages strings
	 * instead, so each maps to its own resource text rather than both reading "240".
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
			// Both 240 variants must stay separate cases, because a shared bare-number label would
			// make the two modes look the same.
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




}
