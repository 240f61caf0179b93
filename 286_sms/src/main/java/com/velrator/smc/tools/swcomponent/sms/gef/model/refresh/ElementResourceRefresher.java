package com.velrator.smc.tools.swcomponent.sms.gef.model.refresh;

import com.velrator.smc.tools.swcomponent.sms.component.SMSDataModel;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IElementGroupSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ISettingGroup;

import java.util.Collection;

/**
 * 
 *          ElementResourceRefresher<br>
 *          The ElementResourceRefresher enable updating of all resource for element's table option.<br>
 *          Backgrounds:<br>
 *         The table option of element need to be updated when its data model was changed.<br>
 */
public class ElementResourceRefresher extends BaseResourceRefresher {

	
	public ElementResourceRefresher(IElementGroupSource groupSource, SMSDataModel dataModel) {
		super(groupSource, dataModel);
	}
	
	/**
	 * Update the resources info
	 */
	@Override
	protected void updateResourceCustomized() {
		
		// Every top-level setting group is walked, and each one recurses depth first into its sub
		// groups.
		for(ISettingGroup settingGroup : groupSource.getSettingGrps()) {
			updateTableOption(settingGroup);
		}
		
	}
	
	/**
	 * Update the TableOption of the setting group and, recursively, of its sub setting groups.
	 * @param settingGroup The setting group which will be updated.
	 */
	private void updateTableOption(ISettingGroup settingGroup) {
		//Update current setting group.
		updateTableOption(settingGroup.getOptions());
		for(ISettingGroup subSettingGroup : settingGroup.getSettingGroups()) {
			updateTableOption(subSettingGroup);
		}
	}
	
	/**
	 * Update tableOption with its corresponding config data element.
	 * @param options A series of option of setting group.
	 */
	private void updateTableOption(Collection<IOption> options) {
		
		// A group with null or empty options still has its sub groups visited by the caller.
		if(options==null || options.isEmpty()) {
			return;
		}
		for(IOption option : options) {
			
			Collection<String> controlTypes = option.getControlTypes();
			// Only options whose control types include DataReadOnlyTable are rebuilt, from the
			// config data element that matches the option's data id. Options with null control
			// types are skipped.
			if(controlTypes != null && controlTypes.contains("DataReadOnlyTable")) {
			   groupSource.getElement().createNewTableData(
					option, groupSource.getElement().getConfigDataElement(option.getDataId()));
			}
		}
	}
	

}
