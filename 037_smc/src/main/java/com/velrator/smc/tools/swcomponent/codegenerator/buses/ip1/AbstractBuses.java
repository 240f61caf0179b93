/*
 * Base for the bus allocatables. It returns one shared message string as id, type and name, and
 * supplies BSCDeserializer as the deserializer adapter so that saved settings are converted before
 * loading. It also hides two options when the option source is set up. Subclasses call
 * setIntPrtyTagValue to turn the active priority option item into a tag value through two parallel
 * arrays.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * The Base class of BUSES.
 */
public abstract class AbstractBuses extends EditorGeneratedAllcatable {

	/**
	 * Option item ids for the priority levels; the entry at index i must line up with
	 * tagIntValues[i].
	 */
	protected String[] optIntValues ={"Level0","Level1","Level2","Level3","Level4","Level5","Level6","Level7","Level8","Level9","Level10","Level11","Level12","Level13","Level14","Level15"};
	
	/**
	 * Tag values written for each level, in the same order as optIntValues, so Level10 at index 10
	 * maps to "_0A_BSC_PRIORITY_LEVEL10".
	 */
	protected String[] tagIntValues ={"_00_BSC_PRIORITY_LEVEL0",
			"_01_BSC_PRIORITY_LEVEL1",
			"_02_BSC_PRIORITY_LEVEL2",
			"_03_BSC_PRIORITY_LEVEL3",
			"_04_BSC_PRIORITY_LEVEL4",
			"_05_BSC_PRIORITY_LEVEL5",
			"_06_BSC_PRIORITY_LEVEL6",
			"_07_BSC_PRIORITY_LEVEL7",
			"_08_BSC_PRIORITY_LEVEL8",
			"_09_BSC_PRIORITY_LEVEL9",
			"_0A_BSC_PRIORITY_LEVEL10",
			"_0B_BSC_PRIORITY_LEVEL11",
			"_0C_BSC_PRIORITY_LEVEL12",
			"_0D_BSC_PRIORITY_LEVEL13",
			"_0E_BSC_PRIORITY_LEVEL14",
			"_0F_BSC_PRIORITY_LEVEL15"};

	@Override
	public String getId() {
		return Messages.BUSES_Base;
	}

	@Override
	public String getType() {
		return Messages.BUSES_Base;
	}
	public String getName() {
		return Messages.BUSES_Base;
	}
	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		// Each request builds a new deserializer bound to this allocatable; any other adapter type
		// is resolved by the superclass.
		if (adapterType == IAllocatableDeserializer.class) {
			return (T) new BSCDeserializer(this);
		}
		return super.getAdapter(adapterType);
	}
	
	protected void setIntPrtyTagValue(ITagBinding tag,IOption option)
	{
		if(option==null||tag==null)
			return;
		// The first active level wins and ends the scan; if no level is active, the tag keeps
		// whatever value it already had.
		for (int i = 0; i < optIntValues.length; i++) {
			if(option.isActive(optIntValues[i]))
			{
				((TagBinding)tag).setValue(tagIntValues[i]);
				break;
			}
		}
	}
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource){
		Constants.hideOption(optionSource, "RX", "driveCap");
	}
}
