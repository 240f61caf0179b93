/*
 * Drives the RX111 POE JavaFX diagram. For 40- and 36-pin devices it rebuilds the MTU34 section
 * around only the POE0, POE2 and POE3 inputs plus an OEI1 interrupt, and it defers to
 * RX130POEController for everything else. initializeOption fills pinCount from getDevicePinCount
 * after the superclass has processed the options. Every override tests that string, so
 * initializeOption must run before initializeUI for the reduced layout to take effect.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.rx11x.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.poe.rx130.ui.RX130POEController;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import javafx.beans.binding.BooleanBinding;

public class RX111POEController extends RX130POEController {

	/**
	 * Decimal string of getDevicePinCount, so 40 becomes "40"; while it is still null, every check
	 * below takes the superclass path.
	 */
	protected String pinCount;
	@Override
	public void initializeOption(IAllocatableOptionSource options) {
		super.initializeOption(options);
		pinCount = Integer.toString(getDevicePinCount());
	}
	
	@Override
	public void initializeUI() {
		// For 40/36 pins the whole UI sequence is rebuilt here instead of calling super. The MTU34
		// disable condition combines only the POE0, POE2, POE3, stop-detected, software and
		// interrupt checkboxes.
		if("40".equals(pinCount) || "36".equals(pinCount)) {
		// this.or combines the cbSelectDisable bindings of cbPoe8, cbSoftMtu0 and cbStopDetected
		// into the single condition passed to initMTU0UI.
		BooleanBinding orCondition = this.or(cbSelectDisable(cbPoe8),
				cbSelectDisable(cbSoftMtu0), 
				cbSelectDisable(cbStopDetected));
		initMTU0UI(orCondition);

		BooleanBinding orCondition34 = this.or(cbSelectDisable(cbPoe0),
				cbSelectDisable(cbSoftMtu34), cbSelectDisable(cbPoe2),
				cbSelectDisable(cbPoe3), cbSelectDisable(cbStopDetected),
				cbSelectDisable(cbInterruptMtu34));
		initMTU34UI(orCondition34);

		// Listeners are attached for every section, MTU0, MTU34, MTU67, POE10, POE11 and the extra
		// part, before any connecting lines are drawn.
		initMTU0Listener();
		initMTU34Listener();
		initMTU67Listener();
		initPOE10Listener(); 
		initPOE11Listener(); 
		initExtraListener();
		

		drawMTU0lines();
		drawMTU34lines();
		drawMTU67lines();
		drawMTU10lines();
		drawMTU11lines();
		drawExtraLines();
		}else {
			super.initializeUI();
		}
	}
	
	@Override
	protected void initMTU34UI(BooleanBinding orCondition) {
		if("40".equals(pinCount) || "36".equals(pinCount)){
			
			// Each POE input checkbox controls the visibility of its switch circle and the
			// selected and disabled state of its mode combo; OEI1 and the MTU34 outputs then
			// follow.
			fxItemVisiablePropertyBind(switchercircle0, cbPoe0);
			fxItemVisiablePropertyBind(switchercircle2, cbPoe2);
			fxItemVisiablePropertyBind(switchercircle3, cbPoe3);

			fxItemSelectedAndDisablePropertyBind(poe0mode, cbPoe0);
			fxItemSelectedAndDisablePropertyBind(poe2mode, cbPoe2);
			fxItemSelectedAndDisablePropertyBind(poe3mode, cbPoe3);
			
			initOEI1UI();
			initMTU34OutputUI(orCondition);
		} else {
			super.initMTU34UI(orCondition);
		}
	}

	protected void initOEI1UI() {
		if("40".equals(pinCount) || "36".equals(pinCount)){
		// The OEI1 checkbox is disabled through the or of the POE0, POE2, POE3 and MTU34 interrupt
		// checkbox bindings. Its priority label and combo follow cbOEI1.
		BooleanBinding orConditionOEI = this.or(
				cbSelectDisable(cbPoe0),
				cbSelectDisable(cbPoe2),
				cbSelectDisable(cbPoe3),
				cbSelectDisable(cbInterruptMtu34)
				);

		fxItemDisablePropertyWithOr(cbOEI1, orConditionOEI);

		fxItemSelectedAndDisablePropertyBind(loei1Priority, cbOEI1);
		fxItemSelectedAndDisablePropertyBind(oei1Priority, cbOEI1);
		} else {
			super.initOEI1UI();
		}
	}
	
	@Override
	protected void drawMTU34lines() {
		if("40".equals(pinCount) || "36".equals(pinCount)) {
			// Each POE checkbox is joined to its mode combo, and each mode combo to its switch
			// circle, with a negative offset for POE0 and POE3 and a positive one for POE2.
			drawLinesBetwendNodes(cbPoe0, new LineSetting(offset, 1, 2,poe0mode));
			drawLinesBetwendNodes(cbPoe2, new LineSetting(offset, 1, 2,poe2mode));
			drawLinesBetwendNodes(cbPoe3, new LineSetting(offset, 1, 2,poe3mode));

			drawLinesBetwendNodes(poe0mode,new LineSetting(-offset,1, 2,switchercircle0,swither,false));
			drawLinesBetwendNodes(poe2mode,new LineSetting(offset, 1, 2,switchercircle2,swither,false));
			drawLinesBetwendNodes(poe3mode,new LineSetting(-offset,1, 2,switchercircle3,swither,false));
			
			//draw circle2
			drawLinesBetwendNodes(
					switchercircle2, 
					new LineSetting(offset, 1, 8, rOEI1,swither,true),
					new LineSetting(offset, 1, 7,  rOPS34,swither,true));

			
			drawLinesBetwendNodes(cbSoftMtu34, new LineSetting(offset,5, 8, rOPS34));
			
			drawLinesBetwendNodes(cbInterruptMtu34, 
					new LineSetting(offset, 8, 9, rOEI1),
					new LineSetting(offset,  3, 8,  rOPS34)   		
					);
			
			
			// Draws arrows that link rOPS34 with each output enable checkbox, MTIOC3BD, MTIOC4AC
			// and MTIOC4BD, and its label.
			drawArrowFromBounderToHNode(cbEnableMTIOC3BD, rOPS34, lMTIOC3BD);
			drawArrowFromBounderToHNode(cbEnableMTIOC4AC, rOPS34, lMTIOC4AC);
			drawArrowFromBounderToHNode(cbEnableMTIOC4BD, rOPS34, lMTIOC4BD);

	    } else {
			super.drawMTU34lines();
		}
	}

	@Override
	protected void initMTU34Listener() {
		if("40".equals(pinCount) || "36".equals(pinCount))  {
			// Control listeners cover only the POE0, POE2 and POE3 checkboxes and modes plus the
			// MTU34 software and interrupt checkboxes; the output and OEI1 listeners come from the
			// two helper calls below.
			addCheckBoxUIListener(cbInterruptMtu34,
					optInterruptMtu34);
			addComboBoxUIListener(poe0mode,
					optPoe0mode);
			addComboBoxUIListener(poe2mode,
					optPoe2mode);
			addComboBoxUIListener(poe3mode,
					optPoe3mode);
			addCheckBoxUIListener(cbSoftMtu34,
					optSoftPoe34);

			addCheckBoxUIListener(cbPoe0,
					optPoe0);
			addCheckBoxUIListener(cbPoe2,
					optPoe2);
			addCheckBoxUIListener(cbPoe3,
					optPoe3);
			
			initMTU34OutputListener();
			initOEI1Listener();
		}else {
			super.initMTU34Listener();
		}
	}

	@Override
	protected void initMTU34Option(IAllocatableOptionSource options) {
		if("40".equals(pinCount) || "36".equals(pinCount)) {


			// Fills the opt fields that initMTU34Listener and initMTU34OptionListener pass on,
			// using option names such as cbpoe0, poe0mode and cbsoftmtu34, which must exist in the
			// option source.
			initMTU34OutputOption(options);
			initOEI1Option(options);
			optInterruptMtu34 = options
					.getOption("cbInterruptMtu34");

			optPoe0 = options.getOption("cbpoe0");
			optPoe2 = options.getOption("cbpoe2");
			optPoe3 = options.getOption("cbpoe3");

			optPoe0mode = options.getOption("poe0mode");
			optPoe2mode = options.getOption("poe2mode");
			optPoe3mode = options.getOption("poe3mode");
			optSoftPoe34 = options
					.getOption("cbsoftmtu34");
		} else {
			super.initMTU34Option(options);
		}
	}
	
	@Override
	protected void initMTU34OptionListener() {	
		if("40".equals(pinCount) || "36".equals(pinCount)) {
			// Registers option-side listeners pairing each control with its option: the POE inputs
			// and modes, the MTIOC3/4 active levels and enables, OEI1, the cb2Poe checkboxes and
			// the mtu3gpt0, mtu4gpt1 and mtu4gpt2 selects.
			addComboBoxIOptionListener(poe2mode, optPoe2mode);
			addComboBoxIOptionListener(poe3mode, optPoe3mode);

			addCheckBoxIOptionListener(cbPoe2, optPoe2);
			addCheckBoxIOptionListener(cbPoe3, optPoe3);

			addComboBoxIOptionListener(mTIOC3BxActiveLevel, optMTIOC3BActiveLevel);
			addComboBoxIOptionListener(mTIOC3DxActiveLevel, optMTIOC3DActiveLevel);
			addComboBoxIOptionListener(mTIOC4AxActiveLevel, optMTIOC4AActiveLevel);
			addComboBoxIOptionListener(mTIOC4BxActiveLevel, optMTIOC4BActiveLevel);
			addComboBoxIOptionListener(mTIOC4CxActiveLevel, optMTIOC4CActiveLevel);
			addComboBoxIOptionListener(mTIOC4DxActiveLevel, optMTIOC4DActiveLevel);

			addCheckBoxIOptionListener(cbEnableMTIOC3BD, optEnableMTIOC3BD);
			addCheckBoxIOptionListener(cbEnableMTIOC4AC, optEnableMTIOC4AC);			
			addCheckBoxIOptionListener(cbEnableMTIOC4BD, optEnableMTIOC4BD);
			
			addComboBoxIOptionListener(oei1Condition,optOEI1Condition);
			addComboBoxIOptionListener(oei1Priority,optOEI1Priority);
			addCheckBoxIOptionListener(cbOEI1,optOEI1);
			addCheckBoxIOptionListener(activelevelMTU34, optActivelevelMTU34);
			addCheckBoxIOptionListener(cbInterruptMtu34,
					optInterruptMtu34);

			addComboBoxIOptionListener(poe0mode, optPoe0mode);
			
			addCheckBoxIOptionListener(cb2Poe8, opt1Poe8);
			addCheckBoxIOptionListener(cb2Poe4, opt1Poe4);
			addCheckBoxIOptionListener(cb2Poe10, opt1Poe10);
			addCheckBoxIOptionListener(cb2Poe11, opt1Poe11);

			addCheckBoxIOptionListener(cbSoftMtu34,
					optSoftPoe34);
			
			addCheckBoxIOptionListener(cbPoe0,
					optPoe0);
			
			addComboBoxIOptionListener(mtu3gpt0Select,optMtu3gpt0Select);
			addComboBoxIOptionListener(mtu4gpt1Select,optMtu4gpt1Select);
			addComboBoxIOptionListener(mtu4gpt2Select,optMtu4gpt2Select);
			
		} else {
			super.initMTU34OptionListener();
		}
	}
}
