package com.velrator.smc.tools.swcomponent.cdtsupport.gccsection;

/**
 * This class saves information in a linker OutputSection's input section Statement,
 * for example "KEEP(*(.text*))": the name is the file pattern, the content the section pattern.
 *
 */
public class LinkerInputSectionStatement extends LinkerStatement {

	/**
	 *  content.
	 */
	private String content;

	/**
	 * @return content.
	 */
	public String getContent() {
		return content;
	}

	/**
	 * @param content content.
	 */
	public void setContent(String content) {
		this.content = content;
	}

}
