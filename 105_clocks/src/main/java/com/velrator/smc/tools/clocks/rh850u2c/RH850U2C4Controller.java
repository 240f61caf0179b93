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

public class RH850U2C4Controller extends AbstractDeviceController {
	@FXML
	private Group grpMainOSCDividerForCLKRLIN3CH23;
	@FXML
	private ComboBox<String> cmbMainOSCDividerForCLKRLIN3CH23;	

	@FXML
	private Group grpCLKCHSBDividerForCLKCANFDC;
	@FXML
	private ComboBox<String> cmbCLKCHSBDividerForCLKCANFDC;
	
	/**
	 * Injected only while this field name matches its fx:id exactly. Keep the field and the layout
	 * id identical when editing either.
	 */
	@FXML
	private Group grpMainOSCividerForCLKCANFDXIN;
	@FXML
	private ComboBox<String> cmbMainOSCDividerForCLKCANFDXIN;
	
	@FXML
	private Label lblMainOSCInfo;
	@FXML
	private Label lblCPUSettingInfo;
	@FXML
	private Label lblCLKGTMSwitcherInfo;
	@FXML
	private Label lblCLKEMGSelectSignal;
	@FXML
	private Label lblCLKIOSCSelectSignal;
	@FXML
	private Label lblCLKSYSIOSCSelectSignal;
	
	//Error images
	@FXML
	private ImageView imgEXTCLK0ODividerError;
	@FXML
	private ImageView imgEXTCLK1ODividerError;	
	@FXML
	private ImageView imgCLKARTCAError;
	
	/**
	 * Each field's type must match the node type in the layout: Polyline here, Line further down.
	 * A mismatch makes loading fail instead of leaving the field null.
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
	 * Single-segment connectors are declared as Line, not Polyline. Changing the shape in the
	 * layout means changing the field type here too.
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
	 * These option items are not assigned by field initializers, so each stays null until set
	 * elsewhere. Code that reads them, like the resource builders below, has to handle null.
	 */
	private OptionItem optLSIntOSCFrequency;

	private OptionItem optHSIntOSCFrequency;

	private OptionItem optHSIntOSCStandbyStatus;

	private OptionItem optHSIntOSCTrimFunction;

	private OptionItem optHSIntOSCTrimPeriod;

	private OptionItem optMainOSCInputClockSource;

	private OptionItem optMainOSCFrequency;

	private OptionItem optMainOSCStandbyStatus;

	private OptionItem optSubOSCUsed;

	private OptionItem optSubOSCFrequency;

	private OptionItem optSubOSCStableTime;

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

	private OptionItem optCLKCANXLCH1Switcher;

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

	private OptionItem optCLKCANXLCH1Output;

	private OptionItem optCLKMOSCOutput;

	private OptionItem optCLKSOSCOutput;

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

	/**
	 * This controller returns 0 whatever the current option values are.
	 */
	@Override
	public double getOutPutFrequency() {
		return 0;
	}

	@Override
	protected void initializOptions() {
	}

	@Override
	protected void refreshOutPutValue() {
	}

	/**
	 * Builds an id-to-label map for the standby-status choices of the given option. A null option
	 * gives an empty, unmodifiable map, so callers must not add to the result.
	 */
	private Map<String, String> getStopRequestResource(OptionItem optStandbyStatus) {
		if (optStandbyStatus == null) {
			return Collections.emptyMap();
		}

		// LinkedHashMap keeps the options' item order, so a list built from this map shows choices
		// in the order they were defined. A duplicate id replaces the label but keeps its first
		// position.
		Map<String, String> resourceMap = new LinkedHashMap<>();

		for (Options.Option.Item item : optStandbyStatus.getItems()) {
			String id = item.getId();
			// Items without an id are skipped. Without this check, the switch below would throw a
			// NullPointerException on a null string.
			if (id == null) {
				continue;
			}
			// Only the two known ids get a label. Any other id is left out of the map rather than
			// shown with a default text.
			switch (item.getId()) {
			case "stopOperation":
				resourceMap.put(id, Messages.RH850U2CController_stopOperation);
				break;
			case "continueOperation":
				resourceMap.put(id, Messages.RH850U2CController_continuesOperation);
				break;
			}
		}
		return resourceMap;
	}

	/**
	 * Builds the id-to-label map for the HSIntOSC trim period. It returns an empty, unmodifiable
	 * map while optHSIntOSCTrimPeriod is unassigned.
	 */
	private Map<String, String> getTrimPeriodResource() {
		if (optHSIntOSCTrimPeriod == null) {
			return Collections.emptyMap();
		}

		Map<String, String> resourceMap = new LinkedHashMap<>();

		for (Options.Option.Item item : optHSIntOSCTrimPeriod.getItems()) {
			String id = item.getId();
			if (id == null) {
				continue;
			}
			switch (item.getId()) {
			// Here the label text is the same as the id, so these items are not localized through
			// Messages.
			case "50us":
				resourceMap.put(id, "50us");
				break;
			case "100us":
				resourceMap.put(id, "100us");
				break;
			}
		}
		return resourceMap;
	}
	
}
