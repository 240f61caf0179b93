/*
 * Compares the selected TXI interrupt priority with an EEI level given as the condition parameter.
 * attachTo substitutes the channel into two option ids, records the platform series and group, and
 * registers the "IntTXIPriority" option as a trigger. The condition holds when EEI is strictly
 * above TXI on platforms with group interrupts, and when it is at or above TXI elsewhere.
 * getFalseOperation returns an operation only while the condition holds, and getTrueOperation only
 * while it does not. Both operations name the id matching the platform and do nothing in run.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.IPConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IFalseOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

public class RIICEEIComplexCondition extends AbstractComplexCondition {
	private int eeiLevel;
	private IOption optTXIpri;
	private String activeOptionID = Messages.I2C_TXIPRIORITY+Messages.I2C_TXI_EEI_MUTEX;
	
	private String activeOptionIDNoGrInt = Messages.I2C_TXIPRIORITY+Messages.I2C_TXI_EEI_MUTEX_NO_GROUP_INTERRUPT;
	private String series;
	private String group;

	@Override
	public void attachTo(Allocatable allocatable) {
		// attachTo must run before getEffective or the operations are used, since optTXIpri,
		// series and group are null until it does.
		activeOptionID = activeOptionID.replace("#x", allocatable.getChannel(ChannelLevel.Level0));
		activeOptionIDNoGrInt = activeOptionIDNoGrInt.replace("#x", allocatable.getChannel(ChannelLevel.Level0));
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		series = IPConstants.getPlatform(allocatable.getProject()).getSeries();
		group = IPConstants.getPlatform(allocatable.getProject()).getGroup();
		optTXIpri = options.getOption("IntTXIPriority");
		registerConditionTrigger(optTXIpri);
	}
	
	/**
	 * Group interrupts count as supported on the RX600 and RX700 series and on the RX26T group.
	 */
	private boolean isSupportGroupInt(){
		if(series.equals("RX600")||
				series.equals("RX700")||
				group.equals("RX26T")){
			return true;
		}else{
			return false;
		}
	}

	public boolean getEffective(){
		
		String selectedId = optTXIpri.getSelection().getId().toString();
		// The level is read from the selection id starting at its sixth character; for example,
		// "Level3" yields 3. A non-numeric tail throws NumberFormatException.
		int txiLevel = Integer.parseInt(selectedId.substring(5));
		
		// With equal levels, for example 5 and 5, the result is false on group-interrupt platforms
		// and true elsewhere.
		return isSupportGroupInt()?(eeiLevel > txiLevel) : (eeiLevel >= txiLevel);
	}
	
	@Override
	protected boolean calculateEffective() {
		return getEffective();
	}

	@Override
	protected void parseParameter(String parameter) {
		// The parameter must be a plain integer string, or parseInt throws.
		eeiLevel = Integer.parseInt(parameter);
	}

	@Override
	public IFalseOperation getFalseOperation() {
		if (!getEffective()) {
			return null;
		}
		return new FalseOperation();
	}

	@Override
	public ITrueOperation getTrueOperation() {
		if (getEffective()) {
			return null;
		}
		return new TrueOperation();
	}

	private class FalseOperation implements IFalseOperation {

		@Override
		public String getOptionName() {
			return isSupportGroupInt()?activeOptionID:activeOptionIDNoGrInt;
		}

		@Override
		public String getSelectionName() {
			return null;
		}

		@Override
		public void run() {}
	}

	private class TrueOperation implements ITrueOperation {

		@Override
		public String getOptionName() {
			return isSupportGroupInt()?activeOptionID:activeOptionIDNoGrInt;
		}

		@Override
		public String getSelectionName() {
			return null;
		}

		@Override
		public void run() {}
	}

}
