/*
 * Upgrades saved projects before the inherited test deserialization. For AdSrc0 and AdSrc1 options
 * that have no ADSM counterpart yet, it adds equivalent ADSM0 and ADSM1 options to the memento.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableSerializeTracker;

public class CmppwmDeserializer extends AbstractAllocatableDeserializer {

	public CmppwmDeserializer(Allocatable allocatable) {
		super(allocatable);
	}
	
	public IAllocatableSerializeTracker testDeserialize(Memento allocatableMemento) {
		// Conversion runs first, so the inherited deserializer sees the ADSM options.
		backwardConverterAdSrc(allocatableMemento);
		return super.testDeserialize(allocatableMemento);
	}

	/**
	 * convert old project for AdSrc0-1 => ADSM0-1 
	 * @param allocatableMemento
	 */
	protected void backwardConverterAdSrc(Memento allocatableMemento)
	{
		Memento adSrc0 = allocatableMemento.getChild("option", "AdSrc0");
		Memento adSrc1 = allocatableMemento.getChild("option", "AdSrc1");
		Memento adsm0 = allocatableMemento.getChild("option", "ADSM0");
		Memento adsm1 = allocatableMemento.getChild("option", "ADSM1");
		// Converts only when the old option exists and the new one is absent, so projects already
		// converted are left alone. The new option is enabled and selects Disable when the old
		// selection was NoSrc, and Enable for any other value.
		if ( (adSrc0 != null) && (adsm0 == null))
		{
			// The old option needs a selection string, because equals is called on it.
			String adSrc0Selection = adSrc0.getString("selection");
			adsm0 = new Memento("option", "ADSM0");
			adsm0.putString("enabled", "true");
			if (adSrc0Selection.equals("NoSrc"))
			{
				adsm0.putString("selection", "Disable");
			}
			else
			{
				adsm0.putString("selection", "Enable");
			}
			allocatableMemento.putChild(adsm0);
		}
		
		// Applies the same mapping from AdSrc1 to ADSM1.
		if (adSrc1 != null && adsm1 == null)
		{
			String adSrc1Selection = adSrc1.getString("selection");
			adsm1 = new Memento("option", "ADSM1");
			adsm1.putString("enabled", "true");
			if (adSrc1Selection.equals("NoSrc"))
			{
				adsm1.putString("selection", "Disable");
			}
			else
			{
				adsm1.putString("selection", "Enable");
			}
			allocatableMemento.putChild(adsm1);
		}
	}
}
