/*
 * Shared base for phase-counting-mode channels. It creates an interval-register calculator on
 * demand and hands it out through getAdapter, and it supplies the PCMCompositeSource editor. It
 * caches the project's pin count before options are built. It adds tag bindings that map TIOCApin,
 * TIOCBpin and interrupt-priority selections to identifier strings built from the allocator's
 * display name. getInterruptInfos reads the project's interrupt list through the
 * interrupt-information service.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.ip1;

import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.ip1.ui.PCMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;
import java.util.Locale;

public abstract class AbstractPCM extends EditorGeneratedAllcatable {
	private IntervalRegisterCaculater intervalCaculater;
	/**
	 * Only IIntervalRegisterCaculater is handled here: one calculator per instance, built on the
	 * first request and reused after that; every other type goes to the superclass.
	 */
	public <T> T getAdapter(Class<T> obj) {
		if(obj==IIntervalRegisterCaculater.class){
			if(intervalCaculater==null){
				initializeIntervalCaculater();
			}
			return (T)intervalCaculater;
		}
		return super.getAdapter(obj);
	}
	
	private void initializeIntervalCaculater(){
		intervalCaculater=new IntervalRegisterCaculater(this);
	}
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new PCMCompositeSource(this);
	}

	protected String parseChannel(String str) {
		// Replaces the Level0 placeholder sequence in str with this channel's number.
		return str.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
	}

	protected int pinCount;
	@Override
	protected AllocatableOptionSource initializeOptions() {
		// Read before super.initializeOptions, so pinCount already holds the project's value while
		// the base class builds the options.
		this.pinCount=Constants.getPinCount(this.getProject());
		return super.initializeOptions();
	}


	@Override
	protected AllocatableTagSource initializeTags() {
		AllocatableTagSource tagSource = super.initializeTags();
		// Digits are stripped from the allocator's display name, so a display of 'MTU3' gives
		// 'MTU'.
		String ip=getAllocator().getDisplay().replaceAll("[0-9]", "");
        // valuesIOpin and tagsValueIO_suffix are indexed by the same i, so both must be at least
        // as long as tagsValueIO_prefix; each tag applies only when TIOCApin holds the matching
        // pin value.
        for(int i=0; i<IP1Constants.tagsValueIO_prefix.length;i++){
			TagBinding tag=new TagBinding();
			tag.setId("pinA_"+IP1Constants.valuesIOpin[i]);
			tag.setKey("IOA");
			String value="_0"+IP1Constants.tagsValueIO_prefix[i]+"_"+ip+"_IOA_"+IP1Constants.tagsValueIO_suffix[i];
			tag.setValue(value);
			SelectionCondition cond=new SelectionCondition("TIOCApin",IP1Constants.valuesIOpin[i]);
			tag.setCondition(cond);
			tagSource.addBinding(tag);
		 }
        for(int i=0; i<IP1Constants.tagsValueIO_prefix.length;i++){
			TagBinding tag=new TagBinding();
			tag.setId("pinB_"+IP1Constants.valuesIOpin[i]);
			tag.setKey("IOB");
			// The B form moves the zero after the prefix: with prefix P and suffix S on MTU it
			// gives '_P0_MTU_IOB_S', where the A form gives '_0P_MTU_IOA_S'.
			String value="_"+IP1Constants.tagsValueIO_prefix[i]+"0_"+ip+"_IOB_"+IP1Constants.tagsValueIO_suffix[i];
			tag.setValue(value);
			SelectionCondition cond=new SelectionCondition("TIOCBpin",IP1Constants.valuesIOpin[i]);
			tag.setCondition(cond);
			tagSource.addBinding(tag);
		 }
     
       	
		for(int j=0; j<IP1Constants.tags_IntPriority.length;j++){
				for(int i=0; i<IP1Constants.itemsPri.length;i++){
					TagBinding tag=new TagBinding();
					tag.setId("tag"+IP1Constants.tags_IntPriority[j]+Integer.toString(i));
					tag.setKey(IP1Constants.tags_IntPriority[j]+"_PRIORITY");
					// The level index is written as one hex digit, so level 10 on MTU yields
					// '_0A_MTU_PRIORITY_LEVEL10'; indexes of 16 and up would take two digits.
					String value="_0"+ String.format(Locale.ENGLISH, "%01X", i)+ "_"+ip+ "_PRIORITY_LEVEL"+Integer.toString(i);
					tag.setValue(value);
					SelectionCondition cond=new SelectionCondition(IP1Constants.options_IntPriority[j],IP1Constants.valuesPri[i]);
					tag.setCondition(cond);
					tagSource.addBinding(tag);
				}
		}
		
		return tagSource;
	}
	
	protected Collection<IInterruptInformation> getInterruptInfos(final ISMCProject project) {
		ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> getInterruptInfoService = new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(
				IInterruptInformationService.class) {
			@Override
			protected IInterruptInformationServiceEntry operation(IInterruptInformationService service) {
				return service.getServiceEntry(project);
			}
		};
		// run() invokes operation with the service, which fetches the entry for the given project;
		// that entry's interrupts are returned as they are.
		IInterruptInformationServiceEntry interruptInfoEntry = getInterruptInfoService.run();
		return interruptInfoEntry.getInterrupts();
	}
}
