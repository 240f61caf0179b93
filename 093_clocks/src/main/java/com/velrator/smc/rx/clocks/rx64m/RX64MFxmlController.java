/*
 * Controls the RX64M clock diagram and adds three FXML-injected shapes on the SDCLK branch. On the
 * 100-pin package it hides them along with the inherited grpsdclk node, in step with
 * RX64MClockSetting.
 */
package com.velrator.smc.rx.clocks.rx64m;

import com.velrator.smc.rx.clocks.page.ClockFxmlController;
import com.velrator.smc.rx.clocks.page.ClockPage;

import javafx.fxml.FXML;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Line;

/**
 * The Class RX64MFxmlController.
 */

public class RX64MFxmlController extends ClockFxmlController {

	@FXML
	protected Line bckdivider_hub_1_1;
	@FXML
	protected Line bckdivider_hub_1_1_grpsdclk;
	@FXML
	protected Circle dotsdclk;
	
	public RX64MFxmlController(ClockPage clockAllocator) {
		super(clockAllocator);
	}

	@Override
	protected void initPinPackages() {
		if (pinCount == 100) {
			// 100 pins
			hideViewNodes(grpsdclk, bckdivider_hub_1_1, bckdivider_hub_1_1_grpsdclk, dotsdclk);
		}
	}
}
