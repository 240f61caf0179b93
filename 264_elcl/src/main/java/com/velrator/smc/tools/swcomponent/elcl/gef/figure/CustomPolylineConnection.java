/*
 * A polyline connection whose two-point constructor draws one straight segment from
 * anchorInitialPoint to currentPoint. That segment is 1 pixel wide and has a PolygonDecoration at
 * the target end. The no-argument constructor keeps the PolylineConnection defaults.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.figure;

import org.eclipse.draw2d.PolygonDecoration;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;

public class CustomPolylineConnection extends PolylineConnection{
	
	PointList pointList = new PointList();
	PolygonDecoration polygonDecoration = new PolygonDecoration();

	public CustomPolylineConnection() {
		
	}
	
	public CustomPolylineConnection(Point anchorInitialPoint, Point currentPoint) {
        
       pointList.removeAllPoints();
       pointList.addPoint(anchorInitialPoint);
       pointList.addPoint(currentPoint);
       
       // setPoints receives the field's list, which holds exactly the two given points after the
       // clear and the two adds.
       setPoints(pointList);
       setTargetDecoration(new PolygonDecoration());
       
       setLineWidth(1);  
	}
	
	
}
