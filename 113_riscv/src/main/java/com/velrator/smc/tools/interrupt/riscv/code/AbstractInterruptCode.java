package com.velrator.smc.tools.interrupt.riscv.code;

import com.velrator.smc.common.utility.PathUtility;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.content.merge.ConflictDocumentParser;
import com.velrator.smc.content.merge.DocumentMerger;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.tools.interrupt.riscv.InterruptUtility;
import com.velrator.smc.tools.interrupt.riscv.model.InterruptModelAdapter;
import com.velrator.smc.utility.ServiceReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.eclipse.core.internal.filebuffers.SynchronizableDocument;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.text.IDocument;
import org.osgi.framework.Bundle;
import org.osgi.framework.Version;

/**
 * @brief implement some public method
 *
 */
public abstract class AbstractInterruptCode implements IInterruptCode {

    // Subtag list for each template.
    private Map<String, TagDictionary> subTags = null;
    // Template to be generated.
    private Template template = null;
    // Top-level tag list
    private TagDictionary toptag = null;

    protected IGenerationSetting setting;
    private boolean hasConflict;
    private boolean overwrited = true;

    public AbstractInterruptCode(IGenerationSetting setting) {
        this.setting = setting;
    }

    public boolean isOverwrited() {
        return overwrited;
    }

    protected void setOverwrited(boolean overwrited) {
        this.overwrited = overwrited;
    }

    @Override
    public boolean hasConfliction() {
        return this.hasConflict;
    }

    protected void setConfliction(boolean conflict) {
        this.hasConflict = conflict;
    }

    /**
     * load the template from getTemplatePath
     * call getOldCode function to get old code
     * call addTopTags function to set top tags
     * call addSubTags function to set subtags
     * call getGeneratePath function to get generate path
     * generate the tempalte
     */
    @Override
    public boolean generate(String encode) {
        // Reset first so every early return or write failure reports the file as not overwritten.
        setOverwrited(false);

        // Acquire the contents of the template file
        template = loadTemplate();
        if (template == null) {
            return false;
        }

        IPath outputPath = getGeneratePath();

        // Creates the output folder before the write below; the file itself is named only after
        // this.
        outputPath.toFile().mkdirs();
        outputPath = outputPath.append(getFileName());
        outputPath = outputPath.addFileExtension(getFileExtend());

        File file = outputPath.toFile();

        // Old code is read from the previous output location, while the result is written to the
        // current one.
        IPath preGeneratePath = getPreGeneratePath();

        File preGenerateFile = preGeneratePath.append(getFileName()).addFileExtension(getFileExtend()).toFile();

        // Acquire the old code from the previously generated file
        if (preGenerateFile.exists()) {
            getOldCode(template, preGenerateFile, encode);
        }

        // Tags are filled after the old code is read and before the code is rendered, so the
        // rendered text includes them.
        template.setMainTemplate(true);
        // Must be assigned before addSubTags runs, because addSubTag does nothing while this map
        // is null.
        subTags = template.getSymbolTable().getSubTag();
        toptag = template.getSymbolTable().getTopTag();
        addTopTags(toptag);
        addSubTags(subTags);

        String newContent = template.getCode().toString();
        String oldContent = template.getOldCode().toString();

        // Merging runs only when the texts differ; the merged result is compared again below.
        if (!isSameText(newContent, oldContent, encode)) {
            newContent = mergeContent(newContent, oldContent);
        }

        // A moved output location forces a write even if the text is unchanged, since the new path
        // may not hold the file yet.
        if (isGenLocationChanged() || !isSameText(newContent, oldContent, encode)) {
            try (OutputStreamWriter osw = new OutputStreamWriter(new FileOutputStream(file), encode)) {
                osw.write(newContent);
                setOverwrited(true);
                return true;
            } catch (IOException e) {
                InterruptUtility.logException("generate code exception", e);
            }
        }

        return false;
    }

    /**
     * The new text is round-tripped through the encoding so characters the encoding cannot hold
     * compare as they would read back from disk.
     */
    private boolean isSameText(String generationResult, String preGenerationResult, String encode) {
        try {
            generationResult = new String(generationResult.getBytes(encode), encode);
        } catch (Exception e) {
            InterruptUtility.logException("Fail to get generation result", e);
        }

        // The whole previous content is compared with the new content.
        return preGenerationResult.equals(generationResult);
    }

    /**
     * The previous content is the "L" contributor, passed through ConflictDocumentParser; any
     * other contributor gets the new content.
     */
    protected String mergeContent(String result, String preResult) {
        IDocument conflictDocument = new SynchronizableDocument();
        conflictDocument.set(preResult);

        IDocument thisDocument = new SynchronizableDocument();
        thisDocument.set(result);

        DocumentMerger merger = new DocumentMerger(new DocumentMerger.IDocumentMergerInput() {
            @Override
            public IDocument getDocument(char contributor) {
                if ('L' == contributor) {
                    ConflictDocumentParser conflictDocumentParser = new ConflictDocumentParser(conflictDocument);
                    IDocument lastDocument = new SynchronizableDocument();
                    conflictDocumentParser.parseDocument(lastDocument, true);
                    return lastDocument;
                }
                return thisDocument;
            }
        });
        // Set confliction flag
        setConfliction(merger.hasConflict());
        return merger.getMergeResult();
    }

    /**
     * Set the top tag name and data
     */
    @Override
    public void addTopTags(TagDictionary toptag) {
        toptag.addTag("filename", getFileName() + "." + getFileExtend());
        // The date is optional; with it, each day's run would produce text that differs from the
        // previous output.
        if (setting.getOutputGenDate()) {
            toptag.addTag("today", getDate());
        }
        toptag.addTag("copyright", "2023 Acme Devices Ltd.");
        toptag.addTag("version", getVersion());
        String platformId = InterruptUtility.getPlatform(setting.getProject()).getId();
        // The platform id of the project is written as the chip name.
        toptag.addTag("chipname", platformId);
    }

    /**
     * Only major, minor and micro are kept; for bundle version 1.2.3.qualifier the result is
     * "1.2.3".
     */
    private String getVersion() {
        Bundle bundle = InterruptUtility.getContext().getBundle();
        Version version = bundle.getVersion();
        int major = version.getMajor();
        int minor = version.getMinor();
        int micro = version.getMicro();
        return String.format("%d.%d.%d", major, minor, micro);
    }

    protected String getToolchainId() {
        ServiceReader<IToolchainService, IToolchain> getToolchain = new ServiceReader<IToolchainService, IToolchain>(IToolchainService.class) {
            @Override
            protected IToolchain operation(IToolchainService service) {
                IToolchainServiceEntry entry = service.getServiceEntry(AbstractInterruptCode.this.setting.getProject());
                return entry.getActive().getToolchain();
            }
        };
        IToolchain toolchain = getToolchain.run();
        return toolchain.getId();
    }

    /**
     * Get template
     *
     * @return the template
     */
    private Template loadTemplate() {
        // Returns null only when the bundle path cannot be resolved; a read error is logged and
        // yields the text read so far.
        StringBuilder builder = new StringBuilder();

        String path = PathUtility.getBundlePath("com.velrator.smc.tools.interrupt.riscv", getTemplatePath());
        if (path == null) {
            return null;
        }
        File file = new File(path);

        try (InputStreamReader in = new InputStreamReader(file.toURI().toURL().openStream(), "UTF-8")) {
            while (in.ready()) {
                builder.append((char) in.read());
            }
        } catch (IOException e) {
            InterruptUtility.logException("loadTemplate exception", e);
        }
        return new Template(builder.toString().toCharArray(), setting.getProject());
    }

    /**
     * Get the current date for setting in common header
     *
     * @return current date
     */
    private String getDate() {
        Date date = new Date();
        SimpleDateFormat to = new SimpleDateFormat("yyyy-MM-dd");
        return to.format(date);
    }

    /**
     * Get the padding of empty space.
     *
     * @param spaceCount the total width to fill
     * @param priority   the name of group interrupt priority to calculate the empty space
     * @return the string.
     */
    protected String getEmptySpace(int spaceCount, String priority) {
        // Example: width 20 and priority "LEVEL3" (6 characters) give 14 spaces.
        int space = spaceCount - priority.length();
        return getEmptySpace(space);
    }

    /**
     * Both the peripheral name and the function name count against the width.
     */
    protected String getEmptySpace(int spaceCount, IInterruptFunction interruptFunc) {
        int space = spaceCount - InterruptModelAdapter.getPeripheralName(interruptFunc).length() - interruptFunc.getName().length();
        return getEmptySpace(space);
    }

    /**
     * Never returns less than one space, so columns stay separated when a name fills or exceeds
     * the width; "%14s" formatted with "" gives 14 spaces.
     */
    protected String getEmptySpace(int space) {
        int tmpSpace = space;
        if (tmpSpace <= 0) {
            tmpSpace = 1;
        }
        String temp = "%" + tmpSpace + "s";
        return String.format(temp, "");
    }

    /**
     * Add sub tag
     *
     * @param index The index of sub-tag that need be added
     * @param key   Tag name
     * @param value Tag data
     */
    protected void addSubTag(String index, String key, String value) {
        // Calls made before generate has read the template are ignored.
        if (subTags != null) {
            // Get the subtag corresponding to the index
            TagDictionary subtag = subTags.get(index);

            // If there is no subtag, create a new one
            if (subtag == null) {
                // A missing entry is created and then stored under its own name.
                subtag = new TagDictionary(index);
            }

            // Add a new tag to the subtag
            subtag.addTag(key, value);

            // Set the top-level tag (parent element) for the specified tag
            subtag.setParent(toptag);

            // Save the tag in the collector
            subTags.put(subtag.getName(), subtag);
        }
    }

    /**
     * get old code for genrate code
     *
     * @param codeTemplate
     * @param generateFile
     */
    private void getOldCode(Template codeTemplate, File generateFile, String encode) {
        // Characters are appended to the template's old-code buffer in the given encoding.
        if (generateFile.exists()) {
            try (InputStreamReader reader = new InputStreamReader(new FileInputStream(generateFile), encode)) {
                while (reader.ready()) {
                    codeTemplate.getOldCode().append((char) reader.read());
                }
            } catch (IOException e) {
                InterruptUtility.logException("getOldCode exception", e);
            }
        }
    }

    /**
     * A null setting counts as unchanged; paths are compared by their string form.
     */
    private boolean isGenLocationChanged() {
        if (setting == null) {
            return false;
        }

        if (setting.getGeneratePath().toString().equals(setting.getPreGeneratePath().toString())) {
            return false;
        }

        return true;
    }

}
