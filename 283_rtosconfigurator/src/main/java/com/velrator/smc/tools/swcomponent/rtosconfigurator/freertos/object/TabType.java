/*
 * Object kinds; RXFreeRTOSTab maps each to a link setting id.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object;

public enum TabType {
	TASK,
	SEMAPHORE,
	QUEUE,
	SWTIMER,
	EVENTGROUP,
	STREAMBUFFER,
	MESSAGEBUFFER	
}
