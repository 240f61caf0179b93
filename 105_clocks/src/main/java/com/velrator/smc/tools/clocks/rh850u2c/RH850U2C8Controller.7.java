package com.velrator.smc.tools.clocks.rh850u2c;
import com.velrator.smc.tools.clocks.common.controller.AbstractDeviceController;

import javafx.fxml.FXML;
import javafx.scene.Group;
import javafx.scene.control.RadioButton;

/**
 * Per-device controller for this chip's clock diagram. On top of AbstractDeviceController it
 * declares only the clock-source switcher groups and their radio buttons, and wires each group to
 * hover and selection handlers keyed by the group's id.
 */
public class RH850U2C8Controller extends AbstractDeviceController
{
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

    /**
     * Must run after FXML injection, because every group and radio button is dereferenced here and
     * a null one throws NullPointerException. Run it once per loaded view: setOnMouseEntered and
     * setOnMouseExited replace the earlier handler, but addListener keeps adding, so a second call
     * would make each selection change reach the handlers again.
     */
    @Override
    protected void addClockSwitcherUIListener()
    {
        // Every switcher follows the same pattern: the group's id becomes the key shared by its
        // enter, exit and selection handlers, so all three always refer to the same group. getId()
        // returns null when the FXML gives the group no id, and all three handlers for that group
        // then receive null.
        grpCLKEMGSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKEMGSwitcher.getId()));
        // A Group does not pick on its bounds by default, so enter and exit fire only while the
        // pointer is over a drawn child, not over empty space between the children.
        grpCLKEMGSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKEMGSwitcher.getId()));
        // selectedProperty reports changes in both directions, so this listener runs when its
        // button becomes selected and again when it is cleared. When the buttons share a toggle
        // group, one click produces a change on the newly selected button and another on the one
        // it replaces.
        rdoCLKEMGSwitcherCLKLSIOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKEMGSwitcher.getId()));
        rdoCLKEMGSwitcherHSIntOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKEMGSwitcher.getId()));

        grpCLKIOSCSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKIOSCSwitcher.getId()));
        grpCLKIOSCSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKIOSCSwitcher.getId()));
        rdoCLKIOSCSwitcherLSIntOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKIOSCSwitcher.getId()));
        rdoCLKIOSCSwitcherHSIntOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKIOSCSwitcher.getId()));

        grpCLKSYSIOSCSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKSYSIOSCSwitcher.getId()));
        grpCLKSYSIOSCSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKSYSIOSCSwitcher.getId()));
        rdoCLKSYSIOSCSwitcherLSIntOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKSYSIOSCSwitcher.getId()));
        rdoCLKSYSIOSCSwitcherHSIntOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKSYSIOSCSwitcher.getId()));

        // Only the buttons listed for a group get a selection listener. A radio button added to a
        // group in FXML but not registered here still changes selection, but that change never
        // reaches the handlers.
        grpCLKATAUJSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKATAUJSwitcher.getId()));
        grpCLKATAUJSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKATAUJSwitcher.getId()));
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
        rdoCLKARTCASwitcherCLKSOSC.selectedProperty().addListener(new RadioSelectionListener(grpCLKARTCASwitcher.getId()));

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

        grpCLKCANXLCH1Switcher.setOnMouseEntered(new MouseEnteredEventHandler(grpCLKCANXLCH1Switcher.getId()));
        grpCLKCANXLCH1Switcher.setOnMouseExited(new MouseExitedEventHandler(grpCLKCANXLCH1Switcher.getId()));
        rdoCLKCANXLCH1SwitcherCLKEMG.selectedProperty().addListener(new RadioSelectionListener(grpCLKCANXLCH1Switcher.getId()));
        rdoCLKCANXLCH1SwitcherCLKCHSB.selectedProperty().addListener(new RadioSelectionListener(grpCLKCANXLCH1Switcher.getId()));
        rdoCLKCANXLCH1SwitcherCLKCUHSB.selectedProperty().addListener(new RadioSelectionListener(grpCLKCANXLCH1Switcher.getId()));

        // Registration order across groups has no effect, since each handler is built with its own
        // group's id and shares no state with the handlers of other groups.
        grpPLLSettingSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpPLLSettingSwitcher.getId()));
        grpPLLSettingSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpPLLSettingSwitcher.getId()));
        rdoPLLSettingSwitcherCLKSYSIOSC.selectedProperty().addListener(new RadioSelectionListener(grpPLLSettingSwitcher.getId()));
        rdoPLLSettingSwitcherCLKPLLO.selectedProperty().addListener(new RadioSelectionListener(grpPLLSettingSwitcher.getId()));

        grpSSCGSettingSwitcher.setOnMouseEntered(new MouseEnteredEventHandler(grpSSCGSettingSwitcher.getId()));
        grpSSCGSettingSwitcher.setOnMouseExited(new MouseExitedEventHandler(grpSSCGSettingSwitcher.getId()));
        rdoSSCGSettingSwitcherCLKSYSIOSC.selectedProperty().addListener(new RadioSelectionListener(grpSSCGSettingSwitcher.getId()));
        rdoSSCGSettingSwitcherCLKSSCG0.selectedProperty().addListener(new RadioSelectionListener(grpSSCGSettingSwitcher.getId()));
    }
}
