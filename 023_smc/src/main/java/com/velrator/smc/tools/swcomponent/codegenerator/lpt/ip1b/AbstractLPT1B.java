/*
 * Base allocatable for this LPT variant. It reports one message constant as its id, type and name,
 * and returns a fixed setting id. It offers a static lookup of the project's platform pin count
 * through the platform service. When its tag source is initialized, it turns each item of the
 * frequencydivider option whose id starts with 1_ into a COUNTER_DIVISION tag that is bound to
 * that item being selected.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpt.ip1b;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.lpt.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public abstract class AbstractLPT1B extends EditorGeneratedAllcatable
{

	@Override
	protected String getSettingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.lpt.ip1b";
	}

	@Override
	public String getId ()
	{
		return Messages.LPT_Base;
	}

	@Override
	public String getType ()
	{
		return Messages.LPT_Base;
	}

	@Override
	public String getName ()
	{
		return Messages.LPT_Base;
	}

	/**
	 * Runs the query through a ServiceReader for IPlatformService and returns what run yields; the
	 * project's service entry supplies the platform whose pin count is read.
	 */
	public static Integer getPinCounts (final ISMCProject project)
	{
		ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer> (
				IPlatformService.class) {
			@Override
			protected Integer operation (IPlatformService service)
			{
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry (project);
				return platformServiceEntry.getPlatform ().getPinCount ();
			}
		};
		return getPinCounts.run ();
	}

	@Override
	protected void initializeTagSource (AllocatableTagSource tagSource)
	{
		final String key = "COUNTER_DIVISION";
		final String counterOptionId = "frequencydivider";
		final String divItemPrefix = "1_";
		IAllocatableOptionSource options = this
				.getAdapter (IAllocatableOptionSource.class);
		IOption option = options.getOption (counterOptionId);
		// Without a frequencydivider option no tags are added.
		if (option == null) {
			return;
		}

		for (IItem item : option.getItems ()) {
			if (item.getId ().startsWith (divItemPrefix)) {
				TagBinding tag = new TagBinding ();
				// The tag id is COUNTER_DIVISION plus the item id, so each item gets its own id
				// under the shared key. The value is the id with the 1_ prefix removed: item 1_8
				// gives 8, and a bare 1_ leaves an empty string that falls back to 1.
				tag.setId (key + item.getId ());
				tag.setKey (key);
				String value = item.getId ().replace (divItemPrefix, "");
				if (value.isEmpty ()) {
					value = "1";
				}
				tag.setValue (value);
				// The condition makes the tag apply only while this item is the option's
				// selection.
				SelectionCondition cond = new SelectionCondition (counterOptionId, item.getId ());
				tag.setCondition (cond);
				tagSource.addBinding (tag);
			}
		}
	}

}
