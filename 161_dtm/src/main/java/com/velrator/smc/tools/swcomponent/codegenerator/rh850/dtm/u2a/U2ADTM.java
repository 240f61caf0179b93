/*
 * Top-level U2A DTM allocatable, fixed as "DTM" for id, name and type. On initialize, after the
 * superclass setup, it attaches four child channels numbered "0" to "3" at Level2. It supplies its
 * UI composite and binding id. initializeOption uses the DTM's own Level1 number to rename or mask
 * the two items of the "opsdupdate" option. initializeCode registers three templates, header, body
 * and user source, taken from the DTM bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.DTMUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.ip1.AbstractDTM;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.u2a.ui.U2ADTMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class U2ADTM extends AbstractDTM {

	/**
	 * One child channel is created per entry, in this order, and the entry becomes that child's
	 * Level2 channel.
	 */
	protected static final String[] CHILD_CHANNELNUM = new String[]{"0","1","2","3"};
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable#initializeComposite()
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2ADTMCompositeSource(this);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// Children are added only after super.initialize has run for this DTM.
		for (String child : CHILD_CHANNELNUM) {
			addChildRH850U2A(this, child);
		}
	}

	/**
	 * Static so any parent can receive a channel; the new child has only its Level2 channel set
	 * before it is attached.
	 */
	public static void addChildRH850U2A(Allocatable parentAllocatable, String childChannel) {

		U2ADTMChannel cmd = new U2ADTMChannel();
		cmd.setChannel(ChannelLevel.Level2, childChannel);

		parentAllocatable.addChild(cmd);
	}
	@Override
	protected String getBindingId() {
		return U2ADTMConstants.BINDINGYBUID;
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable#getId()
	 */
	@Override
	public String getId() {
		return "DTM";
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable#getName()
	 */
	@Override
	public String getName() {
		return "DTM";
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable#getType()
	 */
	@Override
	public String getType() {
		return "DTM";
	}
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.ip1.AbstractDTM#initializeOption(com.velrator.smc.tools.swcomponent.codegenerator.setting.Option)
	 */
	@Override
	protected void initializeOption(Option option) {
		// The Level1 channel is parsed for every option, not just "opsdupdate", so a non-numeric
		// value throws NumberFormatException here.
		String channelNo = this.getChannel(ChannelLevel.Level1);
		int channelNOint = Integer.parseInt(channelNo);
		int channelNOintn = channelNOint-1;
		if ("opsdupdate".equals(option.getId())) {
			String itemfitext = option
					.getItem("itemfallingi")
					.getName();
			String itemritext = option
					.getItem("itemrisingi")
					.getName();
			// Only DTM 5 keeps both edge items, with the "#n" placeholder replaced by 4 (5 - 1);
			// on any other DTM both items are masked instead.
			if(channelNOint==5)
			{
				option.getItem("itemfallingi").setName(
					itemfitext.replace("#n",
							Integer.toString(channelNOintn)));
				option.getItem("itemrisingi").setName(
						itemritext.replace("#n",
								Integer.toString(channelNOintn)));
			}	
			else
			{
				option.getItem("itemfallingi").setMasked(true);
				option.getItem("itemrisingi").setMasked(true);
			}
				
		}
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Templates are added in the order header, body, user code, each bound to this DTM.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(DTMUtility.getBundle().getEntry("resource/template/RH850U2A/dtm.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(DTMUtility.getBundle().getEntry("resource/template/RH850U2A/dtm.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(DTMUtility.getBundle().getEntry("resource/template/RH850U2A/dtm_user.c"));
		codeSource.addCode(code);
	}
}
