/*
 * Collects setting groups by alignment into one GroupsLayoutInfo each, whose column count is the
 * largest among its groups, then applies recorded column widths to controls for itself and,
 * recursively, for every child manager.
 */
package com.velrator.smc.tools.swcomponent.sms.composite;

import com.velrator.smc.tools.swcomponent.sms.gef.setting.ISettingGroup;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

class GroupLayoutManager implements IGroupLayoutManager {

	private Map<GroupAlignment, IGroupsLayoutInfo> groupsLayoutInfos;

	Set<IGroupLayoutManager> children;

	public GroupLayoutManager() {
		this.groupsLayoutInfos = new HashMap<GroupAlignment, IGroupsLayoutInfo>();
		this.children = new HashSet<IGroupLayoutManager>();
	}

	void initialize(Collection<ISettingGroup> settingGroups) {
		initGroupsLayoutInfos(settingGroups);
	}

	private void initGroupsLayoutInfos(Collection<ISettingGroup> settingGroups) {
		for (ISettingGroup settingGroup : settingGroups) {
			GroupAlignment alignment = GroupAlignment
					.getGroupAlignment(settingGroup.getAlignment());

			GroupsLayoutInfo groupsLayoutInfo = null;
			// Only GroupsLayoutInfo objects are put into this map, so the cast holds; repeated
			// initialize calls reuse and widen existing entries.
			if (groupsLayoutInfos.containsKey(alignment)) {
				groupsLayoutInfo = (GroupsLayoutInfo) groupsLayoutInfos
						.get(alignment);
			} else {
				groupsLayoutInfo = new GroupsLayoutInfo(this, alignment);
				groupsLayoutInfos.put(alignment, groupsLayoutInfo);
			}

			groupsLayoutInfo.updateColumnCount(settingGroup.getColumnCount());
		}
	}

	public void setControlsWidth() {
		for (IGroupsLayoutInfo grpLayoutInfo : groupsLayoutInfos.values()) {
			grpLayoutInfo.setControlsWidth();
		}

		// Children are held in a HashSet, so their order is unspecified and adding the same child
		// twice has no effect.
		for (IGroupLayoutManager child : children) {
			child.setControlsWidth();
		}
	}

	public void addChild(IGroupLayoutManager child) {
		if (child == null) {
			return;
		}

		children.add(child);
	}

	public IGroupsLayoutInfo getGroupsLayoutInfo(String alignment) {
		GroupAlignment grpAlignment = GroupAlignment
				.getGroupAlignment(alignment);
		// Null only for a null string; an unknown string maps to CENTER, and the map lookup gives
		// null when no group had that alignment.
		if (grpAlignment == null) {
			return null;
		}

		return groupsLayoutInfos.get(grpAlignment);
	}
}
