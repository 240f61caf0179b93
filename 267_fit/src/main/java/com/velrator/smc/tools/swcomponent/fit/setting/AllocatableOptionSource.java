package com.velrator.smc.tools.swcomponent.fit.setting;

import com.velrator.smc.common.utility.SmcDebug;
import com.velrator.smc.tools.swcomponent.fit.ui.panel.GridCompositeWrapper;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 配置器选项项。
 * <ul>
 * <li>与配置器一一对应，配置器可包含多个配置选项，以用于生成源码或其他</li>
 * </ul>
 * 
 *
 */
public class AllocatableOptionSource {
	
	/** 配置所属配置器。 */
	private GridCompositeWrapper allocatable;
	/**
	 *  选项集合。 <br/>
	 *  key为IOption.getId()
	 * 
	 * @see {@link #addOption(SettingOption)}
	 */
	private Map<String, SettingOption> options = new LinkedHashMap<String, SettingOption>();
	
	/**
	 * 构造器。
	 * 
	 * @param allocatable 所属配置器，不可为null
	 */
	public AllocatableOptionSource(GridCompositeWrapper allocatable) {
		this.allocatable = allocatable;
	}

	/**
	 * 获取显示名称，即所属配置器的配置名称。
	 */
	public String getDisplay() {
		// Display and description both return the configuration name, so the two never differ.
		return allocatable.getConfiguration().getName();
	}

	/**
	 * 获取描述，即所属配置器的配置名称。
	 */
	public String getDescription() {
		return allocatable.getConfiguration().getName();
	}
	
	/**
	 * 判断是否包含指定ID的选项。
	 * 
	 * @param optionId 选项ID
	 * @return 是则返回true，否则false
	 */
	public boolean containsOption(String optionId) {
		return options.containsKey(optionId);
	}
	
	/**
	 * 通过ID获取选项。
	 * 
	 * @param optionId 选项ID
	 * @return 对应选项，如果没找到则返回null
	 */
	public IOption getOption(String optionId) {
		if(options.containsKey(optionId)) {
			return options.get(optionId);
		}
		// A missing id is logged and yields null, so callers such as Condition must check the
		// result.
		SmcDebug.printf(String.format("Option id (%s) not found!", optionId));
		return null;
	}

	/**
	 * 获取配置选项集合。
	 * 
	 * @return 配置选项集合
	 */
	public Collection<IOption> getOptions() {
		// Read-only view in insertion order that also reflects later addOption calls.
		return Collections.unmodifiableCollection(options.values());
	}

	/**
	 * 添加配置选项。
	 * <ul>
	 * <li>添加后将调用option.addTo(this)</li>
	 * </ul>
	 * 
	 * @param option 配置选项，不可为null
	 */
	public void addOption(SettingOption option) {
		// An option with a repeated id replaces the earlier one but keeps the earlier key's
		// position in the LinkedHashMap order.
		options.put(option.getId(), option);
		option.addTo(this);
	}
	
	/**
	 * 获取所属配置器，不可为null。
	 * 
	 * @return 配置器
	 */
	public GridCompositeWrapper getAllocatable() {
		return allocatable;
	}

}
