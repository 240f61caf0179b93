/*
 * Models one memory block as JavaFX properties so views can bind to its name, MB size, start
 * address and type. The end address and colour are not stored but derived on each call, so they
 * follow later changes to size, start or type.
 */
package com.velrator.smc.tools.mmu.view.model;

import java.util.Comparator;

import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleLongProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.scene.paint.Color;

public class Block {
    static class ReverseBlockComparator implements Comparator<Block> {
        @Override
        public int compare(Block o1, Block o2) {
            // The arguments are swapped so blocks sort by descending end address, then by
            // descending start.
            return Comparator.comparing(Block::getEndAddress).thenComparing(Block::getStartAddress).compare(o2, o1);

        }
    }

    /**
     * These are the bounds of a 32-bit address space; 0xFFFFFFFFL needs the L suffix, since as an
     * int literal it would be -1.
     */
    public static final long MIN_ADDRESS = 0x00000000L;

    public static final long MAX_ADDRESS = 0xFFFFFFFFL;

    private SimpleStringProperty name;
    private SimpleIntegerProperty size;
    private SimpleLongProperty startAddress;
    private SimpleObjectProperty<BlockType> type;

    public Block(long startAddress, int size, BlockType type) {
        // A null name makes getFullName show only the size.
        this(null, startAddress, size, type);
    }

    public Block(String name, long startAddress, int size, BlockType type) {
        this.name = new SimpleStringProperty(name);
        this.size = new SimpleIntegerProperty(size);
        this.startAddress = new SimpleLongProperty(startAddress);
        this.type = new SimpleObjectProperty<BlockType>(type);
    }

    public SimpleStringProperty nameProperty() {
        return name;
    }

    public void setName(String name) {
        this.name.set(name);
    }

    public String getName() {
        return name.get();
    }

    public SimpleIntegerProperty sizeProperty() {
        return size;
    }

    public void setSize(int size) {
        this.size.set(size);
    }

    public int getSize() {
        return size.get();
    }

    public SimpleLongProperty startAddressProperty() {
        return startAddress;
    }

    public void setStartAddress(long startAddress) {
        this.startAddress.set(startAddress);
    }

    public long getStartAddress() {
        return this.startAddress.get();
    }

    public long getEndAddress() {
        return getBlockEndAddress(this.startAddress.get(), this.size.get());
    }

    public String getFullName() {
        if (this.name.get() == null) {
            // Example: an unnamed 16 MB block gives "16 MB", while one named "ram" gives "ram (16
            // MB)".
            return String.format("%d MB", this.size.get());
        }
        return String.format("%s (%d MB)", this.name.get(), this.size.get());
    }

    public SimpleObjectProperty<BlockType> typeProperty() {
        return type;
    }

    public void setType(BlockType type) {
        this.type.set(type);
    }

    public BlockType getType() {
        return this.type.get();
    }

    public Color getColor() {
        // Delegates to BlockType, which looks up the colour for the current type on each call.
        return BlockType.getColor(this.type.get());
    }

    // size is given in MB
    static long getBlockEndAddress(long startAddress, int size) {
        // The 1024L factors promote the product to long before multiplying, so 4096 MB does not
        // overflow int: start 0 with size 4096 gives 0xFFFFFFFF, the inclusive last address and
        // equal to MAX_ADDRESS.
        return startAddress + size * 1024L * 1024L - 1L;
    }
}
