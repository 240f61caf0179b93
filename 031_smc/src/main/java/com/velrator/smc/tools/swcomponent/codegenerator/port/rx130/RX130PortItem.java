/*
 * Builds the code-generation tags for one RX130 port pin and supplies its settings composite.
 * initializeTags extends the inherited tag source. It first stores the pin's level-2 channel and
 * its parent's level-1 channel in two fields, then looks two levels up for the port. When that
 * ancestor is an AbstractPort, its pin package picks which PSEL bindings are added: "80" or "64"
 * goes to setPSRAtags, and "48" goes to setPSRBtags. Any other package, or any other kind of
 * ancestor, adds nothing extra. Both helpers read the two fields, so they only give results after
 * initializeTags has set them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPort;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.port.rx130.ui.RX130PortItemCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX130PortItem extends AbstractPortItem
{

	/**
	 * Channel level2 is something like 0
	 */
	private String chanLevel2;

	/**
	 * Channel level1 is something like 1 ; means P10
	 */
	private String chanLevel1;

	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		// Each call returns a new RX130-specific composite source bound to this item.
		return new RX130PortItemCompositeSource( this );
	}

	@Override
	protected String getBindingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.portitem.ip1";
	}

	@Override
	protected AllocatableTagSource initializeTags()
	{
		AllocatableTagSource tagSource = super.initializeTags();
		// Both channel fields must be set before either PSEL helper runs, because the helpers
		// build the pin name from them.
		chanLevel2 = getChannel( ChannelLevel.Level2 );

		// this is parent is portn ; so need to get its parent which is port
		chanLevel1 = getParent().getChannel( ChannelLevel.Level1 );

		// If this ancestor is not an AbstractPort, the tag source is returned with only the
		// inherited bindings.
		Allocatable port = this.getParent().getParent();

		if( port instanceof AbstractPort )
		{
			String pinpack = ( (AbstractPort)port ).getpinpackage();

			// Comparing from the literal side means a null pin package matches neither branch
			// instead of throwing.
			if( "80".equals( pinpack ) || "64".equals( pinpack ) )
			{
				setPSRAtags( tagSource );
			}
			else if( "48".equals( pinpack ) )
			{
				setPSRBtags( tagSource );
			}
		}

		return tagSource;
	}

	private void setPSRAtags( AllocatableTagSource tagSource )
	{

		// For example, chanLevel1 "B" and chanLevel2 "6" give "PB6". A null level yields text
		// containing "null", which matches no case below.
		String pinno = "P" + chanLevel1 + chanLevel2;

		// PB6 and PC0 share the PSEL6 binding and differ only in its value; every other pin skips
		// it.
		if( "PB6".equals( pinno ) || "PC0".equals( pinno ) )
		{

			TagBinding tagPSEL6 = new TagBinding();
			tagPSEL6.setId( "PSEL6" );
			tagPSEL6.setKey( "PmPSEL6" );

			if( "PB6".equals( pinno ) )
			{
				tagPSEL6.setValue( "_00_PORT_PSEL6_PB6" );
			}
			else
			{
				tagPSEL6.setValue( "_40_PORT_PSEL6_PC0" );
			}

			// Each binding gets its own new condition object rather than a shared one.
			RX130PSRAPSRBCondition condPRSAB = new RX130PSRAPSRBCondition();

			tagPSEL6.setCondition( condPRSAB );

			tagSource.addBinding( tagPSEL6 );
		}

		// The pin pairs in this method do not overlap, so at most one binding is added per call.
		if( "PB7".equals( pinno ) || "PC1".equals( pinno ) )
		{

			TagBinding tagPSEL7 = new TagBinding();
			tagPSEL7.setId( "PSEL7" );
			tagPSEL7.setKey( "PmPSEL7" );

			if( "PB7".equals( pinno ) )
			{
				tagPSEL7.setValue( "_00_PORT_PSEL7_PB7" );
			}
			else
			{
				tagPSEL7.setValue( "_80_PORT_PSEL7_PC1" );
			}

			RX130PSRAPSRBCondition condPRSAB = new RX130PSRAPSRBCondition();

			tagPSEL7.setCondition( condPRSAB );

			tagSource.addBinding( tagPSEL7 );
		}
	}

	private void setPSRBtags( AllocatableTagSource tagSource )
	{
		// Same pin-name rule as setPSRAtags, for example "P" + "C" + "0" gives "PC0". PC0 and PC1
		// also appear in setPSRAtags, but only one helper runs for a given pin package.
		String pinno = "P" + chanLevel1 + chanLevel2;

		// PB0 and PC0 share PSEL0. The four pairs in this method are disjoint, so one pin adds at
		// most one binding.
		if( "PB0".equals( pinno ) || "PC0".equals( pinno ) )
		{

			TagBinding tagPSEL0 = new TagBinding();
			tagPSEL0.setId( "PSEL0" );
			tagPSEL0.setKey( "PmPSEL0" );

			if( "PB0".equals( pinno ) )
			{
				tagPSEL0.setValue( "_00_PORT_PSEL0_PB0" );
			}
			else
			{
				tagPSEL0.setValue( "_01_PORT_PSEL0_PC0" );
			}

			RX130PSRAPSRBCondition condPRSAB = new RX130PSRAPSRBCondition();

			tagPSEL0.setCondition( condPRSAB );

			tagSource.addBinding( tagPSEL0 );
		}

		if( "PB1".equals( pinno ) || "PC1".equals( pinno ) )
		{

			TagBinding tagPSEL1 = new TagBinding();
			tagPSEL1.setId( "PSEL1" );
			tagPSEL1.setKey( "PmPSEL1" );

			if( "PB1".equals( pinno ) )
			{
				tagPSEL1.setValue( "_00_PORT_PSEL1_PB1" );
			}
			else
			{
				tagPSEL1.setValue( "_02_PORT_PSEL1_PC1" );
			}

			RX130PSRAPSRBCondition condPRSAB = new RX130PSRAPSRBCondition();

			tagPSEL1.setCondition( condPRSAB );

			tagSource.addBinding( tagPSEL1 );
		}

		// Here the pair is PB3 with PC2, not the pins in numeric order.
		if( "PB3".equals( pinno ) || "PC2".equals( pinno ) )
		{

			TagBinding tagPSEL3 = new TagBinding();
			tagPSEL3.setId( "PSEL3" );
			tagPSEL3.setKey( "PmPSEL3" );

			if( "PB3".equals( pinno ) )
			{
				tagPSEL3.setValue( "_00_PORT_PSEL3_PB3" );
			}
			else
			{
				tagPSEL3.setValue( "_08_PORT_PSEL3_PC2" );
			}

			RX130PSRAPSRBCondition condPRSAB = new RX130PSRAPSRBCondition();

			tagPSEL3.setCondition( condPRSAB );

			tagSource.addBinding( tagPSEL3 );
		}

		// PB5 and PC3 share PSEL5. Any pin outside the four pairs leaves the tag source unchanged.
		if( "PB5".equals( pinno ) || "PC3".equals( pinno ) )
		{

			TagBinding tagPSEL5 = new TagBinding();
			tagPSEL5.setId( "PSEL5" );
			tagPSEL5.setKey( "PmPSEL5" );

			if( "PB5".equals( pinno ) )
			{
				tagPSEL5.setValue( "_00_PORT_PSEL5_PB5" );
			}
			else
			{
				tagPSEL5.setValue( "_20_PORT_PSEL5_PC3" );
			}

			RX130PSRAPSRBCondition condPRSAB = new RX130PSRAPSRBCondition();

			tagPSEL5.setCondition( condPRSAB );

			tagSource.addBinding( tagPSEL5 );
		}
	}

}
