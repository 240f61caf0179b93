/*
 * Picks which SCIF asynchronous settings panel to build from the filter's "Mode" selection.
 * "TransMode" gives the transmit panel, "RecvMode" gives the receive panel, and anything else
 * gives the full SCIFAsyncComposite. The mode lookup is the same scan as
 * SCIFConfigCBodyCode.getWorkMode.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;

import org.eclipse.swt.widgets.Composite;

public class SCIFAsyncCompositeSource extends
        AbstractCompositeSource {

    public SCIFAsyncCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        String workMode = "";
        String modeID = "Mode";
        for (FilterOption option : getAllocatable().getAllocator().getContext()
                .getFilter().getOptions()) {
            if (modeID.equalsIgnoreCase(option.getId())) {
                workMode = option.getSelection().getId();
                break;
            }
        }
        SCIFAsyncComposite scifComposite;
        // Cases match the exact spelling, unlike the case-insensitive id check above; a
        // differently cased mode reaches the default.
        switch (workMode) {
        case "TransMode":
            scifComposite = new SCIFAsyncTransComposite(
                    parent, style);
            break;
        case "RecvMode":
            scifComposite = new SCIFAsyncRecvComposite(
                    parent, style);
            break;
        // An empty mode, left when no Mode option exists, also builds the full panel.
        default:
            scifComposite = new SCIFAsyncComposite(
                    parent,style);

            break;
        }

        return scifComposite;
    }

}
