/*
 * Abstract JavaFX controller for a POE settings view: it holds the controls injected from FXML,
 * ties each one to a named option of an IAllocatableOptionSource, and then draws connector lines
 * between controls inside poeparent. The owning composite drives it by calling initializeOption
 * after the view loads, then initializeUI with the option source, and the deinitialize hooks on
 * teardown. initializeUI reads the pin number, runs the three binding groups and then the four
 * line-drawing groups, so lines are drawn only after every control has been bound. Several options
 * are bound to two controls at once, a combo or check box plus a label, so both follow the same
 * option.
 */
package com.velrator.smc.swc.cg.rx.poe.ip5.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.poe.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.AbstractPOEPOEG;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.ui.AbstractPOEPOEGController;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import javafx.fxml.FXML;
import javafx.scene.Group;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.layout.AnchorPane;
import javafx.scene.shape.Rectangle;

public abstract class AbstractPOEIP5Controller extends AbstractPOEPOEGController {

	@FXML
	protected ScrollPane poeScrollPane;

	@FXML
	protected AnchorPane poeparent;

	@FXML
	protected Group poeScrollContent;

	@FXML
	protected CheckBox cbStopDetected;

	@FXML
	protected CheckBox cbPoe0;

	@FXML
	protected CheckBox cbPoe4;

	@FXML
	protected CheckBox cbPoe8;

	@FXML
	protected CheckBox cbPoe10;

	@FXML
	protected CheckBox cbPoe11;

	@FXML
	protected ComboBox<String> poe0mode;

	@FXML
	protected ComboBox<String> poe4mode;

	@FXML
	protected ComboBox<String> poe8mode;

	@FXML
	protected ComboBox<String> poe10mode;

	@FXML
	protected ComboBox<String> poe11mode;

	@FXML
	protected Rectangle rMTU0;

	@FXML
	protected Rectangle rMTU34;

	@FXML
	protected Rectangle rMTU67;

	/**
	 * rOEI1 to rOEI4 are the end points of the POE input chains: POE0 goes to rOEI1, POE4 to
	 * rOEI2, POE8 to rOEI3, and both POE10 and POE11 go to rOEI4.
	 */
	@FXML
	protected Rectangle rOEI1;

	@FXML
	protected Rectangle rOEI2;

	@FXML
	protected Rectangle rOEI3;

	@FXML
	protected Rectangle rOEI4;

	/**
	 * Junction rectangles: each MTU group's soft box, timer rectangle and interrupt controls are
	 * drawn into one of these, and from it lines fan out to that group's output labels.
	 */
	@FXML
	protected Rectangle rOPSMTU0;

	@FXML
	protected Rectangle rOPSMTU34;

	@FXML
	protected Rectangle rOPSMTU67;

	@FXML
	protected CheckBox cbSoftMtu0;

	@FXML
	protected CheckBox cbSoftMtu34;

	@FXML
	protected CheckBox cbSoftMtu67;

	@FXML
	protected CheckBox cbMTU0Poe0;

	@FXML
	protected CheckBox cbMTU0Poe4;

	@FXML
	protected CheckBox cbMTU0Poe10;

	@FXML
	protected CheckBox cbMTU0Poe11;

	@FXML
	protected CheckBox cbMTU34Poe4;

	@FXML
	protected CheckBox cbMTU34Poe8;

	@FXML
	protected CheckBox cbMTU34Poe10;

	@FXML
	protected CheckBox cbMTU34Poe11;

	@FXML
	protected CheckBox cbMTU67Poe0;

	@FXML
	protected CheckBox cbMTU67Poe8;

	@FXML
	protected CheckBox cbMTU67Poe10;

	@FXML
	protected CheckBox cbMTU67Poe11;

	/**
	 * Bound to the option key cbInterruptMtu34, not to a key that matches this field's own name.
	 */
	@FXML
	protected CheckBox cbSimActMtu34;

	@FXML
	protected CheckBox cbInterruptMtu67;

	@FXML
	protected CheckBox activelevelMTU34;

	@FXML
	protected CheckBox cbOEI1;

	@FXML
	protected ComboBox<String> cmboeiPriority1;

	@FXML
	protected Label loeiPriority1;

	@FXML
	protected CheckBox cbOEI2;

	@FXML
	protected ComboBox<String> cmboeiPriority2;

	@FXML
	protected Label loeiPriority2;

	@FXML
	protected CheckBox cbOEI3;

	@FXML
	protected ComboBox<String> cmboeiPriority3;

	@FXML
	protected Label loeiPriority3;

	@FXML
	protected CheckBox cbOEI4;

	@FXML
	protected ComboBox<String> cmboeiPriority4;

	@FXML
	protected Label loeiPriority4;

	/**
	 * These field names use the letter O (MTIOCOA) while the option keys they bind to use a zero
	 * (cbEnableMTIOC0A); the field must match the FXML id and the key must match the option
	 * source, so each spelling stays as it is.
	 */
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

	@FXML
	protected CheckBox cbEnableMTIOC6BD;

	@FXML
	protected CheckBox cbEnableMTIOC7AC;

	@FXML
	protected CheckBox cbEnableMTIOC7BD;

	@FXML
	protected Label lMTIOC3BxActiveLevel;

	@FXML
	protected Label lMTIOC3DxActiveLevel;

	@FXML
	protected Label lMTIOC4AxActiveLevel;

	@FXML
	protected Label lMTIOC4CxActiveLevel;

	@FXML
	protected Label lMTIOC4BxActiveLevel;

	@FXML
	protected Label lMTIOC4DxActiveLevel;

	@FXML
	protected ComboBox<String> mTIOC3BxActiveLevel;

	@FXML
	protected ComboBox<String> mTIOC3DxActiveLevel;

	@FXML
	protected ComboBox<String> mTIOC4AxActiveLevel;

	@FXML
	protected ComboBox<String> mTIOC4CxActiveLevel;

	@FXML
	protected ComboBox<String> mTIOC4BxActiveLevel;

	@FXML
	protected ComboBox<String> mTIOC4DxActiveLevel;

	/* MTU0 output port labels */
	@FXML
	protected Label lMTIOC0A;

	@FXML
	protected Label lMTIOC0B;

	@FXML
	protected Label lMTIOC0C;

	@FXML
	protected Label lMTIOC0D;

	/* MTU3/4 and MTU6/7 output port labels */
	@FXML
	protected Label lMTIOC3BD;

	@FXML
	protected Label lMTIOC4AC;

	@FXML
	protected Label lMTIOC4BD;

	@FXML
	protected Label lMTIOC6BD;

	@FXML
	protected Label lMTIOC7AC;

	@FXML
	protected Label lMTIOC7BD;

	// Upper : control panel
	// Lower : Draw lines

	public void initializeOption() {

	}

	/**
	 * The cast assumes the option source's allocatable is an AbstractPOEPOEG; any other type
	 * throws ClassCastException before any binding runs. The pin number is stored in the inherited
	 * pinNo.
	 */
	protected void initializeUI(IAllocatableOptionSource options) {

		pinNo = ((AbstractPOEPOEG) options.getAllocatable()).getPinNo();

		// Binding order is check boxes for POE inputs and routes, then output-enable, soft and
		// interrupt boxes with their labels, then combos with their mirror labels; drawing starts
		// only after all three.
		bindingPart1(options);

		bindingPart2(options);

		bindingPart3(options);

		drawMTU0Lines();

		drawMTU34Lines();

		drawMTU67Lines();

		drawPOE1011Lines();

	}

	/**
	 * Each combo is bound to an option by key, and the same key is bound again to a label, so for
	 * example oei1Priority drives both cmboeiPriority1 and loeiPriority1, and mTIOC3BActiveLevel
	 * drives both mTIOC3BxActiveLevel and lMTIOC3BxActiveLevel.
	 */
	protected void bindingPart3(IAllocatableOptionSource options) {

		new ComboBindingOption(poe0mode, options.getOption("poe0mode"));

		new ComboBindingOption(poe4mode, options.getOption("poe4mode"));

		new ComboBindingOption(poe8mode, options.getOption("poe8mode"));

		new ComboBindingOption(poe10mode, options.getOption("poe10mode"));

		new ComboBindingOption(poe11mode, options.getOption("poe11mode"));

		// Priority Settings for Multiple Interrupt Requests
		new ComboBindingOption(cmboeiPriority1, options.getOption("oei1Priority"));
		new ComboBindingOption(cmboeiPriority2, options.getOption("oei2Priority"));
		new ComboBindingOption(cmboeiPriority3, options.getOption("oei3Priority"));
		new ComboBindingOption(cmboeiPriority4, options.getOption("oei4Priority"));

		// Active Level for MTIOC output
		new ComboBindingOption(mTIOC3BxActiveLevel, options.getOption("mTIOC3BActiveLevel"));
		new ComboBindingOption(mTIOC3DxActiveLevel, options.getOption("mTIOC3DActiveLevel"));
		new ComboBindingOption(mTIOC4AxActiveLevel, options.getOption("mTIOC4AActiveLevel"));
		new ComboBindingOption(mTIOC4CxActiveLevel, options.getOption("mTIOC4CActiveLevel"));
		new ComboBindingOption(mTIOC4BxActiveLevel, options.getOption("mTIOC4BActiveLevel"));
		new ComboBindingOption(mTIOC4DxActiveLevel, options.getOption("mTIOC4DActiveLevel"));

		// bind to a label to display real priority number
		// update this priority number if options change
		new LabelBindingOption(loeiPriority1, options.getOption("oei1Priority"));
		new LabelBindingOption(loeiPriority2, options.getOption("oei2Priority"));
		new LabelBindingOption(loeiPriority3, options.getOption("oei3Priority"));
		new LabelBindingOption(loeiPriority4, options.getOption("oei4Priority"));
		// bind to a label to display real active level
		// update real active level
		new LabelBindingOption(lMTIOC3BxActiveLevel, options.getOption("mTIOC3BActiveLevel"));
		new LabelBindingOption(lMTIOC3DxActiveLevel, options.getOption("mTIOC3DActiveLevel"));
		new LabelBindingOption(lMTIOC4AxActiveLevel, options.getOption("mTIOC4AActiveLevel"));
		new LabelBindingOption(lMTIOC4CxActiveLevel, options.getOption("mTIOC4CActiveLevel"));
		new LabelBindingOption(lMTIOC4BxActiveLevel, options.getOption("mTIOC4BActiveLevel"));
		new LabelBindingOption(lMTIOC4DxActiveLevel, options.getOption("mTIOC4DActiveLevel"));

	}

	/**
	 * Each output-enable option is bound twice, to its check box and through bindingLabelWithItem
	 * to the matching port label. The MTU7 keys end in Ax and Bx while the controls end in AC and
	 * BD, so cbEnableMTIOC7AC reads the key cbEnableMTIOC7Ax.
	 */
	protected void bindingPart2(IAllocatableOptionSource options) {
		bindingCheckbutton(cbEnableMTIOCOA, options.getOption("cbEnableMTIOC0A"));
		bindingCheckbutton(cbEnableMTIOCOB, options.getOption("cbEnableMTIOC0B"));
		bindingCheckbutton(cbEnableMTIOCOC, options.getOption("cbEnableMTIOC0C"));
		bindingCheckbutton(cbEnableMTIOCOD, options.getOption("cbEnableMTIOC0D"));

		bindingCheckbutton(cbEnableMTIOC3BD, options.getOption("cbEnableMTIOC3BD"));

		bindingCheckbutton(cbEnableMTIOC4AC, options.getOption("cbEnableMTIOC4AC"));
		bindingCheckbutton(cbEnableMTIOC4BD, options.getOption("cbEnableMTIOC4BD"));

		bindingCheckbutton(cbEnableMTIOC6BD, options.getOption("cbEnableMTIOC6BD"));

		bindingCheckbutton(cbEnableMTIOC7AC, options.getOption("cbEnableMTIOC7Ax"));
		bindingCheckbutton(cbEnableMTIOC7BD, options.getOption("cbEnableMTIOC7Bx"));

		bindingLabelWithItem(lMTIOC0A, options.getOption("cbEnableMTIOC0A"));
		bindingLabelWithItem(lMTIOC0B, options.getOption("cbEnableMTIOC0B"));
		bindingLabelWithItem(lMTIOC0C, options.getOption("cbEnableMTIOC0C"));
		bindingLabelWithItem(lMTIOC0D, options.getOption("cbEnableMTIOC0D"));

		bindingLabelWithItem(lMTIOC3BD, options.getOption("cbEnableMTIOC3BD"));

		bindingLabelWithItem(lMTIOC4AC, options.getOption("cbEnableMTIOC4AC"));
		bindingLabelWithItem(lMTIOC4BD, options.getOption("cbEnableMTIOC4BD"));

		bindingLabelWithItem(lMTIOC6BD, options.getOption("cbEnableMTIOC6BD"));

		bindingLabelWithItem(lMTIOC7AC, options.getOption("cbEnableMTIOC7Ax"));
		bindingLabelWithItem(lMTIOC7BD, options.getOption("cbEnableMTIOC7Bx"));

		// Setting for support operation without external sensor
		bindingCheckbutton(cbSoftMtu0, options.getOption("cbsoftmtu0"));
		bindingCheckbutton(cbSoftMtu34, options.getOption("cbsoftmtu34"));
		bindingCheckbutton(cbSoftMtu67, options.getOption("cbsoftmtu67"));

		// Simulate Interrupt Occurrence or Clear Interrupt Request
		bindingCheckbutton(cbSimActMtu34, options.getOption("cbInterruptMtu34"));
		bindingCheckbutton(cbInterruptMtu67, options.getOption("cbInterruptMtu67"));

		// Setting for active level of MTU3 or MTU4
		bindingCheckbutton(activelevelMTU34, options.getOption("activelevelMTU34"));
	}

	/**
	 * Binds the stop-detection box, the per-input POE boxes, the OEI boxes and the route boxes.
	 * Route keys number the timer groups instead of naming them: cb0 is used for MTU0, cb1 for
	 * MTU3/4 and cb2 for MTU6/7, so cbMTU34Poe8 reads cb1poe8.
	 */
	protected void bindingPart1(IAllocatableOptionSource options) {

		bindingCheckbutton(cbStopDetected, options.getOption("cbstopdect"));

		bindingCheckbutton(cbPoe0, options.getOption("cbpoe0"));

		bindingCheckbutton(cbPoe4, options.getOption("cbpoe4"));

		bindingCheckbutton(cbPoe8, options.getOption("cbpoe8"));

		bindingCheckbutton(cbPoe10, options.getOption("cbpoe10"));

		bindingCheckbutton(cbPoe11, options.getOption("cbpoe11"));

		bindingCheckbutton(cbOEI1, options.getOption("cbOEI1"));

		bindingCheckbutton(cbOEI2, options.getOption("cbOEI2"));

		bindingCheckbutton(cbOEI3, options.getOption("cbOEI3"));

		bindingCheckbutton(cbOEI4, options.getOption("cbOEI4"));

		bindingCheckbutton(cbMTU0Poe0, options.getOption("cb0poe0"));

		bindingCheckbutton(cbMTU0Poe4, options.getOption("cb0poe4"));

		bindingCheckbutton(cbMTU0Poe10, options.getOption("cb0poe10"));

		bindingCheckbutton(cbMTU0Poe11, options.getOption("cb0poe11"));

		bindingCheckbutton(cbMTU34Poe4, options.getOption("cb1poe4"));

		bindingCheckbutton(cbMTU34Poe8, options.getOption("cb1poe8"));

		bindingCheckbutton(cbMTU34Poe10, options.getOption("cb1poe10"));

		bindingCheckbutton(cbMTU34Poe11, options.getOption("cb1poe11"));

		bindingCheckbutton(cbMTU67Poe0, options.getOption("cb2poe0"));

		bindingCheckbutton(cbMTU67Poe8, options.getOption("cb2poe8"));

		bindingCheckbutton(cbMTU67Poe10, options.getOption("cb2poe10"));

		bindingCheckbutton(cbMTU67Poe11, options.getOption("cb2poe11"));

	}

	/**
	 * Besides the MTU0 lines this also draws the POE8 chain, check box to mode combo to rOEI3. The
	 * soft box and rMTU0 both run into rOPSMTU0, and drawLinesBaseonR then fans out from rOPSMTU0
	 * to each of the four MTIOC0 labels.
	 */
	protected void drawMTU0Lines() {

		// POE8,MTU0
		drawLinesBetweenNodes(poeparent, cbPoe8, new LineSetting(poe8mode));
		drawLinesBetweenNodes(poeparent, poe8mode, new LineSetting(rOEI3));

		drawLinesBetweenNodes(poeparent, cbSoftMtu0, new LineSetting(rOPSMTU0));
		drawLinesBetweenNodes(poeparent, rMTU0, new LineSetting(rOPSMTU0));

		drawLinesBaseonR(poeparent, rOPSMTU0, lMTIOC0A);

		drawLinesBaseonR(poeparent, rOPSMTU0, lMTIOC0B);

		drawLinesBaseonR(poeparent, rOPSMTU0, lMTIOC0C);

		drawLinesBaseonR(poeparent, rOPSMTU0, lMTIOC0D);
	}

	/**
	 * This also draws the POE0 chain to rOEI1. For MTU3/4 the interrupt box runs through the
	 * active-level box before reaching rOPSMTU34, whereas for MTU6/7 cbInterruptMtu67 goes
	 * straight to rOPSMTU67.
	 */
	protected void drawMTU34Lines() {

		drawLinesBetweenNodes(poeparent, cbPoe0, new LineSetting(poe0mode));
		drawLinesBetweenNodes(poeparent, poe0mode, new LineSetting(rOEI1));

		// MTU34
		drawLinesBetweenNodes(poeparent, cbSimActMtu34, new LineSetting(activelevelMTU34));
		drawLinesBetweenNodes(poeparent, activelevelMTU34, new LineSetting(rOPSMTU34));
		drawLinesBetweenNodes(poeparent, cbSoftMtu34, new LineSetting(rOPSMTU34));
		drawLinesBetweenNodes(poeparent, rMTU34, new LineSetting(rOPSMTU34));

		drawLinesBaseonR(poeparent, rOPSMTU34, lMTIOC3BD);

		drawLinesBaseonR(poeparent, rOPSMTU34, lMTIOC4AC);

		drawLinesBaseonR(poeparent, rOPSMTU34, lMTIOC4BD);

	}

	/**
	 * This also draws the POE4 chain to rOEI2, then joins the interrupt box, soft box and rMTU67
	 * at rOPSMTU67 and fans out to the three MTU6/7 labels.
	 */
	protected void drawMTU67Lines() {

		drawLinesBetweenNodes(poeparent, cbPoe4, new LineSetting(poe4mode));
		drawLinesBetweenNodes(poeparent, poe4mode, new LineSetting(rOEI2));

		// MTU67
		drawLinesBetweenNodes(poeparent, cbInterruptMtu67, new LineSetting(rOPSMTU67));
		drawLinesBetweenNodes(poeparent, cbSoftMtu67, new LineSetting(rOPSMTU67));
		drawLinesBetweenNodes(poeparent, rMTU67, new LineSetting(rOPSMTU67));

		drawLinesBaseonR(poeparent, rOPSMTU67, lMTIOC6BD);

		drawLinesBaseonR(poeparent, rOPSMTU67, lMTIOC7AC);

		drawLinesBaseonR(poeparent, rOPSMTU67, lMTIOC7BD);
	}

	/**
	 * POE10 and POE11 both end at rOEI4, so that rectangle is the target of two chains.
	 */
	protected void drawPOE1011Lines() {
		drawLinesBetweenNodes(poeparent, cbPoe10, new LineSetting(poe10mode));
		drawLinesBetweenNodes(poeparent, poe10mode, new LineSetting(rOEI4));

		drawLinesBetweenNodes(poeparent, cbPoe11, new LineSetting(poe11mode));
		drawLinesBetweenNodes(poeparent, poe11mode, new LineSetting(rOEI4));
	}

	/**
	 * Empty here; the composite's deinitializeOption calls it, so a subclass can release option
	 * state by overriding it.
	 */
	protected void deinitializeOption() {

	}

	/**
	 * Empty here; reached from the composite's deinitializeUI, so a subclass can undo its UI setup
	 * by overriding it.
	 */
	protected void deinitializeUI() {

	}

	/**
	 * These three getters feed initZoomPaneActions in the composite, right after the FXML has
	 * loaded.
	 */
	public ScrollPane getPoeScrollPane() {
		return poeScrollPane;
	}

	public AnchorPane getPoeparent() {
		return poeparent;
	}

	public Group getPoeScrollContent() {
		return poeScrollContent;
	}

}
