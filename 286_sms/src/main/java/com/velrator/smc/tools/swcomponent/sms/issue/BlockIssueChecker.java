/*
 * Collects the issues of one block element each time check runs. It clears the previous set and
 * adds an InvalidSelectionIssue when the element's block file id is "blockMissing". It then walks
 * the enabled setting groups recursively and gathers the non-information issues held by the
 * checkers of enabled options, also walking every table row of options backed by a table. Issues
 * live in a set, so one reported twice is kept once.
 */
package com.velrator.smc.tools.swcomponent.sms.issue;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IElementGroupSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ISettingGroup;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableData;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableDataSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableSource;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class BlockIssueChecker implements IBlockIssueChecker {
	private IBaseElement element;
	private Set<IIssue> issues = new HashSet<IIssue>();

	public BlockIssueChecker(IBaseElement element) {
		this.element = element;
	}

	@Override
	public void check() {
		issues.clear();

		checkValid();
		checkOptions();
	}

	private void checkValid() {
		String blockFileId = element.getBlockFileId();
		if (blockFileId.equals("blockMissing")) {
			addIssue(new InvalidSelectionIssue());
		}
	}

	private void checkOptions() {
		IElementGroupSource groupSource = element.getAdapter(IElementGroupSource.class);
		if (groupSource == null)
			return;

		for (ISettingGroup settingGroup : groupSource.getSettingGrps()) {
			// A disabled group is skipped together with all of its sub-groups.
			if (!settingGroup.getEnabled())
				continue;

			checkSettingErr(settingGroup);
		}
	}

	private void checkSettingErr(ISettingGroup settingGroup) {

		checkOptionSettingErr(settingGroup.getOptions());
		Collection<ISettingGroup> settingGroups = settingGroup.getSettingGroups();
		for (ISettingGroup subSettingGrp : settingGroups) {
			if (!subSettingGrp.getEnabled())
				continue;

			checkSettingErr(subSettingGrp);
		}

	}

	private void checkOptionSettingErr(Collection<IOption> options) {
		if (options == null)
			return;

		for (IOption option : options) {
			// A disabled option contributes neither its own issue nor any of its table rows.
			if (!option.getEnabled())
				continue;

			IOptionIssueChecker issueChecker = option.getAdapter(IOptionIssueChecker.class);
			if (issueChecker != null) {
				IIssue issue = issueChecker.getIssue();
				if (issue != null) {
					// Information-level issues are left out. Every other severity is kept.
					if (!issue.getType().equals(SeverityType.Information))
						addIssue(issue);
				}
			}
			ITableSource tableSource = element.getAdapter(ITableSource.class);
			// Rows are walked only when the element exposes a table source, the option's data id
			// is non-empty, and a table is registered under the option's id. The adapter lookup is
			// repeated for each option.
			if (tableSource != null && !option.getDataId().isEmpty()
					&& tableSource.containsTable(option.getId()) ) {
				ITableDataSource tableDataSource = tableSource.getTable(option.getId());
				for (ITableData tableData : tableDataSource.getTableDatas()) {
					checkOptionSettingErr(tableData.getOptions());
				}
			}
		}
	}

	protected final IBaseElement getElement() {
		return element;
	}

	protected final void addIssue(IIssue issue) {
		issues.add(issue);
	}

	protected final void addIssues(Collection<IIssue> issues) {
		this.issues.addAll(issues);
	}

	@Override
	public Collection<IIssue> getIssues() {
		// The read-only view is live, so a later check changes what earlier callers see.
		return Collections.unmodifiableCollection(issues);
	}
}
