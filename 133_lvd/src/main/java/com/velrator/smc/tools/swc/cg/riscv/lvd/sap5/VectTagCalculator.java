/*
 * Resolves the interrupt vector number for the LVD interrupt tag. It reads the allocatable's
 * binding for that tag and takes its function id. It then fetches the project's interrupt
 * information through the OSGi interrupt service and returns the number of the first allocated
 * function whose id matches. getValue reports that number for the INT_VECT tag and the number plus
 * 19 for INT_VECT_19. Any other tag, a missing binding or no match gives an empty string.
 */
package com.velrator.smc.tools.swc.cg.riscv.lvd.sap5;

import com.velrator.smc.device.riscvtokyo5.interrupt.IRISCVInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swc.cg.riscv.lvd.LVDUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Collection;
import java.util.Iterator;

import org.osgi.framework.ServiceReference;

public class VectTagCalculator extends AbstractTagValueCalculator {
	// 中断向量号
	private String intVect;

	// 当前计算所用的中断向量号
	private String INT_VECT;

	public String getValue() {

		// Recomputes intVect on every call so the result follows the current binding rather than a
		// previous call's lookup.
		updateIntVectNo();
		INT_VECT = getIntVect();
		String id = getTag().getId();
		if (!"".equals(INT_VECT)) {
			if (id.equals(SAP5Constants.INT_VECT)) {
				return String.valueOf(INT_VECT);
			} else if (id.equals(SAP5Constants.INT_VECT_19)) {
				// Example: vector 5 yields 24 for INT_VECT_19.
				return String.valueOf(Integer.parseInt(INT_VECT) + 19);
			}
		}

		return "";
	}

	/**
	 * 获取中断绑定信息，更新中断向量号
	 */
	private void updateIntVectNo() {
		intVect = updateIntVectNo(SAP5Constants.INT_TAG_ID);
	}

	/**
	 * 根据intId获取对应的functionId，然后根据functionId查找对应的中断号
	 */
	private String updateIntVectNo(String intId) {

		IAllocatableInterruptSource intSource = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableInterruptSource.class);

		if (intSource.getBinding(intId) == null) {
			return "";
		}
		String intFunId = intSource.getBinding(intId).getFunctionId();

		String vectNo = getVectNumberOfDynamicInterrupt(intFunId);
		return vectNo;
	}

	/**
	 * 通过functionId获取可分配功能对应的中断号
	 */
	private String getVectNumberOfDynamicInterrupt(String intFunId) {

		// The service is fetched on each call and released once its interrupt collection is taken;
		// the loop then walks that collection.
		ServiceReference<IInterruptInformationService> reference = LVDUtility.getBundle().getBundleContext()
				.getServiceReference(IInterruptInformationService.class);
		IInterruptInformationService interruptInfoService = LVDUtility.getBundle()
				.getBundleContext().getService(reference);
		ISMCProject smcProject = getTag().getPeers().getAllocatalbe().getAllocator().getContext().getProject();
		IInterruptInformationServiceEntry intServiceEntry = interruptInfoService.getServiceEntry(smcProject);

		Collection<IInterruptInformation> interruptInfos = intServiceEntry.getInterrupts();
		LVDUtility.getBundle().getBundleContext().ungetService(reference);
		Iterator iterator = interruptInfos.iterator();
		while (iterator.hasNext()) {
			IInterruptInformation intItem = (IInterruptInformation) iterator.next();
			// Every entry is cast to the RISC-V interrupt type, so any other implementation throws
			// ClassCastException.
			IRISCVInterruptInformation intRiscvInfo = (IRISCVInterruptInformation) intItem;
			// 检索匹配情报
			String vecNo = getRISCVIntNo(intFunId, intRiscvInfo);
			// Empty means this interrupt holds no matching allocated function, so the search moves
			// on.
			if (vecNo.isEmpty()) {
				continue;
			}
			return vecNo;
		}
		return "";

	}

	/**
	 * 根据functionId获取可分配功能对应的中断号
	 */
	private String getRISCVIntNo(String intFunId, IRISCVInterruptInformation intRiscvInfo) {
		for (IInterruptFunction funcItem : intRiscvInfo.getAllocatedFunctions()) {
			if (funcItem.getId().equals(intFunId)) {
				// A matching function without an allocation is skipped, letting the search
				// continue with later functions and interrupts.
				if (funcItem.getAllocate() != null) {
					return String.valueOf(funcItem.getAllocate().getNumber());
				}
			}
		}
		return "";
	}

	/**
	 * 返回中断向量号
	 */
	private String getIntVect() {
		return intVect;
	}

}
