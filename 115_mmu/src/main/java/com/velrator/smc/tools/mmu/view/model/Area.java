/*
 * Holds a fixed, named address range sized in MB. Its inclusive end comes from Block's shared
 * formula, so areas, blocks and mappings compute ends the same way. The nested comparator sorts
 * areas by descending end address, with ties broken by descending start.
 */
package com.velrator.smc.tools.mmu.view.model;

import java.util.Comparator;

public class Area {
    static class ReverseAreaComparator implements Comparator<Area>
    {
        @Override
        public int compare(Area o1, Area o2) {
            // Passing o2 before o1 reverses the natural order.
            return Comparator.comparing(Area::getEndAddress).thenComparing(Area::getStartAddress).compare(o2, o1);
        }

    }
    private String name;
    private int size;
    private long startAddress;
    public Area(String name, long startAddress, int size) {
        this.name = name;
        this.size = size;
        this.startAddress = startAddress;
    }
    public String getName() {
        return name;
    }
    public int getSize() {
        return size;
    }
    public long getStartAddress() {
        return startAddress;
    }
    public long getEndAddress() {
        return Block.getBlockEndAddress(startAddress, size);
    }
    public String getFullName() {
        return String.format("%s (%d MB)", name, size);
    }
}
