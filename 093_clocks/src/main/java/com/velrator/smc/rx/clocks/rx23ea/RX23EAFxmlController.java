/*
 * Wires the RX23EA clock page's FXML controls to setting options: after the inherited setup it
 * binds the main-source wait cycle, the four clock-output source radios, the clock-output divider
 * and the lptclk and clkout output groups. initDividerError is replaced rather than extended,
 * binding the same five dividers that RX23EAClockSetting gives a maxRange formula.
 */
package com.velrator.smc.rx.clocks.rx23ea;

import com.velrator.smc.rx.clocks.page.ClockFxmlController;
import com.velrator.smc.rx.clocks.page.ClockPage;
import com.velrator.smc.rx.clocks.ui.ComboErrorBindingDynamic;
import com.velrator.smc.rx.clocks.ui.ComboErrorBindingDynamic2Range;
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

public class RX23EAFxmlController extends ClockFxmlController {
	
	@FXML protected RadioButton ckopll, ckomain, ckohoco, ckoloco;
	@FXML protected ImageView eckopll, eckomain, eckohoco, eckoloco;
	@FXML protected Label lblckodivider;
	@FXML protected ComboBox<String> ckodivider;
	@FXML protected ImageView ckodividererror; 
	@FXML protected Group grpclkout, grplptclk;
	
	public RX23EAFxmlController(ClockPage clockAllocator) {
		super(clockAllocator);
	}
	
	@Override
	protected void initializeNonSettingUIs(){
		// The inherited bindings are made first; the wait-cycle binding then ties the srcEOI item
		// of mainsourcebox to the sBox2 item of mainwaitcycle.
		super.initializeNonSettingUIs();
		
		//wait cycle
		new OptionSelectionBinding(
				settingService.getOption("mainsourcebox").getItem("srcEOI"),
				settingService.getOption("mainwaitcycle").getItem("sBox2"));
		
		//ckoswitcher
		new RadioErrorBindingItem(ckopll, eckopll, settingService.getOption("ckoswitcher").getItem("ckopll"));
		// Together with ckopll above, each of the four ckoswitcher items gets its own radio button
		// and error icon.
		new RadioErrorBindingItem(ckomain, eckomain, settingService.getOption("ckoswitcher").getItem("ckomain"));
		new RadioErrorBindingItem(ckohoco, eckohoco, settingService.getOption("ckoswitcher").getItem("ckohoco"));
		new RadioErrorBindingItem(ckoloco, eckoloco, settingService.getOption("ckoswitcher").getItem("ckoloco"));
		
		new LabelEnableBindingOptionEnable(lblckodivider, settingService.getOption("ckodivider"));
		// ckodivider uses ComboErrorBindingDynamic2Range, unlike the five dividers bound with
		// ComboErrorBindingDynamic in initDividerError.
		new ComboErrorBindingDynamic2Range(ckodivider, ckodividererror, settingService.getOption("ckodivider"));
		
		new GroupOutputBindingOptionClock(grplptclk, settingService.getOption("lptclk"));
		new GroupOutputBindingOptionClock(grpclkout, settingService.getOption("clkout"));
	}
	@Override
	protected void initDividerError(){
		// Does not call super, so only these five dividers get error bindings here.
		new ComboErrorBindingDynamic(fclkdivider, fclkdividererror, settingService.getOption("fclkdivider"));
		new ComboErrorBindingDynamic(iclkdivider, iclkdividererror, settingService.getOption("iclkdivider"));
		new ComboErrorBindingDynamic(pclkadivider, pclkadividererror, settingService.getOption("pclkadivider"));
		new ComboErrorBindingDynamic(pclkbdivider, pclkbdividererror, settingService.getOption("pclkbdivider"));
		new ComboErrorBindingDynamic(pclkddivider, pclkddividererror, settingService.getOption("pclkddivider"));
	}
	
}
