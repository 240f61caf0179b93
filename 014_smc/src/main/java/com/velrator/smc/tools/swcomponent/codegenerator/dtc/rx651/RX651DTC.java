/*
 * Specialises the RX64M DTC for RX651. It creates RX651DTCItem children and returns an
 * RX651DTCDeserializer as its IAllocatableDeserializer adapter. It uses RX651DTCCompositeSource
 * for its UI and picks a base-address default that depends on the toolchain. initializeOption runs
 * once per option and caches the items that later steps need in inherited fields. initializeCode
 * computes the vector address area before the inherited code setup runs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx64m.RX64MDTC;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx651.ui.RX651DTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX651DTC extends RX64MDTC
{
    
    @Override
    public void addOneChild(int i)
    {
        RX651DTCItem cmd = new RX651DTCItem();
        // The Level1 channel is the index as text, so 3 gives "3", the same form
        // RX651DTCDeserializer uses when it rebuilds children.
        cmd.setChannel(ChannelLevel.Level1, String.valueOf(i));
        addChild(cmd);
    }
    
    @Override
    public <T> T getAdapter(Class<T> adapterType) {
        // Only the deserializer adapter is replaced; every other adapter type falls through to
        // RX64MDTC.
        if (adapterType == IAllocatableDeserializer.class) {
            return (T) new RX651DTCDeserializer(this);
        }
        return super.getAdapter(adapterType);
    }

    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new RX651DTCCompositeSource(this);
    }
    
    @Override
    protected void initializeOption(final Option option) {
        // Activation-source items are added for every option before its id is checked.
        addActSourceOptionItems(option);
        if (option.getId().equals("dtcBaseAddress")) {
			itemBaseAddressValue = (DynamicItem)option.getItem("dtcBaseAddress");
			
                        // For a toolchain id containing toolchain.iccrx, default and current input
                        // and value all become 0x00000000. Otherwise only the two values become
                        // 0x7FC00 (523264), and the input text is left as it was.
                        boolean isICCRXProject = Constants.getToolchain(getProject()).contains("toolchain.iccrx");
                        if (isICCRXProject) {
				itemBaseAddressValue.setDefaultInput("0x00000000");
				itemBaseAddressValue.setDefaultValue(Long.decode("0x00000000"));
				itemBaseAddressValue.setInput("0x00000000");
				itemBaseAddressValue.setValue(Long.decode("0x00000000"));
			} else {
				long newDefaultValue = Long.parseLong("7FC00",16);
				itemBaseAddressValue.setDefaultValue(newDefaultValue);
				itemBaseAddressValue.setValue(newDefaultValue);
			}
		}else if (option.getId().equals("actualInterruptNum")) {
			// These branches only cache references for later use; they set no values.
			optActualInterruptNum = (IDynamicItem) option.getItem("actualInterruptNum");
		}
		else if(option.getId().equals("activationSource")){
			optActSource = option;
		}
		else if (option.getId().equals("dtcTransferChainLength")) {
			optdtcTransferChainLength = (IDynamicItem) option.getSelection();
		}
    }
    
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The vector address area is computed first so it is already set when the inherited
		// initializeCode runs.
		calculateVectAddressArea();
		super.initializeCode(codeSource);
	}
	
	@Override
	protected void setRam2StartAddress() {
		// Overrides the inherited hook so RAM2 starts at 0x800000 for RX651.
		ram2StartAddress = 0x800000;
	}

}
