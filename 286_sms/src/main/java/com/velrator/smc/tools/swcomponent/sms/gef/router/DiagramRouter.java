/*
 * Computes orthogonal bend points for flow-diagram connections from the RouterConstrains
 * registered for each connection. The base router's route method sets the shared START and END
 * fields first and then calls calculateBendPoints, so every case here reads those fields. The
 * ConnectionLocation picks the shape of the path. For loop cases, the vertical detour is sized
 * from the parent figure's loop layout info when the parent provides it.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.router;

import com.velrator.smc.tools.swcomponent.sms.gef.figure.ILoopLayoutInfo;

import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.PointList;

public class DiagramRouter extends AbstractPOCRouter {

	@Override
	protected PointList calculateBendPoints(Connection connection) {
		PointList points = new PointList();

		// With no constraint registered, no bend points are added and the connection is drawn
		// straight from START to END.
		RouterConstrains constrains = (RouterConstrains)getConstraint(connection);

		if (constrains != null) {
			ConnectionLocation location = constrains.getConnectionLocation();
			IFigure elementParent = constrains.getElementParent();
			int noBranchOffsetY = getNoBranchPointOffsetY(elementParent);
			int yesBranchOffsetY = getYesBranchPointOffsetY(elementParent);

			// A location with no case of its own, such as LOOP_YES_HEADER, falls to default and
			// adds no bend points, just like NORMAL.
			switch (location) {
			case NORMAL:
				break;

			case CONDITION_NO_EMPTY:
				// The path drops 30 below the start, runs across, then goes up into END. For
				// example, START (100,200) and END (300,260) give (100,230) and (300,230).
				// addPoint copies the coordinates, so A_POINT can safely be reused for the next
				// point.
				A_POINT.setLocation(START.x, START.y + 30 );
				points.addPoint(A_POINT);
				A_POINT.setLocation(END.x, START.y + 30 );
				points.addPoint(A_POINT);
				break;
			case CONDITION_NO_HEADER:
			case CONDITION_YES_HEADER:
				// A single corner: the path goes vertically from START to END's height, then
				// horizontally into END.
				A_POINT.setLocation(START.x, END.y);
				points.addPoint(A_POINT);
				break;
			case CONDITION_NO_TAIL:
			case CONDITION_YES_TAIL:
				// A single corner taken the other way: the path goes horizontally to END's x
				// first, then vertically.
				A_POINT.setLocation(END.x, START.y);
				points.addPoint(A_POINT);
				break;

			case CONDITION_YES_EMPTY:
				A_POINT.setLocation(START.x, START.y - 30 );
				points.addPoint(A_POINT);
				A_POINT.setLocation(END.x, START.y - 30 );
				points.addPoint(A_POINT);
				break;

			case LOOP_NO_EMPTY:
				// Uses the yes offset. With mainHeight 120 and upper height 40, the path drops 80
				// below START before crossing.
				A_POINT.setLocation(START.x, START.y + yesBranchOffsetY );
				points.addPoint(A_POINT);
				A_POINT.setLocation(END.x, START.y + yesBranchOffsetY );
				points.addPoint(A_POINT);
				break;
			case LOOP_NO_HEADER:
				A_POINT.setLocation(START.x, END.y);
				points.addPoint(A_POINT);
				break;
			case LOOP_NO_TAIL:
				A_POINT.setLocation(END.x, START.y);
				points.addPoint(A_POINT);
				break;

			case LOOP_YES_EMPTY:
				// The path steps 28 right, rises by the no offset (upper height plus 30, or 52
				// without loop info), then crosses to END's x above the start.
				A_POINT.setLocation(START.x + 28, START.y);								//节点出口连线进入拐点
				points.addPoint(A_POINT);
				A_POINT.setLocation(START.x + 28, START.y - noBranchOffsetY );			//第二个拐点
				points.addPoint(A_POINT);
				A_POINT.setLocation(END.x, START.y - noBranchOffsetY );					//第三个拐点
				points.addPoint(A_POINT);
				break;
			case LOOP_YES_TAIL:
				A_POINT.setLocation(START.x + 28, START.y);								//节点出口连线进入拐点
				points.addPoint(A_POINT);
				A_POINT.setLocation(START.x + 28, START.y - noBranchOffsetY );			//第二个拐点
				points.addPoint(A_POINT);
				A_POINT.setLocation(END.x, START.y - noBranchOffsetY );					//第三个拐点
				points.addPoint(A_POINT);
				break;

			case END_CONDITION_NO_EMPTY:
			case END_CONDITION_NO_HEADER:
				A_POINT.setLocation(START.x, END.y);
				points.addPoint(A_POINT);
				break;
			case END_CONDITION_NO_TAIL:
				break;

			case END_CONDITION_YES_EMPTY:
			case END_CONDITION_YES_HEADER:
				A_POINT.setLocation(START.x, END.y);
				points.addPoint(A_POINT);
				break;
			case END_CONDITION_YES_TAIL:
				break;
			default:
				break;
			}
		}


		return points;
	}

	/**
	 * Returns the main child's upper height plus 30 for loop parents, and 52 for any other parent,
	 * including null.
	 */
	private int getNoBranchPointOffsetY(IFigure elementParent) {
		if (elementParent instanceof ILoopLayoutInfo) {
			ILoopLayoutInfo info = (ILoopLayoutInfo) elementParent;
			int mainChildMaxAxisUpperHeight = info.getMainChildMaxAxisUpperHeight();
			return mainChildMaxAxisUpperHeight + 30;

		}
		return 52;
	}

	/**
	 * Returns mainHeight minus the upper height for loop parents, for example 120 - 40 = 80, and
	 * 30 otherwise.
	 */
	private int getYesBranchPointOffsetY(IFigure elementParent) {
		if (elementParent instanceof ILoopLayoutInfo) {
			ILoopLayoutInfo info = (ILoopLayoutInfo) elementParent;
			int mainHeight = info.getMainHeight();
			int mainChildMaxAxisUpperHeight = info.getMainChildMaxAxisUpperHeight();
			return mainHeight - mainChildMaxAxisUpperHeight;

		}
		return 30;
	}
}
