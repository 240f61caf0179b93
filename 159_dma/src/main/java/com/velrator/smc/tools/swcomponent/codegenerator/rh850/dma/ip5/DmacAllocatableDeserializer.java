package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip5;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableSerializeTracker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * Serialize/deserialize allocatable to/from memento.
 * This class override AbstractAllocatableDeserializer.testDeserialize for 
 * DMAC's specific logic which has more than 1 option deserialize to 
 * same option.
 */
public class DmacAllocatableDeserializer extends AbstractAllocatableDeserializer {

	private Allocatable allocatable;

	public DmacAllocatableDeserializer(Allocatable allocatable) {
		super(allocatable);
		this.allocatable = allocatable;
	}
	
	/**
	 * Test deserialize from IMemento, only change option memento.
	 * 
	 * Because the scatter enable and gather enable options together mean 
	 * 1 option, a combined option memento is created from them and 
	 * test deserialized as well.
	 */
	@Override
	public IAllocatableSerializeTracker 
		testDeserialize(Memento allocatableMemento) {
		// The base class handles every stored option as is. The combined option is only tested on
		// top of that result.
		IAllocatableSerializeTracker allocatableTracker 
				= super.testDeserialize(allocatableMemento);
		// combine scatter and gather enable options into one option.
		
		Memento memScatterEnable = 
			allocatableMemento.getChild("option", IP5Constants.OPTION_SCATTER_ENABLE);
		Memento memGatherEnable = 
			allocatableMemento.getChild("option", IP5Constants.OPTION_GATHER_ENABLE);
		
		
		// If either option is absent from the memento, no combined option is tested.
		if(memScatterEnable != null && memGatherEnable != null){
			Memento memScatterGather = 
					createScatterGatherMemento(memScatterEnable, memGatherEnable);
			
			IAllocatableOptionSource optionSource = 
				allocatable.getAdapter(
						IAllocatableOptionSource.class);
			testOptionDeserialize(memScatterGather, optionSource, 
					allocatableTracker);
		}
		
		return allocatableTracker;
	}

	/**
	 * Builds a separate option memento with the combined id. It is not added to allocatableMemento
	 * here.
	 */
	private Memento createScatterGatherMemento(Memento memScatterEnable,
			Memento memGatherEnable) {
		Memento memScatterGather = new Memento("option", 
				IP5Constants.OPTION_SCATTER_GATHER_FUN_SELECT);
		
		String scatterEnableSelection 
			= memScatterEnable.getString("selection");
		String gatherEnableSelection 
			= memGatherEnable.getString("selection");
		
		String scatterGatherFunSelection 
			= IP5Constants.ITEM_DISABLE_SCATTER_GATHER;
		// Scatter takes precedence. Both checked gives enableScatterFun, only gatherEnable checked
		// gives enableGatherFun, and neither gives disableScatterAndGatherFun.
		if(scatterEnableSelection.equals(IP5Constants.ITEM_CHECKED)){
			scatterGatherFunSelection = IP5Constants.ITEM_ENABLE_SCATTER_FUN;
		}
		else if(gatherEnableSelection.equals(IP5Constants.ITEM_CHECKED)){
			scatterGatherFunSelection = IP5Constants.ITEM_ENABLE_GATHER_FUN;
		}
		
		memScatterGather.putString("selection", scatterGatherFunSelection);
		
		memScatterGather.putChild(new Memento("item", 
				IP5Constants.ITEM_ENABLE_SCATTER_FUN));
		memScatterGather.putChild(new Memento("item", 
				IP5Constants.ITEM_ENABLE_GATHER_FUN));
		
		return memScatterGather;
	}

}
