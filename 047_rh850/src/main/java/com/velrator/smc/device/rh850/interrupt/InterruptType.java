/*
 * Its only value, NORMAL, is all that IRH850InterruptInformation.getType can return.
 */
package com.velrator.smc.device.rh850.interrupt;

public enum InterruptType
{
	NORMAL;
}
