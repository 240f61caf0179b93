package com.velrator.smc.tools.swcomponent.sms.gef.anchor;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PrecisionPoint;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Anchors a connection where the ray from the centre at the set angle leaves the ellipse drawn in
 * the owner's bounds. As for RectangleBorderAnchor, 0 points right and π/2 down.
 */
public class EllipseBorderAnchor extends AbstractBorderAnchor {
    public EllipseBorderAnchor(IFigure owner) {
        super(owner);
    }

    /*
     * (non-Javadoc)
     * @see AbstractBorderAnchor#getBorderPoint(Point)
     */
    @Override
    protected Point getBorderPoint(Point reference) {
        Rectangle r = Rectangle.SINGLETON;
        r.setBounds(getOwner().getBounds());
        double a = r.width / 2.0;
        double b = r.height / 2.0;
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        // Distance from the centre to the border along the ray: ab / sqrt((b cos)^2 + (a sin)^2).
        double denominator = Math.sqrt(b * cos * b * cos + a * sin * a * sin);
        double radius = denominator == 0 ? 0 : a * b / denominator;

        PrecisionPoint pp = new PrecisionPoint(r.getCenter());
        pp.translate((int) (radius * cos), (int) (radius * sin));
        return new Point(pp);
    }
}
