/*
 * Turns a logic model object into the feedback figure for its type, covering AND, exclusive-OR,
 * flip-flop, OR, pass-through, selector, input and output diagram models. Each branch builds the
 * matching feedback figure, gives it the same model object and returns it. Every feedback figure's
 * paint code reads the negation flags from that model, so the model must be set before the figure
 * is painted. Any other object, and null, yields null.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.figure.feedbackfigure;

import com.velrator.smc.tools.swcomponent.elcl.gef.figure.NodeFigure;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.AndGateModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.ExOrGateModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.FlipFlopModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.InputDiagramModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.OrGateModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.OutputDiagramModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.PassThroughModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.SelectorModel;

public class FeedbackFigureFactory {
	/**
	 * The instanceof checks run in the order written, and the first one that matches decides the
	 * figure. Callers must handle a null result for types that are not listed.
	 */
	public static NodeFigure getFeedbackFigure(Object onmeLogicModel) {
		if (onmeLogicModel instanceof AndGateModel) {
			NodeFigure nodeFigure = new AndGateFeedbackFigure();
			((AndGateFeedbackFigure)nodeFigure).setLogicDeviceModel((AndGateModel) onmeLogicModel);
			return nodeFigure;
		}else if (onmeLogicModel instanceof ExOrGateModel) {
			NodeFigure nodeFigure = new ExOrGateFeedbackFigure();
			((ExOrGateFeedbackFigure)nodeFigure).setLogicDeviceModel((ExOrGateModel) onmeLogicModel);
			return nodeFigure;
		}else if (onmeLogicModel instanceof FlipFlopModel) {
			NodeFigure nodeFigure = new FlipFlopFeedbackFigure();
			((FlipFlopFeedbackFigure)nodeFigure).setLogicDeviceModel((FlipFlopModel) onmeLogicModel);
			return nodeFigure;
		}else if (onmeLogicModel instanceof OrGateModel) {
			NodeFigure nodeFigure = new OrGateFeedbackFigure();
			((OrGateFeedbackFigure)nodeFigure).setLogicDeviceModel((OrGateModel) onmeLogicModel);
			return nodeFigure;
		}else if (onmeLogicModel instanceof PassThroughModel) {
			NodeFigure nodeFigure = new PassThroughFeedbackFigure();
			((PassThroughFeedbackFigure)nodeFigure).setLogicDeviceModel((PassThroughModel) onmeLogicModel);
			return nodeFigure;
		}else if (onmeLogicModel instanceof SelectorModel) {
			NodeFigure nodeFigure = new SelectorFeedbackFigure();
			((SelectorFeedbackFigure)nodeFigure).setLogicDeviceModel((SelectorModel) onmeLogicModel);
			return nodeFigure;
		}else if (onmeLogicModel instanceof InputDiagramModel) {
			NodeFigure nodeFigure = new InputDiagramFeedbackFigure();
			((InputDiagramFeedbackFigure)nodeFigure).setLogicDeviceModel((InputDiagramModel) onmeLogicModel);
			return nodeFigure;
		}else if (onmeLogicModel instanceof OutputDiagramModel) {
			NodeFigure nodeFigure = new OutputDiagramFeedbackFigure();
			((OutputDiagramFeedbackFigure)nodeFigure).setLogicDeviceModel((OutputDiagramModel) onmeLogicModel);
			return nodeFigure;
		}
		// Reached for null, since instanceof is false for null, and for any type outside the eight
		// checked above.
		return null;
	}
}
