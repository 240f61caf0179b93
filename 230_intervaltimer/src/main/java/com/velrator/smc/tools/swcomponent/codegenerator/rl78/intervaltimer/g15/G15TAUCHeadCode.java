/*
 * Header-file code for a G15 TAU channel, adding include entries to the globals of the base header
 * code.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g15;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G15TAUCHeadCode extends ConfigurationCHeadCode {

	/**
	 * RL78的TAU头文件
	 * @param allocatable
	 */
	public G15TAUCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}

	
	@Override
	public Collection<Global> getGlobal() {
		// The base globals are copied into a new list first, so the entries added below come after
		// them and the base collection is left as it was.
		Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
		addHeaderFileGlobal(globles);
		return globles;
	}


	/**
	 * Registers an include entry of type ImportTAU whose header name is the file name plus its
	 * extension, keyed under "Include." and the file name.
	 */
	private void addHeaderFileGlobal(Collection<Global> globles) {
		globles.add(new Global("Include", "Type", "Include"));
		globles.add(new Global("Include." + getFileName(), "Type", "ImportTAU"));
		globles.add(new Global("Include." + getFileName(), "Header", getFileName()+"."+getFileExtend()));
		
	}

}
