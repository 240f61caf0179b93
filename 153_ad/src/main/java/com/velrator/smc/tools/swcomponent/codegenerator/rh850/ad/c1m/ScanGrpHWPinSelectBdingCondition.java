/*
 * Decides whether any scan group with an effective hardware trigger uses the trigger input signal
 * named by the parameter string. The constructor adds one hardware-trigger child for each scan
 * group channel "0" to "4", and parseParameter keeps the signal value. calculateEffective pairs
 * each "Scan group" child of the component with its trigger child through
 * getScanGrpHWTriggerCondition before testing its triggerInputSignalADCC option.
 * registerConditionTriggers registers that option for every scan group.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.ScanGrpHWTriggerBdingCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Iterator;

/**
 * C1 M1 specific hardware trigger feature - IPNn pin setting enable implement
 *
 */
public class ScanGrpHWPinSelectBdingCondition extends AbstractComplexCondition {
	/**
	 * Raw parameter text, passed unchanged to isActive on each scan group's trigger signal option.
	 */
	private String parameter;

	public ScanGrpHWPinSelectBdingCondition() {
		initCondition();
	}
	@Override
	protected void parseParameter(String parameter) {
		this.parameter = parameter;
	}
	private String getParameter() {
		return this.parameter;
	}
	@Override
	protected void registerConditionTriggers()
	{
		super.registerConditionTriggers();

		Allocatable comp_alloc = this.getAllocatalbe();
		Iterator<Allocatable> scanGrpIterator = comp_alloc.getChildren().iterator();
		while(scanGrpIterator.hasNext()) {
			Allocatable allocatable = scanGrpIterator.next();
			if (!allocatable.getType().equals("Scan group")) {
				continue;
			}

			IAllocatableOptionSource option_source = allocatable.getAdapter(IAllocatableOptionSource.class);
			IOption opt_scan_grp_trg_signal = option_source.getOption("triggerInputSignalADCC");

			if (opt_scan_grp_trg_signal != null) {
				this.registerConditionTrigger(opt_scan_grp_trg_signal);
			}
		}
	}
	/**
	 * The children are fixed at five, so a scan group with any other Level1 channel string has no
	 * trigger child and is never counted.
	 */
	private void initCondition() {
		this.addChild(new ScanGrpHWTriggerBdingCondition("0"));
		this.addChild(new ScanGrpHWTriggerBdingCondition("1"));
		this.addChild(new ScanGrpHWTriggerBdingCondition("2"));
		this.addChild(new ScanGrpHWTriggerBdingCondition("3"));
		this.addChild(new ScanGrpHWTriggerBdingCondition("4"));

	}

	/**
	 * Scans the groups in child order and returns true on the first one whose trigger child is
	 * effective and whose triggerInputSignalADCC option is active for the parameter. For example,
	 * group "2" with an effective trigger and its signal set to the parameter gives true. Groups
	 * without the option are skipped, and if none match the result is false.
	 */
	protected boolean calculateEffective() {
		String scanGrpChan;
		ICondition scanGrpHWTrg_cond;
		Allocatable comp_alloc = this.getAllocatalbe();
		Iterator<Allocatable> scanGrpIterator = comp_alloc.getChildren().iterator();
		while(scanGrpIterator.hasNext()) {
			Allocatable allocatable = scanGrpIterator.next();
			if (!allocatable.getType().equals("Scan group")) {
				continue;
			}
			scanGrpChan = allocatable.getChannel(ChannelLevel.Level1);
			scanGrpHWTrg_cond = this.getScanGrpHWTriggerCondition(scanGrpChan);
			if (scanGrpHWTrg_cond != null
					&& scanGrpHWTrg_cond.getEffective() == true)
			{
				IAllocatableOptionSource option_source = allocatable.getAdapter(IAllocatableOptionSource.class);
				IOption opt_scan_grp_trg_signal = option_source.getOption("triggerInputSignalADCC");
				if ((opt_scan_grp_trg_signal != null) && (opt_scan_grp_trg_signal.isActive(this.getParameter()) == true))
				{
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Compares strings exactly, with no number formatting, so a Level1 channel "02" would not find
	 * child "2". A null channel gives null, and the cast relies on every child being a
	 * hardware-trigger condition.
	 */
	private ICondition getScanGrpHWTriggerCondition(String scanGrpChan) {

		if (scanGrpChan == null) {
			return null;
		}
		Iterator<ICondition> conditionIterator = this.getChildren().iterator();
		while(conditionIterator.hasNext()) {
			ICondition condition = conditionIterator.next();

			ScanGrpHWTriggerBdingCondition scanGrpHwTrigCond = (ScanGrpHWTriggerBdingCondition)condition;

			if (scanGrpHwTrigCond != null &&
				scanGrpHwTrigCond.getScanGrpChan().equals(scanGrpChan)) {
				return condition;
			}
		}
		return null;
	}

}
