/*
 * Base allocatable whose id, type and name are all the constant "BSC", with its settings read
 * under the ip2 setting id. Deserialization is delegated to the BSCDeserializer from the ip1
 * package. One option is masked when the project's pin table lacks a specific pin function.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.BSCDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public abstract class AbstractBSC extends EditorGeneratedAllcatable {
	
	protected static final String IP = "BSC";

	@Override
	public String getId() {
		return IP;
	}

	@Override
	public String getType() {
		return IP;
	}

	public String getName() {
		return IP;
	}

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2";
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		// Class objects are compared by identity. Each request for the deserializer builds a new
		// BSCDeserializer bound to this allocatable, and any other adapter type is passed on to
		// the superclass.
		if (adapterType == IAllocatableDeserializer.class){
			return (T) new BSCDeserializer(this);
		}
		return super.getAdapter(adapterType);
	}
	
	@Override
	protected void initializeOption(final Option option) {
		// Only the "WRBC23" option is affected: it is masked when the project's pin info entry has
		// no "WR2#" function. It is never unmasked here, and every other option is left as it is.
		if((option.getId().equals("WRBC23")) && (Constants.getPinInfoEntry(this.getProject()).getFun("WR2#") == null))
		{
			option.setMasked(true);
		}
	}
}
