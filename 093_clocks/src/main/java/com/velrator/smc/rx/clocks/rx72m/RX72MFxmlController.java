/*
 * Connects the RX72M clock pane's FXML nodes to the clock setting model and trims the diagram for
 * smaller packages. initializeNonSettingUIs first runs the base bindings. It then builds one
 * binding helper per control, each taking the option or item fetched by id from the inherited
 * settingService, so combo, radio, label and text states follow that model entry. initPinPackages
 * reads the inherited pinCount and hides the SDCLK and BCLK wiring with hideViewNodes, using the
 * same pin thresholds as the option masks in RX72MClockSetting.
 */
package com.velrator.smc.rx.clocks.rx72m;

import com.velrator.smc.rx.clocks.page.ClockFxmlController;
import com.velrator.smc.rx.clocks.page.ClockPage;
import com.velrator.smc.rx.clocks.ui.ComboErrorBindingOption;
import com.velrator.smc.rx.clocks.ui.GroupOutputBindingOptionClock;
import com.velrator.smc.rx.clocks.ui.LabelEnableBindingOptionEnable;
import com.velrator.smc.rx.clocks.ui.RadioErrorBindingItem;
import com.velrator.smc.rx.clocks.ui.TextWarningBindingItem;

import javafx.fxml.FXML;
import javafx.scene.Group;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Line;

/**
 * The Class RX72MFxmlController that is a controller of Clock pane in RX72M MCU.
 */
public class RX72MFxmlController extends ClockFxmlController {

	/*
	 * FXML variable id list 
	 */
	@FXML
	protected Label lblppll;
	@FXML
	protected Label lblpplldivider;
	@FXML
	protected Label lblppllmul;
	@FXML
	protected ComboBox<String> pplldivider;
	@FXML
	protected ComboBox<String> ppllmul;
	@FXML
	protected ImageView pplldiverror;
	@FXML
	protected ImageView ppllmulerror;
	@FXML
	protected Label lblpplldiv;
	@FXML
	protected ComboBox<String> pplldiv;
	@FXML
	protected RadioButton ckoppll;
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
	protected ImageView eckoppll;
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
	@FXML
	protected Label lblckodivider;
	@FXML
	protected ComboBox<String> ckodivider;
	@FXML
	protected ImageView ckodividererror;
	/**
	 * escclk also serves as a presence test in initializeNonSettingUIs: when the loaded FXML has
	 * no node with this id it stays null and every ESC binding is skipped.
	 */
	@FXML
	protected TextField escclk;
	@FXML
	protected Label lblescclk;
	@FXML
	protected Label lblescclkunit;
	@FXML
	protected ImageView escclkwarning;
	@FXML
	protected TextField clkout25m;
	@FXML
	protected Label lblclkout25m;
	@FXML
	protected Label lblclkout25munit;
	@FXML
	protected ImageView clkout25mwarning;
	@FXML
	protected Group grpescclk;
	@FXML
	protected Group grpclkout25m;
	@FXML
	protected Group grpclkout;
	@FXML
	protected RadioButton escpclka;
	@FXML
	protected RadioButton escppll;
	@FXML
	protected ImageView eescpclka;
	@FXML
	protected ImageView eescppll;
	@FXML
	protected Label lbluclk;
	@FXML
	protected Label lbluclkunit;
	/**
	 * The line, dot and group nodes from here to the end of the field list get no bindings;
	 * initPinPackages only hides them, for packages of 144 pins or fewer or for 100 pins.
	 */
	@FXML
	protected Line bckdivider_hub_1_1;
	@FXML
	protected Line bckdivider_hub_1_1_grpsdclk;
	@FXML
	protected Circle dotsdclk;
	@FXML
	protected Circle dotbclk;
	@FXML
	protected Circle dotbclkpin;
	@FXML
	protected Line sckswitcher_hub_2_1_1_bckdivider;
	@FXML
	protected Line bckdivider_hub;
	@FXML
	protected Line bckdivider_hub_grpbck;
	@FXML
	protected Line bckdivider_hub_1;
	@FXML
	protected Line bckdivider_hub_1_grpbckselector;
	@FXML
	protected Line grpbckselector_grpbckpin;
	@FXML
	protected Group grpbckselector;

	/**
	 * Instantiates a new RX72M FXML Controller.
	 *
	 * @param clockAllocator the clock allocator
	 */
	public RX72MFxmlController(ClockPage clockAllocator) {
		super(clockAllocator);
	}

	/**
	 * Initialize non setting UIs.
	 */
	@Override
	protected void initializeNonSettingUIs() {
		// Runs the shared bindings before the RX72M-specific ones below are added.
		super.initializeNonSettingUIs();

		/* Setting bindings between actual Graphical User Interfaces and internal models
		 * */
		new ComboErrorBindingOption(pplldivider, pplldiverror,
				settingService.getOption("pplldivider"));

		new ComboErrorBindingOption(ppllmul, ppllmulerror,
				settingService.getOption("ppllmul"));

		// lblppll has no option of its own; its enabled state follows the pplldivider option, the
		// same one that drives lblpplldivider.
		new LabelEnableBindingOptionEnable(lblppll,
				settingService.getOption("pplldivider"));

		new LabelEnableBindingOptionEnable(lblpplldivider,
				settingService.getOption("pplldivider"));

		new LabelEnableBindingOptionEnable(lblppllmul,
				settingService.getOption("ppllmul"));

		new LabelEnableBindingOptionEnable(lblpplldiv,
				settingService.getOption("pplldiv"));

		// Each clock-output source radio binds to one item of the single ckoswitcher option and
		// has its own error icon; the item ids match the radio field names.
		new RadioErrorBindingItem(ckoppll, eckoppll,
				settingService.getOption("ckoswitcher").getItem("ckoppll"));

		new RadioErrorBindingItem(ckopll, eckopll,
				settingService.getOption("ckoswitcher").getItem("ckopll"));

		new RadioErrorBindingItem(ckomain, eckomain,
				settingService.getOption("ckoswitcher").getItem("ckomain"));

		new RadioErrorBindingItem(ckosub, eckosub,
				settingService.getOption("ckoswitcher").getItem("ckosub"));

		new RadioErrorBindingItem(ckohoco, eckohoco,
				settingService.getOption("ckoswitcher").getItem("ckohoco"));

		new RadioErrorBindingItem(ckoloco, eckoloco,
				settingService.getOption("ckoswitcher").getItem("ckoloco"));

		new LabelEnableBindingOptionEnable(lblckodivider,
				settingService.getOption("ckodivider"));

		// The divider combo pairs with ckodividererror the same way pplldivider pairs with
		// pplldiverror.
		new ComboErrorBindingOption(ckodivider, ckodividererror,
				settingService.getOption("ckodivider"));

		// When escclk is null, the escswitcher radios, grpescclk and the ESC labels are not bound
		// either, so a layout must provide all of them or none.
		if(escclk!=null){
			new RadioErrorBindingItem(escpclka, eescpclka,
					settingService.getOption("escswitcher").getItem("escpclka"));

			new RadioErrorBindingItem(escppll, eescppll,
					settingService.getOption("escswitcher").getItem("escppll"));

			new GroupOutputBindingOptionClock(grpescclk,
					settingService.getOption("escclk"));

			new LabelEnableBindingOptionEnable(lblescclk,
					settingService.getOption("escclk"));

			new LabelEnableBindingOptionEnable(lblescclkunit,
					settingService.getOption("escclk"));

			// The text field binds to the item selected in escclk at the moment this method runs;
			// getSelection() is read only once.
			new TextWarningBindingItem(escclk, escclkwarning,
					settingService.getOption("escclk").getSelection());
		}

		// Unlike the ESC block, the clkout25m and clkout bindings have no null guard, so these
		// nodes must exist in every layout this controller loads.
		new GroupOutputBindingOptionClock(grpclkout25m,
				settingService.getOption("clkout25m"));

		new LabelEnableBindingOptionEnable(lblclkout25m,
				settingService.getOption("clkout25m"));

		new LabelEnableBindingOptionEnable(lblclkout25munit,
				settingService.getOption("clkout25m"));

		new TextWarningBindingItem(clkout25m, clkout25mwarning,
				settingService.getOption("clkout25m").getSelection());

		new GroupOutputBindingOptionClock(grpclkout,
				settingService.getOption("clkout"));

		// Only the two uclk labels are bound, both to the uclk option's enabled state.
		new LabelEnableBindingOptionEnable(lbluclk,
				settingService.getOption("uclk"));

		new LabelEnableBindingOptionEnable(lbluclkunit,
				settingService.getOption("uclk"));
	}
	
	/**
	 * Initialize pin package.
	 */
	@Override
	protected void initPinPackages() {
		// At 144 pins or fewer the SDCLK branch is hidden. A 100-pin package passes both tests, so
		// it loses the SDCLK branch here and the BCLK branch below. A 144-pin package loses only
		// SDCLK.
		if (pinCount <= 144) {
			hideViewNodes(grpsdclk, bckdivider_hub_1_1, bckdivider_hub_1_1_grpsdclk, dotsdclk);			
		}
		if (pinCount == 100) {
			// lblbckdivider, bckdivider, bckdividererror, grpbckpin and grpbck are not declared in
			// this class and come from the base controller, like grpsdclk above.
			hideViewNodes(dotbclk, dotbclkpin, sckswitcher_hub_2_1_1_bckdivider, bckdivider_hub,
					bckdivider_hub_grpbck, bckdivider_hub_1, bckdivider_hub_1_grpbckselector, grpbckselector_grpbckpin, 
					lblbckdivider, bckdivider, bckdividererror, grpbckselector, grpbckpin, grpbck);	
		}
	}
}
