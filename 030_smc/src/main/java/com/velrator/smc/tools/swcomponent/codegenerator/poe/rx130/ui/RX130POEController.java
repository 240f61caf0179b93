/*
 * JavaFX controller for the RX130 POE diagram, which has only an MTU0 group (pin POE8) and an
 * MTU3/4 group (pins POE0 to POE3). initializeUI builds an or-condition for each group and passes
 * it to the group's setup. That setup binds the disable, selection and visibility of mode boxes,
 * OEI priority controls and output checkboxes to the checkboxes they depend on. Line drawing
 * connects checkboxes, modes, switch circles and the rOEI/rOPS boxes, and the MTU6/7, MTU10 and
 * MTU11 drawings are left empty. Listener methods pair each control with the option fetched in the
 * init…Option methods, using the ids also named in RX130POE.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.ui.AbstractPoeController;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import javafx.beans.binding.Bindings;
import javafx.beans.binding.BooleanBinding;

public class RX130POEController extends AbstractPoeController{

	

	@Override
	public void initializeUI() {

		// The MTU0 outputs are gated by POE8, the MTU0 software request and stop detection; the
		// binding is true when cbSelectDisable holds for any of the three.
		BooleanBinding chosenposes = or(cbSelectDisable(cbPoe8),
				cbSelectDisable(cbSoftMtu0), cbSelectDisable(cbStopDetected));
		initMTU0UI(chosenposes);
		// The MTU3/4 condition ORs all four pins, its software request, stop detection and its
		// interrupt checkbox. Stop detection appears in both conditions because it feeds both
		// groups, as drawExtraLines shows.
		BooleanBinding choosenposes34 = or(cbSelectDisable(cbPoe0),
				cbSelectDisable(cbSoftMtu34), cbSelectDisable(cbPoe1),
				cbSelectDisable(cbPoe2), cbSelectDisable(cbPoe3),
				cbSelectDisable(cbStopDetected),
				cbSelectDisable(cbInterruptMtu34));
		initMTU34UI(choosenposes34);

		// The parent's initializeUI runs only after both RX130 groups are bound.
		super.initializeUI();

	}
	

	@Override
	protected void initMTU0UI(BooleanBinding orCondition) {
		fxItemSelectedAndDisablePropertyBind(poe8mode, cbPoe8);
		initOEI2UI();
		initMTU0OutputUI(orCondition);
	}

	@Override
	protected void initMTU34UI(BooleanBinding orCondition) {
		fxItemVisiablePropertyBind(switchercircle0, cbPoe0);
		fxItemVisiablePropertyBind(switchercircle1, cbPoe1);
		fxItemVisiablePropertyBind(switchercircle2, cbPoe2);
		fxItemVisiablePropertyBind(switchercircle3, cbPoe3);
		fxItemSelectedAndDisablePropertyBind(poe0mode, cbPoe0);
		fxItemSelectedAndDisablePropertyBind(poe1mode, cbPoe1);
		fxItemSelectedAndDisablePropertyBind(poe2mode, cbPoe2);
		fxItemSelectedAndDisablePropertyBind(poe3mode, cbPoe3);

		initOEI1UI();
		initMTU34OutputUI(orCondition);
	}
	
	@Override
	protected void initMTU34OutputUI(BooleanBinding orCondition)
	{
		// A null condition leaves all three MTIOC3/4 checkboxes and their labels unbound.
		if (orCondition == null) {
			return;
		}
		fxItemDisablePropertyWithOr(cbEnableMTIOC3BD, orCondition);
		fxItemDisablePropertyWithOr(cbEnableMTIOC4AC, orCondition);
		fxItemDisablePropertyWithOr(cbEnableMTIOC4BD, orCondition);
		// Each label's disable is bound to its checkbox being selected AND orCondition. For
		// example, with cbEnableMTIOC4AC selected and cbPoe2 meeting cbSelectDisable, lMTIOC4AC is
		// disabled; clearing the checkbox makes the AND false again.
		BooleanBinding onCondition01 = Bindings.and(
				cbEnableMTIOC3BD.selectedProperty(), orCondition);
		BooleanBinding onCondition02 = Bindings.and(
				cbEnableMTIOC4AC.selectedProperty(), orCondition);
		BooleanBinding onCondition03 = Bindings.and(
				cbEnableMTIOC4BD.selectedProperty(), orCondition);
		fxItemDisablePropertyBind(lMTIOC3BD, onCondition01);
		fxItemDisablePropertyBind(lMTIOC4AC, onCondition02);
		fxItemDisablePropertyBind(lMTIOC4BD, onCondition03);
	}

	@Override
	protected void initOEI2UI() {
		// OEI2 depends only on POE8, matching the PIE2 tag condition in RX130POE; both priority
		// controls follow cbOEI2.
		fxItemDisablePropertyWithOr(cbOEI2, cbSelectDisable(cbPoe8));
		fxItemSelectedAndDisablePropertyBind(loei2Priority, cbOEI2);
		fxItemSelectedAndDisablePropertyBind(oei2Priority, cbOEI2);

	}

	@Override
	protected void initOEI1UI() {
		// OEI1 depends on the four MTU3/4 pins and the MTU3/4 interrupt checkbox, the same
		// controls used by the PIE1 and OIE1 tag conditions.
		BooleanBinding orConditionOEI = or(cbSelectDisable(cbPoe0),
				cbSelectDisable(cbPoe1), cbSelectDisable(cbPoe2),
				cbSelectDisable(cbPoe3), cbSelectDisable(cbInterruptMtu34));
		fxItemDisablePropertyWithOr(cbOEI1, orConditionOEI);
		fxItemSelectedAndDisablePropertyBind(loei1Priority, cbOEI1);
		fxItemSelectedAndDisablePropertyBind(oei1Priority, cbOEI1);
	}

	@Override
	protected void drawMTU0lines() {
		// draw line from cb to circle
		drawLinesBetwendNodes(cbPoe8, new LineSetting(offset, 1, 2, poe8mode));
		// The POE8 mode box branches to two targets, rOEI2 and rOPS0, so one call takes two
		// LineSetting entries.
		drawLinesBetwendNodes(poe8mode, new LineSetting(-3 * offset, 1, 2,
				rOEI2), new LineSetting(-3 * offset, 1, 5, rOPS0));
		drawLinesBetwendNodes(cbSoftMtu0, new LineSetting(offset, 2, 5, rOPS0));
		drawArrowFromBounderToHNode(cbEnableMTIOCOA, rOPS0, lMTIOC0A);
		drawArrowFromBounderToHNode(cbEnableMTIOCOB, rOPS0, lMTIOC0B);
		drawArrowFromBounderToHNode(cbEnableMTIOCOC, rOPS0, lMTIOC0C);
		drawArrowFromBounderToHNode(cbEnableMTIOCOD, rOPS0, lMTIOC0D);
	}

	@Override
	protected void drawMTU34lines() {
		drawLinesBetwendNodes(cbPoe0, new LineSetting(offset, 1, 2, poe0mode));
		drawLinesBetwendNodes(cbPoe1, new LineSetting(offset, 1, 2, poe1mode));
		drawLinesBetwendNodes(cbPoe2, new LineSetting(offset, 1, 2, poe2mode));
		drawLinesBetwendNodes(cbPoe3, new LineSetting(offset, 1, 2, poe3mode));

		// The POE0 and POE3 lines use -offset while POE1 and POE2 use +offset; all four end at
		// their own switch circle.
		drawLinesBetwendNodes(poe0mode, new LineSetting(-offset, 1, 2,
				switchercircle0, swither, false));
		drawLinesBetwendNodes(poe1mode, new LineSetting(offset, 1, 2,
				switchercircle1, swither, false));
		drawLinesBetwendNodes(poe2mode, new LineSetting(offset, 1, 2,
				switchercircle2, swither, false));

		drawLinesBetwendNodes(poe3mode, new LineSetting(-offset, 1, 2,
				switchercircle3, swither, false));

		// Only switchercircle1 is drawn on to rOEI1 and rOPS34; the other circles end at the
		// switcher.
		drawLinesBetwendNodes(switchercircle1, new LineSetting(offset, 1, 8,
				rOEI1, swither, true), new LineSetting(offset, 1, 7, rOPS34,
				swither, true));

		drawLinesBetwendNodes(cbSoftMtu34, new LineSetting(offset, 5, 8, rOPS34));
		drawLinesBetwendNodes(cbInterruptMtu34, new LineSetting(offset, 8, 9,
				rOEI1), new LineSetting(offset, 3, 8, rOPS34));

		drawArrowFromBounderToHNode(cbEnableMTIOC3BD, rOPS34, lMTIOC3BD);
		drawArrowFromBounderToHNode(cbEnableMTIOC4AC, rOPS34, lMTIOC4AC);
		drawArrowFromBounderToHNode(cbEnableMTIOC4BD, rOPS34, lMTIOC4BD);

	}
	@Override
	protected void drawExtraLines() {
		// Stop detection gets one line into each output box, rOPS0 and rOPS34.
		drawLinesBetwendNodes(cbStopDetected, new LineSetting(-offset, 3, 5,
				rOPS0), new LineSetting(-offset, 7, 8, rOPS34));
	}
	/**
	 * RX130 has no MTU6/7, MTU10 or MTU11 group, so these drawings are empty.
	 */
	@Override
	protected void drawMTU67lines() {
	}

	@Override
	protected void drawMTU10lines() {
	}

	@Override
	protected void drawMTU11lines() {
	}

	@Override
	protected void initMTU0Listener() {
		// UI listeners use the opt… fields, so initMTU0Option must have filled them before this
		// runs.
		addComboBoxUIListener(poe8mode, optPoe8mode);
		addCheckBoxUIListener(cbSoftMtu0, optSoftPoe0);
		addCheckBoxUIListener(cbPoe8, optPoe8);
		initOEI2Listener();
		initMTU0OutputListener();

	}

	@Override
	protected void initMTU34Listener() {
		// The interrupt checkbox is hooked first, then the four modes, the software request and
		// the four pins.
		addCheckBoxUIListener(cbInterruptMtu34, optInterruptMtu34);
		addComboBoxUIListener(poe0mode, optPoe0mode);
		addComboBoxUIListener(poe1mode, optPoe1mode);
		addComboBoxUIListener(poe2mode, optPoe2mode);
		addComboBoxUIListener(poe3mode, optPoe3mode);
		addCheckBoxUIListener(cbSoftMtu34, optSoftPoe34);
		addCheckBoxUIListener(cbPoe0, optPoe0);
		addCheckBoxUIListener(cbPoe1, optPoe1);
		addCheckBoxUIListener(cbPoe2, optPoe2);
		addCheckBoxUIListener(cbPoe3, optPoe3);
		initMTU34OutputListener();
		initOEI1Listener();
	}

	@Override
	protected void initMTU0Option(IAllocatableOptionSource options) {
		// Ids are lowercase here ("cbpoe8", "cbsoftmtu0"), the same ids used by the tag conditions
		// in RX130POE.
		initMTU0OutputOption(options);
		initOEI2Option(options);
		optPoe8 = options.getOption("cbpoe8");
		optPoe8mode = options.getOption("poe8mode");
		optSoftPoe0 = options.getOption("cbsoftmtu0");
	}

	@Override
	protected void initMTU34Option(IAllocatableOptionSource options) {
		initMTU34OutputOption(options);
		initOEI1Option(options);
		// This id keeps its mixed case, "cbInterruptMtu34", unlike the pin ids below.
		optInterruptMtu34 = options.getOption("cbInterruptMtu34");
		optPoe0 = options.getOption("cbpoe0");
		optPoe1 = options.getOption("cbpoe1");
		optPoe2 = options.getOption("cbpoe2");
		optPoe3 = options.getOption("cbpoe3");
		optPoe0mode = options.getOption("poe0mode");
		optPoe1mode = options.getOption("poe1mode");
		optPoe2mode = options.getOption("poe2mode");
		optPoe3mode = options.getOption("poe3mode");
		optSoftPoe34 = options.getOption("cbsoftmtu34");
	}
	@Override
	protected void initMTU34OptionListener() {
		// After the parent's listeners, option-side listeners are added for the POE1 to POE3 modes
		// and checkboxes; POE0 gets none here.
		super.initMTU34OptionListener();
		addComboBoxIOptionListener(poe1mode, optPoe1mode);
		addComboBoxIOptionListener(poe2mode, optPoe2mode);
		addComboBoxIOptionListener(poe3mode, optPoe3mode);
		addCheckBoxIOptionListener(cbPoe1, optPoe1);
		addCheckBoxIOptionListener(cbPoe2, optPoe2);
		addCheckBoxIOptionListener(cbPoe3, optPoe3);
		
		
	}
	
}
