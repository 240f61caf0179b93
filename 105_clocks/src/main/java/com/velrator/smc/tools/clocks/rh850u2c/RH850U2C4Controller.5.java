package com.velrator.smc.tools.clocks.rh850u2c;
import com.velrator.smc.tools.clocks.common.controller.AbstractDeviceController;
import com.velrator.smc.tools.clocks.common.model.paser.StaticItem;
import com.velrator.smc.tools.clocks.common.model.service.binding.RadioBindingToOptionItem;

import javafx.fxml.FXML;
import javafx.scene.Group;
import javafx.scene.control.RadioButton;
import javafx.scene.control.ToggleGroup;

/**
 * Controller that ties each clock-source switcher on the screen to its option item. Every switcher
 * has three FXML parts: a Group whose id names the option, a ToggleGroup that tracks the
 * selection, and one RadioButton per source.
 */
public class RH850U2C4Controller extends AbstractDeviceController {

    /**
     * FXMLLoader fills these fields by matching fx:id. A field with no matching element stays
     * null, and the getId() call in initializeClockSwitcherGUI() would then throw
     * NullPointerException.
     */
    @FXML
    private Group grpSSCGSettingSwitcher;
    /**
     * The radio buttons below must belong to this ToggleGroup in the FXML.
     * selectedToggleProperty() only reports toggles of its own group, so a button outside it never
     * reaches the listener.
     */
    @FXML
    private ToggleGroup toggleGrpSSCGSettingSwitcher;
    @FXML
    private RadioButton rdoSSCGSettingSwitcherCLKSYSIOSC;
    @FXML
    private RadioButton rdoSSCGSettingSwitcherCLKSSCG0;

    @FXML
    private Group grpPLLSettingSwitcher;
    @FXML
    private ToggleGroup toggleGrpPLLSettingSwitcher;
    @FXML
    private RadioButton rdoPLLSettingSwitcherCLKSYSIOSC;
    @FXML
    private RadioButton rdoPLLSettingSwitcherCLKPLLO;

    @FXML
    private Group grpCLKEMGSwitcher;
    @FXML
    private ToggleGroup toggleGrpCLKEMGSwitcher;
    @FXML
    private RadioButton rdoCLKEMGSwitcherCLKLSIOSC;
    @FXML
    private RadioButton rdoCLKEMGSwitcherHSIntOSC;

    @FXML
    private Group grpCLKIOSCSwitcher;
    @FXML
    private ToggleGroup toggleGrpCLKIOSCSwitcher;
    @FXML
    private RadioButton rdoCLKIOSCSwitcherLSIntOSC;
    @FXML
    private RadioButton rdoCLKIOSCSwitcherHSIntOSC;

    @FXML
    private Group grpCLKSYSIOSCSwitcher;
    @FXML
    private ToggleGroup toggleGrpCLKSYSIOSCSwitcher;
    @FXML
    private RadioButton rdoCLKSYSIOSCSwitcherLSIntOSC;
    @FXML
    private RadioButton rdoCLKSYSIOSCSwitcherHSIntOSC;

    /**
     * This switcher offers five sources. Each button has its own item key in
     * initializeClockSwitcherGUI().
     */
    @FXML
    private Group grpCLKATAUJSwitcher;
    @FXML
    private ToggleGroup toggleGrpCLKATAUJSwitcher;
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
    private ToggleGroup toggleGrpCLKARTCASwitcher;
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
    private ToggleGroup toggleGrpCLKAADCSwitcher;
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
    private ToggleGroup toggleGrpEXTCLK0OSwitcher;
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
    private RadioButton rdoEXTCLK0OSwitcherCLKSOSC;
    
    @FXML
    private Group grpEXTCLK1OSwitcher;
    @FXML
    private ToggleGroup toggleGrpEXTCLK1OSwitcher;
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
    private RadioButton rdoEXTCLK1OSwitcherCLKSOSC;

    @FXML
    private Group grpCLKMSPISwitcher;
    @FXML
    private ToggleGroup toggleGrpCLKMSPISwitcher;



    /**
     * Binds every switcher whose option item exists. A block whose lookup returns null is skipped
     * as a whole: no bindings and no listener, so its buttons change nothing.
     */
    @Override
    protected void initializeClockSwitcherGUI() {

        // The option is looked up by the Group's fx:id. The FXML id and the option id must stay
        // the same string.
        optCLKEMGSwitcher = optionService.getOptionItem(this.grpCLKEMGSwitcher.getId());
        // A null option means the switcher is not part of the current option set. Its binding and
        // its listener are both skipped, so neither can run against a missing option.
        if(optCLKEMGSwitcher != null)
        {
            // Each key must match an item inside this option. The cast to StaticItem throws
            // ClassCastException if that item is some other kind. The key pairs one button with
            // one item, so a key shared by two buttons would bind both to the same choice.
            controlBindings.add(new RadioBindingToOptionItem(this.rdoCLKEMGSwitcherCLKLSIOSC,optCLKEMGSwitcher,(StaticItem)optCLKEMGSwitcher.getItem("LSIntOSC_CLKEMGSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(this.rdoCLKEMGSwitcherHSIntOSC,optCLKEMGSwitcher,(StaticItem)optCLKEMGSwitcher.getItem("HSIntOSCDivide20ForCLKEMG_CLKEMGSwitcher")));

            // The listener is added only after both bindings exist. It receives both the Group and
            // the option item, so it can act on the switcher as a whole.
            this.toggleGrpCLKEMGSwitcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(this.grpCLKEMGSwitcher,optCLKEMGSwitcher));
        }

        // The other switchers follow the same three steps: look up the option by Group id, bind
        // each button to an item key, then listen on the ToggleGroup.
        optCLKIOSCSwitcher = optionService.getOptionItem(this.grpCLKIOSCSwitcher.getId());
        if(optCLKIOSCSwitcher != null)
        {
            controlBindings.add(new RadioBindingToOptionItem(this.rdoCLKIOSCSwitcherLSIntOSC,optCLKIOSCSwitcher,(StaticItem)optCLKIOSCSwitcher.getItem("LSIntOSC_CLKIOSCSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(this.rdoCLKIOSCSwitcherHSIntOSC,optCLKIOSCSwitcher,(StaticItem)optCLKIOSCSwitcher.getItem("HSIntOSC_CLKIOSCSwitcher")));

            this.toggleGrpCLKIOSCSwitcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(this.grpCLKIOSCSwitcher,optCLKIOSCSwitcher));
        }

        optCLKSYSIOSCSwitcher = optionService.getOptionItem(this.grpCLKSYSIOSCSwitcher.getId());
        if(optCLKSYSIOSCSwitcher != null)
        {
            controlBindings.add(new RadioBindingToOptionItem(this.rdoCLKSYSIOSCSwitcherLSIntOSC,optCLKSYSIOSCSwitcher,(StaticItem)optCLKSYSIOSCSwitcher.getItem("LSIntOSC_CLKSYSIOSCSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(this.rdoCLKSYSIOSCSwitcherHSIntOSC,optCLKSYSIOSCSwitcher,(StaticItem)optCLKSYSIOSCSwitcher.getItem("HSIntOSC_CLKSYSIOSCSwitcher")));

            this.toggleGrpCLKSYSIOSCSwitcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(this.grpCLKSYSIOSCSwitcher,optCLKSYSIOSCSwitcher));
        }

        optCLKATAUJSwitcher = optionService.getOptionItem(this.grpCLKATAUJSwitcher.getId());
        if(optCLKATAUJSwitcher != null)
        {
            // Some item keys begin with the name of another switcher handled in this method, such
            // as CLKEMGSwitcher here. Only the key string links this choice to that switcher.
            controlBindings.add(new RadioBindingToOptionItem(this.rdoCLKATAUJSwitcherCLKEMG,optCLKATAUJSwitcher,(StaticItem)optCLKATAUJSwitcher.getItem("CLKEMGSwitcher_CLKATAUJSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(this.rdoCLKATAUJSwitcherCLKLSIOSC,optCLKATAUJSwitcher,(StaticItem)optCLKATAUJSwitcher.getItem("LSIntOSC_CLKATAUJSwitcher")));
            // Some keys name a divider item rather than a plain source. The button still binds
            // one-to-one to that item.
            controlBindings.add(new RadioBindingToOptionItem(this.rdoCLKATAUJSwitcherHSIntOSC,optCLKATAUJSwitcher,(StaticItem)optCLKATAUJSwitcher.getItem("HSIntOSCDividerForCLKATAUJ_CLKATAUJSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(this.rdoCLKATAUJSwitcherCLKMOSC,optCLKATAUJSwitcher,(StaticItem)optCLKATAUJSwitcher.getItem("MainOSC_CLKATAUJSwitcher")));
            // Keys with a PLLSettingSwitcher or SSCGSettingSwitcher prefix also carry the name of
            // the bus they select, here CLKCHSB. Switchers offering several buses from the same
            // setting tell them apart only by that middle part.
            controlBindings.add(new RadioBindingToOptionItem(this.rdoCLKATAUJSwitcherCLKCHSB,optCLKATAUJSwitcher,(StaticItem)optCLKATAUJSwitcher.getItem("PLLSettingSwitcher_CLKCHSB_CLKATAUJSwitcher")));

            this.toggleGrpCLKATAUJSwitcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(this.grpCLKATAUJSwitcher,optCLKATAUJSwitcher));
        }

        optCLKARTCASwitcher = optionService.getOptionItem(this.grpCLKARTCASwitcher.getId());
        if(optCLKARTCASwitcher != null)
        {
            controlBindings.add(new RadioBindingToOptionItem(this.rdoCLKARTCASwitcherCLKEMG,optCLKARTCASwitcher,(StaticItem)optCLKARTCASwitcher.getItem("CLKEMGSwitcher_CLKARTCASwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(this.rdoCLKARTCASwitcherCLKLSIOSC,optCLKARTCASwitcher,(StaticItem)optCLKARTCASwitcher.getItem("LSIntOSC_CLKARTCASwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(this.rdoCLKARTCASwitcherCLKMOSC,optCLKARTCASwitcher,(StaticItem)optCLKARTCASwitcher.getItem("MainOSCDivide16ForCLKARTCA_CLKARTCASwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(this.rdoCLKARTCASwitcherCLKSOSC,optCLKARTCASwitcher,(StaticItem)optCLKARTCASwitcher.getItem("SubOSC_CLKARTCASwitcher")));

            this.toggleGrpCLKARTCASwitcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(this.grpCLKARTCASwitcher,optCLKARTCASwitcher));
        }

        optCLKAADCSwitcher = optionService.getOptionItem(this.grpCLKAADCSwitcher.getId());
        if(optCLKAADCSwitcher != null)
        {
            controlBindings.add(new RadioBindingToOptionItem(this.rdoCLKAADCSwitcherCLKEMG,optCLKAADCSwitcher,(StaticItem)optCLKAADCSwitcher.getItem("CLKEMGSwitcher_CLKAADCSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(this.rdoCLKAADCSwitcherHSIntOSC,optCLKAADCSwitcher,(StaticItem)optCLKAADCSwitcher.getItem("HSIntOSCDivide20ForCLKAADC_CLKAADCSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(this.rdoCLKAADCSwitcherMainOSC,optCLKAADCSwitcher,(StaticItem)optCLKAADCSwitcher.getItem("MainOSC_CLKAADCSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(this.rdoCLKAADCSwitcherCLKCLSB,optCLKAADCSwitcher,(StaticItem)optCLKAADCSwitcher.getItem("PLLSettingSwitcher_CLKCLSB_CLKAADCSwitcher")));

            this.toggleGrpCLKAADCSwitcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(this.grpCLKAADCSwitcher,optCLKAADCSwitcher));
        }

        // EXTCLK0O and EXTCLK1O use the same six sources in the same order. Only the switcher
        // suffix in each key differs, so a change to one block usually needs the same change in
        // the other.
        optEXTCLK0OSwitcher = optionService.getOptionItem(this.grpEXTCLK0OSwitcher.getId());
        if(optEXTCLK0OSwitcher != null)
        {
            controlBindings.add(new RadioBindingToOptionItem(this.rdoEXTCLK0OSwitcherCLKMOSC,optEXTCLK0OSwitcher,(StaticItem)optEXTCLK0OSwitcher.getItem("MainOSC_EXTCLK0OSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(this.rdoEXTCLK0OSwitcherCLKLSIOSC,optEXTCLK0OSwitcher,(StaticItem)optEXTCLK0OSwitcher.getItem("LSIntOSC_EXTCLK0OSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(this.rdoEXTCLK0OSwitcherCLKHSIOSC,optEXTCLK0OSwitcher,(StaticItem)optEXTCLK0OSwitcher.getItem("HSIntOSCDivide20ForEXTCLK0O_EXTCLK0OSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(this.rdoEXTCLK0OSwitcherCLKHSB,optEXTCLK0OSwitcher,(StaticItem)optEXTCLK0OSwitcher.getItem("SSCGSettingSwitcher_CLKHSB_EXTCLK0OSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(this.rdoEXTCLK0OSwitcherCLKCHSB,optEXTCLK0OSwitcher,(StaticItem)optEXTCLK0OSwitcher.getItem("PLLSettingSwitcher_CLKCHSB_EXTCLK0OSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(this.rdoEXTCLK0OSwitcherCLKSOSC,optEXTCLK0OSwitcher,(StaticItem)optEXTCLK0OSwitcher.getItem("SubOSC_EXTCLK0OSwitcher")));

            this.toggleGrpEXTCLK0OSwitcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(this.grpEXTCLK0OSwitcher,optEXTCLK0OSwitcher));
        }

        optEXTCLK1OSwitcher = optionService.getOptionItem(this.grpEXTCLK1OSwitcher.getId());
        if(optEXTCLK1OSwitcher != null)
        {
            controlBindings.add(new RadioBindingToOptionItem(this.rdoEXTCLK1OSwitcherCLKMOSC,optEXTCLK1OSwitcher,(StaticItem)optEXTCLK1OSwitcher.getItem("MainOSC_EXTCLK1OSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(this.rdoEXTCLK1OSwitcherCLKLSIOSC,optEXTCLK1OSwitcher,(StaticItem)optEXTCLK1OSwitcher.getItem("LSIntOSC_EXTCLK1OSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(this.rdoEXTCLK1OSwitcherCLKHSIOSC,optEXTCLK1OSwitcher,(StaticItem)optEXTCLK1OSwitcher.getItem("HSIntOSCDivide20ForEXTCLK1O_EXTCLK1OSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(this.rdoEXTCLK1OSwitcherCLKHSB,optEXTCLK1OSwitcher,(StaticItem)optEXTCLK1OSwitcher.getItem("SSCGSettingSwitcher_CLKHSB_EXTCLK1OSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(this.rdoEXTCLK1OSwitcherCLKCHSB,optEXTCLK1OSwitcher,(StaticItem)optEXTCLK1OSwitcher.getItem("PLLSettingSwitcher_CLKCHSB_EXTCLK1OSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(this.rdoEXTCLK1OSwitcherCLKSOSC,optEXTCLK1OSwitcher,(StaticItem)optEXTCLK1OSwitcher.getItem("SubOSC_EXTCLK1OSwitcher")));

            this.toggleGrpEXTCLK1OSwitcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(this.grpEXTCLK1OSwitcher,optEXTCLK1OSwitcher));
        }


        optCLKMSPISwitcher = optionService.getOptionItem(this.grpCLKMSPISwitcher.getId());
        if(optCLKMSPISwitcher != null)
        {
            controlBindings.add(new RadioBindingToOptionItem(this.rdoCLKMSPISwitcherCLKEMG,optCLKMSPISwitcher,(StaticItem)optCLKMSPISwitcher.getItem("CLKEMGSwitcher_CLKMSPISwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(this.rdoCLKMSPISwitcherCLKMOSC,optCLKMSPISwitcher,(StaticItem)optCLKMSPISwitcher.getItem("MainOSC_CLKMSPISwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(this.rdoCLKMSPISwitcherCLKMOSC,optCLKMSPISwitcher,(StaticItem)optCLKMSPISwitcher.getItem("MainOSC_CLKMSPISwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(this.rdoCLKMSPISwitcherCLKCHSB,optCLKMSPISwitcher,(StaticItem)optCLKMSPISwitcher.getItem("PLLSettingSwitcher_CLKCHSB_CLKMSPISwitcher")));

            this.toggleGrpCLKMSPISwitcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(this.grpCLKMSPISwitcher,optCLKMSPISwitcher));
        }

        optCLKRLIN3Switcher = optionService.getOptionItem(this.grpCLKRLIN3Switcher.getId());
        if(optCLKRLIN3Switcher != null)
        {
            controlBindings.add(new RadioBindingToOptionItem(this.rdoCLKRLIN3SwitcherCLKEMG,optCLKRLIN3Switcher,(StaticItem)optCLKRLIN3Switcher.getItem("CLKEMGSwitcher_CLKRLIN3Switcher")));
            controlBindings.add(new RadioBindingToOptionItem(this.rdoCLKRLIN3SwitcherCLKCHSB,optCLKRLIN3Switcher,(StaticItem)optCLKRLIN3Switcher.getItem("PLLSettingSwitcher_CLKCHSB_CLKRLIN3Switcher")));
            controlBindings.add(new RadioBindingToOptionItem(this.rdoCLKRLIN3SwitcherCLKMOSC,optCLKRLIN3Switcher,(StaticItem)optCLKRLIN3Switcher.getItem("MainOSCDividerForCLKRLIN3_CLKRLIN3Switcher")));

            this.toggleGrpCLKRLIN3Switcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(this.grpCLKRLIN3Switcher,optCLKRLIN3Switcher));
        }

        optCLKRLIN3CH23Switcher = optionService.getOptionItem(this.grpCLKRLIN3CH23Switcher.getId());
        if(optCLKRLIN3CH23Switcher != null)
        {
            controlBindings.add(new RadioBindingToOptionItem(this.rdoCLKRLIN3CH23SwitcherCLKEMG,optCLKRLIN3CH23Switcher,(StaticItem)optCLKRLIN3CH23Switcher.getItem("CLKEMGSwitcher_CLKRLIN3CH23Switcher")));
            controlBindings.add(new RadioBindingToOptionItem(this.rdoCLKRLIN3CH23SwitcherCLKCHBUS,optCLKRLIN3CH23Switcher,(StaticItem)optCLKRLIN3CH23Switcher.getItem("PLLSettingSwitcher_CLKCHBUS_CLKRLIN3CH23Switcher")));
            controlBindings.add(new RadioBindingToOptionItem(this.rdoCLKRLIN3CH23SwitcherCLKMOSC,optCLKRLIN3CH23Switcher,(StaticItem)optCLKRLIN3CH23Switcher.getItem("MainOSCDividerForCLKRLIN3_CLKRLIN3Switcher")));

            this.toggleGrpCLKRLIN3CH23Switcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(this.grpCLKRLIN3CH23Switcher,optCLKRLIN3CH23Switcher));
        }

        // This switcher has two choices, and both come from the PLL setting, named by the middle
        // part of each key.
        optCLKGTMSwitcher = optionService.getOptionItem(this.grpCLKGTMSwitcher.getId());
        if(optCLKGTMSwitcher != null)
        {
            controlBindings.add(new RadioBindingToOptionItem(this.rdoCLKGTMSwitcherCLKCUHSB,optCLKGTMSwitcher,(StaticItem)optCLKGTMSwitcher.getItem("PLLSettingSwitcher_CLKCUHSB_CLKGTMSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(this.rdoCLKGTMSwitcherCLKCSBUS,optCLKGTMSwitcher,(StaticItem)optCLKGTMSwitcher.getItem("PLLSettingSwitcher_CLKCSBUS_CLKGTMSwitcher")));

            this.toggleGrpCLKGTMSwitcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(this.grpCLKGTMSwitcher,optCLKGTMSwitcher));
        }

        optCLKCANFDCSwitcher = optionService.getOptionItem(this.grpCLKCANFDCSwitcher.getId());
        if(optCLKCANFDCSwitcher != null)
        {
            controlBindings.add(new RadioBindingToOptionItem(this.rdoCLKCANFDCSwitcherCLKEMG,optCLKCANFDCSwitcher,(StaticItem)optCLKCANFDCSwitcher.getItem("CLKEMGSwitcher_CLKCANFDCSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(this.rdoCLKCANFDCSwitcherCLKCHSB,optCLKCANFDCSwitcher,(StaticItem)optCLKCANFDCSwitcher.getItem("CLKCHSBDividerForCLKCANFDC_CLKCANFDCSwitcher")));

            this.toggleGrpCLKCANFDCSwitcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(this.grpCLKCANFDCSwitcher,optCLKCANFDCSwitcher));
        }

        optCLKCANFDXINSwitcher = optionService.getOptionItem(this.grpCLKCANFDXINSwitcher.getId());
        if(optCLKCANFDXINSwitcher != null)
        {
            controlBindings.add(new RadioBindingToOptionItem(this.rdoCLKCANFDXINSwitcherCLKEMG,optCLKCANFDXINSwitcher,(StaticItem)optCLKCANFDXINSwitcher.getItem("CLKEMGSwitcher_CLKCANFDXINSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(this.rdoCLKCANFDXINSwitcherCLKMOSC,optCLKCANFDXINSwitcher,(StaticItem)optCLKCANFDXINSwitcher.getItem("MainOSCDividerForCLKCANFDXIN_CLKCANFDXINSwitcher")));

            this.toggleGrpCLKCANFDXINSwitcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(this.grpCLKCANFDXINSwitcher,optCLKCANFDXINSwitcher));
        }

        optCLKCANXLCH0Switcher = optionService.getOptionItem(this.grpCLKCANXLCH0Switcher.getId());
        if(optCLKCANXLCH0Switcher != null)
        {
            controlBindings.add(new RadioBindingToOptionItem(this.rdoCLKCANXLCH0SwitcherCLKEMG,optCLKCANXLCH0Switcher,(StaticItem)optCLKCANXLCH0Switcher.getItem("CLKEMGSwitcher_CLKCANXLCH0Switcher")));
            controlBindings.add(new RadioBindingToOptionItem(this.rdoCLKCANXLCH0SwitcherCLKCHSB,optCLKCANXLCH0Switcher,(StaticItem)optCLKCANXLCH0Switcher.getItem("PLLSettingSwitcher_CLKCHSB_CLKCANXLCH0Switcher")));
            controlBindings.add(new RadioBindingToOptionItem(this.rdoCLKCANXLCH0SwitcherCLKCUHSB,optCLKCANXLCH0Switcher,(StaticItem)optCLKCANXLCH0Switcher.getItem("PLLSettingSwitcher_CLKCUHSB_CLKCANXLCH0Switcher")));

            this.toggleGrpCLKCANXLCH0Switcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(this.grpCLKCANXLCH0Switcher,optCLKCANXLCH0Switcher));
        }

        optCLKCANXLCH1Switcher = optionService.getOptionItem(this.grpCLKCANXLCH1Switcher.getId());
        if(optCLKCANXLCH1Switcher != null)
        {
            controlBindings.add(new RadioBindingToOptionItem(this.rdoCLKCANXLCH1SwitcherCLKEMG,optCLKCANXLCH1Switcher,(StaticItem)optCLKCANXLCH1Switcher.getItem("CLKEMGSwitcher_CLKCANXLCH1Switcher")));
            controlBindings.add(new RadioBindingToOptionItem(this.rdoCLKCANXLCH1SwitcherCLKCHSB,optCLKCANXLCH1Switcher,(StaticItem)optCLKCANXLCH1Switcher.getItem("PLLSettingSwitcher_CLKCHSB_CLKCANXLCH1Switcher")));
            controlBindings.add(new RadioBindingToOptionItem(this.rdoCLKCANXLCH1SwitcherCLKCUHSB,optCLKCANXLCH1Switcher,(StaticItem)optCLKCANXLCH1Switcher.getItem("PLLSettingSwitcher_CLKCUHSB_CLKCANXLCH1Switcher")));

            this.toggleGrpCLKCANXLCH1Switcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(this.grpCLKCANXLCH1Switcher,optCLKCANXLCH1Switcher));
        }

        // PLLSettingSwitcher and SSCGSettingSwitcher are bound last. This makes their bindings the
        // last entries in controlBindings. Other switchers refer to them only through item keys,
        // not through these fields.
        optPLLSettingSwitcher = optionService.getOptionItem(this.grpPLLSettingSwitcher.getId());
        if(optPLLSettingSwitcher != null)
        {
            // The CLKSYSIOSC choice refers to the CLKSYSIOSCSwitcher item by key. The other choice
            // is this option's own setting item.
            controlBindings.add(new RadioBindingToOptionItem(this.rdoPLLSettingSwitcherCLKSYSIOSC,optPLLSettingSwitcher,(StaticItem)optPLLSettingSwitcher.getItem("CLKSYSIOSCSwitcher_PLLSettingSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(this.rdoPLLSettingSwitcherCLKPLLO,optPLLSettingSwitcher,(StaticItem)optPLLSettingSwitcher.getItem("PLLSetting_PLLSettingSwitcher")));

            this.toggleGrpPLLSettingSwitcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(this.grpPLLSettingSwitcher,optPLLSettingSwitcher));
        }

        optSSCGSettingSwitcher = optionService.getOptionItem(this.grpSSCGSettingSwitcher.getId());
        if(optSSCGSettingSwitcher != null)
        {
            controlBindings.add(new RadioBindingToOptionItem(this.rdoSSCGSettingSwitcherCLKSYSIOSC,optSSCGSettingSwitcher,(StaticItem)optSSCGSettingSwitcher.getItem("CLKSYSIOSCSwitcher_SSCGSettingSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(this.rdoSSCGSettingSwitcherCLKSSCG0,optSSCGSettingSwitcher,(StaticItem)optSSCGSettingSwitcher.getItem("SSCGSetting_SSCGSettingSwitcher")));

            this.toggleGrpSSCGSettingSwitcher.selectedToggleProperty()
                    .addListener(new ToggleGroupSelectListener(this.grpSSCGSettingSwitcher,optSSCGSettingSwitcher));
        }


    }

}
