/*
 * One tab of the RX Amazon FreeRTOS object panel, binding table items to link children of the
 * tab's allocatable. For each link id, createLinkComposite first makes sure a link child exists.
 * It then sets up that link's UI source with the table, the item, the tab type and the read-only
 * flag, creates the link's composite and records it in linkComposites.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.amazon.object.rx.ui;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.amazon.object.rx.RXAmazonLink;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.amazon.object.rx.RXAmazonTab;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.TabType;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.ui.AbastractObjectComposite;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.ui.AbastractObjectTabComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.Table;

public class RXAmazonTabCompsite extends AbastractObjectTabComposite {

    public RXAmazonTabCompsite(AbastractObjectComposite composite, TabFolder tabFolder, String tabName, TabType tabType,
            String[] tableHeader, String[] tableHeaderTooltip) {
        super(composite, tabFolder, tabName, tabType, tableHeader, tableHeaderTooltip);
    }

    @Override
    protected void createLinkComposite(String linkId, Table table) {
        // A missing link is created through addChildLink so that the following getChild finds it,
        // and an existing link with this id is reused.
        if (!allocatable.containsChild(linkId)) {
            addChildLink(linkId);
        }
        AbstractAllocatable link = allocatable.getChild(linkId);
        // Children of any other type are skipped, and no link composite is recorded for that id.
        if (link instanceof RXAmazonLink) {
            // The cast requires the adapter an RXAmazonLink returns for ICompositeSource to be an
            // RXAmazonLinkCompositeSource.
            RXAmazonLinkCompositeSource guiSrc = (RXAmazonLinkCompositeSource) link.getAdapter(ICompositeSource.class);
            guiSrc.setTable(table);
            guiSrc.setItem(tableItems.get(linkId));
            guiSrc.setTabType(tabType);
            guiSrc.setReadOnly(link.isReadOnly());
            RXAmazonLinkComposite linkCom = ((RXAmazonLinkComposite) guiSrc.createComposite(table, SWT.NONE));
            linkComposites.put(linkId, linkCom);
        }
    }

    @Override
    protected void addChildLink(String childNo) {
        RXAmazonTab.addChildLink(this.allocatable, childNo, tabType);
    }
}
