package com.velrator.smc.tools.clocks.rh850u2c;

import com.velrator.smc.tools.clocks.common.controller.AbstractDeviceController;

import javafx.fxml.FXML;
import javafx.scene.Group;

/**
 * Controller for the 100-pin RH850U2C4 clock diagram. It only attaches hover handlers to groups
 * defined in FXML: one entered and one exited handler per group, each tagged with that group's id.
 */
public class RH850U2C4_100PinController extends AbstractDeviceController {
    /**
     * FXMLLoader injects each field by matching its name to an fx:id in the layout. A field with
     * no matching fx:id stays null, and the listener methods below then throw
     * NullPointerException.
     */
    @FXML private Group grpCLKHSIOSC;
    @FXML private Group grpCLKIOSC;
    @FXML private Group grpCLKSYSIOSC;
    @FXML private Group grpCLKEMG;
    @FXML private Group grpCLKMOSC;
    @FXML private Group grpCLKCPU;
    @FXML private Group grpCLKFLI;
    @FXML private Group grpCLKSBUS;
    @FXML private Group grpCLKHBUS;
    @FXML private Group grpCLKUHSB;
    @FXML private Group grpCLKHSB;
    @FXML private Group grpCLKLSB;
    @FXML private Group grpCLKALPS;
    @FXML private Group grpCLKAWDTBA;
    @FXML private Group grpCLKATAUJ;
    @FXML private Group grpCLKARTCA;
    @FXML private Group grpCLKAADC;
    @FXML private Group grpEXTCLK0O;
    @FXML private Group grpEXTCLK1O;
    @FXML private Group grpCLKMSPI;
    @FXML private Group grpCLKRLIN3;
    @FXML private Group grpCLKRLIN3CH23;
    @FXML private Group grpCLKFACI;
    @FXML private Group grpCLKWDTB;
    @FXML private Group grpCLKSWDT;
    @FXML private Group grpCLKCANFDC;
    @FXML private Group grpCLKCANFDXIN;
    @FXML private Group grpCLKCANXLCH0;
    @FXML private Group grpCLKCANXLCH1;
    @FXML private Group grpCLKGTM;
    @FXML private Group grpCLKECMCNT;
    @FXML private Group grpCLKCSBUS;
    @FXML private Group grpCLKCHBUS;
    @FXML private Group grpCLKCUHSB;
    @FXML private Group grpCLKCHSB;
    @FXML private Group grpCLKCLSB;

    /**
     * Divider groups, wired in addClockDividerUIListener; the clock output groups above are wired
     * in addClockOutputUIListener. Nothing iterates over these fields, so a new group needs its
     * own pair of set calls there.
     */
    @FXML private Group grpHSIntOSCDivide20ForCLKEMG;
    @FXML private Group grpLSIntOSCDividerForCLKAWDTBA;
    @FXML private Group grpHSIntOSCDivide20ForCLKATAUJ;
    @FXML private Group grpHSIntOSCDividerForCLKWDTB;
    @FXML private Group grpHSIntOSCDividerForCLKSWDT;
    @FXML private Group grpMainOSCDivide16ForCLKARTCA;
    @FXML private Group grpHSIntOSCDividerForCLKSYSIOSC;
    @FXML private Group grpHSIntOSCDivide20ForCLKAADC;
    @FXML private Group grpHSIntOSCDivide20ForEXTCLK0O;
    @FXML private Group grpHSIntOSCDivide20ForEXTCLK1O;
    @FXML private Group grpMainOSCDividerForCLKRLIN3;
    @FXML private Group grpMainOSCDividerForCLKRLIN3CH23;
    @FXML private Group grpCLKCHSBDividerForCLKCANFDC;
    /**
     * This name must match the fx:id character for character, so renaming it means changing the
     * FXML as well.
     */
    @FXML private Group grpMainOSCividerForCLKCANFDXIN;

	/**
	 * Dereferences every divider field, so it must only run after FXML loading has injected them.
	 */
	@Override
	protected void addClockDividerUIListener() {
		// getId() is read once here and passed as a string, so the handler identifies the divider
		// by this value. Changing the node's id later does not update an already registered
		// handler.
		grpHSIntOSCDivide20ForCLKEMG.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDivide20ForCLKEMG.getId()));
		grpHSIntOSCDivide20ForCLKEMG.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDivide20ForCLKEMG.getId()));

		grpHSIntOSCDividerForCLKSYSIOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDividerForCLKSYSIOSC.getId()));
		grpHSIntOSCDividerForCLKSYSIOSC.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDividerForCLKSYSIOSC.getId()));

		grpLSIntOSCDividerForCLKAWDTBA.setOnMouseEntered(new MouseEnteredEventHandler(grpLSIntOSCDividerForCLKAWDTBA.getId()));
		grpLSIntOSCDividerForCLKAWDTBA.setOnMouseExited(new MouseExitedEventHandler(grpLSIntOSCDividerForCLKAWDTBA.getId()));

		grpHSIntOSCDivide20ForCLKATAUJ.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDivide20ForCLKATAUJ.getId()));
		grpHSIntOSCDivide20ForCLKATAUJ.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDivide20ForCLKATAUJ.getId()));

		grpMainOSCDivide16ForCLKARTCA.setOnMouseEntered(new MouseEnteredEventHandler(grpMainOSCDivide16ForCLKARTCA.getId()));
		grpMainOSCDivide16ForCLKARTCA.setOnMouseExited(new MouseExitedEventHandler(grpMainOSCDivide16ForCLKARTCA.getId()));

		grpHSIntOSCDivide20ForCLKAADC.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDivide20ForCLKAADC.getId()));
		grpHSIntOSCDivide20ForCLKAADC.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDivide20ForCLKAADC.getId()));

		grpHSIntOSCDivide20ForEXTCLK0O.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDivide20ForEXTCLK0O.getId()));
		grpHSIntOSCDivide20ForEXTCLK0O.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDivide20ForEXTCLK0O.getId()));

		grpHSIntOSCDivide20ForEXTCLK1O.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDivide20ForEXTCLK1O.getId()));
		grpHSIntOSCDivide20ForEXTCLK1O.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDivide20ForEXTCLK1O.getId()));

		grpMainOSCDividerForCLKRLIN3.setOnMouseEntered(new MouseEnteredEventHandler(grpMainOSCDividerForCLKRLIN3.getId()));
		grpMainOSCDividerForCLKRLIN3.setOnMouseExited(new MouseExitedEventHandler(grpMainOSCDividerForCLKRLIN3.getId()));

		grpMainOSCDividerForCLKRLIN3CH23.setOnMouseEntered(new MouseEnteredEventHandler(grpMainOSCDividerForCLKRLIN3CH23.getId()));
		grpMainOSCDividerForCLKRLIN3CH23.setOnMouseExited(new MouseExitedEventHandler(grpMainOSCDividerForCLKRLIN3CH23.getId()));

		grpHSIntOSCDividerForCLKWDTB.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDividerForCLKWDTB.getId()));
		grpHSIntOSCDividerForCLKWDTB.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDividerForCLKWDTB.getId()));

		grpHSIntOSCDividerForCLKSWDT.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDividerForCLKSWDT.getId()));
		grpHSIntOSCDividerForCLKSWDT.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDividerForCLKSWDT.getId()));

		grpCLKCHSBDividerForCLKCANFDC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCHSBDividerForCLKCANFDC.getId()));
		grpCLKCHSBDividerForCLKCANFDC.setOnMouseExited(new MouseExitedEventHandler(grpCLKCHSBDividerForCLKCANFDC.getId()));

		grpMainOSCividerForCLKCANFDXIN.setOnMouseEntered(new MouseEnteredEventHandler(grpMainOSCividerForCLKCANFDXIN.getId()));
		grpMainOSCividerForCLKCANFDXIN.setOnMouseExited(new MouseExitedEventHandler(grpMainOSCividerForCLKCANFDXIN.getId()));
	}

	/**
	 * Same wiring for the clock output groups. Call order has no effect, because each group's
	 * handlers are independent of the others.
	 */
	@Override
	protected void addClockOutputUIListener() {
		// Entered and exited handlers are always set together, so every hover start has a matching
		// end tied to the same id.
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
		// setOnMouseEntered and setOnMouseExited replace any handler already set. Registering
		// grpCLKIOSC again therefore leaves exactly one pair active, built from the same id.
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


		// As with grpCLKIOSC, this second registration for grpCLKMOSC replaces the handlers set
		// earlier rather than adding to them.
		grpCLKMOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKMOSC.getId()));
		grpCLKMOSC.setOnMouseExited(new MouseExitedEventHandler(grpCLKMOSC.getId()));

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
