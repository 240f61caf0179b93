/*
 * Base for QE generated files that take their text from a template resource. The caller supplies
 * the template URL and the project through the IQeCode setters. readTemplate then loads the URL as
 * UTF-8 into a Template bound to that project, and generate returns that template's code as a
 * string. Globals are kept in one lazily created list, and every getGlobal call returns that same
 * list.
 */
package com.velrator.smc.tools.swcomponent.qe.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.AbstractTemplateFile;
import com.velrator.smc.tools.swcomponent.qe.QEPlugin;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.IPath;

public abstract class AbstractQeCode extends AbstractTemplateFile implements IQeCode {

    private URL template;
    private ISMCProject project;
    private List<Global> globalList;

    /**
     * Every instance starts with generation switched on; subclasses choose the file name, the
     * extension and both output paths.
     */
    protected AbstractQeCode(String fileName, String fileExtend, IPath generatePath, IPath preGeneratePath) {
        setFileName(fileName);
        setGeneratePath(generatePath);
        setPreGeneratePath(preGeneratePath);
        setFileExtend(fileExtend);

        setGenerate(true);
    }

    @Override
    public void setTempleate(URL template) {
        this.template = template;
    }

    @Override
    public Collection<Global> getGlobal() {
        return getGlobalList();
    }

    protected ISMCProject getProject() {
        return this.project;
    }

    @Override
    public void setProject(ISMCProject project) {
        this.project = project;
    }

    protected String generate(Template codeTemplate, Globals globals) {
        return generateCode(codeTemplate);
    }

    private String generateCode(Template codeTemplate) {
        return codeTemplate.getCode().toString();
    }

    /**
     * Requires setTempleate first, because template is dereferenced outside the IOException
     * handler. If reading fails midway, the error is logged and the Template is still built from
     * whatever characters were read, possibly none.
     */
    protected Template readTemplate() {
        StringBuilder builder = new StringBuilder();
        try {
            try (InputStreamReader reader = new InputStreamReader(template.openStream(), StandardCharsets.UTF_8)) {
                int c;
                while ((c = reader.read()) != -1) {
                    builder.append((char)c);
                }
            }
        } catch (IOException e) {
            QEPlugin.logException(e);
        }

        return new Template(builder.toString().toCharArray(), this.project);
    }

    private List<Global> getGlobalList() {
        if (globalList == null) {
            globalList = new ArrayList<Global>();
        }
        return globalList;
    }

}
