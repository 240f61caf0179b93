/*
 * Controller for a POE settings panel. initializeUI binds each FXML checkbox, combo box and label
 * to an option from the given source under a fixed id, then calls drawLines to connect controls to
 * the OEI and PSMTU rectangles inside poeparent. When the source returns null for an option,
 * drawLines hides the matching POE1–POE3 or MTIOC0A/0D controls instead of drawing their lines. A
 * missing POE2 also moves POE3's controls up into its place. Binding finishes before drawing
 * starts, and both steps read the same option source.
 */
package com.velrator.smc.swc.cg.rx.poe.ip6.ui;

import com.velrator.smc.swc.cg.rx.poe.ui.AbstractPOEController;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.ui.AbstractPOEPOEGController;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import javafx.fxml.FXML;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Rectangle;

/**
 * 
 * 
 * This class is controller class for POE component.
 * 
 */
public class POEIP6Controller extends AbstractPOEController {

	@FXML
	protected CheckBox cbStopDetected;

	@FXML
	protected CheckBox cbPoe0;
	@FXML
	protected CheckBox cbPoe1;
	@FXML
	protected CheckBox cbPoe2;
	@FXML
	protected CheckBox cbPoe3;

	@FXML
	protected CheckBox cbPoe8;

	/**
	 * Dots for POE0–POE3. dotPOE1 to dotPOE3 are hidden along with their pin when its option is
	 * absent, and dotPOE3 can take dotPOE2's vertical position.
	 */
	@FXML
	protected Circle dotPOE0;
	@FXML
	protected Circle dotPOE1;
	@FXML
	protected Circle dotPOE2;
	@FXML
	protected Circle dotPOE3;

	@FXML
	protected ComboBox<String> poe0mode;
	@FXML
	protected ComboBox<String> poe1mode;
	@FXML
	protected ComboBox<String> poe2mode;
	@FXML
	protected ComboBox<String> poe3mode;

	@FXML
	protected ComboBox<String> poe8mode;

	/**
	 * Line targets: the POE0–POE3 chains end at rOEI1, and the POE8 chain ends at rOEI2.
	 */
	@FXML
	protected Rectangle rOEI1;
	@FXML
	protected Rectangle rOEI2;

	/**
	 * PSMTU targets: the MTIOC0A–0D labels connect to rOPSMTU0, and the MTIOC3BD, 4AC and 4BD
	 * labels connect to rOPSMTU34.
	 */
	@FXML
	protected Rectangle rOPSMTU0;
	@FXML
	protected Rectangle rOPSMTU34;

	@FXML
	protected CheckBox cbSoftMtu0;
	@FXML
	protected CheckBox cbSoftMtu34;

	@FXML
	protected CheckBox cbIntMtu34;

	@FXML
	protected CheckBox cbOEI1;
	/**
	 * cmboeiPriority1 and loeiPriority1 are both bound to option oei1Priority, so one option feeds
	 * both an editable combo and a label.
	 */
	@FXML
	protected ComboBox<String> cmboeiPriority1;
	@FXML
	protected Label loeiPriority1;

	@FXML
	protected CheckBox cbOEI2;
	/**
	 * Paired with loeiPriority2 on option oei2Priority, like the OEI1 pair.
	 */
	@FXML
	protected ComboBox<String> cmboeiPriority2;
	@FXML
	protected Label loeiPriority2;

	@FXML
	protected CheckBox cbEnableMTIOCOA;
	@FXML
	protected CheckBox cbEnableMTIOCOB;
	@FXML
	protected CheckBox cbEnableMTIOCOC;
	@FXML
	protected CheckBox cbEnableMTIOCOD;
	@FXML
	protected CheckBox cbEnableMTIOC3BD;
	@FXML
	protected CheckBox cbEnableMTIOC4AC;
	@FXML
	protected CheckBox cbEnableMTIOC4BD;
	/**
	 * Each label is bound to the same option id as the matching MTIOC enable checkbox.
	 */
	@FXML
	protected Label lMTIOC0A;
	@FXML
	protected Label lMTIOC0B;
	@FXML
	protected Label lMTIOC0C;
	@FXML
	protected Label lMTIOC0D;
	@FXML
	protected Label lMTIOC3BD;
	@FXML
	protected Label lMTIOC4AC;
	@FXML
	protected Label lMTIOC4BD;

	@Override
	public void initializeOption() {

	}

	/**
	 * Option ids are fixed strings with mixed spelling (cbOEI1, cbpoe0, cbInterruptMtu34) and must
	 * match the ids the option source uses. Several of them are read again by drawLines to decide
	 * which pins are shown.
	 */
	@Override
	protected void initializeUI(IAllocatableOptionSource options) {

		bindingCheckbutton(cbStopDetected, options.getOption("cbstopdect"));

		bindingCheckbutton(cbPoe0, options.getOption("cbpoe0"));
		bindingCheckbutton(cbPoe1, options.getOption("cbpoe1"));
		bindingCheckbutton(cbPoe2, options.getOption("cbpoe2"));
		bindingCheckbutton(cbPoe3, options.getOption("cbpoe3"));
		bindingCheckbutton(cbPoe8, options.getOption("cbpoe8"));

		bindingCheckbutton(cbOEI1, options.getOption("cbOEI1"));
		bindingCheckbutton(cbOEI2, options.getOption("cbOEI2"));

		new ComboBindingOption(poe8mode, options.getOption("poe8mode"));
		new ComboBindingOption(poe0mode, options.getOption("poe0mode"));
		new ComboBindingOption(poe1mode, options.getOption("poe1mode"));
		new ComboBindingOption(poe2mode, options.getOption("poe2mode"));
		new ComboBindingOption(poe3mode, options.getOption("poe3mode"));
		// Each OEI priority option gets a combo here and a label below, both bound to the same
		// option object.
		new ComboBindingOption(cmboeiPriority1,
				options.getOption("oei1Priority"));
		new ComboBindingOption(cmboeiPriority2,
				options.getOption("oei2Priority"));

		new LabelBindingOption(loeiPriority1, options.getOption("oei1Priority"));
		new LabelBindingOption(loeiPriority2, options.getOption("oei2Priority"));

		bindingCheckbutton(cbEnableMTIOCOA, options.getOption("cbEnableMTIOC0A"));
		bindingCheckbutton(cbEnableMTIOCOB, options.getOption("cbEnableMTIOC0B"));
		bindingCheckbutton(cbEnableMTIOCOC, options.getOption("cbEnableMTIOC0C"));
		bindingCheckbutton(cbEnableMTIOCOD, options.getOption("cbEnableMTIOC0D"));
		bindingCheckbutton(cbEnableMTIOC3BD, options.getOption("cbEnableMTIOC3BD"));
		bindingCheckbutton(cbEnableMTIOC4AC, options.getOption("cbEnableMTIOC4AC"));
		bindingCheckbutton(cbEnableMTIOC4BD, options.getOption("cbEnableMTIOC4BD"));

		// Each MTIOC label takes the same option as its enable checkbox above.
		bindingLabelWithItem(lMTIOC0A, options.getOption("cbEnableMTIOC0A"));
		bindingLabelWithItem(lMTIOC0B, options.getOption("cbEnableMTIOC0B"));
		bindingLabelWithItem(lMTIOC0C, options.getOption("cbEnableMTIOC0C"));
		bindingLabelWithItem(lMTIOC0D, options.getOption("cbEnableMTIOC0D"));
		bindingLabelWithItem(lMTIOC3BD, options.getOption("cbEnableMTIOC3BD"));
		bindingLabelWithItem(lMTIOC4AC, options.getOption("cbEnableMTIOC4AC"));
		bindingLabelWithItem(lMTIOC4BD, options.getOption("cbEnableMTIOC4BD"));
		bindingCheckbutton(cbSoftMtu0, options.getOption("cbsoftmtu0"));
		bindingCheckbutton(cbSoftMtu34, options.getOption("cbsoftmtu34"));
		bindingCheckbutton(cbIntMtu34,
				options.getOption("cbInterruptMtu34"));

		// Runs last, after every binding is made.
		drawLines(options);
	}

	/**
	 * Draws the fixed chains for POE8, PSMTU0, PSMTU3,4 and POE0 first, then the POE1–POE3 pins,
	 * which depend on the options. Pin order matters: POE2 runs before POE3, so POE3 can be moved
	 * into POE2's row before its own lines are requested.
	 */
	protected void drawLines(IAllocatableOptionSource options) {
		// draw lines from POE8 to OEI2
		drawLinesBetweenNodes(poeparent, cbPoe8, new AbstractPOEPOEGController.LineSetting(poe8mode));
		drawLinesBetweenNodes(poeparent, poe8mode, new AbstractPOEPOEGController.LineSetting(rOEI2));

		// draw lines for PSMTU0
		drawLinesBetweenNodes(poeparent, cbSoftMtu0, new AbstractPOEPOEGController.LineSetting(rOPSMTU0));
		// MTIOC0A and MTIOC0D are connected only if their option exists. MTIOC0B and MTIOC0C are
		// always connected.
		drawMTIOC0ALine(options);
		drawLinesBaseonR(poeparent, rOPSMTU0, lMTIOC0B);
		drawLinesBaseonR(poeparent, rOPSMTU0, lMTIOC0C);
		drawMTIOC0DLine(options);

		// draw lines for PSMTU3,4
		drawLinesBetweenNodes(poeparent, cbIntMtu34, new AbstractPOEPOEGController.LineSetting(
				rOPSMTU34));
		drawLinesBetweenNodes(poeparent, cbSoftMtu34, new AbstractPOEPOEGController.LineSetting(
				rOPSMTU34));
		// The three MTIOC3/4 labels connect to rOPSMTU34 without any option check.
		drawLinesBaseonR(poeparent, rOPSMTU34, lMTIOC3BD);
		drawLinesBaseonR(poeparent, rOPSMTU34, lMTIOC4AC);
		drawLinesBaseonR(poeparent, rOPSMTU34, lMTIOC4BD);

		// draw line between poe0 and OEI1
		drawLinesBetweenNodes(poeparent, cbPoe0, new AbstractPOEPOEGController.LineSetting(poe0mode));
		drawLinesBetweenNodes(poeparent, poe0mode, new AbstractPOEPOEGController.LineSetting(rOEI1));

		drawPOE1pinLines(options);
		drawPOE2pinLines(options);
		drawPOE3pinLines(options);
	}

	/**
	 * If option cbEnableMTIOC0A is null, the checkbox and its label are hidden and no line is
	 * drawn. Otherwise the label is linked to rOPSMTU0.
	 */
	private void drawMTIOC0ALine(IAllocatableOptionSource options) {
		if (options.getOption("cbEnableMTIOC0A") == null) {
			this.cbEnableMTIOCOA.setVisible(false);
			this.lMTIOC0A.setVisible(false);
		} else {
			drawLinesBaseonR(poeparent, rOPSMTU0, lMTIOC0A);
		}
	}

	/**
	 * Follows the same rule as drawMTIOC0ALine, applied to MTIOC0D.
	 */
	private void drawMTIOC0DLine(IAllocatableOptionSource options) {
		if (options.getOption("cbEnableMTIOC0D") == null) {
			this.cbEnableMTIOCOD.setVisible(false);
			this.lMTIOC0D.setVisible(false);
		} else {
			drawLinesBaseonR(poeparent, rOPSMTU0, lMTIOC0D);
		}
	}

	/**
	 * For the POE3 pin: when cbpoe3 is null, its checkbox, mode combo and dot are hidden.
	 * Otherwise lines go from the checkbox to the combo and from the combo to rOEI1.
	 */
	private void drawPOE3pinLines(IAllocatableOptionSource options) {
		if (options.getOption("cbpoe3") == null) {
			this.cbPoe3.setVisible(false);
			this.poe3mode.setVisible(false);
			this.dotPOE3.setVisible(false);
		} else {
			drawLinesBetweenNodes(poeparent, cbPoe3, new AbstractPOEPOEGController.LineSetting(poe3mode));
			drawLinesBetweenNodes(poeparent, poe3mode, new AbstractPOEPOEGController.LineSetting(rOEI1));
		}
	}

	private void drawPOE2pinLines(IAllocatableOptionSource options) {
		if (options.getOption("cbpoe2") == null) {
			this.cbPoe2.setVisible(false);
			this.poe2mode.setVisible(false);
			this.dotPOE2.setVisible(false);

			// When POE2 is hidden but POE3 is present, POE3's checkbox, combo and dot take POE2's
			// layoutY. For example, if cbPoe2 sits at y=120, cbPoe3 moves to y=120 and no gap is
			// left. POE3's lines are drawn afterwards, in drawPOE3pinLines.
			if (options.getOption("cbpoe3") != null) {
				this.cbPoe3.setLayoutY(this.cbPoe2.getLayoutY());
				this.poe3mode.setLayoutY(this.poe2mode.getLayoutY());
				this.dotPOE3.setLayoutY(this.dotPOE2.getLayoutY());
			}
		} else {
			drawLinesBetweenNodes(poeparent, cbPoe2, new AbstractPOEPOEGController.LineSetting(poe2mode));
			drawLinesBetweenNodes(poeparent, poe2mode, new AbstractPOEPOEGController.LineSetting(rOEI1));
		}
	}

	/**
	 * Same rule for POE1. POE1 never moves, because only POE3 is shifted.
	 */
	private void drawPOE1pinLines(IAllocatableOptionSource options) {
		if (options.getOption("cbpoe1") == null) {
			this.cbPoe1.setVisible(false);
			this.poe1mode.setVisible(false);
			this.dotPOE1.setVisible(false);
		} else {
			drawLinesBetweenNodes(poeparent, cbPoe1, new AbstractPOEPOEGController.LineSetting(poe1mode));
			drawLinesBetweenNodes(poeparent, poe1mode, new AbstractPOEPOEGController.LineSetting(rOEI1));
		}
	}
}
