/*
 * Binds the FXML-injected controls of a clock diagram to setting options, extending the base
 * controller directly rather than the RX111 one. initPinPackages hides the RTC subclock path on
 * 48-pin packages and relabels the CAC clock labels on packages other than 100-pin, matching the
 * option changes in RX130ClockSetting. initializeNonSettingUIs runs the parent's setup first, then
 * links the main wait selection and binds the LPT and clock output groups. It also wires five CKO
 * source buttons, including a PLL source, and checks the CKO divider with the generic two-range
 * binding. initDividerError binds the four system clock divider combos.
 */
package com.velrator.smc.rx.clocks.rx130;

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
import javafx.scene.shape.Circle;
import javafx.scene.shape.Line;

public class RX130FxmlController
	extends ClockFxmlController
{
	// Subclock settings
	@FXML
	protected Label lblsubNA;
	@FXML
	protected Line grpsubclock_hub_1_1;
	@FXML
	protected Line grpsubclock_hub_1_1_grprtcsclk;
	@FXML
	protected Circle dotrtcsclk;

	/**
	 * CAC clock labels whose text is replaced on packages other than 100-pin.
	 */
	@FXML
	protected Label lblcachclk;
	@FXML
	protected Label lblcacsclk;
	@FXML
	protected Label lblcacilclk;

	@FXML
	protected Group grplptclk;

	// CKOSwitcher
	@FXML
	protected RadioButton ckopll;
	@FXML
	protected RadioButton ckomain;
	@FXML
	protected RadioButton ckosub;
	@FXML
	protected RadioButton ckohoco;
	@FXML
	protected RadioButton ckoloco;
	@FXML
	protected ImageView eckopll;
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

	public RX130FxmlController(ClockPage clockAllocator)
	{
		super(clockAllocator);
	}

	@Override
	protected void initPinPackages()
	{
		if (pinCount == 48)
		{
			hideViewNodes(grprtcsclk, grpsubclock_hub_1_1, grpsubclock_hub_1_1_grprtcsclk, dotrtcsclk);
		}
		else
		{
			// hide subclock N/A label
			lblsubNA.setVisible(false);
		}

		// Uses the same pin test as the tooltip edit in RX130ClockSetting, so labels and tooltips
		// drop REMC on the same packages.
		if (pinCount != 100)
		{
			lblcachclk.setText("CACHCLK");
			lblcacsclk.setText("CACSCLK");
			lblcacilclk.setText("IWDTCLK/CACILCLK");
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

		// LPT
		new GroupOutputBindingOptionClock(grplptclk, settingService.getOption("lptclk"));

		// CKOSwitcher
		new RadioErrorBindingItem(ckopll, eckopll,
			settingService.getOption("ckoswitcher").getItem("ckopll"));
		// Each CKO source button, from PLL to LOCO, pairs with its own error icon and the
		// ckoswitcher item of the same name.
		new RadioErrorBindingItem(ckomain, eckomain,
			settingService.getOption("ckoswitcher").getItem("ckomain"));
		new RadioErrorBindingItem(ckosub, eckosub,
			settingService.getOption("ckoswitcher").getItem("ckosub"));
		new RadioErrorBindingItem(ckohoco, eckohoco,
			settingService.getOption("ckoswitcher").getItem("ckohoco"));
		new RadioErrorBindingItem(ckoloco, eckoloco,
			settingService.getOption("ckoswitcher").getItem("ckoloco"));

		// The CKO divider check uses the generic two-range binding, not the RX11x one; the option
		// itself carries the 16/8 formula from RX130ClockSetting.
		new LabelEnableBindingOptionEnable(lblckodivider,settingService.getOption("ckodivider"));
		// cko divider error
		new ComboErrorBindingDynamic2Range(ckodivider, ckodividererror,
			settingService.getOption("ckodivider"));

		new GroupOutputBindingOptionClock(grpclkout, settingService.getOption("clkout"));
	}

	/**
	 * Each divider combo gets its error icon and option; these options carry the 32/16/8 maxRange
	 * formula from RX130ClockSetting.
	 */
	@Override
	protected void initDividerError()
	{
		// Divider error
		new ComboErrorBindingDynamic(fclkdivider, fclkdividererror,
			settingService.getOption("fclkdivider"));

		new ComboErrorBindingDynamic(iclkdivider, iclkdividererror,
			settingService.getOption("iclkdivider"));

		new ComboErrorBindingDynamic(pclkbdivider, pclkbdividererror,
			settingService.getOption("pclkbdivider"));

		new ComboErrorBindingDynamic(pclkddivider, pclkddividererror,
			settingService.getOption("pclkddivider"));
	}
}
