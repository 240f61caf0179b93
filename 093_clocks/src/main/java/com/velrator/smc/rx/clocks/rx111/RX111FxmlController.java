/*
 * Binds the FXML-injected controls of a clock diagram to options from the setting service.
 * Pin-package setup hides the RTC subclock path on 36- and 40-pin packages.
 * initializeNonSettingUIs runs the parent's setup first, then links the main wait selection and
 * ties the HOCO wait labels to their option's enabled state. It also shows a tooltip icon for the
 * main wait cycle only while its combo has focus, and pairs each CKO source button and the CKO
 * divider combo with an error icon. initDividerError binds the four system clock divider combos,
 * and BindCkodeviderError is a separate overridable step so a subclass can swap the CKO divider
 * check.
 */
package com.velrator.smc.rx.clocks.rx111;

import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.page.ClockFxmlController;
import com.velrator.smc.rx.clocks.page.ClockPage;
import com.velrator.smc.rx.clocks.ui.ComboErrorBindingDynamic;
import com.velrator.smc.rx.clocks.ui.GroupOutputBindingOptionClock;
import com.velrator.smc.rx.clocks.ui.LabelEnableBindingOptionEnable;
import com.velrator.smc.rx.clocks.ui.OptionSelectionBinding;
import com.velrator.smc.rx.clocks.ui.RadioErrorBindingItem;

import javafx.fxml.FXML;
import javafx.scene.Group;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Line;

public class RX111FxmlController
	extends ClockFxmlController
{
	@FXML
	protected Label lblhocowait;
	@FXML
	protected Label lblhocowaitunit;
	@FXML
	protected Label lblsubNA;

	/**
	 * This line, the next one and dotrtcsclk draw the subclock-to-RTC path, hidden together with
	 * grprtcsclk on 36- and 40-pin packages.
	 */
	@FXML
	protected Line grpsubclock_hub_1_1;

	@FXML
	protected Line grpsubclock_hub_1_1_grprtcsclk;

	@FXML
	protected Circle dotrtcsclk;

	@FXML
	protected ComboBox<String> mainwaitcycle;
	/**
	 * Info icon whose tooltip carries the main wait cycle option's tooltip text; shown only while
	 * mainwaitcycle has focus.
	 */
	@FXML
	protected ImageView mainwaitinfo;

	// CKOSwitcher
	@FXML
	protected RadioButton ckomain;
	@FXML
	protected RadioButton ckosub;
	@FXML
	protected RadioButton ckohoco;
	@FXML
	protected RadioButton ckoloco;

	@FXML
	protected ImageView eckomain;
	@FXML
	protected ImageView eckosub;
	@FXML
	protected ImageView eckohoco;
	@FXML
	protected ImageView eckoloco;

	// cko divider
	@FXML
	protected Label lblckodivider;
	@FXML
	protected ComboBox<String> ckodivider;
	@FXML
	protected ImageView ckodividererror;

	@FXML
	protected Group grpclkout;

	public RX111FxmlController(ClockPage clockAllocator)
	{
		super(clockAllocator);
	}

	@Override
	protected void initPinPackages()
	{
		// grprtcsclk comes from the parent controller; hiding it with its connector lines and dot
		// removes the whole RTC subclock branch.
		if ((pinCount == 36) || (pinCount == 40))
		{
			hideViewNodes(grprtcsclk, grpsubclock_hub_1_1, grpsubclock_hub_1_1_grprtcsclk, dotrtcsclk);
		}
		else
		{
			if (lblsubNA != null)
			{
				lblsubNA.setVisible(false);
			}
		}
	}

	@Override
	protected void initializeNonSettingUIs()
	{
		// The parent's bindings are made first so the ones below add to them.
		super.initializeNonSettingUIs();

		// Main wait
		new OptionSelectionBinding(
			settingService.getOption("mainsourcebox").getItem("srcEOI"),
			settingService.getOption("mainwaitcycle").getItem("sBox2")
		);

		// LabelEnableBinding HOCO
		Option optHocoWait = settingService.getOption("hocowaittime");
		// Both the HOCO wait label and its unit label follow the same option, so they enable and
		// disable together.
		new LabelEnableBindingOptionEnable(lblhocowait, optHocoWait);
		new LabelEnableBindingOptionEnable(lblhocowaitunit, optHocoWait);

		// Mainwaitinfo tooltip
		if (mainwaitinfo != null)
		{
			// Starts hidden; the focus listener below shows it when mainwaitcycle gains focus and
			// hides it again on losing focus.
			mainwaitinfo.setVisible(false);
			Tooltip tooltip = new Tooltip();
			Tooltip.install(mainwaitinfo, tooltip);
			tooltip.setText(settingService.getOption("mainwaitcycle").getTooltip());

			// mainwaitcycle is used without a null check, so the combo has to be in the layout
			// whenever mainwaitinfo is.
			mainwaitcycle.focusedProperty().addListener((observable, oldValue, isFocused) ->
				mainwaitinfo.setVisible(isFocused));
		}

		// CKOSwitcher
		new RadioErrorBindingItem(ckomain, eckomain,
			settingService.getOption("ckoswitcher").getItem("ckomain"));

		// Each CKO source radio button pairs with its own error icon and the ckoswitcher item of
		// the same name.
		new RadioErrorBindingItem(ckosub, eckosub,
			settingService.getOption("ckoswitcher").getItem("ckosub"));

		new RadioErrorBindingItem(ckohoco, eckohoco,
			settingService.getOption("ckoswitcher").getItem("ckohoco"));

		new RadioErrorBindingItem(ckoloco, eckoloco,
			settingService.getOption("ckoswitcher").getItem("ckoloco"));

		new LabelEnableBindingOptionEnable(lblckodivider,settingService.getOption("ckodivider"));
		// Kept in its own overridable method so a subclass can bind a different CKO divider check.
		BindCkodeviderError();

		new GroupOutputBindingOptionClock(grpclkout, settingService.getOption("clkout"));
	}
	/**
	 * Uses the RX11x CKO divider binding, whose limit of 8 at 2.7 or more and 4 below matches the
	 * ckodivider formula set in RX111ClockSetting.
	 */
	protected void BindCkodeviderError ()
	{
		// cko divider error
		new ComboErrorBindingCkoDivRX11x(ckodivider,ckodividererror,
			settingService.getOption("ckodivider"));
	}

	@Override
	protected void initDividerError()
	{

		// Divider error
		new ComboErrorBindingDynamic (fclkdivider, fclkdividererror,
			settingService.getOption("fclkdivider"));

		new ComboErrorBindingDynamic(iclkdivider, iclkdividererror,
			settingService.getOption("iclkdivider"));

		new ComboErrorBindingDynamic(pclkbdivider, pclkbdividererror,
			settingService.getOption("pclkbdivider"));

		new ComboErrorBindingDynamic(pclkddivider, pclkddividererror,
			settingService.getOption("pclkddivider"));
	}
}
