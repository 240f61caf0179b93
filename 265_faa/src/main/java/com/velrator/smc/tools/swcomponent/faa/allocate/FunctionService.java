/*
 * Wraps one parsed library function, exposing its id, template and code and data section sizes,
 * and keeps a link back to the library service that created it.
 */
package com.velrator.smc.tools.swcomponent.faa.allocate;

import com.velrator.smc.tools.swcomponent.faa.allocate.paser.FAALibrary;

public class FunctionService {
	
	private FAALibrary.Functions.Function function;
	private FAALibraryService faaLibraryService;

	public FunctionService(FAALibrary.Functions.Function function,
			FAALibraryService faaLibraryService) {
		this.function = function;
		this.faaLibraryService = faaLibraryService;
	}

	public String getId() {
		return function.getId();
	}

	public String getTpl() {
		return function.getTpl();
	}

	/**
	 * get parent
	 * 
	 * @return FAALibraryService
	 */
	public FAALibraryService getParent() {
		return faaLibraryService;
	}

	public int getCodeSize() {
		// Reads the section directly with no fallback, so the function entry must carry both a
		// code and a data section.
		return function.getCODESEC().getSize();
	}

	public int getDateSize() {
		return function.getDATASEC().getSize();
	}

}
