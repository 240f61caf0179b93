/*
 * Extends the trigger binding check so it also holds while the automatic sampling option is
 * checked, and re-evaluates when that option changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

public class SampleStartBindingCondition extends THScanGrpBdingCondition
{
	private String optAutoSamplingId = "usedAutomicSampling";

	protected boolean calculateEffective()
	{
		// Any th option already selecting gprA or gprB makes the result true, so the sampling
		// option is consulted only otherwise.
		if(super.calculateEffective())
		{
			return true;
		}

		//自動サンプリング開始のみが状態を見ます
		if(this.optionSource == null || this.optAutoSamplingId == null)
		{
			return false;
		}

		this.optTemp = this.optionSource.getOption(this.optAutoSamplingId);
		if(this.optTemp != null && this.optTemp.isActive("checked"))
		{
			return true;
		}
		return false;
	}

	public void attachTo(Allocatable allocatable)
	{
		super.attachTo(allocatable);
		//自動サンプリング開始のみが状態を見ます
		if(this.optionSource == null || this.optAutoSamplingId == null)
		{
			return;
		}
		this.optTemp = this.optionSource.getOption(this.optAutoSamplingId);
		if(this.optTemp != null)
		{
			this.optTemp.addSelectionListener(new OptSelectionListener());
		}
	}

	public void initialize(String parameter)
	{
		// optId is set after super.initialize returns, so this pattern is the one used. itemId
		// stays unset, so the base check accepts either gprA or gprB.
		super.initialize(parameter);
		//スキャングループAとグループBの変換トリガのみが状態を見ます
		this.optId = "th[#m]";
	}
}
