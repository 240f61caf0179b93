/*
 * Wraps a peripheral description, forwarding every interface query to the wrapped object, and adds
 * a record of in-use child peripherals for each instance. That record is a map created on the
 * first add. It is keyed by peripheral, holds the matching wrapper, and sorts by name length and
 * then by name ignoring case. Children can be added one at a time, where the first entry for a key
 * wins. They can also be merged from another wrapper's map, where the entry with more in-use
 * children wins.
 */
package com.velrator.smc.tools.swcomponent.ui.model;

import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformation;
import com.velrator.smc.service.project.ISMCProject;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

public class PeripheralInformation implements IPeripheralInformation
{
	private IPeripheralInformation peripheralInformation;

	/**
	 * Null until the first add; the readers return empty collections until then.
	 */
	private Map<IPeripheralInformation, PeripheralInformation> existPreipheral;

	public PeripheralInformation(IPeripheralInformation peripheralInformation, ISMCProject project)
	{
		this.peripheralInformation = peripheralInformation;
	}

	@Override
	public String getId()
	{
		return peripheralInformation.getId();
	}

	@Override
	public String getName()
	{
		return peripheralInformation.getName();
	}

	@Override
	public boolean hasParent()
	{
		return peripheralInformation.hasParent();
	}

	@Override
	public IPeripheralInformation getParent()
	{
		return peripheralInformation.getParent();
	}

	@Override
	public boolean hasChildren()
	{
		return peripheralInformation.hasChildren();
	}

	@Override
	public Collection<IPeripheralInformation> getChildren()
	{
		return peripheralInformation.getChildren();
	}

	public void addInuseChildren(IPeripheralInformation subUseChild, PeripheralInformation peripheralInformation)
	{
		if (existPreipheral == null)
		{
			existPreipheral = new TreeMap<IPeripheralInformation, PeripheralInformation>(new Comparator<IPeripheralInformation>()
			{

				@Override
				public int compare(IPeripheralInformation o1, IPeripheralInformation o2)
				{
					// Shorter names sort first, so "ADC" (3) comes before "SCI0" (4). Names of
					// equal length compare ignoring case, so two peripherals whose names differ
					// only in case count as one key.
					if (o1.getName().length() == o2.getName().length())
					{
						return o1.getName().compareToIgnoreCase(o2.getName());
					}
					else
					{
						return o1.getName().length() - o2.getName().length();
					}
				}

			});
		}

		// A later child with an equal key is dropped, and the first stored wrapper stays.
		if (!existPreipheral.containsKey(subUseChild))
		{
			existPreipheral.put(subUseChild, peripheralInformation);
		}
	}

	public Map<IPeripheralInformation, PeripheralInformation> getChildrenInusePeripherals()
	{
		if (existPreipheral != null)
		{
			return existPreipheral;
		}
		else
		{
			return Collections.emptyMap();
		}
	}

	public void extendInuseChildren(Map<IPeripheralInformation, PeripheralInformation> map)
	{
		if (map == null)
		{
			return;
		}

		for (Map.Entry<IPeripheralInformation, PeripheralInformation> item : map.entrySet())
		{
			if (existPreipheral == null || !existPreipheral.containsKey(item.getKey()))
			{
				addInuseChildren(item.getKey(), item.getValue());
			}
			else
			{
				// Replaces only when the incoming wrapper has strictly more in-use children: 3
				// beats 2, but 2 against 2 keeps the old one. Removing first makes the map hold
				// the incoming key object, since put alone keeps the old key.
				if (existPreipheral.get(item.getKey()).getChildrenInusePeripherals().size() < item.getValue().getChildrenInusePeripherals().size())
				{
					existPreipheral.remove(item.getKey());
					existPreipheral.put(item.getKey(), item.getValue());
				}
			}

		}
	}

	public Collection<PeripheralInformation> getInuseChildren()
	{
		if (existPreipheral == null)
		{
			return Collections.emptyList();
		}
		else
		{
			return existPreipheral.values();
		}
	}

	@Override
	public Collection<String> getPins()
	{
		return peripheralInformation.getPins();
	}

	public IPeripheralInformation getPeripheralInformation()
	{
		return peripheralInformation;
	}

	@Override
	public Collection<String> getInterrupts()
	{
		return peripheralInformation.getInterrupts();
	}
}
