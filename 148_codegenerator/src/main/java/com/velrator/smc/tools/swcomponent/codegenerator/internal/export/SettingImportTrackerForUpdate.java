package com.velrator.smc.tools.swcomponent.codegenerator.internal.export;

import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IOptionSerializeTracker;
import com.velrator.smc.tools.swcomponent.export.ISettingGroupImportTracker;

/**
 * Implementation of an import tracker for a setting in an existing component.
 *
 */
public class SettingImportTrackerForUpdate extends SettingImportTrackerBase {

	public SettingImportTrackerForUpdate(IOptionSerializeTracker optionTracker, ISettingGroupImportTracker parentTracker) {
		super(optionTracker, parentTracker);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.internal.export.SettingImportTrackerBase#getMementoValue()
	 */
	@Override
	public String getMementoValue() {

		// Only the memento value is masked when there is no match. The current value still comes
		// from the option tracker.
		if (getMatch()) {
			return super.getMementoValue();
		} else {
			return "-"; //$NON-NLS-1$
		}
	}

}
