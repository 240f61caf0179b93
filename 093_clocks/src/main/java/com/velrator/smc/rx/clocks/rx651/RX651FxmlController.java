/*
 * Controls the RX651 clock diagram and injects the lines, dots, group and label of the SDCLK and
 * BCLK branches so that package-specific parts can be hidden. The 100-pin and 64-pin packages both
 * lose the SDCLK branch. The 64-pin package also loses the whole BCLK branch, and its CAC clock
 * label is renamed to match RX651ClockSetting.
 */
package com.velrator.smc.rx.clocks.rx651;

import com.velrator.smc.rx.clocks.page.ClockFxmlController;
import com.velrator.smc.rx.clocks.page.ClockPage;

import javafx.fxml.FXML;
import javafx.scene.Group;
import javafx.scene.control.Label;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Line;

/**
 * RX651 FXMl Controllers
 */

public class RX651FxmlController extends ClockFxmlController {

	@FXML
	protected Line bckdivider_hub_1_1;
	@FXML
	protected Line bckdivider_hub_1_1_grpsdclk;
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
	protected Circle dotsdclk;
	@FXML
	protected Circle dotbclk;
	@FXML
	protected Circle dotbclkpin;
	@FXML
	protected Group grpbckselector;
	@FXML
	protected Label lblcacmclk;
	
	public RX651FxmlController(ClockPage clockAllocator) {
		super(clockAllocator);
	}

	@Override
	protected void initPinPackages() {
		if (pinCount == 100 || pinCount == 64) {
			// 100 pins & 64 pins
			hideViewNodes(grpsdclk, bckdivider_hub_1_1, bckdivider_hub_1_1_grpsdclk, dotsdclk);
		} 
		// This is not an else branch: a 64-pin package passes both checks, so it hides the SDCLK
		// nodes above and the BCLK nodes here.
		if (pinCount == 64) {
			// 64 pins
			// hide
			hideViewNodes(dotbclk, dotbclkpin, sckswitcher_hub_2_1_1_bckdivider, bckdivider_hub, bckdivider_hub_grpbck, 
				bckdivider_hub_1, bckdivider_hub_1_grpbckselector, grpbckselector_grpbckpin,
				lblbckdivider, bckdivider, bckdividererror, grpbckselector, grpbckpin, grpbck);
			// rename cacmclk
			lblcacmclk.setText("CACMCLK");
		}
	}

}
