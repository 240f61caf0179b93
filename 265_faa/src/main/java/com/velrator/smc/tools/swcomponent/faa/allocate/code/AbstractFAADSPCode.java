package com.velrator.smc.tools.swcomponent.faa.allocate.code;

import com.velrator.smc.common.utility.EncodeType;
import com.velrator.smc.content.Globals;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.SWPlugin;
import com.velrator.smc.tools.swcomponent.code.AbstractTemplateFile;
import com.velrator.smc.tools.swcomponent.faa.FAAPlugin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.eclipse.core.runtime.IPath;

public abstract class AbstractFAADSPCode extends AbstractTemplateFile implements IFAACode{
	
	private String version;
	private String copyright;
	private ISMCProject project;
	public static String startcodeSentence = ";/* Start user code for section code. Do not edit comment generated here */";
	public static String startdataSentence = ";/* Start user code for section data. Do not edit comment generated here */";
	public static String endSentence = ";/* End user code. Do not edit comment generated here */";

	protected AbstractFAADSPCode() {
		this.setCopyright("2022, 2024 Example Vendor Inc.");
        this.setVersion("1.0.0.0");
        this.setEncode(EncodeType.SYSTEM.getKey());
	}
	
	@Override
	public void setVersion(String version) {
		this.version = version;
	}
	
	protected String getVersion() {
		return this.version;
	}
	
	@Override
	public void setCopyright(String copyright) {
		this.copyright = copyright;
	}

	protected String getCopyright() {
		return this.copyright;
	}
	
	protected abstract Template readTemplate(Globals globals);
	
	protected Template readTemplate() {
		return null;
	}
	
	public void generate(Globals globles) {
		Template codeTemplate = this.readTemplate(globles);
		if (null == codeTemplate) {
			return;
		}

		codeTemplate.setMainTemplate(true);
		// Reset the overwrite flag; it is set again only when the file is written.
		this.setOverwrited(false);

		//Let's get the old dsp code ,if the file is exist.
		IPath preGeneratePath = this.getPreGeneratePath();
		preGeneratePath = preGeneratePath.append(getFileName());
		preGeneratePath = preGeneratePath.addFileExtension(getFileExtend());
		File preGenerateFile = preGeneratePath.toFile();
		if (preGenerateFile.exists()) {
			this.getOldCode(codeTemplate, preGenerateFile);
		}

		// Prepare the file under the generate path.
		IPath generatePath = this.getGeneratePath();
		generatePath.toFile().mkdirs();
		generatePath = generatePath.append(getFileName());
		generatePath = generatePath.addFileExtension(getFileExtend());
		File generateFile = generatePath.toFile();
		try {
			if (!generateFile.exists()) {
				generateFile.createNewFile();
			}
		} catch (IOException e) {
			FAAPlugin.logException("Create file error, when generate FAA dsp code", e);
			return;
		}

		//when generate code is the same with previous code，do not overwrite the generate file.
		String result = "";
		try {
			result = convertUserCodeCommentEndSnytax(this.generate(codeTemplate, globles));
			getDeserialzeInfo(result);
			result = setDeserialzeCode(result);
			if (generateFile.equals(preGenerateFile) && codeTemplate.getOldCode().toString().equals(result)) {
				return;
			}
		} catch (Exception e1) {
			SWPlugin.logException(e1);
			return;
		}

		try (Writer writer = new OutputStreamWriter(new FileOutputStream(generateFile), getEncode())) {
			writer.write(result);
			writer.flush();
			this.setOverwrited(true);
		} catch (IOException e) {
			FAAPlugin.logException("Write file error, when generate FAA dsp code", e);
		}
	}
	
	private String convertUserCodeCommentEndSnytax(String result) {
		// Lines with the end user code comment must start with ';'
		StringBuffer newreuslt = new StringBuffer();
		String endString = "/* End user code. Do not edit comment generated here */";
		String[] lines= result.split(System.lineSeparator());
		for (int index = 0; index < lines.length; index++) {
			if(lines[index].contains(endString) && !(lines[index].startsWith(";"))) {
				newreuslt.append(";").append(lines[index]);
			}else {
				newreuslt.append(lines[index]);
			}
			if(index < lines.length - 1) {
				newreuslt.append(System.lineSeparator());
			}
		}
		return newreuslt.toString();
	}
	
	private void getOldCode(Template codeTemplate, File generateFile) {
		if (generateFile.exists()) {
			try (InputStreamReader reader = new InputStreamReader(new FileInputStream(generateFile), getEncode())) {
				while (reader.ready()) {
					char c = (char) reader.read();
					codeTemplate.getOldCode().append(c);
				}
			} catch (IOException e) {
				FAAPlugin.logException("Read old file failed, when generate FAA code", e);
			}
		}
	}
	
	@Override
	public ISMCProject getProject() {
		return this.project;
	}

	public void setProject(ISMCProject project) {
		this.project = project;
	}

	protected String generate(Template codeTemplate, Globals globals) {
		TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
		topTag.addTag("filename", this.getFileName() + '.' + this.getFileExtend());
		topTag.addTag("today", this.getDate());
		topTag.addTag("copyright", this.getCopyright());
		topTag.addTag("version", this.getVersion());

		// Add API init mode tag
		if (this.getInitAPIMode()) {
			topTag.addTag("APIInitMode", Boolean.TRUE.toString());
		}
		this.generatePlatformTags(codeTemplate, globals);
		this.generateToolchainTags(codeTemplate, globals);
		this.generateGlobalTags(codeTemplate, globals.getGlobals());
		return this.generateCode(codeTemplate);
	}
	
	protected abstract String generateCode(Template codeTemplate);
	
	protected abstract void getDeserialzeInfo(String result);
	protected abstract String setDeserialzeCode(String result);
}
