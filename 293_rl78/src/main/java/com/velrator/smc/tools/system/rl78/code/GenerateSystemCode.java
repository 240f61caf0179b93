/*
 * Generates one system source file from a template shipped in the rl78 tool bundle, writing it
 * under the "general" subfolder of the generate path. generateCode builds a SystemCode, fills its
 * header tags, adds one tag dictionary per section of the system model, renders the file and then
 * reports its project-relative path.
 */
package com.velrator.smc.tools.system.rl78.code;

import com.velrator.smc.common.utility.PathUtility;
import com.velrator.smc.content.Global;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.tools.system.rl78.Messages;
import com.velrator.smc.tools.system.rl78.SystemUtility;
import com.velrator.smc.tools.system.rl78.model.SystemModel;
import com.velrator.smc.tools.system.rl78.model.service.BindingDao;
import com.velrator.smc.tools.system.rl78.model.service.SectionDao;

import java.io.File;
import java.net.MalformedURLException;
import java.nio.file.Paths;
import java.util.Map;

import org.eclipse.core.runtime.IPath;

public class GenerateSystemCode extends AbstractBaseCode{

	private String fileName;
	
	public GenerateSystemCode(String filePath, IPath generatePath,SystemModel model) {
		super(filePath, generatePath, model);
		// For a filePath ending in "main.c" the output name becomes "r_smc_main.c"; only the last
		// path segment is kept.
		fileName = "r_smc_" + Paths.get(filePath).getFileName().toString();
	}

	public String getFileName(){
		// Text before the first dot, e.g. "r_smc_main".
		return fileName.split("\\.")[0];
	}
	
	public String getFileExtend(){
		return fileName.split("\\.")[1];
	}
	
	public IPath getGeneratePath(){
		return this.generatePath.append("general");
	}
	
	@Override
	public void generateCode(Map<String, Global> globals, String encode) {

        String templatePath = PathUtility.getBundlePath("com.velrator.smc.tools.system.rl78", this.filePath);
        File template = new File(templatePath);
        
        // A missing template ends generation silently: no file is written and no message is sent.
        if(!template.exists()) return;
        
        try {
           

            // generate code via template
            SystemCode systemCode = new SystemCode(template.toURI().toURL(), this.fileName, encode, getGeneratePath(),this.systemModel.getProject());

            systemCode.updateCodeHeaderFile();
            
            Map<String, TagDictionary> subTags = systemCode.getSubTagDictionary();

			// Each section becomes a sub-dictionary named by its id and parented to the top
			// dictionary, mapping the id to the section class plus every enabled "target"
			// binding's key to its actual value; a later section with the same id replaces the
			// earlier one.
			for (SectionDao sectionDao : this.systemModel.getSectionsService().getSections()) {
				TagDictionary subtag = new TagDictionary(sectionDao.getId());
				subtag.setParent(systemCode.getTopTagDictionary());
				subtag.addTag(sectionDao.getId(), sectionDao.getClazz());
				for (BindingDao binding : sectionDao.getBindings()) {
					if (binding.getEnabled() && "target".equals(binding.getType())) {
						subtag.addTag(binding.getKey(), binding.getActualValue());
					}
				}
				subTags.put(subtag.getName(), subtag);
			}

            systemCode.generate();
            
       
		IPath fullPath = this.getGeneratePath().append(fileName);
		String relativePath = fullPath.makeRelativeTo(this.systemModel.getProject().getPath()).toOSString();
		String msg = "M06000002: " + Messages.Code_Generation;
		
		SystemUtility.sendMessage(msg + relativePath, msg.length(), relativePath.length(), fullPath.toOSString());
            
        } catch (MalformedURLException e) {
        	SystemUtility.logException(e);
        }
  }

}
