/*
 * Tab object for the RX Amazon FreeRTOS object editor, with a factory for link children.
 * addChildLink builds an RXAmazonLink that carries the tab type and id, maps the tab type to a
 * fixed setting id, and attaches the link to the parent. Both RXAmazonDeserializer and
 * RXAmazonTabCompsite create links through it.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.amazon.object.rx;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.AbastractObjectTab;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.TabType;

public class RXAmazonTab extends AbastractObjectTab {

    /**
     * Adds a link child with the setting id matching the given tab type.
     */
    public static void addChildLink(AbstractAllocatable parentAllocatable, String id, TabType tabType) {
        RXAmazonLink link = new RXAmazonLink();
        link.setTabType(tabType);
        link.setId(id);

        // Each of the seven tab types gets its own setting id. Any other type falls to default and
        // leaves the setting id unset, but the link is still added to the parent.
        switch (tabType) {
        case TASK:
            link.setSettingId("com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.rx.task");
            break;
        case SEMAPHORE:
            link.setSettingId("com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.rx.sem");
            break;
        case QUEUE:
            link.setSettingId("com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.rx.queue");
            break;
        case SWTIMER:
            link.setSettingId("com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.rx.swtimer");
            break;
        case EVENTGROUP:
            link.setSettingId("com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.rx.eventgrp");
            break;
        case STREAMBUFFER:
            link.setSettingId("com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.rx.streambuffer");
            break;
        case MESSAGEBUFFER:
            link.setSettingId("com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.rx.msgbuffer");
            break;
        default:
            break;
        }

        parentAllocatable.addChild(link);
    }
}
