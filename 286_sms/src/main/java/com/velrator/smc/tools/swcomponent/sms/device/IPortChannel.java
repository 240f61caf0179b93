package com.velrator.smc.tools.swcomponent.sms.device;

import java.util.Collection;
import java.util.Map;

/**
 * Several channel numbers of one port page. Each number's id and name are derived from the parent
 * page.
 */
public interface IPortChannel extends IBaseResource {
	/**
	 * 返回 Channel列表[0~n]
	 */
	public Collection<String> getChannelNums();

	/**
	 * Direction text shared by every channel number in this group.
	 */
	public String getIOInfo();

	/**
	 * 根据Channel编号 [0~n] 获取Channel的ID
	 */
	public String getChannelId(String channelNum);

	/**
	 * 根据Channel编号 [0~n] 获取Channel的名称
	 */
	public String getChannelName(String channelNum);

	/**
	 * 根据Channel编号 [0~n] 获取Channel的IO信息
	 */
	public String getChannelIO(String channelNum);

	/**
	 * 返回Channel名称列表
	 */
	public Collection<String> getChannelNames();

	/**
	 * 返回Channel信息
	 * 
	 * @return Map<String,String> 其中key代表实际数值:n代表Channel编号,如:0~n eg:
	 *         key=n值=0/1/2... value=Channel name,eg 0/1/2...
	 */
	public Map<String, String> getTags(String channelNum);

	/**
	 * 返回上一级Port Page
	 */
	public IPortPage getParent();
}
