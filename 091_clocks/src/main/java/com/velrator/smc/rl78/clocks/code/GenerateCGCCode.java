/*
 * Generates one CGC file from a template in the clock tool bundle into the "general" subfolder.
 * generateCode builds a ClockCode, adds header tags, converts every global into a tag under nested
 * dictionaries and adds each enabled setting binding as a top-level tag. It then writes the file
 * and reports its project-relative path as a message. A missing template file makes the call
 * return with no output and no message.
 */
package com.velrator.smc.rl78.clocks.code;

import com.velrator.smc.common.utility.PathUtility;
import com.velrator.smc.content.Global;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.rl78.clocks.model.Binding;
import com.velrator.smc.rl78.clocks.page.ClockModel;
import com.velrator.smc.rl78.clocks.page.Messages;
import com.velrator.smc.rl78.clocks.utils.Utils;

import java.io.File;
import java.net.MalformedURLException;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.eclipse.core.runtime.IPath;

public class GenerateCGCCode extends AbstractBaseCode {

    private String fileName;


    public GenerateCGCCode(String filePath, IPath generatePath, ClockModel clockAllocator) {
        super(filePath, generatePath, clockAllocator);
        // The output name adds a prefix to the template's file name, so
        // "/device/template/cgc_user.c" becomes "r_smc_cgc_user.c".
        this.fileName = "r_smc_" + Paths.get(filePath).getFileName().toString();

    }

    public String getFileName() {
        // Returns the text before the first dot, "r_smc_cgc_user" in the example above;
        // getFileExtend returns the part after it.
        return fileName.split("\\.")[0];
    }

    public String getFileExtend() {
        return this.fileName.split("\\.")[1];
    }

    public IPath getGeneratePath() {
        return generatePath.append("general");
    }

    @Override
    public void generateCode(Map<String, Global> globals, IGenerationSetting generationSetting) {
        String templatePath = PathUtility.getBundlePath("com.velrator.smc.tools.clocks.rl78", this.filePath);
        File template = new File(templatePath);

        if (!template.exists()) {
            return;
        }
        try {
            ClockCode cgccode = new ClockCode(template.toURI().toURL(), this.fileName, generationSetting.getEncode(),
                    getGeneratePath(), this.clockAllocator.getSmcProject());
            cgccode.updateCodeHeaderFile();
            generateGlobalTags(cgccode.geTemplate(), globals);
    		// Bindings are added after the globals and only to the top dictionary; disabled
    		// bindings are skipped.
    		for (Binding binding : this.clockAllocator.getSettingService().getBindings()) {
    			if (binding.getEnabled()) {
    				cgccode.addTopTag(binding.getKey(), binding.getActualValue());
    			}
    		}
            cgccode.generate();
            IPath fullPath = getGeneratePath().append(this.fileName);
            // The path relative to the project root is appended to the message. The lengths of the
            // prefix and of that path are passed with it, along with the absolute path.
            String relativePath = fullPath.makeRelativeTo(this.clockAllocator.getSmcProject().getPath()).toOSString();
            String msg = "M03000002: " + Messages.ClockPage_Code_Generation; //$NON-NLS-1$
            Utils.sendMessage(msg + relativePath, msg.length(), relativePath.length(), fullPath.toOSString());
        } catch (MalformedURLException e) {
            Utils.logException(e);
        }
    }

    protected void generateGlobalTags(Template codeTemplate, Map<String, Global> globles) {
        TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
        Map<String, TagDictionary> subTags = codeTemplate.getSymbolTable().getSubTag();
        Iterator<Entry<String, Global>> it = globles.entrySet().iterator();
        while (it.hasNext()) {
            Entry<String, Global> entry = it.next();
            convertGlobalToTag(topTag, subTags, entry.getValue());
        }
    }

    /**
     * Walks the dictionary names of the namespace, starting from the top dictionary. At each name
     * it reuses a sub-dictionary with that name or creates one under the current parent and
     * registers it, then stores the key and value in the last one. Sub-dictionaries are looked up
     * by name alone, so an existing one is reused even when it sits under a different parent.
     */
    private void convertGlobalToTag(TagDictionary topTag, Map<String, TagDictionary> subTags, Global globle) {
        TagDictionary parent = topTag;
        for (String tagDicName : Global.getTagDicNames(globle.getNamespace())) {
            if (subTags.containsKey(tagDicName)) {
                parent = subTags.get(tagDicName);
            } else {
                TagDictionary subTag = new TagDictionary(tagDicName);
                subTag.setParent(parent);
                subTags.put(tagDicName, subTag);
                parent = subTag;
            }
        }
        parent.addTag(globle.getKey(), globle.getValue());
    }

}
