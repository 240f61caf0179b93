package com.velrator.smc.tools.clocks.rh850u2c;
import com.velrator.smc.tools.clocks.common.controller.AbstractDeviceController;
import com.velrator.smc.tools.clocks.common.model.paser.StaticItem;
import com.velrator.smc.tools.clocks.common.model.service.binding.RadioBindingToOptionItem;

import javafx.fxml.FXML;
import javafx.scene.Group;
import javafx.scene.control.RadioButton;
import javafx.scene.control.ToggleGroup;

public class RH850U2C8Controller extends AbstractDeviceController {
	/**
	 * This Group's id is the key handed to optionService, so it must equal the option item's name.
	 * The same holds for every grp field below.
	 */
	@FXML
	private Group grpSSCGSettingSwitcher;
	/**
	 * Selection changes in this ToggleGroup are reported by the listener added in
	 * initializeClockSwitcherGUI, and only when the option item exists.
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
	 * Binds each switcher's radio buttons to the items of its option and listens for selection
	 * changes. Each block stands alone: a switcher whose option item is absent is skipped, its
	 * radios stay unbound and its toggle group gets no listener. Blocks run in the order written,
	 * so controlBindings holds the downstream switchers first and PLLSettingSwitcher and
	 * SSCGSettingSwitcher last.
	 */
	@Override
	protected void initializeClockSwitcherGUI() {
		// CLKEMGSwitcher
		optCLKEMGSwitcher = optionService.getOptionItem(grpCLKEMGSwitcher.getId());
		// A null result skips this whole switcher. Nothing is logged and nothing is thrown here,
		// so a mismatched Group id shows up only as radios that do nothing.
		if (optCLKEMGSwitcher != null) {
			// Item keys take the form <source>_<switcher>, and the suffix must match this
			// switcher. The cast throws ClassCastException if the item stored under the key is not
			// a StaticItem.
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKEMGSwitcherCLKLSIOSC, optCLKEMGSwitcher,
				(StaticItem)optCLKEMGSwitcher.getItem("LSIntOSC_CLKEMGSwitcher") ) );
			// The key, not the field name, decides what this radio selects. The field names only
			// HSIntOSC, while the key names a divide-by-20 item.
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKEMGSwitcherHSIntOSC, optCLKEMGSwitcher,
				(StaticItem)optCLKEMGSwitcher.getItem("HSIntOSCDivide20ForCLKEMG_CLKEMGSwitcher") ) );
			// This is registered inside the null check, after both bindings, so it is only added
			// once the option item has been found.
			toggleGrpCLKEMGSwitcher.selectedToggleProperty().addListener(new ToggleGroupSelectListener(grpCLKEMGSwitcher, optCLKEMGSwitcher));
		}
		
		// CLKIOSCSwitcher
		optCLKIOSCSwitcher = optionService.getOptionItem(grpCLKIOSCSwitcher.getId());
		if (optCLKIOSCSwitcher != null) {
			// CLKIOSCSwitcher and CLKSYSIOSCSwitcher choose between the same two internal
			// oscillators. Their keys differ only in the switcher suffix.
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKIOSCSwitcherLSIntOSC, optCLKIOSCSwitcher,
				(StaticItem)optCLKIOSCSwitcher.getItem("LSIntOSC_CLKIOSCSwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKIOSCSwitcherHSIntOSC, optCLKIOSCSwitcher,
				(StaticItem)optCLKIOSCSwitcher.getItem("HSIntOSC_CLKIOSCSwitcher") ) );
			toggleGrpCLKIOSCSwitcher.selectedToggleProperty().addListener(new ToggleGroupSelectListener(grpCLKIOSCSwitcher, optCLKIOSCSwitcher));
		}
		
		// CLKSYSIOSCSwitcher
		optCLKSYSIOSCSwitcher = optionService.getOptionItem(grpCLKSYSIOSCSwitcher.getId());
		if (optCLKSYSIOSCSwitcher != null) {
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKSYSIOSCSwitcherLSIntOSC, optCLKSYSIOSCSwitcher,
				(StaticItem)optCLKSYSIOSCSwitcher.getItem("LSIntOSC_CLKSYSIOSCSwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKSYSIOSCSwitcherHSIntOSC, optCLKSYSIOSCSwitcher,
				(StaticItem)optCLKSYSIOSCSwitcher.getItem("HSIntOSC_CLKSYSIOSCSwitcher") ) );
			toggleGrpCLKSYSIOSCSwitcher.selectedToggleProperty().addListener(new ToggleGroupSelectListener(grpCLKSYSIOSCSwitcher, optCLKSYSIOSCSwitcher));
		}
		
		// CLKATAUJSwitcher
		optCLKATAUJSwitcher = optionService.getOptionItem(grpCLKATAUJSwitcher.getId());
		if (optCLKATAUJSwitcher != null) {
			// A key that starts with another switcher's name, such as CLKEMGSwitcher_,
			// PLLSettingSwitcher_ or SSCGSettingSwitcher_, takes that switcher's output as its
			// source.
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKATAUJSwitcherCLKEMG, optCLKATAUJSwitcher,
				(StaticItem)optCLKATAUJSwitcher.getItem("CLKEMGSwitcher_CLKATAUJSwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKATAUJSwitcherCLKLSIOSC, optCLKATAUJSwitcher,
				(StaticItem)optCLKATAUJSwitcher.getItem("LSIntOSC_CLKATAUJSwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKATAUJSwitcherHSIntOSC, optCLKATAUJSwitcher,
				(StaticItem)optCLKATAUJSwitcher.getItem("HSIntOSCDividerForCLKATAUJ_CLKATAUJSwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKATAUJSwitcherCLKMOSC, optCLKATAUJSwitcher,
				(StaticItem)optCLKATAUJSwitcher.getItem("MainOSC_CLKATAUJSwitcher") ) );
			// The middle part of the key, CLKCHSB here, picks which PLLSettingSwitcher output is
			// used. The radio field carries the same tag.
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKATAUJSwitcherCLKCHSB, optCLKATAUJSwitcher,
				(StaticItem)optCLKATAUJSwitcher.getItem("PLLSettingSwitcher_CLKCHSB_CLKATAUJSwitcher") ) );
			toggleGrpCLKATAUJSwitcher.selectedToggleProperty().addListener(new ToggleGroupSelectListener(grpCLKATAUJSwitcher, optCLKATAUJSwitcher));
		}
		
		// CLKARTCASwitcher
		optCLKARTCASwitcher = optionService.getOptionItem(grpCLKARTCASwitcher.getId());
		if (optCLKARTCASwitcher != null) {
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKARTCASwitcherCLKEMG, optCLKARTCASwitcher,
				(StaticItem)optCLKARTCASwitcher.getItem("CLKEMGSwitcher_CLKARTCASwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKARTCASwitcherCLKLSIOSC, optCLKARTCASwitcher,
				(StaticItem)optCLKARTCASwitcher.getItem("LSIntOSC_CLKARTCASwitcher") ) );
			// The field is named CLKMOSC, but the item is the divide-by-16 path named in the key.
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKARTCASwitcherCLKMOSC, optCLKARTCASwitcher,
				(StaticItem)optCLKARTCASwitcher.getItem("MainOSCDivide16ForCLKARTCA_CLKARTCASwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKARTCASwitcherCLKSOSC, optCLKARTCASwitcher,
				(StaticItem)optCLKARTCASwitcher.getItem("SubOSC_CLKARTCASwitcher") ) );
			toggleGrpCLKARTCASwitcher.selectedToggleProperty().addListener(new ToggleGroupSelectListener(grpCLKARTCASwitcher, optCLKARTCASwitcher));
		}
		
		// CLKAADCSwitcher
		optCLKAADCSwitcher = optionService.getOptionItem(grpCLKAADCSwitcher.getId());
		if (optCLKAADCSwitcher != null) {
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKAADCSwitcherCLKEMG, optCLKAADCSwitcher,
				(StaticItem)optCLKAADCSwitcher.getItem("CLKEMGSwitcher_CLKAADCSwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKAADCSwitcherHSIntOSC, optCLKAADCSwitcher,
				(StaticItem)optCLKAADCSwitcher.getItem("HSIntOSCDivide20ForCLKAADC_CLKAADCSwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKAADCSwitcherMainOSC, optCLKAADCSwitcher,
				(StaticItem)optCLKAADCSwitcher.getItem("MainOSC_CLKAADCSwitcher") ) );
			// This radio takes the CLKCLSB output of PLLSettingSwitcher, where the other
			// peripherals in this method use CLKCHSB.
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKAADCSwitcherCLKCLSB, optCLKAADCSwitcher,
				(StaticItem)optCLKAADCSwitcher.getItem("PLLSettingSwitcher_CLKCLSB_CLKAADCSwitcher") ) );
			toggleGrpCLKAADCSwitcher.selectedToggleProperty().addListener(new ToggleGroupSelectListener(grpCLKAADCSwitcher, optCLKAADCSwitcher));
		}
		
		// EXTCLK0OSwitcher
		optEXTCLK0OSwitcher = optionService.getOptionItem(grpEXTCLK0OSwitcher.getId());
		if (optEXTCLK0OSwitcher != null) {
			// EXTCLK0OSwitcher and EXTCLK1OSwitcher offer the same six sources, and their keys
			// differ only in the 0 or 1. A change to one list needs the same change in the other.
			controlBindings.add( new RadioBindingToOptionItem(rdoEXTCLK0OSwitcherCLKMOSC, optEXTCLK0OSwitcher,
				(StaticItem)optEXTCLK0OSwitcher.getItem("MainOSC_EXTCLK0OSwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoEXTCLK0OSwitcherCLKLSIOSC, optEXTCLK0OSwitcher,
				(StaticItem)optEXTCLK0OSwitcher.getItem("LSIntOSC_EXTCLK0OSwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoEXTCLK0OSwitcherCLKHSIOSC, optEXTCLK0OSwitcher,
				(StaticItem)optEXTCLK0OSwitcher.getItem("HSIntOSCDivide20ForEXTCLK0O_EXTCLK0OSwitcher") ) );
			// This is the only path from these two switchers to SSCGSettingSwitcher. Its CLKHSB
			// output is referenced by key, so renaming that item breaks both EXTCLK switchers.
			controlBindings.add( new RadioBindingToOptionItem(rdoEXTCLK0OSwitcherCLKHSB, optEXTCLK0OSwitcher,
				(StaticItem)optEXTCLK0OSwitcher.getItem("SSCGSettingSwitcher_CLKHSB_EXTCLK0OSwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoEXTCLK0OSwitcherCLKCHSB, optEXTCLK0OSwitcher,
				(StaticItem)optEXTCLK0OSwitcher.getItem("PLLSettingSwitcher_CLKCHSB_EXTCLK0OSwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoEXTCLK0OSwitcherCLKSOSC, optEXTCLK0OSwitcher,
				(StaticItem)optEXTCLK0OSwitcher.getItem("SubOSC_EXTCLK0OSwitcher") ) );
			toggleGrpEXTCLK0OSwitcher.selectedToggleProperty().addListener(new ToggleGroupSelectListener(grpEXTCLK0OSwitcher, optEXTCLK0OSwitcher));
		}
		
		// EXTCLK1OSwitcher
		optEXTCLK1OSwitcher = optionService.getOptionItem(grpEXTCLK1OSwitcher.getId());
		if (optEXTCLK1OSwitcher != null) {
			controlBindings.add( new RadioBindingToOptionItem(rdoEXTCLK1OSwitcherCLKMOSC, optEXTCLK1OSwitcher,
				(StaticItem)optEXTCLK1OSwitcher.getItem("MainOSC_EXTCLK1OSwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoEXTCLK1OSwitcherCLKLSIOSC, optEXTCLK1OSwitcher,
				(StaticItem)optEXTCLK1OSwitcher.getItem("LSIntOSC_EXTCLK1OSwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoEXTCLK1OSwitcherCLKHSIOSC, optEXTCLK1OSwitcher,
				(StaticItem)optEXTCLK1OSwitcher.getItem("HSIntOSCDivide20ForEXTCLK1O_EXTCLK1OSwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoEXTCLK1OSwitcherCLKHSB, optEXTCLK1OSwitcher,
				(StaticItem)optEXTCLK1OSwitcher.getItem("SSCGSettingSwitcher_CLKHSB_EXTCLK1OSwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoEXTCLK1OSwitcherCLKCHSB, optEXTCLK1OSwitcher,
				(StaticItem)optEXTCLK1OSwitcher.getItem("PLLSettingSwitcher_CLKCHSB_EXTCLK1OSwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoEXTCLK1OSwitcherCLKSOSC, optEXTCLK1OSwitcher,
				(StaticItem)optEXTCLK1OSwitcher.getItem("SubOSC_EXTCLK1OSwitcher") ) );
			toggleGrpEXTCLK1OSwitcher.selectedToggleProperty().addListener(new ToggleGroupSelectListener(grpEXTCLK1OSwitcher, optEXTCLK1OSwitcher));
		}
		
		// CLKMSPISwitcher
		optCLKMSPISwitcher = optionService.getOptionItem(grpCLKMSPISwitcher.getId());
		if (optCLKMSPISwitcher != null) {
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKMSPISwitcherCLKEMG, optCLKMSPISwitcher,
				(StaticItem)optCLKMSPISwitcher.getItem("CLKEMGSwitcher_CLKMSPISwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKMSPISwitcherCLKMOSC, optCLKMSPISwitcher,
				(StaticItem)optCLKMSPISwitcher.getItem("MainOSC_CLKMSPISwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKMSPISwitcherCLKMOSC, optCLKMSPISwitcher,
				(StaticItem)optCLKMSPISwitcher.getItem("MainOSC_CLKMSPISwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKMSPISwitcherCLKCHSB, optCLKMSPISwitcher,
				(StaticItem)optCLKMSPISwitcher.getItem("PLLSettingSwitcher_CLKCHSB_CLKMSPISwitcher") ) );
			toggleGrpCLKMSPISwitcher.selectedToggleProperty().addListener(new ToggleGroupSelectListener(grpCLKMSPISwitcher, optCLKMSPISwitcher));
		}
		
		// CLKRLIN3Switcher
		optCLKRLIN3Switcher = optionService.getOptionItem(grpCLKRLIN3Switcher.getId());
		if (optCLKRLIN3Switcher != null) {
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKRLIN3SwitcherCLKEMG, optCLKRLIN3Switcher,
				(StaticItem)optCLKRLIN3Switcher.getItem("CLKEMGSwitcher_CLKRLIN3Switcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKRLIN3SwitcherCLKCHSB, optCLKRLIN3Switcher,
				(StaticItem)optCLKRLIN3Switcher.getItem("PLLSettingSwitcher_CLKCHSB_CLKRLIN3Switcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKRLIN3SwitcherCLKMOSC, optCLKRLIN3Switcher,
				(StaticItem)optCLKRLIN3Switcher.getItem("MainOSCDividerForCLKRLIN3_CLKRLIN3Switcher") ) );
			toggleGrpCLKRLIN3Switcher.selectedToggleProperty().addListener(new ToggleGroupSelectListener(grpCLKRLIN3Switcher, optCLKRLIN3Switcher));
		}
		
		// CLKRLIN3CH23Switcher
		optCLKRLIN3CH23Switcher = optionService.getOptionItem(grpCLKRLIN3CH23Switcher.getId());
		if (optCLKRLIN3CH23Switcher != null) {
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKRLIN3CH23SwitcherCLKEMG, optCLKRLIN3CH23Switcher,
				(StaticItem)optCLKRLIN3CH23Switcher.getItem("CLKEMGSwitcher_CLKRLIN3CH23Switcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKRLIN3CH23SwitcherCLKCHBUS, optCLKRLIN3CH23Switcher,
				(StaticItem)optCLKRLIN3CH23Switcher.getItem("PLLSettingSwitcher_CLKCHBUS_CLKRLIN3CH23Switcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKRLIN3CH23SwitcherCLKMOSC, optCLKRLIN3CH23Switcher,
				(StaticItem)optCLKRLIN3CH23Switcher.getItem("MainOSCDividerForCLKRLIN3_CLKRLIN3Switcher") ) );
			toggleGrpCLKRLIN3CH23Switcher.selectedToggleProperty().addListener(new ToggleGroupSelectListener(grpCLKRLIN3CH23Switcher, optCLKRLIN3CH23Switcher));
		}
		
		// CLKGTMSwitcher
		optCLKGTMSwitcher = optionService.getOptionItem(grpCLKGTMSwitcher.getId());
		if (optCLKGTMSwitcher != null) {
			// CLKGTMSwitcher offers no CLKEMG option, only two PLLSettingSwitcher outputs.
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKGTMSwitcherCLKCUHSB, optCLKGTMSwitcher,
				(StaticItem)optCLKGTMSwitcher.getItem("PLLSettingSwitcher_CLKCUHSB_CLKGTMSwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKGTMSwitcherCLKCSBUS, optCLKGTMSwitcher,
				(StaticItem)optCLKGTMSwitcher.getItem("PLLSettingSwitcher_CLKCSBUS_CLKGTMSwitcher") ) );
			toggleGrpCLKGTMSwitcher.selectedToggleProperty().addListener(new ToggleGroupSelectListener(grpCLKGTMSwitcher, optCLKGTMSwitcher));
		}
		
		// CLKCANFDCSwitcher
		optCLKCANFDCSwitcher = optionService.getOptionItem(grpCLKCANFDCSwitcher.getId());
		if (optCLKCANFDCSwitcher != null) {
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKCANFDCSwitcherCLKEMG, optCLKCANFDCSwitcher,
				(StaticItem)optCLKCANFDCSwitcher.getItem("CLKEMGSwitcher_CLKCANFDCSwitcher") ) );
			// Unlike the other CLKCHSB radios, this one maps to a divider item rather than
			// directly to a PLLSettingSwitcher output.
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKCANFDCSwitcherCLKCHSB, optCLKCANFDCSwitcher,
				(StaticItem)optCLKCANFDCSwitcher.getItem("CLKCHSBDividerForCLKCANFDC_CLKCANFDCSwitcher") ) );
			toggleGrpCLKCANFDCSwitcher.selectedToggleProperty().addListener(new ToggleGroupSelectListener(grpCLKCANFDCSwitcher, optCLKCANFDCSwitcher));
		}
		
		// CLKCANFDXINSwitcher
		optCLKCANFDXINSwitcher = optionService.getOptionItem(grpCLKCANFDXINSwitcher.getId());
		if (optCLKCANFDXINSwitcher != null) {
			// Here the main oscillator is reached through a divider item meant for CLKCANFDXIN,
			// not through the plain MainOSC item.
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKCANFDXINSwitcherCLKEMG, optCLKCANFDXINSwitcher,
				(StaticItem)optCLKCANFDXINSwitcher.getItem("CLKEMGSwitcher_CLKCANFDXINSwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKCANFDXINSwitcherCLKMOSC, optCLKCANFDXINSwitcher,
				(StaticItem)optCLKCANFDXINSwitcher.getItem("MainOSCDividerForCLKCANFDXIN_CLKCANFDXINSwitcher") ) );
			toggleGrpCLKCANFDXINSwitcher.selectedToggleProperty().addListener(new ToggleGroupSelectListener(grpCLKCANFDXINSwitcher, optCLKCANFDXINSwitcher));
		}
		
		// CLKCANXLCH0Switcher
		optCLKCANXLCH0Switcher = optionService.getOptionItem(grpCLKCANXLCH0Switcher.getId());
		if (optCLKCANXLCH0Switcher != null) {
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKCANXLCH0SwitcherCLKEMG, optCLKCANXLCH0Switcher,
				(StaticItem)optCLKCANXLCH0Switcher.getItem("CLKEMGSwitcher_CLKCANXLCH0Switcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKCANXLCH0SwitcherCLKCHSB, optCLKCANXLCH0Switcher,
				(StaticItem)optCLKCANXLCH0Switcher.getItem("PLLSettingSwitcher_CLKCHSB_CLKCANXLCH0Switcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKCANXLCH0SwitcherCLKCUHSB, optCLKCANXLCH0Switcher,
				(StaticItem)optCLKCANXLCH0Switcher.getItem("PLLSettingSwitcher_CLKCUHSB_CLKCANXLCH0Switcher") ) );
			toggleGrpCLKCANXLCH0Switcher.selectedToggleProperty().addListener(new ToggleGroupSelectListener(grpCLKCANXLCH0Switcher, optCLKCANXLCH0Switcher));
		}
		
		// CLKCANXLCH1Switcher
		optCLKCANXLCH1Switcher = optionService.getOptionItem(grpCLKCANXLCH1Switcher.getId());
		if (optCLKCANXLCH1Switcher != null) {
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKCANXLCH1SwitcherCLKEMG, optCLKCANXLCH1Switcher,
				(StaticItem)optCLKCANXLCH1Switcher.getItem("CLKEMGSwitcher_CLKCANXLCH1Switcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKCANXLCH1SwitcherCLKCHSB, optCLKCANXLCH1Switcher,
				(StaticItem)optCLKCANXLCH1Switcher.getItem("PLLSettingSwitcher_CLKCHSB_CLKCANXLCH1Switcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoCLKCANXLCH1SwitcherCLKCUHSB, optCLKCANXLCH1Switcher,
				(StaticItem)optCLKCANXLCH1Switcher.getItem("PLLSettingSwitcher_CLKCUHSB_CLKCANXLCH1Switcher") ) );
			toggleGrpCLKCANXLCH1Switcher.selectedToggleProperty().addListener(new ToggleGroupSelectListener(grpCLKCANXLCH1Switcher, optCLKCANXLCH1Switcher));
		}
		
		// PLLSettingSwitcher
		optPLLSettingSwitcher = optionService.getOptionItem(grpPLLSettingSwitcher.getId());
		// PLLSettingSwitcher chooses between the CLKSYSIOSCSwitcher output and the PLL output.
		// Several switchers above name its outputs in their keys, so its item names must stay in
		// step with those keys.
		if (optPLLSettingSwitcher != null) {
			controlBindings.add( new RadioBindingToOptionItem(rdoPLLSettingSwitcherCLKSYSIOSC, optPLLSettingSwitcher,
				(StaticItem)optPLLSettingSwitcher.getItem("CLKSYSIOSCSwitcher_PLLSettingSwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoPLLSettingSwitcherCLKPLLO, optPLLSettingSwitcher,
				(StaticItem)optPLLSettingSwitcher.getItem("PLLSetting_PLLSettingSwitcher") ) );
			toggleGrpPLLSettingSwitcher.selectedToggleProperty().addListener(new ToggleGroupSelectListener(grpPLLSettingSwitcher, optPLLSettingSwitcher));
		}
		
		// SSCGSettingSwitcher
		optSSCGSettingSwitcher = optionService.getOptionItem(grpSSCGSettingSwitcher.getId());
		// SSCGSettingSwitcher has the same two-way shape as PLLSettingSwitcher, with the SSCG
		// output in place of the PLL output. Its CLKHSB output is referenced by both EXTCLK
		// switchers.
		if (optSSCGSettingSwitcher != null) {
			controlBindings.add( new RadioBindingToOptionItem(rdoSSCGSettingSwitcherCLKSYSIOSC, optSSCGSettingSwitcher,
				(StaticItem)optSSCGSettingSwitcher.getItem("CLKSYSIOSCSwitcher_SSCGSettingSwitcher") ) );
			controlBindings.add( new RadioBindingToOptionItem(rdoSSCGSettingSwitcherCLKSSCG0, optSSCGSettingSwitcher,
				(StaticItem)optSSCGSettingSwitcher.getItem("SSCGSetting_SSCGSettingSwitcher") ) );
			toggleGrpSSCGSettingSwitcher.selectedToggleProperty().addListener(new ToggleGroupSelectListener(grpSSCGSettingSwitcher, optSSCGSettingSwitcher));
		}
	}
}
