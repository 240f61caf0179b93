/*
 * Shows an error icon and tooltip beside a combo box when the option's currently selected item
 * reports an issue, and hides it otherwise. The shared error image is built once when the class
 * loads. The decoration itself is created lazily on the first show and reused after that. Each
 * refresh first checks whether the option is enabled, then looks up the selected item's issue
 * checker, then asks it for an issue. A missing link at any of these steps hides the decoration.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1.ui;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboDecorationBindingToItemIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ControlDecoration;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.LPCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Combo;

/**
 * 
 * ComboDecorationBinding to clock Item Actived
 * 
 * 
 */

public class ComboDecorationBindingToClockItemActived extends ComboDecorationBindingToItemIssue {

    private ControlDecoration decoration;
    private final static Image errorImage = ImageDescriptor.createFromURL(LPCPlugin.getEntry("/resource/icons/Icon_error.png")).createImage();

    public ComboDecorationBindingToClockItemActived(Combo combo, IOption option) {
        super(combo, option);
    }

    /**
     * Drops the decoration reference after the parent disconnects, so a later show builds a fresh
     * decoration on the combo.
     */
    @Override
    public void disconnect() {

        super.disconnect();

        decoration = null;
    }

    @Override
    protected void refreshDecoration() {
        // A disabled option never shows an error, even if its selected item still has an issue.
        if (!option.getEnabled()) {
            hidenDecorationCustom();
            return;
        }

        IItem activeItem = option.getSelection();

        IItemIssueChecker issueChecker = activeItem.getAdapter(IItemIssueChecker.class);

        // Items without an issue checker adapter are treated as having no issue.
        if (issueChecker == null) {
            hidenDecorationCustom();
            return;
        }

        IIssue issue = issueChecker.getIssue();
        if (issue == null) {
            hidenDecorationCustom();
        } else {
            // Show only the text between the parentheses unless it is the initial operating power message
            if (!issue.getDescription().contains(Messages.InitialOperatingPower)) {
                // The text is cut from just after the first '(' to just before the last ')', so
                // "Error (ICLK too high)" becomes "ICLK too high". Without a '(' the cut starts at
                // index 0. A closing ')' must be present, or substring throws.
                showDecorationCustom(issue.getDescription().substring(issue.getDescription().indexOf('(') + 1,
                        issue.getDescription().lastIndexOf(')')));
            } else {
                showDecorationCustom(issue.getDescription());
            }

        }

    }

    /**
     * Does nothing until a decoration has been created, so hiding before any error was shown is
     * harmless.
     */
    private void hidenDecorationCustom() {
        if (decoration != null) {
            decoration.hide();
        }
    }

    private void showDecorationCustom(String decoration1) {
        if (decoration == null) {
            // Created only on first use, and the same decoration is kept across refreshes with
            // just its text changed.
            decoration = new ControlDecoration(combo, 16908288);
            decoration.setImage(errorImage);

        }

        decoration.setDescriptionText(decoration1);

        decoration.show();
    }
}
