package com.velrator.smc.tools.clocks.rh850u2c;

import com.velrator.smc.tools.clocks.common.controller.AbstractDeviceController;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.service.binding.ClockOutputGUIBindingToOption;
import com.velrator.smc.tools.clocks.common.model.service.binding.LabelClockUnitTextBindingToClockScale;
import com.velrator.smc.tools.clocks.common.model.service.binding.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.clocks.common.model.service.binding.ReadOnlyTextBindingToOption;
import com.velrator.smc.tools.clocks.common.model.service.binding.TextErrorBindingToItem;
import com.velrator.smc.tools.clocks.rh850u2c.messageprovider.CLKARTCAErrorMessageProvider;
import com.velrator.smc.tools.clocks.rh850u2c.messageprovider.EXTCLK0OErrorMessageProvider;
import com.velrator.smc.tools.clocks.rh850u2c.messageprovider.EXTCLK1OErrorMessageProvider;

import javafx.fxml.FXML;
import javafx.scene.Group;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;

public class RH850U2C4Controller extends AbstractDeviceController {

    /**
     * Each output has a Group, a Label and a TextField. In this class the Group is used only for
     * its id, which is the lookup key for the option item. If no option matches that id, the
     * lookup yields null and the output's controls get no bindings.
     */
    @FXML
    private Group grpCLKLSIOSC;

    @FXML
    private Label lblCLKLSIOSC;

    @FXML
    private TextField txtCLKLSIOSC;

    @FXML
    private Group grpCLKHSIOSC;

    @FXML
    private Label lblCLKHSIOSC;

    @FXML
    private TextField txtCLKHSIOSC;

    @FXML
    private Group grpCLKIOSC;

    @FXML
    private Label lblCLKIOSC;

    @FXML
    private TextField txtCLKIOSC;

    @FXML
    private Group grpCLKSYSIOSC;

    @FXML
    private Label lblCLKSYSIOSC;

    @FXML
    private TextField txtCLKSYSIOSC;

    @FXML
    private Group grpCLKEMG;

    @FXML
    private Label lblCLKEMG;

    @FXML
    private TextField txtCLKEMG;

    @FXML
    private Group grpCLKMOSC;

    @FXML
    private Label lblCLKMOSC;

    @FXML
    private TextField txtCLKMOSC;

    @FXML
    private Group grpCLKSOSC;

    @FXML
    private Label lblCLKSOSC;

    @FXML
    private TextField txtCLKSOSC;

    /**
     * Unit label handed to the combined CLKSOSC binding, not to a separate unit-text binding.
     */
    @FXML
    private Label lblCLKSOSCUnit;

    @FXML
    private Group grpCLKCPU;

    @FXML
    private Label lblCLKCPU;

    @FXML
    private TextField txtCLKCPU;

    @FXML
    private Group grpCLKFLI;

    @FXML
    private Label lblCLKFLI;

    @FXML
    private TextField txtCLKFLI;

    @FXML
    private Group grpCLKSBUS;

    @FXML
    private Label lblCLKSBUS;

    @FXML
    private TextField txtCLKSBUS;

    @FXML
    private Group grpCLKHBUS;

    @FXML
    private Label lblCLKHBUS;

    @FXML
    private TextField txtCLKHBUS;

    @FXML
    private Group grpCLKUHSB;

    @FXML
    private Label lblCLKUHSB;

    @FXML
    private TextField txtCLKUHSB;

    @FXML
    private Group grpCLKHSB;

    @FXML
    private Label lblCLKHSB;

    @FXML
    private TextField txtCLKHSB;

    @FXML
    private Group grpCLKLSB;

    @FXML
    private Label lblCLKLSB;

    @FXML
    private TextField txtCLKLSB;

    @FXML
    private Group grpCLKALPS;

    @FXML
    private Label lblCLKALPS;

    @FXML
    private TextField txtCLKALPS;

    @FXML
    private Group grpCLKAWDTBA;

    @FXML
    private Label lblCLKAWDTBA;

    @FXML
    private TextField txtCLKAWDTBA;

    @FXML
    private Group grpCLKATAUJ;

    @FXML
    private Label lblCLKATAUJ;

    @FXML
    private TextField txtCLKATAUJ;

    @FXML
    private Group grpCLKARTCA;

    @FXML
    private Label lblCLKARTCA;

    @FXML
    private TextField txtCLKARTCA;

    /**
     * Unit label handed to the combined CLKARTCA binding together with imgCLKARTCAError.
     */
    @FXML
    private Label lblCLKARTCAUnit;

    @FXML
    private Group grpCLKAADC;

    @FXML
    private Label lblCLKAADC;

    @FXML
    private TextField txtCLKAADC;

    @FXML
    private Group grpEXTCLK0O;

    @FXML
    private Label lblEXTCLK0O;

    @FXML
    private TextField txtEXTCLK0O;

    /**
     * Carries two bindings. Its enabled state follows optEXTCLK0OOutput, and its text follows the
     * scale of U2CClockOutputInfo.EXTCLK0O.
     */
    @FXML
    private Label lblEXTCLK0OUnit;

    /**
     * Error icon driven by TextErrorBindingToItem, with messages from
     * EXTCLK0OErrorMessageProvider.
     */
    @FXML
    private ImageView imgEXTCLK0OError;

    @FXML
    private Group grpEXTCLK1O;

    @FXML
    private Label lblEXTCLK1O;

    @FXML
    private TextField txtEXTCLK1O;

    /**
     * Carries two bindings. Its enabled state follows optEXTCLK1OOutput, and its text follows the
     * scale of U2CClockOutputInfo.EXTCLK1O.
     */
    @FXML
    private Label lblEXTCLK1OUnit;

    /**
     * Error icon driven by TextErrorBindingToItem, with messages from
     * EXTCLK1OErrorMessageProvider.
     */
    @FXML
    private ImageView imgEXTCLK1OError;

    @FXML
    private Group grpCLKMSPI;

    @FXML
    private Label lblCLKMSPI;

    @FXML
    private TextField txtCLKMSPI;

    @FXML
    private Group grpCLKRLIN3;

    @FXML
    private Label lblCLKRLIN3;

    @FXML
    private TextField txtCLKRLIN3;

    @FXML
    private Group grpCLKRLIN3CH23;

    @FXML
    private Label lblCLKRLIN3CH23;

    @FXML
    private TextField txtCLKRLIN3CH23;

    @FXML
    private Group grpCLKFACI;

    @FXML
    private Label lblCLKFACI;

    @FXML
    private TextField txtCLKFACI;

    @FXML
    private Group grpCLKWDTB;

    @FXML
    private Label lblCLKWDTB;

    @FXML
    private TextField txtCLKWDTB;

    /**
     * Only its text is bound, to the CLK_WDTB clock scale. Its enabled state is not bound in this
     * class.
     */
    @FXML
    private Label lblCLKWDTBUnit;

    @FXML
    private Group grpCLKSWDT;

    @FXML
    private Label lblCLKSWDT;

    @FXML
    private TextField txtCLKSWDT;

    /**
     * Only its text is bound, to the CLK_SWDT clock scale. Its enabled state is not bound in this
     * class.
     */
    @FXML
    private Label lblCLKSWDTUnit;

    @FXML
    private Group grpCLKCANFDC;

    /*
     * Wires the clock output controls: for each output it looks up the option
     * item by its group id and, when present, adds the label, read-only text
     * and error bindings.
     */
    @Override
    protected void initializeClockOutputGUI() {
        // Pattern for a plain output: the label's enabled state follows the option, and the text
        // field shows the item at the option's default selection as read only. The field is
        // assigned even when the lookup yields null, so later readers of it see that this output
        // has no option.
        optCLKLSIOSCOutput = optionService.getOptionItem(grpCLKLSIOSC.getId());
        if (optCLKLSIOSCOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKLSIOSC, optCLKLSIOSCOutput));

            // The item is fetched once, here, from the default selection, and that object is
            // passed to the binding. The cast throws ClassCastException if the item is not a
            // DynamicItem.
            DynamicItem item = (DynamicItem) optCLKLSIOSCOutput.getItem(optCLKLSIOSCOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKLSIOSC, optCLKLSIOSCOutput, item));
        }
        // Each output is bound on its own. A null lookup skips only that output's bindings and
        // does not stop the ones after it.
        optCLKEMGOutput = optionService.getOptionItem(grpCLKEMG.getId());
        if (optCLKEMGOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKEMG, optCLKEMGOutput));

            DynamicItem item = (DynamicItem) optCLKEMGOutput.getItem(optCLKEMGOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKEMG, optCLKEMGOutput, item));
        }
        optCLKALPSOutput = optionService.getOptionItem(grpCLKALPS.getId());
        if (optCLKALPSOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKALPS, optCLKALPSOutput));

            DynamicItem item = (DynamicItem) optCLKALPSOutput.getItem(optCLKALPSOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKALPS, optCLKALPSOutput, item));
        }
        optCLKECMCNTOutput = optionService.getOptionItem(grpCLKECMCNT.getId());
        if (optCLKECMCNTOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKECMCNT, optCLKECMCNTOutput));

            DynamicItem item = (DynamicItem) optCLKECMCNTOutput.getItem(optCLKECMCNTOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKECMCNT, optCLKECMCNTOutput, item));
        }
        optCLKIOSCOutput = optionService.getOptionItem(grpCLKIOSC.getId());
        if (optCLKIOSCOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKIOSC, optCLKIOSCOutput));

            DynamicItem item = (DynamicItem) optCLKIOSCOutput.getItem(optCLKIOSCOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKIOSC, optCLKIOSCOutput, item));
        }
        optCLKHSIOSCOutput = optionService.getOptionItem(grpCLKHSIOSC.getId());
        if (optCLKHSIOSCOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKHSIOSC, optCLKHSIOSCOutput));

            DynamicItem item = (DynamicItem) optCLKHSIOSCOutput.getItem(optCLKHSIOSCOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKHSIOSC, optCLKHSIOSCOutput, item));
        }

        // Same pattern for CLKSYSIOSC. The label, text field and option field must all refer to
        // the same output, or one output's value appears under another's label.
        optCLKSYSIOSCOutput = optionService.getOptionItem(grpCLKSYSIOSC.getId());
        if (optCLKSYSIOSCOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKSYSIOSC, optCLKSYSIOSCOutput));

            DynamicItem item = (DynamicItem) optCLKSYSIOSCOutput.getItem(optCLKSYSIOSCOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKSYSIOSC, optCLKSYSIOSCOutput, item));
        }
        optCLKAWDTBAOutput = optionService.getOptionItem(grpCLKAWDTBA.getId());
        if (optCLKAWDTBAOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKAWDTBA, optCLKAWDTBAOutput));

            DynamicItem item = (DynamicItem) optCLKAWDTBAOutput.getItem(optCLKAWDTBAOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKAWDTBA, optCLKAWDTBAOutput, item));
        }
        optCLKATAUJOutput = optionService.getOptionItem(grpCLKATAUJ.getId());
        if (optCLKATAUJOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKATAUJ, optCLKATAUJOutput));

            DynamicItem item = (DynamicItem) optCLKATAUJOutput.getItem(optCLKATAUJOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKATAUJ, optCLKATAUJOutput, item));
        }

        // CLKARTCA uses one combined binding covering the label, value, unit label and error icon,
        // instead of the separate bindings used for the plain outputs. Its errors come from
        // CLKARTCAErrorMessageProvider and its scale from U2CClockOutputInfo.CLKA_RTCA.
        optCLKARTCAOutput = optionService.getOptionItem(grpCLKARTCA.getId());
        if (optCLKARTCAOutput != null) {
            controlBindings.add(new ClockOutputGUIBindingToOption(lblCLKARTCA, txtCLKARTCA, lblCLKARTCAUnit,
                    imgCLKARTCAError, optCLKARTCAOutput, U2CClockOutputInfo.CLKA_RTCA,
                    new CLKARTCAErrorMessageProvider(optionService)));

        }
        optCLKAADCOutput = optionService.getOptionItem(grpCLKAADC.getId());
        if (optCLKAADCOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKAADC, optCLKAADCOutput));

            DynamicItem item = (DynamicItem) optCLKAADCOutput.getItem(optCLKAADCOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKAADC, optCLKAADCOutput, item));
        }
        optEXTCLK0OOutput = optionService.getOptionItem(grpEXTCLK0O.getId());
        if (optEXTCLK0OOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblEXTCLK0O, optEXTCLK0OOutput));

            // This single item object goes to both the read-only text binding and the error
            // binding, so both refer to the same default-selection item.
            DynamicItem item = (DynamicItem) optEXTCLK0OOutput.getItem(optEXTCLK0OOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtEXTCLK0O, optEXTCLK0OOutput, item));
            // Adds the error icon and message check for EXTCLK0O on top of the read-only text. The
            // provider is given optionService to build its messages.
            controlBindings.add(new TextErrorBindingToItem(txtEXTCLK0O, imgEXTCLK0OError, optEXTCLK0OOutput, item,
                    new EXTCLK0OErrorMessageProvider(optionService)));
            // The unit label gets its own enable binding, so its enabled state follows the option
            // like the name label.
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblEXTCLK0OUnit, optEXTCLK0OOutput));
            // The unit text is set from the clock scale of U2CClockOutputInfo.EXTCLK0O.
            controlBindings.add(
                    new LabelClockUnitTextBindingToClockScale(lblEXTCLK0OUnit, U2CClockOutputInfo.EXTCLK0O));
        }

        // Mirrors the EXTCLK0O block with its own controls, provider and scale key. An edit to one
        // block must be repeated here with every EXTCLK1O reference kept.
        optEXTCLK1OOutput = optionService.getOptionItem(grpEXTCLK1O.getId());
        if (optEXTCLK1OOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblEXTCLK1O, optEXTCLK1OOutput));

            DynamicItem item = (DynamicItem) optEXTCLK1OOutput.getItem(optEXTCLK1OOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtEXTCLK1O, optEXTCLK1OOutput, item));
            controlBindings.add(new TextErrorBindingToItem(txtEXTCLK1O, imgEXTCLK1OError, optEXTCLK1OOutput, item,
                    new EXTCLK1OErrorMessageProvider(optionService)));
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblEXTCLK1OUnit, optEXTCLK1OOutput));
            controlBindings.add(
                    new LabelClockUnitTextBindingToClockScale(lblEXTCLK1OUnit, U2CClockOutputInfo.EXTCLK1O));
        }
        optCLKMSPIOutput = optionService.getOptionItem(grpCLKMSPI.getId());
        if (optCLKMSPIOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKMSPI, optCLKMSPIOutput));

            DynamicItem item = (DynamicItem) optCLKMSPIOutput.getItem(optCLKMSPIOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKMSPI, optCLKMSPIOutput, item));
        }
        optCLKRLIN3Output = optionService.getOptionItem(grpCLKRLIN3.getId());
        if (optCLKRLIN3Output != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKRLIN3, optCLKRLIN3Output));

            DynamicItem item = (DynamicItem) optCLKRLIN3Output.getItem(optCLKRLIN3Output.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKRLIN3, optCLKRLIN3Output, item));
        }
        optCLKRLIN3CH23Output = optionService.getOptionItem(grpCLKRLIN3CH23.getId());
        if (optCLKRLIN3CH23Output != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKRLIN3CH23, optCLKRLIN3CH23Output));

            DynamicItem item = (DynamicItem) optCLKRLIN3CH23Output.getItem(optCLKRLIN3CH23Output.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKRLIN3CH23, optCLKRLIN3CH23Output, item));
        }
        optCLKGTMOutput = optionService.getOptionItem(grpCLKGTM.getId());
        if (optCLKGTMOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKGTM, optCLKGTMOutput));

            DynamicItem item = (DynamicItem) optCLKGTMOutput.getItem(optCLKGTMOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKGTM, optCLKGTMOutput, item));
        }
        optCLKWDTBOutput = optionService.getOptionItem(grpCLKWDTB.getId());
        if (optCLKWDTBOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKWDTB, optCLKWDTBOutput));

            DynamicItem item = (DynamicItem) optCLKWDTBOutput.getItem(optCLKWDTBOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKWDTB, optCLKWDTBOutput, item));
            // The unit text follows the CLK_WDTB clock scale. The value itself still comes from
            // the default-selection item.
            controlBindings.add(
                    new LabelClockUnitTextBindingToClockScale(lblCLKWDTBUnit, U2CClockOutputInfo.CLK_WDTB));
        }
        optCLKSWDTOutput = optionService.getOptionItem(grpCLKSWDT.getId());
        if (optCLKSWDTOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKSWDT, optCLKSWDTOutput));

            DynamicItem item = (DynamicItem) optCLKSWDTOutput.getItem(optCLKSWDTOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKSWDT, optCLKSWDTOutput, item));
            // The unit text follows the CLK_SWDT clock scale. The value itself still comes from
            // the default-selection item.
            controlBindings.add(
                    new LabelClockUnitTextBindingToClockScale(lblCLKSWDTUnit, U2CClockOutputInfo.CLK_SWDT));
        }
        optCLKCANFDCOutput = optionService.getOptionItem(grpCLKCANFDC.getId());
        if (optCLKCANFDCOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCANFDC, optCLKCANFDCOutput));

            DynamicItem item = (DynamicItem) optCLKCANFDCOutput.getItem(optCLKCANFDCOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCANFDC, optCLKCANFDCOutput, item));
        }
        optCLKCANFDXINOutput = optionService.getOptionItem(grpCLKCANFDXIN.getId());
        if (optCLKCANFDXINOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCANFDXIN, optCLKCANFDXINOutput));

            DynamicItem item = (DynamicItem) optCLKCANFDXINOutput.getItem(optCLKCANFDXINOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCANFDXIN, optCLKCANFDXINOutput, item));
        }
        optCLKCANXLCH0Output = optionService.getOptionItem(grpCLKCANXLCH0.getId());
        if (optCLKCANXLCH0Output != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCANXLCH0, optCLKCANXLCH0Output));

            DynamicItem item = (DynamicItem) optCLKCANXLCH0Output.getItem(optCLKCANXLCH0Output.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCANXLCH0, optCLKCANXLCH0Output, item));
        }
        optCLKCANXLCH1Output = optionService.getOptionItem(grpCLKCANXLCH1.getId());
        if (optCLKCANXLCH1Output != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCANXLCH1, optCLKCANXLCH1Output));

            DynamicItem item = (DynamicItem) optCLKCANXLCH1Output.getItem(optCLKCANXLCH1Output.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCANXLCH1, optCLKCANXLCH1Output, item));
        }
        optCLKMOSCOutput = optionService.getOptionItem(grpCLKMOSC.getId());
        if (optCLKMOSCOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKMOSC, optCLKMOSCOutput));

            DynamicItem item = (DynamicItem) optCLKMOSCOutput.getItem(optCLKMOSCOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKMOSC, optCLKMOSCOutput, item));
        }
        optCLKSOSCOutput = optionService.getOptionItem(grpCLKSOSC.getId());
        if (optCLKSOSCOutput != null) {
            // CLKSOSC uses the combined binding without an error icon or message provider. It
            // passes only the label, value, unit label, option and U2CClockOutputInfo.CLK_SOSC.
            controlBindings.add(new ClockOutputGUIBindingToOption(lblCLKSOSC, txtCLKSOSC, lblCLKSOSCUnit,
                    optCLKSOSCOutput, U2CClockOutputInfo.CLK_SOSC));
        }
        // The CLKC-prefixed outputs follow the plain pattern and are bound separately from the
        // CLKCPU, CLKSBUS, CLKHBUS, CLKUHSB, CLKHSB and CLKLSB outputs further down. Each has its
        // own group id, label, text field and option field.
        optCLKCSBUSOutput = optionService.getOptionItem(grpCLKCSBUS.getId());
        if (optCLKCSBUSOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCSBUS, optCLKCSBUSOutput));

            DynamicItem item = (DynamicItem) optCLKCSBUSOutput.getItem(optCLKCSBUSOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCSBUS, optCLKCSBUSOutput, item));
        }
        optCLKCHBUSOutput = optionService.getOptionItem(grpCLKCHBUS.getId());
        if (optCLKCHBUSOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCHBUS, optCLKCHBUSOutput));

            DynamicItem item = (DynamicItem) optCLKCHBUSOutput.getItem(optCLKCHBUSOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCHBUS, optCLKCHBUSOutput, item));
        }
        optCLKCUHSBOutput = optionService.getOptionItem(grpCLKCUHSB.getId());
        if (optCLKCUHSBOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCUHSB, optCLKCUHSBOutput));

            DynamicItem item = (DynamicItem) optCLKCUHSBOutput.getItem(optCLKCUHSBOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCUHSB, optCLKCUHSBOutput, item));
        }
        optCLKCHSBOutput = optionService.getOptionItem(grpCLKCHSB.getId());
        if (optCLKCHSBOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCHSB, optCLKCHSBOutput));

            DynamicItem item = (DynamicItem) optCLKCHSBOutput.getItem(optCLKCHSBOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCHSB, optCLKCHSBOutput, item));
        }
        optCLKCLSBOutput = optionService.getOptionItem(grpCLKCLSB.getId());
        if (optCLKCLSBOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCLSB, optCLKCLSBOutput));

            DynamicItem item = (DynamicItem) optCLKCLSBOutput.getItem(optCLKCLSBOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCLSB, optCLKCLSBOutput, item));
        }
        // From here on, each block binds an output whose controls are declared above. The group
        // ids must stay distinct from the CLKC-prefixed ones so each lookup finds its own option.
        optCLKCPUOutput = optionService.getOptionItem(grpCLKCPU.getId());
        if (optCLKCPUOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKCPU, optCLKCPUOutput));

            DynamicItem item = (DynamicItem) optCLKCPUOutput.getItem(optCLKCPUOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKCPU, optCLKCPUOutput, item));
        }
        optCLKFLIOutput = optionService.getOptionItem(grpCLKFLI.getId());
        if (optCLKFLIOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKFLI, optCLKFLIOutput));

            DynamicItem item = (DynamicItem) optCLKFLIOutput.getItem(optCLKFLIOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKFLI, optCLKFLIOutput, item));
        }
        optCLKSBUSOutput = optionService.getOptionItem(grpCLKSBUS.getId());
        if (optCLKSBUSOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKSBUS, optCLKSBUSOutput));

            DynamicItem item = (DynamicItem) optCLKSBUSOutput.getItem(optCLKSBUSOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKSBUS, optCLKSBUSOutput, item));
        }
        optCLKHBUSOutput = optionService.getOptionItem(grpCLKHBUS.getId());
        if (optCLKHBUSOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKHBUS, optCLKHBUSOutput));

            DynamicItem item = (DynamicItem) optCLKHBUSOutput.getItem(optCLKHBUSOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKHBUS, optCLKHBUSOutput, item));
        }
        optCLKUHSBOutput = optionService.getOptionItem(grpCLKUHSB.getId());
        if (optCLKUHSBOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKUHSB, optCLKUHSBOutput));

            DynamicItem item = (DynamicItem) optCLKUHSBOutput.getItem(optCLKUHSBOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKUHSB, optCLKUHSBOutput, item));
        }
        optCLKHSBOutput = optionService.getOptionItem(grpCLKHSB.getId());
        if (optCLKHSBOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKHSB, optCLKHSBOutput));

            DynamicItem item = (DynamicItem) optCLKHSBOutput.getItem(optCLKHSBOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKHSB, optCLKHSBOutput, item));
        }
        optCLKLSBOutput = optionService.getOptionItem(grpCLKLSB.getId());
        if (optCLKLSBOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKLSB, optCLKLSBOutput));

            DynamicItem item = (DynamicItem) optCLKLSBOutput.getItem(optCLKLSBOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKLSB, optCLKLSBOutput, item));
        }
        optCLKFACIOutput = optionService.getOptionItem(grpCLKFACI.getId());
        if (optCLKFACIOutput != null) {
            controlBindings.add(new LabelEnableBindingToOptionEnable(lblCLKFACI, optCLKFACIOutput));

            DynamicItem item = (DynamicItem) optCLKFACIOutput.getItem(optCLKFACIOutput.defaultSelection());
            controlBindings.add(new ReadOnlyTextBindingToOption(txtCLKFACI, optCLKFACIOutput, item));
        }
    }
}
