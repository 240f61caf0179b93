/*
 * Presents one IOptionSerializeTracker as an ISettingImportTracker, the per-setting row of an
 * import, linked to the group tracker that created it. Id, name, match and current value pass
 * straight through. The memento value is the option's source value, and the imported flag is read
 * from and written to the option's transfer flag. The subclasses only change which values are
 * shown as "-".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.internal.export;

import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IOptionSerializeTracker;
import com.velrator.smc.tools.swcomponent.export.ISettingGroupImportTracker;
import com.velrator.smc.tools.swcomponent.export.ISettingImportTracker;

/**
 * Base implementation of an import tracker for a setting.
 *
 */
public class SettingImportTrackerBase implements ISettingImportTracker 
{

	/**
	 * All state lives here and the wrapper keeps no copy, so several wrappers over the same option
	 * tracker share one imported flag.
	 */
	private IOptionSerializeTracker optionTracker;
	
 	/**
 	 * Given by the constructor and never changed; the group subclasses pass themselves.
 	 */
 	private ISettingGroupImportTracker parentTracker;

 	public SettingImportTrackerBase(IOptionSerializeTracker optionTracker, ISettingGroupImportTracker parentTracker) {
		this.optionTracker = optionTracker;
		this.parentTracker = parentTracker;
	}

	/**
	 * @return The option tracker associated with this setting tracker.
	 */
	protected IOptionSerializeTracker getOptionTracker() {
		return optionTracker;
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.export.ISettingImportTracker#getId()
	 */
	@Override
	public String getId() {
		return optionTracker.getId();
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.export.ISettingImportTracker#getName()
	 */
	@Override
	public String getName() {
		return optionTracker.getName();
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.export.ISettingImportTracker#getMementoValue()
	 */
	@Override
	public String getMementoValue() {
		return optionTracker.getSourceValue();
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.export.ISettingImportTracker#getCurrentValue()
	 */
	@Override
	public String getCurrentValue() {
		return optionTracker.getCurrentValue();
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.export.ISettingImportTracker#getParent()
	 */
	@Override
	public ISettingGroupImportTracker getParent() {
		return parentTracker;
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.export.ISettingImportTracker#getMatch()
	 */
	@Override
	public boolean getMatch() {
		return optionTracker.getMatch();
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.export.ISettingImportTracker#getImported()
	 */
	@Override
	public boolean getImported() {
		return optionTracker.getTransfer();
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.export.ISettingImportTracker#setImported(boolean)
	 */
	@Override
	public void setImported(boolean imported) {
		// Writes through, so a choice made on this row is seen by anything else reading the
		// option's transfer flag.
		optionTracker.setTransfer(imported);
	}
}
