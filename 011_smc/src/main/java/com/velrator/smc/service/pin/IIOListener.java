/*
 * Callback told when a pin IO's direction changes.
 */
package com.velrator.smc.service.pin;

//输入输出方向变化
public interface IIOListener {
	void ioChanged(IOChangedEvent event);
}
