package com.velrator.smc.tools.swcomponent.sms.gef.model.refresh;

import com.velrator.smc.tools.swcomponent.sms.component.SMSDataModel;
import com.velrator.smc.tools.swcomponent.sms.config.IConfigInfo;
import com.velrator.smc.tools.swcomponent.sms.device.ISMSDeviceInfo;
import com.velrator.smc.tools.swcomponent.sms.device.ITriggerInfo;
import com.velrator.smc.tools.swcomponent.sms.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IElementGroupSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IStatusItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.sms.issue.IOptionIssueChecker;
import com.velrator.smc.tools.swcomponent.sms.issue.StaticItemIssueChecker;
import com.velrator.smc.tools.swcomponent.sms.trigger.IRequestTriggersChangedListener;
import com.velrator.smc.tools.swcomponent.sms.trigger.ITriggerRequesterManager;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * 
 *          DiagramResourceRefresher<br>
 *          The DiagramResourceRefresher enable updating of the resource for diagram.
 *          Backgrounds:<br>
 *          The diagram includes some resources that will be changed with status of<br>
 *           config file and project file.<br>
 */
public class DiagramResourceRefresher extends BaseResourceRefresher {

	/**
	 * The listener listen to changing of start trigger selection.
	 */
	private IOptionSelectionListener optStartTriggerSelectionListener = event -> {
		// Only a Diagram element is refreshed; for any other element a change in the start trigger
		// selection does nothing.
		if(groupSource.getElement() instanceof Diagram) {
			Diagram diagram = (Diagram)groupSource.getElement();
			diagram.refreshGeneralInfo();
		}
	}; 
	
	
	/**
	 * The listener listen to changing of trigger change.
	 */
	private IRequestTriggersChangedListener requestTriggersChangedListener = event -> {
		// Any change in the requested triggers reruns the issue check of the start trigger option.
		refreshTriggerItems(event.getTriggerRequesterManager());
	};
	
	
	public DiagramResourceRefresher(IElementGroupSource groupSource, SMSDataModel dataModel) {
		super(groupSource, dataModel);
	}

	/**
	 * Refresh the trigger items of start trigger option
	 * @param manager the TriggerRequesterManager of diagram
	 */
	private void refreshTriggerItems(ITriggerRequesterManager manager) {
		
		IOption startTriggerOpt = groupSource.getOption("startTrigger");
		if(startTriggerOpt != null) {
			IOptionIssueChecker issueChecker = startTriggerOpt.getAdapter(IOptionIssueChecker.class);
			issueChecker.checkIssue();
		}
		
	}

	/**
	 * update the resource infos.
	 */
	@Override
	protected void updateResourceCustomized() {
		initStartTriggerInfo(groupSource);
		initGeneralInfo(groupSource);
	}

	/**
	 * init start trigger info.
	 * @param groupSource
	 */
	private void initStartTriggerInfo(IElementGroupSource groupSource) {
		// Without device info nothing is set up: no trigger items, no selection listener and no
		// trigger request listener.
		ISMSDeviceInfo deviceInfo = dataModel.getDeviceInfo();
		if(deviceInfo == null) {
			return;
		}
		IOption startTriggerOpt = groupSource.getOption("startTrigger");
		Collection<ITriggerInfo> triggerInfos = deviceInfo.getTriggerInfos();
		if(startTriggerOpt != null && triggerInfos != null) {
			
			List<IItem> items = new LinkedList<>();
		
			for(ITriggerInfo triggerInfo : triggerInfos) {
				// Triggers that the project does not support are left out of the start trigger
				// option.
				if(!triggerInfo.isSupport(dataModel.getContext().getProject())) {
					continue;
				}
				
				StaticItem item = new StaticItem();
				item.setId(triggerInfo.getId());
				item.setEnName(triggerInfo.getEnName());
				item.setJpName(triggerInfo.getJpName());
				
				item.setIssueChecker(new StaticItemIssueChecker());
				
				items.add(item);
			}
			
			// With no supported trigger the option keeps its current items and selection.
			// Otherwise they replace the items, and the first supported trigger, in the order the
			// device info returns them, becomes the selection.
			if(!items.isEmpty()) {
				startTriggerOpt.clearItems();
				startTriggerOpt.addItems(items);
				startTriggerOpt.setSelection(items.get(0).getId());
			}
		}
		// The selection listener is registered whenever the option exists, even when no trigger
		// items were added.
		if(startTriggerOpt != null) {
			startTriggerOpt.addSelectionListener(optStartTriggerSelectionListener);
		}
		
		//Install the listener to the element of diagram.
		installTriggerRequestListener();
	}

	/**
	 * Install the trigger requester listener to diagram.
	 */
	private void installTriggerRequestListener() {
		
		// Trigger changes are only tracked when the element adapts to ITriggerRequesterManager.
		ITriggerRequesterManager triggerRequesterManager = groupSource.getElement().getAdapter(ITriggerRequesterManager.class);
		if(triggerRequesterManager != null) {
			triggerRequesterManager.addRequestTriggersChangedListener(requestTriggersChangedListener);
		}
	}

	/**
	 * Init generalInfo
	 * @param groupSource
	 */
	private void initGeneralInfo(IElementGroupSource groupSource) {
		IConfigInfo configInfo = dataModel.getConfigInfo();
		
		// Without config info both status maxima are set to 0.
		int SMSGSize = configInfo != null ? configInfo.getSMSGCount() : 0;
		int SMSISize = configInfo != null ? configInfo.getSMSICount() : 0;
		IStatusItem itemGeneralReg = groupSource.getOption("generalRegStatus").getStatusItem();
		if(itemGeneralReg != null) {
			itemGeneralReg.setMaxValue(SMSGSize);
		}
		IStatusItem itemInstruction = groupSource.getOption("instructionStatus").getStatusItem();
		if(itemInstruction != null) {
			itemInstruction.setMaxValue(SMSISize);
		}
	}

}
