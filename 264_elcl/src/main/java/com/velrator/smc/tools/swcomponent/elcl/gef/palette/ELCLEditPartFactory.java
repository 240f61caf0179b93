/*
 * Maps each diagram model object to the GEF edit part that displays it by checking model types in
 * sequence. Logic device subclasses return as soon as they match. Every other branch only assigns,
 * so the later checks still run and the last one that matches wins. A model that matches no check
 * yields null. Only the diagram's edit part gets its parent set here and a back-reference stored
 * in its model.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.palette;

import com.velrator.smc.tools.swcomponent.elcl.gef.editorpart.AnchorEditPart;
import com.velrator.smc.tools.swcomponent.elcl.gef.editorpart.AndGateEditPart;
import com.velrator.smc.tools.swcomponent.elcl.gef.editorpart.BackGroudEditorPart;
import com.velrator.smc.tools.swcomponent.elcl.gef.editorpart.DiagramEditPart;
import com.velrator.smc.tools.swcomponent.elcl.gef.editorpart.ExOrGateEditPart;
import com.velrator.smc.tools.swcomponent.elcl.gef.editorpart.FlipFlopEditPart;
import com.velrator.smc.tools.swcomponent.elcl.gef.editorpart.InputDiagramEditPart;
import com.velrator.smc.tools.swcomponent.elcl.gef.editorpart.LabelBackGroudEditorPart;
import com.velrator.smc.tools.swcomponent.elcl.gef.editorpart.LogicDeviceEditorPart;
import com.velrator.smc.tools.swcomponent.elcl.gef.editorpart.OrGateEditPart;
import com.velrator.smc.tools.swcomponent.elcl.gef.editorpart.OutputDiagramEditPart;
import com.velrator.smc.tools.swcomponent.elcl.gef.editorpart.PassThroughEditPart;
import com.velrator.smc.tools.swcomponent.elcl.gef.editorpart.SelectorEditPart;
import com.velrator.smc.tools.swcomponent.elcl.gef.editorpart.WireEditPart;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.AndGateModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.ExOrGateModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.FlipFlopModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.InputDiagramModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.OrGateModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.OutputDiagramModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.PassThroughModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.SelectorModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.Wire;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor.AnchorModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.backgroud.BackGroudModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.backgroud.InputBackGroudModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.backgroud.LabelBackGroudModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.backgroud.OutputBackGroudModel;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;

public class ELCLEditPartFactory implements EditPartFactory {

	@Override
	public EditPart createEditPart(EditPart context, Object model) {
		EditPart editPart = null;

		// The diagram keeps a reference to its own edit part. This branch does not return, so the
		// checks below are still evaluated for the same model.
		if (model instanceof Diagram) {
			editPart = new DiagramEditPart();
			editPart.setParent(context);
			editPart.setModel(model);
			((Diagram) model).setDiagramEditPart((DiagramEditPart) editPart);
		}
		if (model instanceof LogicDeviceModel) {
			// Subclasses are tested before the generic fallback. If one listed model type extended
			// another, the first test in this order would decide which part is built.
			if (model instanceof AndGateModel) {
				editPart = new AndGateEditPart();
				editPart.setModel(model);
				return editPart;
			} else if (model instanceof OrGateModel) {
				editPart = new OrGateEditPart();
				editPart.setModel(model);
				return editPart;
			} else if (model instanceof ExOrGateModel) {
				editPart = new ExOrGateEditPart();
				editPart.setModel(model);
				return editPart;
			} else if (model instanceof SelectorModel) {
				editPart = new SelectorEditPart();
				editPart.setModel(model);
				return editPart;
			} else if (model instanceof FlipFlopModel) {
				editPart = new FlipFlopEditPart();
				editPart.setModel(model);
				return editPart;
			} else if (model instanceof PassThroughModel) {
				editPart = new PassThroughEditPart();
				editPart.setModel(model);
				return editPart;
			} else if (model instanceof InputDiagramModel) {
				editPart = new InputDiagramEditPart();
				editPart.setModel(model);
				return editPart;
			} else if (model instanceof OutputDiagramModel) {
				editPart = new OutputDiagramEditPart();
				editPart.setModel(model);
				return editPart;
			} else if (!(model instanceof AnchorModel)) {
				editPart = new LogicDeviceEditorPart();
				editPart.setModel(model);
				return editPart;
			} else {
				// Anchors leave the if without returning, so the background, label and wire checks
				// below can still replace this part.
				editPart = new AnchorEditPart();
				editPart.setModel(model);
			}
		}

		// All three area models share one edit part type; in the shown code they differ only in
		// the bounds each returns from getConstraint.
		if ((model instanceof InputBackGroudModel) || (model instanceof OutputBackGroudModel) || (model instanceof BackGroudModel)) {
			editPart = new BackGroudEditorPart();
			editPart.setModel(model);
		}

		// Matches the base class and its subclasses, such as the three header labels, because
		// instanceof also matches subtypes.
		if (model instanceof LabelBackGroudModel) {
			editPart = new LabelBackGroudEditorPart();
			editPart.setModel(model);
		}

		if (model instanceof Wire) {
			editPart = new WireEditPart();
			editPart.setModel(model);
		}

	// Null here means the model matched none of the types above.
	return editPart;

	}
}
