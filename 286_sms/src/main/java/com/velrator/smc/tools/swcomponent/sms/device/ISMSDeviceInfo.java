/*
 * Read access to loaded device data: file version, registers by key, trigger infos, port pages and
 * their channels filtered by DeviceInfoType, and peripheral functions by id.
 */
package com.velrator.smc.tools.swcomponent.sms.device;

import java.util.Collection;

public interface ISMSDeviceInfo {

	public String getFileVersion();

	public boolean constainsReg(String key);

	public IRegInfo getRegInfo(String key);

	public Collection<IRegInfo> getRegInfos();

	public Collection<ITriggerInfo> getTriggerInfos();

	public Collection<IPortPage> getPortPages(DeviceInfoType ioDirection);

	/**
	 * 获取所属于一个PortPage的PortChannel，可根据ioDirection获取子集
	 */
	public Collection<IPortChannel> getPortChannels(IPortPage portPage, DeviceInfoType ioDirection);

	public Collection<IPeripheralFunction> getPeripheralFuns();

	public boolean containsPeripheralFun(String peripheralFunID);

	public IPeripheralFunction getPeripheralFunction(String functionID);
}
