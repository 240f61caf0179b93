/*
 * Controls the POE settings view for this variant. initializeUI ties each FXML-injected combo box,
 * label and check box to a named option from the option source. It then draws connector lines
 * between the widgets and rectangles inside poeparent. Widgets given the same option key stay tied
 * to that one option, which is how a label and a check box, or a combo box and a label, share
 * state. initializeOption, deinitializeUI and deinitializeOption do nothing at this level, and the
 * getters hand the injected containers to callers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.ip3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.poe.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.composite.LabelBindingOption;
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

public abstract class AbstractPOEIP3Controller extends AbstractPOEPOEGController {

	protected int oneCheck = 25;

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
	protected CheckBox cbPoe8;

	@FXML
	protected CheckBox cbPoe10;

	@FXML
	protected ComboBox<String> poe0mode;

	@FXML
	protected ComboBox<String> poe8mode;

	@FXML
	protected ComboBox<String> poe10mode;

	@FXML
	protected Rectangle rMTU0;

	@FXML
	protected Rectangle rMTU34;

	@FXML
	protected Rectangle rOEI3;

	@FXML
	protected Rectangle rOPS0;

	@FXML
	protected Rectangle rOPS34;

	@FXML
	protected CheckBox cbSoftMtu0;

	@FXML
	protected CheckBox cbSoftMtu34;

	@FXML
	protected CheckBox cbMTU0Poe0;

	@FXML
	protected CheckBox cbMTU0Poe8;

	@FXML
	protected CheckBox cbMTU0Poe10;

	@FXML
	protected CheckBox cbMTU34Poe0;

	@FXML
	protected CheckBox cbMTU34Poe8;

	@FXML
	protected CheckBox cbMTU34Poe10;

	@FXML
	protected CheckBox cbMTU0cmpc0;

	@FXML
	protected CheckBox cbMTU0cmpc1;

	@FXML
	protected CheckBox cbMTU0cmpc2;

	@FXML
	protected CheckBox cbMTU34cmpc0;

	@FXML
	protected CheckBox cbMTU34cmpc1;

	@FXML
	protected CheckBox cbMTU34cmpc2;

	@FXML
	protected CheckBox cbSimActMtu34;

	@FXML
	protected CheckBox activelevelMTU34;

	@FXML
	protected CheckBox cbOEI1;

	@FXML
	protected CheckBox cbOEI3;

	@FXML
	protected CheckBox cbOEI4;

	@FXML
	protected ComboBox<String> oei1Priority;

	@FXML
	protected Label loei1Priority;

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

	/**
	 * The composite calls this after setting the pin count; it is empty here, and a subclass can
	 * override it.
	 */
	public void initializeOption(IAllocatableOptionSource options) {
	}

	/**
	 * The keys passed to getOption are what tie a widget to its option, not the field names. For
	 * example, mTIOC3BxActiveLevel uses the key "mTIOC3BActiveLevel", with no x.
	 */
	protected void initializeUI(IAllocatableOptionSource options) {

		// The three POE mode combos use the keys "poe0mode", "poe8mode" and "poe10mode", the same
		// widgets that drawPOELines later links to rOEI3.
		new ComboBindingOption(poe0mode, options.getOption("poe0mode"));
		new ComboBindingOption(poe8mode, options.getOption("poe8mode"));
		new ComboBindingOption(poe10mode, options.getOption("poe10mode"));
		// "oei1Priority" is bound twice, here to the combo and below to loei1Priority, so both
		// show the same option.
		new ComboBindingOption(oei1Priority, options.getOption("oei1Priority"));
	
		new ComboBindingOption(mTIOC3BxActiveLevel,
				options.getOption("mTIOC3BActiveLevel"));
		new ComboBindingOption(mTIOC3DxActiveLevel,
				options.getOption("mTIOC3DActiveLevel"));
		new ComboBindingOption(mTIOC4AxActiveLevel,
				options.getOption("mTIOC4AActiveLevel"));
		new ComboBindingOption(mTIOC4CxActiveLevel,
				options.getOption("mTIOC4CActiveLevel"));
		new ComboBindingOption(mTIOC4BxActiveLevel,
				options.getOption("mTIOC4BActiveLevel"));
		new ComboBindingOption(mTIOC4DxActiveLevel,
				options.getOption("mTIOC4DActiveLevel"));
		// Each active-level label uses the same key as its combo above, so the label and the combo
		// follow one option.
		new LabelBindingOption(loei1Priority, options.getOption("oei1Priority"));
		new LabelBindingOption(lMTIOC3BxActiveLevel,
				options.getOption("mTIOC3BActiveLevel"));
		new LabelBindingOption(lMTIOC3DxActiveLevel,
				options.getOption("mTIOC3DActiveLevel"));
		new LabelBindingOption(lMTIOC4AxActiveLevel,
				options.getOption("mTIOC4AActiveLevel"));
		new LabelBindingOption(lMTIOC4CxActiveLevel,
				options.getOption("mTIOC4CActiveLevel"));
		new LabelBindingOption(lMTIOC4BxActiveLevel,
				options.getOption("mTIOC4BActiveLevel"));
		new LabelBindingOption(lMTIOC4DxActiveLevel,
				options.getOption("mTIOC4DActiveLevel"));
		
		// These labels share their keys with the enable check boxes bound next, so a label and its
		// check box refer to the same option.
		bindingLabelWithItem(lMTIOC3BD, options.getOption("cbEnableMTIOC3BD"));
		bindingLabelWithItem(lMTIOC4AC, options.getOption("cbEnableMTIOC4AC"));
		bindingLabelWithItem(lMTIOC4BD, options.getOption("cbEnableMTIOC4BD"));
		bindingLabelWithItem(lMTIOC0A, options.getOption("cbEnableMTIOC0A"));
		bindingLabelWithItem(lMTIOC0B, options.getOption("cbEnableMTIOC0B"));
		bindingLabelWithItem(lMTIOC0C, options.getOption("cbEnableMTIOC0C"));
		bindingLabelWithItem(lMTIOC0D, options.getOption("cbEnableMTIOC0D"));
		
		// The field names spell "MTIOCOA" with a letter O, but the keys use a zero,
		// "cbEnableMTIOC0A"; the key decides the binding.
		bindingCheckbutton(cbEnableMTIOCOA, options.getOption("cbEnableMTIOC0A"));
		bindingCheckbutton(cbEnableMTIOCOB, options.getOption("cbEnableMTIOC0B"));
		bindingCheckbutton(cbEnableMTIOCOC, options.getOption("cbEnableMTIOC0C"));
		bindingCheckbutton(cbEnableMTIOCOD, options.getOption("cbEnableMTIOC0D"));
		bindingCheckbutton(cbEnableMTIOC3BD, options.getOption("cbEnableMTIOC3BD"));
		bindingCheckbutton(cbEnableMTIOC4AC, options.getOption("cbEnableMTIOC4AC"));
		bindingCheckbutton(cbEnableMTIOC4BD, options.getOption("cbEnableMTIOC4BD"));

		// Keys are matched exactly, and several here are lower case, such as "cbsoftmtu0".
		bindingCheckbutton(cbSoftMtu0, options.getOption("cbsoftmtu0"));
		bindingCheckbutton(cbSoftMtu34, options.getOption("cbsoftmtu34"));
		// cbSimActMtu34 is bound to the key "cbInterruptMtu34", not to a key built from its own
		// name.
		bindingCheckbutton(cbSimActMtu34, options.getOption("cbInterruptMtu34"));
		bindingCheckbutton(activelevelMTU34,
				options.getOption("activelevelMTU34"));
		
		bindingCheckbutton(cbStopDetected, options.getOption("cbstopdect"));
		bindingCheckbutton(cbPoe0, options.getOption("cbpoe0"));
		bindingCheckbutton(cbPoe8, options.getOption("cbpoe8"));
		bindingCheckbutton(cbPoe10, options.getOption("cbpoe10"));
		bindingCheckbutton(cbOEI1, options.getOption("cbOEI1"));
		bindingCheckbutton(cbOEI3, options.getOption("cbOEI3"));
		bindingCheckbutton(cbOEI4, options.getOption("cbOEI4"));
		// The MTU0 boxes use the "cb0poe" keys, and the MTU34 boxes below use the "cb1poe" keys.
		bindingCheckbutton(cbMTU0Poe0, options.getOption("cb0poe0"));
		bindingCheckbutton(cbMTU0Poe8, options.getOption("cb0poe8"));
		bindingCheckbutton(cbMTU0Poe10, options.getOption("cb0poe10"));
		bindingCheckbutton(cbMTU0cmpc0, options.getOption("cbmtu0cmpc0"));
		bindingCheckbutton(cbMTU0cmpc1, options.getOption("cbmtu0cmpc1"));
		bindingCheckbutton(cbMTU0cmpc2, options.getOption("cbmtu0cmpc2"));
		bindingCheckbutton(cbMTU34Poe0, options.getOption("cb1poe0"));
		bindingCheckbutton(cbMTU34Poe8, options.getOption("cb1poe8"));
		bindingCheckbutton(cbMTU34Poe10, options.getOption("cb1poe10"));
		bindingCheckbutton(cbMTU34cmpc0, options.getOption("cbmtu34cmpc0"));
		bindingCheckbutton(cbMTU34cmpc1, options.getOption("cbmtu34cmpc1"));
		bindingCheckbutton(cbMTU34cmpc2, options.getOption("cbmtu34cmpc2"));

		// Lines are drawn only after every binding is set, and once for each call to initializeUI.
		drawPOELines();

	}

	/**
	 * Each call draws a connector inside poeparent from the given node to the node wrapped in the
	 * LineSetting.
	 */
	protected void drawPOELines() {

		// Each of the three POE check boxes leads to its mode combo, and every mode combo leads to
		// rOEI3.
		drawLinesBetweenNodes(poeparent, cbPoe0,
				new AbstractPOEPOEGController.LineSetting(
						poe0mode));
		drawLinesBetweenNodes(poeparent, poe0mode,
				new AbstractPOEPOEGController.LineSetting(
						rOEI3));
		drawLinesBetweenNodes(poeparent, cbPoe8,
				new AbstractPOEPOEGController.LineSetting(
						poe8mode));
		drawLinesBetweenNodes(poeparent, poe8mode,
				new AbstractPOEPOEGController.LineSetting(
						rOEI3));
		drawLinesBetweenNodes(poeparent, cbPoe10,
				new AbstractPOEPOEGController.LineSetting(
						poe10mode));
		drawLinesBetweenNodes(poeparent, poe10mode,
				new AbstractPOEPOEGController.LineSetting(
						rOEI3));

		// MTU0: the software check box and rMTU0 both lead to rOPS0.
		drawLinesBetweenNodes(poeparent, cbSoftMtu0,
				new AbstractPOEPOEGController.LineSetting(
						rOPS0));
		drawLinesBetweenNodes(poeparent, rMTU0,
				new AbstractPOEPOEGController.LineSetting(
						rOPS0));
		// MTU34: the simultaneous-active box goes through activelevelMTU34 to rOPS34, and the
		// software box and rMTU34 also lead to rOPS34.
		drawLinesBetweenNodes(poeparent, cbSimActMtu34,
				new AbstractPOEPOEGController.LineSetting(
						activelevelMTU34));
		drawLinesBetweenNodes(poeparent, activelevelMTU34,
				new AbstractPOEPOEGController.LineSetting(
						rOPS34));
		drawLinesBetweenNodes(poeparent, cbSoftMtu34,
				new AbstractPOEPOEGController.LineSetting(
						rOPS34));
		drawLinesBetweenNodes(poeparent, rMTU34,
				new AbstractPOEPOEGController.LineSetting(
						rOPS34));

	}

	/**
	 * Nothing is released here, so the bindings and lines made in initializeUI stay in place.
	 */
	protected void deinitializeUI() {
		return;
	}

	protected void deinitializeOption() {
		return;
	}

	/**
	 * Returns the injected node, which is null until the FXML has been loaded.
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
