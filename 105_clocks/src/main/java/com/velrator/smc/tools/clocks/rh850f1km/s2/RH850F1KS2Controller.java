/*
 * Extends RH850F1KMController with a sub clock, an ADCA1 chain (switcher, divider and output), a
 * PLL0 view with its switcher, and a ckdivmd combo kept in sync with its option item. On 100-pin
 * platforms setSubClockStatus marks the sub clock and ADCA1 unused and moves the RTCA and FOUT
 * switchers off the sub source. refreshpage applies the ckdivmd lock, sub clock status, ADCA1
 * ratio warning, PLL0 error checks and CPU divider enabling in that order. The ADCA1 warning
 * appears as an icon with a tooltip giving the allowed CPU-to-ADCA1 range.
 */
package com.velrator.smc.tools.clocks.rh850f1km.s2;

import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.tools.clocks.common.controller.CommonOutPutController;
import com.velrator.smc.tools.clocks.common.controller.SwitcherController;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionSelectionListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.OptionSelectionEvent;
import com.velrator.smc.tools.clocks.rh850f1km.common.Messages;
import com.velrator.smc.tools.clocks.rh850f1km.common.RH850F1KMController;
import com.velrator.smc.tools.clocks.rh850f1km.common.model.FrequecnyModeConverter;
import com.velrator.smc.tools.clocks.rh850f1km.common.model.FrequencyModel;
import com.velrator.smc.tools.clocks.rh850f1km.common.oscillator.SubClockController;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.scene.Parent;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;

public class RH850F1KS2Controller extends RH850F1KMController {
	@FXML
	private Parent subClockView;
	@FXML
	private SubClockController subClockViewController;
	@FXML
	private Parent adca1swithcerView;
	@FXML
	private SwitcherController adca1swithcerViewController;
	@FXML
	private Parent adca1DividerView;
	@FXML
	private Adca1DividerController adca1DividerViewController;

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
	 * Option backing ckdivmd, assigned in setOptionService and read by changeCkdivmd, checkCkdivmd
	 * and dispose.
	 */
	private OptionItem optionItem;
	@FXML
	private Parent adca1OutputView;    
	@FXML
	private CommonOutPutController adca1OutputViewController;
	@FXML
	private ImageView imageView;
	
	/**
	 * Installed on imageView in initialUi. It holds the ADCA1 range message while the warning is
	 * shown and is empty otherwise.
	 */
	private Tooltip tooltip = new Tooltip(); 

	private static String PLL0_DIVISION_RATIO ="CGC_PLL0_DIVISION_RATIO";
	@Override
   protected void initialUi() { 
		// All six sub-controllers are registered before super.initialUi() runs, so the shared
		// initialisation can already find them in the controller map.
		putControllerMap(subClockView.getId(), subClockViewController);
		putControllerMap(pll0View.getId(), pll0ViewController);
		putControllerMap(pll0switcherView.getId(), pll0switcherViewController); 
		putControllerMap(adca1swithcerView.getId(), adca1swithcerViewController);
	    putControllerMap(adca1DividerView.getId(), adca1DividerViewController);
	    putControllerMap(adca1OutputView.getId(), adca1OutputViewController);
	    
	    super.initialUi();
	    // Set after super.initialUi() returns, so the shared initialisation cannot overwrite this
	    // title.
	    adca1OutputViewController.setTitleTxt("ADCA1 " + Messages.clockString + "(C_ISO_ADCA)");
	    subClockViewController.addAlwaysBindingLines(((LineController)lineViewController).getSubAlwaysBindingLine());
		
	    Tooltip.install(imageView, tooltip    );
	}
	
	 
	
	@Override
	public void refreshpage() {
		 
		super.refreshpage(); 
		// The ckdivmd lock runs before the ADCA1 and PLL0 checks, because all of them read the
		// selected entry's display text.
		checkCkdivmd();
		setSubClockStatus();
		
		// The ADCA1 ratio is not checked while deserialising or on 100-pin platforms, where ADCA1
		// is marked unused.
		if(!page.getIsDeserialing()){
			IPlatform f=platformServiceEntry.getPlatform();
			/*100 pin does not support adca1, so no error is shown there*/
			if(100!=f.getPinCount()) {
				checkAdca1OutputStatus();
			}
		}
		
		// The ckdivmd display text is passed to both PLL0 checks. Each check only acts on its own
		// switcher input, and a disabled switcher clears the error in both.
		checkPll0ViewMainError(ckdivmd.getSelectionModel().getSelectedItem().getDisplay());
		checkPll0ViewHsError(ckdivmd.getSelectionModel().getSelectedItem().getDisplay());
		
		refreshCpuClockDivision();
	}

	@Override
	public void setPinserviceEntry(IPinServiceEntry pinServiceEntry) {
		super.setPinserviceEntry(pinServiceEntry);
		subClockViewController.setPinserviceEntry(pinServiceEntry);
	}

	@Override
	public void setProblemServiceEntry(IProblemServiceEntry problemServiceEntry) {
		super.setProblemServiceEntry(problemServiceEntry);
		subClockViewController.setProblemServiceEntry(problemServiceEntry);
	}
	
	/**
	 * For an enabled switcher whose input contains "main", stores a ratio value keyed by the main
	 * clock frequency (8000, 16000, 20000 or 24000; other values leave the macro unchanged). It
	 * then flags the CLL clock combo when it shows "80" and the PLL0 view is enabled, and clears
	 * the flag for any other value.
	 */
	private void checkPll0ViewMainError(final String optionByte) {
		if(pll0ViewController==null){
			return;
		}
		
		if (pll0switcherViewController.getSelectInput().contains("main")&&!pll0switcherViewController.getDisable()) {

			int value = (int) mainClockViewController.getOutPutFrequency();
			if(value==8000)
				dynamicMarco.put(PLL0_DIVISION_RATIO, "0000003B");

			if(value==16000)
				dynamicMarco.put(PLL0_DIVISION_RATIO, "0000083B");
			
			if(value==20000)
				dynamicMarco.put(PLL0_DIVISION_RATIO, "0000082F");
			
			if(value==24000)
				dynamicMarco.put(PLL0_DIVISION_RATIO, "00000827");
			
			if (pll0ViewController.getCllClkComboValue().equals("80")) {
				if(!pll0ViewController.getDisable())	
					pll0ViewController.setCllclkComboError(true, optionByte);
			} else {
				pll0ViewController.setCllclkComboError(false, optionByte);
			}
		}
		
		if(pll0switcherViewController.getDisable()){
			pll0ViewController.setCllclkComboError(false, optionByte);
		}
	}
	
	/**
	 * For an enabled switcher whose input contains "hs", any CLL clock value other than "80" is
	 * flagged while the PLL0 view is enabled. The ratio macro always gets the value the main path
	 * uses for 8000.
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
	
	/**
	 * check adca1 frequency
	 */
	private void checkAdca1OutputStatus(){
		// Divides the CPU frequency by the ADCA1 frequency. When ckdivmd shows "1" the quotient
		// must lie in 4 to 9.6, otherwise in 2 to 4.8. Example: CPU 240000 and ADCA1 40000 give 6,
		// which passes in the first mode. In the second mode it exceeds 4.8 and shows the warning
		// if the ADCA1 divider is enabled.
		double temp = cpuOutPutViewController.getOutPutFrequency() / adca1OutputViewController.getOutPutFrequency();
		if("1".equals( ckdivmd.getSelectionModel().getSelectedItem().getDisplay()))
		{
			// The shared range message has its "xxx" and "yyy" placeholders replaced with the
			// bounds of the active mode.
			String errorMsg = com.velrator.smc.tools.clocks.page.Messages.ClockPage_Value_Range.replace("xxx", "4").replace("yyy", "9.6");
			if (4 <= temp && temp <= 9.6) {
				// An in-range quotient with ADCA1 below 8000 leaves the icon, status and tooltip
				// as they were.
				if (adca1OutputViewController.getOutPutFrequency() >= 8000.0) {
					imageView.setVisible(false);
					adca1OutputViewController.setFrequencyStatus(false);
					tooltip.setText("");
				}
			} else if (adca1DividerViewController.isEnabled()) {
				imageView.setVisible(true);
				adca1OutputViewController.setFrequencyStatus(true);
				// The tooltip text is only reassigned when it differs from the current message.
				if (!errorMsg.equals(tooltip.getText())) {
					tooltip.setText(errorMsg);
				}
			} else {
				// An out-of-range quotient with the ADCA1 divider disabled clears the warning
				// instead of showing it.
				imageView.setVisible(false);
				adca1OutputViewController.setFrequencyStatus(false);
				tooltip.setText("");
			}
		}
		else
		{
			String errorMsg = com.velrator.smc.tools.clocks.page.Messages.ClockPage_Value_Range.replace("xxx", "2").replace("yyy", "4.8");
			if (2 <= temp && temp <= 4.8) {
				if (adca1OutputViewController.getOutPutFrequency() >= 8000.0) {
					imageView.setVisible(false);
					adca1OutputViewController.setFrequencyStatus(false);
					tooltip.setText("");
				}
			} else if (adca1DividerViewController.isEnabled()) {
				imageView.setVisible(true);
				adca1OutputViewController.setFrequencyStatus(true);
				if (!errorMsg.equals(tooltip.getText())) {
					tooltip.setText(errorMsg);
				}
			} else {
				imageView.setVisible(false);
				adca1OutputViewController.setFrequencyStatus(false);
				tooltip.setText("");
			}
		}
	}
	
	@Override
	protected void refreshOutPutValue() {
		super.refreshOutPutValue();
		if(!page.getIsDeserialing()){
			IPlatform f=platformServiceEntry.getPlatform();
			/*100 pin does not support adca1*/
			if(100!=f.getPinCount()) {
				/*set adca1 max value*/
				adca1OutputViewController.refreshOutputValue(adca1DividerViewController.getId(), getControllerMap());
				adca1OutputViewController.checkValue(8000, 40000);
				adca1DividerViewController.checkEnableDividerValue(8000, 40000);
				refreshCapabilitesValue(adca1OutputView,adca1OutputViewController);
			}
			// CPU limits are applied on every pin count, unlike the ADCA1 block above.
			refreshCpuCLKOutput();
		}
	}
	
	private static String cll0clkDivider ="cll0clk_divider";
	private static String cllclkDivider ="cllclk_divider";
	
	private void refreshCpuClockDivision(){
		/*enable the cpu divider matching the selected pll*/
		OptionItem item = optionService.getOptionItem(cpllckswithcerViewController.getId());
		// Enables cll0clk_divider for pll0, cllclk_divider for pll1, and neither otherwise, so at
		// most one CPU divider is enabled.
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
	public void setOutputConsole(boolean outputConsole) {
		super.setOutputConsole(outputConsole);
		subClockViewController.setOutputConsole(outputConsole);
		adca1OutputViewController.setOutputConsole(outputConsole);
	}

	@Override
	public void initialize(URL location, ResourceBundle resources) {
		super.initialize(location, resources);
		
		ckdivmd.setConverter(new FrequecnyModeConverter(ckdivmd));
		
		
		// The sub clock and HS clock controllers are given references to each other, wiring them
		// in both directions.
		subClockViewController.setEffectiveController(hsClockViewController); 
		hsClockViewController.setSubclockController(subClockViewController);
		
		pll0ViewController.setSourceSwitcher(pll0switcherViewController);
		
		// The ADCA1 divider gets its output and switcher here, before any refresh calls it.
		adca1DividerViewController.setConnectOutput(adca1OutputViewController);
		adca1DividerViewController.setSwitcherController(adca1swithcerViewController);
	}

	/**
	 * Needs both the platform and the option service. Only the 100-pin case is handled: the sub
	 * clock and ADCA1 are marked unused or disabled, and for other pin counts nothing is
	 * re-enabled here.
	 */
	private void setSubClockStatus(){
		
		if(platformServiceEntry==null || optionService==null)
			return;
		IPlatform f=platformServiceEntry.getPlatform();

		/*100 pin does not support sub clock and adca1*/
		if(100==f.getPinCount()) {
			subClockViewController.setUnused(true); 
			adca1DividerViewController.setUnused(true);
			adca1OutputViewController.setOutPutDisable(true);
			adca1swithcerViewController.setDisabled(true);  
			
			// Disables RbOne on the RTCA switcher but RbTwo on the FOUT switcher, so the
			// sub-source button sits in a different position on each.
			rtcaswitcherViewController.getRbOne().setDisable(true);
			fountswitcherViewController.getRbTwo().setDisable(true);
			// If sub is active, both radio buttons and the option are moved to the disable choice,
			// so the view and the stored selection stay consistent.
			if(optionService.getOptionItem(rtcaswitcherViewController.getId()).isActive("sub_rtcaswitcher"))
			{
				rtcaswitcherViewController.getRbTwo().setSelected(true);
				rtcaswitcherViewController.getRbOne().setSelected(false);
				optionService.getOptionItem(rtcaswitcherViewController.getId()).setSelection("disable_rtcaswitcher");
						
			}
			
			// The FOUT switcher mirrors the RTCA case with the buttons swapped: RbOne becomes the
			// selected disable choice.
			if(optionService.getOptionItem(fountswitcherViewController.getId()).isActive("sub_foutswitcher"))
			{
				fountswitcherViewController.getRbTwo().setSelected(false);
				fountswitcherViewController.getRbOne().setSelected(true);
				optionService.getOptionItem(fountswitcherViewController.getId()).setSelection("disable_foutswitcher");
			}
			
		}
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
			// When no item id matches, the combo keeps its current item. With duplicate ids, the
			// last match is the one selected.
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
		// Both platform-dependent checks are rerun here, since each returns early until a platform
		// entry exists.
		checkCkdivmd();
		setSubClockStatus();
	}
	
	public void changeCkdivmd(){
		optionItem.setSelection(ckdivmd.getSelectionModel().getSelectedItem().getId());
	}
	
	/**
	 * On the locked platforms (RAM 160, or ROM 4 with RAM 192), disables the combo, selects index
	 * 0 and stores that id in the option, so the combo and the option agree. On other platforms it
	 * only re-enables the combo.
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
		// Detaches the listener so the option item no longer updates this controller's combo after
		// disposal.
		optionItem.removeSelectionListener(ckdivmdSelectionListener);
		capabilityBindingService.clearCache();
	}
	
}
