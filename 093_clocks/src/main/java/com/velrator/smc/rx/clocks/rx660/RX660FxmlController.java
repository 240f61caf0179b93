/*
 * Controls the RX660 clock diagram and injects the CANFD clock divider, the warning icons, the
 * labels and the shapes of the BCLK and CFDCK branches. It binds the divider combo to its error
 * icon, the CANFD output group to its option and both warning icons through
 * CANFDWarningBindingClocks. It then hides diagram parts for features the device lacks.
 */
package com.velrator.smc.rx.clocks.rx660;

import com.velrator.smc.rx.clocks.page.ClockFxmlController;
import com.velrator.smc.rx.clocks.page.ClockPage;
import com.velrator.smc.rx.clocks.ui.ComboErrorBindingOption;
import com.velrator.smc.rx.clocks.ui.GroupOutputBindingOptionClock;
import com.velrator.smc.rx.clocks.utils.Utils;

import javafx.fxml.FXML;
import javafx.scene.Group;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.image.ImageView;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Line;

/**
 * The Class RX660FxmlController.
 */

public class RX660FxmlController extends ClockFxmlController {

	@FXML
	protected ComboBox<String> cfdckdivider;
	@FXML
	protected ImageView cfdckdividererror;
	@FXML
	protected ImageView canfdwarning;
	@FXML
	protected ImageView canfdmclkwarning;
	@FXML
	protected Label lblcacmclk;
	@FXML
	protected Label lblnosclk;
	
	@FXML
	protected Group grpbckdivider;
	@FXML
	protected Group grpbckselector;
	@FXML
	protected Group grpcfdckdivider;
	@FXML
	protected Group grpcanfdclk;

	@FXML
	protected Circle dotbclk;
	@FXML
	protected Circle dotbclkpin;

	@FXML
	protected Line sckswitcher_hub_2;
	@FXML
	protected Line sckswitcher_hub_2_bckdivider;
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
	protected Line sckswitcher_hub_2_1;
	@FXML
	protected Line sckswitcher_hub_2_1_grpcfdckdivider;
	@FXML
	protected Line grpcfdckdivider_grpcanfdclk;

	public RX660FxmlController(ClockPage clockAllocator) {
		super(clockAllocator);
	}

	@Override
	protected void initializeNonSettingUIs() {
		// The inherited non-setting bindings run first, and the RX660-only bindings below are
		// added on top of them.
		super.initializeNonSettingUIs();
		//Errors
		new ComboErrorBindingOption(cfdckdivider, cfdckdividererror,
				settingService.getOption("cfdckdivider"));
		new GroupOutputBindingOptionClock(grpcanfdclk,
				settingService.getOption("canfdclk"));
		//Warnings
		new CANFDWarningBindingClocks(canfdwarning, canfdmclkwarning, settingService.getOption("canfdclk"),
				"cacmclk", "pclka","pclkb");
	}

	@Override
	protected void initPinPackages() {
		// Hide the no-subclock label when the subclock exists
		if (!Utils.noSubclock(clockAllocator.getSmcProject())) {
			hideViewNodes(lblnosclk);
		}
		// Shared elements of BCLK and CFDCK
		boolean noBCLK = settingService.getOption("bck") == null;
		boolean noCANFD = settingService.getOption("canfdclk") == null;
		// The dot is shared by both branches, so it goes when either branch is missing. The hub
		// line below goes only when both are missing.
		if (noBCLK || noCANFD) {
			hideViewNodes(dotbclk);
		}
		if (noBCLK && noCANFD) {
			hideViewNodes(sckswitcher_hub_2);
		}

		// BCLK(BCKDIVIDER, BCKSELECTOR, BCK, BCKPIN)
		if (noBCLK) {
			hideViewNodes(grpbckdivider, grpbck, grpbckselector, grpbckpin,
					dotbclkpin, sckswitcher_hub_2_bckdivider, bckdivider_hub,
					bckdivider_hub_grpbck, bckdivider_hub_1,
					bckdivider_hub_1_grpbckselector, grpbckselector_grpbckpin);
		}

		// CFDCK(CFDCKDIVIDER, CANFDCLK)
		if (noCANFD) {
			// The CANFD warning icon is hidden along with its branch, and the label rename matches
			// the CACMCLK option rename in RX660ClockSetting.
			hideViewNodes(grpcfdckdivider, grpcanfdclk, sckswitcher_hub_2_1,
					sckswitcher_hub_2_1_grpcfdckdivider,
					grpcfdckdivider_grpcanfdclk, canfdwarning);
			// rename cacmclk
			lblcacmclk.setText("CACMCLK");
		}
	}
}
