/*
 * Builds the editor panel for RX Amazon FreeRTOS objects as a tab folder with one table tab per
 * object kind. createComposite must be called after construction. It fills the tabFolder and
 * objectTabList fields from the base composite and creates seven RXAmazonTabCompsite tabs in this
 * order: task, semaphore, queue, software timer, event group, stream buffer and message buffer.
 * Each tab takes its label from Messages, its column titles from ObjectConstants and its column
 * tooltips from RXFreeRTOSConstant.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.amazon.object.rx.ui;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.Messages;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.ObjectConstants;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.TabType;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.rx.ui.RXFreeRTOSConstant;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.ui.AbastractObjectComposite;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.ui.AbastractObjectTabComposite;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;

public class RXAmazonComposite extends AbastractObjectComposite {

    public RXAmazonComposite(Composite parent, int style) {
        super(parent, style);
    }

    public void createComposite() {

        tabFolder = new TabFolder(this, SWT.NONE);
        // The grid data lets the folder fill its cell and take extra space both horizontally and
        // vertically, spanning one column and one row.
        tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

        // A new list is made on each call, so calling createComposite again replaces the earlier
        // tab list.
        objectTabList = new ArrayList<>();

        // create Task Tab
        AbastractObjectTabComposite tskTab = new RXAmazonTabCompsite(this, tabFolder, Messages.taskTabName,
                TabType.TASK, ObjectConstants.TSK_TITLE, RXFreeRTOSConstant.TSK_TOOLTIP);
        // The list holds the seven tabs in creation order, with task first and message buffer
        // last.
        objectTabList.add(tskTab);

        // create Semaphore Tab
        AbastractObjectTabComposite semTab = new RXAmazonTabCompsite(this, tabFolder, Messages.semaphoreTabName,
                TabType.SEMAPHORE, ObjectConstants.SEM_TITLE, RXFreeRTOSConstant.SEM_TOOLTIP);
        objectTabList.add(semTab);

        // create Queue Tab
        AbastractObjectTabComposite queTab = new RXAmazonTabCompsite(this, tabFolder, Messages.queueTabName,
                TabType.QUEUE, ObjectConstants.QUE_TITLE, RXFreeRTOSConstant.QUE_TOOLTIP);
        objectTabList.add(queTab);

        // create Software Timer Tab
        AbastractObjectTabComposite swtTab = new RXAmazonTabCompsite(this, tabFolder, Messages.swTimerTabName,
                TabType.SWTIMER, ObjectConstants.SWT_TITLE, RXFreeRTOSConstant.SWT_TOOLTIP);
        objectTabList.add(swtTab);

        // create Event Group Tab
        AbastractObjectTabComposite evtgTab = new RXAmazonTabCompsite(this, tabFolder, Messages.eventGroupTabName,
                TabType.EVENTGROUP, ObjectConstants.EVTG_TITLE, RXFreeRTOSConstant.EVTG_TOOLTIP);
        objectTabList.add(evtgTab);

        // create Stream Buffer Tab
        AbastractObjectTabComposite strbTab = new RXAmazonTabCompsite(this, tabFolder, Messages.strBufferTabName,
                TabType.STREAMBUFFER, ObjectConstants.STRB_TITLE, RXFreeRTOSConstant.STRB_TOOLTIP);
        objectTabList.add(strbTab);

        // create Message Buffer Tab
        AbastractObjectTabComposite msgbTab = new RXAmazonTabCompsite(this, tabFolder, Messages.msgBufferTabName,
                TabType.MESSAGEBUFFER, ObjectConstants.MSGB_TITLE, RXFreeRTOSConstant.MSGB_TOOLTIP);
        objectTabList.add(msgbTab);

    }
}
