package com.velrator.smc.tools.swcomponent.sms.composite;

import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ISettingGroup;

import java.util.Map;

import org.eclipse.swt.widgets.Control;

/**
 * map that stores bindings of UI and option.
 */
public interface ISettingUIMap {

	/**
	 * @return map of UI and option.
	 */
	Map<Control, IOption> getOptionUIMap();

	/**
	 * @return map of UI and item.
	 */
	Map<Control, IItem> getItemUIMap();

	/**
	 * @return map of UI and setting group.
	 * */
	Map<Control, ISettingGroup> getSettingGrpUIMap();

	/**
	 * add UI and option to optionUIMap.
	 */
	void addOptionUI(Control control, IOption option);

	/**
	 * add UI and option's map to optionUIMap.
	 */
	void addAllOptionUI(Map<Control, IOption> optionUIMap);

	/**
	 * add UI and item to itemUIMap.
	 */
	void addItemUI(Control control, IItem item);

	/**
	 * add UI and item's map to itemUIMap.
	 */
	void addAllItemUI(Map<Control, IItem> itemUIMap);

	/**
	 * add UI and settingGrp to settingGrpUIMap.
	 */
	void addSettingGrpUI(Control control, ISettingGroup settingGrp);

	/**
	 * add UI and settingGrp's map to settingGrpUIMap.
	 */
	void addAllSettingGrpUI(Map<Control, ISettingGroup> settingGrpUIMap);

	/**
	 * remove UI and option from data source.
	 */
	void removeOptionUI(Control control);

	/**
	 * remove UI and item from data source.
	 */
	void removeItemUI(Control control);

	/**
	 * remove UI and settingGroup from data source.
	 */
	void removeSettingGrpUI(Control control);

	/**
	 * bind setting UI to its data sources.
	 */
	void settingUIBinding();

	/**
	 * @return the element whose settings this map holds.
	 */
	IBaseElement getElement();
}
