package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.g24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * 
 * supply .h template file dependencies
 *
 */
public class G24DividerConfigCHeadCode extends ConfigurationCHeadCode {

	/**
	 * @param allocatable
	 */
	public G24DividerConfigCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>(
				super.getGlobal());

		addHeaderFileGlobal(globles);

		return globles;
	}

	private void addHeaderFileGlobal(Collection<Global> globles) {
		String namespace = "Include";
		String key = "Type";
		String value = "Include";
		globles.add(new Global(namespace, key, value));

		namespace = "Include." + this.getFileName();

		key = "Type";
		value = "ImportTAU";
		globles.add(new Global(namespace, key, value));

		key = "Header";
		// The header joins the file name and its extension with a dot, so name F and extension h
		// give "F.h".
		value = this.getFileName() + "." + this.getFileExtend();
		globles.add(new Global(namespace, key, value));
	}

}
