/*
 * Builds the message for a same-channel setting conflict. It names the target option and its
 * source, then lists each conflicting option's source with a transmit or receive tag, and binds
 * these three values into the sameChannelConflict text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.OptionSynConflictProblem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;

import org.eclipse.osgi.util.NLS;

public class G24CSIOptionSynConflictProblem extends OptionSynConflictProblem {

	private Collection<IOption> conflictOptions;
	private IOption targetOption;

	public G24CSIOptionSynConflictProblem(IOption o,
			Collection<IOption> conflictOptions) {
		super(o, conflictOptions);
		targetOption = o;
		this.conflictOptions = conflictOptions;
	}

	@Override
	public String getDescription() {
		String[] para = new String[3];

		para[0] = targetOption.getName();
		para[1] = targetOption.getSource().getDisplay();
		para[2] = "";
		// Each entry ends with a comma, and the substring below drops the last one, so the list
		// reads as comma-separated with no trailing separator.
		for (IOption item : conflictOptions) {
			para[2] += item.getSource().getDisplay() + getModeDisplay(item)
					+ ",";
		}
		para[2] = para[2].substring(0, para[2].length() - 1);

		return NLS.bind(G24Messages.sameChannelConflict, para);
	}

	private String getModeDisplay(IOption option) {
		String modeDisplay = " ";
		Allocatable allocatable = option.getPeers().getAllocatable();

		// Only allocatables of type Function get a suffix, which is a space followed by the
		// transmit or receive text. A channel such as 1 or 3 falls through to receive, and any
		// other type adds nothing.
		if ("Function".equals(allocatable.getType())) {
			// channels 0 and 2 are transmit channels
			if ("0".equals(allocatable.getChannel(ChannelLevel.Level1))
					|| "2".equals(allocatable.getChannel(ChannelLevel.Level1))) {
				modeDisplay += G24Messages.transmit;
			} else {
				modeDisplay += G24Messages.receive;
			}
		} else {
			return "";
		}
		return modeDisplay;
	}

}
