package com.velrator.smc.tools.clocks.rh850u2b;

import com.velrator.smc.tools.clocks.common.controller.AbstractDeviceBaseController;
import com.velrator.smc.tools.clocks.common.model.service.binding.IControlBinding;
import com.velrator.smc.tools.clocks.line.ILineInfoManager;
import java.util.Set;
import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.scene.Group;
import javafx.scene.control.RadioButton;

/**
 * Controller for the clock diagram view. Hovering a group highlights the lines tied to that
 * group's id through the line info manager, and leaving it resets them. Radio buttons inside a
 * switcher report changes under the id of the switcher group that holds them.
 */
public class RH850U2B24Controller extends AbstractDeviceBaseController{
	
	//ClockDiagram
	//Oscillators
	@FXML private Group grpHVIntOSC;
	@FXML private Group grpLSIntOSC;
	@FXML private Group grpHSIntOSC;
	@FXML private Group grpMainOSC;
	//PLLSetting
	@FXML private Group grpPLLSetting;
	@FXML private Group grpSSCGSetting;
	@FXML private Group grpSSCG1Setting;
	//Clocks
	@FXML private Group grpCLKHVIOSC;
	@FXML private Group grpCLKLSIOSC;
	@FXML private Group grpCLKHSIOSC;
	@FXML private Group grpCLKIOSC;
	@FXML private Group grpCLKEMG;
	@FXML private Group grpCLKMOSC;
	@FXML private Group grpCLKCPU;
	@FXML private Group grpCLKSBUS;
	@FXML private Group grpCLKHBUS;
	@FXML private Group grpCLKUHSB;
	@FXML private Group grpCLKHSB;
	@FXML private Group grpCLKLSB;
	@FXML private Group grpCLKDFP;
	@FXML private Group grpCLKDFPDIV2;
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
	@FXML private Group grpCLKWDTB;
	@FXML private Group grpCLKCANFDC;
	@FXML private Group grpCLKCANFDXIN;
	@FXML private Group grpCLKGTM;
	@FXML private Group grpCLKECMCNT;
	@FXML private Group grpCLKCCPU;
	@FXML private Group grpCLKCSBUS;
	@FXML private Group grpCLKCHBUS;
	@FXML private Group grpCLKCUHSB;
	@FXML private Group grpCLKCSHSB;
	@FXML private Group grpCLKCHSB;
	@FXML private Group grpCLKCLSB;
	@FXML private Group grpDCKZ;
	
	@FXML private Group grpCLKSSCG1OSwitcher;
	@FXML private RadioButton rdoCLKSSCG1OSwitcherSSCG;
	@FXML private RadioButton rdoCLKSSCG1OSwitcherSSCG1;
	@FXML private Group grpCLKSYSSSCG1Switcher;
	@FXML private RadioButton rdoCLKSYSSSCG1SwitcherCLKIOSC;
	@FXML private RadioButton rdoCLKSYSSSCG1SwitcherCLKSSCG1O;
	@FXML private Group grpSSCGSettingSwitcher;
	@FXML private RadioButton rdoSSCGSettingSwitcherCLKIOSC;
	@FXML private RadioButton rdoSSCGSettingSwitcherCLKSSCG0;
	@FXML private Group grpPLLSettingSwitcher;
	@FXML private RadioButton rdoPLLSettingSwitcherCLKIOSC;
	@FXML private RadioButton rdoPLLSettingSwitcherCLKPLLO;
	@FXML private Group grpCLKEMGSwitcher;
	@FXML private RadioButton rdoCLKEMGSwitcherCLKLSIOSC;
	@FXML private RadioButton rdoCLKEMGSwitcherHSIntOSC;
	@FXML private Group grpHSIntOSCDivide20ForCLKEMG;
	@FXML private Group grpCLKIOSCSwitcher;
	@FXML private RadioButton rdoCLKIOSCSwitcherLSIntOSC;
	@FXML private RadioButton rdoCLKIOSCSwitcherHSIntOSC;
	@FXML private Group grpLSIntOSCDividerForCLKAWDTBA;
	@FXML private Group grpCLKATAUJSwitcher;
	@FXML private RadioButton rdoCLKATAUJSwitcherCLKEMG;
	@FXML private RadioButton rdoCLKATAUJSwitcherCLKLSIOSC;
	@FXML private RadioButton rdoCLKATAUJSwitcherHSIntOSC;
	@FXML private RadioButton rdoCLKATAUJSwitcherCLKMOSC;
	@FXML private RadioButton rdoCLKATAUJSwitcherCLKCHSB;	
	@FXML private Group grpHSIntOSCDivide20ForCLKATAUJ;//HSIntOSC/20	
	
	@FXML private Group grpCLKARTCASwitcher;
	@FXML private RadioButton rdoCLKARTCASwitcherCLKEMG;
	@FXML private RadioButton rdoCLKARTCASwitcherCLKLSIOSC;
	@FXML private Group grpCLKAADCSwitcher;
	
	/**
	 * Bindings released by dispose. May be null, in which case dispose does nothing.
	 */
	private Set<IControlBinding> controlBindings;
	/**
	 * May be null. Both hover handlers check it on every event, so hovering before it is set does
	 * nothing and does not throw.
	 */
	private ILineInfoManager lineInfoManager;
	/**
	 * Every injected group gets an entered and exited handler built from its own id. The id is
	 * read once, here, so the FXML fields must already be injected when this runs. An id changed
	 * afterwards is not seen by the handlers. Entered and exited for a group must use the same id,
	 * or a highlight set on entry is never cleared on exit.
	 */
	private void addUIListener(){
		// Each new oscillator, clock or switcher group needs both lines of this pair added. A
		// group with only the entered handler leaves its lines highlighted.
		grpHVIntOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpHVIntOSC.getId()));
		grpHVIntOSC.setOnMouseExited(new MouseExitedEventHandler(grpHVIntOSC.getId()));
		grpLSIntOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpLSIntOSC.getId()));
		grpLSIntOSC.setOnMouseExited(new MouseExitedEventHandler(grpLSIntOSC.getId()));
		grpHSIntOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSC.getId()));
		grpHSIntOSC.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSC.getId()));
		grpMainOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpMainOSC.getId()));
		grpMainOSC.setOnMouseExited(new MouseExitedEventHandler(grpMainOSC.getId()));		
		grpPLLSetting.setOnMouseEntered(new MouseEnteredEventHandler(grpPLLSetting.getId()));
		grpPLLSetting.setOnMouseExited(new MouseExitedEventHandler(grpPLLSetting.getId()));
		grpSSCGSetting.setOnMouseEntered(new MouseEnteredEventHandler(grpSSCGSetting.getId()));
		grpSSCGSetting.setOnMouseExited(new MouseExitedEventHandler(grpSSCGSetting.getId()));
		grpSSCG1Setting.setOnMouseEntered(new MouseEnteredEventHandler(grpSSCG1Setting.getId()));
		grpSSCG1Setting.setOnMouseExited(new MouseExitedEventHandler(grpSSCG1Setting.getId()));
		grpCLKHVIOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKHVIOSC.getId()));
		grpCLKHVIOSC.setOnMouseExited(new MouseExitedEventHandler(grpCLKHVIOSC.getId()));
		grpCLKLSIOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKLSIOSC.getId()));
		grpCLKLSIOSC.setOnMouseExited(new MouseExitedEventHandler(grpCLKLSIOSC.getId()));
		grpCLKHSIOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKHSIOSC.getId()));
		grpCLKHSIOSC.setOnMouseExited(new MouseExitedEventHandler(grpCLKHSIOSC.getId()));
		grpCLKIOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKIOSC.getId()));
		grpCLKIOSC.setOnMouseExited(new MouseExitedEventHandler(grpCLKIOSC.getId()));
		grpCLKEMG.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKEMG.getId()));
		grpCLKEMG.setOnMouseExited(new MouseExitedEventHandler(grpCLKEMG.getId()));
		grpCLKMOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKMOSC.getId()));
		grpCLKMOSC.setOnMouseExited(new MouseExitedEventHandler(grpCLKMOSC.getId()));
		grpCLKCPU.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCPU.getId()));
		grpCLKCPU.setOnMouseExited(new MouseExitedEventHandler(grpCLKCPU.getId()));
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
		grpCLKDFP.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKDFP.getId()));
		grpCLKDFP.setOnMouseExited(new MouseExitedEventHandler(grpCLKDFP.getId()));	
		grpCLKDFPDIV2.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKDFPDIV2.getId()));
		grpCLKDFPDIV2.setOnMouseExited(new MouseExitedEventHandler(grpCLKDFPDIV2.getId()));	
		grpCLKALPS.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKALPS.getId()));
		grpCLKALPS.setOnMouseExited(new MouseExitedEventHandler(grpCLKALPS.getId()));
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
		grpCLKWDTB.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKWDTB.getId()));
		grpCLKWDTB.setOnMouseExited(new MouseExitedEventHandler(grpCLKWDTB.getId()));
		grpCLKCANFDC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCANFDC.getId()));
		grpCLKCANFDC.setOnMouseExited(new MouseExitedEventHandler(grpCLKCANFDC.getId()));
		grpCLKCANFDXIN.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCANFDXIN.getId()));
		grpCLKCANFDXIN.setOnMouseExited(new MouseExitedEventHandler(grpCLKCANFDXIN.getId()));
		grpCLKGTM.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKGTM.getId()));
		grpCLKGTM.setOnMouseExited(new MouseExitedEventHandler(grpCLKGTM.getId()));
		grpCLKECMCNT.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKECMCNT.getId()));
		grpCLKECMCNT.setOnMouseExited(new MouseExitedEventHandler(grpCLKECMCNT.getId()));
		grpCLKCCPU.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCCPU.getId()));
		grpCLKCCPU.setOnMouseExited(new MouseExitedEventHandler(grpCLKCCPU.getId()));
		grpCLKCSBUS.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCSBUS.getId()));
		grpCLKCSBUS.setOnMouseExited(new MouseExitedEventHandler(grpCLKCSBUS.getId()));
		grpCLKCHBUS.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCHBUS.getId()));
		grpCLKCHBUS.setOnMouseExited(new MouseExitedEventHandler(grpCLKCHBUS.getId()));
		grpCLKCUHSB.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCUHSB.getId()));
		grpCLKCUHSB.setOnMouseExited(new MouseExitedEventHandler(grpCLKCUHSB.getId()));
		grpCLKCSHSB.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCSHSB.getId()));
		grpCLKCSHSB.setOnMouseExited(new MouseExitedEventHandler(grpCLKCSHSB.getId()));
		grpCLKCHSB.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCHSB.getId()));
		grpCLKCHSB.setOnMouseExited(new MouseExitedEventHandler(grpCLKCHSB.getId()));
		grpCLKCLSB.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCLSB.getId()));
		grpCLKCLSB.setOnMouseExited(new MouseExitedEventHandler(grpCLKCLSB.getId()));
		grpDCKZ.setOnMouseEntered(new MouseEnteredEventHandler(grpDCKZ.getId()));
		grpDCKZ.setOnMouseExited(new MouseExitedEventHandler(grpDCKZ.getId()));
		
		////////////////////////////////////////////////////////////////
		//ClockTreeFigure
		
		grpCLKSSCG1OSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKSSCG1OSwitcher.getId()));
		// Switchers and dividers are registered the same way as the clock groups above. Their ids
		// are the keys the line info manager highlights.
		grpCLKSSCG1OSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKSSCG1OSwitcher.getId()));
		grpCLKSYSSSCG1Switcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKSYSSSCG1Switcher.getId()));
		grpCLKSYSSSCG1Switcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKSYSSSCG1Switcher.getId()));
		grpSSCGSettingSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpSSCGSettingSwitcher.getId()));
		grpSSCGSettingSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpSSCGSettingSwitcher.getId()));
		grpPLLSettingSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpPLLSettingSwitcher.getId()));
		grpPLLSettingSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpPLLSettingSwitcher.getId()));
		grpCLKEMGSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKEMGSwitcher.getId()));
		grpCLKEMGSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKEMGSwitcher.getId()));
		grpHSIntOSCDivide20ForCLKEMG.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDivide20ForCLKEMG.getId()));
		grpHSIntOSCDivide20ForCLKEMG.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDivide20ForCLKEMG.getId()));
		grpCLKIOSCSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKIOSCSwitcher.getId()));
		grpCLKIOSCSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKIOSCSwitcher.getId()));
		grpLSIntOSCDividerForCLKAWDTBA.setOnMouseEntered(new MouseEnteredEventHandler(grpLSIntOSCDividerForCLKAWDTBA.getId()));
		grpLSIntOSCDividerForCLKAWDTBA.setOnMouseExited(new MouseExitedEventHandler(grpLSIntOSCDividerForCLKAWDTBA.getId()));
		grpCLKATAUJSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKATAUJSwitcher.getId()));
		grpCLKATAUJSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKATAUJSwitcher.getId()));
		grpHSIntOSCDivide20ForCLKATAUJ.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDivide20ForCLKATAUJ.getId()));
		grpHSIntOSCDivide20ForCLKATAUJ.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDivide20ForCLKATAUJ.getId()));
		grpCLKARTCASwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKARTCASwitcher.getId()));
		grpCLKARTCASwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKARTCASwitcher.getId()));
		grpCLKAADCSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKAADCSwitcher.getId()));
		grpCLKAADCSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKAADCSwitcher.getId()));
		grpEXTCLK0OSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpEXTCLK0OSwitcher.getId()));
		grpEXTCLK0OSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpEXTCLK0OSwitcher.getId()));
		grpEXTCLK1OSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpEXTCLK1OSwitcher.getId()));
		grpEXTCLK1OSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpEXTCLK1OSwitcher.getId()));
		grpCLKMSPISwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKMSPISwitcher.getId()));
		grpCLKMSPISwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKMSPISwitcher.getId()));
		grpCLKRLIN3Switcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKRLIN3Switcher.getId()));
		grpCLKRLIN3Switcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKRLIN3Switcher.getId()));
		grpCLKRLIN3CH23Switcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKRLIN3CH23Switcher.getId()));
		grpCLKRLIN3CH23Switcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKRLIN3CH23Switcher.getId()));
		grpCLKGTMSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKGTMSwitcher.getId()));
		grpCLKGTMSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKGTMSwitcher.getId()));
		grpCLKCHSBDividerForCLKCANFDC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCHSBDividerForCLKCANFDC.getId()));
		grpCLKCHSBDividerForCLKCANFDC.setOnMouseExited(new MouseExitedEventHandler(grpCLKCHSBDividerForCLKCANFDC.getId()));
		grpMainOSCividerForCLKCANFDXIN.setOnMouseEntered(new MouseEnteredEventHandler(grpMainOSCividerForCLKCANFDXIN.getId()));
		grpMainOSCividerForCLKCANFDXIN.setOnMouseExited(new MouseExitedEventHandler(grpMainOSCividerForCLKCANFDXIN.getId()));
		grpCLKCANFDCSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCANFDCSwitcher.getId()));
		grpCLKCANFDCSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKCANFDCSwitcher.getId()));
		grpCLKCANFDXINSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCANFDXINSwitcher.getId()));
		grpCLKCANFDXINSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKCANFDXINSwitcher.getId()));
		grpHSIntOSCDividerForCLKWDTB.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSCDividerForCLKWDTB.getId()));
		grpHSIntOSCDividerForCLKWDTB.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSCDividerForCLKWDTB.getId()));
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
		
		// Each radio listener is keyed by its switcher group's id, not the button's id. Any
		// selection change inside a switcher is reported under one key. A selectedProperty
		// listener runs on every change, to true or to false. If the buttons of a switcher share a
		// toggle group, moving the choice from one button to another runs two listeners, both with
		// the same group id.
		rdoCLKSSCG1OSwitcherSSCG.selectedProperty().addListener(new RadioSelectionListener(grpCLKSSCG1OSwitcher.getId()));
		rdoCLKSSCG1OSwitcherSSCG1.selectedProperty().addListener(new RadioSelectionListener(grpCLKSSCG1OSwitcher.getId()));
		rdoCLKSYSSSCG1SwitcherCLKIOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKSYSSSCG1Switcher.getId()));
		rdoCLKSYSSSCG1SwitcherCLKSSCG1O.selectedProperty().addListener(new RadioSelectionListener(grpCLKSYSSSCG1Switcher.getId()));
		rdoSSCGSettingSwitcherCLKIOSC.selectedProperty().addListener(new RadioSelectionListener(grpSSCGSettingSwitcher.getId()));
		rdoSSCGSettingSwitcherCLKSSCG0.selectedProperty().addListener(new RadioSelectionListener(grpSSCGSettingSwitcher.getId()));
		rdoPLLSettingSwitcherCLKIOSC.selectedProperty().addListener(new RadioSelectionListener(grpPLLSettingSwitcher.getId()));
		rdoPLLSettingSwitcherCLKPLLO.selectedProperty().addListener(new RadioSelectionListener(grpPLLSettingSwitcher.getId()));
		rdoCLKEMGSwitcherCLKLSIOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKEMGSwitcher.getId()));
		rdoCLKEMGSwitcherHSIntOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKEMGSwitcher.getId()));
		rdoCLKIOSCSwitcherLSIntOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKIOSCSwitcher.getId()));
		rdoCLKIOSCSwitcherHSIntOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKIOSCSwitcher.getId()));
		// This switcher has five choices. Every button needs its own listener, or picking that
		// button goes unreported.
		rdoCLKATAUJSwitcherCLKEMG.selectedProperty().addListener(new RadioSelectionListener(grpCLKATAUJSwitcher.getId()));
		rdoCLKATAUJSwitcherCLKLSIOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKATAUJSwitcher.getId()));
		rdoCLKATAUJSwitcherHSIntOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKATAUJSwitcher.getId()));
		rdoCLKATAUJSwitcherCLKMOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKATAUJSwitcher.getId()));
		rdoCLKATAUJSwitcherCLKCHSB.selectedProperty().addListener(new RadioSelectionListener(grpCLKATAUJSwitcher.getId()));
		rdoCLKARTCASwitcherCLKEMG.selectedProperty().addListener(new RadioSelectionListener(grpCLKARTCASwitcher.getId()));
		rdoCLKARTCASwitcherCLKLSIOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKARTCASwitcher.getId()));
		rdoCLKARTCASwitcherCLKMOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKARTCASwitcher.getId()));
		rdoCLKAADCSwitcherCLKEMG.selectedProperty().addListener(new RadioSelectionListener(grpCLKAADCSwitcher.getId()));
		rdoCLKAADCSwitcherHSIntOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKAADCSwitcher.getId()));
		rdoCLKAADCSwitcherMainOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKAADCSwitcher.getId()));
		rdoCLKAADCSwitcherCLKCLSB.selectedProperty().addListener(new RadioSelectionListener(grpCLKAADCSwitcher.getId()));
		rdoEXTCLK0OSwitcherCLKMOSC.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK0OSwitcher.getId()));
		rdoEXTCLK0OSwitcherCLKLSIOSC.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK0OSwitcher.getId()));
		rdoEXTCLK0OSwitcherCLKHSIOSC.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK0OSwitcher.getId()));
		rdoEXTCLK0OSwitcherCLKHSB.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK0OSwitcher.getId()));
		rdoEXTCLK0OSwitcherCLKCHSB.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK0OSwitcher.getId()));
		rdoEXTCLK1OSwitcherCLKMOSC.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK1OSwitcher.getId()));
		rdoEXTCLK1OSwitcherCLKLSIOSC.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK1OSwitcher.getId()));
		rdoEXTCLK1OSwitcherCLKHSIOSC.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK1OSwitcher.getId()));
		rdoEXTCLK1OSwitcherCLKHSB.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK1OSwitcher.getId()));
		rdoEXTCLK1OSwitcherCLKCHSB.selectedProperty().addListener(new RadioSelectionListener(grpEXTCLK1OSwitcher.getId()));
		rdoCLKMSPISwitcherCLKEMG.selectedProperty().addListener(new RadioSelectionListener(grpCLKMSPISwitcher.getId()));
		rdoCLKMSPISwitcherCLKMOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKMSPISwitcher.getId()));
		rdoCLKMSPISwitcherCLKCHSB.selectedProperty().addListener(new RadioSelectionListener(grpCLKMSPISwitcher.getId()));
		rdoCLKRLIN3SwitcherCLKEMG.selectedProperty().addListener(new RadioSelectionListener(grpCLKRLIN3Switcher.getId()));
		rdoCLKRLIN3SwitcherCLKCHSB.selectedProperty().addListener(new RadioSelectionListener(grpCLKRLIN3Switcher.getId()));
		rdoCLKRLIN3SwitcherCLKMOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKRLIN3Switcher.getId()));
		rdoCLKRLIN3CH23SwitcherCLKEMG.selectedProperty().addListener(new RadioSelectionListener(grpCLKRLIN3CH23Switcher.getId()));
		rdoCLKRLIN3CH23SwitcherCLKCHBUS.selectedProperty().addListener(new RadioSelectionListener(grpCLKRLIN3CH23Switcher.getId()));
		rdoCLKRLIN3CH23SwitcherCLKMOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKRLIN3CH23Switcher.getId()));
		rdoCLKGTMSwitcherCLKCUHSB.selectedProperty().addListener(new RadioSelectionListener(grpCLKGTMSwitcher.getId()));
		rdoCLKGTMSwitcherCLKCSBUS.selectedProperty().addListener(new RadioSelectionListener(grpCLKGTMSwitcher.getId()));
		rdoCLKCANFDCSwitcherCLKEMG.selectedProperty().addListener(new RadioSelectionListener(grpCLKCANFDCSwitcher.getId()));
		rdoCLKCANFDCSwitcherCLKCHSB.selectedProperty().addListener(new RadioSelectionListener(grpCLKCANFDCSwitcher.getId()));
		rdoCLKCANFDXINSwitcherCLKEMG.selectedProperty().addListener(new RadioSelectionListener(grpCLKCANFDXINSwitcher.getId()));
		rdoCLKCANFDXINSwitcherCLKMOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKCANFDXINSwitcher.getId()));
		
	}


	/**
	 * Disconnects every binding, then empties the set. A second call finds an empty set and does
	 * nothing, and a set that was never assigned returns at once.
	 */
	@Override
	public void dispose() {
		if (controlBindings == null) {
			return;
		}
		for (IControlBinding controlBinding: controlBindings) {
			controlBinding.disconnect();
		}
		// Cleared only after the loop. Removing bindings from the set while the for-each walks it
		// would throw ConcurrentModificationException.
		controlBindings.clear();		
	}
	
	/**
	 * Inner, non-static class, so it reads the outer lineInfoManager when the event fires, not
	 * when the handler is built. A manager set after addUIListener still takes effect. The group
	 * id is fixed at construction.
	 */
	private class MouseEnteredEventHandler implements EventHandler<Event> {
		private String groupId;

		public MouseEnteredEventHandler(String groupId) {
			this.groupId = groupId;
		}

		@Override
		public void handle(Event event) {
			// No manager yet means no highlight. The event is ignored, not failed.
			if(lineInfoManager == null) return; 
			lineInfoManager.setRelatedLinesHighLight(this.groupId);
		}
	}
	
	/**
	 * Counterpart of MouseEnteredEventHandler. It must be built with the same group id so the
	 * lines highlighted on entry are returned to default.
	 */
	private class MouseExitedEventHandler implements EventHandler<Event> {
		private String groupId;

		public MouseExitedEventHandler(String groupId) {
			this.groupId = groupId;
		}

		@Override
		public void handle(Event event) {
			// Same guard as on entry. If the manager is set between an enter and an exit, the exit
			// still resets lines that were never highlighted.
			if(lineInfoManager == null) return;
			lineInfoManager.setRelatedLinesDefault(this.groupId);
			
		}
	}

}
