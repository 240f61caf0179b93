/*
 * Renders one output file from a template read from a URL. The constructor loads the template text
 * as UTF-8, marks it as the main template and keeps its top tag dictionary. Callers add header and
 * sub-tag entries before calling generate, which renders the code. generate creates the output
 * folder, copies any existing output into the template's old-code buffer and writes the rendered
 * code in the given encoding.
 */
package com.velrator.smc.tools.system.rl78.code;

import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.system.rl78.SystemUtility;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Version;

public class SystemCode {

    private String fileName;
    private String encode;
    private IPath generatePath;

    private URL templateUrl;


    private Template template = null;

    private TagDictionary toptag = null;
	private ISMCProject smcProject;

    public SystemCode(URL templateUrl, String fileName, String encode, IPath generatePath,ISMCProject smcProject) {
    	
    	this.smcProject = smcProject;
        this.fileName = fileName;
        this.encode = encode;
        this.generatePath = generatePath;
        this.templateUrl = templateUrl;

        // Loading happens here, so a read error is only logged and the template is built from
        // whatever text was read.
        template = getTemplate(smcProject);
        template.setMainTemplate(true);
        toptag = template.getSymbolTable().getTopTag();

    }

    /**
     * generate the output file from the template into the generate path
     */
    public void generate() {

        // Creates missing parent folders so the output stream can open the file.
        this.generatePath.toFile().mkdirs();

        IPath output = generatePath.append(this.fileName);

        // Must run before the writer opens the same path, since FileOutputStream truncates an
        // existing file and the old content would be lost.
        getOldCode(template);

        try (
        		OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(output.toFile()), this.encode);
        		){
			String result = template.getCode().toString();
			writer.write(result);
			}
        catch (IOException e) {
			SystemUtility.logException(e);
		}
    	

        
    }


    /**
     * add top tag to template
     *
     * @param name
     * @param value
     */
    public void addTopTag(String name, String value) {
        // Tags are dropped if there is no top dictionary.
        if (toptag != null) {
			toptag.addTag(name, value);
		}
    }

    /**
     * get top tag dictionary from template
     * @return tag dictionary of top-tag
     */
    public TagDictionary getTopTagDictionary(){
        return this.toptag;
    }

    /**
     * get sub tag dictionaries from template
     * @return binding list dictionary
     */
    public Map<String, TagDictionary> getSubTagDictionary(){
        return template.getSymbolTable().getSubTag();
    }
 
    /**
     * add the file header tags (file name, version, chip, date, pin count)
     */
    public void updateCodeHeaderFile() {
        addTopTag("filename", this.fileName);
        Version version = Platform.getBundle("com.velrator.smc.tools.system.rl78").getVersion();
        // Bundle version as major.minor.micro, dropping any qualifier, e.g. 1.4.0.
        addTopTag("version", String.format("%d.%d.%d", 
        		version.getMajor(), version.getMinor(), version.getMicro()));
		addTopTag("chipname", SystemUtility.getPlatform(smcProject).getId());
        addTopTag("today",getDate());
        // Pin count of the project's platform, converted to text.
        addTopTag("pincount",String.valueOf(SystemUtility.getPlatform(smcProject).getPinCount()));
    }

    /**
     * get now date
     * @return current date as yyyy-MM-dd
     */
    private String getDate() {
        Date date = new Date();
        SimpleDateFormat from = new SimpleDateFormat("yyyy-MM-dd");
        return from.format(date);
    }

    /**
     *  get template object from templateURL
     *
     * @param smcProject
     * @return template
     */
    private Template getTemplate(ISMCProject smcProject) {

        StringBuilder builder = new StringBuilder();

        try (
			InputStreamReader reader = new InputStreamReader(this.templateUrl.openStream(), "UTF-8");
			) {
			// Reads one char at a time while the reader reports input ready.
			while (reader.ready()) {
				builder.append((char) reader.read());
			}
        } catch (IOException e) {
        	SystemUtility.logException(e);
		}

        return new Template(builder.toString().toCharArray(), smcProject);
    }

    private void getOldCode(Template codeTemplate) {
        IPath oldCodePath = this.generatePath.append(this.fileName);
        File trashFile = oldCodePath.toFile();
        // With no previous output the old-code buffer is left untouched.
        if(trashFile.exists()) {
	        try(InputStreamReader reader = new InputStreamReader(new FileInputStream(trashFile), this.encode);) {
	    		while(reader.ready()) {
	    			codeTemplate.getOldCode().append((char) reader.read());
	    		}
			} catch (IOException e) {
				SystemUtility.logException(e);
			}
        }
    }
}
