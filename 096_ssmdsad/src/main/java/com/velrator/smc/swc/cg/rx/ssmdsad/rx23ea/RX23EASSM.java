/*
 * Specializes the SSM DSAD code generator for RX23E-A devices. Option setup reads the project's
 * device ID and records whether the part is single-unit. Later hooks for options, tags and
 * synchronization entries check that flag to mask or skip EnSync-related settings. Code setup
 * fills the interrupt-priority tags from options and registers the header, body and user C
 * templates. It then scans the project's CSM and SSM DSAD configurations to set a tag that says
 * whether both DSAD0 and DSAD1 are in use. Channel children and the settings panel are RX23E-A
 * specific classes.
 */
package com.velrator.smc.swc.cg.rx.ssmdsad.rx23ea;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.swc.cg.rx.ssmdsad.Constants;
import com.velrator.smc.swc.cg.rx.ssmdsad.SSMDSADPlugin;
import com.velrator.smc.swc.cg.rx.ssmdsad.ip1.SSMDSADIP1;
import com.velrator.smc.swc.cg.rx.ssmdsad.rx23ea.ui.RX23EASSMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.AllocatableSynSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.SynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import java.util.Collection;

public class RX23EASSM extends SSMDSADIP1 {
	protected IComponentServiceEntry serviceEntry;
	
	/**
	 * True only for a single-unit device. It stays false until initializeOptions has run, so any
	 * hook called before then treats the device as having more than one unit.
	 */
	private boolean isRX23EA1Unit = false;
		
	/**
	 * A device ID with 'S' at index 8 denotes a single-unit RX23E-A device.
	 */
	@Override
	protected AllocatableOptionSource initializeOptions() {
		String device = Constants.getPlatform(getProject()).getId();
		// The device ID must be at least nine characters long, or substring(8, 9) throws.
		isRX23EA1Unit = "S".equals(device.substring(8, 9));
		return super.initializeOptions();
	}
	
	@Override
	protected void addDSADChanChildren() {
		// Creates one RX23E-A channel child per channel, numbered "0" up to childrenNum - 1 at
		// level 1; when childrenNum is 0, no children are added.
		for (int i = 0; i < childrenNum; i++) {
			RX23EASSMChan child = new RX23EASSMChan();
			child.setChannel(ChannelLevel.Level1, Integer.toString(i));
			addChild(child);
		}
	}
	
	/**
	 * Fills the two priority tags from their same-named options, then registers the head, body and
	 * user templates in that order, and finally sets the multi-unit tag.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource){
		IAllocatableTagSource tagSource = getAdapter(IAllocatableTagSource.class);
		IAllocatableOptionSource optionSource = getAdapter(IAllocatableOptionSource.class);
		
		TagBinding tag = null;
		tag = (TagBinding)tagSource.getTag("ADIPrty");
		setIntPrtyTagValue(tag, optionSource.getOption("ADIPrty"));
		tag = (TagBinding)tagSource.getTag("SCANENDPrty");
		setIntPrtyTagValue(tag, optionSource.getOption("SCANENDPrty"));
		
		ICode code = new ConfigurationCHeadCode( this );
		code.setTempleate(SSMDSADPlugin.getEntry("resource/template/RX23EA/dsad.h"));
		codeSource.addCode(code);
		code = new ConfigurationCBodyCode( this );
		code.setTempleate(SSMDSADPlugin.getEntry("resource/template/RX23EA/dsad.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode( this );
		code.setTempleate(SSMDSADPlugin.getEntry("resource/template/RX23EA/dsad_user.c"));
		codeSource.addCode(code);
		
		checkMultipleUnitsUse(codeSource, tagSource);
	}
	
	/**
	 * A unit counts as used when any CSM or SSM DSAD configuration in the project is allocated to
	 * it; entries that are not Configuration instances are skipped. For example, a CSM
	 * configuration on DSAD0 plus an SSM configuration on DSAD1 gives "1", while two
	 * configurations both on DSAD0 give "0".
	 */
	protected void checkMultipleUnitsUse(AllocatableCodeSource codeSource, IAllocatableTagSource tagSource) {
		boolean isDsad0Used = false;
		boolean isDsad1Used = false;
		
		// check DSAD units used by CSM configurations
		serviceEntry = getServiceEntry(codeSource);
		// The serviceEntry field is overwritten on each call with the entry for the project of the
		// code source's allocatable.
		Collection<IConfiguration> configListCsm = serviceEntry.getConfigurations("com.velrator.smc.tools.swcomponent.codegenerator.csmdsad");
		if (!configListCsm.isEmpty()) {
			for (IConfiguration configuration : configListCsm) {
				if (!(configuration instanceof Configuration)) {
					continue;
				}

				Configuration config = (Configuration) configuration;
				String resource = config.getAllocatable().getName();
				if(resource.equals("DSAD0")) {
					isDsad0Used = true;
				}
				else if(resource.equals("DSAD1")) {
					isDsad1Used = true;
				}
			}
		}
		
		// check DSAD units used by SSM configurations
		Collection<IConfiguration> configListSsm = serviceEntry.getConfigurations("com.velrator.smc.tools.swcomponent.codegenerator.ssmdsad");
		if (!configListSsm.isEmpty()) {
			for (IConfiguration configuration : configListSsm) {
				if (!(configuration instanceof Configuration)) {
					continue;
				}

				Configuration config = (Configuration) configuration;
				String resource = config.getAllocatable().getName();
				if(resource.equals("DSAD0")) {
					isDsad0Used = true;
				}
				else if(resource.equals("DSAD1")) {
					isDsad1Used = true;
				}
			}
		}
		
		// The value is "1" only when both units are used; if the tag is not defined, nothing is
		// written.
		TagBinding tag = (TagBinding)tagSource.getTag("MultipleUnits_used");
		if(tag != null) {
			if(isDsad0Used && isDsad1Used) {
				tag.setValue("1");// use
			}
			else {
				tag.setValue("0");// not use
			}
		}
	}
	
	/**
	 * Wraps one call in a ServiceReader: operation asks the component service for the entry of the
	 * allocatable's project, and run returns that result.
	 */
	protected IComponentServiceEntry getServiceEntry( AllocatableCodeSource codeSource )
	{
		final ISMCProject project = codeSource.getAllocatable().getProject();
		
		ServiceReader<IComponentService, IComponentServiceEntry> getServiceEntry = new ServiceReader<IComponentService, IComponentServiceEntry>( IComponentService.class )
		{

			@Override
			protected IComponentServiceEntry operation( IComponentService service )
			{
				return service.getServiceEntry( project );
			}

		};
		return getServiceEntry.run();
	}
	
	
	protected void initializeOptionSource(AllocatableOptionSource optionSource){
		Option optSync = optionSource.getOption("EnSync");
		// The null check lets an option set without EnSync pass unchanged; masking happens only on
		// single-unit devices.
		if (null != optSync && isRX23EA1Unit) {
			optSync.setMasked(true);
		}
	}
	
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding tagBinding) {
		// A tag is skipped only when the device is single-unit and cutRX23EA1UnitTag matches it;
		// every other tag goes to the base implementation.
		if(!isRX23EA1Unit || !cutRX23EA1UnitTag(tagBinding)) {
			super.initializeTag( tagSource, tagBinding );
		}
	}
	
	/**
	 * Matches exactly three tag IDs, compared case-sensitively with equals.
	 */
	private boolean cutRX23EA1UnitTag(TagBinding tagBinding) {

		if (tagBinding.getId().equals("EnSync_Unuse")) {
			return true;
		} else if (tagBinding.getId().equals("EnSync_Use")) {
			return true;
		} else if (tagBinding.getId().equals("SYNCST_WAIT_COUNT")) {
			return true;
		}

		return false;
	}
	
	@Override
	protected void initializeSyn(AllocatableSynSource synSource,SynBinding synBinding) {
		// Uses the same rule as initializeTag, applied to the synchronization entries that
		// cutRX23EA1UnitSyn matches.
		if(!isRX23EA1Unit || !cutRX23EA1UnitSyn(synBinding)) {
			super.initializeSyn( synSource, synBinding );
		}
	}
	
	private boolean cutRX23EA1UnitSyn(SynBinding SynBinding) {

		if (SynBinding.getId().equals("synLPMode")) {
			return true;
		} else if (SynBinding.getId().equals("synIntSync")) {
			return true;
		} else if (SynBinding.getId().equals("synClock")) {
			return true;
		}
		return false;
	}
	
	@Override
	protected ICompositeSource initializeComposite() {
		// Supplies the RX23E-A panel, which disposes the grpInterSync group on single-unit
		// devices.
		return new RX23EASSMCompositeSource( this );
	}

}
