package com.velrator.smc.tools.swcomponent.component;

public interface IResourceQuery {

	/**
	 * 查询管脚资源配置
	 * 
	 * @param name
	 *            管脚ID$CS或者ID
	 * @return
	 */
	public boolean queryPin(String name);

	/**
	 * 查询中断资源配置
	 * 
	 * @param name
	 *            中断ID
	 * @return
	 */
	public boolean queryInterrupt(String name);

	/**
	 * 查询外设资源配置
	 * 
	 * @param name
	 *            外设ID
	 * @return
	 */
	public boolean queryPeripheral(String name);

	/**
	 * Takes a register name and, like the other queries, answers with a boolean.
	 */
	public boolean queryRegister(String name);

}
