package com.velrator.smc.tools.clocks.rh850u2c;

import com.velrator.smc.tools.clocks.common.controller.AbstractDeviceController;

import javafx.fxml.FXML;
import javafx.scene.Group;
import javafx.scene.control.RadioButton;

public class RH850U2C2_100PinController extends AbstractDeviceController {

	/******** initial configuration starts ***********************/
	@FXML
	private Group grpSSCGSettingSwitcher;

	/**
	 * Each switcher is one Group plus one RadioButton per selectable source. This class never
	 * reads the buttons' state; it only attaches listeners to them, and the Group's id names the
	 * switcher they belong to.
	 */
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
	
	/******** initial configuration ends ***********************/

	/******** Peripheral configuration starts***********************/
	
	@FXML
	private Group grpCLKATAUJSwitcher;

	/**
	 * Adding a source option takes three matching steps: a RadioButton with an fx:id in the FXML,
	 * a field here, and a selectedProperty listener in addClockSwitcherUIListener. A button left
	 * out of the last step still changes on screen, but no listener hears it.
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
	private RadioButton rdoCLKARTCASwitcherCLKEMG;
	
	@FXML
	private RadioButton rdoCLKARTCASwitcherCLKLSIOSC;
	
	@FXML
	private RadioButton rdoCLKARTCASwitcherCLKMOSC;
	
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

	@FXML
	private RadioButton rdoCLKGTMSwitcherCLKCSBUS;
	

	
	/******** Perpheral configuration ends***********************/

	@Override
	protected void addClockSwitcherUIListener() {
		/******** initial configuration starts ***********************/
		
		grpCLKEMGSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKEMGSwitcher.getId()));
		// The enter and exit handlers get the same group id, so a hover that starts on this
		// switcher is ended under the same key.
		grpCLKEMGSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKEMGSwitcher.getId()));
		// The selection listener is built with the Group's id, not the button's, so every option
		// of one switcher reports under one key. The id is read once, here, so changing it later
		// leaves the handlers holding the old value. A selectedProperty listener fires on any
		// change of the property, including a button going from selected to unselected.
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
		
		/******** initial configuration ends ***********************/
		
		/******** peripheral configuration starts ***********************/
		grpCLKATAUJSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKATAUJSwitcher.getId()));
		grpCLKATAUJSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKATAUJSwitcher.getId()));
		// The five ATAUJ options each get their own listener instance. All of them carry the same
		// group id, so the key alone does not tell the buttons apart.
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
		
		grpCLKAADCSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKAADCSwitcher.getId()));
		grpCLKAADCSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKAADCSwitcher.getId()));
		rdoCLKAADCSwitcherCLKEMG.selectedProperty().addListener(new RadioSelectionListener(grpCLKAADCSwitcher.getId()));
		rdoCLKAADCSwitcherHSIntOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKAADCSwitcher.getId()));
		rdoCLKAADCSwitcherMainOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKAADCSwitcher.getId()));
		rdoCLKAADCSwitcherCLKCLSB.selectedProperty().addListener(new RadioSelectionListener(grpCLKAADCSwitcher.getId()));
		
		
		grpEXTCLK0OSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpEXTCLK0OSwitcher.getId()));
		grpEXTCLK0OSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpEXTCLK0OSwitcher.getId()));
		rdoEXTCLK0OSwitcherCLKMOSC.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK0OSwitcher.getId()));
		rdoEXTCLK0OSwitcherCLKLSIOSC.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK0OSwitcher.getId()));
		rdoEXTCLK0OSwitcherCLKHSIOSC.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK0OSwitcher.getId()));
		rdoEXTCLK0OSwitcherCLKHSB.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK0OSwitcher.getId()));
		rdoEXTCLK0OSwitcherCLKCHSB.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK0OSwitcher.getId()));
		rdoEXTCLK0OSwitcherCLKCHSB.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK0OSwitcher.getId()));
		
		
		grpEXTCLK1OSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpEXTCLK1OSwitcher.getId()));
		grpEXTCLK1OSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpEXTCLK1OSwitcher.getId()));
		rdoEXTCLK1OSwitcherCLKMOSC.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK1OSwitcher.getId()));
		rdoEXTCLK1OSwitcherCLKLSIOSC.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK1OSwitcher.getId()));
		rdoEXTCLK1OSwitcherCLKHSIOSC.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK1OSwitcher.getId()));
		rdoEXTCLK1OSwitcherCLKHSB.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK1OSwitcher.getId()));
		rdoEXTCLK1OSwitcherCLKCHSB.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK1OSwitcher.getId()));
		rdoEXTCLK1OSwitcherCLKCHSB.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK1OSwitcher.getId()));
		
		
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
		// The middle option is named CLKCHBUS, while the RLIN3 switcher above uses CLKCHSB. The
		// field name must match the fx:id exactly as written in the FXML.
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

		// The PLL and SSCG switchers are declared first among the fields but wired last. Each
		// block passes only its own group's id, so moving this block does not change which key any
		// handler receives.
		grpPLLSettingSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpPLLSettingSwitcher.getId()));
		grpPLLSettingSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpPLLSettingSwitcher.getId()));
		rdoPLLSettingSwitcherCLKSYSIOSC.selectedProperty().addListener(new RadioSelectionListener(grpPLLSettingSwitcher.getId()));
		rdoPLLSettingSwitcherCLKPLLO.selectedProperty().addListener(new RadioSelectionListener(grpPLLSettingSwitcher.getId()));


		grpSSCGSettingSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpSSCGSettingSwitcher.getId()));
		grpSSCGSettingSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpSSCGSettingSwitcher.getId()));
		rdoSSCGSettingSwitcherCLKSYSIOSC.selectedProperty().addListener(new RadioSelectionListener(grpSSCGSettingSwitcher.getId()));
		rdoSSCGSettingSwitcherCLKSSCG0.selectedProperty().addListener(new RadioSelectionListener(grpSSCGSettingSwitcher.getId()));
		
		


		/******** peripheral configuration ends ***********************/

	}
}
