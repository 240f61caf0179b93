/*
 * Represents one child link of the MTU component, with its own composite source and binding id.
 * updateChildTags is called by the parent during code initialization. It sets the TMR_CNT tag to
 * the register value of the source-info entry whose item id matches the current TmrCnt selection,
 * or to "NIL" if none matches.
 */
package com.velrator.smc.swc.cg.rx.pcm.rx72m;

import com.velrator.smc.swc.cg.rx.pcm.mtu32bit.ip1.AbstractPCM32bitLink;
import com.velrator.smc.swc.cg.rx.pcm.mtu32bit.ip1.MtuSrcInfo;
import com.velrator.smc.swc.cg.rx.pcm.rx72m.ui.RX72MPCM32bitLinkCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Iterator;
import java.util.List;

public class RX72MMTU32bitLink extends AbstractPCM32bitLink {

	protected IAllocatableOptionSource options;
	protected AllocatableTagSource tagSource;

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX72MPCM32bitLinkCompositeSource(this);
	}

	protected String getBindingId() {
		return "com.velrator.smc.swc.cg.pcm.rx72m.pcm32link";
	}

	public void updateChildTags() {

		// Both fields are fetched again from the adapters on every call.
		options = this.getAdapter(IAllocatableOptionSource.class);
		tagSource = (AllocatableTagSource) this
				.getAdapter(IAllocatableTagSource.class);

		// TMR_CNT;
		String valueTMR = "NIL";
		TagBinding tagTMR = tagSource.getTag("TMR_CNT");
		IOption optTmrCnt = options.getOption("TmrCnt");
		String tmrId = optTmrCnt.getSelection().getId();

		// Every list in srcInfo is scanned. The break only leaves the inner loop, so if a later
		// list holds the same item id, its value overwrites the earlier one.
		Iterator<List<MtuSrcInfo>> fiIt = this.srcInfo.values().iterator();
		while (fiIt.hasNext()) {
			List<MtuSrcInfo> infos = fiIt.next();
			Iterator<MtuSrcInfo> srcIt = infos.iterator();
			while (srcIt.hasNext()) {
				MtuSrcInfo info = srcIt.next();
				if (info.getItemId().equals(tmrId)) {
					valueTMR = info.getRegValue();
					break;
				}
			}
		}
		// For example, a selection that matches no entry writes "NIL".
		tagTMR.setValue(valueTMR);
	}

}
