/*
 * Wires this device's FXML clock diagram to the setting service. After the shared setup, it binds
 * extra labels, groups, radio buttons and icons to options or their items, so that their enabled
 * state, visibility, output or error state follows the settings. Divider combo boxes get error
 * decorations whose limits depend on supply voltage. Package pin count and the project's subclock
 * status decide which parts of the RTC subclock diagram and notice are shown. The @FXML fields are
 * injected by the loader, so their names must match the ids in the view.
 */
package com.velrator.smc.rx.clocks.rx260;

import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.page.ClockFxmlController;
import com.velrator.smc.rx.clocks.page.ClockPage;
import com.velrator.smc.rx.clocks.rx140.ComboErrorBindingDynamicCKO;
import com.velrator.smc.rx.clocks.rx261.ComboErrorBindingDynamic3Range;
import com.velrator.smc.rx.clocks.rx261.ComboErrorBindingDynamicDivPCLKB;
import com.velrator.smc.rx.clocks.ui.GroupOutputBindingOptionClock;
import com.velrator.smc.rx.clocks.ui.IconBindingOptionSelection;
import com.velrator.smc.rx.clocks.ui.LabelEnableBindingOptionEnable;
import com.velrator.smc.rx.clocks.ui.NodeEnableBindingItem;
import com.velrator.smc.rx.clocks.ui.NodeVisibleBindingItem;
import com.velrator.smc.rx.clocks.ui.OptionSelectionBinding;
import com.velrator.smc.rx.clocks.ui.RadioErrorBindingItem;
import com.velrator.smc.rx.clocks.utils.Utils;

import javafx.fxml.FXML;
import javafx.scene.Group;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.image.ImageView;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Line;

public class RX260FxmlController extends ClockFxmlController {
	@FXML protected Label lblsubsourcebox;
	@FXML protected Label lblnosclk;
	@FXML protected ImageView subclockinfo;

	@FXML protected RadioButton ckopll;
	@FXML protected ImageView eckoselpll;
	@FXML protected RadioButton ckomain;
	@FXML protected ImageView eckoselmain;
	@FXML protected RadioButton ckosub;
	@FXML protected ImageView eckoselsub;
	@FXML protected RadioButton ckohoco;
	@FXML protected ImageView eckoselhoco;
	@FXML protected RadioButton ckoloco;
	@FXML protected ImageView eckoselloco;
	@FXML protected Label lblckodivider;
	@FXML protected ComboBox<String> ckodivider;
	@FXML protected ImageView ckodividererror;
	@FXML protected Label lblctsuclock;
	@FXML protected Label htkclkoutCtsu;
	@FXML protected Label lblcacmclk;
	@FXML protected Group grpclkout;
	@FXML protected Group grplptclk;
	@FXML protected Line grpsubclock_hub_2_0_0_1_grprtcsclk;
	@FXML protected Line grpsubclock_hub_2_0_0_1;
	@FXML protected Circle dotrtcsclk;
	
	public RX260FxmlController(ClockPage clockAllocator){
		super(clockAllocator);
	}

	@Override
	protected void initializeNonSettingUIs(){
		// Runs the shared binding setup before binding the controls that only this diagram has.
		super.initializeNonSettingUIs();
		Option optSubFreq = settingService.getOption("subfrequency");
		// When subfrequency is absent, the label keeps the state given in FXML.
		if (optSubFreq != null){
			new LabelEnableBindingOptionEnable(lblsubsourcebox, optSubFreq);
		}

		// Both options must exist, because their items are fetched without null checks.
		new OptionSelectionBinding(settingService.getOption("mainsourcebox").getItem("srcEOI"), settingService.getOption("mainwaitcycle").getItem("sBox2"));
		new GroupOutputBindingOptionClock(grplptclk, settingService.getOption("lptclk"));

		Option ckoSel = settingService.getOption("ckoswitcher");
		// Each clock output source button is paired with its error icon and the matching
		// ckoswitcher item. Without that option, none of these controls is bound.
		if (ckoSel != null){
			new RadioErrorBindingItem(ckopll, eckoselpll, ckoSel.getItem("ckopll"));
			new RadioErrorBindingItem(ckomain, eckoselmain, ckoSel.getItem("ckomain"));
			new RadioErrorBindingItem(ckosub, eckoselsub, ckoSel.getItem("ckosub"));
			new RadioErrorBindingItem(ckohoco, eckoselhoco, ckoSel.getItem("ckohoco"));
			new RadioErrorBindingItem(ckoloco, eckoselloco, ckoSel.getItem("ckoloco"));
			//show/hide ctsu mkt
			new NodeEnableBindingItem(lblctsuclock, ckoSel.getItem("ckoctsu"));
			new NodeVisibleBindingItem(htkclkoutCtsu, ckoSel.getItem("ckoctsu"));
		}
		
		new LabelEnableBindingOptionEnable(lblckodivider, settingService.getOption("ckodivider"));
		new GroupOutputBindingOptionClock(grpclkout, settingService.getOption("clkout"));

		// Places the info icon relative to the subclockenable control before binding it to that
		// option's check state.
		Utils.repositionIcontoNode(subclockinfo, subclockenable, true, false);
		new IconBindingOptionSelection(subclockinfo, settingService.getOption("subclockenable"), "check");
		// Sets the same name that the settings class gives the cacmclk option.
		lblcacmclk.setText("CACMCLK");
	}
	@Override
	protected void initDividerError(){
		// The 64/48/4 limits repeat the maxRange formula the settings class attaches to these four
		// dividers. PCLKB uses a two-limit class, and the CKO divider uses a class of its own.
		new ComboErrorBindingDynamic3Range(fclkdivider, fclkdividererror, settingService.getOption("fclkdivider"), "64", "48", "4");
		new ComboErrorBindingDynamic3Range(iclkdivider, iclkdividererror, settingService.getOption("iclkdivider"), "64", "48", "4");
		new ComboErrorBindingDynamic3Range(pclkadivider, pclkadividererror, settingService.getOption("pclkadivider"), "64", "48", "4");
		new ComboErrorBindingDynamicDivPCLKB(pclkbdivider, pclkbdividererror, settingService.getOption("pclkbdivider"));
		new ComboErrorBindingDynamic3Range(pclkddivider, pclkddividererror, settingService.getOption("pclkddivider"), "64", "48", "4");
		new ComboErrorBindingDynamicCKO(ckodivider, ckodividererror, settingService.getOption("ckodivider"));
	}
	@Override
	protected void initPinPackages(){
		// Packages of 48 pins or fewer hide the RTC subclock group together with its connecting
		// lines and dot.
		if (pinCount <= 48){
			hideViewNodes(grprtcsclk, grpsubclock_hub_2_0_0_1_grprtcsclk, grpsubclock_hub_2_0_0_1, dotrtcsclk);
		}	
		// The notice uses the same no-subclock test by which the settings disable subclockenable.
		lblnosclk.setVisible(Utils.noSubclock(clockAllocator.getSmcProject()));
	}
}
