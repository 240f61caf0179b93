package com.velrator.smc.tools.clocks.rh850u2c;
import com.velrator.smc.tools.clocks.common.controller.AbstractDeviceController;

import javafx.fxml.FXML;
import javafx.scene.Group;

// Holds the FXML group fields for the clock diagram and the two UI listener hooks that attach
// mouse enter and exit handlers to those groups.
public class RH850U2C8Controller extends AbstractDeviceController {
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
	private Group grpCLKCANXLCH1;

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
	 * The spelling "Ocivider" must match the fx:id in the FXML. Renaming only the field leaves it
	 * null and breaks the hover wiring for this divider.
	 */
	@FXML
	private Group grpMainOSCividerForCLKCANFDXIN;

	/**
	 * Wires hover handling for the fourteen divider groups declared above. The FXML groups must
	 * already be injected before this runs. Each group gets one enter handler and one exit
	 * handler, both built from that group's own id. The id is what the handlers receive, so
	 * changing the id in the FXML changes what they see.
	 */
	@Override
	protected void addClockDividerUIListener() {
		// The pairs are independent of each other, so their order here carries no meaning. Each
		// new divider group needs both an entered and an exited handler. With only the entered
		// handler, whatever it starts would not be undone when the pointer leaves.
		grpHSIntOSCDivide20ForCLKEMG
				.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDivide20ForCLKEMG.getId()));
		grpHSIntOSCDivide20ForCLKEMG.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDivide20ForCLKEMG.getId()));

		grpHSIntOSCDividerForCLKSYSIOSC
				.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDividerForCLKSYSIOSC.getId()));
		grpHSIntOSCDividerForCLKSYSIOSC
				.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDividerForCLKSYSIOSC.getId()));

		grpLSIntOSCDividerForCLKAWDTBA
				.setOnMouseEntered(new MouseEnteredEventHandler(grpLSIntOSCDividerForCLKAWDTBA.getId()));
		grpLSIntOSCDividerForCLKAWDTBA
				.setOnMouseExited(new MouseExitedEventHandler(grpLSIntOSCDividerForCLKAWDTBA.getId()));

		grpHSIntOSCDivide20ForCLKATAUJ
				.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDivide20ForCLKATAUJ.getId()));
		grpHSIntOSCDivide20ForCLKATAUJ
				.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDivide20ForCLKATAUJ.getId()));

		grpMainOSCDivide16ForCLKARTCA
				.setOnMouseEntered(new MouseEnteredEventHandler(grpMainOSCDivide16ForCLKARTCA.getId()));
		grpMainOSCDivide16ForCLKARTCA
				.setOnMouseExited(new MouseExitedEventHandler(grpMainOSCDivide16ForCLKARTCA.getId()));

		grpHSIntOSCDivide20ForCLKAADC.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDivide20ForCLKAADC.getId()));
		grpHSIntOSCDivide20ForCLKAADC.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDivide20ForCLKAADC.getId()));

		grpHSIntOSCDivide20ForEXTCLK0O.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDivide20ForEXTCLK0O.getId()));
		grpHSIntOSCDivide20ForEXTCLK0O.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDivide20ForEXTCLK0O.getId()));

		grpHSIntOSCDivide20ForEXTCLK1O.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDivide20ForEXTCLK1O.getId()));
		grpHSIntOSCDivide20ForEXTCLK1O.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDivide20ForEXTCLK1O.getId()));

		grpMainOSCDividerForCLKRLIN3
				.setOnMouseEntered(new MouseEnteredEventHandler(grpMainOSCDividerForCLKRLIN3.getId()));
		grpMainOSCDividerForCLKRLIN3.setOnMouseExited(new MouseExitedEventHandler(grpMainOSCDividerForCLKRLIN3.getId()));

		grpMainOSCDividerForCLKRLIN3CH23
				.setOnMouseEntered(new MouseEnteredEventHandler(grpMainOSCDividerForCLKRLIN3CH23.getId()));
		grpMainOSCDividerForCLKRLIN3CH23
				.setOnMouseExited(new MouseExitedEventHandler(grpMainOSCDividerForCLKRLIN3CH23.getId()));

		grpHSIntOSCDividerForCLKWDTB
				.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDividerForCLKWDTB.getId()));
		grpHSIntOSCDividerForCLKWDTB.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDividerForCLKWDTB.getId()));

		grpHSIntOSCDividerForCLKSWDT
				.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDividerForCLKSWDT.getId()));
		grpHSIntOSCDividerForCLKSWDT.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDividerForCLKSWDT.getId()));

		// This divider is named after CLKCHSB rather than an oscillator. It is still wired the
		// same way as the other dividers.
		grpCLKCHSBDividerForCLKCANFDC
				.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCHSBDividerForCLKCANFDC.getId()));
		grpCLKCHSBDividerForCLKCANFDC.setOnMouseExited(new MouseExitedEventHandler(grpCLKCHSBDividerForCLKCANFDC.getId()));

		grpMainOSCividerForCLKCANFDXIN
				.setOnMouseEntered(new MouseEnteredEventHandler(grpMainOSCividerForCLKCANFDXIN.getId()));
		grpMainOSCividerForCLKCANFDXIN.setOnMouseExited(new MouseExitedEventHandler(grpMainOSCividerForCLKCANFDXIN.getId()));
	}

	/**
	 * Wires hover handling for the clock output groups, one enter and exit pair per group. Every
	 * output group declared above is covered here. A newly added output group gets no hover
	 * behaviour until a pair is added to this method.
	 */
	@Override
	protected void addClockOutputUIListener() {

		// CLKIOSC and CLKMOSC are each wired twice in this method. setOnMouseEntered and
		// setOnMouseExited set a single property rather than adding to a list. The later call
		// therefore replaces the earlier handler, and each group still ends up with exactly one
		// enter handler and one exit handler.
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

		// This second pair for CLKIOSC replaces the handlers set at the top of the method. Only
		// these instances remain attached.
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

		grpCLKCANXLCH1.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCANXLCH1.getId()));
		grpCLKCANXLCH1.setOnMouseExited(new MouseExitedEventHandler(grpCLKCANXLCH1.getId()));

		// This second pair for CLKMOSC replaces the handlers set earlier in the method.
		grpCLKMOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKMOSC.getId()));
		grpCLKMOSC.setOnMouseExited(new MouseExitedEventHandler(grpCLKMOSC.getId()));

		grpCLKSOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKSOSC.getId()));
		grpCLKSOSC.setOnMouseExited(new MouseExitedEventHandler(grpCLKSOSC.getId()));

		// The CSBUS, CHBUS, CUHSB, CHSB and CLSB groups are separate from the SBUS, HBUS, UHSB,
		// HSB and LSB groups further down. Each set keeps its own handlers and its own id.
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

		grpCLKFACI.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKFACI.getId()));
		grpCLKFACI.setOnMouseExited(new MouseExitedEventHandler(grpCLKFACI.getId()));
	}

}
