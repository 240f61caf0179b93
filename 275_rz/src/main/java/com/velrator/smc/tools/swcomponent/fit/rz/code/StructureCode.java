package com.velrator.smc.tools.swcomponent.fit.rz.code;

import com.velrator.smc.content.Globals;
import com.velrator.smc.tools.swcomponent.code.AbstractSWCFile;
import com.velrator.smc.tools.swcomponent.fit.rz.BundleUtils;
import com.velrator.smc.tools.swcomponent.fit.source.ICode;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes generated structure code into the marked blocks of an existing file.
 * 
 *  
 */
@SuppressWarnings("restriction")
public class StructureCode extends AbstractSWCFile implements ICode {
    private static final String START_MODIFICATION_COMMENT = "/* This code is auto-generated. Do not edit manually */";
    private static final String END_MODIFICATION_COMMENT = "/* End of modification */";
    private boolean hasOldCode;
    
    public boolean hasOldCode() {
        return hasOldCode;
    }
    
    public void generate(String inputData) {
        List<String> inputDataList = new ArrayList<String>();
        inputDataList.add(inputData);
        generate(inputDataList);
    }
    
    /** 
     *  @param inputDatas: the code for each marked block, in order
     */
    public void generate(List<String> inputDatas) {
        File configFile = new File(this.getGeneratePath().toOSString());
        if (!configFile.exists()) {
            return;
        }
        
        StringBuilder outputData = new StringBuilder();
        
        //append configuration code to outputData and keep custom code
        appendConfigCode(configFile, inputDatas, outputData);
        
        //write file with new configuration code appended
        if (!"".equals(outputData.toString())) {
            writeFile(configFile, outputData);
        }
    }
    
    private void writeFile(File file, StringBuilder output) {
        try(BufferedWriter bw = new BufferedWriter(new FileWriter(file));) {
            bw.write(output.toString());
            bw.flush();
        } catch (IOException e) {
            BundleUtils.logException(e);
        }
    }
    
    /**
     * read old code and configuration code depending on START_MODIFICATION_COMMENT 
     * and END_MODIFICATION_COMMENT and append them to outputData.
     */
    private void appendConfigCode(File file, List<String> inputDatas, StringBuilder outputData) {
        try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file));){
            String line = "";
            int configPosition = 0;
            boolean isModStarted = false;
            while((line = bufferedReader.readLine()) != null) {                
                if (line.contains(START_MODIFICATION_COMMENT)) {
                    outputData.append(line);
                    outputData.append(addIndent(line, inputDatas.get(configPosition)));
                    outputData.append(System.lineSeparator());
                    configPosition++;
                    isModStarted = true;
                }
                
                if (line.contains(END_MODIFICATION_COMMENT)) {
                    isModStarted = false;
                }
                
                if (isModStarted) {
                    if (!line.contains(START_MODIFICATION_COMMENT)) {
                        hasOldCode = true;
                    }
                    continue;
                }
                
                outputData.append(line + System.lineSeparator());
            }
        } catch (IOException | IndexOutOfBoundsException e) {
            outputData.setLength(0);
            BundleUtils.logException(e);
        }
    }
    
    private String addIndent(String startModComment, String inputData) {
        String indent = startModComment.replace(START_MODIFICATION_COMMENT, "");
        String outputData = inputData;

        if (indent.isEmpty()) {
            return outputData;
        }

        outputData = outputData.replace(System.lineSeparator(),
                System.lineSeparator() + indent);

        return outputData;
    }
    
    /**
     * The relative path is not used by this file.
     */
    @Override
    public void setRelativePath(String relativePath) {
    }
    
    @Override
    public String getRelativePath() {
        return "";
    }

    @Override
    public void generate(Globals globles) {
    }
}
