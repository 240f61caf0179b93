/*
 * Drives a clock-configuration page on top of RH850F1KMController by adding a PLL0 view, its
 * source switcher and a ckdivmd combo box. The combo and its option item are synced both ways:
 * changeCkdivmd writes the combo's choice into the option, and ckdivmdSelectionListener copies
 * option changes back into the combo. Each refreshpage first lets the platform lock ckdivmd, then
 * updates the PLL0 combo error state and the PLL0_DIVISION_RATIO macro from the PLL0 source, and
 * finally enables the CPU divider that matches the active PLL. setOptionService assigns
 * optionItem, which changeCkdivmd, checkCkdivmd and dispose then read.
 */
package com.velrator.smc.tools.clocks.rh850f1km.s2;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.tools.clocks.common.controller.SwitcherController;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionSelectionListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.OptionSelectionEvent;
import com.velrator.smc.tools.clocks.rh850f1km.common.RH850F1KMController;
import com.velrator.smc.tools.clocks.rh850f1km.common.model.FrequecnyModeConverter;
import com.velrator.smc.tools.clocks.rh850f1km.common.model.FrequencyModel;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.scene.Parent;
import javafx.scene.control.ComboBox;

public class RH850F1KMS2_100PinController extends RH850F1KMController {
	
	@FXML
	private ComboBox<FrequencyModel> ckdivmd;
	@FXML
	private Parent pll0View;
	@FXML
	private Pll0Controller pll0ViewController;
	@FXML
	private Parent pll0switcherView;
	@FXML
	private SwitcherController pll0switcherViewController;
	/**
	 * Option backing ckdivmd, looked up by the combo's id in setOptionService.
	 */
	private OptionItem optionItem;
	
	/**
	 * Key in dynamicMarco under which the PLL0 ratio value chosen by the two PLL0 checks is
	 * stored.
	 */
	private static String PLL0_DIVISION_RATIO ="CGC_PLL0_DIVISION_RATIO";
	
	@Override
	protected void initialUi() {
		// Both entries go into the controller map before super.initialUi() runs, so they are
		// already present during the shared initialisation.
		putControllerMap(pll0View.getId(), pll0ViewController);
		putControllerMap(pll0switcherView.getId(), pll0switcherViewController);
		
		super.initialUi();	
	}
	
	@Override
	public void refreshpage() {
		super.refreshpage();
		
		// Runs before the two PLL0 checks because it may reset ckdivmd to index 0; the checks then
		// read the locked entry's display text.
		checkCkdivmd();
		checkPll0ViewMainError( ckdivmd.getSelectionModel().getSelectedItem().getDisplay());
		checkPll0ViewHsError(ckdivmd.getSelectionModel().getSelectedItem().getDisplay());
		
		// Runs after super.refreshpage(), so the CPU PLL switcher option it reads reflects that
		// refresh.
		refreshCpuClockDivision();
	}
	
	/**
	 * With the switcher enabled and its input containing "main", picks the ratio value from the
	 * main clock frequency and flags the CLL clock combo when it shows "80". Example: main at
	 * 16000 with "80" selected and PLL0 enabled stores "0000083B" and sets the error; frequencies
	 * other than 8000, 16000, 20000 and 24000 leave the macro unchanged.
	 */
	private void checkPll0ViewMainError(final String optionByte) {
		if(pll0ViewController==null){
			return;
		}
		
		if (pll0switcherViewController.getSelectInput().contains("main")&&!pll0switcherViewController.getDisable()) {

			// Truncated to int before the equality tests, so a fractional frequency matches none
			// of them.
			int value = (int) mainClockViewController.getOutPutFrequency();
			if(value==8000)
				dynamicMarco.put(PLL0_DIVISION_RATIO, "0000003B");

			if(value==16000)
				dynamicMarco.put(PLL0_DIVISION_RATIO, "0000083B");
			
			if(value==20000)
				dynamicMarco.put(PLL0_DIVISION_RATIO, "0000082F");
			
			if(value==24000)
				dynamicMarco.put(PLL0_DIVISION_RATIO, "00000827");
			
			// When the value is "80" but the PLL0 view is disabled, the error state is neither set
			// nor cleared.
			if (pll0ViewController.getCllClkComboValue().equals("80")) {
				if(!pll0ViewController.getDisable())	
					pll0ViewController.setCllclkComboError(true, optionByte);
			} else {
				pll0ViewController.setCllclkComboError(false, optionByte);
			}
		}
		
		// A disabled switcher clears the error, whichever input it holds.
		if(pll0switcherViewController.getDisable()){
			pll0ViewController.setCllclkComboError(false, optionByte);
		}
	}
	
	/**
	 * Applies the opposite rule to the "main" check: with the "hs" input selected, any value other
	 * than "80" is flagged. The macro gets the same value the main path uses for 8000.
	 */
	private void checkPll0ViewHsError(final String optionByte) {
		if(pll0ViewController==null){
			return;
		}
		
		if (pll0switcherViewController.getSelectInput().contains("hs")&&!pll0switcherViewController.getDisable()) {
			
			if (!pll0ViewController.getCllClkComboValue().equals("80")) {
				if(!pll0ViewController.getDisable())	
					pll0ViewController.setCllclkComboError(true, optionByte);
			} else {
				pll0ViewController.setCllclkComboError(false, optionByte);
			}
			
			dynamicMarco.put(PLL0_DIVISION_RATIO, "0000003B");
		}
		
		if(pll0switcherViewController.getDisable()){
			pll0ViewController.setCllclkComboError(false, optionByte);
		}
	}
	
	@Override
	protected void refreshOutPutValue() {
		super.refreshOutPutValue();
		// CPU output limits are not applied while the page is deserialising.
		if(!page.getIsDeserialing()){
			refreshCpuCLKOutput();
		}
	}
	
	private static String cll0clkDivider ="cll0clk_divider";
	private static String cllclkDivider ="cllclk_divider";
	
	/**
	 * Enables cll0clk_divider for pll0, cllclk_divider for pll1, and neither when no PLL input is
	 * active, so at most one CPU divider is enabled.
	 */
	private void refreshCpuClockDivision(){
		/*enable the cpu divider matching the selected pll*/
		OptionItem item = optionService.getOptionItem(cpllckswithcerViewController.getId());
		if(item.isActive("pll1_cpllckswitcher"))
		{
			optionService.getOptionItem(cll0clkDivider).setEnable(false);
			optionService.getOptionItem(cllclkDivider).setEnable(true);
		}
		else if(item.isActive("pll0_cpllckswitcher"))
		{
			optionService.getOptionItem(cll0clkDivider).setEnable(true);
			optionService.getOptionItem(cllclkDivider).setEnable(false);
		}
		else
		{
			optionService.getOptionItem(cll0clkDivider).setEnable(false);
			optionService.getOptionItem(cllclkDivider).setEnable(false);
		}
	}
	
	/**
	 * Returns early without a platform. RAM 160, or ROM 4 with RAM 192, caps the CPU output and
	 * divider at 160000 and passes 4. Any other platform caps them at 240000 and passes 4 when
	 * ckdivmd shows "1", otherwise 2.
	 */
	private void refreshCpuCLKOutput(){

		if(platformServiceEntry==null)
			return;
		IPlatform platform = platformServiceEntry.getPlatform();
		if ((platform.getRamSize() == 160) || ( platform.getRomSize() == 4 && platform.getRamSize() == 192)) {
			/*set max value 160M*/
			cpuOutPutViewController.checkValue(0, 160000);
			cpuDividerViewController.checkEnableDividerValue(0, 160000);
			refreshCapabilitesValue("cpuoutputl", cpuOutPutViewController, 4);
		}else{
			/*set max value 240M*/
			cpuOutPutViewController.checkValue(0, 240000);
			cpuDividerViewController.checkEnableDividerValue(0, 240000);
			if("1".equals( ckdivmd.getSelectionModel().getSelectedItem().getDisplay()))
			{
				refreshCapabilitesValue("cpuoutputl", cpuOutPutViewController, 4);
			}
			else
			{
				refreshCapabilitesValue("cpuoutputl", cpuOutPutViewController, 2);
			}
		}
		
	}

	@Override
	public void initialize(URL location, ResourceBundle resources) {
		super.initialize(location, resources);
		
		// Gives the combo a converter built from the combo itself, used to turn FrequencyModel
		// items into display text.
		ckdivmd.setConverter(new FrequecnyModeConverter(ckdivmd));
		
		pll0ViewController.setSourceSwitcher(pll0switcherViewController);
	}

	@Override
	public void setOptionService(OptionService optionService) {
		super.setOptionService(optionService);
		pll0ViewController.setOptionService(optionService);
		
		// The listener is run once, with a null event that it ignores, to copy the stored
		// selection into the combo. Only after that is it registered for later changes.
		optionItem = this.optionService.getOptionItem(ckdivmd.getId());
		ckdivmdSelectionListener.selectionChanged(null);
		optionItem.addSelectionListener(ckdivmdSelectionListener);
		
	}
	
	private IOptionSelectionListener ckdivmdSelectionListener = new IOptionSelectionListener() {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// When no item id matches the option's selection, the combo keeps its current item.
			for (FrequencyModel comboxModel : ckdivmd.itemsProperty().getValue()) {
				if (comboxModel.getId().equals(optionItem.getSelection())) {
					ckdivmd.getSelectionModel().select(comboxModel);
				}
			}
		}
     };

	@Override
	public void setPlatformServiceEntry(IPlatformServiceEntry platformServiceEntry) {
		super.setPlatformServiceEntry(platformServiceEntry);
		pll0ViewController.setPlatformServiceEntry(platformServiceEntry);
		// Rerun here because checkCkdivmd does nothing until a platform entry exists.
		checkCkdivmd();
	}
	
	public void changeCkdivmd(){
		optionItem.setSelection(ckdivmd.getSelectionModel().getSelectedItem().getId());
	}
	
	/**
	 * On the locked platforms (RAM 160, or ROM 4 with RAM 192), disables the combo, selects its
	 * first item and writes that id to the option, so the combo and the option agree. On other
	 * platforms it only re-enables the combo.
	 */
	private void checkCkdivmd(){
		if(platformServiceEntry==null)
			return;
		IPlatform platform = platformServiceEntry.getPlatform();
		if ((platform.getRamSize() == 160) || ( platform.getRomSize() == 4 && platform.getRamSize() == 192)) {
			/*disable ckdivmd*/
			ckdivmd.setDisable(true);
			ckdivmd.getSelectionModel().select(0);
			optionItem.setSelection(ckdivmd.getSelectionModel().getSelectedItem().getId());
		}else{
			ckdivmd.setDisable(false);
		}
	}
	
	@Override
	public void dispose() {
		super.dispose();
		// Detaches the listener so the option item no longer drives this controller's combo.
		optionItem.removeSelectionListener(ckdivmdSelectionListener);
		capabilityBindingService.clearCache();
	}
}
