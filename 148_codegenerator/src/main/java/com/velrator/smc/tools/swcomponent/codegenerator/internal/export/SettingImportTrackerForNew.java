package com.velrator.smc.tools.swcomponent.codegenerator.internal.export;

import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IOptionSerializeTracker;
import com.velrator.smc.tools.swcomponent.export.ISettingGroupImportTracker;

/**
 * Implementation of an import tracker for a setting in an new component.
 *
 */
public class SettingImportTrackerForNew extends SettingImportTrackerBase {

	public SettingImportTrackerForNew(IOptionSerializeTracker optionTracker, ISettingGroupImportTracker parentTracker) {
		super(optionTracker, parentTracker);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.internal.export.SettingImportTrackerBase#getCurrentValue()
	 */
	@Override
	public String getCurrentValue() {
		// A new component has no current value, so "-" is always shown, whatever the option
		// tracker holds.
		return "-"; //$NON-NLS-1$
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.internal.export.SettingImportTrackerBase#getMementoValue()
	 */
	@Override
	public String getMementoValue() {
		// The source value is shown only when the option matched. With no match, both memento and
		// current read "-".
		if (getMatch()) {
			return super.getMementoValue();
		} else { 
			return "-"; //$NON-NLS-1$
		}
	}
}
