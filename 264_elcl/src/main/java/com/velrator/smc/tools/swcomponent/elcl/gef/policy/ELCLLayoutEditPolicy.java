/*
 * Decides whether logic devices may be created or moved on the diagram and draws the matching
 * feedback. Creates and moves share one path: changeOffsetValue turns the cursor point into the
 * element's top-left corner and stores the offset in fields, offsetPoint snaps it to the 5-pixel
 * grid, and judgeConditionOfRequest reads those stored offsets to check count limits, screen
 * regions and overlaps before a Create or Move command is returned. Feedback shows a forbidden
 * icon beside the cursor when a create would be refused. During a drag it also highlights an
 * anchor that a dragged connection may attach to, and records that anchor in the DiagramService as
 * the drop target.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.policy;

import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramService;
import com.velrator.smc.tools.swcomponent.elcl.gef.Command.CreateModelCommand;
import com.velrator.smc.tools.swcomponent.elcl.gef.Command.ELCLCompoundCommand;
import com.velrator.smc.tools.swcomponent.elcl.gef.Command.MoveElementCommand;
import com.velrator.smc.tools.swcomponent.elcl.gef.editorpart.AnchorEditPart;
import com.velrator.smc.tools.swcomponent.elcl.gef.figure.AnchorFigure;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.AbstractModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.FlipFlopModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.InputDiagramModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceGateModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.OutputDiagramModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.PassThroughModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.SelectorModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor.AnchorModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor.LogicCellOutputAnchorModel;

import java.util.ArrayList;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ImageFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.editpolicies.LayoutEditPolicy;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gef.requests.GroupRequest;
import org.eclipse.gef.requests.SelectionRequest;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

/**
 * 
 * -OverView：process request about GEF EditPolicy
 * 
 * -Function_Designation：1. children get a resizable edit policy 2.
 * LogicDeviceModel are allowed to be moved 3. LogicDeviceModel are allowed to
 * be added 4. Feedback will be seen when an element is moving or being added
 * 
 */

public class ELCLLayoutEditPolicy extends LayoutEditPolicy {

	/**
	 * Grid size used by offsetPoint; every snapped coordinate ends up a multiple of this.
	 */
	private int step = 5;
	private int locationx;
	private int locationy;
	/**
	 * Whole-canvas bounds, tested against the cursor-centred x and bottom edge, but against the
	 * raw top-left y for the top edge.
	 */
	private int locationxMin = 20;
	private int locationxMax = 950;
	private int locationyMin = 60;
	private int locationyMax = 830;
	/**
	 * Column limits by kind: inputs up to x 220, outputs from x 750, other devices between 280 and
	 * 690 with y between 60 and 810.
	 */
	private int inputLocationxMax = 220;
	private int outputLocationxMin = 750;
	private int logicCellLocationxMin = 280;
	private int logicCellLocationxMax = 690;
	private int logicCellLocationyMin = 60;
	private int logicCellLocationyMax = 810;

	/**
	 * Sizes of the candidate rectangle in isRectanglesOverlap; inputs and outputs are always
	 * tested at the fixed x columns 20 and 730, so only their y varies.
	 */
	private int logicCellWidth = 60;
	private int logicCellHeigth = 60;
	private int inputDiagramModelWidth = 220;
	private int inputDiagramModelHeight = 20;
	private int inputDiagramModelLocationx = 20;
	private int outPutDiagramModelWidth = 220;
	private int outPutDiagramModelHeight = 20;
	private int outPutDiagramModelLocationx = 730;
	/**
	 * Set by changeOffsetValue and read later by judgeConditionOfRequest, so changeOffsetValue
	 * must run first for the same element or the region test uses the previous element's offsets.
	 */
	private int offsetValuex;
	private int offsetValuey;
	/**
	 * Highlight color for an anchor that can be connected; the second color, RGB white, is what
	 * erasing restores.
	 */
	private static final Color customBlueColor = new Color(100, 180, 100);
	private static final Color defaultBlackColor = new Color(255, 255, 255);
	/**
	 * Shared by all instances; showLayoutTargetFeedbackForCreateRequest recreates it if it has
	 * been disposed.
	 */
	public static Image forbiddenImage = ImageDescriptor.createFromFile(
			ELCLLayoutEditPolicy.class, "/resource/icons/forbidden.png")
			.createImage();
	/**
	 * Filled in by getCreateCommand and by the create branch of judgeConditionOfRequest.
	 */
	private DiagramService diagramService;

	/**
	 * Create a new EditPolicy which specifies the resize handles and other
	 * feedback for a child during resize
	 */
	protected EditPolicy createChildEditPolicy(EditPart child) {
		return new ELCLResizableEditPolicy();
	}

	protected Command getCreateCommand(CreateRequest request) {
		// The request location is in viewer coordinates; translateToRelative maps it into the host
		// figure's space, so zoom and scroll do not skew the checks. Example: a gate dropped at
		// (400,300) becomes top-left (370,270), stays on the grid, and passes because x+30=400
		// lies in 280..690.
		Point location = new Point(request.getLocation());
		getHostFigure().translateToRelative(location);
		AbstractModel parentNewModel = (AbstractModel) getHost().getModel();
		AbstractModel elementModel = (AbstractModel) request.getNewObject();
		changeOffsetValue(elementModel, location);
		offsetPoint(location);
		if (judgeConditionOfRequest(location, elementModel, parentNewModel,
				true)) {
			// This cast holds because judgeConditionOfRequest only returns true when the parent
			// model is a Diagram.
			diagramService = ((Diagram) parentNewModel).getAllocatable()
					.getAdapter(DiagramService.class);
			return new CreateModelCommand(parentNewModel, elementModel,
					location.x, location.y,
					diagramService.getSerialNumber());
		}
		return null;
	}

	protected IFigure getFeedbackLayer() {
		// The scaled layer makes the forbidden icon zoom together with the diagram.
		return getLayer(LayerConstants.SCALED_FEEDBACK_LAYER);
	}

	protected Command getMoveChildrenCommand(Request request) {
		ChangeBoundsRequest boundsRequest = (ChangeBoundsRequest) request;
		Point location = new Point(boundsRequest.getLocation());
		AbstractModel parentOldModel = (AbstractModel) getHost().getModel();
		getHostFigure().translateToRelative(location);
		// Only the first part in the request decides the outcome, even when several parts are
		// dragged together.
		AbstractGraphicalEditPart editPart = (AbstractGraphicalEditPart) boundsRequest
				.getEditParts().get(0);
		if (editPart instanceof AnchorEditPart) {
			// An anchor drag gets a non-null command that carries null models instead of null, and
			// it skips all region and overlap checks.
			return new MoveElementCommand(null, null, location.x, location.y);
		}
		AbstractModel elementMovedModel = (AbstractModel) editPart.getModel();
		changeOffsetValue(elementMovedModel, location);
		offsetPoint(location);
		// Passing false skips the per-type count limits, since a move does not add an element;
		// overlap and region checks still apply.
		if (judgeConditionOfRequest(location, elementMovedModel,
				parentOldModel, false)) {
			return new MoveElementCommand(parentOldModel, elementMovedModel,
					location.x, location.y);
		}
		return null;
	}

	protected Command getOrphanChildrenCommand(Request request) {
		GroupRequest groupRequest = (GroupRequest) request;
		AbstractGraphicalEditPart editPart = (AbstractGraphicalEditPart) groupRequest
				.getEditParts().get(0);
		// Only anchors get an orphan command, and it is an empty compound; any other part gets
		// null here.
		if (editPart instanceof AnchorEditPart) {
			return new ELCLCompoundCommand();
		}
		return null;
	}

	/**
	 * Returns true when the candidate rectangle hits any other model of the same kind taken from
	 * the DiagramService. The model itself, and any model with the same number, are skipped so an
	 * element is never blocked by itself. Returns false when the host is not a Diagram or the
	 * element is not a LogicDeviceModel. The casts to ArrayList depend on the service returning
	 * that list class.
	 */
	protected boolean isRectanglesOverlap(Point location,
			AbstractModel elementModel) {
		if (getHost().getModel() instanceof Diagram) {
			DiagramService diagramService = ((Diagram) getHost().getModel())
					.getAllocatable().getAdapter(DiagramService.class);
			if (elementModel instanceof LogicDeviceModel) {
				if (elementModel instanceof InputDiagramModel) {
					ArrayList<InputDiagramModel> inputDiagramModelsList = (ArrayList<InputDiagramModel>) diagramService
							.getInputDiagramModelsList();
					for (InputDiagramModel compareInputDiagramModel : inputDiagramModelsList) {
						if (compareInputDiagramModel == elementModel
								|| (compareInputDiagramModel.getNumber() == ((InputDiagramModel) elementModel)
										.getNumber())) {
							continue;
						}
						if (DiagramService.judgeRectanglesOverlap(
								new Rectangle(inputDiagramModelLocationx,
										location.y, inputDiagramModelWidth,
										inputDiagramModelHeight),
								compareInputDiagramModel.getConstraint())) {
							return true;
						}
					}
				} else if (elementModel instanceof OutputDiagramModel) {
					ArrayList<OutputDiagramModel> outPutDiagramModelsList = (ArrayList<OutputDiagramModel>) diagramService
							.getOutputDiagramModelsList();
					for (OutputDiagramModel compareOutputDiagramModel : outPutDiagramModelsList) {
						if (compareOutputDiagramModel == elementModel
								|| (compareOutputDiagramModel.getNumber() == ((OutputDiagramModel) elementModel)
										.getNumber())) {
							continue;
						}
						if (DiagramService.judgeRectanglesOverlap(
								new Rectangle(outPutDiagramModelLocationx,
										location.y, outPutDiagramModelWidth,
										outPutDiagramModelHeight),
								compareOutputDiagramModel.getConstraint())) {
							return true;
						}
					}
				} else {
					// Every LogicDeviceModel that is neither input nor output, such as gates,
					// selectors and flip-flops, is compared against the whole logic device list as
					// a 60x60 box at the snapped location.
					ArrayList<LogicDeviceModel> logicDeviceModelsList = (ArrayList<LogicDeviceModel>) diagramService
							.getLogicDeviceModelsList();
					for (LogicDeviceModel compareLogicDeviceModel : logicDeviceModelsList) {
						if (compareLogicDeviceModel == elementModel
								|| (compareLogicDeviceModel.getNumber() == ((LogicDeviceModel) elementModel)
										.getNumber())) {
							continue;
						}
						if (DiagramService.judgeRectanglesOverlap(
								new Rectangle(location.x, location.y,
										logicCellWidth, logicCellHeigth),
								compareLogicDeviceModel.getConstraint())) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	protected void showLayoutTargetFeedback(Request request) {
		// Handles a selection request over an anchor figure by lighting the anchor up and marking
		// its model displayable; the create and change-bounds cases are passed on to their own
		// helpers.
		if (request instanceof SelectionRequest
				&& getHostFigure() instanceof AnchorFigure) {
			AnchorFigure anchorFigure = (AnchorFigure) getHostFigure();
			anchorFigure.setBackgroundColor(customBlueColor);
			anchorFigure.setForegroundColor(customBlueColor);
			AnchorModel anchorModel = (AnchorModel) getHost().getModel();
			anchorModel.setDisplayAllowed(true);
			anchorFigure.setOpaque(true);
		}
		if (request instanceof CreateRequest) {
			showLayoutTargetFeedbackForCreateRequest(request);
		}
		if (request instanceof ChangeBoundsRequest) {
			showLayoutTargetFeedbackForChangeBoundsRequest(request);
		}
	}

	protected void showLayoutTargetFeedbackForChangeBoundsRequest(Request request) {
		// The casts assume the host is an anchor part whose parent part holds a LogicDeviceModel
		// and whose grandparent part holds the Diagram.
		if (getHostFigure() instanceof AnchorFigure) {
			String targetAnchorType = ((AnchorModel) getHost().getModel())
					.getAnchorTypeString();
			DiagramService diagramService = ((Diagram) getHost().getParent().getParent().getModel()).getAllocatable().getAdapter(DiagramService.class);
			// The source type and source device come from drag state kept in the DiagramService,
			// not from this request.
			String sourceAnchorType = diagramService.getCurrentDragAnchorType();
			LogicDeviceModel sourceAnchorParentModel = diagramService.getCurrentDragSourceModel();
			LogicDeviceModel targetAnchorParentModel = (LogicDeviceModel) getHost().getParent().getModel();
			// The permission map links a source anchor type to the target types it may connect to;
			// a missing entry means no target is allowed.
			if ((diagramService.getAnchorConnectionPermissionTypesMap().get(sourceAnchorType) != null)
					&& diagramService.getAnchorConnectionPermissionTypesMap().get(sourceAnchorType).contains(targetAnchorType)) {
				// Anchors on the same device are refused unless the flip-flop input/output check
				// in DiagramService allows the pair.
				if ((sourceAnchorParentModel != targetAnchorParentModel)
						|| (DiagramService.judgeConnectionOfInputzeroAndOutputOfFlipFlop(
										targetAnchorType, sourceAnchorType,
										sourceAnchorParentModel,
										targetAnchorParentModel))) {
					AnchorFigure anchorFigure = (AnchorFigure) getHostFigure();
					anchorFigure.setColorSelected(true);
					AnchorModel anchorModel = (AnchorModel) getHost().getModel();
					anchorModel.setCurrentColorDefined(true);
					anchorModel.setDisplayAllowed(true);
					anchorFigure.setBackgroundColor(customBlueColor);
					anchorFigure.setForegroundColor(customBlueColor);
					anchorFigure.setOpaque(true);
					// Storing the target device, anchor and type lets other code use this anchor
					// when the drop happens; eraseLayoutTargetFeedbackForChangeBoundsRequest
					// clears them again.
					diagramService.setCurrentDropTargetModel(targetAnchorParentModel);
					diagramService.setCurrentDropTargetAnchorModel((AnchorModel) getHost().getModel());
					diagramService.setCurrentDropAnchorType(targetAnchorType);
				}
			}
		}
	}

	protected void showLayoutTargetFeedbackForCreateRequest(Request request) {
		CreateRequest createRequest = (CreateRequest) request;
		Point location = new Point(createRequest.getLocation());
		getHostFigure().translateToRelative(location);
		AbstractModel parentModel = (AbstractModel) getHost().getModel();
		AbstractModel elementModel = (AbstractModel) createRequest.getNewObject();
		// Runs the same offset, snap and judge steps as getCreateCommand, so the icon shows
		// exactly when a create at this point would return null.
		changeOffsetValue(elementModel, location);
		offsetPoint(location);
		if (judgeConditionOfRequest(location, elementModel, parentModel, true)) {
			// The icon figure is kept in the request's extended data under one key. Later mouse
			// moves reuse or remove that same figure instead of stacking a new one each time.
			if (createRequest.getExtendedData().containsKey(
					"forbidFeedbackFigure")) {
				IFigure feedbackFigure = (IFigure) createRequest
						.getExtendedData().remove("forbidFeedbackFigure");
				removeFeedback(feedbackFigure);
			}
		} else {
			if (!createRequest.getExtendedData().containsKey(
					"forbidFeedbackFigure")) {
				// The static image may have been disposed since it was loaded, and an ImageFigure
				// needs a live image.
				if (forbiddenImage.isDisposed()) {
					forbiddenImage = ImageDescriptor.createFromFile(
							ELCLLayoutEditPolicy.class,
							"/resource/icons/forbidden.png").createImage();
				}
				IFigure feedbackFigure = new ImageFigure(forbiddenImage);
				feedbackFigure.setLocation(getFeedbackLocationPoint(createRequest));
				feedbackFigure.setSize(feedbackFigure.getPreferredSize());
				addFeedback(feedbackFigure);
				createRequest.getExtendedData().put("forbidFeedbackFigure",
						feedbackFigure);
			} else {
				// The icon already exists, so it is only moved to follow the cursor.
				IFigure feedbackFigure = (IFigure) createRequest
						.getExtendedData().remove("forbidFeedbackFigure");
				feedbackFigure.setLocation(getFeedbackLocationPoint(createRequest));
				createRequest.getExtendedData().put("forbidFeedbackFigure",
						feedbackFigure);
			}
		}
	}

	protected void eraseLayoutTargetFeedback(Request request) {
		// Undoes the selection highlight. The anchor goes back to white and its model stops being
		// displayed.
		if (request instanceof SelectionRequest
				&& getHostFigure() instanceof AnchorFigure) {
			AnchorFigure anchorFigure = (AnchorFigure) getHostFigure();
			AnchorModel anchorModel = (AnchorModel) getHost().getModel();
			anchorFigure.setBackgroundColor(defaultBlackColor);
			anchorFigure.setForegroundColor(defaultBlackColor);
			anchorModel.setDisplayAllowed(false);
			anchorFigure.setOpaque(true);
		}
		// Removes the forbidden icon if one was added for this create request.
		if (request instanceof CreateRequest
				&& request.getExtendedData().containsKey(
						"forbidFeedbackFigure")) {
			IFigure feedbackFigure = (IFigure) request.getExtendedData()
					.remove("forbidFeedbackFigure");
			removeFeedback(feedbackFigure);
		}
		if (request instanceof ChangeBoundsRequest) {
			eraseLayoutTargetFeedbackForChangeBoundsRequest(request);
		}
	}

	protected void eraseLayoutTargetFeedbackForChangeBoundsRequest(
			Request request) {
		// Resets the anchor colors and clears the drop target recorded in the DiagramService. The
		// anchor type is reset to a single space, not null.
		if (getHostFigure() instanceof AnchorFigure) {
			AnchorFigure anchorFigure = (AnchorFigure) getHostFigure();
			anchorFigure.setColorSelected(false);
			AnchorModel anchorModel = (AnchorModel) getHost().getModel();
			anchorModel.setCurrentColorDefined(false);
			anchorFigure.setBackgroundColor(defaultBlackColor);
			anchorFigure.setForegroundColor(defaultBlackColor);
			anchorModel.setDisplayAllowed(false);
			anchorFigure.setOpaque(true);
			DiagramService diagramService =  ((Diagram)this.getHost().getParent().getParent().getModel()).getAllocatable().getAdapter(DiagramService.class);
			diagramService.setCurrentDropTargetModel(null);
			diagramService.setCurrentDropTargetAnchorModel(null);
			diagramService.setCurrentDropAnchorType(" ");
		}
	}

	protected Point getFeedbackLocationPoint(CreateRequest createRequest) {
		// Puts the icon 10 pixels right of and 10 above the cursor before mapping it into the
		// feedback layer; a cursor at (200,150) gives (210,140) before translation.
		Point feedbackLocation = new Point(createRequest.getLocation());
		feedbackLocation.x += 10;
		feedbackLocation.y -= 10;
		getFeedbackLayer().translateToRelative(feedbackLocation);
		return feedbackLocation;
	}

	protected Rectangle getInitialFeedbackBounds(AbstractModel model) {
		// Casts without checking, so the model must be a LogicDeviceModel; the origin comes from
		// the locationx and locationy fields.
		return new Rectangle(locationx, locationy,
				((LogicDeviceModel) model).getWidth(),
				((LogicDeviceModel) model).getHeight());
	}

	protected void changeOffsetValue(AbstractModel model, Point location) {
		// The offsets are half of each element's size, turning the cursor point into a top-left
		// corner. For inputs and outputs (220x20) that is 110,10, so a cursor at (130,100) gives
		// (20,90). Other devices (60x60) get 30,30, and anchors and anything else get 0.
		if (model instanceof InputDiagramModel
				|| model instanceof OutputDiagramModel) {
			offsetValuex = 110;
			offsetValuey = 10;
		} else if (model instanceof LogicDeviceModel
				&& !(model instanceof InputDiagramModel)
				&& !(model instanceof OutputDiagramModel)
				&& !(model instanceof AnchorModel)) {
			offsetValuex = 30;
			offsetValuey = 30;
		} else {
			offsetValuex = 0;
			offsetValuey = 0;
		}
		location.x -= offsetValuex;
		location.y -= offsetValuey;
	}

	/**
	 * Returns true only for a non-anchor LogicDeviceModel placed on a Diagram that passes the
	 * count, overlap and region checks. The location must already be offset and snapped.
	 */
	public boolean judgeConditionOfRequest(Point location,
			AbstractModel elementModel, AbstractModel parentModel,
			boolean isCreateCommand) {
		boolean judgeResult = false;
		if (elementModel instanceof LogicDeviceModel
				&& !(elementModel instanceof AnchorModel)
				&& (parentModel instanceof Diagram)) {
			if (isCreateCommand == true) {
				diagramService = ((Diagram) parentModel).getAllocatable()
						.getAdapter(DiagramService.class);
				if (elementModel instanceof InputDiagramModel) {
					// Counts are taken before the new element is added, so ">11" allows at most 12
					// inputs. The same rule gives 8 outputs, 6 gates and pass-throughs combined, 3
					// selectors and 6 flip-flops.
					if (diagramService.getInputDiagramModelsList().size() > 11) {
						return judgeResult;
					}
				}
				if (elementModel instanceof OutputDiagramModel) {
					if (diagramService.getOutputDiagramModelsList().size() > 7) {
						return judgeResult;
					}
				}
				if (elementModel instanceof LogicDeviceGateModel
						|| elementModel instanceof PassThroughModel) {
					int number = 0;
					for (LogicDeviceModel model : diagramService
							.getLogicDeviceModelsList()) {
						if (model instanceof LogicDeviceGateModel
								|| model instanceof PassThroughModel) {
							number++;
						}
					}
					if (number > 5) {
						return judgeResult;
					}
				}
				if (elementModel instanceof SelectorModel) {
					int number = 0;
					for (LogicDeviceModel model : diagramService
							.getLogicDeviceModelsList()) {
						if (model instanceof SelectorModel) {
							number++;
						}
					}
					if (number > 2) {
						return judgeResult;
					}
				}
				if (elementModel instanceof FlipFlopModel) {
					int number = 0;
					for (LogicDeviceModel model : diagramService
							.getLogicDeviceModelsList()) {
						if (model instanceof FlipFlopModel) {
							number++;
						}
					}
					if (number > 5) {
						return judgeResult;
					}
				}
			}
			if (isRectanglesOverlap(location, elementModel)) {
				return judgeResult;
			}
			if (elementModel instanceof LogicCellOutputAnchorModel) {
				judgeResult = true;
			} else {
				// Adding the offsets back tests the cursor point for x and the bottom edge. For
				// example, a gate with its cursor at (700,300) is refused because 700 is greater
				// than logicCellLocationxMax (690).
				if ((location.x + offsetValuex) >= locationxMin
						&& (location.x + offsetValuex) <= locationxMax
						&& location.y >= locationyMin
						&& (location.y + offsetValuey) <= locationyMax) {
					if (elementModel instanceof InputDiagramModel) {
						if ((location.x + offsetValuex) <= inputLocationxMax) {
							judgeResult = true;
						}
					} else if (elementModel instanceof OutputDiagramModel) {
						if ((location.x + offsetValuex) >= outputLocationxMin) {
							judgeResult = true;
						}
					} else if ((location.x + offsetValuex) >= logicCellLocationxMin
							&& (location.x + offsetValuex) <= logicCellLocationxMax
							&& location.y >= logicCellLocationyMin
							&& (location.y + offsetValuey) <= logicCellLocationyMax) {
						judgeResult = true;
					}
				}
			}
		}
		return judgeResult;
	}

	/**
	 * Snaps in place to the nearest multiple of step: a remainder of 4 rounds up, 1 to 3 rounds
	 * down, and 0 is left as it is. For example, 123 becomes 120 and 124 becomes 125. Negative
	 * coordinates have negative remainders in Java, so they are left unchanged.
	 */
	public void offsetPoint(Point point) {
		int tempx = point.x;
		int tempy = point.y;
		int xTimesOfFive = tempx / step;
		int xRemainderOfFive = tempx % step;
		int yTimesOfFive = tempy / step;
		int yRemainderOfFive = tempy % step;
		if (xRemainderOfFive == step - 1) {
			point.x = (xTimesOfFive + 1) * step;
		}
		if (xRemainderOfFive >= 1 && xRemainderOfFive <= step - 2) {
			point.x = xTimesOfFive * step;
		}
		if (yRemainderOfFive == step - 1) {
			point.y = (yTimesOfFive + 1) * step;
		}
		if (yRemainderOfFive >= 1 && yRemainderOfFive <= step - 2) {
			point.y = yTimesOfFive * step;
		}
	}

	public void showTargetFeedback(Request request) {
		// Selection requests are included in this list, which is what lets
		// showLayoutTargetFeedback highlight an anchor host.
		if (REQ_ADD.equals(request.getType())
				|| REQ_CLONE.equals(request.getType())
				|| REQ_MOVE.equals(request.getType())
				|| REQ_RESIZE_CHILDREN.equals(request.getType())
				|| REQ_CREATE.equals(request.getType())
				|| REQ_SELECTION.equals(request.getType())) {
			showLayoutTargetFeedback(request);
		}
		if (REQ_CREATE.equals(request.getType())) {
			CreateRequest createReq = (CreateRequest) request;
			// Size feedback is shown only for creates that carry a size.
			if (createReq.getSize() != null) {
				showSizeOnDropFeedback(createReq);
			}
		}
	}

	public void eraseTargetFeedback(Request request) {
		// allow handle some useful request of ELCL
		if (REQ_ADD.equals(request.getType())
				|| REQ_MOVE.equals(request.getType())
				|| REQ_RESIZE_CHILDREN.equals(request.getType())
				|| REQ_CREATE.equals(request.getType())
				|| REQ_CLONE.equals(request.getType())
				|| REQ_SELECTION.equals(request.getType())) {
			// Uses the same request types as showTargetFeedback, so every highlight or icon drawn
			// there is cleared here.
			eraseLayoutTargetFeedback(request);
		}
		if (REQ_CREATE.equals(request.getType())) {
			// Size-on-drop feedback is erased for every create, whether or not it carried a size.
			eraseSizeOnDropFeedback(request);
		}
	}
}
