/*
 * Chooses which SCIF synchronous settings panel to build for an allocatable from the selected
 * value of its "Mode" filter option: a transmit panel, a receive panel, or the general panel as a
 * fallback.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;

import org.eclipse.swt.widgets.Composite;

public class SCIFSyncCompositeSource extends AbstractCompositeSource {

    public SCIFSyncCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        AbstractComposite composite;

        FilterOption[] items = getAllocatable().getAllocator().getContext().getFilter().getOptions().toArray(new FilterOption[0]);
        // Mode stays empty when no option has the id "Mode", and that falls through to the default
        // panel; the loop stops at the first match.
        String mode = "";
        for (FilterOption item : items) {
            if ("Mode".equalsIgnoreCase(item.getId())) {
                mode = item.getSelection().getId();
                break;
            }
        }

        // The option id is matched ignoring case, but this switch is case-sensitive: a selection
        // id of "transmode" yields SCIFSyncComposite, not the transmit panel.
        switch (mode) {
        case "TransMode":
            composite = new SCIFSyncTransComposite(parent, style);
            break;
        case "RecvMode":
            composite = new SCIFSyncRecvComposite(parent, style);
            break;
        default:
            composite = new SCIFSyncComposite(parent, style);
            break;

        }
        return composite;
    }
}
