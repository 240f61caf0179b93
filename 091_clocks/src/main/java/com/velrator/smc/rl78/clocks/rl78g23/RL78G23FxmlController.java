/*
 * Extends the shared clock page controller with bindings between JavaFX controls, which FXML
 * injects, and clock options looked up by id. After the base setup runs, it ties two labels to the
 * enable state of the fhocostartsetting option and attaches seven error icons to clock options.
 * All wiring happens in that one method, so the injected fields must already be filled when it is
 * called.
 */
package com.velrator.smc.rl78.clocks.rl78g23;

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

public class RL78G23FxmlController extends ClockFxmlController {

	@FXML
	protected Label lblfhocostartsetting; 
	@FXML
	protected Label lblfhocostartsettingmessage;
	
	@FXML
	protected CheckBox enablesubClock;
	@FXML
	protected Label subClkWarMesg1;
	@FXML
	protected Label subClkWarMesg2;
	
	@FXML
	private ImageView fihpError;
	@FXML
	private ImageView fmainError;
	@FXML
	private ImageView fclkError;
	@FXML
	private ImageView fimpError;
	@FXML
	private ImageView fmxpError;
	@FXML
	private ImageView fsxpError;
	@FXML
	private ImageView fsxrError;
	
    public RL78G23FxmlController(ClockPage clockAllocator) {
    	super(clockAllocator);
    }
    
	@Override
	protected void initializeNonSettingUIs() {
		super.initializeNonSettingUIs();
		final Option fhocostart = settingService.getOption("fhocostartsetting");
		// Both labels follow the same option, so the start-setting caption and its message are
		// enabled or disabled together.
		new LabelEnableBindingOptionEnable(lblfhocostartsetting, fhocostart);
		new LabelEnableBindingOptionEnable(lblfhocostartsettingmessage, fhocostart);

		final Option enableSubClockOption = settingService.getOption("enablesubClock");
		final Option fsxlswitcher = settingService.getOption("fsxlswitcher");

		new ErrorBindingOption(fihpError, settingService.getOption("fihp"), null);
		new ErrorBindingOption(fmainError, settingService.getOption("fmain"), null);
		new ErrorBindingOption(fclkError, settingService.getOption("fclk"), null);
		new ErrorBindingOption(fimpError, settingService.getOption("fimp"), null);
		new ErrorBindingOption(fmxpError, settingService.getOption("fmxp"), null);
		// The icon named fsxpError is bound to the fsxl option and is the only one given a list of
		// related options, the sub clock enable and the fsxl switcher. Every other icon passes
		// null.
		new ErrorBindingOption(fsxpError, settingService.getOption("fsxl"),
				Arrays.asList(enableSubClockOption, fsxlswitcher));
		new ErrorBindingOption(fsxrError, settingService.getOption("fsxr"), null);

	}

}
