/*
 * Copies an option's name into an SWT group's title once, at construction; disconnect only drops
 * both references and leaves the group's text as it is.
 */
package com.velrator.smc.swc.cg.rx.sciasync.rsci.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Group;

public class GroupTextBindingToOptionName {
    protected Group group;
    protected IOption option;

    public GroupTextBindingToOptionName(Group group, IOption option) {
        // If either argument is null, both fields stay null and refreshText is skipped, so the
        // group's title is left unchanged.
        if (group == null || option == null)
            return;
        this.group = group;
        this.option = option;
        refreshText();
    }

    protected void refreshText() {
        group.setText(option.getName());
    }

    public void disconnect() {
        if (group == null || option == null)
            return;
        group = null;
        option = null;
    }
}
