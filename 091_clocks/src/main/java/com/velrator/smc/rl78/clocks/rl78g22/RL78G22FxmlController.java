/*
 * Binds RL78/G22 clock page controls to options on top of the base controller's bindings. It first
 * runs the base initialization, then adds enable bindings for the fhocostartsetting labels and
 * error icons for each clock output option.
 */
package com.velrator.smc.rl78.clocks.rl78g22;

import com.velrator.smc.rl78.clocks.model.Option;
import com.velrator.smc.rl78.clocks.page.ClockFxmlController;
import com.velrator.smc.rl78.clocks.page.ClockPage;
import com.velrator.smc.rl78.clocks.ui.ErrorBindingOption;
import com.velrator.smc.rl78.clocks.ui.LabelEnableBindingOptionEnable;

import java.util.Arrays;

import javafx.fxml.FXML;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.image.ImageView;

public class RL78G22FxmlController extends ClockFxmlController {
	@FXML protected Label lblfhocostartsetting;
	@FXML protected Label lblfhocostartsettingmessage;
	
	@FXML protected CheckBox enablesubClock;
	
	@FXML protected Label subClkWarMesg1;
	@FXML protected Label subClkWarMesg2;
	
	/**
	 * Error icons injected by the FXML loader, each bound below to the clock output option of
	 * matching name, except fsxpError, which uses fsxl.
	 */
	@FXML protected ImageView fihpError;
	@FXML protected ImageView fmainError;
	@FXML protected ImageView fclkError;
	@FXML protected ImageView fimpError;
	@FXML protected ImageView fmxpError;
	@FXML protected ImageView fsxpError;
	@FXML protected ImageView fsxrError;

	public RL78G22FxmlController(ClockPage clockAllocator) {
		super(clockAllocator);
	}

	@Override
	protected void initializeNonSettingUIs() {
		
		// The base bindings are created first; unlike the G15 and G16 controllers, this one
		// extends the base bindings rather than replacing them.
		super.initializeNonSettingUIs();
		
		Option fhocostart = settingService.getOption("fhocostartsetting");
		
		new LabelEnableBindingOptionEnable(lblfhocostartsetting, fhocostart);
		new LabelEnableBindingOptionEnable(lblfhocostartsettingmessage, fhocostart);

		Option enableSubClockOption = settingService.getOption("enablesubClock");
		Option fsxlswitcher = settingService.getOption("fsxlswitcher");
		
		new ErrorBindingOption(fihpError, settingService.getOption("fihp"), null);
		new ErrorBindingOption(fmainError, settingService.getOption("fmain"), null);
		new ErrorBindingOption(fclkError, settingService.getOption("fclk"), null);
		new ErrorBindingOption(fimpError, settingService.getOption("fimp"), null);
		new ErrorBindingOption(fmxpError, settingService.getOption("fmxp"), null);
		// Only the fsxl error binding also receives the enablesubClock option and the fsxl
		// switcher; every other error binding passes null.
		new ErrorBindingOption(fsxpError, settingService.getOption("fsxl"), Arrays.asList(enableSubClockOption, fsxlswitcher));
		new ErrorBindingOption(fsxrError, settingService.getOption("fsxr"), null);
		
	}	
}
