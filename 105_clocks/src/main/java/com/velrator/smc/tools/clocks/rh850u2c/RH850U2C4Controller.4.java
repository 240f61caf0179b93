package com.velrator.smc.tools.clocks.rh850u2c;
import com.velrator.smc.tools.clocks.common.controller.AbstractDeviceController;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.paser.StaticItem;
import com.velrator.smc.tools.clocks.common.model.service.binding.CheckBoxBindingToOption;
import com.velrator.smc.tools.clocks.common.model.service.binding.ComboBindingToOption;
import com.velrator.smc.tools.clocks.common.model.service.binding.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.clocks.common.model.service.binding.ReadOnlyTextBindingToOption;
import com.velrator.smc.tools.clocks.common.model.service.binding.TextBindingToOption;
import com.velrator.smc.tools.clocks.rh850u2c.messageprovider.EXTCLK0ODividerErrorMessageProvider;
import com.velrator.smc.tools.clocks.rh850u2c.messageprovider.EXTCLK1ODividerErrorMessageProvider;

import javafx.fxml.FXML;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;

public class RH850U2C4Controller extends AbstractDeviceController {
	// --------Peripherals Clock--------
	// External Clock 0
	@FXML private CheckBox chkEXTCLK0OUsed;
	@FXML private Label lblEXTCLK0ODivider;
	@FXML private TextField txtEXTCLK0ODivider;
	// External Clock 1
	@FXML private CheckBox chkEXTCLK1OUsed;
	@FXML private Label lblEXTCLK1ODivider;
	@FXML private TextField txtEXTCLK1ODivider;
	// CLKEMG
	@FXML private TextField txtHSIntOSCDivide20ForCLKEMG;
	// CLKSYSIOSC
	@FXML private ComboBox<String> cmbHSIntOSCDividerForCLKSYSIOSC;
	// CLKAWDTBA
	@FXML private ComboBox<String> cmbLSIntOSCDividerForCLKAWDTBA;
	// CLKATAUJ
	@FXML private TextField txtHSIntOSCDivide20ForCLKATAUJ;
	// CLKWDTB
	@FXML private ComboBox<String> cmbHSIntOSCDividerForCLKWDTB;
	// CLKSWDT
	@FXML private ComboBox<String> cmbHSIntOSCDividerForCLKSWDT;
	// CLKARTCA
	@FXML private TextField txtMainOSCDivide16ForCLKARTCA;
	// CANFDXIN
	@FXML private ComboBox<String> cmbMainOSCDividerForCLKCANFDXIN;
	// CLKAADC
	@FXML private TextField txtHSIntOSCDivide20ForCLKAADC;
	// CLKRLIN3
	@FXML private ComboBox<String> cmbMainOSCDividerForCLKRLIN3;
	// CLKRLIN3CH23
	@FXML private ComboBox<String> cmbMainOSCDividerForCLKRLIN3CH23;
	// CLKCANFDC
	@FXML private ComboBox<String> cmbCLKCHSBDividerForCLKCANFDC;
	// EXTCLK0O
	@FXML private TextField txtHSIntOSCDivide20ForEXTCLK0O;
	// EXTCLK1O
	@FXML private TextField txtHSIntOSCDivide20ForEXTCLK1O;


	// Images
	@FXML private ImageView imgEXTCLK0ODividerError;
	/**
	 * Only the two editable External Clock divider fields show these error images. The read-only
	 * dividers have none.
	 */
	@FXML private ImageView imgEXTCLK1ODividerError;


	// OptionItem
	// External Clock 0
	private OptionItem optEXTCLK0OUsed;
	private OptionItem optEXTCLK0ODivider;
	// External Clock 1
	private OptionItem optEXTCLK1OUsed;
	private OptionItem optEXTCLK1ODivider;
	// CLKEMG
	private OptionItem optHSIntOSCDivide20ForCLKEMG;
	// CLKATAUJ
	private OptionItem optHSIntOSCDivide20ForCLKATAUJ;
	// CLKARTCA
	private OptionItem optMainOSCDivide16ForCLKARTCA;
	// CLKAADC
	private OptionItem optHSIntOSCDivide20ForCLKAADC;
	// EXTCLK0O
	private OptionItem optHSIntOSCDivide20ForEXTCLK0O;
	// EXTCLK1O
	private OptionItem optHSIntOSCDivide20ForEXTCLK1O;
	// CLKSYSIOSC
	private OptionItem optHSIntOSCDividerForCLKSYSIOSC;
	// CLKAWDTBA
	private OptionItem optLSIntOSCDividerForCLKAWDTBA;
	// CLKRLIN3
	private OptionItem optMainOSCDividerForCLKRLIN3;
	// CLKRLIN3CH23
	private OptionItem optMainOSCDividerForCLKRLIN3CH23;
	// CLKWDTB
	private OptionItem optHSIntOSCDividerForCLKWDTB;
	// CLKSWDT
	private OptionItem optHSIntOSCDividerForCLKSWDT;
	// CLKCANFDC
	private OptionItem optCLKCHSBDividerForCLKCANFDC;
	// CLKCANFDXIN
	private OptionItem optMainOSCDividerForCLKCANFDXIN;

	@Override
	protected void initializeClockDividerGUI() {

		// External Clock 0 - EXTCLK0O
		optEXTCLK0OUsed = optionService.getOptionItem(chkEXTCLK0OUsed.getId());
		if (optEXTCLK0OUsed != null) {
			// The check box follows the option's item named "enable". That item must be a
			// StaticItem, or the cast fails.
			controlBindings.add(new CheckBoxBindingToOption(chkEXTCLK0OUsed, optEXTCLK0OUsed, (StaticItem) optEXTCLK0OUsed.getItem("enable")));
		}
		// The divider option is found by the text field's id, not the label's. The label below is
		// bound to the same option, so its enable state follows it.
		optEXTCLK0ODivider = optionService.getOptionItem(txtEXTCLK0ODivider.getId());
		if (optEXTCLK0ODivider != null) {
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblEXTCLK0ODivider, optEXTCLK0ODivider));
			// The value shown and edited is the default-selected item. It must be a DynamicItem,
			// or the cast fails.
			DynamicItem dynamicItem = (DynamicItem) optEXTCLK0ODivider.getItem(optEXTCLK0ODivider.defaultSelection());
			// Unlike the read-only dividers further down, this field takes input. Invalid entries
			// are flagged by the EXTCLK0O error image, with text from the EXTCLK0O message
			// provider.
			controlBindings.add(new TextBindingToOption(txtEXTCLK0ODivider, optEXTCLK0ODivider, dynamicItem, imgEXTCLK0ODividerError, new EXTCLK0ODividerErrorMessageProvider(optionService)));
		}

		// External Clock 1 - EXTCLK1O
		optEXTCLK1OUsed = optionService.getOptionItem(chkEXTCLK1OUsed.getId());
		// Same steps as External Clock 0, but wired to its own error image and message provider.
		// Swapping either would report errors against the other output.
		if (optEXTCLK1OUsed != null) {
			controlBindings.add(new CheckBoxBindingToOption(chkEXTCLK1OUsed, optEXTCLK1OUsed, (StaticItem) optEXTCLK1OUsed.getItem("enable")));
		}
		optEXTCLK1ODivider = optionService.getOptionItem(txtEXTCLK1ODivider.getId());
		if (optEXTCLK1ODivider != null) {
			controlBindings.add(new LabelEnableBindingToOptionEnable(lblEXTCLK1ODivider, optEXTCLK1ODivider));
			DynamicItem dynamicItem = (DynamicItem) optEXTCLK1ODivider.getItem(optEXTCLK1ODivider.defaultSelection());
			controlBindings.add(new TextBindingToOption(txtEXTCLK1ODivider, optEXTCLK1ODivider, dynamicItem, imgEXTCLK1ODividerError, new EXTCLK1ODividerErrorMessageProvider(optionService)));
		}


		// CLKEMG
		optHSIntOSCDivide20ForCLKEMG  = optionService.getOptionItem(txtHSIntOSCDivide20ForCLKEMG.getId());
		if (optHSIntOSCDivide20ForCLKEMG != null) {
			// Shown read-only. The value comes from the default-selected item, which must be a
			// DynamicItem.
			DynamicItem dynamicItem = (DynamicItem)optHSIntOSCDivide20ForCLKEMG.getItem(optHSIntOSCDivide20ForCLKEMG.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtHSIntOSCDivide20ForCLKEMG, optHSIntOSCDivide20ForCLKEMG, dynamicItem));
		}

		// CLKSYSIOSC
		optHSIntOSCDividerForCLKSYSIOSC  = optionService.getOptionItem(cmbHSIntOSCDividerForCLKSYSIOSC.getId());
		if (optHSIntOSCDividerForCLKSYSIOSC != null) {
			// The combo is bound to the option, with its entries supplied by getDividerResource
			// for this same option.
			controlBindings.add(new ComboBindingToOption(cmbHSIntOSCDividerForCLKSYSIOSC, optHSIntOSCDividerForCLKSYSIOSC, getDividerResource(optHSIntOSCDividerForCLKSYSIOSC)));
		}

		// CLKAWDTBA
		optLSIntOSCDividerForCLKAWDTBA  = optionService.getOptionItem(cmbLSIntOSCDividerForCLKAWDTBA.getId());
		if (optLSIntOSCDividerForCLKAWDTBA != null) {
			controlBindings.add(new ComboBindingToOption(cmbLSIntOSCDividerForCLKAWDTBA, optLSIntOSCDividerForCLKAWDTBA, getDividerResource(optLSIntOSCDividerForCLKAWDTBA)));
		}

		// CLKATAUJ
		optHSIntOSCDivide20ForCLKATAUJ  = optionService.getOptionItem(txtHSIntOSCDivide20ForCLKATAUJ.getId());
		if (optHSIntOSCDivide20ForCLKATAUJ != null) {
			DynamicItem dynamicItem = (DynamicItem)optHSIntOSCDivide20ForCLKATAUJ.getItem(optHSIntOSCDivide20ForCLKATAUJ.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtHSIntOSCDivide20ForCLKATAUJ, optHSIntOSCDivide20ForCLKATAUJ, dynamicItem));
		}

		// CLKARTCA
		optMainOSCDivide16ForCLKARTCA  = optionService.getOptionItem(txtMainOSCDivide16ForCLKARTCA.getId());
		if (optMainOSCDivide16ForCLKARTCA != null) {
			DynamicItem dynamicItem = (DynamicItem)optMainOSCDivide16ForCLKARTCA.getItem(optMainOSCDivide16ForCLKARTCA.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtMainOSCDivide16ForCLKARTCA, optMainOSCDivide16ForCLKARTCA, dynamicItem));
		}

		// CLKAADC
		optHSIntOSCDivide20ForCLKAADC  = optionService.getOptionItem(txtHSIntOSCDivide20ForCLKAADC.getId());
		if (optHSIntOSCDivide20ForCLKAADC != null) {
			DynamicItem dynamicItem = (DynamicItem)optHSIntOSCDivide20ForCLKAADC.getItem(optHSIntOSCDivide20ForCLKAADC.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtHSIntOSCDivide20ForCLKAADC, optHSIntOSCDivide20ForCLKAADC, dynamicItem));
		}

		// EXTCLK0O
		optHSIntOSCDivide20ForEXTCLK0O  = optionService.getOptionItem(txtHSIntOSCDivide20ForEXTCLK0O.getId());
		// This read-only field is a separate option from the editable EXTCLK0O divider above. Each
		// one is looked up by its own control id.
		if (optHSIntOSCDivide20ForEXTCLK0O != null) {
			DynamicItem dynamicItem = (DynamicItem)optHSIntOSCDivide20ForEXTCLK0O.getItem(optHSIntOSCDivide20ForEXTCLK0O.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtHSIntOSCDivide20ForEXTCLK0O, optHSIntOSCDivide20ForEXTCLK0O, dynamicItem));
		}

		// EXTCLK1O
		optHSIntOSCDivide20ForEXTCLK1O  = optionService.getOptionItem(txtHSIntOSCDivide20ForEXTCLK1O.getId());
		// Separate from the editable EXTCLK1O divider above, for the same reason as EXTCLK0O.
		if (optHSIntOSCDivide20ForEXTCLK1O != null) {
			DynamicItem dynamicItem = (DynamicItem)optHSIntOSCDivide20ForEXTCLK1O.getItem(optHSIntOSCDivide20ForEXTCLK1O.defaultSelection());
			controlBindings.add(new ReadOnlyTextBindingToOption(txtHSIntOSCDivide20ForEXTCLK1O, optHSIntOSCDivide20ForEXTCLK1O, dynamicItem));
		}

		// CLKRLIN3
		optMainOSCDividerForCLKRLIN3  = optionService.getOptionItem(cmbMainOSCDividerForCLKRLIN3.getId());
		if (optMainOSCDividerForCLKRLIN3 != null) {
			controlBindings.add(new ComboBindingToOption(cmbMainOSCDividerForCLKRLIN3, optMainOSCDividerForCLKRLIN3, getDividerResource(optMainOSCDividerForCLKRLIN3)));
		}

		// CLKRLIN3CH23
		optMainOSCDividerForCLKRLIN3CH23  = optionService.getOptionItem(cmbMainOSCDividerForCLKRLIN3CH23.getId());
		if (optMainOSCDividerForCLKRLIN3CH23 != null) {
			controlBindings.add(new ComboBindingToOption(cmbMainOSCDividerForCLKRLIN3CH23, optMainOSCDividerForCLKRLIN3CH23, getDividerResource(optMainOSCDividerForCLKRLIN3CH23)));
		}

		// CLKWDTB
		optHSIntOSCDividerForCLKWDTB  = optionService.getOptionItem(cmbHSIntOSCDividerForCLKWDTB.getId());
		if (optHSIntOSCDividerForCLKWDTB != null) {
			controlBindings.add(new ComboBindingToOption(cmbHSIntOSCDividerForCLKWDTB, optHSIntOSCDividerForCLKWDTB, getDividerResource(optHSIntOSCDividerForCLKWDTB)));
		}

		// CLKSWDT
		optHSIntOSCDividerForCLKSWDT  = optionService.getOptionItem(cmbHSIntOSCDividerForCLKSWDT.getId());
		if (optHSIntOSCDividerForCLKSWDT != null) {
			controlBindings.add(new ComboBindingToOption(cmbHSIntOSCDividerForCLKSWDT, optHSIntOSCDividerForCLKSWDT, getDividerResource(optHSIntOSCDividerForCLKSWDT)));
		}

		// CLKCANFDC
		optCLKCHSBDividerForCLKCANFDC  = optionService.getOptionItem(cmbCLKCHSBDividerForCLKCANFDC.getId());
		if (optCLKCHSBDividerForCLKCANFDC != null) {
			// This divider takes CLKCHSB as its source, while the others here take an oscillator.
			// It is bound the same way as the other combos.
			controlBindings.add(new ComboBindingToOption(cmbCLKCHSBDividerForCLKCANFDC, optCLKCHSBDividerForCLKCANFDC, getDividerResource(optCLKCHSBDividerForCLKCANFDC)));
		}

		// CANFDXIN
		optMainOSCDividerForCLKCANFDXIN  = optionService.getOptionItem(cmbMainOSCDividerForCLKCANFDXIN.getId());
		if (optMainOSCDividerForCLKCANFDXIN != null) {
			controlBindings.add(new ComboBindingToOption(cmbMainOSCDividerForCLKCANFDXIN, optMainOSCDividerForCLKCANFDXIN, getDividerResource(optMainOSCDividerForCLKCANFDXIN)));
		}


	}
}
