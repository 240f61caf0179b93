/*
 * Extends the header code's globals with include entries: an "Include" type marker, plus, for this
 * file, an "ImportSAU" type and a header name built from the file name and extension.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G22CSIConfigCHeadCode extends ConfigurationCHeadCode {

	public G22CSIConfigCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
		
		addHeaderFileGlobal(globles);
		
		return globles;
	}

	/**
	 * key stays "Type" for the first two entries, and switches to "Header" only for the last one.
	 * For file "X" with extension "h", this adds Include.X with Type "ImportSAU" and Header "X.h".
	 */
	private void addHeaderFileGlobal(Collection<Global> globles) {
		String owner = "Include";
		String key = "Type";
		String value = "Include";
		globles.add(new Global(owner, key, value));
		
		owner = "Include." + getFileName();
		value = "ImportSAU";
		globles.add(new Global(owner, key, value));
		key = "Header";
		value = getFileName() + "." + getFileExtend();
		globles.add(new Global(owner, key, value));
	}
}
