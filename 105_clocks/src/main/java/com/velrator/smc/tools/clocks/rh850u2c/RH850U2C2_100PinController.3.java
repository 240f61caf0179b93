package com.velrator.smc.tools.clocks.rh850u2c;
import com.velrator.smc.tools.clocks.common.controller.AbstractDeviceController;
import com.velrator.smc.tools.clocks.common.model.paser.StaticItem;
import com.velrator.smc.tools.clocks.common.model.service.binding.RadioBindingToOptionItem;

import javafx.fxml.FXML;
import javafx.scene.Group;
import javafx.scene.control.RadioButton;
import javafx.scene.control.ToggleGroup;

/**
 * Controller for the clock diagram of the 100-pin RH850U2C2 variant. Each clock switcher in the
 * FXML is a Group holding a ToggleGroup of RadioButtons, one button per selectable clock source.
 * This class ties each button to one item of the option whose id matches the Group's id.
 */
public class RH850U2C2_100PinController extends AbstractDeviceController {

    @FXML
    private Group grpSSCGSettingSwitcher;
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
    private Group grpCLKMSPISwitcher;
    @FXML
    private ToggleGroup toggleGrpCLKMSPISwitcher;
    @FXML
    private RadioButton rdoCLKMSPISwitcherCLKEMG;
    @FXML
    private RadioButton rdoCLKMSPISwitcherCLKMOSC;
    @FXML
    private RadioButton rdoCLKMSPISwitcherCLKCHSB;

	/**
	 * Binds every clock switcher to its option item from optionService. Each call appends new
	 * bindings to controlBindings and adds new toggle listeners without removing earlier ones, so
	 * it is meant to run once per loaded view. Running it again would leave two listeners on each
	 * ToggleGroup.
	 */
	@Override
	protected void initializeClockSwitcherGUI() {
        // The option is looked up by the Group's node id, so the id in the FXML is the lookup key
        // into optionService. Renaming that id without renaming the option makes this switcher
        // silently unbound.
        optCLKEMGSwitcher = optionService.getOptionItem(grpCLKEMGSwitcher.getId());
        // When the option model has no item for this switcher, the block is skipped. Its radio
        // buttons then keep whatever state the FXML gave them and get neither a binding nor a
        // listener. Every switcher below follows the same rule.
        if(optCLKEMGSwitcher!=null){
            // Item keys are string literals of the form "<source>_<switcher>" and must match the
            // option's item ids exactly. getItem returns a general item, and the cast assumes it
            // is a StaticItem. Any other item type fails here with a ClassCastException.
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKEMGSwitcherCLKLSIOSC, optCLKEMGSwitcher, (StaticItem) optCLKEMGSwitcher.getItem("LSIntOSC_CLKEMGSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKEMGSwitcherHSIntOSC, optCLKEMGSwitcher, (StaticItem) optCLKEMGSwitcher.getItem("HSIntOSCDivide20ForCLKEMG_CLKEMGSwitcher")));
            // The listener is added after the bindings, and it receives both the Group and the
            // option. A change of the selected toggle is therefore reported against this
            // switcher's option.
            toggleGrpCLKEMGSwitcher.selectedToggleProperty().addListener(new AbstractDeviceController.ToggleGroupSelectListener(grpCLKEMGSwitcher, optCLKEMGSwitcher));
        }
        optCLKIOSCSwitcher = optionService.getOptionItem(grpCLKIOSCSwitcher.getId());
        if(optCLKIOSCSwitcher!=null){
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKIOSCSwitcherLSIntOSC, optCLKIOSCSwitcher, (StaticItem) optCLKIOSCSwitcher.getItem("LSIntOSC_CLKIOSCSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKIOSCSwitcherHSIntOSC, optCLKIOSCSwitcher, (StaticItem) optCLKIOSCSwitcher.getItem("HSIntOSC_CLKIOSCSwitcher")));
            toggleGrpCLKIOSCSwitcher.selectedToggleProperty().addListener(new AbstractDeviceController.ToggleGroupSelectListener(grpCLKIOSCSwitcher, optCLKIOSCSwitcher));
        }
        optCLKSYSIOSCSwitcher = optionService.getOptionItem(grpCLKSYSIOSCSwitcher.getId());
        if(optCLKSYSIOSCSwitcher!=null){
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKSYSIOSCSwitcherLSIntOSC, optCLKSYSIOSCSwitcher, (StaticItem) optCLKSYSIOSCSwitcher.getItem("LSIntOSC_CLKSYSIOSCSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKSYSIOSCSwitcherHSIntOSC, optCLKSYSIOSCSwitcher, (StaticItem) optCLKSYSIOSCSwitcher.getItem("HSIntOSC_CLKSYSIOSCSwitcher")));
            toggleGrpCLKSYSIOSCSwitcher.selectedToggleProperty().addListener(new AbstractDeviceController.ToggleGroupSelectListener(grpCLKSYSIOSCSwitcher, optCLKSYSIOSCSwitcher));
        }
        optCLKATAUJSwitcher = optionService.getOptionItem(grpCLKATAUJSwitcher.getId());
        if(optCLKATAUJSwitcher!=null){
            // This switcher offers five sources. Some keys name another switcher as the source,
            // such as CLKEMGSwitcher or PLLSettingSwitcher. These are only item ids of this
            // option, so the block does not read that switcher's opt field.
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKATAUJSwitcherCLKEMG, optCLKATAUJSwitcher, (StaticItem) optCLKATAUJSwitcher.getItem("CLKEMGSwitcher_CLKATAUJSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKATAUJSwitcherCLKLSIOSC, optCLKATAUJSwitcher, (StaticItem) optCLKATAUJSwitcher.getItem("LSIntOSC_CLKATAUJSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKATAUJSwitcherHSIntOSC, optCLKATAUJSwitcher, (StaticItem) optCLKATAUJSwitcher.getItem("HSIntOSCDividerForCLKATAUJ_CLKATAUJSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKATAUJSwitcherCLKMOSC, optCLKATAUJSwitcher, (StaticItem) optCLKATAUJSwitcher.getItem("MainOSC_CLKATAUJSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKATAUJSwitcherCLKCHSB, optCLKATAUJSwitcher, (StaticItem) optCLKATAUJSwitcher.getItem("PLLSettingSwitcher_CLKCHSB_CLKATAUJSwitcher")));
            toggleGrpCLKATAUJSwitcher.selectedToggleProperty().addListener(new AbstractDeviceController.ToggleGroupSelectListener(grpCLKATAUJSwitcher, optCLKATAUJSwitcher));
        }
        optCLKARTCASwitcher = optionService.getOptionItem(grpCLKARTCASwitcher.getId());
        if(optCLKARTCASwitcher!=null){
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKARTCASwitcherCLKEMG, optCLKARTCASwitcher, (StaticItem) optCLKARTCASwitcher.getItem("CLKEMGSwitcher_CLKARTCASwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKARTCASwitcherCLKLSIOSC, optCLKARTCASwitcher, (StaticItem) optCLKARTCASwitcher.getItem("LSIntOSC_CLKARTCASwitcher")));
            // The MainOSC button maps to an item whose key names a divided main oscillator rather
            // than plain MainOSC. The button name and the item key differ on purpose here, so keep
            // them as written.
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKARTCASwitcherCLKMOSC, optCLKARTCASwitcher, (StaticItem) optCLKARTCASwitcher.getItem("MainOSCDivide16ForCLKARTCA_CLKARTCASwitcher")));
            toggleGrpCLKARTCASwitcher.selectedToggleProperty().addListener(new AbstractDeviceController.ToggleGroupSelectListener(grpCLKARTCASwitcher, optCLKARTCASwitcher));
        }
        optCLKAADCSwitcher = optionService.getOptionItem(grpCLKAADCSwitcher.getId());
        if(optCLKAADCSwitcher!=null){
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKAADCSwitcherCLKEMG, optCLKAADCSwitcher, (StaticItem) optCLKAADCSwitcher.getItem("CLKEMGSwitcher_CLKAADCSwitcher")));
            // The HSIntOSC button maps to the item keyed as the divided high-speed oscillator for
            // CLKAADC.
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKAADCSwitcherHSIntOSC, optCLKAADCSwitcher, (StaticItem) optCLKAADCSwitcher.getItem("HSIntOSCDivide20ForCLKAADC_CLKAADCSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKAADCSwitcherMainOSC, optCLKAADCSwitcher, (StaticItem) optCLKAADCSwitcher.getItem("MainOSC_CLKAADCSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKAADCSwitcherCLKCLSB, optCLKAADCSwitcher, (StaticItem) optCLKAADCSwitcher.getItem("PLLSettingSwitcher_CLKCLSB_CLKAADCSwitcher")));
            toggleGrpCLKAADCSwitcher.selectedToggleProperty().addListener(new AbstractDeviceController.ToggleGroupSelectListener(grpCLKAADCSwitcher, optCLKAADCSwitcher));
        }
        optEXTCLK0OSwitcher = optionService.getOptionItem(grpEXTCLK0OSwitcher.getId());
        if(optEXTCLK0OSwitcher!=null){
            controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK0OSwitcherCLKMOSC, optEXTCLK0OSwitcher, (StaticItem) optEXTCLK0OSwitcher.getItem("MainOSC_EXTCLK0OSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK0OSwitcherCLKLSIOSC, optEXTCLK0OSwitcher, (StaticItem) optEXTCLK0OSwitcher.getItem("LSIntOSC_EXTCLK0OSwitcher")));
            // In both EXTCLK switchers, the CLKHSIOSC button maps to the divided high-speed
            // oscillator item, and the CLKHSB button maps to an item sourced from
            // SSCGSettingSwitcher.
            controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK0OSwitcherCLKHSIOSC, optEXTCLK0OSwitcher, (StaticItem) optEXTCLK0OSwitcher.getItem("HSIntOSCDivide20ForEXTCLK0O_EXTCLK0OSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK0OSwitcherCLKHSB, optEXTCLK0OSwitcher, (StaticItem) optEXTCLK0OSwitcher.getItem("SSCGSettingSwitcher_CLKHSB_EXTCLK0OSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK0OSwitcherCLKCHSB, optEXTCLK0OSwitcher, (StaticItem) optEXTCLK0OSwitcher.getItem("PLLSettingSwitcher_CLKCHSB_EXTCLK0OSwitcher")));
            toggleGrpEXTCLK0OSwitcher.selectedToggleProperty().addListener(new AbstractDeviceController.ToggleGroupSelectListener(grpEXTCLK0OSwitcher, optEXTCLK0OSwitcher));
        }
        optEXTCLK1OSwitcher = optionService.getOptionItem(grpEXTCLK1OSwitcher.getId());
        if(optEXTCLK1OSwitcher!=null){
            controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK1OSwitcherCLKMOSC, optEXTCLK1OSwitcher, (StaticItem) optEXTCLK1OSwitcher.getItem("MainOSC_EXTCLK1OSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK1OSwitcherCLKLSIOSC, optEXTCLK1OSwitcher, (StaticItem) optEXTCLK1OSwitcher.getItem("LSIntOSC_EXTCLK1OSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK1OSwitcherCLKHSIOSC, optEXTCLK1OSwitcher, (StaticItem) optEXTCLK1OSwitcher.getItem("HSIntOSCDivide20ForEXTCLK1O_EXTCLK1OSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK1OSwitcherCLKHSB, optEXTCLK1OSwitcher, (StaticItem) optEXTCLK1OSwitcher.getItem("SSCGSettingSwitcher_CLKHSB_EXTCLK1OSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK1OSwitcherCLKCHSB, optEXTCLK1OSwitcher, (StaticItem) optEXTCLK1OSwitcher.getItem("PLLSettingSwitcher_CLKCHSB_EXTCLK1OSwitcher")));
            toggleGrpEXTCLK1OSwitcher.selectedToggleProperty().addListener(new AbstractDeviceController.ToggleGroupSelectListener(grpEXTCLK1OSwitcher, optEXTCLK1OSwitcher));
        }

        optCLKMSPISwitcher = optionService.getOptionItem(grpCLKMSPISwitcher.getId());
        if(optCLKMSPISwitcher!=null){
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKMSPISwitcherCLKEMG, optCLKMSPISwitcher, (StaticItem) optCLKMSPISwitcher.getItem("CLKEMGSwitcher_CLKMSPISwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKMSPISwitcherCLKMOSC, optCLKMSPISwitcher, (StaticItem) optCLKMSPISwitcher.getItem("MainOSC_CLKMSPISwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKMSPISwitcherCLKMOSC, optCLKMSPISwitcher, (StaticItem) optCLKMSPISwitcher.getItem("MainOSC_CLKMSPISwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKMSPISwitcherCLKCHSB, optCLKMSPISwitcher, (StaticItem) optCLKMSPISwitcher.getItem("PLLSettingSwitcher_CLKCHSB_CLKMSPISwitcher")));
            toggleGrpCLKMSPISwitcher.selectedToggleProperty().addListener(new AbstractDeviceController.ToggleGroupSelectListener(grpCLKMSPISwitcher, optCLKMSPISwitcher));
        }

        optCLKRLIN3Switcher = optionService.getOptionItem(grpCLKRLIN3Switcher.getId());
        if(optCLKRLIN3Switcher!=null){
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKRLIN3SwitcherCLKEMG, optCLKRLIN3Switcher, (StaticItem) optCLKRLIN3Switcher.getItem("CLKEMGSwitcher_CLKRLIN3Switcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKRLIN3SwitcherCLKCHSB, optCLKRLIN3Switcher, (StaticItem) optCLKRLIN3Switcher.getItem("PLLSettingSwitcher_CLKCHSB_CLKRLIN3Switcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKRLIN3SwitcherCLKMOSC, optCLKRLIN3Switcher, (StaticItem) optCLKRLIN3Switcher.getItem("MainOSCDividerForCLKRLIN3_CLKRLIN3Switcher")));
            toggleGrpCLKRLIN3Switcher.selectedToggleProperty().addListener(new AbstractDeviceController.ToggleGroupSelectListener(grpCLKRLIN3Switcher, optCLKRLIN3Switcher));
        }

        optCLKRLIN3CH23Switcher = optionService.getOptionItem(grpCLKRLIN3CH23Switcher.getId());
        if(optCLKRLIN3CH23Switcher!=null){
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKRLIN3CH23SwitcherCLKEMG, optCLKRLIN3CH23Switcher, (StaticItem) optCLKRLIN3CH23Switcher.getItem("CLKEMGSwitcher_CLKRLIN3CH23Switcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKRLIN3CH23SwitcherCLKCHBUS, optCLKRLIN3CH23Switcher, (StaticItem) optCLKRLIN3CH23Switcher.getItem("PLLSettingSwitcher_CLKCHBUS_CLKRLIN3CH23Switcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKRLIN3CH23SwitcherCLKMOSC, optCLKRLIN3CH23Switcher, (StaticItem) optCLKRLIN3CH23Switcher.getItem("MainOSCDividerForCLKRLIN3_CLKRLIN3Switcher")));
            toggleGrpCLKRLIN3CH23Switcher.selectedToggleProperty().addListener(new AbstractDeviceController.ToggleGroupSelectListener(grpCLKRLIN3CH23Switcher, optCLKRLIN3CH23Switcher));
        }

        optCLKGTMSwitcher = optionService.getOptionItem(grpCLKGTMSwitcher.getId());
        if(optCLKGTMSwitcher!=null){
            // This switcher has only two sources, and both come from PLLSettingSwitcher. It has no
            // CLKEMG button.
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKGTMSwitcherCLKCUHSB, optCLKGTMSwitcher, (StaticItem) optCLKGTMSwitcher.getItem("PLLSettingSwitcher_CLKCUHSB_CLKGTMSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKGTMSwitcherCLKCSBUS, optCLKGTMSwitcher, (StaticItem) optCLKGTMSwitcher.getItem("PLLSettingSwitcher_CLKCSBUS_CLKGTMSwitcher")));
            toggleGrpCLKGTMSwitcher.selectedToggleProperty().addListener(new AbstractDeviceController.ToggleGroupSelectListener(grpCLKGTMSwitcher, optCLKGTMSwitcher));
        }

        optCLKCANFDCSwitcher = optionService.getOptionItem(grpCLKCANFDCSwitcher.getId());
        if(optCLKCANFDCSwitcher!=null){
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANFDCSwitcherCLKEMG, optCLKCANFDCSwitcher, (StaticItem) optCLKCANFDCSwitcher.getItem("CLKEMGSwitcher_CLKCANFDCSwitcher")));
            // The CLKCHSB button maps to the divider item for CLKCANFDC, not to a
            // PLLSettingSwitcher item as in the other CLKCHSB bindings.
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANFDCSwitcherCLKCHSB, optCLKCANFDCSwitcher, (StaticItem) optCLKCANFDCSwitcher.getItem("CLKCHSBDividerForCLKCANFDC_CLKCANFDCSwitcher")));
            toggleGrpCLKCANFDCSwitcher.selectedToggleProperty().addListener(new AbstractDeviceController.ToggleGroupSelectListener(grpCLKCANFDCSwitcher, optCLKCANFDCSwitcher));
        }

        optCLKCANFDXINSwitcher = optionService.getOptionItem(grpCLKCANFDXINSwitcher.getId());
        if(optCLKCANFDXINSwitcher!=null){
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANFDXINSwitcherCLKEMG, optCLKCANFDXINSwitcher, (StaticItem) optCLKCANFDXINSwitcher.getItem("CLKEMGSwitcher_CLKCANFDXINSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANFDXINSwitcherCLKMOSC, optCLKCANFDXINSwitcher, (StaticItem) optCLKCANFDXINSwitcher.getItem("MainOSCDividerForCLKCANFDXIN_CLKCANFDXINSwitcher")));
            toggleGrpCLKCANFDXINSwitcher.selectedToggleProperty().addListener(new AbstractDeviceController.ToggleGroupSelectListener(grpCLKCANFDXINSwitcher, optCLKCANFDXINSwitcher));
        }

        optCLKCANXLCH0Switcher = optionService.getOptionItem(grpCLKCANXLCH0Switcher.getId());
        if(optCLKCANXLCH0Switcher!=null){
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANXLCH0SwitcherCLKEMG, optCLKCANXLCH0Switcher, (StaticItem) optCLKCANXLCH0Switcher.getItem("CLKEMGSwitcher_CLKCANXLCH0Switcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANXLCH0SwitcherCLKCHSB, optCLKCANXLCH0Switcher, (StaticItem) optCLKCANXLCH0Switcher.getItem("PLLSettingSwitcher_CLKCHSB_CLKCANXLCH0Switcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANXLCH0SwitcherCLKCUHSB, optCLKCANXLCH0Switcher, (StaticItem) optCLKCANXLCH0Switcher.getItem("PLLSettingSwitcher_CLKCUHSB_CLKCANXLCH0Switcher")));
            toggleGrpCLKCANXLCH0Switcher.selectedToggleProperty().addListener(new AbstractDeviceController.ToggleGroupSelectListener(grpCLKCANXLCH0Switcher, optCLKCANXLCH0Switcher));
        }

        // The PLL and SSCG switchers are bound last. No block above reads optPLLSettingSwitcher or
        // optSSCGSettingSwitcher, because each earlier block looks up only its own option by its
        // own Group id. Reordering the blocks therefore does not change which items are found.
        optPLLSettingSwitcher = optionService.getOptionItem(grpPLLSettingSwitcher.getId());
        if(optPLLSettingSwitcher!=null){
            // This switcher chooses between the CLKSYSIOSC switcher output and the PLL output.
            controlBindings.add(new RadioBindingToOptionItem(rdoPLLSettingSwitcherCLKSYSIOSC, optPLLSettingSwitcher, (StaticItem) optPLLSettingSwitcher.getItem("CLKSYSIOSCSwitcher_PLLSettingSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoPLLSettingSwitcherCLKPLLO, optPLLSettingSwitcher, (StaticItem) optPLLSettingSwitcher.getItem("PLLSetting_PLLSettingSwitcher")));
            toggleGrpPLLSettingSwitcher.selectedToggleProperty().addListener(new AbstractDeviceController.ToggleGroupSelectListener(grpPLLSettingSwitcher, optPLLSettingSwitcher));
        }

        optSSCGSettingSwitcher = optionService.getOptionItem(grpSSCGSettingSwitcher.getId());
        if(optSSCGSettingSwitcher!=null){
            // This switcher chooses between the CLKSYSIOSC switcher output and the SSCG output,
            // mirroring the PLL switcher above.
            controlBindings.add(new RadioBindingToOptionItem(rdoSSCGSettingSwitcherCLKSYSIOSC, optSSCGSettingSwitcher, (StaticItem) optSSCGSettingSwitcher.getItem("CLKSYSIOSCSwitcher_SSCGSettingSwitcher")));
            controlBindings.add(new RadioBindingToOptionItem(rdoSSCGSettingSwitcherCLKSSCG0, optSSCGSettingSwitcher, (StaticItem) optSSCGSettingSwitcher.getItem("SSCGSetting_SSCGSettingSwitcher")));
            toggleGrpSSCGSettingSwitcher.selectedToggleProperty().addListener(new AbstractDeviceController.ToggleGroupSelectListener(grpSSCGSettingSwitcher, optSSCGSettingSwitcher));
        }
    }
}
