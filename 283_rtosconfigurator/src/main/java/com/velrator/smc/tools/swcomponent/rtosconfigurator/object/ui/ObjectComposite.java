/*
 * Shows an object's settings as one tab per tab definition from the subclass's getRtosObject, each
 * tab built as an ObjectTabComposite. createComposite must run before initialize, deinitialize or
 * updateValidateStatus, because it is what builds objectTabList. initialize passes each tab the
 * child allocatable whose id matches its tab id, creating that child when it is missing.
 * deinitialize and updateValidateStatus pass down to every tab in the same way.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.object.ui;

import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.object.RtosObject;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.object.RtosTab;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.object.allocatable.ObjectAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.object.allocatable.ObjectTabAllocatable;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;

public abstract class ObjectComposite extends AbstractComposite
{
    protected TabFolder               tabFolder;

    /**
     * Filled in the order of getRtosObject().getTabList(), one entry per tab; it stays null until
     * createComposite runs.
     */
    protected List<ObjectTabComposite> objectTabList;

    protected ObjectComposite(Composite parent, int style)
    {
        super(parent, style);

        setLayout(new GridLayout(1, false));
    }

    public abstract RtosObject getRtosObject();

    public void createComposite()
    {
        tabFolder = new TabFolder(this, SWT.NONE);
        tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

        this.objectTabList = new ArrayList<ObjectTabComposite>();

        // Each RtosTab gives its id, title and columns, and the new tab composite adds its own
        // TabItem to tabFolder.
        RtosObject rtosObject = getRtosObject();
        for (RtosTab rtosTab : rtosObject.getTabList())
        {
            ObjectTabComposite tabComposite = new ObjectTabComposite(tabFolder, getStyle(), rtosTab.getTabId(), rtosTab.getTabTitle(),
                    rtosTab.getColumnList());
            objectTabList.add(tabComposite);
        }
    }

    @Override
    public void initialize(AbstractAllocatable allocatable)
    {
        super.initialize(allocatable);

        for (ObjectTabComposite tabComposite : objectTabList)
        {
            // The tab id is the key that links a tab composite to its allocatable, so saved tab
            // data is reused when it already exists.
            ObjectTabAllocatable tabAllocatable = (ObjectTabAllocatable) allocatable.getChild(tabComposite.getTabId());
            if (tabAllocatable == null)
            {
                // This cast holds only when the allocatable passed in is an ObjectAllocatable.
                tabAllocatable = ((ObjectAllocatable) allocatable).addChildTab(tabComposite.getTabId());
            }
            tabComposite.initialize(tabAllocatable);
        }
    }

    @Override
    public void deinitialize()
    {
        super.deinitialize();

        for (ObjectTabComposite tabComposite : objectTabList)
        {
            tabComposite.deinitialize();
        }
    }

    protected void initializeOption()
    {
        // Do nothing
    }

    protected void initializeComposite()
    {
        // Do nothing
    }

    public void updateValidateStatus()
    {
        // Re-check constrain
        IConfigurationIssueChecker checker = this.getAllocatable().getConfiguration().getAdapter(
                IConfigurationIssueChecker.class);
        // Runs over the whole configuration before the tabs refresh, so the colours the rows then
        // show match the newest error state of every option.
        checker.check();

        for (ObjectTabComposite tab : objectTabList)
        {
            tab.updateValidateStatus();
        }
    }
}
