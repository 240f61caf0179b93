/*
 * Channel node of the F1KH port tree. It creates one pin child per entry of its pin list and
 * computes hex defaults for the PMdefaultValue and PISdefaultValue tags from which bit positions
 * have pins. addPortChanChildren, run from initialize, fills childChannelNum and childPISNum.
 * initializeTagSource turns the gaps in those collections into bit masks, so its values depend on
 * the children having been added first. It also attaches calculators for the PIPCexist and
 * PMCexist tags.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.f1kh.ui.F1KHPortChanCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.AbstractPortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public class F1KHPortChan extends AbstractPortChan {

	/**
	 * Bit numbers, as decimal strings taken from pin names, of every pin in this channel.
	 */
	private Collection<String> childChannelNum = new ArrayList<String>();
	/**
	 * Bit numbers of pins whose input-buffer attribute is anything other than "false", including a
	 * null attribute.
	 */
	private Collection<String> childPISNum = new ArrayList<String>();
	

	public F1KHPortChan(List<PortPin> portnInfor) {
		super(portnInfor);
	}

	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		super.initializeTagSource(tagSource);

		TagBinding tag = tagSource.getTag("PMdefaultValue");
		// JPORT channels use an 8-bit mask printed as two hex digits. All other channels use a
		// 16-bit mask printed as four.
		if("JPORT".equals(portmode)){
			tag.setValue(getValueLength8(8));
		} else {
			tag.setValue(getValue(16));			
		}
		tag = tagSource.getTag("PISdefaultValue");
		if("JPORT".equals(portmode)){
			tag.setValue(getPISValueLength8(8));
		} else {
			tag.setValue(getPISValue(16));			
		}
		tag = tagSource.getTag("PIPCexist");
		tag.setValueCalculator(new F1KHPortPIPCisExistCalculator());
		tag = tagSource.getTag("PMCexist");
		tag.setValueCalculator(new F1KHPortPMCisExistCalculator());
	}
	
	/**
	 * Sets a bit for every channel number that has no pin, as two hex digits.
	 * 
	 * @param bitlength
	 */
	private String getValueLength8(int bitlength) {
		long value = 0;
		// For example, with pins 0, 1 and 3 present in an 8-bit channel, bits 2 and 4 to 7 stay
		// set, giving 0xF4, printed as F4.
		for (int num = 0; num < bitlength; num++) {
			// Matching is by string, so a channel recorded as "03" would not clear bit 3.
			if (!childChannelNum.contains(String.valueOf(num))) {
				value += 1 << num;
			}
		}
		return String.format(Locale.ENGLISH, "%02X", value);
	}

	/**
	 * 16-bit form of getValueLength8: it sets a bit for each position 0 to 15 that has no pin and
	 * prints four hex digits. For example, only pin 0 present gives FFFE.
	 */
	private String getValue(int bitlength) {
		long value = 0;
		for (int num = 0; num < bitlength; num++) {
			if (!childChannelNum.contains(String.valueOf(num))) {
				value += 1 << num;
			}
		}
		return String.format(Locale.ENGLISH, "%04X", value);
	}
	/**
	 * Sets a bit for every channel number without an input buffer, as two hex digits.
	 * 
	 * @param bitlength
	 */
	private String getPISValueLength8(int bitlength) {
		long value = 0;
		for (int num = 0; num < bitlength; num++) {
			if (!childPISNum.contains(String.valueOf(num))) {
				value += 1 << num;
			}
		}
		return String.format(Locale.ENGLISH, "%02X",value);
	}

	/**
	 * 16-bit form of getPISValueLength8: a bit is set wherever no pin with an input buffer exists.
	 * With no children at all, the result is FFFF.
	 */
	private String getPISValue(int bitlength) {
		long value = 0;
		for (int num = 0; num < bitlength; num++) {
			if (!childPISNum.contains(String.valueOf(num))) {
				value += 1 << num;
			}
		}
		return String.format(Locale.ENGLISH, "%04X",
				value);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		addPortChanChildren();
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F1KHPortChanCompositeSource(this);
	}

	protected String getBindingId() {
		return F1KHConstants.PORTCHAN_BINDINGID;
	}

	private void addPortChanChildren() {
		if (null != portninfor) {
			
			for (int i = 0; i < portninfor.size(); i++) {
				// Each pin child inherits this channel's portmode.
				F1KHPortItem portmn = new F1KHPortItem(portmode);
				// The bit number is the text after the first underscore of the pin name, e.g.
				// P10_3 gives 3. A name without an underscore is kept whole, because indexOf
				// returns -1 and the substring starts at 0.
				String channel = portninfor.get(i).getpinname().substring(portninfor.get(i).getpinname().indexOf('_') + 1);
				childChannelNum .add(channel);
				portmn.setChannel(ChannelLevel.Level2, channel);
				portmn.setPinInfo(portninfor.get(i));
				if(!"false".equals(portmn.getPinInfo().getInputbuffer())){
					childPISNum .add(channel);
				}
				addChild(portmn);
			}
		}
	}

}
