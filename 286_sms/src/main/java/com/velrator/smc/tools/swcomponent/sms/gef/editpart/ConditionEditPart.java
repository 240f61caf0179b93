package com.velrator.smc.tools.swcomponent.sms.gef.editpart;

import com.velrator.smc.tools.swcomponent.sms.gef.figure.ConditionFigure;
import com.velrator.smc.tools.swcomponent.sms.gef.layout.ConditionLayout;

import org.eclipse.draw2d.IFigure;

/**
 * editpart of condition element.
 */
public class ConditionEditPart extends AbstractBaseContainerEditPart {

    /**
     * create condition figure for "IF" element.
     */
    @Override
    protected IFigure createFigure() {
        // The figure field is set before initBorderAnchors, so the anchors attach to the figure
        // that is returned.
        figure = new ConditionFigure();

        /* Set layout */
        ((ConditionFigure) figure).setLayoutManager(new ConditionLayout());

        /* init border anchors */
        initBorderAnchors(figure);

        return figure;
    }

}
