/*
 * Adapts the inherited MTU allocatable to this device by overriding its setup hooks. The interrupt
 * and clock-binding hooks adjust the binding first and then hand it to the parent. The option hook
 * does the reverse: the parent sets the option up, then this class masks items and attaches
 * RX130PriCondition to PriU. Code setup replaces the parent's list with three templates from the
 * RX130 folder, and the composite hook supplies the RX130 settings panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.DTCOMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx130.ui.RX130MTUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx651.RX651MTU;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptPriority;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RX130MTU extends RX651MTU 
{
	protected AbstractCompositeSource initializeComposite()
	{
		// Each call returns a new RX130 composite source bound to this allocatable.
		return new RX130MTUCompositeSource( this );
	}
	
	protected void initializeInt( AllocatableInterruptSource interruptSource, 
			InterruptBinding binding )
	{
		// The V and W compare-match interrupts take their priority from the PriU option, because
		// PriV and PriW are masked in maskCntClk. The priority is set before the parent processes
		// the binding.
		if ( binding.getId().equals( "Tgiv" ) || binding.getId().equals( "Tgiw" ) )
		{
			binding.setInterruptPriority( new InterruptPriority( "PriU" ) );
		}
		super.initializeInt( interruptSource, binding );
	}
	
	protected void initializeInputBinding( 
			AllocatableDependenceSource dependenceSource, 
			RequirementBinding binding )
	{
		// On this device the MTU clock requirement is keyed to PCLKB, the clock binding key.
		if ( binding.getId().equals( "MTU_PCLK" ) )
		{
			binding.setDependenceKey( "PCLKB" );
		}
		super.initializeInputBinding( dependenceSource, binding );
	}
	
	protected void initializeCode( AllocatableCodeSource codeSource )
	{
		// tagSource is fetched through the adapter before setPeriodValue runs. The parent's
		// initializeCode is not called, so only the header, body and user codes below are added,
		// in that order.
		tagSource = (AllocatableTagSource)getAdapter( IAllocatableTagSource.class );		
		setPeriodValue();
		
		ICode code;

		code = new ConfigurationCHeadCode( this );
		code.setTempleate( DTCOMPlugin.getEntry( "resource/template/RX130/mtu.h" ) );
		codeSource.addCode( code );
		
		code = new ConfigurationCBodyCode( this );
		code.setTempleate( DTCOMPlugin.getEntry( "resource/template/RX130/mtu.c" ) );
		codeSource.addCode( code );
		
		code = new ConfigurationCUserCode( this );
		code.setTempleate( DTCOMPlugin.getEntry( "resource/template/RX130/mtu_user.c" ) );
		codeSource.addCode( code );
	}
	
		
	protected void initializeOption( Option option )
	{
		// The parent configures the option first, so the masking and condition set below are
		// applied on top of its setup.
		super.initializeOption( option );
		String id = option.getId();
		
		maskCntClk( option, id );
		
		// For the U, V and W TGR options, the InTGRC8 item is hidden while the rest of each option
		// stays visible.
		if ( id.equals( "TgrU" ) || id.equals( "TgrV" ) || id.equals( "TgrW" ) )	{
			option.getItem( "InTGRC8" ).setMasked( true );
		}
		
		// PriU is the only priority option left unmasked, so its condition watches the interrupt
		// enables of all three channels.
		if ( id.equals( "PriU" ) )
		{
			option.setCondition( new RX130PriCondition() );
		}
	}
	
	/**
	 * Lists the count-clock item ids that stay selectable for CntClkU/V/W. Any other item id in
	 * those options is masked. The list is static, so it is shared by every instance.
	 */
	protected static List<String> cntClks = new ArrayList<String> ( Arrays.asList( "Div1", "Div4", "Div16", "Div64" ) );
	
	/**
	 * Masks whole options for the channel clock edges and for PriV and PriW. For the CntClk
	 * options it masks item by item: in CntClkU, "Div64" stays visible, while an item with an id
	 * outside cntClks is masked. Items that are not Item instances are left as they are.
	 */
	protected void maskCntClk( Option option, String id )	{
		boolean cut =	id.equals( "ClkEdgU" ) || id.equals( "ClkEdgV" ) || id.equals( "ClkEdgW" );
		cut = cut || ( id.equals( "PriV" ) || id.equals( "PriW" ) );
		if ( cut )	{
			option.setMasked( true );
		}
		
		if ( id.equals( "CntClkU" ) || id.equals( "CntClkV" ) || id.equals( "CntClkW" ) )	{
			for ( IItem  item : option.getItems() )	{
				if ( ! cntClks.contains( item.getId() ) && item instanceof Item )		{
					( (Item) item).setMasked( true );
				}
			}
		}
	}

}
