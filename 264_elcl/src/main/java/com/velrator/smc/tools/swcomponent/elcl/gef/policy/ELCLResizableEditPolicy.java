/*
 * Drives drag feedback for diagram nodes and anchors in a GEF editor, snapping positions to a
 * five-unit grid. During a drag, showChangeBoundsFeedback shifts the pointer location by a
 * per-model offset, snaps it, stores it in locationx and locationy, and then rebuilds the feedback
 * figure. For a logic device that figure comes from a factory; for an anchor it is a line from the
 * anchor to the pointer, or to a nearby highlighted anchor. Anchor drags also find and color the
 * anchors that may accept a connection, and record the drag source and drop target in the shared
 * DiagramService. When feedback is erased after an anchor drag, a FakeRegisterBinding is stored if
 * both ends still allow a connection, and the shared drag state and highlights are reset.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.policy;

import com.velrator.smc.tools.swcomponent.elcl.component.data.service.FakeRegisterBinding;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramService;
import com.velrator.smc.tools.swcomponent.elcl.gef.editorpart.AnchorEditPart;
import com.velrator.smc.tools.swcomponent.elcl.gef.editorpart.DiagramEditPart;
import com.velrator.smc.tools.swcomponent.elcl.gef.editorpart.InputDiagramEditPart;
import com.velrator.smc.tools.swcomponent.elcl.gef.editorpart.LogicDeviceEditorPart;
import com.velrator.smc.tools.swcomponent.elcl.gef.editorpart.OutputDiagramEditPart;
import com.velrator.smc.tools.swcomponent.elcl.gef.figure.AnchorFigure;
import com.velrator.smc.tools.swcomponent.elcl.gef.figure.CustomPolylineConnection;
import com.velrator.smc.tools.swcomponent.elcl.gef.figure.NodeFigure;
import com.velrator.smc.tools.swcomponent.elcl.gef.figure.feedbackfigure.FeedbackFigureFactory;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.AbstractModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.InputDiagramModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.OutputDiagramModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor.AnchorModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PrecisionRectangle;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.SharedCursors;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.editpolicies.ResizableEditPolicy;
import org.eclipse.gef.handles.ResizableHandleKit;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.tools.SelectEditPartTracker;
import org.eclipse.swt.graphics.Color;

/**
 * The resize edit policy for the {@link DiagramEditPart} and its children.
 */
public class ELCLResizableEditPolicy extends ResizableEditPolicy {
	/**
	 * Grid size used by offsetPoint; coordinates are snapped to multiples of this value.
	 */
	private int step = 5; // the resolution of the graph is five
	// the offsetValuex and offsetValuey are the distances between host real location and real location
	private int offsetValuex;
	private int offsetValuey;
	/**
	 * Snapped feedback location, written by showChangeBoundsFeedback before the feedback figure is
	 * rebuilt, and read by getInitialFeedbackBounds, getCustomFeedbackFigure and
	 * getAndConfigureQucikConnectionAnchorPoint.
	 */
	private int locationx;
	private int locationy;
	/**
	 * Model of the host, stored by each createFigure call.
	 */
	private Object modelPart;
	/**
	 * Feedback figure currently on the feedback layer, replaced on each feedback update and set
	 * back to null in eraseChangeBoundsFeedback.
	 */
	private IFigure feedback  = null;
	/**
	 * Last figure built by getCustomFeedbackFigure, kept so that a logic device drag can reuse one
	 * feedback figure across updates.
	 */
	private IFigure figure;
	// Define the custom color
	private static final Color customBlueColor = new Color(100, 180, 100);
	private static final Color defaultBlackColor = new Color(255, 255, 255);
	/**
	 * Color given to anchors that can accept the dragged anchor's connection.
	 */
	private static final Color customGreenColor = new Color(0, 252, 0);
	/**
	 * Shows a snapped scaled feedback figure according to the figure's upper left corner.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void showChangeBoundsFeedback(ChangeBoundsRequest request) {
		// A copy is made so that the translation and snapping below do not change the request's
		// own location.
		Point location =  new Point(request.getLocation());
		getHostFigure().translateToRelative(location);
		/* use the location to get relative of feedback figure showing location according to figure upper left */
		AbstractGraphicalEditPart editPart = (AbstractGraphicalEditPart)request.getEditParts().get(0);
		// Only anchor drags compute connection candidates; node drags go straight to positioning.
		if(editPart instanceof AnchorEditPart){
			AnchorEditPart currentAnchorEditPart=(AnchorEditPart) request.getEditParts().get(0);
			String anchorTypeString = ((AnchorModel) currentAnchorEditPart.getModel()).getAnchorTypeString();
			LogicDeviceModel currentAnchorCorrespondingLogicDeviceModel = (LogicDeviceModel)currentAnchorEditPart.getParent().getModel();
			// The anchor's parent is its logic device part, and that part's parent is the diagram
			// part, so the anchor must sit two levels below the diagram.
			DiagramEditPart diagramEditPart=(DiagramEditPart) currentAnchorEditPart.getParent().getParent();
			ArrayList<AbstractGraphicalEditPart> diagramChildrenEditPartList=(ArrayList<AbstractGraphicalEditPart>) diagramEditPart.getChildren();
			DiagramService diagramService=((Diagram)diagramEditPart.getModel()).getAllocatable().getAdapter(DiagramService.class);
			// The list is rebuilt on every feedback update, so it holds only anchors that qualify
			// for the current drag position.
			diagramService.getHighlightAnchorPointList().clear();
			HashMap<String,ArrayList<String>> anchorConnectionPermissionTypesMap=diagramService.getAnchorConnectionPermissionTypesMap();
			// Types the dragged anchor may connect to, looked up by its own type string.
			ArrayList<String> currentAnchorConnectionPermissionTypesList=anchorConnectionPermissionTypesMap.get(anchorTypeString);
			// Figure out which anchor could be connected by current dragging anchor and highlight them,judge by their permission connection types
			for (AbstractGraphicalEditPart comparedEditPart:diagramChildrenEditPartList){
				// Only logic device parts are searched, and their children are cast to anchor
				// parts.
				if (comparedEditPart instanceof LogicDeviceEditorPart){
					LogicDeviceModel comparedLogicDeviceModel=(LogicDeviceModel)comparedEditPart.getModel();
					ArrayList<AnchorEditPart> anchorEditPartsOfComparedLogicDeviceEditPart=(ArrayList<AnchorEditPart>) comparedEditPart.getChildren();// get the anchorEditParts inside current logicEditPart
					for(AnchorEditPart comparedAnchorEditPart:anchorEditPartsOfComparedLogicDeviceEditPart){
						String comparedAnchorTypeString = ((AnchorModel) comparedAnchorEditPart.getModel()).getAnchorTypeString(); 
						// anchors of the same logic device are only allowed when the flip-flop check permits it
						if ((currentAnchorCorrespondingLogicDeviceModel!=comparedLogicDeviceModel)||DiagramService.judgeConnectionOfInputzeroAndOutputOfFlipFlop(anchorTypeString,comparedAnchorTypeString,currentAnchorCorrespondingLogicDeviceModel,comparedLogicDeviceModel)){
							// If compared anchor type is permitted
							if (currentAnchorConnectionPermissionTypesList.contains(comparedAnchorTypeString)){
								// If the anchor situation could be connected
								if (anchorsSituationConnectionAllowed((AnchorModel) currentAnchorEditPart.getModel(),(AnchorModel) comparedAnchorEditPart.getModel())){
									// If resource and condition is satisfied
									if (DiagramService.judgeConnectionAnchorsResourceCondition((AnchorModel) currentAnchorEditPart.getModel(),(AnchorModel) comparedAnchorEditPart.getModel(),currentAnchorCorrespondingLogicDeviceModel,comparedLogicDeviceModel)){
										// A candidate gets here only after passing four checks in
										// turn: a different device or the flip-flop exception, a
										// permitted type, spare connection capacity on both
										// anchors, and the resource condition.
										diagramService.getHighlightAnchorPointList().add(comparedAnchorEditPart);
										// Anchors whose color is already defined, which is set
										// when an anchor is picked as the snap target, keep their
										// color instead of turning green.
										if (((AnchorModel)comparedAnchorEditPart.getModel()).isCurrentColorDefined()==false){
											AnchorModel anchorModel = (AnchorModel) ((AnchorFigure) comparedAnchorEditPart.getFigure()).getLogicDeviceModel();
											anchorModel.setDisplayAllowed(true);
											comparedAnchorEditPart.getFigure().setBackgroundColor(customGreenColor);
											comparedAnchorEditPart.getFigure().setForegroundColor(customGreenColor);
										}
									}
								}
							}
						} 
					}
				}
			}	
		}
		// Order matters here: the offset and the snap set locationx and locationy before
		// getDragSourceFeedbackFigure, whose figure construction and bounds read them. For
		// example, a logic device at pointer (203,104) is shifted to (173,74) and then snapped to
		// (170,75).
		changeOffsetValue((AbstractModel)editPart.getModel(),location);
		offsetPoint(location);
		locationx = location.x; // get feedbackFigure location x
		locationy = location.y; // get feedbackFigure location y
		IFigure feedback = getDragSourceFeedbackFigure();
		// The rectangle is moved into absolute coordinates so that the request's size delta, which
		// is absolute, applies before the rectangle is mapped back into the feedback figure's
		// coordinates.
		PrecisionRectangle rect = new PrecisionRectangle(getInitialFeedbackBounds().getCopy());
		getHostFigure().translateToAbsolute(rect);
		rect.resize(request.getSizeDelta());
		if (feedback != null) {
			feedback.translateToRelative(rect);
			feedback.setBounds(rect);
			feedback.validate(); // realize feedback figure.
		}	
	}

	@Override
	protected IFigure createDragSourceFeedbackFigure() {
		// Returns null when the host model is neither a logic device nor an anchor; no feedback is
		// added in that case.
		IFigure figure = createFigure((GraphicalEditPart) getHost());
		if (figure != null) {
			figure.setBounds(getInitialFeedbackBounds());
			// only node figures are validated here
			if (figure instanceof NodeFigure){
				figure.validate();
			}
			// Adds the figure to the layer returned by getFeedbackLayer.
			addFeedback(figure);
			return figure;
		}
		return null;
	}
	protected IFigure createFigure(GraphicalEditPart editPart) {
		modelPart = editPart.getModel();
		IFigure childFigure = null;
		childFigure = getCustomFeedbackFigure(editPart,modelPart);
		return childFigure;
	}
	/** reuse the cached logic device feedback figure, otherwise create a device figure or a connection line for an anchor */
		protected IFigure getCustomFeedbackFigure(GraphicalEditPart editPart, Object modelPart)
		{
			// The cache is reused only when the host is a plain logic device part and the cached
			// figure belongs to the same model; the cached figure is then cast to NodeFigure.
			if(figure!=null&&(editPart instanceof LogicDeviceEditorPart && !(editPart instanceof InputDiagramEditPart || editPart instanceof OutputDiagramEditPart || editPart instanceof AnchorEditPart || editPart instanceof AnchorEditPart))&&((NodeFigure)figure).getLogicDeviceModel()==modelPart)
			{
				return figure;
			}
			// Any other case discards the cache and builds a new figure.
			figure=null;
			if(modelPart instanceof LogicDeviceModel 
					&& !(modelPart instanceof AnchorModel)){
				figure = FeedbackFigureFactory.getFeedbackFigure(modelPart);
			}
			else if (modelPart instanceof AnchorModel){
				AnchorModel anchorModelPart=(AnchorModel) modelPart;
				LogicDeviceModel parentModel=(LogicDeviceModel)(editPart.getParent()).getModel();
				// Anchor offsets are relative to the parent device, so adding the device location
				// gives the start point of the line.
				int anchorInitialLocationx=anchorModelPart.getOffsetx()+parentModel.getLocationx();
				int anchorInitialLocationy=anchorModelPart.getOffsety()+parentModel.getLocationy();
				Point anchorInitialPoint=new Point(anchorInitialLocationx,anchorInitialLocationy);
				Point currentPoint=new Point(locationx,locationy);
				DiagramService diagramService=((Diagram)getHost().getParent().getParent().getModel()).getAllocatable().getAdapter(DiagramService.class);
				// The line ends on a highlighted anchor within reach if one is found; otherwise it
				// ends at the snapped pointer location.
				Point resultPoint=getAndConfigureQucikConnectionAnchorPoint(diagramService);
				if (resultPoint!=null){
					figure=new CustomPolylineConnection(anchorInitialPoint,resultPoint);
				}
				else {
					figure=new CustomPolylineConnection(anchorInitialPoint,currentPoint);	
				}
				
				// Because the source details are written here, each feedback update during an
				// anchor drag refreshes them for eraseChangeBoundsFeedback.
				diagramService.setCurrentDragSourceModel(parentModel);// Save the current source drag model
				diagramService.setCurrentDragSourceAnchorModel(anchorModelPart);
				diagramService.setCurrentDragAnchorType(anchorModelPart.getAnchorTypeString());// Save the anchortype of current drag source anchor;
			}
			else
				figure=null;
			return figure;
		}
		protected IFigure getFeedbackLayer() {
			// The scaled layer makes the feedback follow the viewer's zoom.
			return getLayer(LayerConstants.SCALED_FEEDBACK_LAYER);
		}
		/** get the initial feedback bounds at the snapped location with the host figure's size */
		protected Rectangle getInitialFeedbackBounds() {
			Rectangle initialBounds;
			// Width and height come from the host figure, so the feedback keeps the host's size
			// and only the snapped position changes.
			initialBounds =  new Rectangle (locationx,locationy,getHostFigure().getBounds().width,getHostFigure().getBounds().height);
			return initialBounds;
		}
		/** offset the location of the point*/
		public Point offsetPoint(Point point){
			int tempx = point.x;
			int tempy = point.y;
			// Each axis snaps to a multiple of step: remainder 4 rounds up, remainders 1 to 3
			// round down, and 0 stays as it is. For example, 173 gives 34 remainder 3, so 170, and
			// 74 gives 14 remainder 4, so 75. Negative coordinates keep their value, because
			// Java's remainder is then zero or negative.
			int xTimesOfFive = tempx/step;
			int xRemainderOfFive = tempx%step;
			int yTimesOfFive = tempy/step;
			int yRemainderOfFive = tempy%step;
			if(xRemainderOfFive==4)
				point.x = (xTimesOfFive+1)*step;
			if (xRemainderOfFive>=1&&xRemainderOfFive<=3)
				point.x = xTimesOfFive*step;
			if(yRemainderOfFive==4)
				point.y = (yTimesOfFive+1)*step;
			if (yRemainderOfFive>=1&&yRemainderOfFive<=3)
				point.y = yTimesOfFive*step;
			// The argument is changed in place and also returned.
			return point;
		}
		/** change offset values when dragging diagrams and its logicDevices  */
		protected void changeOffsetValue(AbstractModel model, Point location){
			// The pointer is shifted back by a fixed amount per model kind: 110 by 10 for input
			// and output diagrams, 30 by 30 for other logic devices that are not anchors, and
			// nothing for anything else.
			if (model instanceof InputDiagramModel||model instanceof OutputDiagramModel){
				offsetValuex = 110;
				offsetValuey = 10;
			}
			else if(model instanceof LogicDeviceModel && !(model instanceof InputDiagramModel || model instanceof OutputDiagramModel||model instanceof AnchorModel)){
				offsetValuex = 30;
				offsetValuey = 30;
			}
			else{
				offsetValuex = 0;
				offsetValuey = 0;
			}
			// The point passed in is modified, which is how showChangeBoundsFeedback sees the
			// shift.
			location.x -= offsetValuex;
			location.y -= offsetValuey;
		}
		@SuppressWarnings("unchecked")
		protected List createSelectionHandles() {
			List list = new ArrayList();
			// Anchors get no handles; every other host gets only a move handle, so no resize
			// handles are shown.
			if(getHost() instanceof AnchorEditPart) return list;
			else{
				createMoveHandle(list);
			}
			return list;
		}
		@SuppressWarnings("unchecked")
		protected void createMoveHandle(List handles) {
			ResizableHandleKit.addMoveHandle((GraphicalEditPart)getHost(), handles, new SelectEditPartTracker(getHost()), SharedCursors.ARROW);
		}
		/** remove the drag source feedback figure */
		protected void eraseChangeBoundsFeedback(ChangeBoundsRequest request) {
			// feedback must not be an AnchorFigure
			if(feedback!=null&&(feedback instanceof NodeFigure || feedback instanceof CustomPolylineConnection)&&!(feedback instanceof AnchorFigure))
			{
				// Only feedback still attached to a layer is removed, and only then is a
				// connection considered.
				if(feedback.getParent()!=null){
					removeFeedback(feedback);
					// only an anchor drag source can establish a connection
					if (getHost() instanceof AnchorEditPart){
						DiagramService diagramService=((Diagram)getHost().getParent().getParent().getModel()).getAllocatable().getAdapter(DiagramService.class);
						// getAndConfigureQucikConnectionAnchorPoint sets a drop target when the
						// line end came within reach of a highlighted anchor, and clears it
						// otherwise.
						if ((diagramService.getCurrentDragSourceModel()!=null&&diagramService.getCurrentDropTargetModel()!=null)){
							// Establish wire
							if (connectionAllowed(diagramService)){
								FakeRegisterBinding fakeRegisterBinding = new FakeRegisterBinding(diagramService);
								// The binding is keyed by its wire in the shared map. Both anchors
								// then lose their single-use allowance, so an anchor that does not
								// allow multiple connections no longer passes the capacity checks.
								diagramService.getFakeRegisterBindingsHashMap().put(fakeRegisterBinding.getWire(),fakeRegisterBinding);
								diagramService.getCurrentDragSourceAnchorModel().setSingleConnentionUseAllowed(false);
								diagramService.getCurrentDropTargetAnchorModel().setSingleConnentionUseAllowed(false);
							}
						}
						// Drag state is reset whether or not a wire was made, so the next drag
						// starts with no source or target.
						diagramService.setCurrentDragSourceModel(null);
						diagramService.setCurrentDragSourceAnchorModel(null);
						diagramService.setCurrentDragAnchorType(" ");
						diagramService.setCurrentDropTargetModel(null);
						diagramService.setCurrentDropTargetAnchorModel(null);
						diagramService.setCurrentDropAnchorType(" ");
						
						// Highlighted anchors are recolored here; the list itself is cleared on
						// the next anchor drag's first feedback update.
						for (AnchorEditPart anchorEditPart:diagramService.getHighlightAnchorPointList()){
							AnchorModel anchorModel=(AnchorModel) getHost().getModel();
							anchorEditPart.getFigure().setBackgroundColor(defaultBlackColor);
							anchorEditPart.getFigure().setForegroundColor(defaultBlackColor);
							anchorModel.setDisplayAllowed(false);
						}
						diagramService.refreshAnchorCondition();
					}
				}
			}
			// The field is cleared even when nothing was removed, so the next drag creates new
			// feedback.
			feedback = null;
		}
		/**
		 * IFigure from the reference editpart.
		 * @return the source feedback figure
		 */
		@Override
		protected IFigure getDragSourceFeedbackFigure() {
			// Old feedback is removed before a new figure is made, so repeated updates do not
			// stack figures on the layer.
			if(feedback!=null&&(feedback instanceof NodeFigure || feedback instanceof CustomPolylineConnection)&&!(feedback instanceof AnchorFigure))
			{
				if(feedback.getParent()!=null)
					removeFeedback(feedback);
			}
			feedback = createDragSourceFeedbackFigure();
			return feedback;
		}
		
		/** Judge if two anchor could be connected */ 
		protected boolean connectionAllowed(DiagramService diagramService){
			AnchorModel currentDragSourceAnchorModel=diagramService.getCurrentDragSourceAnchorModel();
			AnchorModel currentDropTargetAnchorModel=diagramService.getCurrentDropTargetAnchorModel();
			// Each side qualifies if it allows multiple connections or its single use has not yet
			// been consumed, and both sides must qualify.
			boolean anchorConnectionAllowed=(currentDragSourceAnchorModel.isMultipleConnectionAllowed()||currentDragSourceAnchorModel.isSingleConnentionUseAllowed())&&(currentDropTargetAnchorModel.isMultipleConnectionAllowed()||currentDropTargetAnchorModel.isSingleConnentionUseAllowed());
			// The source and target models must also be set.
			if (diagramService.getCurrentDragSourceModel()!=null
					&&diagramService.getCurrentDropTargetModel()!=null
					&&anchorConnectionAllowed){
				return true;
			}
			return false;
		}
		/** if two anchor models can be connected*/
		protected boolean anchorsSituationConnectionAllowed(AnchorModel anchorModel, AnchorModel comparedAnchorModel){
			// Uses the same capacity rule as connectionAllowed but without the source and target
			// checks; it is used while highlighting candidates.
			if ((anchorModel.isMultipleConnectionAllowed()||anchorModel.isSingleConnentionUseAllowed())&&(comparedAnchorModel.isMultipleConnectionAllowed()||comparedAnchorModel.isSingleConnentionUseAllowed())){
				return true;
			}
			return false;
		}
		/** get the first highlighted anchor point within snapping distance of the feedback figure location */
		protected Point getAndConfigureQucikConnectionAnchorPoint(DiagramService diagramService){
			ArrayList<AnchorEditPart> hightlightAnchorPointList=diagramService.getHighlightAnchorPointList();
			Point currentPoint=new Point(locationx,locationy);
			Point comparedPoint=new Point();
			AnchorEditPart resultAnchorEditPart=null;
			boolean isGetQuickConnectionAnchorPoint=false;
			for (AnchorEditPart anchorEditPart:hightlightAnchorPointList){
				AnchorFigure comparedAnchorFigure=(AnchorFigure) anchorEditPart.getFigure();
				// The anchor's point is its figure's top left corner plus 3 on each axis. For
				// example, a snapped location of (100,100) and an anchor at (110,95) give
				// (113,98), about 13.2 away, which is within 15.
				comparedPoint=new Point(anchorEditPart.getFigure().getBounds().x+3,anchorEditPart.getFigure().getBounds().y+3);
				// Might there are multiple anchors that meet the requirement,just let first meet the situation occur.
				if (currentPoint.getDistance(comparedPoint)<=15){ 
					comparedAnchorFigure.setColorSelected(true);
					AnchorModel anchorModel = (AnchorModel) getHost().getModel();
					anchorModel.setCurrentColorDefined(true);
					anchorModel.setDisplayAllowed(false);
					comparedAnchorFigure.setBackgroundColor(customBlueColor);
					comparedAnchorFigure.setForegroundColor(customBlueColor);
					comparedAnchorFigure.setOpaque(true);
					resultAnchorEditPart=anchorEditPart;
					isGetQuickConnectionAnchorPoint=true;
					// remember the current drop target
					diagramService.setCurrentDropTargetModel((LogicDeviceModel) anchorEditPart.getParent().getModel());
					diagramService.setCurrentDropTargetAnchorModel((AnchorModel)anchorEditPart.getModel());
					diagramService.setCurrentDropAnchorType(((AnchorModel)anchorEditPart.getModel()).getAnchorTypeString());
					break;
				}
			}
			// After a match, every other highlighted anchor is unselected and set back to green.
			if (isGetQuickConnectionAnchorPoint){
				// Empty other highlight anchor here except resultAnchorEditPart
				for (AnchorEditPart anchorEditPart:hightlightAnchorPointList){
					if (anchorEditPart!=resultAnchorEditPart){
						AnchorFigure anchorFigure=(AnchorFigure) anchorEditPart.getFigure();
						anchorFigure.setColorSelected(false);
						AnchorModel anchorModel = (AnchorModel) getHost().getModel();
						anchorModel.setDisplayAllowed(true);
						anchorFigure.setBackgroundColor(customGreenColor);
						anchorFigure.setForegroundColor(customGreenColor);
						anchorFigure.setOpaque(true);
					}
				}
				// comparedPoint holds the matched anchor's point, because the loop stopped on it.
				return comparedPoint;
			}
			else{
				// Without a match, all highlighted anchors return to green and the drop target is
				// cleared, so releasing at this position creates no wire.
				for (AnchorEditPart anchorEditPart:hightlightAnchorPointList){
					AnchorFigure anchorFigure=(AnchorFigure) anchorEditPart.getFigure();
					anchorFigure.setColorSelected(false);
					AnchorModel anchorModel = (AnchorModel) getHost().getModel();
					anchorModel.setDisplayAllowed(true);
					anchorFigure.setBackgroundColor(customGreenColor);
					anchorFigure.setForegroundColor(customGreenColor);
					anchorFigure.setOpaque(true);
				}
				diagramService.setCurrentDropTargetModel(null);
				diagramService.setCurrentDropTargetAnchorModel(null);
				diagramService.setCurrentDropAnchorType("");
			}
			return null;
		}
	}
