/*
 * Decides whether two pin bindings of the same function may coexist without a conflict being
 * reported. Only function ids that contain "I" are considered. Such a pair passes when its level-1
 * channels are an even channel and the odd channel after it, and every other case returns false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.ip1;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;

public class PinSettingProblemChecker extends AbstractAllocatableProblemChecker {

	public PinSettingProblemChecker(Allocatable allocatable) {
		// アロケーション／ピン登録を行なったコンポーネントを取得
		super(allocatable);
	}

	/**
	 * Returns true when no conflict should be raised. Channels 4 and 5 pass, but 5 and 6 fail,
	 * since 5 pairs only with 4 and 6 only with 7; equal channels also fail. Channel strings must
	 * hold decimal integers, otherwise parseInt throws NumberFormatException.
	 */
	protected boolean notConflictCheck(IPinBinding targetBinding,
			IPinBinding binding) {
		boolean tauinputpin = false;
		// 同じファンクション かつ　TAUを利用する　を指定
		if (targetBinding.getFunctionId().equals(binding.getFunctionId())
				&& targetBinding.getFunctionId().contains("I")) {

			Allocatable targetallocatable = targetBinding
					.getAdapter(Allocatable.class);
			Allocatable allocatable = binding
					.getAdapter(Allocatable.class);
			
			String targetchannel1 = targetallocatable.getChannel(ChannelLevel.Level1);
			String channel1 = allocatable.getChannel(ChannelLevel.Level1);

			int targetchannel1num = Integer.parseInt(targetchannel1);
			int channel1num = Integer.parseInt(channel1);
			
			// 偶数チャネルとその次の奇数チャネルの組なら競合しない
			if(targetchannel1num %2 == 0 && targetchannel1num + 1 == channel1num){			
				tauinputpin = true;
			} else if(targetchannel1num %2 != 0 && targetchannel1num - 1 == channel1num){			
				tauinputpin = true;
			}else if(channel1num %2 == 0 && channel1num + 1 == targetchannel1num){			
				tauinputpin = true;
			}else if(channel1num %2 != 0 && channel1num - 1 == targetchannel1num){
				tauinputpin = true;
			} else {
				tauinputpin =false;
			}
		}

		return tauinputpin;
	}
}
