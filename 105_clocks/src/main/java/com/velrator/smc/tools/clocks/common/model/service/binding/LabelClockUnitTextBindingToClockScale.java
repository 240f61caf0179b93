/*
 * Shows the clock output's current scale, via its toString, as a label's text. The text is set
 * once at construction and again on each scale-change event; disconnect unregisters the listener
 * and clears both references.
 */
package com.velrator.smc.tools.clocks.common.model.service.binding;

import com.velrator.smc.tools.clocks.output.IClockOutputInfo;
import com.velrator.smc.tools.clocks.output.IScaleChangeListener;

import javafx.scene.control.Label;

public class LabelClockUnitTextBindingToClockScale implements IControlBinding {

	protected Label label;
	protected IClockOutputInfo clockOutputInfo;

	private IScaleChangeListener scaleChangeListener = e -> refreshLabelUnitText();

	public LabelClockUnitTextBindingToClockScale(final Label label, final IClockOutputInfo clockOutputInfo) {
		// With a null argument the binding stays inert, and disconnect then does nothing.
		if ((label != null) && (clockOutputInfo != null)) {
			this.label = label;
			this.clockOutputInfo = clockOutputInfo;
			refreshLabelUnitText();
			installListeners();
		}
	}

	private void refreshLabelUnitText() {
		label.setText(clockOutputInfo.getScale().toString());
	}

	protected void installListeners() {
		clockOutputInfo.addScaleChangeListener(scaleChangeListener);
	}

	protected void unstallListeners() {
		clockOutputInfo.removeScaleChangeListener(scaleChangeListener);
	}

	@Override
	public void disconnect() {
		if ((label != null) && (clockOutputInfo != null)) {
			unstallListeners();
			label = null;
			clockOutputInfo = null;
		}
	}
}
