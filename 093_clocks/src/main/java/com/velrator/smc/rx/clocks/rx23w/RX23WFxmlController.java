/*
 * Binds RX23W-only controls on the clock page to setting options once the base controller has done
 * its shared setup. Groups follow the lptclk and clkout options; the USB PLL combos, labels and
 * usbswitcher radios are tied to their options and items together with error icons; and the five
 * CKO source radios map one-to-one onto ckoswitcher items. initDividerError replaces the base
 * divider error checks with voltage-tiered limits that match the maxRange formulas
 * RX23WClockSetting attaches.
 */
package com.velrator.smc.rx.clocks.rx23w;

import com.velrator.smc.rx.clocks.page.ClockFxmlController;
import com.velrator.smc.rx.clocks.page.ClockPage;
import com.velrator.smc.rx.clocks.ui.ComboErrorBindingDynamic;
import com.velrator.smc.rx.clocks.ui.ComboErrorBindingDynamic2Range;
import com.velrator.smc.rx.clocks.ui.ComboErrorBindingOption;
import com.velrator.smc.rx.clocks.ui.GroupOutputBindingOptionClock;
import com.velrator.smc.rx.clocks.ui.LabelEnableBindingOptionEnable;
import com.velrator.smc.rx.clocks.ui.OptionSelectionBinding;
import com.velrator.smc.rx.clocks.ui.RadioErrorBindingItem;

import javafx.fxml.FXML;
import javafx.scene.Group;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.image.ImageView;

public class RX23WFxmlController extends ClockFxmlController {
	/**
	 * Each CKO source radio has a matching error icon (eckopll for ckopll, and so on), and each
	 * pair is passed together to RadioErrorBindingItem below.
	 */
	@FXML protected RadioButton ckopll;
	@FXML protected RadioButton ckomain;
	@FXML protected RadioButton ckosub;
	@FXML protected RadioButton ckohoco;
	@FXML protected RadioButton ckoloco;
	@FXML protected ImageView eckopll;
	@FXML protected ImageView eckomain;
	@FXML protected ImageView eckosub;
	@FXML protected ImageView eckohoco;
	@FXML protected ImageView eckoloco;
	@FXML protected Label lblckodivider;

	@FXML protected ComboBox<String> ckodivider;
	@FXML protected ImageView ckodividererror;

	@FXML protected Group grpclkout;
	
	/**
	 * These are the USB PLL divider and multiplier combos with their error icons. lblusbpll is
	 * enabled from usbplldivider, the same option as lblusbplldiv, not from usbpllmul.
	 */
	@FXML protected ComboBox<String> usbplldivider;
	@FXML protected ComboBox<String> usbpllmul;
	@FXML protected ImageView usbplldiverror;
	@FXML protected ImageView usbpllmulerror;
	@FXML protected ImageView eckselusbpll;
	@FXML protected ImageView eckselusbsck;
	@FXML protected Label lblusbpll;
	@FXML protected Label lblusbplldiv;
	@FXML protected Label lblusbpllmul;
	@FXML protected RadioButton usbupll;
	@FXML protected RadioButton usbsck;
	@FXML protected Group grplptclk;
	
	public RX23WFxmlController(ClockPage clockAllocator) {
		super(clockAllocator);
	}
	
	@Override
	protected void initializeNonSettingUIs(){
		super.initializeNonSettingUIs();
		
		//for mainwaitcycle enabling
		new OptionSelectionBinding(settingService.getOption("mainsourcebox").getItem("srcEOI"), settingService.getOption("mainwaitcycle").getItem("sBox2"));
		//for lptclk
		new GroupOutputBindingOptionClock(grplptclk, settingService.getOption("lptclk"));
		
		//for usb pll divider
		new ComboErrorBindingOption(usbplldivider, usbplldiverror, settingService.getOption("usbplldivider"));
		new ComboErrorBindingOption(usbpllmul, usbpllmulerror, settingService.getOption("usbpllmul"));
		//for label enabling
		new LabelEnableBindingOptionEnable(lblusbpll, settingService.getOption("usbplldivider"));
		new LabelEnableBindingOptionEnable(lblusbplldiv, settingService.getOption("usbplldivider"));
		new LabelEnableBindingOptionEnable(lblusbpllmul, settingService.getOption("usbpllmul"));		
		//radio button selection binding for usb select clk
		new RadioErrorBindingItem(usbupll, eckselusbpll, settingService.getOption("usbswitcher").getItem("usbupll"));
		new RadioErrorBindingItem(usbsck, eckselusbsck, settingService.getOption("usbswitcher").getItem("usbsck"));
		
		
		//radio button selection binding for cko
		new RadioErrorBindingItem(ckopll, eckopll, settingService.getOption("ckoswitcher").getItem("ckopll"));
		new RadioErrorBindingItem(ckomain, eckomain, settingService.getOption("ckoswitcher").getItem("ckomain"));
		new RadioErrorBindingItem(ckosub, eckosub, settingService.getOption("ckoswitcher").getItem("ckosub"));
		new RadioErrorBindingItem(ckohoco, eckohoco, settingService.getOption("ckoswitcher").getItem("ckohoco"));
		new RadioErrorBindingItem(ckoloco, eckoloco, settingService.getOption("ckoswitcher").getItem("ckoloco"));
		
		//for label enabling
		new LabelEnableBindingOptionEnable(lblckodivider, settingService.getOption("ckodivider"));
		// ckodivider uses the two-range binding rather than ComboErrorBindingDynamic, in line with
		// its maxRange formula, which has only the 16000000 and 8000000 tiers.
		new ComboErrorBindingDynamic2Range(ckodivider, ckodividererror, settingService.getOption("ckodivider"));

		new GroupOutputBindingOptionClock(grpclkout, settingService.getOption("clkout"));
	}
	
	/**
	 * Each call passes three tier limits in MHz, highest first, that mirror the Hz values in
	 * RX23WClockSetting. For example, pclkddivider gets 54, 32 and 8 because its formula returns
	 * 54000000, 32000000 or 8000000.
	 */
	@Override
	protected void initDividerError(){
		new ComboErrorBindingDynamic(fclkdivider, fclkdividererror, settingService.getOption("fclkdivider"), "32", "16", "8");  		
		new ComboErrorBindingDynamic(iclkdivider, iclkdividererror, settingService.getOption("iclkdivider"), "54", "16", "8");  		
		new ComboErrorBindingDynamic(pclkadivider, pclkadividererror, settingService.getOption("pclkadivider"), "54", "16", "8");  		
		new ComboErrorBindingDynamic(pclkbdivider, pclkbdividererror, settingService.getOption("pclkbdivider"), "32", "16", "8");  		
		new ComboErrorBindingDynamic(pclkddivider, pclkddividererror, settingService.getOption("pclkddivider"), "54", "32", "8");  		
	}
}
