/*
 * Controls a low-speed oscillator panel that has no options or listeners and reports a constant
 * output frequency.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common.oscillator;

import com.velrator.smc.tools.clocks.common.controller.AbstractOscillatorController;
import com.velrator.smc.tools.clocks.rh850f1km.common.Messages;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.scene.control.Label;

public class LsClockController extends AbstractOscillatorController {
	@Override
	protected void setOperationEnable(boolean disable) {
	}

	@Override
	protected void initializOptions() {
	}

	@FXML
	private Label freLabel;

	@Override
	protected void initialUi() {
		freLabel.setText(Messages.freqency_Label);
	}

	@Override
	public void initialize(URL location, ResourceBundle resources) {
		super.initialize(location, resources);
		// The frequency label text is set here as well as in initialUi.
		freLabel.setText(Messages.freqency_Label);
	}

	@Override
	public void dispose() {

	}

	@Override
	public double getOutPutFrequency() {
        // Fixed value 15 * 16 = 240, independent of any input.
        return 15 * 16;
	}
}
