/*
 * Drives the RX671 clock diagram. initPinPackages hides nodes for each package using the same
 * pin-count tiers as RX671ClockSetting. initializeNonSettingUIs binds the CLKOUT selector, divider
 * and output, the remsclk and vbatclk outputs and the EXCIN marker to their setting options. The
 * many injected fields are the extra lines, dots, groups and controls these two methods touch. Two
 * notice labels work the other way from the rest: lblnosclk stays visible only on 48 pins and
 * lblnoexcin only on 64 pins.
 */
package com.velrator.smc.rx.clocks.rx671;

import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.page.ClockFxmlController;
import com.velrator.smc.rx.clocks.page.ClockPage;
import com.velrator.smc.rx.clocks.ui.ComboErrorBindingOption;
import com.velrator.smc.rx.clocks.ui.GroupOutputBindingOptionClock;
import com.velrator.smc.rx.clocks.ui.LabelEnableBindingOptionEnable;
import com.velrator.smc.rx.clocks.ui.NodeEnableBindingItem;
import com.velrator.smc.rx.clocks.ui.RadioErrorBindingItem;

import javafx.fxml.FXML;
import javafx.scene.Group;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.image.ImageView;
import javafx.scene.layout.AnchorPane;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Line;

public class RX671FxmlController extends ClockFxmlController {
	/**
	 * SDCLK branch plus the BCLK divider, selector and pin wiring, all hidden on the smaller
	 * packages.
	 */
	@FXML
	protected Line bckdivider_hub_1_1, bckdivider_hub_1_1_grpsdclk, sckswitcher_hub_2_1_bckdivider, bckdivider_hub, bckdivider_hub_grpbck, bckdivider_hub_1, bckdivider_hub_1_grpbckselector, grpbckselector_grpbckpin;

	/**
	 * Sub-oscillator switcher wiring to the EXCIN input and to the remsclk, vbatclk and rtcsclk
	 * outputs, hidden on 48 pins.
	 */
	@FXML
	protected Line grpsubclock_hub_2_1_1, grpsubclock_hub_2_1_1_suboscswitchersubxcin, grpexcin_suboscswitchersubexcin, suboscswitcher_hub, suboscswitcher_hub_0, suboscswitcher_hub_2,
		suboscswitcher_hub_0_grpremsclk, suboscswitcher_hub_grpvbatclk, suboscswitcher_hub_2_grprtcsclk;

	/**
	 * Wiring to the uclk divider and output, hidden on 48 pins.
	 */
	@FXML
	protected Line sckswitcher_hub_2_1_1_grpuckdivider, sckswitcher_hub_2_1_1, sckswitcher_hub_2_1, grpuckdivider_grpuclk;

	/**
	 * One radio button per CLKOUT source, each paired by position with the error icon in the next
	 * field.
	 */
	@FXML
	protected RadioButton ckopll, ckomain, ckosub, ckohoco, ckoloco;
	
	@FXML
	protected ImageView eckopll, eckomain, eckosub, eckohoco, eckoloco;
	
	@FXML
	protected Label lblcacmclk, lblnosclk, lblexcin, lblnoexcin;
	
	@FXML
	protected Group grpbckselector, grpexcin, grpremsclk, grpvbatclk, grpuckdivider;
	
	@FXML
	protected AnchorPane suboscswitcher;
	
	@FXML
	protected Circle dotsubclock;
	
	/**
	 * Junction dots; dotpclkd is hidden together with the uclk path on 48 pins.
	 */
	@FXML
	protected Circle dotsubosc, dotpclkd, dotbclk, dotbclkpin, dotsdclk;
	
	@FXML
	protected Circle dotclkoutpll, dotclkoutmain, dotclkoutsub, dotclkouthoco;
	
	/**
	 * Wiring from each source to the CLKOUT selector, then through the divider to the output
	 * group.
	 */
	@FXML
	protected Line grppll_0_0_1, grppll_0_0_1_1_ckoswitcherckopll, grpmainclock_hub_2_1_ckoswitcherckomain, grpsubclock_hub_2_ckoswitcherckosub, grphococlock_hub_2_ckoswitcherckohoco,
		grplococlock_hub_2_ckoswitcherckoloco, ckoswitcher_ckodivider, ckodivider_grpclkout;
	
	@FXML
	protected AnchorPane ckoswitcher;
	
	@FXML
	protected Label lblckodivider;
	
	@FXML
	protected ComboBox<String> ckodivider;
	
	@FXML
	protected ImageView ckodividererror;
	
	@FXML
	protected Group grpclkout;
	
	@FXML
	protected Circle dotexcin;
	
	public RX671FxmlController(final ClockPage clockAllocator) {
		super(clockAllocator);
	}

	@Override
	protected void initPinPackages() {
		// Each later tier only adds to what the earlier one hid, so a 48-pin device passes all
		// three blocks.
		if((pinCount == 100) || (pinCount == 64) || (pinCount == 48)) {
			hideViewNodes(grpsdclk, bckdivider_hub_1_1, bckdivider_hub_1_1_grpsdclk, dotsdclk);
			
		}
		
		if((pinCount == 64) || (pinCount == 48)) {
			hideViewNodes(dotbclk, dotbclkpin, sckswitcher_hub_2_1_bckdivider, bckdivider_hub, bckdivider_hub_grpbck, bckdivider_hub_1, bckdivider_hub_1_grpbckselector, grpbckselector_grpbckpin,
						  lblbckdivider, bckdivider, bckdividererror, grpbckselector, grpbckpin, grpbck, dotbclk, dotbclkpin);
			
			hideViewNodes(dotclkoutpll, dotclkoutmain, dotclkoutsub, dotclkouthoco, grppll_0_0_1, grppll_0_0_1_1_ckoswitcherckopll, grpmainclock_hub_2_1_ckoswitcherckomain, 
						  grpsubclock_hub_2_ckoswitcherckosub, grplococlock_hub_2_ckoswitcherckoloco, ckoswitcher_ckodivider, ckodivider_grpclkout, ckoswitcher, lblckodivider, ckodivider,
						  ckodividererror, grpclkout, grphococlock_hub_2_ckoswitcherckohoco);
			
			// Renamed to match the option name that RX671ClockSetting sets for these packages.
			lblcacmclk.setText("CACMCLK");
		}
		
		if (pinCount == 48) {
			hideViewNodes(dotsubclock, grpsubclock_hub_2_1_1, grpsubclock_hub_2_1_1_suboscswitchersubxcin, grpexcin_suboscswitchersubexcin, suboscswitcher, suboscswitcher_hub,
					      suboscswitcher_hub_0, suboscswitcher_hub_2, dotsubosc, suboscswitcher_hub_0_grpremsclk, suboscswitcher_hub_grpvbatclk, suboscswitcher_hub_2_grprtcsclk,
					      grpremsclk, grpvbatclk, grprtcsclk, grpexcin);
			
			//uclk
			hideViewNodes(sckswitcher_hub_2_1_1, sckswitcher_hub_2_1_1_grpuckdivider, grpuckdivider, grpuckdivider_grpuclk, grpuclk, lbluclk, lbluclkunit, uckwarning, dotpclkd, sckswitcher_hub_2_1);
		}
		
		// Hidden on every package except 48 pins, where the sub-clock enable is forced off.
		if (pinCount != 48) {
			hideViewNodes(lblnosclk);
		}
		
		// Hidden on every package except 64 pins, where the subexcin choice is forced off.
		if (pinCount != 64) {
			hideViewNodes(lblnoexcin);
		}
	}
	
	@Override
    protected void initializeNonSettingUIs() {
		// The base bindings are set up first, and the RX671-only bindings below are added on top
		// of them.
		super.initializeNonSettingUIs();

		Option ckoSel = settingService.getOption("ckoswitcher"); 
		// Without a ckoswitcher option the five radio bindings are skipped, but the divider and
		// output bindings below still run.
		if (ckoSel != null) {
			new RadioErrorBindingItem(ckopll, eckopll, settingService.getOption("ckoswitcher").getItem("ckopll"));
			new RadioErrorBindingItem(ckomain, eckomain, settingService.getOption("ckoswitcher").getItem("ckomain"));
			new RadioErrorBindingItem(ckosub, eckosub, settingService.getOption("ckoswitcher").getItem("ckosub"));
			new RadioErrorBindingItem(ckohoco, eckohoco, settingService.getOption("ckoswitcher").getItem("ckohoco"));
			new RadioErrorBindingItem(ckoloco, eckoloco, settingService.getOption("ckoswitcher").getItem("ckoloco"));
		}
		
		new LabelEnableBindingOptionEnable(lblckodivider, settingService.getOption("ckodivider"));
		new ComboErrorBindingOption(ckodivider, ckodividererror, settingService.getOption("ckodivider"));
		new GroupOutputBindingOptionClock(grpclkout, settingService.getOption("clkout"));
		
		// Output groups for remsclk and vbatclk, created for every package.
		new GroupOutputBindingOptionClock(grpremsclk, settingService.getOption("remsclk"));
		new GroupOutputBindingOptionClock(grpvbatclk, settingService.getOption("vbatclk"));
		
		Option suboscSel = settingService.getOption("suboscswitcher");
		// Guarded like the CLKOUT selector; the EXCIN label and dot are bound to the subexcin
		// item.
		if (suboscSel != null) {
			new NodeEnableBindingItem(lblexcin, settingService.getOption("suboscswitcher").getItem("subexcin"));
			new NodeEnableBindingItem(dotexcin, settingService.getOption("suboscswitcher").getItem("subexcin"));
		}
    }
}
