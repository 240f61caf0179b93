/*
 * Binds the FXML-injected controls of the RX13T view to named options and draws connector lines
 * between them. initializeUI pairs each checkbox, combo and label with the option key it shows,
 * skips the POE0 group when pinCount is "32", and then calls drawPOELines. For that pin count,
 * drawPOELines moves the MTU0 checkboxes up one slot, shrinks rMTU0 and hides the POE0 controls
 * instead of drawing their line. The remaining lines are drawn for every pin count.
 */
package com.velrator.smc.swc.cg.rx.poe.rx13t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.poe.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.ui.AbstractPOEPOEGController;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip3.ui.AbstractPOEIP3Controller;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Line;

public class RX13TPOEController extends AbstractPOEIP3Controller {
	
	/**
	 * The FXML loader injects these from elements with a matching fx:id; here they are only hidden
	 * when the pin count is 32.
	 */
	@FXML
	protected Line linePoe0mode;
	@FXML
	protected Circle circlePoe0mode;
	@FXML
	protected Label lPoe0mode;

	@Override
	protected void initializeUI(IAllocatableOptionSource options) {
		// pinCount is compared as a string, so a null pinCount takes this branch and binds the
		// POE0 controls. With "32" they stay unbound, which matches the controls that drawPOELines
		// hides.
		if (!"32".equals(pinCount)) {
			bindingCheckbutton(cbMTU0Poe0, options.getOption("cb0poe0"));
			new ComboBindingOption(poe0mode, options.getOption("poe0mode"));
			bindingCheckbutton(cbPoe0, options.getOption("cbpoe0"));
		}
		bindingCheckbutton(cbStopDetected, options.getOption("cbstopdect"));
		bindingCheckbutton(cbPoe8, options.getOption("cbpoe8"));
		new ComboBindingOption(poe8mode, options.getOption("poe8mode"));
		bindingCheckbutton(cbSoftMtu0, options.getOption("cbsoftmtu0"));

		bindingCheckbutton(cbMTU0Poe10, options.getOption("cb0poe10"));
		bindingCheckbutton(cbMTU0cmpc0, options.getOption("cbmtu0cmpc0"));
		bindingCheckbutton(cbMTU0cmpc1, options.getOption("cbmtu0cmpc1"));
		bindingCheckbutton(cbMTU0cmpc2, options.getOption("cbmtu0cmpc2"));

		bindingCheckbutton(cbEnableMTIOCOA, options.getOption("cbEnableMTIOC0A"));
		bindingCheckbutton(cbEnableMTIOCOB, options.getOption("cbEnableMTIOC0B"));
		bindingCheckbutton(cbEnableMTIOCOC, options.getOption("cbEnableMTIOC0C"));
		bindingCheckbutton(cbEnableMTIOCOD, options.getOption("cbEnableMTIOC0D"));

		// Each label uses the same enable key as its checkbox above, so label and checkbox reflect
		// one option.
		bindingLabelWithItem(lMTIOC0A, options.getOption("cbEnableMTIOC0A"));
		bindingLabelWithItem(lMTIOC0B, options.getOption("cbEnableMTIOC0B"));
		bindingLabelWithItem(lMTIOC0C, options.getOption("cbEnableMTIOC0C"));
		bindingLabelWithItem(lMTIOC0D, options.getOption("cbEnableMTIOC0D"));

		bindingCheckbutton(cbSimActMtu34, options.getOption("cbInterruptMtu34"));
		bindingCheckbutton(activelevelMTU34, options.getOption("activelevelMTU34"));
		bindingCheckbutton(cbSoftMtu34, options.getOption("cbsoftmtu34"));

		bindingCheckbutton(cbMTU34Poe8, options.getOption("cb1poe8"));
		bindingCheckbutton(cbMTU34Poe10, options.getOption("cb1poe10"));

		bindingCheckbutton(cbMTU34cmpc0, options.getOption("cbmtu34cmpc0"));
		bindingCheckbutton(cbMTU34cmpc1, options.getOption("cbmtu34cmpc1"));
		bindingCheckbutton(cbMTU34cmpc2, options.getOption("cbmtu34cmpc2"));

		bindingCheckbutton(cbEnableMTIOC3BD, options.getOption("cbEnableMTIOC3BD"));
		bindingCheckbutton(cbEnableMTIOC4AC, options.getOption("cbEnableMTIOC4AC"));
		bindingCheckbutton(cbEnableMTIOC4BD, options.getOption("cbEnableMTIOC4BD"));

		// Each active-level key gets a label binding here and a combo binding below, so both
		// controls follow one option.
		new LabelBindingOption(lMTIOC3BxActiveLevel, options.getOption("mTIOC3BActiveLevel"));
		new LabelBindingOption(lMTIOC3DxActiveLevel, options.getOption("mTIOC3DActiveLevel"));
		new LabelBindingOption(lMTIOC4AxActiveLevel,
				options.getOption("mTIOC4AActiveLevel"));
		new LabelBindingOption(lMTIOC4CxActiveLevel,
				options.getOption("mTIOC4CActiveLevel"));
		new LabelBindingOption(lMTIOC4BxActiveLevel,
				options.getOption("mTIOC4BActiveLevel"));
		new LabelBindingOption(lMTIOC4DxActiveLevel,
				options.getOption("mTIOC4DActiveLevel"));

		new ComboBindingOption(mTIOC3BxActiveLevel, options.getOption("mTIOC3BActiveLevel"));
		new ComboBindingOption(mTIOC3DxActiveLevel, options.getOption("mTIOC3DActiveLevel"));
		new ComboBindingOption(mTIOC4AxActiveLevel,
				options.getOption("mTIOC4AActiveLevel"));
		new ComboBindingOption(mTIOC4CxActiveLevel,
				options.getOption("mTIOC4CActiveLevel"));
		new ComboBindingOption(mTIOC4BxActiveLevel,
				options.getOption("mTIOC4BActiveLevel"));
		new ComboBindingOption(mTIOC4DxActiveLevel,
				options.getOption("mTIOC4DActiveLevel"));
		// These labels share their keys with the three enable checkboxes bound earlier.
		bindingLabelWithItem(lMTIOC3BD, options.getOption("cbEnableMTIOC3BD"));
		bindingLabelWithItem(lMTIOC4AC, options.getOption("cbEnableMTIOC4AC"));
		bindingLabelWithItem(lMTIOC4BD, options.getOption("cbEnableMTIOC4BD"));

		bindingCheckbutton(cbPoe10, options.getOption("cbpoe10"));
		new ComboBindingOption(poe10mode, options.getOption("poe10mode"));
		bindingCheckbutton(cbOEI1, options.getOption("cbOEI1"));
		bindingCheckbutton(cbOEI3, options.getOption("cbOEI3"));
		bindingCheckbutton(cbOEI4, options.getOption("cbOEI4"));
		// oei1Priority is bound to both a combo and a label on the same key.
		new ComboBindingOption(oei1Priority, options.getOption("oei1Priority"));
		new LabelBindingOption(loei1Priority, options.getOption("oei1Priority"));

		// Drawing comes after every binding is made.
		drawPOELines();
	}

	@Override
	protected void drawPOELines() {
		// With 32 pins, five checkboxes are stacked: cbMTU0Poe0, cbMTU0Poe10, cmpc0, cmpc1 and
		// cmpc2. Each of the last four takes the position of the one before it. The copying starts
		// at the bottom, so no position is overwritten before it has been read, and cbMTU0Poe0
		// gives up its slot and is hidden.
		if ("32".equals(pinCount)) {
			cbMTU0cmpc2.setLayoutX(cbMTU0cmpc1.getLayoutX());
			cbMTU0cmpc2.setLayoutY(cbMTU0cmpc1.getLayoutY());

			cbMTU0cmpc1.setLayoutX(cbMTU0cmpc0.getLayoutX());
			cbMTU0cmpc1.setLayoutY(cbMTU0cmpc0.getLayoutY());

			cbMTU0cmpc0.setLayoutX(cbMTU0Poe10.getLayoutX());
			cbMTU0cmpc0.setLayoutY(cbMTU0Poe10.getLayoutY());

			cbMTU0Poe10.setLayoutX(cbMTU0Poe0.getLayoutX());
			cbMTU0Poe10.setLayoutY(cbMTU0Poe0.getLayoutY());

			cbMTU0Poe0.setVisible(false);
			// The shrink is computed from the positions after the move. For example, if cmpc0 now
			// sits at y 40 and cmpc2 at y 80, rMTU0 loses 40 pixels of height.
			rMTU0.setHeight(rMTU0.getHeight() - (cbMTU0cmpc2.getLayoutY() - cbMTU0cmpc0.getLayoutY()));
			cbPoe0.setVisible(false);
			poe0mode.setVisible(false);
			lPoe0mode.setVisible(false);
			linePoe0mode.setVisible(false);
			circlePoe0mode.setVisible(false);
		} else {
			// The POE0 connector is drawn only when its controls remain visible.
			drawLinesBetweenNodes(poeparent, cbPoe0, new AbstractPOEPOEGController.LineSetting(poe0mode));
		}
		// The lines from here on are drawn for every pin count. rOEI3 is the target of both the
		// poe8mode and poe10mode lines, and rOPS0 and rOPS34 each collect lines from several
		// sources.
		drawLinesBetweenNodes(poeparent, cbPoe8, new AbstractPOEPOEGController.LineSetting(poe8mode));
		drawLinesBetweenNodes(poeparent, poe8mode, new AbstractPOEPOEGController.LineSetting(rOEI3));
		drawLinesBetweenNodes(poeparent, cbSoftMtu0, new AbstractPOEPOEGController.LineSetting(rOPS0));
		drawLinesBetweenNodes(poeparent, rMTU0, new AbstractPOEPOEGController.LineSetting(rOPS0));

		drawLinesBetweenNodes(poeparent, cbSimActMtu34,
				new AbstractPOEPOEGController.LineSetting(activelevelMTU34));
		drawLinesBetweenNodes(poeparent, activelevelMTU34, new AbstractPOEPOEGController.LineSetting(rOPS34));
		drawLinesBetweenNodes(poeparent, cbSoftMtu34, new AbstractPOEPOEGController.LineSetting(rOPS34));
		drawLinesBetweenNodes(poeparent, rMTU34, new AbstractPOEPOEGController.LineSetting(rOPS34));

		drawLinesBetweenNodes(poeparent, cbPoe10, new AbstractPOEPOEGController.LineSetting(poe10mode));
		drawLinesBetweenNodes(poeparent, poe10mode, new AbstractPOEPOEGController.LineSetting(rOEI3));
	}

}
