/*
 * Places a shared Block at its own start address. The mapping stores only that start and reads
 * size and colour through the block, so resizing or retyping the block changes every mapping that
 * refers to it.
 */
package com.velrator.smc.tools.mmu.view.model;

import java.util.Comparator;

import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleLongProperty;
import javafx.scene.paint.Color;

public class Mapping {

    static class ReverseMappingComparator implements Comparator<Mapping> {
        @Override
        public int compare(Mapping o1, Mapping o2) {
            // The swapped arguments give descending end, then descending start.
            return Comparator.comparing(Mapping::getEndAddress).thenComparing(Mapping::getStartAddress).compare(o2, o1);
        }
    }

    private SimpleLongProperty startAddress;
    private Block block;

    public Mapping(long startAddress, Block block) {
        this.startAddress = new SimpleLongProperty(startAddress);
        this.block = block;
    }

    public SimpleLongProperty startAddressProperty() {
        return startAddress;
    }

    public long getStartAddress() {
        return startAddress.get();
    }

    public void setStartAddress(long startAddress) {
        this.startAddress.set(startAddress);
    }

    public long getEndAddress() {
        // The end uses this mapping's start with the block's size; for example, start 0x80000000
        // with a 2 MB block gives 0x801FFFFF.
        return Block.getBlockEndAddress(this.startAddress.get(), this.block.getSize());
    }

    public SimpleIntegerProperty sizeProperty() {
        // Returns the block's own property, so listeners here react to size changes made on the
        // block.
        return block.sizeProperty();
    }

    public int getSize() {
        return this.block.getSize();
    }

    public Block getBlock() {
        return block;
    }

    public Color getColor() {
        return this.block.getColor();
    }
}
