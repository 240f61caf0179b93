/*
 * Supplies the Global entries for the generated C header file by copying the inherited entries and
 * appending include entries after them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g15;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G15IICConfigCHeadCode extends ConfigurationCHeadCode {

	public G15IICConfigCHeadCode(final Allocatable allocatable) {
		super(allocatable);
	}
	
	public Collection<Global> getGlobal(){
		final Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
		this.addHeaderFileGlobal(globles);

		return globles;
	}

	/**
	 * Appends three entries: a top-level "Include" type, then, under "Include." plus the file
	 * name, an "ImportSAU" type and a header named as file name, dot, file extension.
	 */
	private void addHeaderFileGlobal(final Collection<Global> globles) {
		String namespace;
		String key;
		String value;
		
		namespace = "Include";
		key = "Type";
		value = "Include";
		globles.add(new Global(namespace, key, value));
				
		namespace = "Include."+this.getFileName();
		key = "Type";
		value = "ImportSAU";
		globles.add(new Global(namespace, key, value));
		
		key = "Header";
		value = this.getFileName()+"."+this.getFileExtend();
		globles.add(new Global(namespace, key, value));
	}

}
