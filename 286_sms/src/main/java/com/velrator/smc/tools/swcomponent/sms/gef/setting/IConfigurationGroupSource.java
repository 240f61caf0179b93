package com.velrator.smc.tools.swcomponent.sms.gef.setting;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import java.util.Collection;

/**
 * 组件所有设置以树节点的形式展开，把〈SettingGrp〉及〈GeneralOpt〉放置在该树
 * 节点的一级目录下。所有二级及以后的孩子节点则由该节点的孩子节点提供。
 * 为了后面UI使用上的方便，提供此接口。它用来包含Configuration下所有ISettingGroup
 * 的封装接口，方便UI层树结构的展现等
 * eg:
 *      General            -- 'com.velrator.smc.tools.swcomponent.sms.source1'的Configuration可以被其SettingGroup数据提供了
 *          RequireRTOS
 *          SupportRTOS
 *      source2            -- 'com.velrator.smc.tools.swcomponent.sms.source2'的Configuration可以被其SettingGroup数据提供了
 *          General
 *              "general1"
 *              "general2"
 *          Basic
 *              "basic1"
 *              "basic2"
 *      source3
 *          General
 *              "general1"
 *              "general2"
 *              "general3"
 * 上面例子中，'source1'的General节点没有其第二级孩子节点。'source2'和'source3'
 * 的General节点第二级孩子节点却不同
 */
public interface IConfigurationGroupSource {

	 /**
	  * 用于显示的名称
	  * @return 返回用于显示时的名称
	  */
	 public String getDisplay();
	 
	 /**
	  * Description text, kept apart from the display name.
	  */
	 public String getDescription();
	 
	 /**
	  * 该接口被绑定到哪个Configuration上
	  * @return 返回该接口被绑定到哪个Configuration上
	  */
	 public IConfiguration getConfiguration();
	 
	 /**
	  * 获取Configuration下的SettingGrp
	  * @return 返回该Configuration下所有SettingGrp的集合
	  */
	 public Collection<ISettingGroup> getSettingGroups();
	 
	 /**
	  * Listeners are told when an option under this configuration changes.
	  */
	 public void addSourceListener(IConfigurationOptionSourceListener listener);
	 
	 public void removeSourceListener(IConfigurationOptionSourceListener listener);
}
