/*
 * Rebuilds an RX651 DTC from a saved memento by adding an RX651DTCItem child for each id. Before
 * the inherited testDeserialize reads the memento, backwardConverter edits it in place. When the
 * saved dtcBaseAddress value is 0x3FC00, it writes 0x7FC00 as the value and rewrites the input
 * text in 0x%08X form.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx651;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.AbstractDTCDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableSerializeTracker;

import java.util.Locale;

public class RX651DTCDeserializer extends AbstractDTCDeserializer
{
    
    public RX651DTCDeserializer(Allocatable allocatable)
    {
        super(allocatable);
    }
    
    @Override
    protected void addChildAllocatable(Allocatable parentAllocatable,
            String id)
    {
        // Builds children the same way as RX651DTC.addOneChild, with the id as the Level1 channel.
        RX651DTCItem cmd = new RX651DTCItem();
        cmd.setChannel(ChannelLevel.Level1, id);
        parentAllocatable.addChild(cmd);
    }
    
    @Override
    public IAllocatableSerializeTracker testDeserialize(Memento allocatableMemento)
    {
    	// The conversion must run before super.testDeserialize so the inherited reader sees the
    	// updated item.
    	backwardConverter(allocatableMemento);
        return super.testDeserialize(allocatableMemento);
    }

    private void backwardConverter(Memento allocatableMemento) {
    	Memento option = allocatableMemento.getChild("option", "dtcBaseAddress");
    	// A memento without the option, or without its item, is left untouched.
    	if(option == null)
    		return;
    	Memento item = option.getChild("item", "dtcBaseAddress");
    	if (item == null)
    		return;
    	// The value is read under the key "vlaue", and the same key is written back below.
    	long value = item.getLong("vlaue");
    	// a stored base address of 0x3FC00 is moved to 0x7FC00
    	if (value == 0x3fc00)
    	{
    		String input = item.getString("input");
    		String newInput =convertAddress(input);
    		// If the input text is not valid hex, nothing is changed, not even the value.
    		if (newInput == null) {
    			return;
    		}
    		item.putString("input", newInput);
    		item.putLong("vlaue", Long.parseLong("7FC00",16));
    	}
    }
    
	private String convertAddress(String input) {
		try {
			String strInput = input.trim();
			long output;
			// Accepts hex with or without a 0x or 0X prefix; " 3fc00" trims to "3fc00", parses to
			// 261120 and is formatted as 0x0003FC00.
			if(!strInput.startsWith("0x") && !strInput.startsWith("0X"))
			{
				output = Long.parseLong(strInput, 16);
			}
			else
			{
				output = Long.parseLong(strInput.substring(2), 16);
			}
			return "0x" + String.format(Locale.ENGLISH, "%08X", output).toUpperCase(Locale.ENGLISH);
		} catch (NumberFormatException e) {
			// Returning null tells backwardConverter that the input could not be parsed.
			return null;
		}
	}

}
