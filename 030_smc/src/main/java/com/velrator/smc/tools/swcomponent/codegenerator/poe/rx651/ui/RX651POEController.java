/*
 * Drives the RX651 POE diagram. initializeUI first runs the base setup. It then builds one or(...)
 * binding of cbSelectDisable results for each of the MTU0, MTU3/4 and MTU6/7 groups and passes it
 * to the matching init method, while POE10 and POE11 get null. The pin count decides which MTIOC
 * widgets are shown, which arrows are drawn and which labels are used. The draw overrides describe
 * each group's wiring as LineSetting segments between named nodes, and addComboDecoData registers
 * the category keys for the three OEI condition combos.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.ComboDecorator;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.IP1POEConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.ui.AbstractPoeController;

import javafx.beans.binding.BooleanBinding;
import javafx.beans.value.ObservableValue;

public class RX651POEController extends AbstractPoeController {
	@Override
	public void initializeUI() {
		super.initializeUI();
		/**
		 *  MTU0 condition
		 */
		BooleanBinding orCondition = or((ObservableValue<Boolean>) cbSelectDisable(cbPoe8),
				cbSelectDisable(cbSoftMtu0), 
				cbSelectDisable(cb1Poe0),
				cbSelectDisable(cb1Poe4),
				cbSelectDisable(cb1Poe10), 
				cbSelectDisable(cb1Poe11),
				cbSelectDisable(cbPoe10), 
				cbSelectDisable(cbPoe11),
				cbSelectDisable(cbStopDetected)

		);
		// cbPoe10, cbPoe11 and cbStopDetected appear in all three group conditions, so a change to
		// any of them reaches MTU0, MTU3/4 and MTU6/7 alike.
		initMTU0UI(orCondition);
		/**
		 *  MTU34 condition
		 */
		BooleanBinding orCondition34 = or((ObservableValue<Boolean>) cbSelectDisable(cbPoe0),
				cbSelectDisable(cbSoftMtu34), cbSelectDisable(cb2Poe4),
				cbSelectDisable(cb2Poe8), cbSelectDisable(cb2Poe10),
				cbSelectDisable(cb2Poe11), cbSelectDisable(cbPoe10),
				cbSelectDisable(cbPoe11), cbSelectDisable(cbStopDetected),
				cbSelectDisable(activelevelMTU34)

		);
		// Compared with MTU0, this group adds activelevelMTU34, and the MTU6/7 group below adds
		// cbInterruptMtu67 in the same position.
		initMTU34UI(orCondition34);
		/**
		 *  MTU67 condition
		 */
		BooleanBinding orCondition67 = or((ObservableValue<Boolean>) cbSelectDisable(cbPoe4),
				cbSelectDisable(cbSoftMtu67), cbSelectDisable(cb3Poe0),
				cbSelectDisable(cb3Poe8), cbSelectDisable(cb3Poe10),
				cbSelectDisable(cb3Poe11), cbSelectDisable(cbPoe10),
				cbSelectDisable(cbPoe11), cbSelectDisable(cbStopDetected),
				cbSelectDisable(cbInterruptMtu67)

		);
		initMTU67UI(orCondition67);
		/**
		 *  POE10 condition
		 */
		initPOE10UI(null);
		
		/**
		 *  POE11 condition
		 */
		initPOE11UI(null);
		
		/**
		 * Extra condition
		 */
		initExtraUI();
		
		// Only a count of exactly 64 hides these widgets, but the draw methods skip the matching
		// arrows whenever the count is 64 or less, so the two checks must be kept in step.
		if(getDevicePinCount() ==64){
			cbEnableMTIOCOC.setVisible(false);
			lMTIOC0C.setVisible(false);
			
			cbEnableMTIOCOD.setVisible(false);
			lMTIOC0D.setVisible(false);
			
			cbEnableMTIOC6BD.setVisible(false);	
			lMTIOC6BD.setVisible(false);				
		}
		
	}
	@Override
	protected void initMTU67UI(BooleanBinding orCondition) {
		super.initMTU67UI(orCondition);
		// The MTIOC7A/B texts change only after the base init and only above 100 pins; a count of
		// 100 keeps the base text, and 101 or more uses MTIOC7AC and MTIOC7BD.
		if(getDevicePinCount() >100){
			cbEnableMTIOC7Ax.setText(IP1POEConstants.MTIOC7AC );
			cbEnableMTIOC7Bx.setText(IP1POEConstants.MTIOC7BD );
		}
	}
	@Override
	protected void addComboDecoData(ComboDecorator decoSource) {
		// Each combo gets two single-source keys and one comma-joined key naming both checkboxes.
		// For oei1Condition, "cbPoe0,cbInterruptMtu34" is registered with poe0f, osf1 and
		// poe0fosf1. Any other combo gets no categories.
		if (decoSource.getCombobox().equals(oei1Condition)) {
			decoSource.addCategory("cbPoe0", "poe0f");
			decoSource.addCategory("cbInterruptMtu34", "osf1");
			decoSource.addCategory("cbPoe0,cbInterruptMtu34", "poe0f", "osf1", "poe0fosf1");

		} else if (decoSource.getCombobox().equals(oei2Condition)) {
			decoSource.addCategory("cbPoe4", "poe4f");
			decoSource.addCategory("cbInterruptMtu67", "osf2");
			decoSource.addCategory("cbPoe4,cbInterruptMtu67", "poe4f", "osf2", "poe4fosf2");

		} else if (decoSource.getCombobox().equals(oei4Condition)) {			
			decoSource.addCategory("cbPoe10", "poe10f");
			decoSource.addCategory("cbPoe11", "poe11f");
			
			decoSource.addCategory("cbPoe10,cbPoe11", "poe10f", "poe11f", "poe10poe11f");
		} 
	}
	@Override
	protected void drawMTU0lines() {
		drawLinesBetwendNodes(cbPoe8, new LineSetting(offset, 1, 2, poe8mode));
		// poe8mode branches to both rOEI3 and rOPS0 with the same -3 * offset.
		drawLinesBetwendNodes(poe8mode, new LineSetting(-3 * offset, 1, 2, rOEI3), new LineSetting(-3 * offset, 2, 5,
				rOPS0));
		drawLinesBetwendNodes(cbSoftMtu0, new LineSetting(offset, 1, 5, rOPS0));
		drawLinesBetwendNodes(rHIRC8, new LineSetting(offset, 3, 5, rOPS0));
		drawArrowFromBounderToHNode(cbEnableMTIOCOA, rOPS0, lMTIOC0A);
		drawArrowFromBounderToHNode(cbEnableMTIOCOB, rOPS0, lMTIOC0B);
		
		// MTIOC0A and MTIOC0B arrows are always drawn, but the C and D arrows only above 64 pins,
		// matching the widgets hidden in initializeUI.
		if(getDevicePinCount() >64){
			drawArrowFromBounderToHNode(cbEnableMTIOCOC, rOPS0, lMTIOC0C);
			drawArrowFromBounderToHNode(cbEnableMTIOCOD, rOPS0, lMTIOC0D);
		}
	}

	@Override
	protected void drawMTU67lines() {
		drawLinesBetwendNodes(cbPoe4, new LineSetting(offset, 1, 2, poe4mode));
		drawLinesBetwendNodes(poe4mode, new LineSetting(offset, 1, 3, rOEI2), new LineSetting(offset, 2, 6, rOPS67));
		drawLinesBetwendNodes(cbInterruptMtu67, new LineSetting(offset, 2, 3, rOEI2), new LineSetting(offset, 1, 6,
				rOPS67));
		drawLinesBetwendNodes(cbSoftMtu67, new LineSetting(offset, 3, 6, rOPS67));
		drawLinesBetwendNodes(rHIRC4, new LineSetting(offset, 4, 6, rOPS67));
		
		if(getDevicePinCount() >64){			
			drawArrowFromBounderToHNode(cbEnableMTIOC6BD, rOPS67, lMTIOC6BD);			
		}
		// The MTIOC7 arrows are drawn at every pin count, unlike the MTIOC6B/D arrow above.
		drawArrowFromBounderToHNode(cbEnableMTIOC7Ax, rOPS67, lMTIOC7Ax);
		drawArrowFromBounderToHNode(cbEnableMTIOC7Bx, rOPS67, lMTIOC7Bx);
		
	}

	@Override
	protected void drawMTU34lines() {
		drawLinesBetwendNodes(cbPoe0, new LineSetting(offset, 1, 2, poe0mode));
		drawLinesBetwendNodes(poe0mode, new LineSetting(-3 * offset, 1, 3, rOEI1), new LineSetting(-3 * offset, 3, 6,
				rOPS34));
		drawLinesBetwendNodes(cbInterruptMtu34, new LineSetting(offset, 2, 3, rOEI1), new LineSetting(offset, 1, 2,
				activelevelMTU34));
		drawLinesBetwendNodes(activelevelMTU34, new LineSetting(offset, 1, 6, rOPS34));
		drawLinesBetwendNodes(cbSoftMtu34, new LineSetting(offset, 2, 6, rOPS34));
		drawLinesBetwendNodes(rHIRC0, new LineSetting(offset, 4, 6, rOPS34));
		
		drawArrowFromBounderToHNode(cbEnableMTIOC3BD, rOPS34, lMTIOC3BD);
		drawArrowFromBounderToHNode(cbEnableMTIOC4AC, rOPS34, lMTIOC4AC);
		drawArrowFromBounderToHNode(cbEnableMTIOC4BD, rOPS34, lMTIOC4BD);
	}

	@Override
	protected void drawExtraLines() {
		// The stop-detect path goes through the switch symbol and then branches to all three
		// output blocks, rOPS0, rOPS34 and rOPS67, just as cbStopDetected is part of all three
		// group conditions.
		drawLinesBetwendNodes(cbStopDetected, new LineSetting(offset, 1, 2, switchercircle1, swither, false));
		drawLinesBetwendNodes(switchercircle1, new LineSetting(-2 * offset, 4, 5, rOPS0, swither, true),
				new LineSetting(-2 * offset, 5, 6, rOPS34, swither, true), new LineSetting(-2 * offset, 5, 6, rOPS67,
						swither, true));
	}
	@Override
	protected void drawMTU10lines() {
		// cbPoe10 feeds both switchercircle0 and poe10mode at 13 * offset, while cbPoe11 below
		// uses 14 * offset.
		drawLinesBetwendNodes(cbPoe10,new LineSetting(13*offset, 1, 2, switchercircle0, swither, false), new LineSetting(13*offset, 1, 2, poe10mode));
		drawLinesBetwendNodes(poe10mode,  new LineSetting(offset, 1, 5, rOEI4));
	}
	@Override
	protected void drawMTU11lines() {
		  drawLinesBetwendNodes(cbPoe11,new LineSetting(14*offset, 8, 9, switchercircle2, swither, false), new LineSetting(14*offset, 1, 2, poe11mode));
		  // poe10mode and poe11mode both end at rOEI4, the block whose combo, oei4Condition, holds
		  // the cbPoe10 and cbPoe11 categories.
		  drawLinesBetwendNodes(poe11mode, new LineSetting(offset, 4, 5, rOEI4));
	}
}
