/*
 * JAXB adapter for LibInfo: unmarshalling returns a new LibInfo built from the parsed one, while
 * marshalling writes the given instance unchanged.
 */
package com.velrator.smc.tools.swcomponent.fit.model;

import com.velrator.smc.tools.swcomponent.fit.model.packs.LibInfo;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class LibInfoAdapter extends XmlAdapter<LibInfo, LibInfo> {

	@Override
	public LibInfo unmarshal(LibInfo arg0) throws Exception {
		LibInfo tmp = new LibInfo(arg0);
		return tmp;
		
	}

	@Override
	public LibInfo marshal(LibInfo arg0) throws Exception {
		return arg0;
	}


}
