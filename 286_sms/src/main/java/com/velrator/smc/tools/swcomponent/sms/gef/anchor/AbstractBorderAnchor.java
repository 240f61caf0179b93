/*
 * Draw2d anchor base that pins a connection end to the owner's border at a set angle in radians.
 * Until an angle is set it falls back to chopbox behaviour. Subclasses turn the angle into a
 * border point.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.anchor;

import org.eclipse.draw2d.ChopboxAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;

public abstract class AbstractBorderAnchor extends ChopboxAnchor {
    /**
     * Double.MAX_VALUE means no angle has been set, so getLocation returns the chopbox result.
     */
    protected double angle = Double.MAX_VALUE;

    public AbstractBorderAnchor(IFigure owner) {
        super(owner);
    }

    @Override
    public Point getLocation(Point reference) {
        if (angle == Double.MAX_VALUE) {
            return super.getLocation(reference);
        }
        return getBorderPoint(reference);
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public double getAngle() {
        return angle;
    }

    public void setAngle(double angle) {
        this.angle = angle;
    }

    /**
     * Wraps by whole turns into [0, 2π]; for example -π/2 becomes 3π/2, and exactly 2π is kept as
     * it is.
     */
    protected double getValidAngle(double angle) {
        double tempAngle = angle;
        while (tempAngle < 0) {
            tempAngle += 2 * Math.PI;
        }
        while (tempAngle > 2 * Math.PI) {
            tempAngle -= 2 * Math.PI;
        }
        return tempAngle;
    }

    protected abstract Point getBorderPoint(Point reference);
}
