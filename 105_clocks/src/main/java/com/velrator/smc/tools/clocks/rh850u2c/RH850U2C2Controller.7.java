package com.velrator.smc.tools.clocks.rh850u2c;
import com.velrator.smc.tools.clocks.common.controller.AbstractDeviceController;

import javafx.fxml.FXML;
import javafx.scene.Group;
import javafx.scene.control.RadioButton;

/**
 * Controller for one device's clock configuration screen. Each switcher is a Group of
 * RadioButtons, one button per clock source that the switcher can select.
 */
public class RH850U2C2Controller extends AbstractDeviceController {
	/* Clock Configuration UI */
	@FXML
	private Group grpSSCGSettingSwitcher;
	
	@FXML
	private RadioButton rdoSSCGSettingSwitcherCLKSYSIOSC;
	
	@FXML
	private RadioButton rdoSSCGSettingSwitcherCLKSSCG0;
	
	@FXML
	private Group grpPLLSettingSwitcher;
	
	@FXML
	private RadioButton rdoPLLSettingSwitcherCLKSYSIOSC;
	
	@FXML
	private RadioButton rdoPLLSettingSwitcherCLKPLLO;
	
	@FXML
	private Group grpCLKEMGSwitcher;
	
	@FXML
	private RadioButton rdoCLKEMGSwitcherCLKLSIOSC;
	
	@FXML
	private RadioButton rdoCLKEMGSwitcherHSIntOSC;
	
	@FXML
	private Group grpCLKIOSCSwitcher;
	
	@FXML
	private RadioButton rdoCLKIOSCSwitcherLSIntOSC;
	
	@FXML
	private RadioButton rdoCLKIOSCSwitcherHSIntOSC;
	
	@FXML
	private Group grpCLKSYSIOSCSwitcher;
	
	@FXML
	private RadioButton rdoCLKSYSIOSCSwitcherLSIntOSC;
	
	@FXML
	private RadioButton rdoCLKSYSIOSCSwitcherHSIntOSC;
	
	@FXML
	private Group grpCLKATAUJSwitcher;
	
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
	
	@Override
	protected void addClockSwitcherUIListener() {
		// Every handler and listener is built from the group's id, never the radio's own id. All
		// options of one switcher therefore report under a single key. Changing a group's id in
		// the FXML changes the key the handlers receive.
		grpCLKEMGSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKEMGSwitcher.getId()));
		grpCLKEMGSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKEMGSwitcher.getId()));
		// A selectedProperty listener fires on deselection as well as selection. When one option
		// replaces another in a switcher, the listener can be called twice with the same group id:
		// once for the old button going false and once for the new one going true.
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
		// This switcher has five sources, so it needs five listeners. A radio left without a
		// listener would change the UI without notifying the controller.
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
		// The PLL and SSCG setting switchers are wired like the clock source switchers, with the
		// same group-id key per switcher.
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
}
