/*
 * Builds the combined pin header r_pinset.h, which includes each FIT module's own "_pinset.h"
 * header. getIncludeList scans the project's FIT configurations for modules that have pin settings
 * and use the type2 or multiapi template. When that list is empty, the generator reports no files
 * and writes nothing. Otherwise generateCode renders a FreeMarker template into a scratch file
 * under the project's .settings/fittemp folder and compares it with the existing header in the
 * r_pincfg output folder. It copies the new header over only when the content differs by more than
 * the order of its include lines, and a copy triggers a "FileGenerated" message. initialize must
 * run before getFiles or generateCode, because it creates the file descriptor both of them use.
 */
package com.velrator.smc.tools.swcomponent.fit.rx.code;

import com.velrator.smc.common.utility.FileUtility;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.AbstractGenerator;
import com.velrator.smc.tools.swcomponent.code.AbstractSWCFile;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.IFitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ModuleInfo;
import com.velrator.smc.tools.swcomponent.fit.rx.BundleUtils;
import com.velrator.smc.tools.swcomponent.fit.rx.code.ftl.FileDescriptorObject;
import com.velrator.smc.tools.swcomponent.fit.utility.SmcServiceUtil;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

import freemarker.cache.ClassTemplateLoader;
import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateExceptionHandler;
import freemarker.template.Version;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.SubMonitor;

public class PinCodeGenerator extends AbstractGenerator {

    /**
     * FreeMarker configuration created on the first generation and then reused; its loader,
     * encoding, locale and handler are set again on every call.
     */
    private Configuration cfg;
    /**
     * Base name and extension are both split out of this one constant at its dot, so it holds
     * exactly one dot.
     */
    private static final String OUTPUT_FILE = "r_pinset.h";
    /**
     * Descriptor of the generated header; it stays null until initialize runs.
     */
    private IFile code;

    public PinCodeGenerator() {
        // Output goes into an r_pincfg folder beneath the generation path.
        Path relativePath = Paths.get("r_pincfg");
        setRelativePath(relativePath.toString());
    }

    @Override
    protected Collection<AbstractSWCFile> getFiles(ISMCProject project) {
        // Returns a fresh empty list, so this generator hands the base class no AbstractSWCFile
        // entries; the header is reported through getFiles() instead.
        return new LinkedList<>();
    }

    @Override
    public void initialize(IGenerationSetting setting) {
        super.initialize(setting);
        IPath generatePath = setting.getGeneratePath();
        // Resolved once here; the anonymous IFile below returns this same path on every call.
        final IPath filePath = generatePath.append(getRelativePath());
        this.code = new IFile() {

            @Override
            public String getFileName() {
                // Splitting "r_pinset.h" on the dot gives "r_pinset" here and "h" in
                // getFileExtend.
                return OUTPUT_FILE.split("\\.")[0];
            }

            @Override
            public String getFileExtend() {
                return OUTPUT_FILE.split("\\.")[1];
            }

            @Override
            public IPath getGeneratePath() {
                return filePath;
            }
        };
    }

    @Override
    public Collection<IFile> getFiles() {
        // No pin-setting modules means no header, so the descriptor is not reported.
        if (getIncludeList().isEmpty())
            return Collections.emptyList();
        List<IFile> files = new LinkedList<IFile>();
        files.add(code);
        // Read-only list holding the single header descriptor.
        return Collections.unmodifiableList(files);
    }

    @Override
    public void generateCode(Globals globles, SubMonitor progress) {
        List<String> includeList = getIncludeList();
        // Same empty check as getFiles, so nothing is written or reported when no module
        // contributes an include.
        if (includeList.isEmpty())
            return;
        // Shows the full output path as the current progress subtask.
        progress.subTask(IFile.getFullPath(code).toOSString());

        // The message is sent only when the destination was actually replaced; an unchanged header
        // produces no message.
        if (generateTotalHeader(includeList))
            sendFileGeneratedMessage(getSetting().getProject().getPath(), code);
        // One progress unit is consumed whether or not the file changed.
        progress.worked(1);
    }

    private boolean generateTotalHeader(List<String> includesList) {
        if (includesList.isEmpty())
            return false;
        boolean isOverwritten = false;
        if (this.cfg == null) {
            cfg = new Configuration(new Version(2, 3, 22));
        }
        // Templates are looked up as class-path resources under /resources/template, relative to
        // this class.
        ClassTemplateLoader ctl = new FitClassTemplateLoader(
                PinCodeGenerator.class, "/resources/template");
        cfg.setTemplateLoader(ctl);

        cfg.setIncompatibleImprovements(new Version(2, 3, 20)); // FreeMarker
                                                                // 2.3.20
        cfg.setDefaultEncoding("UTF-8");
        cfg.setLocale(Locale.US);
        // Rendering errors are rethrown instead of being printed into the output; writeToTemplate
        // catches and logs them.
        cfg.setTemplateExceptionHandler(TemplateExceptionHandler.RETHROW_HANDLER);
        try {
            Template template = cfg
                    .getTemplate("r_pinset_type2_totalheader.ftl");
            // Data model for the template: the current year, a header descriptor and the sorted
            // include names.
            Map<String, Object> tags = new HashMap<String, Object>();
            tags.put("copyrightYear", getCopyrightYear());
            tags.put("headerInfo", getFileHeaderDescription());
            tags.put("includesList", includesList);

            // The header is rendered into a scratch file first, so the existing header stays
            // untouched until the comparison below decides.
            File tempOutputFile = Paths.get(getTemplateLoc(), OUTPUT_FILE).toFile();
            writeToTemplate(template, tags, tempOutputFile);
            
            // Same folder as the descriptor built in initialize: the generation path plus
            // r_pincfg.
            File destinationFile = Paths.get(getSetting().getGeneratePath().append(getRelativePath()).toString(), OUTPUT_FILE).toFile();
            
            String oldContent = FileUtility.readFile(destinationFile);
            String newContent = FileUtility.readFile(tempOutputFile);
            
            // Exact text equality is checked first; only when the texts differ does the slower
            // line comparison that ignores include order run.
            if (!newContent.equals(oldContent)) {
                if (isDifferentIgnoreIncludeSequence(destinationFile, tempOutputFile)) {
                    // This is the only place the file is copied, so isOverwritten is true exactly
                    // when the destination was replaced.
                    FileUtils.copyFile(tempOutputFile, destinationFile);
                    isOverwritten = true;
                } 
            }
            // The scratch file is removed after the comparison, whether or not it was copied.
            tempOutputFile.delete();
        } catch (IOException e) {
            // An I/O failure is logged and the method returns false, so no message is sent.
            BundleUtils.logException(e);
        }

        return isOverwritten;
    }

    /**
     * Compare the old 'r_pinset.h' with the new generated one ignore the difference in
     * the order of #include list in case the include list has nothing change about includes.
     * 
     * @param destinationFile the file in destination (the old one)
     * @param tempOutputFile a temp file which contain the newly generated content
     * @return true, if their are different
     */
    private boolean isDifferentIgnoreIncludeSequence(File destinationFile, File tempOutputFile) {
        try {
            // Matches a whole line, with optional leading whitespace and case ignored, that
            // includes a quoted name starting with r and ending in _pinset.h. Group 1 is that
            // name, for example r_can_pinset.h from #include "r_can_pinset.h". Lines that don't
            // match, such as other includes, stay in the line lists and are compared in order.
            Pattern includeLinesRegex = Pattern.compile("(?i)\\s*#include\\s+\"(r[a-z0-9_]+_pinset\\.h)\"");
            
            List<String> oldContentLines = new ArrayList<>();
            // A missing file is read as having no lines.
            if (destinationFile.exists()) {
                oldContentLines = Files.readAllLines(destinationFile.toPath(), StandardCharsets.UTF_8);
            }
            List<String> newContentLines = new ArrayList<>();
            if (tempOutputFile.exists()) {
                newContentLines = Files.readAllLines(tempOutputFile.toPath(), StandardCharsets.UTF_8);
            }
            boolean isSameInclude = false;
            boolean isRestOfFilesTheSame = false;
            // A different line count means the files differ: both flags stay false and the method
            // returns true.
            if (oldContentLines.size() == newContentLines.size()) {
                
                List<String> oldIncludes = new ArrayList<>();
                Iterator<String> oldContentIterator = oldContentLines.iterator();
                while (oldContentIterator.hasNext()) {
                    String line = oldContentIterator.next();
                    
                    Matcher includeLineMatcher = includeLinesRegex.matcher(line);
                    if (includeLineMatcher.matches()) {
                        oldIncludes.add(includeLineMatcher.group(1));
                        // Each include line is removed from its list so that the remaining text
                        // can be compared without it.
                        oldContentIterator.remove();
                    }
                }
                
                List<String> newIncludes = new ArrayList<>();
                Iterator<String> newContentIterator = newContentLines.iterator();
                while (newContentIterator.hasNext()) {
                    String line = newContentIterator.next();
                    
                    Matcher includeLineMatcher = includeLinesRegex.matcher(line);
                    if (includeLineMatcher.matches()) {
                        newIncludes.add(includeLineMatcher.group(1));
                        newContentIterator.remove();
                    }
                }
                
                // Each new include name must occur in the old list, and isSameInclude is set only
                // when the last index is reached without a miss. For example, old [r_b_pinset.h,
                // r_a_pinset.h] and new [r_a_pinset.h, r_b_pinset.h] gives true. With no include
                // lines at all, the loop never runs and the files count as different.
                if (newIncludes.size() == oldIncludes.size()) {
                    for (int i = 0; i < newIncludes.size(); i++) {
                        if (oldIncludes.contains(newIncludes.get(i))) {
                            if (i == newIncludes.size() - 1) {
                                isSameInclude = true;
                            }
                        } else {
                            break;
                        }
                    }
                }
                
                if (isSameInclude) {
                    String lineSeparator = System.lineSeparator();
                    // The remaining lines are rejoined and compared as whole texts, so their order
                    // still matters.
                    String oldContent = String.join(lineSeparator, oldContentLines);
                    String newContent = String.join(lineSeparator, newContentLines);
                    isRestOfFilesTheSame = oldContent.equals(newContent);
                }
            }
            
            // The files count as the same only when the include sets match and every other line is
            // identical.
            if (isSameInclude && isRestOfFilesTheSame) {
                return false;
            }
            return true;
        } catch (IOException e) {
            // A read failure falls through to true, so the new header is copied over.
            BundleUtils.logException(e);
        }
        return true;
    }

    /*
     * Write FreeMarker template to a file
     */
    private void writeToTemplate(final Template template,
            Map<String, Object> tags, File outputFile) {
        Writer fileWriter = null;
        try {
            fileWriter = new FileWriter(outputFile);
            // With the rethrow handler, template errors arrive in the catch below and are logged,
            // not raised to the caller.
            template.process(tags, fileWriter);
            fileWriter.close();

        } catch (Exception e) {
            BundleUtils.logException(e);
        }
    }

    /*
     * Get the copyright Year
     */
    private String getCopyrightYear() {
        // Four-digit year of the current system date.
        DateFormat dateFormat = new SimpleDateFormat("yyyy");
        Date date = new Date();
        return dateFormat.format(date);
    }

    /*
     * Get the setting infomation
     */
    private FileDescriptorObject getFileHeaderDescription() {
        FileDescriptorObject des = new FileDescriptorObject();

        // The generation date is filled in only when the setting asks for it; otherwise the
        // template receives null.
        if (getSetting().getOutputGenDate()) {
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = new Date();
            des.setDate(dateFormat.format(date));
        } else {
            des.setDate(null);
        }

        des.setFilename(OUTPUT_FILE);

        // Include-guard name passed to the template.
        String headerDefine = "R_PINSET_H";
        des.setFiledef(headerDefine);

        return des;
    }

    /*
     * Get the list include
     */
    private List<String> getIncludeList() {
        IComponentServiceEntry compEntryService = SmcServiceUtil
                .getComponentServiceEntry(getSetting().getProject());
        List<String> includesList = new ArrayList<String>();
        for (IConfiguration config : compEntryService.getConfigurations()) {
            if (config instanceof IFitConfiguration) {
                ModuleInfo modInfo = ((IFitConfiguration) config)
                        .getModuleInfo();
                // A module contributes only when its info exists, it has pin settings and its
                // template is r_pinset_type2 or r_pinset_multiapi; r_pinset_type1 modules are not
                // listed here.
                if (modInfo != null && modInfo.hasPinSettings()) {
                    if (("r_pinset_type2".equals(modInfo.getFileTemplate())
                            || "r_pinset_multiapi"
                                    .equals(modInfo.getFileTemplate()))) {
                        // The header name is built from the configuration name; for example,
                        // configuration r_sci_rx yields r_sci_rx_pinset.h.
                        includesList.add(config.getName() + "_pinset.h");
                    }
                }
            }
        }

        // Sorting makes the rendered include order independent of the order of the configurations.
        Collections.sort(includesList);
        return Collections.unmodifiableList(includesList);
    }

    private void sendFileGeneratedMessage(final IPath projectPath,
            final IFile file) {
        // The path is made relative to the project: project /p with output folder /p/src/r_pincfg
        // yields src/r_pincfg/r_pinset.h once the name and extension are appended.
        IPath relativePath = file.getGeneratePath()
                .makeRelativeTo(projectPath);
        relativePath = relativePath.append(file.getFileName());
        relativePath = relativePath.addFileExtension(file.getFileExtend());
        final String[] parameters = new String[] {
                relativePath.toOSString() };
        ServiceWriter<IMessageService> sendFileGeneratedMessage = new ServiceWriter<IMessageService>(
                IMessageService.class) {
            @Override
            protected void operation(IMessageService service) {
                String message = service.getErrorMessage("FileGenerated",
                        parameters);
                // The offset and length of the path inside the message text are passed with the
                // absolute path, so the service can locate the path within the message.
                service.sendMessage(message, message.indexOf(parameters[0]),
                        parameters[0].length(), projectPath
                                .append(parameters[0]).toOSString());
            }
        };
        sendFileGeneratedMessage.run();
    }

    private String getTemplateLoc() {
        // Scratch folder for rendered templates, joined with a forward slash after the
        // OS-formatted project path.
        return getSetting().getProject().getPath().toOSString()
                + "/.settings/fittemp";
    }
}
