/*
 * Reports an invalid-selection issue for a scan-group item unless at least one of a set of control
 * options has "checked" active. Subclasses fill ctrlOpts in initialize from the item's peer option
 * source. attachTo then registers one listener on each option so that every selection change
 * rechecks, and it runs one check at once.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InvalidSelectionIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Set;

public abstract class AbstractScanGrpIssueChecker extends AbstractItemIssueChecker {

	/**
	 * This is filled by initialize; null entries are skipped both when listeners are added and
	 * when checking.
	 */
	protected Set<IOption> ctrlOpts = new HashSet<IOption> ();
	
	/**
	 * One shared listener instance is registered on every control option.
	 */
	private IOptionSelectionListener scanGrpOptSelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			checkIssue();
		}
	};
	
	@Override
	public void attachTo(IItem item) {
		super.attachTo( item);
		
		initialize( item.getOption().getPeers());
		// With no control options, no listener is added and no check runs at attach time.
		if( ctrlOpts.isEmpty()) {
			return;
		}
		
		for( IOption option : ctrlOpts) {
			if( option == null) {
				continue;
			}
			option.addSelectionListener( scanGrpOptSelectionListener);
		}
		
		// This first check makes the issue match the current selections before any change event
		// arrives.
		checkIssue();
	}
	
	private void checkIssue() {
		// element为空（出现异常）
		if( ctrlOpts.isEmpty()) {
			setIssue( null);
			return;
		}
		
		for( IOption option : ctrlOpts) {
			// 遍历集合，元素无效跳过
			if( option == null) {
				continue;
			}
			// 若有一个元素选中，表示有效
			if( option.isActive( "checked")) {
				setIssue( null);
				return;
			}
		}
		
		// 没有元素被选中
		InvalidSelectionIssue issue = new InvalidSelectionIssue();
		// This issue is also reached when every entry is null, because those entries are skipped.
		issue.setSelection( MessagesIP1.scanGroupSelection, "");
		setIssue( issue);
		return;
	}
	
	protected abstract void initialize( IAllocatableOptionSource optionSource);

}
