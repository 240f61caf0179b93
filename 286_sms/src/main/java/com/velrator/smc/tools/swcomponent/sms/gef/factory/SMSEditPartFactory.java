/*
 * Maps each model object of the diagram to the GEF edit part that draws and edits it, with one
 * instanceof branch per model class. The viewer calls createEditPart with the parent part as
 * context and the model object. The method builds a new part, attaches the model, and returns it,
 * or returns null for an object that matches no branch.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.factory;

import com.velrator.smc.tools.swcomponent.sms.gef.editpart.ConditionEditPart;
import com.velrator.smc.tools.swcomponent.sms.gef.editpart.ConditionHeaderEditPart;
import com.velrator.smc.tools.swcomponent.sms.gef.editpart.ConnectionLineEditPart;
import com.velrator.smc.tools.swcomponent.sms.gef.editpart.DiagramEditPart;
import com.velrator.smc.tools.swcomponent.sms.gef.editpart.EndConditionEditPart;
import com.velrator.smc.tools.swcomponent.sms.gef.editpart.EndEditPart;
import com.velrator.smc.tools.swcomponent.sms.gef.editpart.HangingAnchorEditPart;
import com.velrator.smc.tools.swcomponent.sms.gef.editpart.LoopConditionEditPart;
import com.velrator.smc.tools.swcomponent.sms.gef.editpart.LoopEditPart;
import com.velrator.smc.tools.swcomponent.sms.gef.editpart.LoopHeaderEditPart;
import com.velrator.smc.tools.swcomponent.sms.gef.editpart.ProcessesEditPart;
import com.velrator.smc.tools.swcomponent.sms.gef.editpart.StartEditPart;
import com.velrator.smc.tools.swcomponent.sms.gef.model.Condition;
import com.velrator.smc.tools.swcomponent.sms.gef.model.ConditionHeader;
import com.velrator.smc.tools.swcomponent.sms.gef.model.ConnectionLine;
import com.velrator.smc.tools.swcomponent.sms.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.sms.gef.model.End;
import com.velrator.smc.tools.swcomponent.sms.gef.model.EndCondition;
import com.velrator.smc.tools.swcomponent.sms.gef.model.HangingAnchor;
import com.velrator.smc.tools.swcomponent.sms.gef.model.Loop;
import com.velrator.smc.tools.swcomponent.sms.gef.model.LoopCondition;
import com.velrator.smc.tools.swcomponent.sms.gef.model.LoopHeader;
import com.velrator.smc.tools.swcomponent.sms.gef.model.Processes;
import com.velrator.smc.tools.swcomponent.sms.gef.model.Start;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;

/**
 * This class implements a factory of edit parts for model elements.
 *
 */
public class SMSEditPartFactory implements EditPartFactory {

	/**
	 * Default constructor.
	 */
	public SMSEditPartFactory() {
		super();
	}

	/**
	 * The branches are tested in order and the first match wins, so a model class that extends
	 * another listed class must appear before it; EndCondition, for example, is tested before End.
	 * Each call returns a new edit part, never a cached one.
	 */
	@Override
    public EditPart createEditPart(EditPart context, Object model) {
		// Stays null when the model matches none of the listed classes, and that null is what the
		// caller receives.
		EditPart part = null;

		// Get EditPart for corresponding Model element
		if (model instanceof Diagram) {
			part = new DiagramEditPart();
			// Only the diagram branch attaches the given context as parent here; every other
			// branch sets just the model.
			part.setParent(context);
			part.setModel(model);
		} else if (model instanceof Start) {
			part = new StartEditPart();
			part.setModel(model);
		} else if (model instanceof EndCondition) {
			part = new EndConditionEditPart();
			part.setModel(model);
		} else if (model instanceof End) {
			part = new EndEditPart();
			part.setModel(model);
		} else if (model instanceof Processes) {
			part = new ProcessesEditPart();
			part.setModel(model);
		} else if (model instanceof Condition) {
			part = new ConditionEditPart();
			part.setModel(model);
		} else if (model instanceof ConditionHeader) {
			part = new ConditionHeaderEditPart();
			part.setModel(model);
		} else if (model instanceof HangingAnchor) {
			part = new HangingAnchorEditPart();
			part.setModel(model);
		} else if (model instanceof Loop) {
			part = new LoopEditPart();
			part.setModel(model);
		} else if (model instanceof LoopHeader) {
			part = new LoopHeaderEditPart();
			part.setModel(model);
		} else if (model instanceof LoopCondition) {
			part = new LoopConditionEditPart();
			part.setModel(model);
		} else if (model instanceof ConnectionLine) {
			// Connections come through the same factory as nodes, so a ConnectionLine model is
			// turned into its edit part here as well.
			part = new ConnectionLineEditPart();
			part.setModel(model);
		}
		return part;
	}
}
