package com.velrator.smc.tools.clocks.rh850u2c;
import com.velrator.smc.tools.clocks.common.controller.AbstractDeviceController;
import com.velrator.smc.tools.clocks.line.ILineInfoManager;

import javafx.fxml.FXML;
import javafx.scene.shape.Polyline;

/**
 * Controller for the RH850U2C2 clock diagram. It adds nothing of its own beyond the two overrides
 * below, which hand the base class this device's connecting lines and the hover handlers for its
 * clock-source groups.
 */
public class RH850U2C2Controller extends AbstractDeviceController {
	@FXML private Polyline lineSSCGSettingSwitcherToCLKCPU;
	@FXML private Polyline lineSSCGSettingSwitcherToCLKFLI;
	@FXML private Polyline lineSSCGSettingSwitcherToCLKSBUS;
	@FXML private Polyline lineSSCGSettingSwitcherToCLKHBUS;
	@FXML private Polyline lineSSCGSettingSwitcherToCLKUHSB;
	@FXML private Polyline lineSSCGSettingSwitcherToCLKHSB;
	@FXML private Polyline lineSSCGSettingSwitcherToCLKHSBToEXTCLK0OSwitcher;
	@FXML private Polyline lineSSCGSettingSwitcherToCLKHSBToEXTCLK1OSwitcher;
	@FXML private Polyline lineSSCGSettingSwitcherToCLKLSB;
	@FXML private Polyline lineSSCGSettingSwitcherToCLKFACI;
	@FXML private Polyline linePLLSettingSwitcherToCLKCSBUS;
	@FXML private Polyline linePLLSettingSwitcherToCLKCSBUSToCLKGTMSwitcher;
	@FXML private Polyline linePLLSettingSwitcherToCLKCHBUS;
	@FXML private Polyline linePLLSettingSwitcherToCLKCHBUSToCLKRLIN3CH23Switcher;
	@FXML private Polyline linePLLSettingSwitcherToCLKCUHSBToCLKGTMSwitcher;
	@FXML private Polyline linePLLSettingSwitcherToCLKCHSBToCLKCANXLCH0Switcher;
	@FXML private Polyline linePLLSettingSwitcherToCLKCUHSBToCLKCANXLCH0Switcher;
	@FXML private Polyline linePLLSettingSwitcherToCLKCHSB;
	@FXML private Polyline linePLLSettingSwitcherToCLKCLSB;
	@FXML private Polyline linePLLSettingSwitcherToCLKCLSBToCLKAADCSwitcher;
	@FXML private Polyline lineLSIntOSCToCLKEMGSwitcher;
	@FXML private Polyline lineCLKEMGSwitcherToCLKALPS;
	@FXML private Polyline lineCLKEMGSwitcherToCLKECMCNT;
	@FXML private Polyline lineHSIntOSCToHSIntOSCDivide20ForCLKEMG;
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
	@FXML private Polyline lineHSIntOSCToHSIntOSCDividerForCLKWDTB;
	@FXML private Polyline lineHSIntOSCToHSIntOSCDividerForCLKSWDT;
	@FXML private Polyline lineHSIntOSCToHSIntOSCDivide20ForCLKAADC;
	@FXML private Polyline lineHSIntOSCToHSIntOSCDivide20ForEXTCLK0O;
	
	/**
	 * Registers every connecting polyline of this diagram with the manager. A line that is not
	 * added here is never known to the manager, even though it still appears in the view.
	 */
	@Override
	protected void collectLineInfos(ILineInfoManager lineInfoManager) {
		// Each call hands over one line, and the field name gives its source and target in the
		// diagram. Adding a line to the FXML means adding both an @FXML field and a call here.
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
	 * Attaches a hover pair to each clock-source group. Each group gets an entered handler and an
	 * exited handler, so whatever the entered handler starts can be undone on exit.
	 */
	@Override
	protected void addClockSourceUIListener() {
		// Each handler is built with the group's node id, which FXMLLoader copies from the fx:id.
		// If a group has no id, the handler receives null. setOnMouseEntered and setOnMouseExited
		// replace any handler set before, so a second call to this method does not stack handlers.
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
		// The groups from here on are wired in the same way as the oscillator and setting groups
		// above. Any new group needs both calls, or hovering over it will only half work.
		grpCLKLSIOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKLSIOSC.getId()));
		grpCLKLSIOSC.setOnMouseExited(new MouseExitedEventHandler(grpCLKLSIOSC.getId()));
		grpCLKHSIOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKHSIOSC.getId()));
		grpCLKHSIOSC.setOnMouseExited(new MouseExitedEventHandler(grpCLKHSIOSC.getId()));
	}

}
