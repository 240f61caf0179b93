package com.velrator.smc.tools.clocks.rh850u2c;
import com.velrator.smc.tools.clocks.common.controller.AbstractDeviceController;

import javafx.fxml.FXML;
import javafx.scene.Group;

public class RH850U2C4Controller extends AbstractDeviceController
{
	
	//Clock Divider
	@FXML	private Group grpHSIntOSCDivide20ForCLKEMG;
	/**
	 * Divider groups. Every field in this block gets an enter/exit pair in
	 * addClockDividerUIListener. A new divider field needs its own pair there, or it shows no
	 * hover response.
	 */
	@FXML	private Group grpHSIntOSCDividerForCLKSYSIOSC;
	@FXML	private Group grpLSIntOSCDividerForCLKAWDTBA;
	@FXML	private Group grpHSIntOSCDivide20ForCLKATAUJ;
	@FXML	private Group grpMainOSCDivide16ForCLKARTCA;
	@FXML	private Group grpHSIntOSCDivide20ForCLKAADC;
	@FXML	private Group grpHSIntOSCDivide20ForEXTCLK0O;
	@FXML	private Group grpHSIntOSCDivide20ForEXTCLK1O;
	@FXML	private Group grpMainOSCDividerForCLKRLIN3;
	@FXML	private Group grpMainOSCDividerForCLKRLIN3CH23;
	@FXML	private Group grpHSIntOSCDividerForCLKWDTB;
	@FXML	private Group grpHSIntOSCDividerForCLKSWDT;
	@FXML	private Group grpCLKCHSBDividerForCLKCANFDC;
	@FXML	private Group grpMainOSCividerForCLKCANFDXIN;
	
	//Clock Output
	@FXML	private Group grpCLKEMG;					//CLKEMG 
	/**
	 * Output groups. Every field in this block gets an enter/exit pair in
	 * addClockOutputUIListener. A new output field needs its own pair there, or it shows no hover
	 * response.
	 */
	@FXML	private Group grpCLKMOSC;					//CLKMOSC 
	@FXML	private Group grpCLKIOSC;					//CLKIOSC
	@FXML	private Group grpCLKHSIOSC;					//CLKHSIOSC
	@FXML	private Group grpCLKSYSIOSC;				//CLKSYSIOSC
	@FXML	private Group grpCLKSOSC;					//CLKSOSC
	@FXML	private Group grpCLKMSPI;					//CLKMSPI
	@FXML	private Group grpCLKRLIN3;					//CLKRLIN3
	@FXML	private Group grpCLKRLIN3CH23;				//CLKRLIN3CH23
	@FXML	private Group grpCLKWDTB;					//CLKWDTB
	@FXML	private Group grpCLKSWDT;					//CLKSWDT
	@FXML	private Group grpCLKCANFDC;					//CLKCANFDC
	@FXML	private Group grpCLKCANFDXIN;				//CLKCANFDXIN
	@FXML	private Group grpCLKGTM;					//CLKGTM
	@FXML	private Group grpCLKCANXLCH0;				//CLKCANXLCH0
	@FXML	private Group grpCLKCANXLCH1;				//CLKCANXLCH1
	@FXML	private Group grpCLKAADC;					//CLKAADC
	@FXML	private Group grpEXTCLK1O;					//EXTCLK1O
	@FXML	private Group grpEXTCLK0O;					//EXTCLK0O
	@FXML	private Group grpCLKARTCA;					//CLKARTCA
	@FXML	private Group grpCLKAWDTBA;					//CLKAWDTBA
	@FXML	private Group grpCLKATAUJ;					//CLKATAUJ
	@FXML	private Group grpCLKALPS;					//CLKALPS
	@FXML	private Group grpCLKECMCNT;					//CLKECMCNT
	@FXML	private Group grpCLKCPU;					//CLKCPU
	@FXML	private Group grpCLKFLI;					//CLKFLI
	@FXML	private Group grpCLKSBUS;					//CLKSBUS
	@FXML	private Group grpCLKHBUS;					//CLKHBUS
	@FXML	private Group grpCLKUHSB;					//CLKUHSB
	@FXML	private Group grpCLKHSB;					//CLKHSB
	@FXML	private Group grpCLKLSB;					//CLKLSB
	@FXML	private Group grpCLKFACI;					//CLKFACI
	@FXML	private Group grpCLKCSBUS;					//CLKCSBUS
	@FXML	private Group grpCLKCHBUS;					//CLKCHBUS
	@FXML	private Group grpCLKCUHSB;					//CLKCUHSB
	@FXML	private Group grpCLKCHSB;					//CLKCHSB
	@FXML	private Group grpCLKCLSB;					//CLKCLSB		
		
	
	/**
	 * Attaches hover handlers to every divider group. Every divider field is dereferenced here, so
	 * this must run only after FXML injection has filled them. Otherwise the first null field
	 * throws and the groups after it get no handlers.
	 */
	@Override
	protected void addClockDividerUIListener()
	{
		// The group id is read once, when each handler is built, and passed in as a string.
		// Changing the group's id later does not reach handlers that are already attached.
		grpHSIntOSCDivide20ForCLKEMG.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDivide20ForCLKEMG.getId()));
		// Enter and exit handlers are always set as a pair with the same id, so whatever the
		// handlers key on that id sees both events. A new divider group needs both lines.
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
		
		// The field name must match the FXML fx:id character for character. Changing its spelling
		// here alone leaves the field uninjected and null.
		grpMainOSCividerForCLKCANFDXIN.setOnMouseEntered(new MouseEnteredEventHandler(grpMainOSCividerForCLKCANFDXIN.getId()));
		grpMainOSCividerForCLKCANFDXIN.setOnMouseExited(new MouseExitedEventHandler(grpMainOSCividerForCLKCANFDXIN.getId()));
	}
	
	/**
	 * Attaches hover handlers to every clock output group. The same rule applies as for the
	 * divider method: run only after injection, or a null field stops the rest of the wiring.
	 */
	@Override
	protected void addClockOutputUIListener()
	{
		// setOnMouseEntered and setOnMouseExited each hold a single handler. Setting one again on
		// the same group replaces the earlier handler rather than adding a second, so the last
		// assignment made in this method is the one in effect. To stack handlers, use
		// addEventHandler instead.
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
		
		// grpCLKIOSC's handlers are also set at the top of this method. This pair replaces those,
		// so the group stays wired if either pair is removed on its own.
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
		
		// grpCLKMOSC's handlers are also set earlier in this method. This pair replaces those, so
		// the group stays wired if either pair is removed on its own.
		grpCLKMOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKMOSC.getId()));
		grpCLKMOSC.setOnMouseExited(new MouseExitedEventHandler(grpCLKMOSC.getId()));
		
		grpCLKSOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKSOSC.getId()));
		grpCLKSOSC.setOnMouseExited(new MouseExitedEventHandler(grpCLKSOSC.getId()));
		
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
