/*
 * Generates one "r_smc_" file from a template path inside the "com.velrator.smc.tools.clocks.rx"
 * bundle. generateCode fills a ClockCode with header tags, the project's BSP version, the actual
 * values of enabled "cgc" and "bsp" bindings, the pin count and the device group. It then writes
 * the file and, only if it was written, sends a message naming its project-relative path.
 */
package com.velrator.smc.rx.clocks.code;

import com.velrator.smc.common.utility.PathUtility;
import com.velrator.smc.content.Global;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.rx.clocks.model.Binding;
import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.page.ClockPage;
import com.velrator.smc.rx.clocks.page.Messages;
import com.velrator.smc.rx.clocks.utils.Utils;
import com.velrator.smc.service.platform.IPlatform;

import java.io.File;
import java.net.MalformedURLException;
import java.nio.file.Paths;
import java.util.Map;

import org.eclipse.core.runtime.IPath;

public class GenerateCGCCode extends AbstractBaseCode {
	private String fileName;

	public GenerateCGCCode(String filePath, IGenerationSetting setting, ClockPage clockPage) {
		super(filePath, setting, clockPage);
		// For example, "/device/template/cgc.c" gives "r_smc_cgc.c".
		this.fileName = "r_smc_" + Paths.get(filePath).getFileName().toString();
	}

	public String getFileName() {
		// Splits at dots: "r_smc_cgc.c" gives "r_smc_cgc" here and "c" from getFileExtend.
		return this.fileName.split("\\.")[0];
	}

	public String getFileExtend() {
		return this.fileName.split("\\.")[1];
	}

	public IPath getGeneratePath() {
		return this.setting.getGeneratePath().append("general");
	}

	@Override
	public void generateCode(Map<String, Global> globals) {
		String templatepath = PathUtility.getBundlePath("com.velrator.smc.tools.clocks.rx", this.filePath);
		File templatefile = new File(templatepath);
		// A missing template yields no file and no message.
		if (!templatefile.exists()) {
			return;
		}
		try {
			ClockCode cgccode = new ClockCode(templatefile.toURI().toURL(), this.fileName, this.setting);
			cgccode.updateCodeHeaderFile();

			// Runs before the binding loop, so the bspversion selection holds the project's
			// version when the bindings' actual values are read.
			updateBspVersion();

			for (Binding binding : this.clockAllocator.getSettingService().getBindings()) {
				// Only enabled bindings of type "cgc" or "bsp" become tags, each keyed by its
				// binding key.
				if ((binding.getType().equals("cgc") || binding.getType().equals("bsp")) && binding.getEnabled()) {
					cgccode.addTopTag(binding.getKey(), binding.getActualValue());
				}
			}

			IPlatform platform = Utils.getPlatform(this.clockAllocator.getSmcProject());
			cgccode.addTopTag("pinno", String.valueOf(platform.getPinCount()));

			cgccode.addTopTag("deviceGroup", platform.getGroup());
			cgccode.generate();
			// send message when a cgc file was written.
			if (cgccode.isOverwritten()) {
				IPath fullPath = this.getGeneratePath().append(this.fileName);
				String relativePath = fullPath.makeRelativeTo(this.clockAllocator.getSmcProject().getPath())
						.toOSString();
				String msg = "M03000002: " + Messages.ClockPage_Code_Generation;
				// The text is the prefix followed by the relative path. The two lengths give where
				// that path starts in the text and how many characters it spans.
				Utils.sendMessage(msg + relativePath, msg.length(), relativePath.length(), fullPath.toOSString());
			}
		} catch (MalformedURLException e) {
			Utils.logException(e);
		}
	}

	private void updateBspVersion() {
		Option optBspVersion = this.clockAllocator.getSettingService().getOption("bspversion");
		if (optBspVersion != null) {
			String bspStringVersion = Utils.getBspVersion(this.clockAllocator.getSmcProject());
			// A null version, or one containing "Generic", leaves the option's current value in
			// place.
			if (bspStringVersion != null && !bspStringVersion.contains("Generic")) {
				optBspVersion.getSelection().setValue(bspStringVersion);
			}
		}
	}

}
