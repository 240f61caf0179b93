/*
 * Base DA allocatable that reports "DA" as its id, name and type and supplies its settings panel
 * through DA2CompositeSource. During code setup it first writes a computed wait value into the
 * DA_WAIT tag. It then registers header, body and user C code built from templates under
 * directoryTemplate. The wait value depends on the ICLKClock input socket as it reads when
 * initializeCode runs.
 */
package com.velrator.smc.swc.cg.da.ip2;

import com.velrator.smc.swc.cg.da.ip2.ui.DA2CompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.da.DAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public abstract class AbstractDA2 extends EditorGeneratedAllcatable {

	/**
	 * Template folder prefix that a subclass must set before initializeCode runs; file names are
	 * appended directly, so it needs a trailing slash.
	 */
	protected String directoryTemplate;
	/**
	 * Wait input fed to the DA_WAIT calculation on every code initialization.
	 */
	protected int waitTime = 24;

	@Override
	public String getId() {
		return "DA";
	}

	@Override
	public String getName() {
		return "DA";
	}

	@Override
	public String getType() {
		return "DA";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new DA2CompositeSource(this);
	}
	

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.swc.cg.da.ip2";
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.swc.cg.da.rx23eb";
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Runs on each initializeCode call, so a changed ICLK setting is picked up the next time
		// code is set up.
		updateWaitTime(waitTime);
		ICode code;
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(DAPlugin.getEntry(directoryTemplate + "da.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(DAPlugin.getEntry(directoryTemplate + "da.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(DAPlugin.getEntry(directoryTemplate + "da_user.c"));
		codeSource.addCode(code);
	}

	protected int getWaitTimeValue(int da_wait) {
		IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);
		IInputSocket iclkSocket = options.getInputSocket("ICLKClock");
		Double iclkFrequency = (Double) iclkSocket.getValue();
		// A null or exactly zero reading falls back to the socket's default value.
		if(iclkFrequency == null || Double.compare(iclkFrequency, 0.0) == 0) {
			iclkFrequency = (Double) iclkSocket.getDefaultValue();
		}
		iclkFrequency = iclkFrequency/1000000;
		// Example: da_wait 24 and a socket value of 32,000,000 scale to 32, then (24*32+1)/5 =
		// 153.8, rounded up to 154.
		return Double.valueOf(Math.ceil(((da_wait*iclkFrequency+1)/5))).intValue();
	}

	protected void updateWaitTime(int da_wait) {
		IAllocatableTagSource tags = this.getAdapter(IAllocatableTagSource.class);
		TagBinding tagWaitTime = (TagBinding) tags.getTag("DA_WAIT");
		// Formats as four uppercase hex digits, so 154 becomes "009A".
		String strTamp = String.format("%04X", getWaitTimeValue(da_wait));
		tagWaitTime.setValue(strTamp);
	}	
}
