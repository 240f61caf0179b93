/*
 * Tab node of the RX object tree, plus a factory for its link children. The deserializer calls
 * addChildLink for keys that contain OBJECTLINK and passes the key as the link id. Each link gets
 * the setting id that matches its object kind, then it is attached to the parent.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.rx;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.AbastractObjectTab;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.TabType;

public class RXFreeRTOSTab extends AbastractObjectTab{
	public static void addChildLink(AbstractAllocatable parent, String objectTag, TabType tabType) {
        RXFreeRTOSLink objectLink = new RXFreeRTOSLink();
        objectLink.setTabType(tabType);
        objectLink.setId(objectTag);
        // The seven cases cover every TabType constant; only the default branch would leave the
        // setting id unset.
        switch (tabType) {
			case TASK:
				objectLink.setSettingId("com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.rx.task");
				break;
			case SEMAPHORE:
				objectLink.setSettingId("com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.rx.sem");
				break;
			case QUEUE:
				objectLink.setSettingId("com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.rx.queue");
				break;
			case SWTIMER:
				objectLink.setSettingId("com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.rx.swtimer");
				break;
			case EVENTGROUP:
				objectLink.setSettingId("com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.rx.eventgrp");
				break;
			case STREAMBUFFER:
				objectLink.setSettingId("com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.rx.streambuffer");
				break;
			case MESSAGEBUFFER:
				objectLink.setSettingId("com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.rx.msgbuffer");
				break;
			default:
				break;
			}     
        // The link is attached only after its type, id and setting id are set, so the parent never
        // holds a half-configured child.
        parent.addChild(objectLink);
    }
	
	
}
