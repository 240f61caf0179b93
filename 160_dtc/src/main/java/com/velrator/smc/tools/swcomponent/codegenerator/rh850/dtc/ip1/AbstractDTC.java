/*
 * Models a DTC unit that owns a chain of DTC channel children and keeps the chain and the children
 * in step. initialize creates or reuses a ChainInfo, registers a listener on it, and then adds the
 * unit's own Level0 channel as the chain header. The resulting ADDED event makes the listener add
 * a U2ADTCn child for that channel, and later ADDED or REMOVED events add or remove children the
 * same way. Other code reaches the chain through getAdapter. The setup hooks fill 128 peripheral
 * bindings, hook the effective ones and mask a fixed set of options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1;

import com.velrator.smc.service.peripheral.IPeripheralBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatableHookedPeripherals;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IAllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.AbstractAllocatableRelocater;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.u2a.U2ADTCn;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import java.util.Collection;
import java.util.Locale;

public abstract class AbstractDTC extends EditorGeneratedAllcatable {

	/**
	 * Option ids that maskOptions hides; any id the option source does not have is skipped.
	 */
	private String[] maskedOptions = new String[] { "secdis", "eccdis", "dedei",
            "sedei", "ecctst","datsel","twdat","transferErrorIntEnable"};
	
	@Override
	public <T> T getAdapter(Class<T> key) {
		// Other code, such as CPUOperationModeTagCalculator, reaches the chain through this
		// adapter; it yields null until initialize has run.
		if(key == IChainInfo.class) {
			return (T) chainInfo;
		} else {
			return super.getAdapter(key);
		}
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		if(chainInfo == null) {
			chainInfo = new ChainInfo();
		}
		// The listener is registered before the header is added, so the header's own ADDED event
		// already creates its channel child.
		chainInfo.addInfoChangeListener(new ChainInfoChangeListener());
		initilizeChainHeaderInformation();
	}
	
	protected void initializePeripheralSource(
			AllocatablePeripheralSource peripheralSource) {
		// One binding per index from 0 to 127. Index 5 gives id DTC5, peripheral id DTS005 and a
		// condition initialized with 005; Locale.ENGLISH keeps the zero padding in ASCII digits
		// whatever the default locale.
		for(int index = 0; index < 128; ++index) {
			PeripheralBinding binding = new PeripheralBinding();
			binding.setId("DTC" + String.valueOf(index));
            binding.setPeripheralId("DTS" + String.format(Locale.ENGLISH, "%03d", index));
            binding.setShare(false);
            SubPeripheralValidCondition condition = new SubPeripheralValidCondition();
            condition.initialize(String.format(Locale.ENGLISH, "%03d", index));
            binding.setCondition(condition);
            peripheralSource.addBinding(binding);
		}
	}

	protected void getHookedPeripherals(AllocatableHookedPeripherals hookedPeripherals,
            IAllocatablePeripheralSource peripheralSource, IAllocatableOptionSource optionSource) {
		Collection<IPeripheralBinding> peripheralBindings = peripheralSource.getBindings();
		for(IPeripheralBinding peripheralBinding : peripheralBindings) {
			// Only bindings marked effective are hooked; the rest stay in the source.
			if(peripheralBinding.getEffective()) {
				hookedPeripherals.addHookedBinding(peripheralBinding);
			}
		}
	}
	
	@Override
	public String getType() {
		return "DTC";
	}

    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.settings";
    }

	@Override
	protected AbstractAllocatableDeserializer initializeAllocatableDeserializer() {
		return new DtcAllocatableDeserializer(this);
	}
	
	@Override
	protected AbstractAllocatableRelocater initializeAllocatableRelocater() {
		return new DTCAllocatableRelocater(this);
	}

	protected int dtcChanCount;
	private IChainInfo chainInfo;
	
    protected void addDTCChanChild(String chanId) {
    	// Builds the same id format that ChainInfo uses for its items, e.g. channel 005 gives DTC
    	// channel005, so children and chain items share ids.
    	String uniqueId = "DTC channel[#n1]".replace("[#n1]", chanId);
    	Allocatable child = null;
        // The check keeps a repeated ADDED event for one channel from creating a second child.
        if (!containsChild(uniqueId)) {            
            child = new U2ADTCn();            
            child.setChannel(ChannelLevel.Level1, chanId);
            addChild(child);
        }
    }
    
    protected void removeDTCChanChild(String chanId) {
    	String uniqueId = "DTC channel[#n1]".replace("[#n1]", chanId);
        if (containsChild(uniqueId)) {
            removeChild(uniqueId);
        }
    }
    
    /*
     * Keeps the channel children in step with the chain
     */
    private class ChainInfoChangeListener implements IChainInfoChangeListener {

		@Override
		public void chainInfoChanged(ChainInfoChangeEvent event) {
			String chainChan = event.getChainChannel();
			switch(event.getType()) {
			case ADDED:{
				addDTCChanChild(chainChan);
				break;
			}
			case REMOVED:{
				removeDTCChanChild(chainChan);
				break;
			}
			}
		}
    	
    }
    
    /*
     * DTC chain Information
     */
    private IChainInfo initilizeChainHeaderInformation() {
        if (null == chainInfo)
            return null;
        // The unit's own Level0 channel becomes the first chain item and so the chain header.
        String chanNum = getChannel(ChannelLevel.Level0);
        chainInfo.addChainItem(chanNum);
        return chainInfo;
    }

    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
    	maskOptions(optionSource);
    }
    
    private void maskOptions(AllocatableOptionSource optionSource) {
    	for (String maskedOption : maskedOptions) {
    		Option option = optionSource.getAnyOption(maskedOption);
			if (null != option) {
				option.setMasked(true);
			}
    	}
    }
}
