/*
 * Finds where a ray from the owner's centre at the stored angle meets the owner's bounding
 * rectangle.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.anchor;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PrecisionPoint;
import org.eclipse.draw2d.geometry.Rectangle;

public class RectangleBorderAnchor extends AbstractBorderAnchor {
    public RectangleBorderAnchor(IFigure owner) {
        super(owner);
    }

    /*
     * (non-Javadoc)
     * @see AbstractBorderAnchor#getBorderPoint(Point)
     */
    @Override
    protected Point getBorderPoint(Point reference) {
        // Shared static scratch rectangle, overwritten on each call, so r must not be kept past
        // this method.
        Rectangle r = Rectangle.SINGLETON;
        r.setBounds(getOwner().getBounds());
        double dx = 0, dy = 0;

        // tan holds the centre-to-corner angle. The branches below pick the right, lower, left or
        // upper side, with y growing downwards in draw2d.
        double tan = Math.atan2(r.height, r.width);
        double validAngle = getValidAngle(angle);
        if ((validAngle >= 2 * Math.PI - tan && validAngle <= 2 * Math.PI) || (validAngle >= 0 && validAngle <= tan)) {
            // Example: a 100x50 owner gives tan≈0.464. Angle 0.3 hits the right side with dx=50
            // and dy=50·tan(0.3)≈15.5, truncated to (50, 15) from the centre.
            dx = r.width >> 1;
            dy = dx * Math.tan(angle);
        } else if (validAngle >= tan && validAngle <= Math.PI - tan) {
            dy = r.height >> 1;
            dx = dy / Math.tan(angle);
        } else if (validAngle >= Math.PI - tan && validAngle <= Math.PI + tan) {
            dx = -(r.width >> 1);
            dy = dx * Math.tan(angle);
        } else if (validAngle >= Math.PI + tan && validAngle <= 2 * Math.PI - tan) {
            dy = -(r.height >> 1);
            dx = dy / Math.tan(angle);
        }

        PrecisionPoint pp = new PrecisionPoint(r.getCenter());
        pp.translate((int) dx, (int) dy);
        return new Point(pp);
    }
}
