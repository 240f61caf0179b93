/*
 * Holds optional lists of allowed pin counts, RAM sizes and ROM sizes and checks a project's
 * platform against all three. An empty list means no restriction, so a fresh instance supports any
 * project. Example: pin counts {64, 100} and a platform with 80 pins fail, while empty RAM and ROM
 * lists accept any size.
 */
package com.velrator.smc.tools.swcomponent.sms.device;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.sms.SMSUtility;

import java.util.Collection;
import java.util.LinkedList;

class BaseResource implements IBaseResource {
	private Collection<Integer> pinCounts;

	private Collection<Integer> ramSizes;

	private Collection<Integer> romSizes;

	BaseResource() {
		pinCounts = new LinkedList<Integer>();
		ramSizes = new LinkedList<Integer>();
		romSizes = new LinkedList<Integer>();
	}

	/**
	 * Appends rather than replaces, so repeated calls accumulate and keep duplicates; null is
	 * ignored.
	 */
	void setPinCounts(Collection<Integer> collect) {
		if (collect == null) {
			return;
		}
		pinCounts.addAll(collect);
	}

	void setRamSizes(Collection<Integer> collect) {
		if (collect == null) {
			return;
		}
		ramSizes.addAll(collect);
	}

	void setRomSizes(Collection<Integer> collect) {
		if (collect == null) {
			return;
		}
		romSizes.addAll(collect);
	}

	public boolean isSupport(ISMCProject project) {
		// Stops at the first failing check; each check fetches the platform through SMSUtility
		// again.
		if (isPinCountSupport(project) == false) {
			return false;
		}
		if (isRamSupport(project) == false) {
			return false;
		}
		if (isRomSupport(project) == false) {
			return false;
		}
		return true;
	}

	private boolean isPinCountSupport(ISMCProject project) {
		if (!pinCounts.isEmpty() && !pinCounts.contains(SMSUtility.getPlatform(project).getPinCount())) {
			return false;
		}
		return true;
	}

	private boolean isRamSupport(ISMCProject project) {
		if (!ramSizes.isEmpty() && !ramSizes.contains(SMSUtility.getPlatform(project).getRamSize())) {
			return false;
		}
		return true;
	}

	private boolean isRomSupport(ISMCProject project) {
		if (!romSizes.isEmpty() && !romSizes.contains(SMSUtility.getPlatform(project).getRomSize())) {
			return false;
		}
		return true;
	}
}
