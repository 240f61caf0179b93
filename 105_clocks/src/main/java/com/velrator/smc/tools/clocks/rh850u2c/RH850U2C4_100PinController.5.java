package com.velrator.smc.tools.clocks.rh850u2c;
import com.velrator.smc.tools.clocks.common.controller.AbstractDeviceController;

import javafx.fxml.FXML;
import javafx.scene.Group;
import javafx.scene.control.RadioButton;

/**
 * Controller for the 100-pin RH850U2C4 clock diagram. It wires each clock-source switcher group to
 * the hover and selection handlers of AbstractDeviceController. Each group is handled by id, so
 * adding a switcher takes a Group field, its RadioButton fields and a matching block in
 * addClockSwitcherUIListener.
 */
public class RH850U2C4_100PinController extends AbstractDeviceController {
	
	/**
	 * FXMLLoader injects each field by matching its name to an fx:id in the FXML. A field renamed
	 * on only one side stays null, and addClockSwitcherUIListener then throws a
	 * NullPointerException.
	 */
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

	/**
	 * The PLL and SSCG groups are set up the same way as the clock-source groups, so their ids
	 * reach the same handlers.
	 */
	@FXML
	private Group grpPLLSettingSwitcher;
	@FXML
	private RadioButton rdoPLLSettingSwitcherCLKSYSIOSC;
	@FXML
	private RadioButton rdoPLLSettingSwitcherCLKPLLO;
	@FXML
	private Group grpSSCGSettingSwitcher;
	@FXML
	private RadioButton rdoSSCGSettingSwitcherCLKSYSIOSC;
	@FXML
	private RadioButton rdoSSCGSettingSwitcherCLKSSCG0;
	
	/**
	 * Reads every injected field, so it must run only after the FXML has been loaded. Each block
	 * gives the mouse handlers and the radio listeners the Group's id, not the button's id. The
	 * handlers therefore work per group, whichever button changed.
	 */
	@Override
	protected void addClockSwitcherUIListener() {

		// FXMLLoader also copies fx:id into a Node's id, so getId() here returns the group's fx:id
		// string. Changing that id in the FXML changes the key the handlers receive. By default a
		// Group is picked only over its children, so enter and exit fire at the edges of the
		// buttons and labels, not at the group's outer box.
		grpCLKEMGSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKEMGSwitcher.getId()));
		grpCLKEMGSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKEMGSwitcher.getId()));
		// The listener sees every change of selectedProperty, to false as well as to true. If the
		// buttons share a toggle group, one switch can call it once for the button being cleared
		// and once for the button being selected, both times with this group's id.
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

		// ATAUJ offers five sources. Every option needs its own listener line here, or picking
		// that option is never reported for the group.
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

		// EXTCLK0O and EXTCLK1O each list the same five sources, and each block keys only to its
		// own group id.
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
		
		// The CH23 group has its own id, apart from the RLIN3 group above, so the two channel
		// groups report separately.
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
		
		// The PLL and SSCG groups each choose between the system oscillator and their own output.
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
