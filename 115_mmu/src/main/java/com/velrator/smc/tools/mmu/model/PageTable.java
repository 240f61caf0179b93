/*
 * Holds the entries of one page table together with a device string; getTable returns the stored
 * list itself, so callers add or remove entries directly in it.
 */
package com.velrator.smc.tools.mmu.model;

import java.util.ArrayList;
import java.util.List;

public class PageTable {

    private List<PageTableEntry> fTable;
    private String fDevice;

    public PageTable(String strDevice) {
        fDevice = strDevice;
        fTable = new ArrayList<PageTableEntry>();
    }

    public List<PageTableEntry> getTable() {
        return fTable;
    }

    // getter method to return device part string
    public String getDevice() {
        return fDevice;
    }

}
