/*
 * Reuses the inherited tag setup for the timer channel and then changes the value of one tag.
 */
package com.velrator.smc.swc.cg.rx.pcm.rx23ea;

import com.velrator.smc.tools.swcomponent.codegenerator.pcm.rx231.RX231MTU;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

public class RX23EAMTU extends RX231MTU
{
	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource)
	{
		super.initializeTagSource(tagSource);
		// Runs after super, so this value replaces whatever the parent assigned to the same tag.
		tagSource.getTag("pinB_InputTGRC0").setValue("_C0_MTU_IOB_TGRC0");

	}
}
