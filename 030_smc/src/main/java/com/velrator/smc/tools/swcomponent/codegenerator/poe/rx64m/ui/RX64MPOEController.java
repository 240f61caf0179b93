/*
 * JavaFX controller for the RX64M POE view, wired by RX64MPOEComposite's FXML load. initializeUI
 * first runs the inherited setup and then builds five disable conditions, one per output group
 * (MTU0, MTU3/4, MTU6/7, GPT0/1, GPT2/3). Each condition is passed to the inherited init method
 * for that group, and initExtraUI runs after all five. The output-UI overrides refine the disabled
 * state of the GPT outputs, and the draw overrides connect the view's nodes with lines and arrows.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.poe.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.ui.AbstractPoeController;

import javafx.beans.binding.Bindings;
import javafx.beans.binding.BooleanBinding;

public class RX64MPOEController extends AbstractPoeController {

	@Override
	public void initializeUI() {
		super.initializeUI();
		// Each group's condition ORs the cbSelectDisable bindings of the controls that feed it;
		// cbStopDetected appears in all five groups.
		BooleanBinding mtu0DisableBinding = or(
				cbSelectDisable(cbPoe8),
				cbSelectDisable(cbSoftMtu0),
				cbSelectDisable(cb1Poe0),
				cbSelectDisable(cb1Poe4),
				cbSelectDisable(cb1Poe10),
				cbSelectDisable(cb1Poe11),
				cbSelectDisable(cbStopDetected)
			);
		initMTU0UI(mtu0DisableBinding);
		// Unlike the MTU0 group, this group also counts activelevelMTU34. It does not count
		// cbInterruptMtu34.
		BooleanBinding mtu34DisableBinding = or(
				cbSelectDisable(cbPoe0),
				cbSelectDisable(cbSoftMtu34),
				cbSelectDisable(cb2Poe4),
				cbSelectDisable(cb2Poe8),
				cbSelectDisable(cb2Poe10),
				cbSelectDisable(cb2Poe11),
				cbSelectDisable(cbStopDetected),
				cbSelectDisable(activelevelMTU34)
		);
		initMTU34UI(mtu34DisableBinding);
		// This group counts its interrupt checkbox cbInterruptMtu67, where the MTU3/4 group counts
		// its active-level control instead.
		BooleanBinding mtu67DisableBinding = or(
				cbSelectDisable(cbPoe4),
				cbSelectDisable(cbSoftMtu67),
				cbSelectDisable(cb3Poe0),
				cbSelectDisable(cb3Poe8),
				cbSelectDisable(cb3Poe10),
				cbSelectDisable(cb3Poe11),
				cbSelectDisable(cbStopDetected),
				cbSelectDisable(cbInterruptMtu67)
		);
		initMTU67UI(mtu67DisableBinding);
		BooleanBinding poe10DisableBinding = or(
				cbSelectDisable(cbPoe10),
				cbSelectDisable(cbSoftGpt01),
				cbSelectDisable(cb4Poe0),
				cbSelectDisable(cb4Poe8),
				cbSelectDisable(cb4Poe4),
				cbSelectDisable(cb4Poe11),
				cbSelectDisable(cbStopDetected)
		);
		initPOE10UI(poe10DisableBinding);
		BooleanBinding poe11DisableBinding = or(
				cbSelectDisable(cbPoe11),
				cbSelectDisable(cbSoftGpt23),
				cbSelectDisable(cb5Poe0),
				cbSelectDisable(cb5Poe8),
				cbSelectDisable(cb5Poe4),
				cbSelectDisable(cb5Poe10),
				cbSelectDisable(cbStopDetected)
		);
		initPOE11UI(poe11DisableBinding);
		initExtraUI();
		// Only a 100-pin device replaces the text of the two MTIOC7 checkboxes; any other pin
		// count keeps the text set by the view.
		if(getDevicePinCount() == 100){
			cbEnableMTIOC7Ax.setText(Messages.MTIOC7A);
			cbEnableMTIOC7Bx.setText(Messages.MTIOC7B);
		}

	}

	@Override
	protected void initPOE10OutputUI(BooleanBinding binding) {
		// A null condition returns before any binding is made, so the GPT0/1 controls are left as
		// they are.
		if(binding == null){
			return;
		}

		// binding2 holds only while binding holds and mtu3gpt0Select is on the option named by the
		// mtu3bd item of optMtu3gpt0Select; binding3 does the same for mtu4gpt1Select and its
		// mtu4ac item.
		BooleanBinding binding2 = Bindings.and(binding, cbSelectItemBind(mtu3gpt0Select, optMtu3gpt0Select.getItem("mtu3bd").getName()));
		BooleanBinding binding3 = Bindings.and(binding, cbSelectItemBind(mtu4gpt1Select, optMtu4gpt1Select.getItem("mtu4ac").getName()));

		fxItemDisablePropertyWithOr(cbEnableGTIOC0AB, binding2);
		fxItemDisablePropertyWithOr(cbEnableGTIOC1AB, binding3);

		// Each label's binding holds when its enable checkbox is selected and the group condition
		// holds.
		BooleanBinding binding4 = Bindings.and(cbEnableGTIOC0AB.selectedProperty(), binding);
		BooleanBinding binding5 = Bindings.and(cbEnableGTIOC1AB.selectedProperty(), binding);

		fxItemDisablePropertyBind(lGTIOC0AB, binding4);
		fxItemDisablePropertyBind(lGTIOC1AB, binding5);
	}

	@Override
	protected void initPOE11OutputUI(BooleanBinding binding) {
		if(binding == null){
			return;
		}
		// Only GTIOC2AB gets a selector term here, taken from the mtu4bd item.
		BooleanBinding binding2 = Bindings.and(binding, cbSelectItemBind(mtu4gpt2Select, optMtu4gpt2Select.getItem("mtu4bd").getName()));

		fxItemDisablePropertyWithOr(cbEnableGTIOC2AB, binding2);
		// cbEnableGTIOC3AB receives the bare group condition, with no selector term.
		fxItemDisablePropertyWithOr(cbEnableGTIOC3AB, binding);

		BooleanBinding binding4 = Bindings.and(cbEnableGTIOC2AB.selectedProperty(), binding);
		BooleanBinding binding5 = Bindings.and(cbEnableGTIOC3AB.selectedProperty(), binding);

		fxItemDisablePropertyBind(lGTIOC2AB, binding4);
		fxItemDisablePropertyBind(lGTIOC3AB, binding5);
	}

	@Override
	protected void drawMTU0lines() {
		// The cbPoe8 chain passes through poe8mode into both rOEI3 and rOPS0. The software and
		// rHIRC8 sources also join rOPS0, and arrows then link each MTIOC0 enable checkbox and
		// rOPS0 to its label.
		drawLinesBetwendNodes(cbPoe8, new AbstractPoeController.LineSetting(offset, 1, 2, poe8mode));
		drawLinesBetwendNodes(poe8mode, new AbstractPoeController.LineSetting(-3*offset, 1, 2, rOEI3), new AbstractPoeController.LineSetting(-3*offset, 1, 5, rOPS0));
		drawLinesBetwendNodes(cbSoftMtu0, new AbstractPoeController.LineSetting(offset, 2, 5, rOPS0));
		drawLinesBetwendNodes(rHIRC8, new AbstractPoeController.LineSetting(offset, 3, 5, rOPS0));
		drawArrowFromBounderToHNode(cbEnableMTIOCOA, rOPS0, lMTIOC0A);
		drawArrowFromBounderToHNode(cbEnableMTIOCOB, rOPS0, lMTIOC0B);
		drawArrowFromBounderToHNode(cbEnableMTIOCOC, rOPS0, lMTIOC0C);
		drawArrowFromBounderToHNode(cbEnableMTIOCOD, rOPS0, lMTIOC0D);

	}

	@Override
	protected void drawMTU67lines() {
		drawLinesBetwendNodes(cbPoe4, new AbstractPoeController.LineSetting(offset, 1, 2, poe4mode));
		drawLinesBetwendNodes(poe4mode, new AbstractPoeController.LineSetting(offset, 1, 3, rOEI2), new AbstractPoeController.LineSetting(offset, 2, 6, rOPS67));
		// cbInterruptMtu67 feeds rOEI2 and also feeds rOPS67 directly.
		drawLinesBetwendNodes(cbInterruptMtu67, new AbstractPoeController.LineSetting(offset, 2, 3, rOEI2), new AbstractPoeController.LineSetting(offset, 1, 6, rOPS67));
		drawLinesBetwendNodes(cbSoftMtu67, new AbstractPoeController.LineSetting(offset, 3, 6, rOPS67));
		drawLinesBetwendNodes(rHIRC4, new AbstractPoeController.LineSetting(offset, 4, 6, rOPS67));
		drawArrowFromBounderToHNode(cbEnableMTIOC6BD, rOPS67, lMTIOC6BD);
		drawArrowFromBounderToHNode(cbEnableMTIOC7Ax, rOPS67, lMTIOC7Ax);
		drawArrowFromBounderToHNode(cbEnableMTIOC7Bx, rOPS67, lMTIOC7Bx);

	}

	@Override
	protected void drawMTU34lines() {
		drawLinesBetwendNodes(cbPoe0, new AbstractPoeController.LineSetting(offset, 1, 2, poe0mode));
		drawLinesBetwendNodes(poe0mode, new AbstractPoeController.LineSetting(-3*offset, 1, 3, rOEI1), new AbstractPoeController.LineSetting(-3*offset, 3, 6, rOPS34));
		// In the MTU3/4 group, cbInterruptMtu34 reaches rOPS34 only through activelevelMTU34.
		drawLinesBetwendNodes(cbInterruptMtu34, new AbstractPoeController.LineSetting(offset, 2, 3, rOEI1), new AbstractPoeController.LineSetting(offset, 1, 2, activelevelMTU34));
		drawLinesBetwendNodes(activelevelMTU34, new AbstractPoeController.LineSetting(offset, 1, 6, rOPS34));
		drawLinesBetwendNodes(cbSoftMtu34, new AbstractPoeController.LineSetting(offset, 2, 6, rOPS34));
		drawLinesBetwendNodes(rHIRC0, new AbstractPoeController.LineSetting(offset, 4, 6, rOPS34));
		drawArrowFromBounderToHNode(cbEnableMTIOC3BD, rOPS34, lMTIOC3BD);
		drawArrowFromBounderToHNode(cbEnableMTIOC4AC, rOPS34, lMTIOC4AC);
		drawArrowFromBounderToHNode(cbEnableMTIOC4BD, rOPS34, lMTIOC4BD);

	}

	@Override
	protected void drawExtraLines() {
		// cbStopDetected is connected to all five output nodes, which matches its place in every
		// group's condition.
		drawLinesBetwendNodes(cbStopDetected, new AbstractPoeController.LineSetting(-2*offset, 4, 5, rOPS0),
				new AbstractPoeController.LineSetting(-2*offset, 5, 6, rOPS34), new AbstractPoeController.LineSetting(-2*offset, 5, 6, rOPS67),
				new AbstractPoeController.LineSetting(-2*offset, 6, 9, rOPS01), new AbstractPoeController.LineSetting(-2*offset, 6, 9, rOPS23));
	}

	@Override
	protected void drawMTU10lines() {
		drawLinesBetwendNodes(cbPoe10, new AbstractPoeController.LineSetting(offset, 1, 2, poe10mode));
		// poe10mode targets rOEI4, and poe11mode in drawMTU11lines targets the same node with
		// different numeric settings.
		drawLinesBetwendNodes(poe10mode, new AbstractPoeController.LineSetting(-3*offset, 1, 5, rOEI4), new AbstractPoeController.LineSetting(-3*offset, 3, 9, rOPS01));
		drawLinesBetwendNodes(cbSoftGpt01, new AbstractPoeController.LineSetting(offset, 8, 9, rOPS01));
		drawLinesBetwendNodes(rHIRC01, new AbstractPoeController.LineSetting(offset, 1, 9, rOPS01));
		drawArrowFromBounderToHNode(cbEnableGTIOC0AB, rOPS01, lGTIOC0AB);
		drawArrowFromBounderToHNode(cbEnableGTIOC1AB, rOPS01, lGTIOC1AB);

	}


	@Override
	protected void drawMTU11lines() {

		drawLinesBetwendNodes(cbPoe11, new AbstractPoeController.LineSetting(offset, 1, 2, poe11mode));
		// rHIRC23 and cbSoftGpt23 take the numeric settings 8 and 3 here, while drawMTU10lines
		// gives cbSoftGpt01 8 and rHIRC01 1.
		drawLinesBetwendNodes(poe11mode, new AbstractPoeController.LineSetting(-3*offset,4,5, rOEI4), new AbstractPoeController.LineSetting(-3*offset, 1, 9, rOPS23));
		drawLinesBetwendNodes(rHIRC23, new AbstractPoeController.LineSetting(offset, 8, 9, rOPS23));
		drawLinesBetwendNodes(cbSoftGpt23, new AbstractPoeController.LineSetting(offset, 3, 9, rOPS23));
		drawArrowFromBounderToHNode(cbEnableGTIOC2AB, rOPS23, lGTIOC2AB);
		drawArrowFromBounderToHNode(cbEnableGTIOC3AB, rOPS23, lGTIOC3AB);

	}

}
