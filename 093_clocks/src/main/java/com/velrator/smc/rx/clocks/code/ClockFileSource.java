/*
 * File source for the clock component. getFiles creates a GenerateCGCCode for each of the three
 * templates under "/device/template/". generate runs every one of them with the current globals
 * and reports progress. postGenerateCode then produces the BSP files through GenerateBSPCode. The
 * calls depend on one another: initialize sets the generation setting, getFiles fills the code
 * list that generate walks, and generate stores the globals that postGenerateCode passes on.
 */
package com.velrator.smc.rx.clocks.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IFileSource;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.rx.clocks.code.bsp.GenerateBSPCode;
import com.velrator.smc.rx.clocks.common.DeviceType;
import com.velrator.smc.rx.clocks.page.ClockPage;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.SubMonitor;

public class ClockFileSource implements IFileSource {

	private List<AbstractBaseCode> codes;
	private Map<String, Global> globals;
	private DeviceType deviceType = null;
	private ClockPage clockAllocator;
	private IGenerationSetting setting;

	public ClockFileSource(ClockPage clockAllocator) {
		this.clockAllocator = clockAllocator;
		this.deviceType = clockAllocator.getDeviceType();
	}

	@Override
	public void initialize(IGenerationSetting setting) {
		this.setting = setting;
	}

	@Override
	public Collection<Global> getGlobals() {
		// Contributes no globals of its own; it only reads them in generate.
		return Collections.emptyList();
	}

	@Override
	public Collection<IFile> getFiles() {
		List<IFile> fileList = new LinkedList<>();

		String fileRootPath = "/device/template/";
		// The list is rebuilt on every call, so generate works on the objects from the latest
		// getFiles call.
		codes = new LinkedList<>();
		codes.add(new GenerateCGCCode(fileRootPath + "cgc.c", setting, clockAllocator));
		codes.add(new GenerateCGCCode(fileRootPath + "cgc.h", setting, clockAllocator));
		codes.add(new GenerateCGCCode(fileRootPath + "cgc_user.c", setting, clockAllocator));
		fileList.addAll(codes);
		return fileList;
	}

	@Override
	public void generate(Globals galobals, SubMonitor subProgress) {
		// Without a device type or project nothing is generated, and the stored globals are left
		// unchanged.
		if (this.deviceType == null || clockAllocator.getSmcProject() == null) {
			return;
		}
		globals = galobals.getGlobals();
		codes.forEach(code -> {
			// One progress unit per file, labelled with that file's full OS path.
			subProgress.subTask(IFile.getFullPath(code).toOSString());
			code.generateCode(globals);
			subProgress.worked(1);
		});
	}

	/**
	 * generate the bsp files
	 */
	public void postGenerateCode() {
		// Uses the device type's folder as the template location, together with the globals kept
		// by the last generate.
		AbstractBaseCode bspcode = new GenerateBSPCode(this.deviceType.getFolder(), globals, setting, clockAllocator);
		bspcode.generateCode(globals);
	}
}
