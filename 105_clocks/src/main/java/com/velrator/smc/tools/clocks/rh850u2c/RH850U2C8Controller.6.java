package com.velrator.smc.tools.clocks.rh850u2c;

import com.velrator.smc.tools.clocks.common.controller.AbstractDeviceController;
import com.velrator.smc.tools.clocks.line.ILineInfoManager;

import javafx.fxml.FXML;
import javafx.scene.shape.Polyline;

/**
 * Controller for the RH850U2C8 clock diagram. It hands every connecting polyline to the line
 * manager and attaches hover handlers to the clock source groups. The polylines join sources,
 * settings, switchers, dividers and clock outputs.
 */
public class RH850U2C8Controller extends AbstractDeviceController {

	@FXML
	private Polyline lineSSCGSettingSwitcherToCLKFLI;
	@FXML
	private Polyline lineSSCGSettingSwitcherToCLKCPU;
	@FXML
	private Polyline lineSSCGSettingSwitcherToCLKSBUS;
	@FXML
	private Polyline lineSSCGSettingSwitcherToCLKHBUS;
	@FXML
	private Polyline lineSSCGSettingSwitcherToCLKHSB;
	@FXML
	private Polyline lineSSCGSettingSwitcherToCLKHSBToEXTCLK0OSwitcher;
	@FXML
	private Polyline lineSSCGSettingSwitcherToCLKHSBToEXTCLK1OSwitcher;
	@FXML
	private Polyline lineSSCGSettingSwitcherToCLKUHSB;
	@FXML
	private Polyline lineSSCGSettingSwitcherToCLKLSB;
	@FXML
	private Polyline lineSSCGSettingSwitcherToCLKFACI;
	@FXML
	private Polyline linePLLSettingSwitcherToCLKCSBUSToCLKGTMSwitcher;
	@FXML
	private Polyline linePLLSettingSwitcherToCLKCHBUSToCLKRLIN3CH23Switcher;
	@FXML
	private Polyline linePLLSettingSwitcherToCLKCSBUS;
	@FXML
	private Polyline linePLLSettingSwitcherToCLKCHBUS;
	@FXML
	private Polyline linePLLSettingSwitcherToCLKCHSBToCLKCANXLCH1Switcher;
	@FXML
	private Polyline linePLLSettingSwitcherToCLKCUHSBToCLKCANXLCH1Switcher;
	@FXML
	private Polyline linePLLSettingSwitcherToCLKCHSBToCLKCANXLCH0Switcher;
	@FXML
	private Polyline linePLLSettingSwitcherToCLKCUHSBToCLKCANXLCH0Switcher;
	@FXML
	private Polyline linePLLSettingSwitcherToCLKCUHSBToCLKGTMSwitcher;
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

	@Override
	protected void collectLineInfos(ILineInfoManager lineInfoManager) {
		// SSCG setting paths first, then the PLL setting paths, then the emergency (CLKEMG) and
		// internal oscillator paths.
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
		// Main and sub oscillator paths, followed by the final segments from each switcher or
		// divider to its clock output.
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
	 * Attaches enter and exit handlers to the six clock source and setting groups and to the
	 * CLKLSIOSC and CLKHSIOSC output groups. No other group gets a hover handler from this method.
	 * Both handlers of a group receive the same node id. The FXML loader sets that id from fx:id
	 * when the layout gives no explicit id, so renaming the fx:id also changes the key the
	 * handlers see.
	 */
	@Override
	protected void addClockSourceUIListener() {
		// getId() is read once here and its string is passed to the handler's constructor. An id
		// set on the group after this call is never seen by the handler, so ids have to be final
		// before this method runs. Entered and exited must be built from the same group so that
		// both events report the same key.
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

}
