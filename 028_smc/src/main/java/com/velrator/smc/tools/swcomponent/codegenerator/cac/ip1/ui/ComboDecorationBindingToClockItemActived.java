/*
 * Shows an error icon beside a combo when the active item of the bound option reports an issue.
 * refreshDecoration walks a chain of checks: the option must be enabled, the selected item must
 * adapt to IItemIssueChecker, and the checker must return an issue. If any check fails, the
 * decoration is hidden. Otherwise it is shown with text cut from the issue description. The
 * decoration is created on first show and reused after that, while disconnect drops it. One error
 * image is loaded at class initialization and shared by every instance.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1.ui;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.CACPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboDecorationBindingToItemIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ControlDecoration;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Combo;

public class ComboDecorationBindingToClockItemActived extends ComboDecorationBindingToItemIssue{

    private ControlDecoration decoration;

    /**
     * Loaded once in the static block and shared by all instances of this binding.
     */
    private static final Image errorImage;

    static {
        ImageDescriptor desc = ImageDescriptor.createFromURL(CACPlugin.getEntry("/resource/icons/Icon_error.png"));
        errorImage = desc.createImage();
    }

    public ComboDecorationBindingToClockItemActived(Combo combo, IOption option) {
        super(combo, option);
    }

    @Override
    public void disconnect() {
        super.disconnect();
        // Clearing the reference means the next issue after reconnecting builds a fresh
        // decoration.
        decoration = null;
    }

    @Override
    protected void refreshDecoration() {
        if(!option.getEnabled()){
            hidenDecorationCustom();
            return;
        }

        IItem activeItem = option.getSelection();
        IItemIssueChecker checker = activeItem
                .getAdapter(IItemIssueChecker.class);
        if (checker == null) {
            hidenDecorationCustom();
            return;
        }

        IIssue issue = checker.getIssue();
        if (issue == null) {
            hidenDecorationCustom();
            return;
        }
        // Keeps the text between the first '(' and the last ')'; for "Stopped (MainClk off)" the
        // tip is "MainClk off". The description needs a ')', since lastIndexOf returns -1 without
        // one and substring then throws StringIndexOutOfBoundsException.
        showDecorationCustom(issue.getDescription().substring(
                issue.getDescription().indexOf('(') + 1,
                issue.getDescription().lastIndexOf(')')));
    }

    /**
     * Hiding before any issue was shown does nothing, because no decoration exists yet.
     */
    private void hidenDecorationCustom() {
        if(decoration != null){
            decoration.hide();
        }
    }

    private void showDecorationCustom(String decoration) {
        // Created lazily and placed right of the combo, vertically centered; later calls only
        // replace its text and show it again.
        if(this.decoration == null){
            this.decoration = new ControlDecoration(combo, SWT.RIGHT | SWT.CENTER);
            this.decoration.setImage(errorImage);
        }
        this.decoration.setDescriptionText(decoration);
        this.decoration.show();
    }

}
