package com.velrator.smc.tools.swcomponent.faa.allocate.code;

import com.velrator.smc.common.utility.EncodeType;
import com.velrator.smc.content.Globals;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.AbstractTemplateFile;
import com.velrator.smc.tools.swcomponent.faa.FAAPlugin;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

public abstract class AbstractFAACode extends AbstractTemplateFile implements IFAACode {
	
	private String version;
	private String copyright;
	private ISMCProject project;
	
	/**
	 * Defaults that callers can replace afterwards through setCopyright and setVersion.
	 */
	protected AbstractFAACode() {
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
	
	/**
	 * Location of the template text that readTemplate opens; each subclass decides where it lives.
	 */
	protected abstract URL getTemplate();
	
	/**
	 * Reads the whole template as UTF-8, one char at a time. On an IOException it logs the error
	 * and still builds a Template from whatever was read, which may be empty text. The template
	 * receives the project held at call time.
	 */
	protected Template readTemplate() {
		StringBuilder builder = new StringBuilder();
    	try (InputStreamReader reader = new InputStreamReader(getTemplate().openStream(), "UTF-8")) {
    		while(reader.ready()) {
    			builder.append((char)reader.read());
    		}
    	} catch (IOException e) {
    		FAAPlugin.logException("Read template failed, when generate FAA code", e);
    	}
    	Template template = new Template(builder.toString().toCharArray(), this.project);
		return template;
	}
	
	@Override
	public ISMCProject getProject() {
		return this.project;
	}

	public void setProject(ISMCProject project) {
		this.project = project;
	}

	/**
	 * Tags go in a fixed order: file tags first, then platform, toolchain, global and subclass
	 * tags, and generateCode renders last. For example, file name Config_A_Config_FAA with
	 * extension c gives the filename tag Config_A_Config_FAA.c.
	 */
	protected String generate(Template codeTemplate, Globals globals) {
		TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
		topTag.addTag("filename", this.getFileName() + '.' + this.getFileExtend());
		topTag.addTag("today", this.getDate());
		topTag.addTag("copyright", this.getCopyright());
		topTag.addTag("version", this.getVersion());

		// Add API init mode tag
		if (this.getInitAPIMode()) {
			// Added only when the init API mode is on; otherwise no APIInitMode tag exists at all.
			topTag.addTag("APIInitMode", Boolean.TRUE.toString());
		}
		this.generatePlatformTags(codeTemplate, globals);
		this.generateToolchainTags(codeTemplate, globals);
		this.generateGlobalTags(codeTemplate, globals.getGlobals());
		this.generateTags(codeTemplate, globals);
		return this.generateCode(codeTemplate);
	}
	
	/**
	 * Runs after every tag is registered and returns the finished code text.
	 */
	protected abstract String generateCode(Template codeTemplate);
	
	/**
	 * Empty hook, called just before generateCode, so subclasses can add their own tags.
	 */
	protected void generateTags(Template codeTemplate, Globals globals) {
	}


}
