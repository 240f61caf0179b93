/*
 * Adds to the switcher a link to one output: while the mouse is over that output's pane, this
 * switcher's binding lines are drawn blue and 6px wide, and leaving restores black 1px.
 */
package com.velrator.smc.tools.clocks.common.controller;

import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.scene.shape.Shape;

public class ConnectOutPutSwitcherController extends SwitcherController {

	private CommonOutPutController outPutController;

	/**
	 * Setting the pane's handlers replaces any set earlier on it, such as those of another
	 * controller.
	 */
	public void setConnectOutput(final CommonOutPutController outPutController) {
		this.outPutController = outPutController;
		this.outPutController.getAnchorPane().setOnMouseEntered(
				new EventHandler<Event>() {

					@Override
					public void handle(Event event) {
						for (Shape line : getBindingLines()) {
							line.setStyle("-fx-stroke: #0000ff; -fx-stroke-width:6px;");
						}
					}
				});

		this.outPutController.getAnchorPane().setOnMouseExited(
				new EventHandler<Event>() {

					@Override
					public void handle(Event event) {
						for (Shape line : ConnectOutPutSwitcherController.this
								.getBindingLines()) {
							line.setStyle("-fx-stroke: #000000;-fx-stroke-width:1px;");
						}
					}
				});
	}

}
