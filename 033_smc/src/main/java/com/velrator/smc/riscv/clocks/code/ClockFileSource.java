/*
 * Produces the clock code files for a project. createClockFileSource looks for a device-specific
 * subclass named after the device group and falls back to this class. initialize must run before
 * generate, because it stores the generation setting and rebuilds the three CGC file generators.
 * postGenerateCode then generates BSP code for the device folder.
 */
package com.velrator.smc.riscv.clocks.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IFileSource;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.riscv.clocks.code.bsp.GenerateBSPCode;
import com.velrator.smc.riscv.clocks.common.DeviceType;
import com.velrator.smc.riscv.clocks.page.ClockModel;
import com.velrator.smc.riscv.clocks.utils.Utils;

import java.lang.reflect.Constructor;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.SubMonitor;

public class ClockFileSource implements IFileSource {
	protected String encode;
	protected IPath generatePath;
	protected DeviceType deviceType = null;
	protected ClockModel clockAllocator;
	protected static String namespace = "OptionByte.user_optionByte";
	private IGenerationSetting generationSetting;
	private Map<String, Global> globals;
	private List<AbstractBaseCode> codes = new LinkedList<>();

	public ClockFileSource(ClockModel clockAllocator) {
		this.clockAllocator = clockAllocator;
		this.deviceType = clockAllocator.getDeviceType();
	}

	public static IFileSource createClockFileSource(ClockModel clockAllocator) {
		String device = Utils.getDeviceGroup(clockAllocator.getSmcProject());
		// For example, device group "X" leads to
		// com.velrator.smc.riscv.clocks.code.XClockFileSource, which must have a public
		// constructor taking a ClockModel. Any failure to find or build that class is logged and
		// the base class is used.
		String className = "com.velrator.smc.riscv.clocks.code." + device + "ClockFileSource";
		Class<?> clazz;
		Constructor<?> constructor;
		try {
			clazz = Class.forName(className);
			constructor = clazz.getConstructor(ClockModel.class);
			return (IFileSource) constructor.newInstance(clockAllocator);
		} catch (Exception e) {
			Utils.logException(e);
		}
		return new ClockFileSource(clockAllocator);
	}
	
	public IGenerationSetting getGenerationSetting() {
		return generationSetting;
	}
	
	public void initialize(IGenerationSetting setting) {
		generationSetting = setting;
		generatePath = setting.getGeneratePath();
		encode  = setting.getEncode();
		// Clearing first keeps repeated initialize calls from piling up duplicate generators.
		clearClockCode();
		addClockCode();
	}

	private void clearClockCode() {
		codes.clear();
	}

	private void addClockCode() {
		String fileRootPath = "/device/template/";
		codes.add(new GenerateCGCCode(fileRootPath + "cgc.c", generatePath, clockAllocator));
		codes.add(new GenerateCGCCode(fileRootPath + "cgc.h", generatePath, clockAllocator));
		codes.add(new GenerateCGCCode(fileRootPath + "cgc_user.c", generatePath, clockAllocator));
	}

	@Override
	public Collection<Global> getGlobals() {
		return Collections.emptyList();
	}

	@Override
	public Collection<IFile> getFiles() {
		// A fresh list is returned, so callers cannot change the internal generator list.
		List<IFile> files = new LinkedList<IFile>();
		files.addAll(codes);
		return files;
	}

	@Override
	public void generate(Globals galobals, SubMonitor subProgress) {
		// Generation is skipped when there is no device type or project. Otherwise each generator
		// runs in order and the monitor advances one unit per file.
		if (deviceType == null) {
			return;
		}
		if (clockAllocator.getSmcProject() == null) {
			return;
		}
		globals = galobals.getGlobals();
		codes.forEach(code -> {
			subProgress.subTask(IFile.getFullPath(code).toOSString());
			code.generateCode(globals, generationSetting);
			subProgress.worked(1);
		});
	}
	
	@Override
	public void postGenerateCode(Globals galobals) {
		// A new BSP generator is built on every call, using the globals passed here rather than
		// those kept from generate.
		AbstractBaseCode code = new GenerateBSPCode(deviceType.getFolder(), galobals.getGlobals(), generatePath, clockAllocator);
		code.generateCode(galobals.getGlobals(), generationSetting);
	}

}
