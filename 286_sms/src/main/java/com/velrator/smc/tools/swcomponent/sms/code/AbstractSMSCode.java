package com.velrator.smc.tools.swcomponent.sms.code;

import com.velrator.smc.common.utility.EncodeType;
import com.velrator.smc.content.Globals;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.AbstractTemplateFile;
import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

public abstract class AbstractSMSCode extends AbstractTemplateFile implements ISMSCode {

    private String version;
    private String copyright;
    private URL template;
    private ISMCProject project;


    /**
     * Constructor.
     *
     */
    protected AbstractSMSCode() {
        // Each file starts with this version and the system encoding until a caller sets other
        // values.
        setVersion("1.3.2");
        setEncode(EncodeType.SYSTEM.getKey());
    }

    /**
     * Set component version
     *
     * @param version
     */
    @Override
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Get component version
     *
     * @return String
     */
    protected String getVersion() {
        return this.version;
    }

    /**
     * Set copyright
     *
     * @param copyright
     */
    @Override
    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    /**
     * Get copyright
     *
     * @return String
     */
    protected String getCopyright() {
        return this.copyright;
    }

    /**
     * Set url
     *
     * @param template
     */
    @Override
    public void setTemplate(URL template) {
        this.template = template;
    }

    /**
     * Get url
     *
     * @return URL
     */
    protected URL getTemplate() {
        return this.template;
    }

    /**
     * Get project
     *
     * @return ISMCProject
     */
    protected ISMCProject getProject() {
        return this.project;
    }

    /**
     * Set project value
     *
     * @param project
     */
    @Override
    public void setProject(ISMCProject project) {
        this.project = project;
    }

    /**
     * Generate source or header file
     *
     * @param codeTemplate
     * @param globals
     * @return String
     */
    protected String generate(Template codeTemplate, Globals globals) {

        TagDictionary dict = codeTemplate.getSymbolTable().getTopTag();

        // The filename tag joins the name and extension with a dot, e.g. "main" and "c" give
        // "main.c".
        dict.addTag("filename", getFileName() + "." + getFileExtend());

        // The today and APIInitMode tags are left out entirely when their options are off, rather
        // than set to false.
        if (this.getOutputGenDate()) {
            dict.addTag("today", getDate());
        }
        dict.addTag("copyright", getCopyright());
        dict.addTag("version", getVersion());

        if (this.getInitAPIMode()) {
            dict.addTag("APIInitMode", "true");
        }
        // Platform, toolchain and global tags are added first, then the subclass tags from
        // generateTags.
        generatePlatformTags(codeTemplate, globals);
        generateToolchainTags(codeTemplate, globals);
        generateGlobalTags(codeTemplate, globals.getGlobals());
        generateTags(codeTemplate, globals);

        return generateCode(codeTemplate);
    }

    /**
     * Hook for subclasses that need extra tags; by default it adds none.
     */
    protected void generateTags(Template codeTemplate, Globals globals) {
    }

    protected abstract String generateCode(Template codeTemplate);

    /**
     * Read template for header and source file
     *
     * @return Template
     */
    protected Template readTemplate() {

        // Reads one character at a time until the end of the stream. On an IOException the
        // error is logged and a template is still built from whatever was read, which may be
        // empty.
        StringBuilder builder = new StringBuilder();
        try {
            try (InputStreamReader inputStreamReader = new InputStreamReader(this.template.openStream(), "UTF-8")) {
                int c;
                while ((c = inputStreamReader.read()) != -1) {
                    builder.append((char) c);
                }
            }
        }
        catch (IOException e) {
            SMSPlugin.logException(e);
        }

        // The project is handed to the parsed template.
        return new Template(builder.toString().toCharArray(), project);
    }
}
