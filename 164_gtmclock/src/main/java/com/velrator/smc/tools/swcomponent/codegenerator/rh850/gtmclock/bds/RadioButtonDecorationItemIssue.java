/*
 * Shows or hides an issue icon beside a radio button according to the issue reported by the item's
 * issue checker. The constructor renders once, then subscribes to the checker's issue updates and
 * to enable changes on the item's option. Either event re-runs refreshDecoration. While the icon
 * is shown it carries the issue description as its tooltip. disconnect removes both listeners and
 * clears the button and item references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.bds;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueCheckerListener;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ItemIssueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;

import javafx.scene.control.RadioButton;
import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;

public class RadioButtonDecorationItemIssue {

    protected RadioButton button;
    protected IItem item;
    private ImageView imageView;

    public RadioButtonDecorationItemIssue(RadioButton button, IItem item, ImageView issueImageView) {
        if(button == null || item == null) {
            return;
        }
        this.imageView = issueImageView;
        this.button = button;
        this.item = item;

        refreshDecoration();
        installListeners();
    }

    protected void refreshDecoration() {
        // While the option is disabled the icon is left exactly as it was, neither shown nor
        // hidden. It is recomputed when the option's enable event fires again.
        if(!item.getOption().getEnabled()) {
            return;
        }

        IItemIssueChecker issueChecker = item.getAdapter(IItemIssueChecker.class);

        // The icon is hidden both when the item has no checker adapter and when the checker
        // reports no current issue.
        if(issueChecker == null) {
            hidenDecoration();
            return;
        }

        IIssue issue = issueChecker.getIssue();

        if(issue == null) {
            hidenDecoration();
            return;
        }

        showDecoration(issue.getDescription());
    }

    protected final void hidenDecoration() {
        // The image view is stored without a null check. When it is null, both hiding and showing
        // do nothing.
        if(imageView != null) {
            // The icon is disabled as well as made invisible; showDecoration reverses both.
            imageView.setDisable(true);
            imageView.setVisible(false);
        }
    }

    protected final void showDecoration(String description) {
        if(imageView != null) {
        	// Each show installs a new tooltip carrying the latest issue description.
        	Tooltip.install(imageView, new Tooltip(description));
        	imageView.setVisible(true);
        	imageView.setDisable(false);
        }
    }

    public void disconnect() {
        if(button == null || item == null) {
            return;
        }

        unstallListeners();

        button = null;
        item = null;
    }


    private void installListeners() {
        // When the item has no checker adapter, only the option enable listener is registered.
        IItemIssueChecker checker = item.getAdapter(IItemIssueChecker.class);

        if(checker != null) {
            checker.addIssueListener(itemIssueListener);
        }

        item.getOption().addEnableListener(optionEnalbeListener);
    }

    private void unstallListeners() {

        IItemIssueChecker checker = item.getAdapter(IItemIssueChecker.class);

        if(checker != null) {
            checker.removeIssueListener(itemIssueListener);
        }

        item.getOption().removeEnableListener(optionEnalbeListener);

    }

    private void synRefreshDecoration() {
        refreshDecoration();
    }

    private IOptionEnableListener optionEnalbeListener = new IOptionEnableListener() {

        @Override
        public void enableChanged(OptionEnableEvent evt) {
            synRefreshDecoration();
        }
    };

    private IItemIssueCheckerListener itemIssueListener = new IItemIssueCheckerListener() {

        @Override
        public void issueUpdated(ItemIssueEvent evt) {
            synRefreshDecoration();
        }
    };
}
