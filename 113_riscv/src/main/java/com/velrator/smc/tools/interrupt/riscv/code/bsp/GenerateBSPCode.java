package com.velrator.smc.tools.interrupt.riscv.code.bsp;

import com.velrator.smc.common.utility.AstParser;
import com.velrator.smc.content.AbstractFile;
import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.service.launch.IProductInfoService;
import com.velrator.smc.tools.interrupt.riscv.InterruptUtility;
import com.velrator.smc.tools.interrupt.riscv.model.InterruptModel;
import com.velrator.smc.utility.ServiceReader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.eclipse.core.runtime.IPath;

public class GenerateBSPCode extends AbstractFile {

	protected static final String OVERWRITE_MARKER = " /* Generated value. Do not edit this manually */";

	protected static final String DEPRECATED_MARKER = " // <-- Updated by GUI. Do not edit this value manually";

	private static final String FILENAME = "r_bsp_interrupt_config.h";
	private static final String REF_FILENAME = "r_bsp_interrupt_config_reference.h";

	protected Map<String, String> symbols = new HashMap<String, String>();

	protected static String ocdCompilerSettingNamespace = "CompilerSetting.OCD_page";

	protected String filePath;

	protected Map<String, Global> globals;

	protected IPath generatePath;

	protected InterruptModel interruptModel;

	public GenerateBSPCode(String filePath, IPath generatePath, String encode, InterruptModel interruptModel) {
		setEncode(encode);
		this.filePath = filePath;
		this.generatePath = generatePath;
		this.interruptModel = interruptModel;
	}

	/**
	 * Gets the file name without path and extension
	 *
	 * @return File name
	 */
	public String getFileName() {
		// Remove file extension
		return (FILENAME.split("\\."))[0];
	}

	/**
	 * Gets the file extension
	 *
	 * @return File extension
	 */
	public String getFileExtend() {
		return "h";
	}

	/**
	 * Gets the generated output path of the file
	 *
	 * @return Generated output path
	 */
	public IPath getGeneratePath() {
		return (generatePath.append("r_config"));
	}

	/**
	 * Gets an alternative generation path
	 *
	 * @return Alternative generation path
	 */
	public IPath getPreGeneratePath() {
		return (generatePath.append("r_config"));
	}

	/**
	 * Generate the file content from the model data, returned as a single string
	 *
	 * @param globles
	 *            Model data
	 *
	 * @return Content of the file as a string
	 */
	protected String generateContent(Globals globles) {
		Map<String, String> macros = new HashMap<String, String>();

		Map<String, Integer> allocatedInterrupts = interruptModel.getAllocatedInterrupts();

		for (Map.Entry<String, Integer> entry : allocatedInterrupts.entrySet()) {
			macros.put("BSP_CFG_" + entry.getKey() + "_VECT", "" + String.valueOf(entry.getValue()));
		}

		// Generate Configurator_Version
		macros.put("BSP_CFG_CONFIGURATOR_VERSION", getProductVersionNum());

		File refFile = getRefFile();
		if (refFile != null) {
			StringBuilder data = new StringBuilder();

			readFile(refFile, data);

			// Replace old values with new ones. If there isn't a corresponding value in the
			// input they are simply removed
			return AstParser.replaceMacroDefinitionsWithSymbols(data, macros, OVERWRITE_MARKER, symbols);
		} else {
			return "";
		}

	}

	private File getRefFile() {
		String deviceFolder = "generic_" + filePath.toLowerCase(Locale.ENGLISH);

		IPath path = generatePath.append("r_bsp").append("board").append(deviceFolder).append(REF_FILENAME);

		File f = path.toFile();

		if (!f.exists()) {
			deviceFolder = "custom_" + filePath.toLowerCase(Locale.ENGLISH);
			path = generatePath.append("r_bsp").append("board").append(deviceFolder).append(REF_FILENAME);

			f = path.toFile();
		}

		if (!f.exists()) {
			return null;
		}

		return f;
	}

	private String getProductVersionNum() {
		ServiceReader<IProductInfoService, String> proudctNumber = new ServiceReader<IProductInfoService, String>(
				IProductInfoService.class) {
			@Override
			protected String operation(IProductInfoService service) {
				return service.getProdectVersionNum("ASSP_RISCV");
			}
		};
		return proudctNumber.run();
	}

	// Read the file into the buffer, removing the deprecated marker from each line
	protected void readFile(File file, StringBuilder data) {
		try (BufferedReader br = new BufferedReader(new FileReader(file))) {
			String line;
			while ((line = br.readLine()) != null) {
				if (line.contains(DEPRECATED_MARKER)) {
					line = line.replaceAll(DEPRECATED_MARKER, "");
				}
				data.append(line + System.lineSeparator());
			}
		} catch (IOException e) {
			InterruptUtility.logException(e.getMessage(), e);
		}
	}

}
