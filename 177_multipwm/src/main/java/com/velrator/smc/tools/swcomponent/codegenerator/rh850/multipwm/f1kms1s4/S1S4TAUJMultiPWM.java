/*
 * Models one TAUJ unit in a multi-PWM setup, with the same child creation and three-template code
 * registration as the TAUD unit. Before registering templates, initializeCode pushes computed
 * values into tags. The baud value goes onto this unit's own tag. The selected master child gets
 * its interval and an interrupt channel number. Every later child up to channel 15 gets its duty
 * and an interrupt channel number. Children are found by the key "pwm" plus their channel number,
 * so the master selection id decides both which child is treated as master and where the slave
 * scan starts.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.MultiPWMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.f1kms1s4.ui.S1S4MultiPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.AbstractMultiPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class S1S4TAUJMultiPWM  extends  AbstractMultiPWM{

	
	protected AbstractCompositeSource initializeComposite() {
		 // The same composite class as the TAUD unit is used, built around this instance.
		 return new S1S4MultiPWMCompositeSource(this);
	}

	protected void addDefaultChild(Allocatable parentAllocatable,
			String childChannel) {
		addChildRH850F1KM(parentAllocatable, childChannel);
	}
	
	protected void addDefaultslaveChild(Allocatable parentAllocatable,
			String childChannel) {
		addslaveildRH850F1KM(parentAllocatable, childChannel);
	}
	
	/**
	 * Creates a TAUJ master child, sets its level-1 channel and attaches it to the parent.
	 */
	public static void addChildRH850F1KM(Allocatable parentAllocatable,
			String childChannel) {

		S1S4TAUJMaster cmd = new S1S4TAUJMaster();
		cmd.setChannel(ChannelLevel.Level1, childChannel);
		parentAllocatable.addChild(cmd);  

	}
	
	/**
	 * Creates a TAUJ slave child, sets its level-1 channel and attaches it to the parent.
	 */
	public static void addslaveildRH850F1KM(Allocatable parentAllocatable,
			String childChannel) {

		S1S4TAUJSlave cmd = new S1S4TAUJSlave();
		cmd.setChannel(ChannelLevel.Level1, childChannel);
		parentAllocatable.addChild(cmd);  

	}
	

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.tauj.f1kms1s4";
	}

	/**
	 * Id and name are both "TAUJ" plus the allocator's level-0 channel; for example, "2" gives
	 * "TAUJ2".
	 */
	public String getId() {
		return "TAUJ" + getAllocator().getChannelLevel0();
	}

	public String getName() {
		return "TAUJ" + getAllocator().getChannelLevel0();
	}

	public String getType() {
		return "TAUJ";
	}

	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Runs before the code entries are added, so the tag values are already written when the
		// templates are registered.
		updateCMITagValues();
		
		ICode code;
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(MultiPWMPlugin
				.getEntry("resource/template/RH850F1KMS1S4/tauj.h"));
		codeSource.addCode(code);

	
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(MultiPWMPlugin
				.getEntry("resource/template/RH850F1KMS1S4/tauj.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(MultiPWMPlugin
				.getEntry("resource/template/RH850F1KMS1S4/tauj_user.c"));
		codeSource.addCode(code);
	}
	
	
	// Writes the baud, compare values and interrupt channel numbers of the
	// master and following slave channels into their tags.
	private void updateCMITagValues() {
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
	
		// The baud selection is formatted as uppercase hex padded to two digits, so 10 becomes
		// "0A".
		IDynamicItem itembaud = (IDynamicItem) options.getOption("Bauevalue").getSelection();
		long baudvalue = itembaud.getValue();
		String baudregValue = String.format(Locale.ENGLISH, "%02X", baudvalue);

		IAllocatableTagSource baudtags = getAdapter(IAllocatableTagSource.class);
		   // The tag is looked up on this unit's own tag source and cast to TagBinding; a missing
		   // tag leads to a NullPointerException at setValue.
		   TagBinding baudtag = (TagBinding) baudtags.getTag("TAUJbaud");
		   baudtag.setValue(baudregValue);
		// The selected option's id serves both as the child key suffix and as a decimal integer
		// below, so a non-numeric id throws NumberFormatException.
		String masterselect = options.getOption("masterchannelsel").getSelection().getId();
		 String cmdKey = "pwm" + masterselect;
		// Without a matching child the master tags are skipped, but the slave loop below still
		// runs.
		if(containsChild(cmdKey)) {
		   Allocatable cmd = getChild(cmdKey);
		   // Goes from the child's option source to its allocatable and back to that allocatable's
		   // option source.
		   IAllocatableOptionSource ap = cmd.getAdapter(IAllocatableOptionSource.class).getAllocatable().getAdapter(IAllocatableOptionSource.class);
		  IDynamicItem item = (IDynamicItem) ap.getOption("IntervalValue").getSelection();
	      long value = item.getValue();

          // Padded to eight hex digits, unlike the four digits used in initializeTag; for example,
          // 1000 becomes "000003E8".
          String regValue = String.format(Locale.ENGLISH, "%08X", value);
          IAllocatableTagSource tags = cmd.getAdapter(IAllocatableTagSource.class).getAllocatalbe().getAdapter(IAllocatableTagSource.class);
		  
		  
		  TagBinding tag = (TagBinding) tags.getTag("masterValue");
		 
		  tag.setValue(regValue);
		  
		  // Interrupt channel number depends on the TAUJ unit
		  TagBinding taujtagint = (TagBinding) tags.getTag("taujtagint");
		  // 142 is kept only when the level-0 channel is none of "0" to "3". Otherwise the master
		  // channel number is added to the per-unit base of 80, 168, 277 or 281; for example, unit
		  // "1" with master "2" gives 170.
		  int tagintchannel = 142;
		  if("0".equals(getChannel(ChannelLevel.Level0))) {
			  tagintchannel = 80+ Integer.parseInt(masterselect);		  
		  }else if("1".equals(getChannel(ChannelLevel.Level0))) {
			  tagintchannel = 168+ Integer.parseInt(masterselect);	
		  }else if("2".equals(getChannel(ChannelLevel.Level0))) {
			  tagintchannel = 277+ Integer.parseInt(masterselect);	
		  }else if("3".equals(getChannel(ChannelLevel.Level0))) {
			  tagintchannel = 281+ Integer.parseInt(masterselect);	
		  }
		  // Stored as a decimal string.
		  taujtagint.setValue(Integer.toString(tagintchannel));
	    }
		
		
	    // Scans channels from one above the master up to 15 inclusive. For example, master 3
	    // visits 4 through 15, and master 15 visits none. Channels without a child are skipped,
	    // and channels below the master are never updated here.
	    for(int i=Integer.parseInt(masterselect)+1;i<=15;i++){
	        cmdKey = "pwm" + Integer.toString(i);
	       if(containsChild(cmdKey)) {
	        Allocatable cmd = getChild(cmdKey);
	        IAllocatableOptionSource aps = cmd.getAdapter(IAllocatableOptionSource.class).getAllocatable().getAdapter(IAllocatableOptionSource.class);
	        
	        // Each slave's duty comes from that child's own option source and is padded to eight
	        // hex digits, so 250 becomes "000000FA".
	        IDynamicItem items = (IDynamicItem) aps.getOption("dutyvalue").getSelection();
		     long values = items.getValue();
	
	          String regValues = String.format(Locale.ENGLISH, "%08X", values);
	          
	          IAllocatableTagSource tagss = cmd.getAdapter(IAllocatableTagSource.class).getAllocatalbe().getAdapter(IAllocatableTagSource.class);
			  
			  TagBinding tagsss = (TagBinding) tagss.getTag("slaveValue");
			  
			  tagsss.setValue(regValues);
			  TagBinding taujtagint = (TagBinding) tagss.getTag("taujtagint");
			  
			  // Uses the same per-unit base mapping as the master, keyed by the loop channel; for
			  // example, unit "0" and channel 5 give 85.
			  int tagintchannel = 142;
			  if("0".equals(getChannel(ChannelLevel.Level0))) {
				  tagintchannel = 80+i;		  
			  }else if("1".equals(getChannel(ChannelLevel.Level0))) {
				  tagintchannel = 168+i;	
			  }else if("2".equals(getChannel(ChannelLevel.Level0))) {
				  tagintchannel = 277+i;	
			  }else if("3".equals(getChannel(ChannelLevel.Level0))) {
				  tagintchannel = 281+i;	
			  }
			  taujtagint.setValue(Integer.toString(tagintchannel));
	         } 
	    }
		
	}

	/**
	 * Applies to the unit's own "masterValue" binding, padded to four hex digits; every binding is
	 * then passed to super.
	 */
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		if (binding.getId().equals("masterValue")) {
			IDynamicItem item = (IDynamicItem) options.getOption("IntervalValue").getSelection();
			 long value = item.getValue();

	            String regValue = String.format(Locale.ENGLISH, "%04X", value);
	            binding.setValue(regValue);
		}
		super.initializeTag(tagSource, binding);
	}
	
	

}
