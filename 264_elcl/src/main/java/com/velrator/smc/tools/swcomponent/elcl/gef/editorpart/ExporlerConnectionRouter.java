/*
 * Routes draw2d connections as orthogonal polylines over a square grid of 5-pixel cells obtained
 * from the diagram service, where each cell carries separate flags saying whether a horizontal or
 * a vertical line is blocked there. Building the router from a diagram edit part resets that grid,
 * blocks every logic device and input/output box, then reopens the cells where lines attach. route
 * snaps both ends to the grid and, starting from the source anchor's default heading, calls a
 * quick-connect search once and then a maximum-distance search repeatedly. Each search returns one
 * corner and updates the shared current-point and heading fields that the next call reads.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.editorpart;

import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramService;
import com.velrator.smc.tools.swcomponent.elcl.gef.figure.FixedConnectionAnchor;
import com.velrator.smc.tools.swcomponent.elcl.gef.figure.PixelPoint;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.InputDiagramModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.OutputDiagramModel;

import java.util.HashMap;

import org.eclipse.draw2d.AbstractRouter;
import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Vector;

/**
 * Routing state (current point, heading, target sign vector, scratch result) lives in instance
 * fields that route sets up and the two traverse methods read and overwrite, so the traverse
 * methods depend on route having run its setup first, and one routing pass has to finish before
 * another starts on the same router.
 */
public class ExporlerConnectionRouter extends AbstractRouter {

	/**
	 * Logic device box size in pixels, read by setObstacles; its loops include both ends, so 60
	 * pixels at a step of 5 cover 13 cells per side.
	 */
	int width = 60; // Width of logicdevicebox default 60
	int height = 60; // Height of logicdevicebox default 60
	int initx = 360; // abscissa of Input logicdevicebox default 360
	int inity = 100; // Ordinate of Input logicdevicebox default 100
	int distancex = 340; // Abscissa distance of LogicDeviceBox default 340
	int distancey = 160; // Ordinate distance of LogicDeviceBox default 160
	int outputInitx = 1265; // output initial x distance default 1265
	int outputInity = 80; //output initial y distance default 80
	int outputDistancey = 100; // output y distance default 100
	/**
	 * Read by setObstaclesAndAnchorStateForInputOutput; with inclusive loop ends, 220 by 20 pixels
	 * block 45 columns by 5 rows of cells.
	 */
	int inputoutputWidth = 220; // Input Output Box Width default 220
	int inputoutputHeight = 20; // Input Output Box height default 20
	/**
	 * Grid cell size in pixels. Every pixel coordinate becomes a cell index by integer division,
	 * so x = 123 lies in column 24, and offsetPoint moves route ends onto multiples of this value.
	 */
	int step = 5; // default 5
	/**
	 * These four limits are cell indices, not pixels: the searches stop at column 49 (x = 245) and
	 * column 145 (x = 725), and at row 10 (y = 50) and row 170 (y = 850).
	 */
	int pixelxMin = 49; // AbscissaRelativeMinimum
	int pixelxMax = 145; // abscissaRelative maximum
	int pixelyMin = 10; // ordinateRelative minimum
	int pixelyMax = 170;  // ordinateRelative maximum
	int outputxlimit = 720; //Output column maximum abscissa
	/**
	 * Used when the target lies straight behind or when a straight run is blocked: a scan then
	 * looks at most 10 cells sideways beyond the current cell, and k starts at 1 + 10 = 11, so all
	 * 11 cells must be free on the first pass.
	 */
	int defaultTraversalNumber = 10; // default search range in cells
	/**
	 * Scratch output of the scan loops: the inner loops write the candidate corner here each time
	 * they pass a free cell, and the code after the loop reads the last values. They persist
	 * between calls, so a zero score leaves earlier values in place; those are never used because
	 * score >= k fails for every k of at least 1.
	 */
	int resultx = 0; // resultAbscissa
	int resulty = 0; // resultOrdinate
	/**
	 * Pixel offsets from a logic device box's top-left corner to its six attachment cells, used by
	 * setAnchorState: the inputs lie on the left edge, set on the top edge, reset on the bottom
	 * edge and output on the right edge, given a box width and height of 60.
	 */
	int inputZeroAnchorInitialyValue = 15; //input0 anchor y value default value
	int inputOneAnchorInitialyValue = 45; // input1 Anchor y value default value
	int passthroughInputAnchorInitialyValue = 30; // passthrough anchor y value default value
	int setAnchorInitialxValue = 30; // set anchor x value default value
	int resetAnchorInitialyValue = 60; //Y value default value of reset anchor
	int resetAnchorInitialxValue = 30; //reset anchor x value default value
	int outputAnchorInitialyValue = 30; // output anchor y value default value
	int outputAnchorInitialxValue = 60; // output anchor x value default value
	/**
	 * initChessBoard fills indices 0 to 399 in both dimensions, so the grid array has to provide
	 * at least 400 rows of 400 cells; at step 5 that covers pixels 0 to 1999 on each axis.
	 */
	int pixelsMaximumSerialNumber = 399; // Traversal rectangle maximum serial number default 399
	int outputObstacleMaxLength = 100; // Rectangular obstacle length of output terminal

	private IFigure parent;
	/**
	 * Assigned only by the edit-part constructor; setObstaclesOfCurrentLogicDeviceModels reaches
	 * the diagram model through it, so that method relies on that constructor having been used.
	 */
	private DiagramEditPart diagramEditPart;
	/**
	 * Snapped route start in connection-relative coordinates; route reassigns it on every call,
	 * and remove overwrites it as well.
	 */
	private Point startPoint = new Point(); // starting point
	private Point endPoint = new Point(); // Endpoint
	/**
	 * Current corner of the route being built. route seeds it with startPoint; each successful
	 * traverse call replaces it with the corner it returns, and route passes the new value into
	 * the next call, which is how its loop advances.
	 */
	private Point motionProcessPoint = new Point(); // Moving process point
	private HashMap<String, int []> globalLineInformationHashMap; //global line information hashmap
	// direction vector
	private Vector directionVector = new Vector(0,0);
	/**
	 * First heading, copied from the source anchor's default direction in route.
	 */
	private Vector startDirectionVector = new Vector(0,0); // starting point direction vector
	private Vector endDirectionVector = new Vector(0,0); // End point direction vector
	/**
	 * Heading of the last segment. Each traverse call sets it to the turn chosen by
	 * changeDirection, or to a fixed detour heading in some branches, and route feeds it back in
	 * as the next call's current heading.
	 */
	private Vector tempProcessDirectionVector = new Vector(0,0); // temporary process direction vector
	/**
	 * Taken from the source anchor in route; changeDirection returns it when a horizontal heading
	 * meets a target straight behind, unless it is (0,0).
	 */
	private Vector tempDefaultChangeDirectionVector = new Vector(0,0); //temporary change default direction vector
	/**
	 * Sign vector from start to end, set in route; inside changeDirection the parameter of the
	 * same name hides this field.
	 */
	private Vector tempDirectionVector = new Vector(0,0); // temporary direction vector

	/**
	 * Cast from the connection in route; its default direction, default change direction and port
	 * type steer the search.
	 */
	private FixedConnectionAnchor sourceAnchor;
	private FixedConnectionAnchor targetAnchor;
	/**
	 * Horizontal segments chosen during the current route call, keyed by segment start point;
	 * route replaces the map with a fresh one at the start of each call, and a later segment from
	 * an equal start point replaces the earlier entry.
	 */
	private HashMap<Point,Point> rowUsedHashMap = new HashMap<Point,Point>(); //coordinates of the start and end points recording rows
	
	/**
	 * Vertical counterpart of rowUsedHashMap, filled by addColumnSegment and renewed by route on
	 * every call.
	 */
	private HashMap<Point,Point> columnUsedHashMap = new HashMap<Point,Point>(); //coordinates of the start and end points recording columns
	
	/**
	 * Indexed [row][column], that is [y / step][x / step]. With the edit-part constructor it is
	 * whatever DiagramService.getPixelChessBoard returns.
	 */
	protected PixelPoint[][] pixelChessBoard; //pixel chessboard	
	/**
	 * Bend points of the route being built; route starts a new list on each call and passes it to
	 * the connection.
	 */
	private PointList pointList = new PointList();
	private PointList coincidentPointList = new PointList();

	/**
	 * Replaces every cell with indices 0 to 399 in both dimensions by a new PixelPoint whose row
	 * and column flags are false, which erases all obstacles. It writes into the array already
	 * held in pixelChessBoard, so that field has to refer to an array of at least 400 by 400
	 * before the call.
	 */
	public void initChessBoard() {
		for(int j=0; j<=pixelsMaximumSerialNumber; j++)
			for(int i=0; i<=pixelsMaximumSerialNumber; i++) {
				PixelPoint pixelPoint = new PixelPoint();
				pixelPoint.setColumnUsed(false);
				pixelPoint.setRowUsed(false);
				pixelChessBoard[j][i]=pixelPoint;	
			}		
	}
	// Reduce code duplication
	public void modifyLogicDeviceModelObstacleInformation(LogicDeviceModel model) {
		// Blocking has to come before freeing: setObstacles marks the whole box including its
		// border cells, and setAnchorState then reopens the six attachment cells; in the opposite
		// order the anchors would stay blocked.
		setObstacles(model.getLocationx(), model.getLocationy()); //location of obstacle
		setAnchorState(model.getLocationx(), model.getLocationy()); // Anchor status "occupied or unoccupied"
	}
	/**
	 * Acts only on InputDiagramModel or OutputDiagramModel instances; any other LogicDeviceModel
	 * passed here is ignored, so plain logic devices get no obstacle from this method.
	 */
	public void modifyInputOutputModelObstacleInformation(LogicDeviceModel model) {
		if(model instanceof InputDiagramModel || model instanceof OutputDiagramModel) {
			setObstaclesAndAnchorStateForInputOutput(model.getLocationx(), model.getLocationy());
		}	
	}
	/**
	 * Blocks both flags in every cell the box covers, then frees one full row at its vertical
	 * middle. Example: a box at (100, 50) blocks columns 20 to 64 and rows 10 to 14, then reopens
	 * row 12 (y = 60) across columns 20 to 64, so lines can only pass along that centre row.
	 */
	public void setObstaclesAndAnchorStateForInputOutput(int initialx, int initialy) {
		for(int m=initialx; m<=initialx+inputoutputWidth; m+=step)
			for(int n=initialy; n<=initialy+inputoutputHeight; n+=step) {
				// Cells are addressed [y / step][x / step]; with inclusive loop bounds the far
				// edge cells are blocked too.
				PixelPoint pixelPoint = pixelChessBoard[n/step][m/step];
				pixelPoint.setColumnUsed(true);
				pixelPoint.setRowUsed(true);				
			}
			// Only leave the anchor point and release that point
		for(int m=initialx; m<=initialx+inputoutputWidth; m+=step)
			for(int n=initialy+inputoutputHeight/2; n<=initialy+inputoutputHeight/2; n+=step) {
				// The enclosing row loop runs exactly once because its start and its bound are the
				// same value, initialy plus half the box height.
				PixelPoint pixelPoint = pixelChessBoard[n/step][m/step];
				pixelPoint.setColumnUsed(false);
				pixelPoint.setRowUsed(false);				
			}
	}
	public ExporlerConnectionRouter() {
		this.initChessBoard(); // Initialize chessboard
	}
	public ExporlerConnectionRouter(IFigure parent) {
		this.parent = parent;
		this.initChessBoard(); // Initialize chessboard
	}

	/**
	 * Order matters: the grid array is fetched from DiagramService and this router registered
	 * there first, initChessBoard then clears every cell, and only afterwards are the current
	 * boxes marked; clearing after marking would erase them.
	 */
	public ExporlerConnectionRouter(DiagramEditPart diagramEditPart) {
		this.diagramEditPart = diagramEditPart;
		// The cast requires the edit part's model to be a Diagram.
		this.pixelChessBoard = ((Diagram)diagramEditPart.getModel()).getAllocatable().getAdapter(DiagramService.class).getPixelChessBoard();
		((Diagram)diagramEditPart.getModel()).getAllocatable().getAdapter(DiagramService.class).setRouter(this);
		this.initChessBoard(); // Initialize chessboard
		this.setObstaclesOfCurrentLogicDeviceModels();
	}

	/**
	 * Marks every box the diagram service currently lists: logic devices as 60 by 60 boxes with
	 * six reopened anchor cells, and input and output models as 220 by 20 boxes with a reopened
	 * centre row. It only adds blocked cells, so cells of boxes that were moved or deleted stay
	 * blocked unless initChessBoard runs first.
	 */
	public void setObstaclesOfCurrentLogicDeviceModels() {
		for(LogicDeviceModel model : ((Diagram)diagramEditPart.getModel()).getAllocatable().getAdapter(DiagramService.class).getLogicDeviceModelsList()) {
			this.modifyLogicDeviceModelObstacleInformation(model);
		}
		for(LogicDeviceModel inputmodel : ((Diagram)diagramEditPart.getModel()).getAllocatable().getAdapter(DiagramService.class).getInputDiagramModelsList()) {
			this.modifyInputOutputModelObstacleInformation(inputmodel);
		}
		for(LogicDeviceModel outputmodel : ((Diagram)diagramEditPart.getModel()).getAllocatable().getAdapter(DiagramService.class).getOutputDiagramModelsList()) {
			this.modifyInputOutputModelObstacleInformation(outputmodel);
		}
	}

	/**
	 * Set Obstacles
	 * initialx LogicBox abscissa coordinate of initial position
	 *  initialy LogicBox ordinate coordinate of initial position
	 */
	public void setObstacles(int initialx, int initialy) {		
		// Example: a box at (360, 100) blocks columns 72 to 84 and rows 20 to 32, 13 by 13 cells,
		// with both flags set in each.
		for(int m=initialx; m<=initialx+width; m+=step)
			for(int n=initialy; n<=initialy+height; n+=step) {
				PixelPoint pixelPoint = pixelChessBoard[n/step][m/step];
				pixelPoint.setColumnUsed(true);
				pixelPoint.setRowUsed(true);				
			}		
	}

	/**
	 * Set Anchor status
	 * initialx LogicBox abscissa coordinate of initial position
	 *  initialy LogicBox ordinate coordinate of initial position
	 */
	public void setAnchorState(int initialx, int initialy) {
		// Each of the six cells is reopened for both directions. Example for a box at (360, 100):
		// input0 is cell [23][72], passthrough [26][72], input1 [29][72], set [20][78], reset
		// [32][78] and output [26][84]; all lie on the border that setObstacles blocked.
		PixelPoint inputZeroPixelPoint = pixelChessBoard[(initialy+inputZeroAnchorInitialyValue)/step][initialx/step];
		inputZeroPixelPoint.setColumnUsed(false);
		inputZeroPixelPoint.setRowUsed(false);				
		PixelPoint inputOnePixelPoint = pixelChessBoard[(initialy+inputOneAnchorInitialyValue)/step][initialx/step];
		inputOnePixelPoint.setColumnUsed(false);
		inputOnePixelPoint.setRowUsed(false);
		PixelPoint inputPassThroughPixelPoint = pixelChessBoard[(initialy+passthroughInputAnchorInitialyValue)/step][initialx/step];
		inputPassThroughPixelPoint.setColumnUsed(false);
		inputPassThroughPixelPoint.setRowUsed(false);
		PixelPoint setPixelPoint = pixelChessBoard[initialy/step][(initialx+setAnchorInitialxValue)/step];
		setPixelPoint.setColumnUsed(false);
		setPixelPoint.setRowUsed(false);	
		PixelPoint resetPixelPoint = pixelChessBoard[(initialy+resetAnchorInitialyValue)/step][(initialx+resetAnchorInitialxValue)/step];
		resetPixelPoint.setColumnUsed(false);
		resetPixelPoint.setRowUsed(false);		
		PixelPoint outputPixelPoint = pixelChessBoard[(initialy+outputAnchorInitialyValue)/step][(initialx+outputAnchorInitialxValue)/step];
		outputPixelPoint.setColumnUsed(false);
		outputPixelPoint.setRowUsed(false);		
	}	
	/**
	 * Records a horizontal segment in rowUsedHashMap keyed by its start point; an equal start
	 * point replaces the earlier entry. The grid flags are not changed.
	 */
	public void addRowSegment(int presentx, int presenty, int resultx, int resulty) {		
		Point curFirstPoint = new Point(presentx,presenty);
		Point curSecondPoint = new Point(resultx,resulty);
		rowUsedHashMap.put(curFirstPoint, curSecondPoint);
	}	
	/**
	 * Records a vertical segment in columnUsedHashMap the same way, again without touching the
	 * grid flags.
	 */
	public void addColumnSegment(int presentx, int presenty, int resultx, int resulty) {		
		Point curFirstPoint = new Point(presentx,presenty);
		Point curSecondPoint = new Point(resultx,resulty);
		columnUsedHashMap.put(curFirstPoint, curSecondPoint);
	}
	/**
	 * Keeps the first and last points of the removed connection in startPoint and endPoint; the
	 * grid and the segment maps stay as they are. Nothing happens when either anchor is missing.
	 */
	@Override
	public void remove(Connection conn) {		
		if (conn.getSourceAnchor() != null && conn.getTargetAnchor() != null) {	
			startPoint = conn.getPoints().getPoint(0);
			endPoint = conn.getPoints().getPoint(conn.getPoints().size() - 1);

		} else {
			return;
		}		
	}

	/**
	 * Routes only when both anchors are FixedConnectionAnchor; in any other case it returns
	 * without calling setPoints, so the connection keeps its previous points. The result always
	 * begins with the snapped start point, and if the first search finds nothing the connection
	 * gets that single point.
	 */
	@Override
	public void route(Connection conn) {
		
		if (conn.getSourceAnchor() != null && conn.getTargetAnchor() != null
						&&conn.getSourceAnchor() instanceof FixedConnectionAnchor
						&&conn.getTargetAnchor() instanceof FixedConnectionAnchor) {	
			
			rowUsedHashMap = new HashMap<Point,Point>(); // clear what was recorded before
			columnUsedHashMap = new HashMap<Point,Point>(); // clear what was recorded before
			pointList = new PointList();
			// getStartPoint and getEndPoint from AbstractRouter give anchor locations in absolute
			// coordinates; translateToRelative converts each into the connection's coordinate
			// space before it is used as a grid coordinate.
			startPoint = getStartPoint(conn);
			conn.translateToRelative(startPoint);
			endPoint = getEndPoint(conn);
			conn.translateToRelative(endPoint);			
			// Moving both ends onto multiples of step keeps them on the same lattice as every
			// corner, since corners are built as cell index times step. Example: (123, 84) becomes
			// (120, 85).
			startPoint= offsetPoint(startPoint);
			endPoint = offsetPoint(endPoint);
			tempDirectionVector = getDirectionVector(startPoint, endPoint); 
			sourceAnchor = (FixedConnectionAnchor) conn.getSourceAnchor();
			targetAnchor = (FixedConnectionAnchor) conn.getTargetAnchor();

			// motionProcessPoint and startPoint now refer to the same Point object; the traverse
			// methods replace the field with new points rather than altering this one.
			motionProcessPoint = startPoint; //Initialize motionProcessPoint with starting point


			startDirectionVector = sourceAnchor.getDefaultDirection(); //starting point default orientation
			
			// Default direction change priority, that is, the direction preference for the default detour
			tempDefaultChangeDirectionVector = sourceAnchor.getDefaultChangeDirection();

			
			// changeDirection only handles a heading with exactly one non-zero component, so the
			// anchor's default direction is expected to be axis-aligned.
			tempProcessDirectionVector = startDirectionVector; // Initialize tempProcessDirectionVector with startDirectionVector
			directionVector = getDirectionVector(motionProcessPoint, endPoint); // Initialize directionVector

			// starting point
			pointList.addPoint(startPoint);
			
			// The quick-connect search runs once; it returns the first corner, or the end point
			// when a straight run is clear, and it moves motionProcessPoint and
			// tempProcessDirectionVector, which the following calls read through the fields.
			Point tempPoint = this.traversePixelsAndQuickConnect(motionProcessPoint, endPoint, tempProcessDirectionVector);
			// A null result means no candidate was found; the connection is then given only the
			// start point.
			if(tempPoint != null) {
				pointList.addPoint(tempPoint);
			}	else {
				conn.setPoints(pointList);
				return;
			}
			// Coordinates, not object identity, decide whether the end is reached; if the first
			// corner is the end, the route is just start and end, otherwise the maximum-distance
			// search continues from that corner.
			if(tempPoint.x != endPoint.x || tempPoint.y != endPoint.y){				
				Point curPoint = this.traversePixelsAndMaximumDistance(motionProcessPoint, endPoint, tempProcessDirectionVector);
				if(curPoint!=null) {
					pointList.addPoint(curPoint);	
				}	else {
					conn.setPoints(pointList);
					return;
				}
				// Each pass adds one corner. The loop ends when a corner equals the end point,
				// when a search returns null (the points found so far are kept), or once the list
				// holds 50 points, which bounds the work when the searches keep turning without
				// arriving.
				while(curPoint.x != endPoint.x || curPoint.y != endPoint.y){
						curPoint = this.traversePixelsAndMaximumDistance(motionProcessPoint, endPoint, tempProcessDirectionVector);
					if(curPoint!=null) {
						pointList.addPoint(curPoint);	
					}	else {
						break;
					}			
					
					if(pointList.size() >= 50) {
						// Stop after too many segments
						conn.setPoints(pointList);
						return;
					}
				}
			}			
			
		} else {			
			return;
		}	
		// Reached after the loop ends by arrival or by a null search result.
		conn.setPoints(pointList);		
	}
	/**
	 *  Snaps the point to the step grid
	 */
	public Point offsetPoint(Point point) {
		// Moves each coordinate onto a multiple of step: a remainder of step - 1 rounds up, 1 to
		// step - 2 round down, 0 stays. Example with step 5: x = 124 becomes 125, x = 123 becomes
		// 120. The Point passed in is changed in place and also returned. Negative coordinates
		// give negative remainders in Java, match neither test and stay as they are.
		int tempx = point.x;
		int tempy = point.y;
		int xTimesOfFive = tempx / step;
		int xRemainderOfFive = tempx % step;
		int yTimesOfFive = tempy / step;
		int yRemainderOfFive = tempy % step;

		if(xRemainderOfFive == step -1) { // When the remainder of x modulo step is equal to step minus one, change the x value
			point.x = (xTimesOfFive + 1) * step;		
		}
		if(xRemainderOfFive >= 1 && xRemainderOfFive <= step -2) { // When the X-taking step remainder is greater than or equal to 1 and smaller than or equal to three, change the X value
			point.x = xTimesOfFive * step;
		}
		if(yRemainderOfFive == step -1) { //When the remainder of y modulo step is equal to step minus one, change the value of y
			point.y = (yTimesOfFive + 1) * step ;
		}
		if(yRemainderOfFive >= 1 && yRemainderOfFive <= step-2) { // When the Y taking step remainder is greater than or equal to 1 and less than or equal to three, change the Y value
			point.y = yTimesOfFive * step;
		}
		return point;
	}

	/**
	 * Returns the sign of end minus start on each axis, with y growing downward as in draw2d, so
	 * each component is -1, 0 or 1. Example: from (200, 300) to (100, 150) gives (-1, -1); equal
	 * points give (0, 0). A new Vector is created on each call.
	 */
	public Vector getDirectionVector(Point startPoint, Point endPoint) { 
		Vector resultDirectionVector = new Vector(0,0);
		// y, down is positive
		if (endPoint.y > startPoint.y) {
			resultDirectionVector.y = 1;			
		} else if (endPoint.y < startPoint.y) {
			resultDirectionVector.y = -1;			
		} else {
			resultDirectionVector.y = 0;			
		}
		// x,right is positive
		if (endPoint.x > startPoint.x) {
			resultDirectionVector.x = 1;			
		} else if (endPoint.x < startPoint.x) {
			resultDirectionVector.x = -1;			
		} else {
			resultDirectionVector.x = 0;			
		}
		return resultDirectionVector;
	}
	
	/**
	 * Chooses the next direction from the current direction and the direction to the target
	 */
	public Vector changeDirection(Vector tempProcessDirectionVector, Vector tempDirectionVector) { 		

		// Picks the next heading from the current heading (first parameter) and the sign vector
		// toward the target (second). A target sign of (0,0) gives (0,0). A target along the
		// current axis keeps the heading, a target along the other axis turns to it, and a
		// diagonal target turns onto the other axis toward it; only a target straight behind needs
		// a side choice. A heading of (0,0) or a diagonal heading reaches the final return of
		// null.
		Vector resultVector = new Vector(0,0);

		if(tempDirectionVector.x == 0 && tempDirectionVector.y == 0) { 
			return resultVector; //返回 (0,0)
		}
		
		if((tempProcessDirectionVector.x != 0 && tempProcessDirectionVector.y == 0)){ 
			// 水平	
			if(tempDirectionVector.x == 0 && tempDirectionVector.y != 0) {
				resultVector = tempDirectionVector;
				return resultVector;
			}			
			else if(tempDirectionVector.x != 0 && tempDirectionVector.y == 0) { // 水平方向
				if(tempDirectionVector.x == tempProcessDirectionVector.x) {
					resultVector = tempDirectionVector;
					return resultVector;
				} else if(tempDirectionVector.x != tempProcessDirectionVector.x) {
					// Target straight behind a horizontal heading: with no default change
					// direction set, heading right turns down and heading left turns up; otherwise
					// the anchor's default change direction is returned, as the field object
					// itself. Example: heading (1,0), target (-1,0), default (0,0) gives (0,1).
					if(tempDefaultChangeDirectionVector.x == 0 && tempDefaultChangeDirectionVector.y == 0) {
						if(tempProcessDirectionVector.x == 1) {
							resultVector.x = 0;
							resultVector.y = 1;
						} else {
							resultVector.x = 0;
							resultVector.y = -1;
						}
						return resultVector;
					} else {//temporaryDefaultChangeDirectionVector方向不为0
						resultVector = tempDefaultChangeDirectionVector;
						return resultVector;
					}
					
				}
			} if(tempDirectionVector.x != 0 && tempDirectionVector.y !=0){ //  斜角
				resultVector.x = 0;
				resultVector.y = tempDirectionVector.y;
			}
			return resultVector;
		}
		
		else if(tempProcessDirectionVector.x == 0 &&
				tempProcessDirectionVector.y != 0) { //垂直

			if(tempDirectionVector.x == 0 && tempDirectionVector.y != 0) { // 垂直方向			
				if(tempDirectionVector.y == tempProcessDirectionVector.y) {
					resultVector = tempDirectionVector;
					return resultVector;
				} else if(tempDirectionVector.y != tempProcessDirectionVector.y) {
					// Target straight behind a vertical heading: heading down turns left and
					// heading up turns right; the default change direction is not consulted on
					// this path.
					if(tempProcessDirectionVector.y == 1) {
						resultVector.x = -1;
						resultVector.y = 0;
					} else {
						resultVector.x = 1;
						resultVector.y = 0;
					}
					return resultVector;
				} else {
					resultVector = tempDefaultChangeDirectionVector;
					return resultVector;
				}
			} else if(tempDirectionVector.x != 0 && tempDirectionVector.y == 0) { //水平方向
				resultVector = tempDirectionVector;
				return resultVector;
			}else if(tempDirectionVector.x != 0 && tempDirectionVector.y != 0) { //  斜角
				resultVector.y = 0;
				resultVector.x = tempDirectionVector.x;
			}
			return resultVector;
		}
		return null;		
	}

	// Try to connect in a straight line
	public Point traversePixelsAndQuickConnect(Point motionProcessPoint, Point endPoint, Vector temporaryVector) {	
		// Finds the next corner toward endPoint. Turning branches scan candidate columns (for a
		// vertical turn) or rows (for a horizontal turn), score each by its free cells toward the
		// target, and take the first whose score reaches k; the straight leg from the current
		// point to that candidate must also be free. k starts at the full span to the target and
		// drops to 1. On success the segment is recorded, motionProcessPoint moves and the corner
		// is returned.
		int targetx = endPoint.x;
		int targety = endPoint.y;
		int presentx = motionProcessPoint.x;
		int presenty = motionProcessPoint.y;
		// Overwrites the shared directionVector field on every call.
		directionVector = this.getDirectionVector(motionProcessPoint, endPoint);	
		Vector changedDirectObject = changeDirection(temporaryVector, directionVector);			
		// The new heading is stored before the search; some branches below overwrite it again with
		// a fixed detour heading, and it stays changed even when the method ends up returning
		// null.
		tempProcessDirectionVector = changedDirectObject;		
		// current direction (-1, 0)
		if(temporaryVector.x == -1 && temporaryVector.y == 0) {
			// Heading left and turning up: each sub-branch looks for a column in which to climb,
			// with the corner placed on the current row.
			if(changedDirectObject.x == 0 && 
					changedDirectObject.y == -1) {	
				// Target up and to the left: columns run from the midpoint between current and
				// target x back to the current column. Example: presentx = 400, targetx = 200
				// gives columns 60 to 80, so x = 300 is tried first.
				if(directionVector.x == -1 && directionVector.y == -1) { 				
					// k starts at the number of rows from the current row to the target row
					// inclusive. Example: presenty = 200, targety = 150 gives 11, so a column is
					// first accepted only if all 11 cells from row 40 up to row 30 are free for
					// vertical lines; each later pass accepts a shorter free run.
					for(int k=1+(presenty-targety)/step; k>=1; k--)
						for(int i=(presentx+targetx)/2/step; i<=presentx/step;i++) {
							// score counts free cells climbing from the current row and stops at
							// the first cell whose column flag is set, so it is the length of the
							// unbroken vertical run starting at the current row.
							int score = 0;
							for(int j=presenty/step; j>=targety/step; j--) {	
								PixelPoint pixelPoint = pixelChessBoard[j][i];												
								if(pixelPoint.getColumnUsed()) {
									break;
								}								
								score++;	
								resultx = i*step;
								resulty = presenty;
							}							
							// The horizontal leg from the current column to the candidate column,
							// current cell included, must have no row flag set; otherwise the next
							// column is tried.
							if(score>= k ) {
								// check if the line is crossed
								boolean isStraightLineAvailable = true;
								for(int n=presentx/step; n>=resultx/step; n--) {
									PixelPoint pixelPoint = pixelChessBoard[resulty/step][n];
									if(pixelPoint.getRowUsed()) {
										isStraightLineAvailable = false;
										break;
									}	
								}
								if(isStraightLineAvailable) {
									// The returned corner lies on the current row at the chosen
									// column; the next call climbs from there.
									this.addRowSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}							
							}								
						}						
				}
				// Target straight up: columns are scanned leftward from the current column down to
				// column 49, with the same score and leg checks.
				if(directionVector.x == 0 && directionVector.y == -1) {
					for(int k=1+(presenty-targety)/step; k>=1; k--)
						for(int i=presentx/step; i>=pixelxMin; i--) {
							int score = 0;
							for(int j=presenty/step; j>=targety/step; j--) {	
								PixelPoint pixelPoint = pixelChessBoard[j][i];											
								if(pixelPoint.getColumnUsed()) {
									break;
								}								
								score++;	
								resultx = i*step;
								resulty = presenty;
							}							
							if(score>= k ) {
								// check if the line is crossed
								boolean isStraightLineAvailable = true;
								for(int n=presentx/step; n>=resultx/step; n--) {
									PixelPoint pixelPoint = pixelChessBoard[resulty/step][n];
									if(pixelPoint.getRowUsed()) {
										isStraightLineAvailable = false;
										break;
									}	
								}
								if(isStraightLineAvailable) {
									this.addRowSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}								
						}
				}
				// Target up and to the right while heading left: changeDirection turned up, and
				// the column scan still runs leftward from the current column, as in the
				// straight-up case.
				if(directionVector.x == 1 && directionVector.y == -1) {
					for(int k=1+(presenty-targety)/step; k>=1; k--)
						for(int i=presentx/step; i>=pixelxMin; i--) {
							int score = 0;
							for(int j=presenty/step; j>=targety/step; j--) {	
								PixelPoint pixelPoint = pixelChessBoard[j][i];											
								if(pixelPoint.getColumnUsed()) {
									break;
								}								
								score++;	
								resultx = i*step;
								resulty = presenty;
							}							
							if(score>= k ) {
								// check if the line is crossed
								boolean isStraightLineAvailable = true;
								for(int n=presentx/step; n>=resultx/step; n--) {
									PixelPoint pixelPoint = pixelChessBoard[resulty/step][n];
									if(pixelPoint.getRowUsed()) {
										isStraightLineAvailable = false;
										break;
									}	
								}
								if(isStraightLineAvailable) {
									this.addRowSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}								
						}
				}
				// Target straight behind (to the right), turned up by changeDirection's reversal
				// rule: the target row gives no span, so each column is scored over the 11 cells
				// from the current row up to 10 rows above, and k starts at 11.
				if(directionVector.x == 1 && directionVector.y == 0) { 
					for(int k=1+defaultTraversalNumber; k>=1; k--)
						for(int i=presentx/step; i>=pixelxMin; i--) {
							int score = 0;
							for(int j=presenty/step; j>=presenty/step-defaultTraversalNumber; j--) {
								PixelPoint pixelPoint = pixelChessBoard[j][i];											
								if(pixelPoint.getColumnUsed()) {
									break;
								}								
								score++;	
								resultx = i*step;
								resulty = presenty;
							}							
							if(score>= k ) {
								// check if the line is crossed
								boolean isStraightLineAvailable = true;
								for(int n=presentx/step; n>=resultx/step; n--) {
									PixelPoint pixelPoint = pixelChessBoard[resulty/step][n];
									if(pixelPoint.getRowUsed()) {
										isStraightLineAvailable = false;
										break;
									}	
								}
								if(isStraightLineAvailable) {
									this.addRowSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}								
						}
				}					
			}		
			// Heading left and turning down: the same searches mirrored, with scores counted
			// downward from the current row toward the target row.
			if(changedDirectObject.x == 0 && 
					changedDirectObject.y == 1) {	
				if(directionVector.x == 1 && directionVector.y == 1) { 	
					// For a source port of type input0 the stored heading is set to up instead, so
					// the next call starts from an upward heading even though this corner is
					// chosen for a downward turn.
					if(sourceAnchor.getPortType().equals("input0")) {
						tempProcessDirectionVector = new Vector(0,-1);
					}
					for(int k=1+(targety-presenty)/step; k>=1; k--)
						for(int i=presentx/step; i>=pixelxMin; i--) {
							int score = 0;
							for(int j=presenty/step; j<=targety/step; j++) {
								PixelPoint pixelPoint = pixelChessBoard[j][i];											
								if(pixelPoint.getColumnUsed()) {
									break;
								}								
								score++;	
								resultx = i*step;
								resulty = presenty;
							}							
							if(score>= k ) {
								// check if the line is crossed
								boolean isStraightLineAvailable = true;
								for(int n=presentx/step; n>=resultx/step; n--) {
									PixelPoint pixelPoint = pixelChessBoard[resulty/step][n];
									if(pixelPoint.getRowUsed()) {
										isStraightLineAvailable = false;
										break;
									}	
								}
								if(isStraightLineAvailable) {
									this.addRowSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}								
						}						
				}
				// Target straight down: columns are scanned leftward from the current one to
				// column 49.
				if(directionVector.x == 0 && directionVector.y == 1) {					
					for(int k=1+(targety-presenty)/step; k>=1; k--)
						for(int i=presentx/step; i>=pixelxMin; i--) {
							int score = 0;
							for(int j=presenty/step; j<=targety/step; j++) {
								PixelPoint pixelPoint = pixelChessBoard[j][i];											
								if(pixelPoint.getColumnUsed()) {
									break;
								}								
								score++;	
								resultx = i*step;
								resulty = presenty;
							}							
							if(score>= k ) {
								// check if the line is crossed
								boolean isStraightLineAvailable = true;
								for(int n=presentx/step; n>=resultx/step; n--) {
									PixelPoint pixelPoint = pixelChessBoard[resulty/step][n];
									if(pixelPoint.getRowUsed()) {
										isStraightLineAvailable = false;
										break;
									}	
								}
								if(isStraightLineAvailable) {
									this.addRowSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}								
						}
				}
				// Target down and to the left: columns from the midpoint back to the current
				// column, as in the upward case.
				if(directionVector.x == -1 && directionVector.y == 1) {
					for(int k=1+(targety-presenty)/step; k>=1; k--)
						for(int i=(presentx+targetx)/2/step; i<=presentx/step;i++) {
							int score = 0;
							for(int j=presenty/step; j<=targety/step; j++) {	
								PixelPoint pixelPoint = pixelChessBoard[j][i];											
								if(pixelPoint.getColumnUsed()) {
									break;
								}								
								score++;	
								resultx = i*step;
								resulty = presenty;
							}							
							if(score>= k ) {
								// check if the line is crossed
								boolean isStraightLineAvailable = true;
								for(int n=presentx/step; n>=resultx/step; n--) {
									PixelPoint pixelPoint = pixelChessBoard[resulty/step][n];
									if(pixelPoint.getRowUsed()) {
										isStraightLineAvailable = false;
										break;
									}	
								}
								if(isStraightLineAvailable) {
									this.addRowSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}								
						}
				}
				// Target straight behind, which with a left heading yields a downward turn only
				// when the anchor's default change direction is (0,1): up to 10 rows below are
				// scored, and the leg check starts one column left of the current cell, so that
				// cell's own row flag is not tested.
				if(directionVector.x == 1 && directionVector.y == 0) { 
					for(int k=1+defaultTraversalNumber; k>=1; k--)
						for(int i=presentx/step; i>=pixelxMin; i--) {
							int score = 0;
							for(int j=presenty/step; j<=presenty/step+defaultTraversalNumber; j++) {
								PixelPoint pixelPoint = pixelChessBoard[j][i];								
								if(pixelPoint.getColumnUsed()) {
									break;
								}								
								score++;	
								resultx = i*step;
								resulty = presenty;
							}						
							if(score>= k ) {
								// check if the line is crossed, starting one cell beside the current point
								boolean isStraightLineAvailable = true;
								for(int n=presentx/step-1; n>=resultx/step; n--) {
									PixelPoint pixelPoint = pixelChessBoard[resulty/step][n];
									if(pixelPoint.getRowUsed()) {
										isStraightLineAvailable = false;
										break;
									}	
								}
								if(isStraightLineAvailable) {
									this.addRowSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}								
						}
				}					
			}		
			// Heading stays left. The whole current row from the current column to the target
			// column is tested for row flags; if none is set, the route goes straight to the end
			// point.
			if(changedDirectObject.x == -1 &&
					changedDirectObject.y == 0) {
				// Check if you can go straight to the end point
				boolean isStraightLineConnectDirectly = true;
				for(int n=presentx/step; n>=targetx/step; n--) {
					PixelPoint pixelPoint = pixelChessBoard[presenty/step][n];
					if(pixelPoint.getRowUsed()) {
						isStraightLineConnectDirectly = false;
						break;
					}	
				}
				// The corner returned is the end point itself, so route's loop sees arrival.
				if(isStraightLineConnectDirectly) {
					this.addRowSegment(presentx, presenty, targetx, targety);
					Point resultPoint = new Point(targetx, targety);
					this.motionProcessPoint = resultPoint;
					return resultPoint;
				} else if(!isStraightLineConnectDirectly) {
					// Blocked row: the stored heading becomes up, and a column between the current
					// and target columns is sought where the route can climb, scoring at most 11
					// cells upward and never above row 10.
					tempProcessDirectionVector = new Vector(0,-1);
					for(int k=1+defaultTraversalNumber; k>=1; k--)
						for(int i=presentx/step; i>=targetx/step; i--) {
							int score = 0;
							for(int j=presenty/step; j>=Math.max(presenty/step-defaultTraversalNumber, pixelyMin); j--) {
								PixelPoint pixelPoint = pixelChessBoard[j][i];								
								if(pixelPoint.getColumnUsed()) {
									break;
								}								
								score++;	
								resultx = i*step;
								resulty = presenty;
							}							
							if(score>= k ) {
								// check if the line is crossed
								boolean isStraightLineAvailable = true;
								for(int n=presentx/step; n>=resultx/step; n--) {
									PixelPoint pixelPoint = pixelChessBoard[resulty/step][n];
									if(pixelPoint.getRowUsed()) {
										isStraightLineAvailable = false;
										break;
									}	
								}
								if(isStraightLineAvailable) {
									this.addRowSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}								
						}
				}
			}	
		}
		// current direction (1, 0)
		if(temporaryVector.x == 1 && temporaryVector.y == 0) {
			// Heading right, turning up: the same structure mirrored, with column scans moving
			// right and bounded by column 145, and leg checks along the current row.
			if(changedDirectObject.x == 0 && 
					changedDirectObject.y == -1) {	
				// Target up and to the right: columns from the midpoint down to the current
				// column, nearest the midpoint first. Example: presentx = 200, targetx = 400 tries
				// column 60 (x = 300) first, then 59, down to 40.
				if(directionVector.x == 1 && directionVector.y == -1) { 				
					for(int k=1+(presenty-targety)/step; k>=1; k--)
						for(int i=(presentx+targetx)/2/step; i>=presentx/step;i--) {
							int score = 0;
							for(int j=presenty/step; j>=targety/step; j--) {	
								PixelPoint pixelPoint = pixelChessBoard[j][i];											
								if(pixelPoint.getColumnUsed()) {
									break;
								}								
								score++;	
								resultx = i*step;
								resulty = presenty;
							}							
							if(score>= k ) {
								// check if the line is crossed
								boolean isStraightLineAvailable = true;
								for(int n=presentx/step; n<=resultx/step; n++) {
									PixelPoint pixelPoint = pixelChessBoard[presenty/step][n];
									if(pixelPoint.getRowUsed()) {
										isStraightLineAvailable = false;
										break;
									}	
								}
								if(isStraightLineAvailable) {
									this.addRowSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}							
							}								
						}						
				}				
				// Target straight up: columns rightward from the current one to column 145.
				if(directionVector.x == 0 && directionVector.y == -1) {
					for(int k=1+(presenty-targety)/step; k>=1; k--)
						for(int i=presentx/step; i<=pixelxMax; i++) {
							int score = 0;
							for(int j=presenty/step; j>=targety/step; j--) {	
								PixelPoint pixelPoint = pixelChessBoard[j][i];											
								if(pixelPoint.getColumnUsed()) {
									break;
								}								
								score++;	
								resultx = i*step;
								resulty = presenty;
							}							
							if(score>= k ) {
								// check if the line is crossed
								boolean isStraightLineAvailable = true;
								for(int n=presentx/step; n<=resultx/step; n++) {
									PixelPoint pixelPoint = pixelChessBoard[presenty/step][n];
									if(pixelPoint.getRowUsed()) {
										isStraightLineAvailable = false;
										break;
									}	
								}
								if(isStraightLineAvailable) {
									this.addRowSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}								
						}
				}				
				// Target up and to the left while heading right: the rightward column scan is used
				// here too.
				if(directionVector.x == -1 && directionVector.y == -1) {
					for(int k=1+(presenty-targety)/step; k>=1; k--)
						for(int i=presentx/step; i<=pixelxMax; i++) {
							int score = 0;
							for(int j=presenty/step; j>=targety/step; j--) {	
								PixelPoint pixelPoint = pixelChessBoard[j][i];											
								if(pixelPoint.getColumnUsed()) {
									break;
								}								
								score++;	
								resultx = i*step;
								resulty = presenty;
							}							
							if(score>= k ) {
								// check if the line is crossed 
								boolean isStraightLineAvailable = true;
								for(int n=presentx/step; n<=resultx/step; n++) {
									PixelPoint pixelPoint = pixelChessBoard[presenty/step][n];
									if(pixelPoint.getRowUsed()) {
										isStraightLineAvailable = false;
										break;
									}	
								}
								if(isStraightLineAvailable) {
									this.addRowSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}								
						}
				}
				// Target straight behind: each column counts the free cells among the 11 from the
				// current row upward without stopping at a blocked cell, so the counted cells need
				// not be contiguous.
				if(directionVector.x == -1 && directionVector.y == 0) { 
					for(int k=1+defaultTraversalNumber; k>=1; k--)
						for(int i=presentx/step; i<=pixelxMax; i++) {
							int score = 0;
							for(int j=presenty/step; j>=presenty/step-defaultTraversalNumber; j--) {
								PixelPoint pixelPoint = pixelChessBoard[j][i];								
								if(!pixelPoint.getColumnUsed()) { 
									score++;	
									resultx = i*step;
									resulty = presenty;
								}								
							}									
							if(score>= k ) {
								// check if the line is crossed
								boolean isStraightLineAvailable = true;
								for(int n=presentx/step; n<=resultx/step; n++) {
									PixelPoint pixelPoint = pixelChessBoard[presenty/step][n];
									if(pixelPoint.getRowUsed()) {
										isStraightLineAvailable = false;
										break;
									}	
								}
								if(isStraightLineAvailable) {
									this.addRowSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}								
						}
				}					
			}		
			// Heading right, turning down: scores are counted downward from the current row.
			if(changedDirectObject.x == 0 && 
					changedDirectObject.y == 1) {	
				if(directionVector.x == 1 && directionVector.y == 1) {	
					for(int k=1+(targety-presenty)/step; k>=1; k--)
						for(int i=(presentx+targetx)/2/step; i>=presentx/step;i--) {
							int score = 0;
							for(int j=presenty/step; j<=targety/step; j++) {
								PixelPoint pixelPoint = pixelChessBoard[j][i];											
								if(pixelPoint.getColumnUsed()) {
									break;
								}								
								score++;	
								resultx = i*step;
								resulty = presenty;
							}							
							if(score>= k ) {
								// check if the line is crossed
								boolean isStraightLineAvailable = true;
								for(int n=presentx/step; n<=resultx/step; n++) {
									PixelPoint pixelPoint = pixelChessBoard[presenty/step][n];
									if(pixelPoint.getRowUsed()) {
										isStraightLineAvailable = false;
										break;
									}	
								}
								if(isStraightLineAvailable) {
									this.addRowSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}								
						}						
				}
				if(directionVector.x == 0 && directionVector.y == 1) {
					for(int k=1+(targety-presenty)/step; k>=1; k--)
						for(int i=presentx/step; i<=pixelxMax; i++) {
							int score = 0;
							for(int j=presenty/step; j<=targety/step; j++) {
								PixelPoint pixelPoint = pixelChessBoard[j][i];											
								if(pixelPoint.getColumnUsed()) {
									break;
								}								
								score++;	
								resultx = i*step;
								resulty = presenty;
							}							
							if(score>= k ) {
								// check if the line is crossed
								boolean isStraightLineAvailable = true;
								for(int n=presentx/step; n<=resultx/step; n++) {
									PixelPoint pixelPoint = pixelChessBoard[presenty/step][n];
									if(pixelPoint.getRowUsed()) {
										isStraightLineAvailable = false;
										break;
									}	
								}
								if(isStraightLineAvailable) {
									// The recorded segment starts one step right of the current
									// point, unlike the other branches; the returned corner is not
									// affected.
									this.addRowSegment(presentx+step, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}								
						}
				}
				// Target down and to the left: the score counts every free cell from the current
				// row to the target row, not only the unbroken run, as in the next branch.
				if(directionVector.x == -1 && directionVector.y == 1) {
					for(int k=1+(targety-presenty)/step; k>=1; k--)
						for(int i=presentx/step; i<=pixelxMax; i++) {
							int score = 0;
							for(int j=presenty/step; j<=targety/step; j++) {	
								PixelPoint pixelPoint = pixelChessBoard[j][i];											
								if(!pixelPoint.getColumnUsed()) {
									score++;	
									resultx = i*step;
									resulty = presenty;
								}								
							}							
							if(score>= k ) {
								// check if the line is crossed
								boolean isStraightLineAvailable = true;
								for(int n=presentx/step; n<=resultx/step; n++) {
									PixelPoint pixelPoint = pixelChessBoard[presenty/step][n];
									if(pixelPoint.getRowUsed()) {
										isStraightLineAvailable = false;
										break;
									}	
								}
								if(isStraightLineAvailable) {
									this.addRowSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}								
						}
				}
				// Target straight behind: up to 11 cells downward are scored, counted without
				// stopping at blocked cells.
				if(directionVector.x == -1 && directionVector.y == 0) {
					for(int k=1+defaultTraversalNumber; k>=1; k--)
						for(int i=presentx/step; i<=pixelxMax; i++) {
							int score = 0;
							for(int j=presenty/step; j<=defaultTraversalNumber+presenty/step; j++) {	
								PixelPoint pixelPoint = pixelChessBoard[j][i];											
								if(!pixelPoint.getColumnUsed()) {
									score++;	
									resultx = i*step;
									resulty = presenty;
								}								
							}							
							if(score>= k ) {
								// check if the line is crossed
								boolean isStraightLineAvailable = true;
								for(int n=presentx/step; n<=resultx/step; n++) {
									PixelPoint pixelPoint = pixelChessBoard[presenty/step][n];
									if(pixelPoint.getRowUsed()) {
										isStraightLineAvailable = false;
										break;
									}	
								}
								if(isStraightLineAvailable) {
									this.addRowSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}								
						}
				}					
			}					
			// Heading stays right: straight to the end point when the current row has no row flag
			// up to the target column.
			if(changedDirectObject.x == 1 &&
					changedDirectObject.y == 0) {
				// Check if you can go straight to the end point
				boolean isStraightLineConnectDirectly = true;
				for(int n=presentx/step; n<=targetx/step; n++) {
					PixelPoint pixelPoint = pixelChessBoard[presenty/step][n];
					if(pixelPoint.getRowUsed()) {
						isStraightLineConnectDirectly = false;
						break;
					}	
				}
				if(isStraightLineConnectDirectly) {
					this.addRowSegment(presentx, presenty, targetx, targety);
					Point resultPoint = new Point(targetx, targety);
					this.motionProcessPoint = resultPoint;
					return resultPoint;
				} else if(!isStraightLineConnectDirectly) {
					// Otherwise the stored heading becomes down, and columns between current and
					// target are scored downward over at most 11 cells, never below row 170.
					tempProcessDirectionVector = new Vector(0,1);
					for(int k=1+defaultTraversalNumber; k>=1; k--)
						for(int i=presentx/step; i<=targetx/step; i++) {
							int score = 0;
							for(int j=presenty/step; j<=Math.min(presenty/step+defaultTraversalNumber,pixelyMax); j++) {
								PixelPoint pixelPoint = pixelChessBoard[j][i];								
								if(pixelPoint.getColumnUsed()) {
									break;
								}								
								score++;	
								resultx = i*step;
								resulty = presenty;
							}							
							if(score>= k ) {
								// check if the line is crossed
								boolean isStraightLineAvailable = true;
								for(int n=presentx/step; n<=resultx/step; n++) {
									PixelPoint pixelPoint = pixelChessBoard[resulty/step][n];
									if(pixelPoint.getRowUsed()) {
										isStraightLineAvailable = false;
										break;
									}	
								}
								if(isStraightLineAvailable) {
									this.addRowSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}								
						}
				}
			}	
		}
		// current direction (0, -1)
		if(temporaryVector.x == 0 && temporaryVector.y == -1) {
			// Heading up, turning left. Rows and columns swap roles: candidates are rows, each
			// scored along the row from the current column toward the target column, and the
			// vertical leg on the current column from the current row to the candidate row must
			// have no column flag set. The corner lies on the current column.
			if(changedDirectObject.x == -1 &&
					changedDirectObject.y == 0) { 				
				// Target up and to the left: rows from the midpoint between current and target y
				// back to the current row, and k starts at the column count to the target
				// inclusive. Example: presenty = 300, targety = 100 gives rows 40 to 60. Scores
				// here count every free cell of the span, not only the unbroken run.
				if(directionVector.x == -1 && directionVector.y == -1) { 
					for(int k=1+(presentx-targetx)/step; k>=1; k--)
						for(int j=(presenty+targety)/2/step; j<=presenty/step;j++) {
							int score = 0;
							for(int i=presentx/step; i>=targetx/step; i--) {
								PixelPoint pixelPoint = pixelChessBoard[j][i];											
								if(!pixelPoint.getRowUsed()) {					
									score++;	
									resultx = presentx;
									resulty = j * step;
								}
							}							
							if(score>= k ) {								
								// check if the line is crossed
								boolean isStraightLineAvailable = true;
								for(int n=presenty/step; n>=resulty/step; n--) {
									PixelPoint pixelPoint = pixelChessBoard[n][presentx/step];
									if(pixelPoint.getColumnUsed()) {
										isStraightLineAvailable = false;
										break;
									}	
								}								
								if(isStraightLineAvailable) {
									this.addColumnSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}								
						}				
				}					
				// Target straight left: rows upward from the current one to row 10, scores again
				// counting all free cells.
				if(directionVector.x == -1 && directionVector.y == 0) {
					for(int k=1+(presentx-targetx)/step; k>=1; k--)
						for(int j=presenty/step; j>=pixelyMin;j--) {
							int score = 0;
							for(int i=presentx/step; i>=targetx/step; i--) {
								PixelPoint pixelPoint = pixelChessBoard[j][i];											
								if(!pixelPoint.getRowUsed()) {					
									score++;	
									resultx = presentx;
									resulty = j * step;
								}
							}							
							if(score>= k ) {								
								// check if the line is crossed
								boolean isStraightLineAvailable = true;
								for(int n=presenty/step; n>=resulty/step; n--) {
									PixelPoint pixelPoint = pixelChessBoard[n][presentx/step];
									if(pixelPoint.getColumnUsed()) {
										isStraightLineAvailable = false;
										break;
									}	
								}								
								if(isStraightLineAvailable) {
									this.addColumnSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}								
						}					
				}
				// Target down and to the left while heading up: the same upward row scan.
				if(directionVector.x == -1 && directionVector.y == 1) {
					for(int k=1+(presentx-targetx)/step; k>=1; k--)
						for(int j=presenty/step; j>=pixelyMin;j--) {
							int score = 0;
							for(int i=presentx/step; i>=targetx/step; i--) {
								PixelPoint pixelPoint = pixelChessBoard[j][i];											
								if(!pixelPoint.getRowUsed()) {					
									score++;	
									resultx = presentx;
									resulty = j * step;
								}
							}							
							if(score>= k ) {								
								// check if the line is crossed
								boolean isStraightLineAvailable = true;
								for(int n=presenty/step; n>=resulty/step; n--) {
									PixelPoint pixelPoint = pixelChessBoard[n][presentx/step];
									if(pixelPoint.getColumnUsed()) {
										isStraightLineAvailable = false;
										break;
									}	
								}								
								if(isStraightLineAvailable) {
									this.addColumnSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}								
						}					
				}
				// Target straight below: each row is scored over the 11 cells from the current
				// column leftward, and k starts at 11.
				if(directionVector.x == 0 && directionVector.y == 1) {
					for(int k=1+defaultTraversalNumber; k>=1; k--)
						for(int j=presenty/step; j>=pixelyMin;j--) {
							int score = 0;
							for(int i=presentx/step; i>=presentx/step - defaultTraversalNumber; i--) {
								PixelPoint pixelPoint = pixelChessBoard[j][i];											
								if(!pixelPoint.getRowUsed()) {					
									score++;	
									resultx = presentx;
									resulty = j * step;
								}
							}							
							if(score>= k ) {								
								// check if the line is crossed
								boolean isStraightLineAvailable = true;
								for(int n=presenty/step; n>=resulty/step; n--) {
									PixelPoint pixelPoint = pixelChessBoard[n][presentx/step];
									if(pixelPoint.getColumnUsed()) {
										isStraightLineAvailable = false;
										break;
									}	
								}								
								if(isStraightLineAvailable) {
									this.addColumnSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}								
						}					
				}			
			}		
			// Heading up, turning right.
			if(changedDirectObject.x == 1 && 
					changedDirectObject.y == 0) {	
				// Target up and to the right. For each k two row ranges are tried: from the
				// midpoint row back to the current row, then from the target row upward for up to
				// 10 more rows, never above row 10. Scores count all free cells along the row
				// toward the target column.
				if(directionVector.x == 1 && directionVector.y == -1) { 				
					for(int k=1+(targetx-presentx)/step; k>=1; k--) {
						for(int j=(presenty+targety)/2/step; j<=presenty/step;j++) {
							int score = 0;
							for(int i=presentx/step; i<=targetx/step; i++) { 
								PixelPoint pixelPoint = pixelChessBoard[j][i];											
								if(!pixelPoint.getRowUsed()) {							
									score++;	
									resultx = presentx;
									resulty = j * step;
								}
							}							
							if(score>= k ) {								
								// check if the line is crossed
								boolean isStraightLineAvailable = true;
								for(int n=presenty/step; n>=resulty/step; n--) {
									PixelPoint pixelPoint = pixelChessBoard[n][presentx/step];
									if(pixelPoint.getColumnUsed()) {
										isStraightLineAvailable = false;
										break;
									}	
								}								
								if(isStraightLineAvailable) {
									this.addColumnSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}								
						}
						for(int j=targety/step; j>=Math.max(targety/step-defaultTraversalNumber, pixelyMin);j--) {
							int score = 0;
							for(int i=presentx/step; i<=targetx/step; i++) {
								PixelPoint pixelPoint = pixelChessBoard[j][i];											
								if(!pixelPoint.getRowUsed()) {					
									score++;	
									resultx = presentx;
									resulty = j * step;
								}
							}							
							if(score>= k ) {								
								// check if the line is crossed
								boolean isStraightLineAvailable = true;
								for(int n=presenty/step; n>=resulty/step; n--) {
									PixelPoint pixelPoint = pixelChessBoard[n][presentx/step];
									if(pixelPoint.getColumnUsed()) {
										isStraightLineAvailable = false;
										break;
									}	
								}								
								if(isStraightLineAvailable) {
									this.addColumnSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}								
						}
					}
				}
				
				// Target straight right: rows upward from the current row to row 10, scores
				// counting all free cells.
				if(directionVector.x == 1 && directionVector.y == 0) {
					for(int k=1+(targetx-presentx)/step; k>=1; k--)
						for(int j=presenty/step; j>=pixelyMin;j--) {
							int score = 0;
							for(int i=presentx/step; i<=targetx/step; i++) {
								PixelPoint pixelPoint = pixelChessBoard[j][i];											
								if(!pixelPoint.getRowUsed()) {					
									score++;	
									resultx = presentx;
									resulty = j * step;
								}
							}							
							if(score>= k ) {								
								// check if the line is crossed
								boolean isStraightLineAvailable = true;
								for(int n=presenty/step; n>=resulty/step; n--) {
									PixelPoint pixelPoint = pixelChessBoard[n][presentx/step];
									if(pixelPoint.getColumnUsed()) {
										isStraightLineAvailable = false;
										break;
									}	
								}								
								if(isStraightLineAvailable) {
									this.addColumnSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}								
						}	
				}
				// Target down and to the right: the same upward row scan, but here the score stops
				// at the first row-blocked cell.
				if(directionVector.x == 1 && directionVector.y == 1) {
					for(int k=1+(targetx-presentx)/step; k>=1; k--)
						for(int j=presenty/step; j>=pixelyMin;j--) {
							int score = 0;
							for(int i=presentx/step; i<=targetx/step; i++) {
								PixelPoint pixelPoint = pixelChessBoard[j][i];											
								if(pixelPoint.getRowUsed()) {					
									break;
								}
								score++;	
								resultx = presentx;
								resulty = j * step;
							}							
							if(score>= k ) {								
								// check if the line is crossed
								boolean isStraightLineAvailable = true;
								for(int n=presenty/step; n>=resulty/step; n--) {
									PixelPoint pixelPoint = pixelChessBoard[n][presentx/step];
									if(pixelPoint.getColumnUsed()) {
										isStraightLineAvailable = false;
										break;
									}	
								}								
								if(isStraightLineAvailable) {
									this.addColumnSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}								
						}	
				}
				// Target straight below, as turned right by changeDirection's reversal rule: rows
				// upward, each scored over the 11 cells from the current column rightward,
				// stopping at a blocked cell.
				if(directionVector.x == 0 && directionVector.y == 1) {
					for(int k=1+defaultTraversalNumber; k>=1; k--)
						for(int j=presenty/step; j>=pixelyMin;j--) {
							int score = 0;
							for(int i=presentx/step; i<=defaultTraversalNumber+presentx/step; i++) {
								PixelPoint pixelPoint = pixelChessBoard[j][i];											
								if(pixelPoint.getRowUsed()) {					
									break;
								}
								score++;	
								resultx = presentx;
								resulty = j * step;
							}							
							if(score>= k ) {								
								// check if the line is crossed
								boolean isStraightLineAvailable = true;
								for(int n=presenty/step; n>=resulty/step; n--) {
									PixelPoint pixelPoint = pixelChessBoard[n][presentx/step];
									if(pixelPoint.getColumnUsed()) {
										isStraightLineAvailable = false;
										break;
									}	
								}								
								if(isStraightLineAvailable) {
									this.addColumnSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}								
						}					
				}			
			}
			// Heading stays up: the current column from the current row to the target row is
			// tested for column flags, and a clear run goes straight to the end point.
			if(changedDirectObject.x == 0 &&
					changedDirectObject.y == -1) {	
				//Check if the end point can be reached directly
				boolean isStraightLineConnectDirectly = true;
				for(int n=presenty/step; n>=targety/step; n--) {
					PixelPoint pixelPoint = pixelChessBoard[n][presentx/step];
					if(pixelPoint.getColumnUsed()) {
						isStraightLineConnectDirectly = false;
						break;
					}	
				}
				if(isStraightLineConnectDirectly) {
					this.addColumnSegment(presentx, presenty, targetx, targety);
					Point resultPoint = new Point(targetx, targety);
					this.motionProcessPoint = resultPoint;
					return resultPoint;
				} else if(!isStraightLineConnectDirectly) {
					// Blocked column: the stored heading becomes right, and rows from the current
					// one up to the target row are scored rightward over at most 11 cells, never
					// past column 145.
					tempProcessDirectionVector = new Vector(1,0);
					for(int k=1+defaultTraversalNumber; k>=1; k--)
						for(int j=presenty/step; j>=targety/step; j--) {
							int score = 0;
							for(int i=presentx/step; i<=Math.min(pixelxMax, presentx/step + defaultTraversalNumber); i++) {
								PixelPoint pixelPoint = pixelChessBoard[j][i];								
								if(pixelPoint.getRowUsed()) {
									break;
								}								
								score++;	
								resultx = presentx;
								resulty = j*step;
							}														
							if(score>= k ) {
								// check if the line is crossed
								boolean isStraightLineAvailable = true;
								for(int n=presenty/step; n>=resulty/step; n--) {
									PixelPoint pixelPoint = pixelChessBoard[n][resultx/step];
									if(pixelPoint.getColumnUsed()) {
										isStraightLineAvailable = false;
										break;
									}	
								}
								if(isStraightLineAvailable) {
									this.addColumnSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}								
						}
				}
			}													
		}
		// current direction (0, 1)
		if(temporaryVector.x == 0 && temporaryVector.y == 1) {
			// Heading down, turning left: rows are scanned downward, mirroring the upward case,
			// and every score stops at the first blocked cell.
			if(changedDirectObject.x == -1 &&
					changedDirectObject.y == 0) { 				
				// Target down and to the left: rows from the midpoint between current and target y
				// back up to the current row.
				if(directionVector.x == -1 && directionVector.y == 1) { 				
					for(int k=1+(presentx-targetx)/step; k>=1; k--)
						for(int j=(presenty+targety)/2/step; j>=presenty/step;j--) {
							int score = 0;
							for(int i=presentx/step; i>=targetx/step; i--) {
								PixelPoint pixelPoint = pixelChessBoard[j][i];											
								if(pixelPoint.getRowUsed()) {
									break;
								}
								score++;	
								resultx = presentx;
								resulty = j * step;
							}							
							if(score>= k ) {
								// check if the line is crossed
								boolean isStraightLineAvailable = true;
								for(int n=presenty/step; n<=resulty/step; n++) {
									PixelPoint pixelPoint = pixelChessBoard[n][presentx/step];
									if(pixelPoint.getColumnUsed()) {
										isStraightLineAvailable = false;
										break;
									}	
								}
								if(isStraightLineAvailable) {
									this.addColumnSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}								
						}				
				}					
				// Target straight left: rows downward from the current row to row 170.
				if(directionVector.x == -1 && directionVector.y == 0) {
					for(int k=1+(presentx-targetx)/step; k>=1; k--)
						for(int j=presenty/step; j<=pixelyMax;j++) {
							int score = 0;
							for(int i=presentx/step; i>=targetx/step; i--) {
								PixelPoint pixelPoint = pixelChessBoard[j][i];											
								if(pixelPoint.getRowUsed()) {
									break;
								}
								score++;	
								resultx = presentx;
								resulty = j * step;
							}							
							if(score>= k ) {
								// check if the line is crossed
								boolean isStraightLineAvailable = true;
								for(int n=presenty/step; n<=resulty/step; n++) {
									PixelPoint pixelPoint = pixelChessBoard[n][presentx/step];
									if(pixelPoint.getColumnUsed()) {
										isStraightLineAvailable = false;
										break;
									}	
								}
								if(isStraightLineAvailable) {
									this.addColumnSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}								
						}					
				}
				// Target up and to the left while heading down: the same downward row scan.
				if(directionVector.x == -1 && directionVector.y == -1) {
					for(int k=1+(presentx-targetx)/step; k>=1; k--)
						for(int j=presenty/step; j<=pixelyMax;j++) {
							int score = 0;
							for(int i=presentx/step; i>=targetx/step; i--) {
								PixelPoint pixelPoint = pixelChessBoard[j][i];											
								if(pixelPoint.getRowUsed()) {				
									break;
								}
								score++;	
								resultx = presentx;
								resulty = j * step;
							}							
							if(score>= k ) {
								// check if the line is crossed
								boolean isStraightLineAvailable = true;
								for(int n=presenty/step; n<=resulty/step; n++) {
									PixelPoint pixelPoint = pixelChessBoard[n][presentx/step];
									if(pixelPoint.getColumnUsed()) {
										isStraightLineAvailable = false;
										break;
									}	
								}
								if(isStraightLineAvailable) {
									this.addColumnSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}								
						}					
				}
				// Target straight above, turned left by changeDirection's reversal rule: rows
				// downward, each scored over the 11 cells from the current column leftward.
				if(directionVector.x == 0 && directionVector.y == -1) {
					for(int k=1+defaultTraversalNumber; k>=1; k--)
						for(int j=presenty/step; j<=pixelyMax;j++) {
							int score = 0;
							for(int i=presentx/step; i>=presentx/step - defaultTraversalNumber; i--) {
								PixelPoint pixelPoint = pixelChessBoard[j][i];											
								if(pixelPoint.getRowUsed()) {				
									break;
								}
								score++;	
								resultx = presentx;
								resulty = j * step;
							}							
							if(score>= k ) {
								// check if the line is crossed
								boolean isStraightLineAvailable = true;
								for(int n=presenty/step; n<=resulty/step; n++) {
									PixelPoint pixelPoint = pixelChessBoard[n][presentx/step];
									if(pixelPoint.getColumnUsed()) {
										isStraightLineAvailable = false;
										break;
									}	
								}
								if(isStraightLineAvailable) {
									this.addColumnSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}								
						}					
				}			
			}		
			// Heading down, turning right.
			if(changedDirectObject.x == 1 && 
					changedDirectObject.y == 0) {	
				// Target down and to the right: for each k, rows from the midpoint back up to the
				// current row, then from the target row downward for up to 10 more rows, never
				// below row 170.
				if(directionVector.x == 1 && directionVector.y == 1) { 				
					for(int k=1+(targetx-presentx)/step; k>=1; k--) {
						for(int j=(presenty+targety)/2/step; j>=presenty/step;j--) {
							int score = 0;
							for(int i=presentx/step; i<=targetx/step; i++) { 
								PixelPoint pixelPoint = pixelChessBoard[j][i];											
								if(pixelPoint.getRowUsed()) {							
									break;
								}
								score++;	
								resultx = presentx;
								resulty = j * step;
							}							
							if(score>= k ) {								
								// check if the line is crossed
								boolean isStraightLineAvailable = true;
								for(int n=presenty/step; n<=resulty/step; n++) {
									PixelPoint pixelPoint = pixelChessBoard[n][presentx/step];
									if(pixelPoint.getColumnUsed()) {
										isStraightLineAvailable = false;
										break;
									}	
								}								
								if(isStraightLineAvailable) {
									this.addColumnSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}								
						}
						for(int j=targety/step; j<=Math.min(targety/step+defaultTraversalNumber, pixelyMax);j++) {
							int score = 0;
							for(int i=presentx/step; i<=targetx/step; i++) {
								PixelPoint pixelPoint = pixelChessBoard[j][i];											
								if(pixelPoint.getRowUsed()) {							
									break;
								}
								score++;	
								resultx = presentx;
								resulty = j * step;
							}							
							if(score>= k ) {								
								// check if the line is crossed
								boolean isStraightLineAvailable = true;
								for(int n=presenty/step; n<=resulty/step; n++) {
									PixelPoint pixelPoint = pixelChessBoard[n][presentx/step];
									if(pixelPoint.getColumnUsed()) {
										isStraightLineAvailable = false;
										break;
									}	
								}								
								if(isStraightLineAvailable) {
									this.addColumnSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}								
						}
					}
				}
				// Target straight right, and in the next branch up and to the right: rows downward
				// from the current row to row 170.
				if(directionVector.x == 1 && directionVector.y == 0) {
					for(int k=1+(targetx-presentx)/step; k>=1; k--)
						for(int j=presenty/step; j<=pixelyMax;j++) {
							int score = 0; 
							for(int i=presentx/step; i<=targetx/step; i++) {
								PixelPoint pixelPoint = pixelChessBoard[j][i];											
								if(pixelPoint.getRowUsed()) {					
									break;
								}
								score++;	
								resultx = presentx; 
								resulty = j * step; 
							}							
							if(score>= k ) {								
								// check if the line is crossed
								boolean isStraightLineAvailable = true;
								for(int n=presenty/step; n<=resulty/step; n++) {
									PixelPoint pixelPoint = pixelChessBoard[n][presentx/step];
									if(pixelPoint.getColumnUsed()) {
										isStraightLineAvailable = false;
										break;
									}	
								}								
								if(isStraightLineAvailable) {
									this.addColumnSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}								
						}				
				}
				if(directionVector.x == 1 && directionVector.y == -1) { 
					for(int k=1+(targetx-presentx)/step; k>=1; k--)
						for(int j=presenty/step; j<=pixelyMax;j++) {
							int score = 0; 
							for(int i=presentx/step; i<=targetx/step; i++) {
								PixelPoint pixelPoint = pixelChessBoard[j][i];											
								if(pixelPoint.getRowUsed()) {					
									break;
								}
								score++;	
								resultx = presentx; 
								resulty = j * step; 
							}							
							if(score>= k ) {								
								// check if the line is crossed
								boolean isStraightLineAvailable = true;
								for(int n=presenty/step; n<=resulty/step; n++) {
									PixelPoint pixelPoint = pixelChessBoard[n][presentx/step];
									if(pixelPoint.getColumnUsed()) {
										isStraightLineAvailable = false;
										break;
									}	
								}								
								if(isStraightLineAvailable) {
									this.addColumnSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}								
						}				
				}
				// Target straight above: rows downward, each scored over the 11 cells from the
				// current column rightward.
				if(directionVector.x == 0 && directionVector.y == -1) {
					for(int k=1+defaultTraversalNumber; k>=1; k--)
						for(int j=presenty/step; j<=pixelyMax;j++) {
							int score = 0; 
							for(int i=presentx/step; i<=defaultTraversalNumber+presentx/step; i++) {
								PixelPoint pixelPoint = pixelChessBoard[j][i];											
								if(pixelPoint.getRowUsed()) {					
									break;
								}
								score++;	
								resultx = presentx; 
								resulty = j * step; 
							}							
							if(score>= k ) {								
								// check if the line is crossed
								boolean isStraightLineAvailable = true;
								for(int n=presenty/step; n<=resulty/step; n++) {
									PixelPoint pixelPoint = pixelChessBoard[n][presentx/step];
									if(pixelPoint.getColumnUsed()) {
										isStraightLineAvailable = false;
										break;
									}	
								}								
								if(isStraightLineAvailable) {
									this.addColumnSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}								
						}				
				}
			}			
			// Heading stays down: a column free of column flags down to the target row runs
			// straight to the end point.
			if(changedDirectObject.x == 0 &&
					changedDirectObject.y == 1) {				
				//Check if the end point can be reached directly
				boolean isStraightLineConnectDirectly = true;
				for(int n=presenty/step; n<=targety/step; n++) {
					PixelPoint pixelPoint = pixelChessBoard[n][presentx/step];
					if(pixelPoint.getColumnUsed()) {
						isStraightLineConnectDirectly = false;
						break;
					}	
				}
				if(isStraightLineConnectDirectly) {
					this.addColumnSegment(presentx, presenty, targetx, targety);
					Point resultPoint = new Point(targetx, targety);
					this.motionProcessPoint = resultPoint;
					return resultPoint;
				} else if(!isStraightLineConnectDirectly) {
					// Otherwise the stored heading becomes left, and rows down to the target row
					// are scored leftward over at most 11 cells, never left of column 49.
					tempProcessDirectionVector = new Vector(-1,0);
					for(int k=1+defaultTraversalNumber; k>=1; k--)
						for(int j=presenty/step; j<=targety/step; j++) {
							int score = 0;
							for(int i=presentx/step; i>=Math.max(pixelxMin, presentx/step - defaultTraversalNumber); i--) {
								PixelPoint pixelPoint = pixelChessBoard[j][i];								
								if(pixelPoint.getRowUsed()) {
									break;
								}								
								score++;	
								resultx = presentx;
								resulty = j*step;
							}							
							if(score>= k ) {
								// check if the line is crossed
								boolean isStraightLineAvailable = true;
								for(int n=presenty/step; n<=resulty/step; n++) {
									PixelPoint pixelPoint = pixelChessBoard[n][resultx/step];
									if(pixelPoint.getColumnUsed()) {
										isStraightLineAvailable = false;
										break;
									}	
								}
								if(isStraightLineAvailable) {
									this.addColumnSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}								
						}
				}
			}		
		}		
		// No branch found a corner, or the heading and turn form a combination none of the
		// branches handles; route then stops and keeps the points it has.
		return null;
	}	

	// Move towards the end point along the first free segment found
	public Point traversePixelsAndMaximumDistance(Point motionProcessPoint, Point endPoint, Vector temporaryVector) {	
		// Called by route once per further corner after the first. It follows the scheme of
		// traversePixelsAndQuickConnect, but accepts a candidate as soon as its score reaches k
		// without testing the leg from the current point, and its candidate ranges start next to
		// the target's column or row. When changeDirection keeps the heading, it returns the end
		// point directly without consulting the grid.
		int targetx = endPoint.x;
		int targety = endPoint.y;
		int presentx = motionProcessPoint.x;
		int presenty = motionProcessPoint.y;
		directionVector = this.getDirectionVector(motionProcessPoint, endPoint); 	
		// 根据进点方向和方向向量判断
		Vector changedDirectObject = changeDirection(temporaryVector, directionVector);			
		tempProcessDirectionVector = changedDirectObject;
		// The first test compares object identity, not coordinates. The second is false when the
		// target sign vector is (0,0), that is the current point already equals the end; the else
		// branch then returns endPoint itself, which ends route's loop.
		if(this.motionProcessPoint != endPoint
				&& (changedDirectObject.x !=0 || changedDirectObject.y != 0)) {
			// current direction (-1, 0)
			if(temporaryVector.x == -1 && temporaryVector.y == 0) {
				// Heading left, turning up.
				if(changedDirectObject.x == 0 && 
						changedDirectObject.y == -1) {	
					// Target up and to the left. For each k, first columns from one left of the
					// target column (not below column 49) rightward to one left of the current
					// column, then columns from the target column leftward to column 49. Example:
					// presentx = 500, targetx = 300 scans columns 59 up to 99, then 60 down to 49.
					if(directionVector.x == -1 && directionVector.y == -1) {  
						for(int k=1+(presenty-targety)/step; k>=1; k--) {
							for(int i=Math.max(targetx/step-1,pixelxMin); i<=presentx/step-1; i++) {
								int score = 0;
								for(int j=presenty/step; j>=targety/step; j--) {	
									PixelPoint pixelPoint = pixelChessBoard[j][i];											
									if(pixelPoint.getColumnUsed()) {		
										break;
									}																
									score++;	
									resultx = i * step; 
									resulty = presenty;
								}									
								// The horizontal leg to this column is not checked here before the
								// corner is accepted.
								if(score>=k ) {
									this.addRowSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}
							for(int i=targetx/step; i>=pixelxMin; i--) { 
								int score = 0;
								for(int j=presenty/step; j>=targety/step; j--) {	
									PixelPoint pixelPoint = pixelChessBoard[j][i];											
									if(pixelPoint.getColumnUsed()) {					
										break;
									}																
									score++;	
									resultx = i * step; 
									resulty = presenty;
								}									
								if(score>=k ) {
									this.addRowSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}
						}	
					}
					// Target straight up: columns from one left of the current column leftward to
					// column 49.
					if(directionVector.x == 0 && directionVector.y == -1) {
						for(int k=1+(presenty-targety)/step; k>=1; k--)
							for(int i=presentx/step-1; i>=pixelxMin; i--) {
								int score = 0;
								for(int j=presenty/step; j>=targety/step; j--) {	
									PixelPoint pixelPoint = pixelChessBoard[j][i];											
									if(pixelPoint.getColumnUsed()) {
										break;
									}																
									score++;	
									resultx = i * step; 
									resulty = presenty;
								}								
								if(score>=k ) {							
									this.addRowSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}
					}
				}								
				// Heading left, turning down, with the same two column ranges for a target down
				// and to the left.
				if(changedDirectObject.x == 0 && 
						changedDirectObject.y == 1) {	
					if(directionVector.x == -1 && directionVector.y == 1) { 				
						for(int k=1+(targety-presenty)/step; k>=1; k--) {
							for(int i=Math.max(targetx/step-1,pixelxMin); i<=presentx/step-1; i++) {
								int score = 0;
								for(int j=presenty/step; j<=targety/step;j++) {								
									PixelPoint pixelPoint = pixelChessBoard[j][i];																	
									if(pixelPoint.getColumnUsed()) {
										break;
									}
									score++;	
									resultx = i * step; 
									resulty = presenty;
								}								
								if(score>=k ) {
									this.addRowSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}
							for(int i=targetx/step; i>=pixelxMin; i--) {
								int score = 0;
								for(int j=presenty/step; j<=targety/step; j++) {		
									PixelPoint pixelPoint = pixelChessBoard[j][i];											
									if(pixelPoint.getColumnUsed()) {
										break;
									}								
									score++;	
									resultx = i * step;
									resulty = presenty;
								}								
								if(score>=k ) {							
									this.addRowSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}
						}
					}
					if(directionVector.x == 0 && directionVector.y == 1) {
						for(int k=1+(targety-presenty)/step; k>=1; k--)
							for(int i=presentx/step-1; i>=pixelxMin; i--) {
								int score = 0;
								for(int j=presenty/step; j<=targety/step; j++) {		
									PixelPoint pixelPoint = pixelChessBoard[j][i];											
									if(pixelPoint.getColumnUsed()) {
										break;
									}								
									score++;	
									resultx = i * step;
									resulty = presenty;
								}									
								if(score>=k ) {							
									this.addRowSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}						
							}
					}
				}					
				// Heading kept: the end point is returned directly, without a grid check and
				// without recording a segment.
				if(changedDirectObject.x == -1 &&
						changedDirectObject.y == 0) {
					Point resultPoint = new Point(targetx, targety);
					this.motionProcessPoint = resultPoint;
					return resultPoint;
				}		
			}
			// current direction (1, 0)
			if(temporaryVector.x == 1 && temporaryVector.y == 0) {						
				// Heading right, turning up.
				if(changedDirectObject.x == 0 && 
						changedDirectObject.y == -1) {	
					// Target up and to the right. For each k three column ranges are tried in
					// order: from one left of the target column to 10 past it, then from one left
					// of the target column back to one right of the current column, then from 11
					// past the target column to column 145. Example: presentx = 200, targetx = 400
					// gives columns 79 to 90, then 79 down to 41, then 91 to 145.
					if(directionVector.x == 1 && directionVector.y == -1) {  
						for(int k=1+(presenty-targety)/step; k>=1; k--) {
							for(int i=targetx/step-1; i<=targetx/step + 10; i++) {
								int score = 0;
								for(int j=presenty/step; j>=targety/step; j--) {	
									PixelPoint pixelPoint = pixelChessBoard[j][i];											
									if(pixelPoint.getColumnUsed()) {		
										break;
									}																
									score++;	
									resultx = i * step; 
									resulty = presenty;
								}									
								if(score>=k ) {
									this.addRowSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}
							for(int i=targetx/step-1; i>=presentx/step+1; i--) { 
								int score = 0;
								for(int j=presenty/step; j>=targety/step; j--) {	
									PixelPoint pixelPoint = pixelChessBoard[j][i];											
									if(pixelPoint.getColumnUsed()) {					
										break;
									}																
									score++;	
									resultx = i * step; 
									resulty = presenty;
								}									
								if(score>=k ) {
									this.addRowSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}
							for(int i=targetx/step+11; i<=pixelxMax; i++) { 
								int score = 0;
								for(int j=presenty/step; j>=targety/step; j--) {	
									PixelPoint pixelPoint = pixelChessBoard[j][i];											
									if(pixelPoint.getColumnUsed()) {		
										break;
									}																
									score++;	
									resultx = i * step; 
									resulty = presenty;
								}									
								if(score>=k ) {
									this.addRowSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}
						}	
					}
					// Target straight up: columns from one right of the current column to column
					// 145.
					if(directionVector.x == 0 && directionVector.y == -1) {
						for(int k=1+(presenty-targety)/step; k>=1; k--)
							for(int i=presentx/step+1; i<=pixelxMax; i++) {
								int score = 0;
								for(int j=presenty/step; j>=targety/step; j--) {	
									PixelPoint pixelPoint = pixelChessBoard[j][i];											
									if(pixelPoint.getColumnUsed()) {
										break;
									}																
									score++;	
									resultx = i * step; 
									resulty = presenty;
								}								
								if(score>=k ) {							
									this.addRowSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}
					}
				}								
				// Heading right, turning down, with the same three column ranges counted downward.
				if(changedDirectObject.x == 0 && 
						changedDirectObject.y == 1) {	
					if(directionVector.x == 1 && directionVector.y == 1) { 				
						for(int k=1+(targety-presenty)/step; k>=1; k--) {
							for(int i=targetx/step-1; i<=targetx/step + 10; i++) {
								int score = 0;
								for(int j=presenty/step; j<=targety/step;j++) {								
									PixelPoint pixelPoint = pixelChessBoard[j][i];									
									if(pixelPoint.getColumnUsed()) { 		
										break;
									}
									
									score++;	
									resultx = i * step; 
									resulty = presenty;
								}								
								if(score>=k ) {
									this.addRowSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}
							for(int i=targetx/step-1; i>=presentx/step+1; i--) { 
								int score = 0;
								for(int j=presenty/step; j<=targety/step;j++) {								
									PixelPoint pixelPoint = pixelChessBoard[j][i];									
									if(pixelPoint.getColumnUsed()) { 		
										break;
									}
									
									score++;	
									resultx = i * step; 
									resulty = presenty;
								}								
								if(score>=k ) {
									this.addRowSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}
							for(int i=targetx/step+11; i<=pixelxMax; i++) { 
								int score = 0;
								for(int j=presenty/step; j<=targety/step;j++) {								
									PixelPoint pixelPoint = pixelChessBoard[j][i];									
									if(pixelPoint.getColumnUsed()) { 		
										break;
									}
									
									score++;	
									resultx = i * step; 
									resulty = presenty;
								}								
								if(score>=k ) {
									this.addRowSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}
						}	
					}							
					if(directionVector.x == 0 && directionVector.y == 1) {			
						for(int k=1+(targety-presenty)/step; k>=1; k--)
							for(int i=presentx/step+1; i<=pixelxMax; i++) {
								int score = 0;
								for(int j=presenty/step; j<=targety/step; j++) { 
									PixelPoint pixelPoint = pixelChessBoard[j][i];											
									if(pixelPoint.getColumnUsed()) {
										break;
									}
									score++;	
									resultx = i * step;
									resulty = presenty;
								}	
								if(score>=k ) {
									this.addRowSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}					
					}
				}					
				// Heading kept: the end point is returned directly, again without a grid check or
				// a recorded segment.
				if(changedDirectObject.x == 1 &&
						changedDirectObject.y == 0) {
					Point resultPoint = new Point(targetx, targety);
					this.motionProcessPoint = resultPoint;
					return resultPoint;
				}
			}		
			
			// current direction (0, -1)
			if(temporaryVector.x == 0 && temporaryVector.y == -1) {							
				// Heading up, turning right: candidates are rows, each scored by the unbroken run
				// of row-free cells from the current column toward the target column; the corner
				// lies on the current column.
				if(changedDirectObject.x == 1 &&
						changedDirectObject.y == 0) { 				
					// Target up and to the right. For each k, rows from one above the target row
					// down to one above the current row, then from one above the target row upward
					// to row 10. Example: presenty = 300, targety = 100 gives rows 19 to 59, then
					// 19 up to 10.
					if(directionVector.x == 1 && directionVector.y == -1) { 
						for(int k=1+(targetx-presentx)/step; k>=1; k--) {
							for(int j=targety/step-1; j<=presenty/step-1;j++) {
								int score = 0; 
								for(int i=presentx/step; i<=targetx/step; i++) { 
									PixelPoint pixelPoint = pixelChessBoard[j][i];											
									if(pixelPoint.getRowUsed()) { 							
										break;
									}
									score++;	
									resultx = presentx;
									resulty = j * step;
								}							
								if(score>=k ) {								
									this.addColumnSegment(presentx, presenty,resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}
							for(int j=targety/step-1; j>=pixelyMin;j--) {
								int score = 0; 
								for(int i=presentx/step; i<=targetx/step; i++) { 
									PixelPoint pixelPoint = pixelChessBoard[j][i];											
									if(pixelPoint.getRowUsed()) { 							
										break;
									}
									score++;	
									resultx = presentx;
									resulty = j * step;
								}							
								if(score>=k ) {								
									this.addColumnSegment(presentx, presenty,resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}
						}
					}	
					// Target straight right, and in the next branch down and to the right: rows
					// from one above the current row upward to row 10.
					if(directionVector.x == 1 && directionVector.y == 0) { 
						for(int k=1+(targetx-presentx)/step; k>=1; k--)
							for(int j=presenty/step-1; j>=pixelyMin; j--) {
								int score = 0; 
								for(int i=presentx/step; i<=targetx/step; i++) {
									PixelPoint pixelPoint = pixelChessBoard[j][i];											
									if(pixelPoint.getRowUsed()) {
										break;
									}									
									score++;	
									resultx = presentx;
									resulty = j * step;
								}							
								if(score>=k ) {										
									this.addColumnSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}	
							}	
					}	
					if(directionVector.x == 1 && directionVector.y == 1) { 
						for(int k=1+(targetx-presentx)/step; k>=1; k--)
							for(int j=presenty/step-1; j>=pixelyMin; j--) {
								int score = 0; 
								for(int i=presentx/step; i<=targetx/step; i++) {
									PixelPoint pixelPoint = pixelChessBoard[j][i];											
									if(pixelPoint.getRowUsed()) {
										break;
									}									
									score++;	
									resultx = presentx;
									resulty = j * step;
								}							
								if(score>=k ) {										
									this.addColumnSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}	
							}	
					}	
				}
				// Heading up, turning left.
				if(changedDirectObject.x == -1 &&
						changedDirectObject.y == 0) { 				
					// Target up and to the left: rows from the target row down to one above the
					// current row, then from one above the target row upward to row 10.
					if(directionVector.x == -1 && directionVector.y == -1) { 
						for(int k=1+(presentx-targetx)/step; k>=1; k--) {
							for(int j=targety/step; j<=presenty/step-1;j++) {
								int score = 0; 
								for(int i=presentx/step; i>=targetx/step; i--) { 
									PixelPoint pixelPoint = pixelChessBoard[j][i];											
									if(pixelPoint.getRowUsed()) { 							
										break;
									}
									score++;	
									resultx = presentx;
									resulty = j * step;
								}							
								if(score>=k ) {								
									this.addColumnSegment(presentx, presenty,resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}
							for(int j=targety/step-1; j>=pixelyMin;j--) {
								int score = 0; 
								for(int i=presentx/step; i>=targetx/step; i--) { 
									PixelPoint pixelPoint = pixelChessBoard[j][i];											
									if(pixelPoint.getRowUsed()) { 							
										break;
									}
									score++;	
									resultx = presentx;
									resulty = j * step;
								}							
								if(score>=k ) {								
									this.addColumnSegment(presentx, presenty,resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}
						}
					}	
					if(directionVector.x == -1 && directionVector.y == 0) { 
						for(int k=1+(presentx-targetx)/step; k>=1; k--)
							for(int j=presenty/step-1; j>=pixelyMin; j--) {
								int score = 0; 
								for(int i=presentx/step; i>=targetx/step; i--) {
									PixelPoint pixelPoint = pixelChessBoard[j][i];											
									if(pixelPoint.getRowUsed()) {
										break;
									}								
									score++;	
									resultx = presentx;
									resulty = j * step;
								}							
								if(score>=k ) {										
									this.addColumnSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}	
							}	
					}	
				}
				// Heading kept upward: a vertical segment to the end point is recorded and the end
				// point returned without a grid check.
				if(changedDirectObject.x == 0 && 
						changedDirectObject.y == -1) { 	
					this.addColumnSegment(presentx, presenty, targetx, targety);
					Point resultPoint = new Point(targetx, targety);
					this.motionProcessPoint = resultPoint;
					return resultPoint;
				}							
			}

			// current direction (0, 1)
			if(temporaryVector.x == 0 && temporaryVector.y == 1) {
				// Heading down, turning right.
				if(changedDirectObject.x == 1 &&
						changedDirectObject.y == 0) { 				
					// Target down and to the right: rows from one below the target row back up to
					// one below the current row, then from one below the target row down to row
					// 170.
					if(directionVector.x == 1 && directionVector.y == 1) { 
						for(int k=1+(targetx-presentx)/step; k>=1; k--) {
							for(int j=targety/step+1; j>=presenty/step+1;j--) {
								int score = 0; 
								for(int i=presentx/step; i<=targetx/step; i++) { 
									PixelPoint pixelPoint = pixelChessBoard[j][i];											
									if(pixelPoint.getRowUsed()) { 							
										break;
									}
									score++;	
									resultx = presentx;
									resulty = j * step;
								}							
								if(score>=k ) {								
									this.addColumnSegment(presentx, presenty,resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}
							for(int j=targety/step+1; j<=pixelyMax; j++) {
								int score = 0; 
								for(int i=presentx/step; i<=targetx/step; i++) { 
									PixelPoint pixelPoint = pixelChessBoard[j][i];											
									if(pixelPoint.getRowUsed()) { 							
										break;
									}
									score++;	
									resultx = presentx;
									resulty = j * step;
								}							
								if(score>=k ) {								
									this.addColumnSegment(presentx, presenty,resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}
						}
					}
					// Target straight right: rows from one below the current row down to row 170.
					if(directionVector.x == 1 && directionVector.y == 0) {
						for(int k=1+(targetx-presentx)/step; k>=1; k--)
							for(int j=presenty/step+1; j<=pixelyMax; j++) {
								int score = 0; 
								for(int i=presentx/step; i<=targetx/step; i++) {
									PixelPoint pixelPoint = pixelChessBoard[j][i];											
									if(pixelPoint.getRowUsed()) {
										break;
									}									
									score++;	
									resultx = presentx;
									resulty = j * step;
								}							
								if(score>=k ) {										
									this.addColumnSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}	
							}	
					}	
				}	
				// Heading down, turning left.
				if(changedDirectObject.x == -1 &&
						changedDirectObject.y == 0) {
					// Target down and to the left. k starts two below the column span but at least
					// at 2. Example: presentx = 300, targetx = 200 spans 21 columns, so k starts
					// at 19; presentx = 205, targetx = 200 spans 2, giving 0, raised to 2. Rows
					// run from the target row back to one below the current row, then from the
					// target row down to row 170.
					if(directionVector.x == -1 && directionVector.y == 1) { 
						for(int k=Math.max((1+(presentx-targetx)/step)-2, 2); k>=1; k--) {
							for(int j=targety/step; j>=presenty/step+1;j--) {
								int score = 0; 
								for(int i=presentx/step; i>=targetx/step; i--) { 
									PixelPoint pixelPoint = pixelChessBoard[j][i];											
									if(pixelPoint.getRowUsed()) { 							
										break;
									}
									score++;	
									resultx = presentx;
									resulty = j * step;
								}							
								if(score>=k ) {								
									this.addColumnSegment(presentx, presenty,resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}
							for(int j=targety/step; j<=pixelyMax; j++) {
								int score = 0; 
								for(int i=presentx/step; i>=targetx/step; i--) { 
									PixelPoint pixelPoint = pixelChessBoard[j][i];											
									if(pixelPoint.getRowUsed()) { 							
										break;
									}
									score++;	
									resultx = presentx;
									resulty = j * step;
								}							
								if(score>=k ) {								
									this.addColumnSegment(presentx, presenty,resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}								
							}
						}
					}	
					// Target straight left: rows from one below the current row down to row 170.
					if(directionVector.x == -1 && directionVector.y == 0) { 
						for(int k=1+(presentx-targetx)/step; k>=1; k--)
							for(int j=presenty/step+1; j<=pixelyMax; j++) {
								int score = 0; 
								for(int i=presentx/step; i>=targetx/step; i--) {
									PixelPoint pixelPoint = pixelChessBoard[j][i];											
									if(pixelPoint.getRowUsed()) {
										break;
									}									
									score++;	
									resultx = presentx;
									resulty = j * step;
								}							
								if(score>=k ) {										
									this.addColumnSegment(presentx, presenty, resultx, resulty);
									Point resultPoint = new Point(resultx, resulty);
									this.motionProcessPoint = resultPoint;
									return resultPoint;
								}	
							}	
					}	
				}
				// Heading kept downward: a vertical segment to the end point is recorded and the
				// end point returned directly.
				if(changedDirectObject.x == 0 &&
						changedDirectObject.y == 1) { 
					this.addColumnSegment(presentx, presenty, targetx, targety);
					Point resultPoint = new Point(targetx, targety);
					this.motionProcessPoint = resultPoint;
					return resultPoint;
				}			
			}			
		}
		else {
			// Returns the same object route passed in as endPoint.
			return endPoint;
		}	
		
		// Reached when no branch produced a corner; route then stops its loop and keeps the points
		// found so far.
		return null;
	}
}
