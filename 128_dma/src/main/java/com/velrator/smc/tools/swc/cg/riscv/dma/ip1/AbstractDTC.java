/*
 * Models the top-level DTC allocatable. It keeps an ordered list of activated source ids, supplies
 * the DTC editor composite and option setup, and decides whether the vector table goes in RAM or
 * RAM2. calculateVectAddressArea first calls setRam2StartAddress, then compares the dtcBaseAddress
 * tag with that start and writes the result into the dtcVectAddressArea tag. Subclasses add, find
 * and remove child items by index and map interrupt names to vector numbers.
 */
package com.velrator.smc.tools.swc.cg.riscv.dma.ip1;

import com.velrator.smc.tools.swc.cg.riscv.dma.DMAUtility;
import com.velrator.smc.tools.swc.cg.riscv.dma.ip1.ui.DTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractDTC extends EditorGeneratedAllcatable {
    /*
     * Data members
     */
    private DTCConfiguraitonTagCustomize customTagCollection;
    /**
     * Ordered ids of activated sources. getActSourceByIndex and getActSourceIndexById both index
     * into this list, and addItemToSource does not filter out duplicates.
     */
    private List<String> actSourceList = new ArrayList<String>();
    /**
     * Start of the RAM2 region. The default setRam2StartAddress sets it to -1, and with that value
     * every base address maps to RAM.
     */
    protected long       ram2StartAddress;

    @Override
    public <T> T getAdapter(Class<T> adapterType) {
        // The tag customizer is created on first request and the same instance is returned on
        // later calls.
        if (adapterType == IConfiguraitonTagCustomize.class) {
            if (customTagCollection == null) {
                customTagCollection = new DTCConfiguraitonTagCustomize(this);
            }

            return (T) customTagCollection;
        }
        return super.getAdapter(adapterType);
    }

    /*
     * Methods
     */
    public List<String> getActSourceList() {
        // Returns a copy, so callers cannot change the internal list through the result.
        List<String> temp = new ArrayList<String>();
        temp.addAll(actSourceList);
        return temp;
    }

    public boolean containSourceItem(String key) {
        return actSourceList.contains(key);
    }

    public void addItemToSource(String item) {
        actSourceList.add(item);
    }

    public String getActSourceByIndex(int index) {
        // An index at or past the end of the list yields null instead of an exception.
        if (index < actSourceList.size()) {
            return (actSourceList.get(index));
        }
        return null;
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new DTCCompositeSource(this);
    }

    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.riscv.dtc.ip1";
    }

    protected String parseChannel(String string) {
        // Replaces the Level0 channel placeholder in the text with this allocatable's Level0
        // channel.
        return string.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
    }

    public Integer getActSourceIndexById(String itemId) {
        // Returns -1 when the id is not in the list.
        return actSourceList.indexOf(itemId);
    }

    @Override
    public String getId() {
        return "DTC";
    }

    @Override
    public String getType() {
        return "DTC";
    }

    public abstract void addOneChild(int index);

    public abstract boolean containsChild(int index);

    public abstract void removeOneChild(int index);

    public String getName() {
        return "DTC";
    }

    /**
     * Subclasses override this to set a real RAM2 start. calculateVectAddressArea calls it before
     * the comparison, so the value is refreshed on every calculation.
     */
    protected void setRam2StartAddress() {
        ram2StartAddress = -1;
    };

    public abstract String getVectNumberOfInterrupt(String interruptName);

    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        IP1DTCitemConstants.hideOption(optionSource, "currentIndex", "actualInterruptNum", "dtcTransferChainLength");
    }

    protected void calculateVectAddressArea() {
        setRam2StartAddress();

        IAllocatableTagSource tags = this.getAdapter(IAllocatableTagSource.class);
        TagBinding baseAddressTag = (TagBinding) tags.getTag("dtcBaseAddress");
        String hexValue;
        try {
            // A base address without a 0x or 0X prefix is still read as hex, so 20004000 becomes
            // 0x20004000.
            if (!(baseAddressTag.getValue().startsWith("0x") || baseAddressTag.getValue().startsWith("0X"))) {
                hexValue = "0x" + baseAddressTag.getValue();
            } else {
                hexValue = baseAddressTag.getValue();
            }

            long address = Long.decode(hexValue);
            TagBinding vectAreaTag = (TagBinding) tags.getTag("dtcVectAddressArea");
            // RAM2 is chosen only when ram2StartAddress is positive and the address is at or above
            // it, e.g. start 0x20004000 with base 0x20004000 gives RAM2; with the default -1 the
            // result is always RAM.
            if ((address >= ram2StartAddress) && (ram2StartAddress > 0)) {
                vectAreaTag.setValue("RAM2");
            } else {
                vectAreaTag.setValue("RAM");
            }
        } catch (Exception e) {
            // An unparsable value is logged here, before the vect area tag is looked up, so that
            // tag keeps its previous value.
            DMAUtility.logException(e);
        }
    }

}
