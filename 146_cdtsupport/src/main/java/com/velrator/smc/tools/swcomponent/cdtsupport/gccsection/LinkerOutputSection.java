package com.velrator.smc.tools.swcomponent.cdtsupport.gccsection;

import java.util.ArrayList;
import java.util.List;

/**
 * This class saves information in a linker OutputSection. 
 *
 */
public class LinkerOutputSection {

	/**
	 * Only NUMBERLITERAL, BLOCK and ALIGN give an output section an address in GCCRXToolchain. The
	 * other values leave it unset.
	 */
	public enum AddrType{
		NUMBERLITERAL,
		BLOCK,
		ALIGN
		,DEFINED
		,ABSOLUTE
		,NONE
	}
	/**
	 *  section name.
	 */
	private String name;
	/**
	 *  address.
	 */
	private String address;
	/**
	 *  RAM area.
	 */
	private String ramArea;
	/**
	 *  keep value.
	 */
	private boolean isKept;
	/**
	 *  no load value.
	 */
	private boolean isMarked;
	/**
	 *  statement array.
	 */
	private ArrayList<LinkerStatement> smList = new ArrayList<LinkerStatement>();
	/**
	 *  address type.
	 */
	private AddrType addrType;
	
	/**
	 *  load region
	 */
	private String loadRegion;

	/**
	 *  Constructor 
	 */
	public LinkerOutputSection()
	{
		// New sections default to the memory region "RAM" and have no separate load region. A null
		// load region is passed on as is.
		ramArea ="RAM";
		loadRegion = null;
	}
	/**
	 * @return name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name name.
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return address.
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * @param address address.
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * @return RAM area.
	 */
	public String getRamArea() {
		return ramArea;
	}

	/**
	 * @param ram RAM.
	 */
	public void setRamArea(String ram) {
		this.ramArea = ram;
	}	
	
	/**
	 * @return keep value.
	 */
	public boolean getKeepValue() {
		return isKept;
	}

	/**
	 * @param keep keep value.
	 */
	public void setKeepValue(boolean keep) {
		this.isKept = keep;
	}

	/**
	 * @return no load value.
	 */
	public boolean getNoLoadValue() {
		return isMarked;
	}

	/**
	 * @param marked no load value.
	 */
	public void setNoLoadValue(boolean marked) {
		this.isMarked = marked;
	}

	/**
	 * @return statement array.
	 */
	public List<LinkerStatement> getStatements() {
		// This returns a copy, so changing the list does not change the section. Use addStatement
		// to add entries.
		return new ArrayList<LinkerStatement>(smList);
	}

	/**
	 * @param linkerStatement linker statement.
	 */
	public void addStatement(LinkerStatement linkerStatement)
	{
		// The statement is appended as given. Duplicates and null are not rejected.
		smList.add(linkerStatement);
	}
	
	/**
	 * @return address type.
	 */
	public AddrType getAddrType() {
		return addrType;
	}

	/**
	 * @param addrType address type.
	 */
	public void setAddrType(AddrType addrType) {
		this.addrType = addrType;
	}
	/**
	 * @return region.
	 */
	public String getLoadRegion() {
		return loadRegion;
	}

	/**
	 * @param region region.
	 */
	public void setLoadRegion(String region) {
		this.loadRegion = region;
	}

}
