package com.velrator.smc.tools.clocks.rh850u2c;

import com.velrator.smc.tools.clocks.common.controller.AbstractDeviceController;
import com.velrator.smc.tools.clocks.common.model.paser.StaticItem;
import com.velrator.smc.tools.clocks.common.model.service.binding.RadioBindingToOptionItem;

import javafx.fxml.FXML;
import javafx.scene.Group;
import javafx.scene.control.RadioButton;
import javafx.scene.control.ToggleGroup;

/**
 * FXML controller for the 100-pin RH850U2C4 clock diagram. Each switcher is a Group holding a
 * ToggleGroup and radio buttons, and each radio corresponds to one selectable source item of that
 * switcher's option.
 */
public class RH850U2C4_100PinController extends AbstractDeviceController {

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
	 * Binds each clock switcher's radio buttons to the items of its option and registers one
	 * ToggleGroupSelectListener per switcher. Each switcher is handled independently, so a missing
	 * option affects only its own group.
	 */
	@Override
	protected void initializeClockSwitcherGUI() {

		// Every switcher is wired the same way. The option item is looked up by the fx:id of its
		// Group, so the FXML id and the option name must match. If the lookup returns null, the
		// block is skipped silently, leaving its radios unbound and its toggle group with no
		// listener. The Group field must have been injected from the FXML, otherwise getId()
		// throws NullPointerException.
		optCLKEMGSwitcher = optionService.getOptionItem(grpCLKEMGSwitcher.getId());
		if (optCLKEMGSwitcher != null) {
			// Item keys follow the pattern "<source>_<switcher>". Each getItem result is cast to
			// StaticItem, so an item of any other type throws ClassCastException here, and the
			// switchers after it in this method are never wired.
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKEMGSwitcherCLKLSIOSC, optCLKEMGSwitcher,
					(StaticItem) optCLKEMGSwitcher.getItem("LSIntOSC_CLKEMGSwitcher")));

			// The radio named HSIntOSC is bound to the divide-by-20 branch item, not to a plain
			// HSIntOSC item. CLKAADC, EXTCLK0O and EXTCLK1O follow the same mapping, with the
			// divide-by-20 item for their own switcher.
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKEMGSwitcherHSIntOSC, optCLKEMGSwitcher,
					(StaticItem) optCLKEMGSwitcher.getItem("HSIntOSCDivide20ForCLKEMG_CLKEMGSwitcher")));

			// The listener is attached only after this group's bindings have been added, and only
			// when the option exists. A switcher with no option item therefore never reacts to a
			// selection.
			toggleGrpCLKEMGSwitcher.selectedToggleProperty().addListener(
					new ToggleGroupSelectListener(grpCLKEMGSwitcher,optCLKEMGSwitcher));
		}

		optCLKIOSCSwitcher = optionService.getOptionItem(grpCLKIOSCSwitcher.getId());
		if (optCLKIOSCSwitcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKIOSCSwitcherLSIntOSC, optCLKIOSCSwitcher,
					(StaticItem) optCLKIOSCSwitcher.getItem("LSIntOSC_CLKIOSCSwitcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKIOSCSwitcherHSIntOSC, optCLKIOSCSwitcher,
					(StaticItem) optCLKIOSCSwitcher.getItem("HSIntOSC_CLKIOSCSwitcher")));

			toggleGrpCLKIOSCSwitcher.selectedToggleProperty().addListener(
					new ToggleGroupSelectListener(grpCLKIOSCSwitcher,optCLKIOSCSwitcher));
		}

		optCLKSYSIOSCSwitcher = optionService.getOptionItem(grpCLKSYSIOSCSwitcher.getId());
		if (optCLKSYSIOSCSwitcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKSYSIOSCSwitcherLSIntOSC, optCLKSYSIOSCSwitcher,
					(StaticItem) optCLKSYSIOSCSwitcher.getItem("LSIntOSC_CLKSYSIOSCSwitcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKSYSIOSCSwitcherHSIntOSC, optCLKSYSIOSCSwitcher,
					(StaticItem) optCLKSYSIOSCSwitcher.getItem("HSIntOSC_CLKSYSIOSCSwitcher")));

			toggleGrpCLKSYSIOSCSwitcher.selectedToggleProperty().addListener(
					new ToggleGroupSelectListener(grpCLKSYSIOSCSwitcher,optCLKSYSIOSCSwitcher));
		}

		optCLKATAUJSwitcher = optionService.getOptionItem(grpCLKATAUJSwitcher.getId());
		if(optCLKATAUJSwitcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKATAUJSwitcherCLKEMG, optCLKATAUJSwitcher,
					(StaticItem) optCLKATAUJSwitcher.getItem("CLKEMGSwitcher_CLKATAUJSwitcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKATAUJSwitcherCLKLSIOSC, optCLKATAUJSwitcher,
					(StaticItem) optCLKATAUJSwitcher.getItem("LSIntOSC_CLKATAUJSwitcher")));

			// Unlike CLKEMG and CLKAADC, the HSIntOSC radio of CLKATAUJ maps to a divider item of
			// its own rather than to a fixed divide-by-20 branch.
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKATAUJSwitcherHSIntOSC, optCLKATAUJSwitcher,
					(StaticItem) optCLKATAUJSwitcher.getItem("HSIntOSCDividerForCLKATAUJ_CLKATAUJSwitcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKATAUJSwitcherCLKMOSC, optCLKATAUJSwitcher,
					(StaticItem) optCLKATAUJSwitcher.getItem("MainOSC_CLKATAUJSwitcher")));

			// Source names starting with PLLSettingSwitcher_ or SSCGSettingSwitcher_ refer to
			// outputs of the PLL and SSCG switchers wired at the end of this method.
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKATAUJSwitcherCLKCHSB, optCLKATAUJSwitcher,
					(StaticItem) optCLKATAUJSwitcher.getItem("PLLSettingSwitcher_CLKCHSB_CLKATAUJSwitcher")));

			toggleGrpCLKATAUJSwitcher.selectedToggleProperty().addListener(
					new ToggleGroupSelectListener(grpCLKATAUJSwitcher,optCLKATAUJSwitcher));
		}

		optCLKARTCASwitcher = optionService.getOptionItem(grpCLKARTCASwitcher.getId());
		if(optCLKARTCASwitcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKARTCASwitcherCLKEMG, optCLKARTCASwitcher,
					(StaticItem) optCLKARTCASwitcher.getItem("CLKEMGSwitcher_CLKARTCASwitcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKARTCASwitcherCLKLSIOSC, optCLKARTCASwitcher,
					(StaticItem) optCLKARTCASwitcher.getItem("LSIntOSC_CLKARTCASwitcher")));

			// The radio named CLKMOSC selects the divide-by-16 branch of MainOSC, not MainOSC
			// directly as in CLKATAUJ and CLKAADC.
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKARTCASwitcherCLKMOSC, optCLKARTCASwitcher,
					(StaticItem) optCLKARTCASwitcher.getItem("MainOSCDivide16ForCLKARTCA_CLKARTCASwitcher")));

			toggleGrpCLKARTCASwitcher.selectedToggleProperty().addListener(
					new ToggleGroupSelectListener(grpCLKARTCASwitcher,optCLKARTCASwitcher));
		}

		optCLKAADCSwitcher = optionService.getOptionItem(grpCLKAADCSwitcher.getId());
		if(optCLKAADCSwitcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKAADCSwitcherCLKEMG, optCLKAADCSwitcher,
					(StaticItem) optCLKAADCSwitcher.getItem("CLKEMGSwitcher_CLKAADCSwitcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKAADCSwitcherHSIntOSC, optCLKAADCSwitcher,
					(StaticItem) optCLKAADCSwitcher.getItem("HSIntOSCDivide20ForCLKAADC_CLKAADCSwitcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKAADCSwitcherMainOSC, optCLKAADCSwitcher,
					(StaticItem) optCLKAADCSwitcher.getItem("MainOSC_CLKAADCSwitcher")));

			// The CLKCLSB choice is taken from the PLL switcher's output, the same way CLKCHSB is
			// for the other switchers.
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKAADCSwitcherCLKCLSB, optCLKAADCSwitcher,
					(StaticItem) optCLKAADCSwitcher.getItem("PLLSettingSwitcher_CLKCLSB_CLKAADCSwitcher")));

			toggleGrpCLKAADCSwitcher.selectedToggleProperty().addListener(
					new ToggleGroupSelectListener(grpCLKAADCSwitcher,optCLKAADCSwitcher));
		}

		optEXTCLK0OSwitcher = optionService.getOptionItem(grpEXTCLK0OSwitcher.getId());
		if(optEXTCLK0OSwitcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK0OSwitcherCLKMOSC, optEXTCLK0OSwitcher,
					(StaticItem) optEXTCLK0OSwitcher.getItem("MainOSC_EXTCLK0OSwitcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK0OSwitcherCLKLSIOSC, optEXTCLK0OSwitcher,
					(StaticItem) optEXTCLK0OSwitcher.getItem("LSIntOSC_EXTCLK0OSwitcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK0OSwitcherCLKHSIOSC, optEXTCLK0OSwitcher,
					(StaticItem) optEXTCLK0OSwitcher.getItem("HSIntOSCDivide20ForEXTCLK0O_EXTCLK0OSwitcher")));

			// CLKHSB comes from the SSCG switcher's output, while CLKCHSB on the next binding
			// comes from the PLL switcher's output.
			controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK0OSwitcherCLKHSB, optEXTCLK0OSwitcher,
					(StaticItem) optEXTCLK0OSwitcher.getItem("SSCGSettingSwitcher_CLKHSB_EXTCLK0OSwitcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK0OSwitcherCLKCHSB, optEXTCLK0OSwitcher,
					(StaticItem) optEXTCLK0OSwitcher.getItem("PLLSettingSwitcher_CLKCHSB_EXTCLK0OSwitcher")));

			toggleGrpEXTCLK0OSwitcher.selectedToggleProperty().addListener(
					new ToggleGroupSelectListener(grpEXTCLK0OSwitcher,optEXTCLK0OSwitcher));
		}

		optEXTCLK1OSwitcher = optionService.getOptionItem(grpEXTCLK1OSwitcher.getId());
		if(optEXTCLK1OSwitcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK1OSwitcherCLKMOSC, optEXTCLK1OSwitcher,
					(StaticItem) optEXTCLK1OSwitcher.getItem("MainOSC_EXTCLK1OSwitcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK1OSwitcherCLKLSIOSC, optEXTCLK1OSwitcher,
					(StaticItem) optEXTCLK1OSwitcher.getItem("LSIntOSC_EXTCLK1OSwitcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK1OSwitcherCLKHSIOSC, optEXTCLK1OSwitcher,
					(StaticItem) optEXTCLK1OSwitcher.getItem("HSIntOSCDivide20ForEXTCLK1O_EXTCLK1OSwitcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK1OSwitcherCLKHSB, optEXTCLK1OSwitcher,
					(StaticItem) optEXTCLK1OSwitcher.getItem("SSCGSettingSwitcher_CLKHSB_EXTCLK1OSwitcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoEXTCLK1OSwitcherCLKCHSB, optEXTCLK1OSwitcher,
					(StaticItem) optEXTCLK1OSwitcher.getItem("PLLSettingSwitcher_CLKCHSB_EXTCLK1OSwitcher")));

			toggleGrpEXTCLK1OSwitcher.selectedToggleProperty().addListener(
					new ToggleGroupSelectListener(grpEXTCLK1OSwitcher,optEXTCLK1OSwitcher));
		}

		optCLKMSPISwitcher = optionService.getOptionItem(grpCLKMSPISwitcher.getId());
		if(optCLKMSPISwitcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKMSPISwitcherCLKEMG, optCLKMSPISwitcher,
					(StaticItem) optCLKMSPISwitcher.getItem("CLKEMGSwitcher_CLKMSPISwitcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKMSPISwitcherCLKMOSC, optCLKMSPISwitcher,
					(StaticItem) optCLKMSPISwitcher.getItem("MainOSC_CLKMSPISwitcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKMSPISwitcherCLKMOSC, optCLKMSPISwitcher,
					(StaticItem) optCLKMSPISwitcher.getItem("MainOSC_CLKMSPISwitcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKMSPISwitcherCLKCHSB, optCLKMSPISwitcher,
					(StaticItem) optCLKMSPISwitcher.getItem("PLLSettingSwitcher_CLKCHSB_CLKMSPISwitcher")));

			toggleGrpCLKMSPISwitcher.selectedToggleProperty().addListener(
					new ToggleGroupSelectListener(grpCLKMSPISwitcher,optCLKMSPISwitcher));
		}

		optCLKRLIN3Switcher = optionService.getOptionItem(grpCLKRLIN3Switcher.getId());
		if (optCLKRLIN3Switcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKRLIN3SwitcherCLKEMG, optCLKRLIN3Switcher,
					(StaticItem) optCLKRLIN3Switcher.getItem("CLKEMGSwitcher_CLKRLIN3Switcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKRLIN3SwitcherCLKCHSB, optCLKRLIN3Switcher,
					(StaticItem) optCLKRLIN3Switcher.getItem("PLLSettingSwitcher_CLKCHSB_CLKRLIN3Switcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKRLIN3SwitcherCLKMOSC, optCLKRLIN3Switcher,
					(StaticItem) optCLKRLIN3Switcher.getItem("MainOSCDividerForCLKRLIN3_CLKRLIN3Switcher")));

			toggleGrpCLKRLIN3Switcher.selectedToggleProperty().addListener(
					new ToggleGroupSelectListener(grpCLKRLIN3Switcher,optCLKRLIN3Switcher));
		}

		optCLKRLIN3CH23Switcher = optionService.getOptionItem(grpCLKRLIN3CH23Switcher.getId());
		if (optCLKRLIN3CH23Switcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKRLIN3CH23SwitcherCLKEMG, optCLKRLIN3CH23Switcher,
					(StaticItem) optCLKRLIN3CH23Switcher.getItem("CLKEMGSwitcher_CLKRLIN3CH23Switcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKRLIN3CH23SwitcherCLKCHBUS, optCLKRLIN3CH23Switcher,
					(StaticItem) optCLKRLIN3CH23Switcher.getItem("PLLSettingSwitcher_CLKCHBUS_CLKRLIN3CH23Switcher")));

			controlBindings.add(
					new RadioBindingToOptionItem(rdoCLKRLIN3CH23SwitcherCLKMOSC, optCLKRLIN3CH23Switcher,
							(StaticItem) optCLKRLIN3CH23Switcher.getItem("MainOSCDividerForCLKRLIN3_CLKRLIN3Switcher")));

			toggleGrpCLKRLIN3CH23Switcher.selectedToggleProperty().addListener(
					new ToggleGroupSelectListener(grpCLKRLIN3CH23Switcher,optCLKRLIN3CH23Switcher));
		}

		// CLKGTM offers no CLKEMG choice. Both of its sources are PLL switcher outputs.
		optCLKGTMSwitcher = optionService.getOptionItem(grpCLKGTMSwitcher.getId());
		if (optCLKGTMSwitcher != null) {

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKGTMSwitcherCLKCUHSB, optCLKGTMSwitcher,
					(StaticItem) optCLKGTMSwitcher.getItem("PLLSettingSwitcher_CLKCUHSB_CLKGTMSwitcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKGTMSwitcherCLKCSBUS, optCLKGTMSwitcher,
					(StaticItem) optCLKGTMSwitcher.getItem("PLLSettingSwitcher_CLKCSBUS_CLKGTMSwitcher")));

			toggleGrpCLKGTMSwitcher.selectedToggleProperty().addListener(
					new ToggleGroupSelectListener(grpCLKGTMSwitcher,optCLKGTMSwitcher));
		}

		optCLKCANFDCSwitcher = optionService.getOptionItem(grpCLKCANFDCSwitcher.getId());
		if (optCLKCANFDCSwitcher != null) {

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANFDCSwitcherCLKEMG, optCLKCANFDCSwitcher,
					(StaticItem) optCLKCANFDCSwitcher.getItem("CLKEMGSwitcher_CLKCANFDCSwitcher")));

			// The CLKCHSB radio of CLKCANFDC maps to a divider item fed by CLKCHSB, not to the PLL
			// switcher output used by CLKCANXLCH0 and CLKCANXLCH1.
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANFDCSwitcherCLKCHSB, optCLKCANFDCSwitcher,
					(StaticItem) optCLKCANFDCSwitcher.getItem("CLKCHSBDividerForCLKCANFDC_CLKCANFDCSwitcher")));

			toggleGrpCLKCANFDCSwitcher.selectedToggleProperty().addListener(
					new ToggleGroupSelectListener(grpCLKCANFDCSwitcher,optCLKCANFDCSwitcher));
		}

		optCLKCANFDXINSwitcher = optionService.getOptionItem(grpCLKCANFDXINSwitcher.getId());
		if (optCLKCANFDXINSwitcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANFDXINSwitcherCLKEMG, optCLKCANFDXINSwitcher,
					(StaticItem) optCLKCANFDXINSwitcher.getItem("CLKEMGSwitcher_CLKCANFDXINSwitcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANFDXINSwitcherCLKMOSC, optCLKCANFDXINSwitcher,
					(StaticItem) optCLKCANFDXINSwitcher.getItem("MainOSCDividerForCLKCANFDXIN_CLKCANFDXINSwitcher")));

			toggleGrpCLKCANFDXINSwitcher.selectedToggleProperty().addListener(
					new ToggleGroupSelectListener(grpCLKCANFDXINSwitcher,optCLKCANFDXINSwitcher));
		}

		optCLKCANXLCH0Switcher = optionService.getOptionItem(grpCLKCANXLCH0Switcher.getId());
		if (optCLKCANXLCH0Switcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANXLCH0SwitcherCLKEMG, optCLKCANXLCH0Switcher,
					(StaticItem) optCLKCANXLCH0Switcher.getItem("CLKEMGSwitcher_CLKCANXLCH0Switcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANXLCH0SwitcherCLKCHSB, optCLKCANXLCH0Switcher,
					(StaticItem) optCLKCANXLCH0Switcher.getItem("PLLSettingSwitcher_CLKCHSB_CLKCANXLCH0Switcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANXLCH0SwitcherCLKCUHSB, optCLKCANXLCH0Switcher,
					(StaticItem) optCLKCANXLCH0Switcher.getItem("PLLSettingSwitcher_CLKCUHSB_CLKCANXLCH0Switcher")));

			toggleGrpCLKCANXLCH0Switcher.selectedToggleProperty().addListener(
					new ToggleGroupSelectListener(grpCLKCANXLCH0Switcher,optCLKCANXLCH0Switcher));
		}

		optCLKCANXLCH1Switcher = optionService.getOptionItem(grpCLKCANXLCH1Switcher.getId());
		if (optCLKCANXLCH1Switcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANXLCH1SwitcherCLKEMG, optCLKCANXLCH1Switcher,
					(StaticItem) optCLKCANXLCH1Switcher.getItem("CLKEMGSwitcher_CLKCANXLCH1Switcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANXLCH1SwitcherCLKCHSB, optCLKCANXLCH1Switcher,
					(StaticItem) optCLKCANXLCH1Switcher.getItem("PLLSettingSwitcher_CLKCHSB_CLKCANXLCH1Switcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoCLKCANXLCH1SwitcherCLKCUHSB, optCLKCANXLCH1Switcher,
					(StaticItem) optCLKCANXLCH1Switcher.getItem("PLLSettingSwitcher_CLKCUHSB_CLKCANXLCH1Switcher")));

			toggleGrpCLKCANXLCH1Switcher.selectedToggleProperty().addListener(
					new ToggleGroupSelectListener(grpCLKCANXLCH1Switcher,optCLKCANXLCH1Switcher));
		}

		// The PLL and SSCG switchers each choose between CLKSYSIOSC and their own generator
		// output. They are wired after all peripheral switchers, so their bindings are the last
		// entries added to controlBindings.
		optPLLSettingSwitcher = optionService.getOptionItem(grpPLLSettingSwitcher.getId());
		if (optPLLSettingSwitcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoPLLSettingSwitcherCLKSYSIOSC, optPLLSettingSwitcher,
					(StaticItem) optPLLSettingSwitcher.getItem("CLKSYSIOSCSwitcher_PLLSettingSwitcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoPLLSettingSwitcherCLKPLLO, optPLLSettingSwitcher,
					(StaticItem) optPLLSettingSwitcher.getItem("PLLSetting_PLLSettingSwitcher")));

			toggleGrpPLLSettingSwitcher.selectedToggleProperty().addListener(
					new ToggleGroupSelectListener(grpPLLSettingSwitcher,optPLLSettingSwitcher));
		}

		// Same pattern as the PLL switcher. CLKSSCG0 maps to the SSCGSetting item, and CLKSYSIOSC
		// to the item fed by the CLKSYSIOSC switcher.
		optSSCGSettingSwitcher = optionService.getOptionItem(grpSSCGSettingSwitcher.getId());
		if (optSSCGSettingSwitcher != null) {
			controlBindings.add(new RadioBindingToOptionItem(rdoSSCGSettingSwitcherCLKSYSIOSC, optSSCGSettingSwitcher,
					(StaticItem) optSSCGSettingSwitcher.getItem("CLKSYSIOSCSwitcher_SSCGSettingSwitcher")));

			controlBindings.add(new RadioBindingToOptionItem(rdoSSCGSettingSwitcherCLKSSCG0, optSSCGSettingSwitcher,
					(StaticItem) optSSCGSettingSwitcher.getItem("SSCGSetting_SSCGSettingSwitcher")));

			toggleGrpSSCGSettingSwitcher.selectedToggleProperty().addListener(
					new ToggleGroupSelectListener(grpSSCGSettingSwitcher,optSSCGSettingSwitcher));
		}

	}
}
