/*
 * Builds the list of Global entries for one serial channel's generated configuration C body. It
 * starts from the inherited globals and adds a "Type" entry naming one of three groups, chosen by
 * the Level0 channel. It then adds interrupt handler names through addGlobalTags: a transmit-end
 * entry when the mode transmits, and a receive-error entry when the ERIEnable option is active.
 * The mode comes from the "Mode" option of the allocator's filter, read by getWorkMode.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.LinkedList;

public class SCIConfigCBodyCode extends ConfigurationCBodyCode {

	public SCIConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Prefixes for the interrupt keys, one per group; the channel number and the interrupt name
	 * are appended to them in addGlobalTags.
	 */
	protected String grpAL0IntKey = "GroupAL0_SCI";
	protected String grpBL0IntKey = "GroupBL0_SCI";
	protected String grpBL1IntKey = "GroupBL1_SCI";

	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());

		String activeMode = getWorkMode();
		String channel = getAllocatable().getChannel(ChannelLevel.Level0);
		String namespace = null;
		String key = null;
		String value = null;
		// Channels "10" and "11" map to GroupAL0, and "8" and "9" to GroupBL1. Any other channel,
		// including a null one (equalsIgnoreCase on the literal returns false), falls through to
		// GroupBL0.
		if ("10".equalsIgnoreCase(channel) || "11".equalsIgnoreCase(channel)) {
			namespace = "GroupAL0";
			key = "Type";
			value = "GroupAL0";
			globles.add(new Global(namespace, key, value));
			addGlobalTags(globles, activeMode, channel, namespace, grpAL0IntKey);
		} else if ("8".equalsIgnoreCase(channel) || "9".equalsIgnoreCase(channel)) {
			/* sci8 and sci9 */
			namespace = "GroupBL1";
			key = "Type";
			value = "GroupBL1";
			globles.add(new Global(namespace, key, value));
			addGlobalTags(globles, activeMode, channel, namespace, grpBL1IntKey);
		} else {
			namespace = "GroupBL0";
			key = "Type";
			value = "GroupBL0";
			globles.add(new Global(namespace, key, value));
			addGlobalTags(globles, activeMode, channel, namespace, grpBL0IntKey);
		}

		return globles;
	}

	protected void addGlobalTags(Collection<Global> globles, String activeMode,
			String channel, String namespace, String type) {
		String key = null;
		String value = null;

		// A null option means the ERI entry is never added.
		IOption optERIEnabel = ((getAllocatable()
				.getAdapter(IAllocatableOptionSource.class))).getOption("ERIEnable");

		// Only modes that transmit match here. Receive-only modes, and the empty string that
		// getWorkMode returns when no Mode option exists, add no TEI entry.
		if (activeMode.equalsIgnoreCase("TransMode")
				|| activeMode.equalsIgnoreCase("MultiTransMode")
				|| activeMode.equalsIgnoreCase("BothMode")
				|| activeMode.equalsIgnoreCase("MultiBothMode")) {
			// For example, type "GroupBL0_SCI" and channel "1" give the key
			// "GroupBL0_SCI1_TEI1_ISR", mapped to "r_" plus the configuration name plus
			// "_transmitend_interrupt".
			key = type + channel + "_TEI" + channel + "_ISR";
			value = "r_"
					+ getAllocatable().getConfiguration().getName()
					+ "_transmitend_interrupt";
			globles.add(new Global(namespace, key, value));
		}

		if (optERIEnabel != null && optERIEnabel.isActive("Enable")) {
			key = type + channel + "_ERI" + channel + "_ISR";
			value = "r_" + getAllocatable().getConfiguration().getName()
					+ "_receiveerror_interrupt";
			globles.add(new Global(namespace, key, value));
		}

	}

	/**
	 * Returns the selected id of the first filter option whose id is "Mode", ignoring case.
	 * Returns "" when there is no such option, so callers can compare the result without a null
	 * check.
	 */
	protected String getWorkMode() {
		String activeMode = "";
		String filterName = "Mode";
		for (FilterOption item : getAllocatable().getAllocator().getContext()
				.getFilter().getOptions()) {
			if (filterName.equalsIgnoreCase(item.getId())) {
				activeMode = item.getSelection().getId();
				break;
			}
		}
		return activeMode;
	}

}
