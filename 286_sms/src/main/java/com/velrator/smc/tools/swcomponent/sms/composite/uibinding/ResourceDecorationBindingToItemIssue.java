package com.velrator.smc.tools.swcomponent.sms.composite.uibinding;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.sms.Constants;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IStatusItem;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.widgets.Control;

/**
 * A sync for synchronizing status of specified Source Item with issue of
 * SmcResource
 */
public class ResourceDecorationBindingToItemIssue extends LabelDecorationBindingToItemIssue {

    /**
     * creates issue decoration synchronization between ResourceDecorationBindingToItemIssue and its item
     *
     * @param label
     *            - the label in Item which will we be synchronized with its item
     * @param item
     *            - the item for label
     */

    public ResourceDecorationBindingToItemIssue(Control label, IStatusItem item) {
        super(label, item);

    }

    /**
     * Shows the warning decoration for the specified issue on the label,
     * unless the issue is missing or only informational.
     * 
     * @param issue
     *            - specified issue
     */
    @Override
    protected final void showDecoration(IIssue issue) {
        // Null and Information issues are ignored here: the decoration is neither created nor
        // hidden. Any other severity shows the warning image.
        if(issue != null && !issue.getType().equals(SeverityType.Information)) {
            // The decoration is created once and then reused. Later calls only update its text and
            // show it.
            if(decoration == null){
                decoration = new ControlDecoration(label, 16908288);
                decoration.setImage(Constants.WARNING_IMAGE);
            }
            decoration.setDescriptionText(issue.getDescription());
            decoration.show();
        }
    }

}
