package com.velrator.smc.tools.clocks.rh850u2c;
import com.velrator.smc.tools.clocks.common.controller.AbstractDeviceController;
import com.velrator.smc.tools.clocks.line.ILineInfoManager;

import javafx.fxml.FXML;
import javafx.scene.shape.Polyline;

/**
 * Controller for the 100-pin RH850U2C2 clock diagram. It declares the wire segments of this
 * package's layout and registers them and the clock-source hover handlers with the shared logic in
 * AbstractDeviceController.
 */
public class RH850U2C2_100PinController extends AbstractDeviceController {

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
    /**
     * A name with two "To" parts marks a branch of the CLKHSB segment that continues to the
     * EXTCLK0O switcher. It is a separate Polyline from lineSSCGSettingSwitcherToCLKHSB, so each
     * branch is registered on its own.
     */
    @FXML
    private Polyline lineSSCGSettingSwitcherToCLKHSBToEXTCLK0OSwitcher;
    @FXML
    private Polyline lineSSCGSettingSwitcherToCLKHSBToEXTCLK1OSwitcher;
    @FXML
    private Polyline lineSSCGSettingSwitcherToCLKLSB;
    @FXML
    private Polyline lineSSCGSettingSwitcherToCLKFACI;
    /**
     * The PLL setting switcher fans out to the CLKC* clocks in the same way the SSCG setting
     * switcher fans out to the plain CLK* clocks above.
     */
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
    private Polyline lineHSIntOSCToHSIntOSCDividerForCLKWDTB;
    @FXML
    private Polyline lineHSIntOSCToHSIntOSCDividerForCLKSWDT;
    @FXML
    private Polyline lineHSIntOSCToHSIntOSCDivide20ForCLKAADC;
    @FXML
    private Polyline lineHSIntOSCToHSIntOSCDivide20ForEXTCLK0O;

    /**
     * Runs after FXML injection, because it reads the injected Polyline fields. A field that is
     * still null at this point is passed to addLine as null.
     */
    @Override
    protected void collectLineInfos(ILineInfoManager lineInfoManager) {
        // Every wire drawn in this layout goes through addLine. A Polyline that is declared but
        // not passed here is not handed to lineInfoManager by this controller. When adding a
        // segment to the layout, add both the field and a call here.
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
        // The calls from here to the end of the method cover the internal oscillators, the main
        // oscillator and the divider and switcher outputs. Several of these fields are not
        // declared in this class, so they must be accessible from AbstractDeviceController.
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
        lineInfoManager.addLine(lineLSIntOSCDividerForCLKAWDTBAToCLKAWDTBA);
        lineInfoManager.addLine(lineHSIntOSCDivide20ForCLKATAUJToCLKATAUJSwitcher);
        lineInfoManager.addLine(linePLLSettingToPLLSettingSwitcher);
        lineInfoManager.addLine(linePLLSettingSwitcherToCLKCUHSB);
        lineInfoManager.addLine(lineSSCGSettingToSSCGSettingSwitcher);
    }

    /**
     * Only the clock-source groups get hover handlers here. These are the oscillators, the PLL and
     * SSCG settings, and the CLKLSIOSC and CLKHSIOSC outputs.
     */
    @Override
    protected void addClockSourceUIListener() {
        // Each handler receives the group's id as it is when this line runs. FXMLLoader sets a
        // node's id from its fx:id when no id is given. An id changed after this call is not seen
        // by the handler already created.
        this.grpLSIntOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpLSIntOSC.getId()));
        this.grpLSIntOSC.setOnMouseExited(new MouseExitedEventHandler(grpLSIntOSC.getId()));
        // Entered and exited are always set as a pair, so a group that gets one handler also gets
        // the other.
        this.grpHSIntOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpHSIntOSC.getId()));
        this.grpHSIntOSC.setOnMouseExited(new MouseExitedEventHandler(grpHSIntOSC.getId()));
        this.grpMainOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpMainOSC.getId()));
        this.grpMainOSC.setOnMouseExited(new MouseExitedEventHandler(grpMainOSC.getId()));
        this.grpPLLSetting.setOnMouseEntered(new MouseEnteredEventHandler(grpPLLSetting.getId()));
        this.grpPLLSetting.setOnMouseExited(new MouseExitedEventHandler(grpPLLSetting.getId()));
        this.grpSSCGSetting.setOnMouseEntered(new MouseEnteredEventHandler(grpSSCGSetting.getId()));
        this.grpSSCGSetting.setOnMouseExited(new MouseExitedEventHandler(grpSSCGSetting.getId()));
        this.grpCLKLSIOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKLSIOSC.getId()));
        this.grpCLKLSIOSC.setOnMouseExited(new MouseExitedEventHandler(grpCLKLSIOSC.getId()));
        this.grpCLKHSIOSC.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKHSIOSC.getId()));
        this.grpCLKHSIOSC.setOnMouseExited(new MouseExitedEventHandler(grpCLKHSIOSC.getId()));
    }
}
