/*
 * Sets up the 32-bit MTU component for this target: its options, tag bindings, deserializer and
 * child links. initialize loads target source info from an XML resource. initializeTags adds a
 * start-stop-simultaneous tag tied to the "startStopSml" option, plus one "ENABLE" tag per
 * interrupt function id. initializeCode then refreshes each child link's tags and turns each
 * interrupt tag on or off, before the superclass step runs. The interrupt tags must already exist
 * at that point, because updateMtu0Mtu8IntTags looks them up by id.
 */
package com.velrator.smc.swc.cg.rx.pcm.rx72m;

import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.swc.cg.rx.pcm.mtu32bit.ip1.AbstractMTU32bit;
import com.velrator.smc.swc.cg.rx.pcm.mtu32bit.ip1.GetMtuSrcInfo;
import com.velrator.smc.swc.cg.rx.pcm.rx72m.ui.RX72MMTU32bitCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Collection;

public class RX72MMTU32bit extends AbstractMTU32bit {

	/**
	 * Twelve interrupt function ids, each used as both tag id and tag key; the same array drives
	 * tag creation and later enable updates, so an id added here is covered by both.
	 */
	private String[] funcMtu0Mtu8 = new String [] { "MTU0_TGIA0", "MTU0_TGIB0", 
			"MTU0_TGIC0", "MTU0_TGID0", "MTU0_TCIV0", "MTU0_TGIE0", "MTU0_TGIF0",
			"MTU8_TGIA8","MTU8_TGIB8","MTU8_TGIC8", "MTU8_TGID8", "MTU8_TCIV8"
		};
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX72MMTU32bitCompositeSource(this);
	}
	
	protected String getBindingId() {
		return "com.velrator.smc.swc.cg.pcm.mtu32bit.mtu3a";
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {

		// Every child is cast to RX72MMTU32bitLink, so a child of any other type throws
		// ClassCastException here.
		for (Allocatable child : this.getChildren()) {
			RX72MMTU32bitLink link = (RX72MMTU32bitLink) child;

			link.updateChildTags();
		}
		
		// Child TMR_CNT values and interrupt tag states are updated first, ahead of the superclass
		// code initialization.
		updateMtu0Mtu8IntTags( funcMtu0Mtu8 );
				
		super.initializeCode(codeSource);

	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Package differences are masked first, then the four ADSM/AdSrc options, then six
		// inverted-phase items of the "Externalclock" option.
		super.maskPackageDiffereces( optionSource );
		String[] maskOpt = new String[] { "ADSM0", "ADSM1", "AdSrc0", "AdSrc1"};		
		maskOptions( optionSource, maskOpt);
		//mask items
		String[] maskItems = new String[]{"ExtA#B","ExtAB#","ExtA#B#","ExtC#D","ExtCD#","ExtC#D#"};
		maskItems( optionSource, "Externalclock", maskItems);
		
		// All three options are added, but MTULINK and LINKNUM are then hidden through
		// Constants.hideOption, so startStopSml is the only one of the three not hidden here.
		optionSource.addOption( creaetStartStopSmlOpt() );
		
		optionSource.addOption( createMtuLinkindexOpt() );
		
		optionSource.addOption( createNumOfLinkOpt() );
		
		Constants.hideOption(optionSource, "MTULINK", "LINKNUM");
	}
	
	/**
	 * Both the default and the current selection are Disable, so the EnableSyncSS tag's condition
	 * stays false until Enable is chosen.
	 */
	protected Option creaetStartStopSmlOpt() {
		Option optStartStopSml = createOption("startStopSml", Messages.Text_chkStartStopSml, true);
		Item disable = createItem("Disable", Messages.Text_itmDis, true);
		Item enable = createItem("Enable", Messages.Text_itmEnb, true);
		optStartStopSml.addValue(disable);
		optStartStopSml.addValue(enable);
		optStartStopSml.setDefaultSelection(disable.getId());
		optStartStopSml.setSelection(disable.getId());
		return optStartStopSml;
	}
	
	/**
	 * Dynamic item with default input "0" and default value 0.
	 */
	protected Option createMtuLinkindexOpt() {
		Option optMtuLink = createOption("MTULINK", "MTULINK", true);
		DynamicItem mtuLinkIdxItem = createDynmItem("MTULINK", "MTULINK", true, "0", 0);
		optMtuLink.addValue(mtuLinkIdxItem);
		optMtuLink.setDefaultSelection(mtuLinkIdxItem.getId());
		optMtuLink.setSelection(mtuLinkIdxItem.getId());
		return optMtuLink;
	}
	
	/**
	 * Dynamic item with default input "1" and default value 1.
	 */
	protected Option createNumOfLinkOpt() {
		Option optNumLink = createOption("LINKNUM", Messages.textLinkNum, true);
		DynamicItem numLinkItem = createDynmItem("LINKNUM", "LINKNUM", true, "1", 1);
		optNumLink.addValue(numLinkItem);
		optNumLink.setDefaultSelection(numLinkItem.getId());
		optNumLink.setSelection(numLinkItem.getId());
		return optNumLink;
	}
	
	/**
	 * Shared builders used by the three option factories above.
	 */
	protected Option createOption( String id, String name, boolean enabled ){
		Option option = new Option();
		option.setId(id);
		option.setName(name);
		option.setEnabled(enabled);
		return option;
	}
	
	protected Item createItem( String id, String name, boolean enabled ){
		Item item = new Item();
		item.setId(id);
		item.setName(name);
		item.setEnabled(enabled);
		return item;
	}
	
	protected DynamicItem createDynmItem( String id, String name,
			boolean enabled, String dfInpt, long dfVal ) {
		DynamicItem item = new DynamicItem(); 
		item.setId( id );
		item.setName( name );
		item.setEnabled( enabled );
		item.setDefaultInput( dfInpt );
		item.setDefaultValue( dfVal );
		return item;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		// A new deserializer is returned on each request, bound to this instance so restored
		// children are created through addChildLink; every other adapter type goes to the
		// superclass.
		if (adapterType == IAllocatableDeserializer.class) {
			return (T) new RX72MMTU32bitDeserializer(this);
		}
		return super.getAdapter(adapterType);
	}
	
	/**
	 * The new link gets its channel at Level1 and is attached to the given parent, which need not
	 * be this instance.
	 */
	public void addChildLink( Allocatable parentAllocatable, String childChannel ) {
		
		RX72MMTU32bitLink link = new RX72MMTU32bitLink();
		link.setChannel( ChannelLevel.Level1, childChannel );
		parentAllocatable.addChild( link );
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		// The superclass initializes first, then srcInfo is replaced with data read from the
		// target-specific MTUInfo XML.
		super.initialize(parent, allocator);

		GetMtuSrcInfo srcGetter = new GetMtuSrcInfo("resource/MTULinkInfo/RX72M/MTUInfo_RX72M.xml");
		this.srcInfo = srcGetter.getSrcInfo();
	}
	
	@Override
	protected AllocatableTagSource initializeTags() {

		// tagSource must be assigned before the two helpers run, because both add their bindings
		// to this field.
		tagSource = super.initializeTags();
		//create tag for start-stop-simul
		createStartStopSmlTag();
		createMtu0Mtu8IntTag(funcMtu0Mtu8); 
		return tagSource;
	}
	
	protected void createStartStopSmlTag(){
		TagBinding tag = new TagBinding();
		tag.setId("EnableSyncSS");
		tag.setKey("EN_STSTSIMUL");
		tag.setValue("_MTU_STSTSIMUL_ENABLE");
		
		// The tag applies only while option "startStopSml" has "Enable" selected.
		SelectionCondition cond = new SelectionCondition( "startStopSml","Enable" );
		
		tag.setCondition(cond);
		tagSource.addBinding(tag);
	}
	protected void createMtu0Mtu8IntTag( String [] listTagInt ){
		// Each tag gets a TrueCondition, so on/off is controlled only by setEnable in
		// updateMtu0Mtu8IntTags.
		for(int i = 0; i < listTagInt.length; i++ ) {
			TagBinding tag = new TagBinding();
			tag.setId( listTagInt[i] );// MTU0_TGIA0。。。MTU8_TCIV8
			tag.setKey( listTagInt[i] );//MTU0_TGIA0。。。MTU8_TCIV8
			tag.setValue( "ENABLE" );
			tag.setCondition( new TrueCondition() );
			tagSource.addBinding(tag);
		}
	}
	
	public void updateMtu0Mtu8IntTags( String [] listfunctionId ) {
		
		IAllocatableTagSource tagPCM = getAdapter( IAllocatableTagSource.class );
		for(int i = 0; i < listfunctionId.length; i++) {
			// An id with at least one effective interrupt binding enables its tag, otherwise the
			// tag is disabled. For example, if only MTU0_TGIA0 is bound, that tag is enabled and
			// the other eleven are disabled.
			Collection<IInterruptBinding> bindings = Constants.getEffectiveIntBinding( getProject(), listfunctionId[i] );
			if ( !bindings.isEmpty()) {
				TagBinding tag = (TagBinding)tagPCM.getTag( listfunctionId[i] );
				tag.setEnable( true );
			}else {
				TagBinding tag = (TagBinding)tagPCM.getTag( listfunctionId[i] );
				tag.setEnable( false );
			}
		}
			
	
	}


}
