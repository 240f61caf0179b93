/*
 * Plain data holder for one page mapping: a physical and a virtual address, a size, a name and an
 * attribute list, each with a setter and getter that store and return the given reference without
 * any checks.
 */
package com.velrator.smc.tools.mmu.model;

import com.velrator.smc.tools.mmu.attributes.ISmcMmuPageAttribute;

import java.math.BigInteger;
import java.util.List;

public class PageTableEntry {

	private static final String EMPTY_STRING = "";

	private BigInteger fPhysicalAddress;
    private BigInteger fVirtualAddress;
    private BigInteger fSize;
    private List<ISmcMmuPageAttribute> fAttributes;
    private String fName;

    /**
     * A new entry starts at address zero with size one and an empty name; attributes stay null
     * until setAttributes is called, so readers of getAttributes must allow for null.
     */
    public PageTableEntry() {
        fPhysicalAddress = BigInteger.ZERO;
        fVirtualAddress = BigInteger.ZERO;
        fSize = BigInteger.ONE;
        fAttributes = null;
        fName = EMPTY_STRING;
    }

    // setter for physical address
    public void setPhysicalAddress(BigInteger nPhysicalAddress) {
        fPhysicalAddress = nPhysicalAddress;
    }

    // setter for virtual address
    public void setVirtualAddress(BigInteger nVirtualAddress) {
        fVirtualAddress = nVirtualAddress;
    }

    // setter for size
    public void setSize(BigInteger nSize) {
    	fSize = nSize;
    }

    // setter for name
    public void setName(String strName) {
    	fName = strName;
    }

    // setter for attributes
    public void setAttributes(List<ISmcMmuPageAttribute> settingslist) {
    	fAttributes = settingslist;
    }

    public BigInteger getPhysicalAddress() {
    	return fPhysicalAddress;
    }

    public BigInteger getVirtualAddress() {
    	return fVirtualAddress;
    }

    public BigInteger getSize() {
    	return fSize;
    }

    public String getName() {
    	return fName;
    }

    public List<ISmcMmuPageAttribute> getAttributes() {
    	return fAttributes;
    }

}
