package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f23f24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class F23F24SquareConfigurationCHeadCode extends ConfigurationCHeadCode {

	public F23F24SquareConfigurationCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	public Collection<Global> getGlobal(){
		// The copy keeps the inherited entries ahead of the include entries added next.
		Collection<Global> globals = new LinkedList<Global>(super.getGlobal());
		addHeaderFileGlobal(globals);
		return globals;
	}
	
	private void addHeaderFileGlobal(Collection<Global> globals){
		final String type = "Include";
		final String typeKey = "Type";
		final String initValue = "Include";
		globals.add(new Global(type, typeKey, initValue));
		
		final String includeType = type + "." + getFileName();
		final String includeValue = "ImportTAU";
		globals.add(new Global(includeType, typeKey, includeValue));
		
		// The dot is inserted here, so a file name of "Config" with extension "h" gives the header
		// value "Config.h".
		final String headerValue = getFileName() + "." + getFileExtend();
		final String headerKey = "Header";
		globals.add(new Global(includeType, headerKey, headerValue));
	}

}
