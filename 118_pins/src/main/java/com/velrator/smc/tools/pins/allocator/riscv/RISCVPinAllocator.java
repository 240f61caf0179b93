/*
 * Produces pin configuration source for a project in two steps. genPinCodeFiles builds a fresh
 * list holding a header code object and a body code object, both bound to the generate path.
 * generatePinCodes then gives each listed object a template, an output folder, a pre-generate
 * folder, this allocator and the encoding, and generates it against the project's platform.
 * genPinCodeFiles must run first, because generatePinCodes does nothing while generateFileList is
 * null. genPinGlobals separately returns the Global entries that request inclusion of the pin
 * header.
 */
package com.velrator.smc.tools.pins.allocator.riscv;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.IFile;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.PAPlugin;
import com.velrator.smc.tools.pins.allocator.PinAllocator;
import com.velrator.smc.tools.pins.codes.IPinCode;
import com.velrator.smc.tools.pins.codes.riscv.RISCVPinBodyCode;
import com.velrator.smc.tools.pins.codes.riscv.RISCVPinHeadCode;

import java.io.IOException;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IPath;

public class RISCVPinAllocator extends PinAllocator {
	private static final String PIN_FILENAME = "Pin"; //$NON-NLS-1$

	public RISCVPinAllocator(ISMCProject project) throws IOException {
		super(project);
	}

	@Override
	public void generatePinCodes(Map<String, Global> globals,
			IPath generatePath, IPath preGeneratePath, String encode) {
		
		// With no project there is no platform to look up and no root path to generate under, so
		// the call does nothing.
		if(this.project == null)
			return;

		IPlatformService platformService = PAPlugin.getDefault().getService(IPlatformService.class);
		IPlatformServiceEntry platformEntry = platformService.getServiceEntry(this.project);
		IPlatform platform = platformEntry.getPlatform();

		// Generation is skipped if the platform entry has no platform, or if genPinCodeFiles has
		// not yet filled generateFileList.
		if(platform != null && generateFileList != null) {	
			genRISCVPinCode(platform,encode,generatePath,preGeneratePath);
		}
	}

	private void genRISCVPinCode(IPlatform platform, String encode, IPath generatePath,
			IPath preGeneratePath) {
		String tplPath = "resources/devices/RISCVCommon/Pin"; //$NON-NLS-1$
		// The output folder is the generate path made relative to the project root, with r_pincfg/
		// appended. For example, a generate path of <project>/src/gen gives src/gen/r_pincfg/.
		// toOSString uses the running system's separator, but the suffix always uses a forward
		// slash.
		String outPath = generatePath.makeRelativeTo(this.project.getPath()).toOSString()
				+ "/r_pincfg/"; //$NON-NLS-1$
		for(IFile generateFile:generateFileList) {
			// The cast relies on every listed file also being an IPinCode; any other object would
			// throw ClassCastException here.
			IPinCode pinCode = (IPinCode)generateFile;
			// The template is chosen by the file's extension: an extension of h gives
			// resources/devices/RISCVCommon/Pin.h.
			String headerPath = tplPath +"."+ generateFile.getFileExtend(); //$NON-NLS-1$
			pinCode.setTemplate(PAPlugin.getEntry(headerPath));
			pinCode.setRelativePath(outPath);
			pinCode.setPreGeneratePath(preGeneratePath.append("r_pincfg"));
			pinCode.setPinAllocator(this);
			pinCode.setEncode(encode);
			pinCode.generate(this.project.getPath(),platform);
		}
	}

	@Override
	public Collection<IFile> genPinCodeFiles(IPath generatePath) {
		List<IFile> files = new LinkedList<IFile>();
		// Replaces any earlier list, so after each call generatePinCodes emits exactly these two
		// objects. The returned collection is a separate list.
		generateFileList = new LinkedList<IFile>();
		RISCVPinHeadCode pinHeadCode = new RISCVPinHeadCode();
		pinHeadCode.setGeneratePath(generatePath);
		RISCVPinBodyCode pinBodyCode = new RISCVPinBodyCode();
		pinBodyCode.setGeneratePath(generatePath);
		generateFileList.add(pinHeadCode);
		generateFileList.add(pinBodyCode);
		files.addAll(generateFileList);
		return files;
	}

	@Override
	public Collection<Global> genPinGlobals() {
		Collection<Global> globals = new LinkedList<Global>();
		addPinHeaderGlobal(globals);
		return globals;
	}

	/**
	 * Adds three entries in this order: Include/Type=Include, then
	 * Include.Pin/Type=ImportPinHeader, then Include.Pin/Header=Pin.h. The key Type is reused for
	 * the second entry before it is changed to Header.
	 */
	private void addPinHeaderGlobal(Collection<Global> globals) {
		String namespace = "Include"; //$NON-NLS-1$
		String key = "Type"; //$NON-NLS-1$
		String value = "Include"; //$NON-NLS-1$
		globals.add(new Global(namespace, key, value));
		namespace = "Include.Pin"; //$NON-NLS-1$
		value = "ImportPinHeader"; //$NON-NLS-1$
		globals.add(new Global(namespace, key, value));
		key = "Header"; //$NON-NLS-1$
		value = "Pin.h"; //$NON-NLS-1$
		globals.add(new Global(namespace, key, value));
	}
}
