/*
 * Rewrites saved PWM settings in place so that files holding older I/O selection ids load with
 * current ids. testDeserialize converts the memento first and then passes the same memento to the
 * base class. Conversion runs only when the Mode option selects Pwm2, and it touches only the
 * options named in targetOpts.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableSerializeTracker;

import java.util.HashMap;
import java.util.Map;

public class PWMDeserializer extends AbstractAllocatableDeserializer {

	/**
	 * Ids of the option children whose selection may hold an old PWM2 id; any of them missing from
	 * the memento is skipped.
	 */
	private static String[] targetOpts = {"IOA", "IOB", "IOC", "IOD"};
	
	// Old PWM2 I/O selection ids mapped to their current ids
	private static final Map<String, String> pwm2IOSettingMap = new HashMap<String, String>();
	static {
		pwm2IOSettingMap.put("Out00", "Out000");
		pwm2IOSettingMap.put("Out01", "Out010");
		pwm2IOSettingMap.put("Out0t", "Out0t0");
		
		pwm2IOSettingMap.put("Out10", "Out101");
		pwm2IOSettingMap.put("Out11", "Out111");
		pwm2IOSettingMap.put("Out1t", "Out1t1");
	}	
	
	public PWMDeserializer(Allocatable allocatable) {
		super(allocatable);
	}

	
	@Override
	public IAllocatableSerializeTracker testDeserialize(Memento allocatableMemento) {
		// Runs before the base call so the base class receives the converted memento.
		backwardConverter(allocatableMemento);
		return super.testDeserialize(allocatableMemento);
	}
	
	protected void backwardConverter(Memento allocatableMemento) {
		Memento modeMemento = allocatableMemento.getChild("option", "Mode");
		if (modeMemento == null) {
			return;
		}
		String mode = modeMemento.getString("selection");
		if ( ! mode.equals("Pwm2")) {
			return;
		}
		
		for (String optionId : targetOpts) {
			Memento optionMemento = allocatableMemento.getChild("option", optionId);
			if (optionMemento != null) {
				String oldId = optionMemento.getString("selection");
				// Example: a stored selection of Out01 becomes Out010. A value with no entry,
				// including one already converted, gives null and stays as it is.
				String newId = pwm2IOSettingMap.get(oldId);
				if (newId != null) {
					optionMemento.putString("selection", newId);
				}
			}
			
		}		
	}	
}
