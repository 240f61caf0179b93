package com.velrator.smc.tools.swcomponent.cdtsupport.gccsection;

/**
 * This class saves information in a linker OutputSection's Statement.	
 *
 */
public class LinkerStatement {

	/**
	 *  name.
	 */
	private String name;
	/**
	 *  keep value.
	 */
	private boolean isKept;

	/**
	 * @return name.
	 */
	public String getName() {
		// Plain LinkerStatement instances are skipped when output sections are created. Only the
		// input-section and assignment subclasses are written.
		return name;
	}

	/**
	 * @param name name.
	 */
	public void setName(String name) {
		this.name = name;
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

}
