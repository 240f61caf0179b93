/*
 * Decides whether the virtual channel in channel lies inside the start and end pointer range of
 * any active scan group. The constructor calls initParams, which sets the scan group count, the
 * channel and the allowed pointer bounds. Triggers are registered on each group's start and end
 * pointer items, on its useScanGroup option and on usePwmDiag. Each calculateEffective call
 * rebuilds the pointer maps. It skips disabled groups, and skips group 4 while PWM diagnostics is
 * on. It keeps only pointer pairs within bounds, then reports true for the first group whose range
 * contains channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于实现不同虚拟通道下不同钩子函数绑定关系的联查
 * 
 * 条件判断相关的数值由子类在initParams中设置
 * 
 */
public abstract class AbstractVirChanEnableBdingCondition extends AbstractComplexCondition {
	/** 扫描组的数量 */
	protected int scanGrpCount;
	/** 实际通道 */
	protected int channel;
	/** 扫描指针的最小默认值 */
	protected int minDefaultValue;
	/** 扫描指针的最大默认值 */
	protected int maxDefaultValue;
	/**
	 * Both maps are keyed by scan group index and are filled together, so each holds the same
	 * keys.
	 */
	private Map<Integer, Integer> startVirChannels = new HashMap<Integer ,Integer>();
	private Map<Integer, Integer> endVirChannels = new HashMap<Integer ,Integer>();
	
	/**
	 * initParams runs inside this constructor. Values it assigns to the fields declared here stay
	 * set, but any subclass field that has an initializer is set again after this constructor
	 * returns.
	 */
	public AbstractVirChanEnableBdingCondition() {
		initParams();
	}
	
	public int getChannel() {
		return channel;
	}
	
	/**
	 * 用于实例化上面的相关变量
	 */
	protected abstract void initParams();

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		
		IAllocatableOptionSource optionSource = 
				getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		// When scanGrpCount is 0, no pointer or group triggers are registered.
		for (int scanGrpChan = 0; scanGrpChan < scanGrpCount; ++scanGrpChan) {
			IDynamicItem startPointerItem = getDynamicItem(optionSource, scanGrpChan, true);
			IDynamicItem endPointerItem = getDynamicItem(optionSource, scanGrpChan, false);
			
			// A group that lacks either pointer item is skipped whole, so its useScanGroup option
			// is not registered either.
			if (startPointerItem == null || endPointerItem == null) {
				continue;
			}
			
			registerConditionTrigger(startPointerItem);
			registerConditionTrigger(endPointerItem);
			
			IOption usedScanGrpOpt = getUsedScanGrpOpt(optionSource, scanGrpChan);
			if (usedScanGrpOpt != null) {
				registerConditionTrigger(usedScanGrpOpt);
			}
		}
		
		// The loop above copes with a null source through its helpers, which return null.
		// usePwmDiag is looked up only when a source exists.
		if (optionSource == null) {
			return;
		}
		
		IOption optPWMDiag = optionSource.getOption("usePwmDiag");
		if (optPWMDiag != null) {
			registerConditionTrigger(optPWMDiag);
		}		
	}
	
	private int getValue(IDynamicItem item) {
		if (item == null) {
			// Integer.MIN_VALUE marks a missing item. It is also the fallback that convertToInt
			// receives for input it cannot convert, and checkVirChanPointerValid rejects that
			// value.
			return Integer.MIN_VALUE;
		}
		
		return ADCAUtility.convertToInt(item.getInput(), Integer.MIN_VALUE);
	}
	
	/**
	 * 检查扫描指针的范围
	 * @param startPointer 起始指针
	 * @param endPointer 结束指针
	 */
	private boolean checkVirChanPointerValid(int startPointer, int endPointer) {
		// A missing or unconvertible pointer makes the pair invalid.
		if (startPointer == Integer.MIN_VALUE || endPointer == Integer.MIN_VALUE) {
			return false;
		}
		
		// For example, with minDefaultValue 0 and maxDefaultValue 10, the pair 3..7 is valid. The
		// pair 7..3 fails because the start is greater than the end, and 3..11 fails because the
		// end exceeds the maximum.
		if (startPointer < minDefaultValue
				|| startPointer > endPointer
				|| endPointer > maxDefaultValue) {
			return false;
		}
		return true;
	}
	
	private void getVirChanPointerInfo() {
		startVirChannels.clear();
		endVirChannels.clear();
		IAllocatableOptionSource optionSource = 
				getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		// optionSource must be non-null here, because it is used directly.
		IOption optPWMDiag = optionSource.getOption("usePwmDiag");
		for (int scanGrpChan = 0; scanGrpChan < scanGrpCount; ++scanGrpChan) {
			IOption usedScanGrpOpt = getUsedScanGrpOpt(optionSource, scanGrpChan);
			//如果当前扫描组未启用
			if (usedScanGrpOpt != null 
					&&	usedScanGrpOpt.isActive("unchecked")) {
				continue;
			}
			
			//如果当前扫描组是扫描组4,并且启用了PWM诊断
			if (scanGrpChan == 4
					&& optPWMDiag != null
					&&	!optPWMDiag.isActive("unchecked")) {
				continue;
			}
			
			IDynamicItem startPointerItem = getDynamicItem(optionSource, scanGrpChan, true);
			IDynamicItem endPointerItem = getDynamicItem(optionSource, scanGrpChan, false);
			int startPointer = getValue(startPointerItem);
			int endPointer = getValue(endPointerItem);
			// An invalid pair goes into neither map, so that group cannot make the channel
			// effective.
			if (checkVirChanPointerValid(startPointer, endPointer)) {
				startVirChannels.put(scanGrpChan, startPointer);
				endVirChannels.put(scanGrpChan, endPointer);
			}
		}
	}

	protected boolean calculateEffective() {
		// The maps are cleared and refilled from the current option values on every evaluation.
		getVirChanPointerInfo();
		
		for (Map.Entry<Integer, Integer> startPointerChan : startVirChannels.entrySet()) {
			if (!endVirChannels.containsKey(startPointerChan.getKey())) {
				continue;
			}
			
			int startVirChan = startPointerChan.getValue();
			int endVirChan = endVirChannels.get(startPointerChan.getKey());
			// For example, with channel 5 and a group 0 range of 3..7, the method returns true
			// without examining further groups.
			if (checkChanEffective(startVirChan, endVirChan)) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * 判断参数有效性
	 */
	private boolean checkChanEffective(int startVirChan, int endVirChan) {
		// Both bounds are inclusive: a channel equal to the start or end pointer counts as inside.
		if (channel < startVirChan 
				|| channel > endVirChan) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * 返回指定的DynamicItem
	 * @param scanGrpChan 扫描组索引
	 * @param isStartItem 是起始项
	 */
	private IDynamicItem getDynamicItem(IAllocatableOptionSource optionSource, int scanGrpChan,
			boolean isStartItem) {
		if (optionSource == null) {
			return null;
		}
		
		String strChan = Integer.toString(scanGrpChan);
		String optId;
		String itemId;
		if (isStartItem) {
			// For example, scanGrpChan 2 gives option grp2StartPointer with item
			// grp2StartPointerValue. The end pointer follows the same pattern with End.
			optId = "grp[#m]StartPointer".replace("[#m]", strChan);
			itemId = "grp[#m]StartPointerValue".replace("[#m]", strChan);
		} else {
			optId = "grp[#m]EndPointer".replace("[#m]", strChan);
			itemId = "grp[#m]EndPointerValue".replace("[#m]", strChan);
		}
		
		// getOption's result is used directly, so each pointer option must exist. The item is cast
		// to IDynamicItem.
		return (IDynamicItem)optionSource.getOption(optId).getItem(itemId);
	}
	
	/**
	 * 返回是否选择了某扫描组的选项
	 * @param scanGrpChan 扫描组索引
	 */
	private IOption getUsedScanGrpOpt(IAllocatableOptionSource optionSource, int scanGrpChan) {
		if (optionSource == null) {
			return null;
		}
		
		String strChan = Integer.toString(scanGrpChan);
		// For example, scan group 4 gives the option id useScanGroup4.
		String optId = "useScanGroup[#m]".replace("[#m]", strChan);
		
		return optionSource.getOption(optId);
	}
}
