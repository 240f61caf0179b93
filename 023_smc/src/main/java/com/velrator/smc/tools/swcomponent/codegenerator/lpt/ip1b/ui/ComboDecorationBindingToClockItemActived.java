/*
 * Shows an error icon beside a clock-source combo while the selected item reports an issue, and
 * hides it otherwise. refreshDecoration goes from the option's enabled state to its selected item,
 * that item's IItemIssueChecker adapter and then its issue. A missing link at any step hides the
 * icon. The decoration is created on the first show and dropped on disconnect.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpt.ip1b.ui;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboDecorationBindingToItemIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ControlDecoration;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.lpt.LPTPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.lpt.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Combo;

public class ComboDecorationBindingToClockItemActived extends ComboDecorationBindingToItemIssue {
    private ControlDecoration decoration;
    /**
     * Loaded once for the class from the plugin icon and shared by every instance.
     */
    private static final Image errorImage;

    static {
        ImageDescriptor descriptor = ImageDescriptor.createFromURL(LPTPlugin.getEntry("/resource/icons/icon_error.png"));
        errorImage = descriptor.createImage();
    }

    public ComboDecorationBindingToClockItemActived(Combo combo, IOption option) {

        super(combo, option);
    }


    @Override
    public void disconnect() {
        super.disconnect();
        // Clearing the field makes the next showDecorationCustom build a new decoration instead of
        // reusing the old one.
        decoration = null;
    }

    @Override
    protected void refreshDecoration() {
        if (!option.getEnabled()) {
            hidenDecorationCustom();
            return;
        }

        IItem activeItem = option.getSelection();

        IItemIssueChecker issueChecker = activeItem.getAdapter(IItemIssueChecker.class);
        if (issueChecker == null) {
            hidenDecorationCustom();
            return;
        }

        IIssue issue = issueChecker.getIssue();
        if (issue == null) {
            hidenDecorationCustom();       // valid clock source
            return;
        }

        showDecorationCustom(issue.getDescription());
    }

    /**
     * Does nothing when no decoration has been shown yet.
     */
    private void hidenDecorationCustom(){
        if (decoration != null) {
            decoration.hide();
        }
    }

    /**
     * The parameter shadows the field: decoration is the issue text, and this.decoration is the
     * widget decoration.
     */
    private void showDecorationCustom(String decoration){
        if (this.decoration == null) {
            this.decoration = new ControlDecoration(combo, SWT.RIGHT | SWT.CENTER);
            this.decoration.setImage(errorImage);
        }
        //Rewrite message to display to User
        if (decoration.contains(Messages.LPT_errSourceErrorSub)) {
            this.decoration.setDescriptionText(Messages.LPT_errSourceErrorSub);
        } else if (decoration.contains(Messages.LPT_errInvalidSetting)) {
            this.decoration.setDescriptionText(Messages.LPT_errInvalidSetting);
        } else if (decoration.contains(Messages.LPT_errSourceErrorIWDT)) {
            this.decoration.setDescriptionText(Messages.LPT_errSourceErrorIWDT);
        } else if (decoration.contains(Messages.LPT_errSourceErrorLOCO)) {
            this.decoration.setDescriptionText(Messages.LPT_errSourceErrorLOCO);
        } else {
            this.decoration.setDescriptionText(decoration);
        }
        this.decoration.show();

    }


}
