/*
 * Single-method contract that writes a setting group out as a Memento.
 */
package com.velrator.smc.tools.swcomponent.sms.serialize;

import com.velrator.smc.service.serialize.Memento;

public interface ISettingGroupSerializer {

	Memento serialize();

}
