/*
 * After a content generation event, rewrites the project's .emProject file so that it lists the
 * generated sources and include folders. handleEvent checks the active toolchain, stores the
 * generation path and calls outputempContent. That method builds the include list in incTemp,
 * walks the generated tree into a folder block, and finds the .emProject or creates it from a
 * bundled template. handleEmpFile then swaps the old Velrator_SC block for the new one and updates
 * the entry point, the include directories and, if an iodefine.h was seen, the device header
 * macro. The fields carry state between these steps, so the steps must run in this order.
 */
package com.velrator.smc.toolchain.riscv.segger;

import static com.velrator.smc.toolchain.riscv.segger.SEGGERRISCVToolchainConstants.*;

import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.content.event.SynContentGeneratedEvent;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.toolchain.riscv.RISCVUtility;
import com.velrator.smc.utility.ServiceReader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

/**
 * Every ContentGenerated event reaches this handler, but only SEGGER RISC-V projects are
 * processed. incTemp is an instance field that is never cleared, so it keeps its value between
 * events. ioFileDir is cleared at the start of each generation.
 */
@Component(immediate = false, property = {"event.topics:String=com/velrator/smc/syn/ContentGenerated"})
public class FilesGeneratedEventHandler implements EventHandler {

    // Set from the event's generation setting before outputempContent runs; that method reads it
    // as the absolute root for folder listing and for contributed include paths.
    private IPath smcGeneratedPath;

    // Semicolon-separated include list that handleEmpFile writes into c_user_include_directories.
    private String incTemp;
    
    // Project-relative path of the iodefine.h found while listing files, or null when this
    // generation found none; handleEmpFile edits the macros attribute only when it is set.
    private String ioFileDir;

    @Override
    public void handleEvent(Event argEvent) {
        // Other event types delivered on the same topic are ignored.
        if (argEvent instanceof SynContentGeneratedEvent) {
            SynContentGeneratedEvent generatedEvent = (SynContentGeneratedEvent) argEvent;

            ISMCProject smcProject = generatedEvent.getProject();

            if (isSupport(smcProject)) {
                IGenerationSetting generationSetting = generatedEvent.getGenerationSetting();
                smcGeneratedPath = generationSetting.getGeneratePath();
                try {
                    // An I/O failure is logged with an empty message and not rethrown.
                    outputempContent(smcProject, generationSetting.getGeneratePath());
                } catch (IOException e) {
                    RISCVUtility.logException("", e);
                }
            }
        }
    }

    // Accepts the project only if its active toolchain id contains toolchain.riscv.seggerriscv,
    // which TOOLCHAIN_ID does.
    private boolean isSupport(final ISMCProject project) {
        final ServiceReader<IToolchainService, IToolchain> getToolchain = new ServiceReader<IToolchainService, IToolchain>(IToolchainService.class) {
            protected IToolchain operation(IToolchainService service) {
                IToolchainServiceEntry entry = service.getServiceEntry(project);
                return entry.getActive().getToolchain();
            }
        };
        IToolchain toolchain = getToolchain.run();
        return toolchain.getId().contains("toolchain.riscv.seggerriscv");
    }

    private void outputempContent(ISMCProject smcProject, IPath generationPath) throws IOException {

        StringBuilder empContent = new StringBuilder();
        StringBuilder tempContent = new StringBuilder();
        String absolutePath = smcGeneratedPath.toString();
        // Reset so that an iodefine.h path from an earlier generation cannot carry over into this
        // one's macros update.
        ioFileDir = null;
        browseAllFolders(absolutePath);

        // Add dir include list in project
        List<String> folderList = browseAllFolders(generationPath.toString());
        // Only top-level folders are listed. With folders general and r_bsp under src/smc_gen,
        // incTemp becomes "$(ProjectDir)/src/smc_gen/general;$(ProjectDir)/src/smc_gen/r_bsp". The
        // trailing ';' is dropped and '\' becomes '/'. Each contributed include path follows in
        // the same form. If no folders are found, incTemp keeps its previous value.
        if (!folderList.isEmpty()) {
            for (int i = 0; i < folderList.size(); i++) {
                IPath folderPath = new Path(folderList.get(i));
                IPath relativeFolderPath = folderPath.makeRelativeTo(smcProject.getPath());
                tempContent.append(INCSYMBOL+relativeFolderPath.toOSString() + ";");
            }
            incTemp =   tempContent.toString().isEmpty() ? ""
                    : tempContent.toString().substring(0, tempContent.length() - 1).replace("\\", "/");
            
        	// Each contributed path is added twice: once resolved under the generated folder and
        	// made relative to the project, and once exactly as given.
        	List<String> relativePathList = new ArrayList<>();
        	List<IIncludePathContribution> incExtensions = getListIIncludePathdExtensionPoint();
            for (IIncludePathContribution extension : incExtensions)
            {
            	for (String incPath: extension.getIncludePaths(smcProject))
            	{
            		String absPath = absolutePath+"/"+incPath;
                    IPath folderPath = new Path(absPath);
                    IPath relativeFolderPath = folderPath.makeRelativeTo(smcProject.getPath());
                    relativePathList.add(relativeFolderPath.toOSString());
            	}
            	for (String incPath: extension.getIncludePaths(smcProject))
            	{
             		relativePathList.add(new Path(incPath).toOSString());
            	}
            }
            for (String relativePath : relativePathList) {
                incTemp += ";" + INCSYMBOL + relativePath.replace("\\", "/");
            }
        }

        // The header is renamed to Velrator_SC so that it matches NODENAME, which marks the block
        // replaced on the next regeneration.
        String headGroup =  FOURSPACE + FILEHEADER.replace("SmartConfiguratorFolder", "Velrator_SC");
        // The header is indented four spaces, groups start at eight, and the closing tag is again
        // at four with no line break, because handleEmpFile places a CRLF and six spaces between
        // the block and the main.c entry.
        empContent.append(headGroup);
        browseAllFiles(smcProject, empContent, generationPath.toString(), smcProject.getPath(), generationPath);
        empContent.append(FOURSPACE +"</folder>" );

        // An existing <project name>.emProject directly in the project folder is updated in place;
        // otherwise one is created from the bundled template.
        IPath newPath = smcProject.getPath();
        String pathString = newPath.toOSString();
        File folder = new File(pathString);
        String empFile = smcProject.getPath().append(smcProject.getName()).addFileExtension(EMPEXT).toString();
        URL empfileURL = RISCVUtility.getBundle().getEntry("resource/stdtemplate/segger/SCproject.emProject");
        if (folder.exists() && folder.isDirectory()) {
            File[] files = folder.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isFile() && file.getName().equals(smcProject.getName()+"."+EMPEXT)) {
                    	handleEmpFile(file, empContent.toString()) ;
                        return;
                    }
                }
            }
        }

        // The template's SC_Project_Name placeholder is replaced with the project name before
        // handleEmpFile merges in the block and attributes.
        try (Writer fileWriter = new OutputStreamWriter(new FileOutputStream(empFile), StandardCharsets.UTF_8)){
            String str = getTemplate(empfileURL).toString();
            str = str.replace("SC_Project_Name", smcProject.getName());
            fileWriter.write(str);
            fileWriter.flush();
            handleEmpFile(new File(empFile), empContent.toString()) ;

        } catch (IOException e) {
            RISCVUtility.logException("", e);
        }
    }

    // Reads the whole URL as UTF-8, one char at a time. On an I/O error it logs and returns
    // whatever was read so far, possibly nothing, and that text is then written out as the new
    // project file.
    private  StringBuilder getTemplate(URL empfileURL)  {
    	StringBuilder builder = new StringBuilder();
        try  ( InputStreamReader reader = new InputStreamReader(empfileURL.openStream(), StandardCharsets.UTF_8)){
            int c;
            while ((c = reader.read()) != -1) {
                builder.append((char) c);
            }

        } catch (IOException e) {
            RISCVUtility.logException("", e);
        }
        return builder;

    }    
    
    // Reads and writes the file as UTF-8. If NODENAME or NODEMAIN is not
    // found, no lines are removed.
    private void handleEmpFile(File file,String content) 
    {
        try {
        	String empContent =  new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);        	
            int beginLine = findNodeLineNumber(empContent, NODENAME);
            int endLine = findNodeLineNumber(empContent,NODEMAIN)-1;

            empContent = removeLinesBetweenIndexes(empContent, beginLine, endLine);
            // The new block goes in front of the main.c entry only when that entry is indented by
            // exactly six spaces.
            empContent = empContent.replace("      "+NODEMAIN,content+"\r\n      "+NODEMAIN);
            empContent = changeAttributeValue(empContent, "gcc_entry_point", "_PowerON_Reset");
            // Every c_user_include_directories value in the file is overwritten with incTemp, not
            // merged with it.
            empContent = changeValueByKey(empContent,"c_user_include_directories",  incTemp);
            if (ioFileDir !=null)
            	empContent = changeValueForAttribute(empContent,"macros", DEVICESYMBOL + ioFileDir);
            Files.write(Paths.get(file.toURI()),empContent.getBytes(StandardCharsets.UTF_8));
        }  catch (Exception e) {
            RISCVUtility.logException("", e);
        } 
    }

    
    // Returns the 1-based line that holds the character at index, counting only \n as a break, so
    // a \r stays inside its line. For "a\nbc\nd" and index 3, "a" ends at position 2, which is not
    // past 3, so the count rises to 2; "bc" ends at 5, which is past 3, so 2 is returned.
    public static int getLineNumber(String text, int index) {
        String[] lines = text.split("\n");
        int lineNumber = 1;
        int currentPos = 0;
        for (String line : lines) {
            currentPos += line.length() + 1;
            if (currentPos > index) {
                break;
            }
            lineNumber++;
        }
        return lineNumber;
    }

    // Gives the line number of the first occurrence of search.
    public static int findNodeLineNumber(String empContent, String search) {
        String searchString = search;
        int startIndex = empContent.indexOf(searchString);
        if (startIndex != -1) {
            return getLineNumber(empContent, startIndex);
        }
        return -1; // Not found
    }

    // Takes 1-based inclusive line numbers and drops those lines. Lines are split on \n and
    // rejoined with \n, and split discards trailing empty strings, so a final newline in text is
    // not kept. An endIndex below startIndex removes nothing.
    public static String removeLinesBetweenIndexes(String text, int startIndex, int endIndex) {
        if (startIndex == -1 || endIndex == -1) {
            return text; // Invalid indexes
        }

        String[] lines = text.split("\n");
        StringBuilder result = new StringBuilder();
        startIndex = startIndex-1;
        endIndex = endIndex-1;
        for (int i = 0; i < lines.length; i++) {
            if (i < startIndex || i > endIndex) {
                result.append(lines[i]).append("\n");
            }
        }

        // Remove the trailing newline character
        if (result.length() > 0) {
            result.deleteCharAt(result.length() - 1);
        }

        return result.toString();
    }

    // Replaces every quoted value of attributeName, read as a regular expression;
    // gcc_entry_point="main" becomes gcc_entry_point="_PowerON_Reset".
    public static String changeAttributeValue(String content, String attributeName, String newValue) {

        String pattern =attributeName + "=\"([^\"]*)\"";
        String replacement =attributeName + "=\"" + newValue + "\"";
        return  content.replaceAll(pattern, replacement);
    }

    // Keeps the key, optional spaces, the '=' and the quotes, and swaps only the value between the
    // quotes. quoteReplacement is needed because values such as incTemp contain $(ProjectDir),
    // which appendReplacement would otherwise read as a group reference.
    public static String changeValueByKey(String content, String key, String newValue) {
        String patternString = "(" + key + "\\s*=\\\")([^\"]*)(\\\")";
        Pattern pattern = Pattern.compile(patternString);
        Matcher matcher = pattern.matcher(content);
        StringBuffer sb = new StringBuffer();

        while (matcher.find()) {
            matcher.appendReplacement(sb, Matcher.quoteReplacement(matcher.group(1) + newValue + matcher.group(3)));
        }

        matcher.appendTail(sb);
        return sb.toString();
    }

    // Inside the quoted value of attributeName, replaces the shortest run of non-quote characters
    // from the opening quote up to iodefine.h. With macros="DeviceHeaderFile=old/iodefine.h;X",
    // only the text up to iodefine.h changes and ;X stays. A value without iodefine.h is left as
    // it is.
    public static String changeValueForAttribute(String content,String attributeName, String newValue)
        {
            String pattern = "(?<="+attributeName+"\\s*=\\\")([^\\\"]*?iodefine\\.h)";
            return content.replaceAll(pattern, Matcher.quoteReplacement(newValue));

        }
    
    // Creates one instance for each contribution from its class attribute, in registry order; a
    // contribution that fails to load is logged and skipped.
    private List<IIncludePathContribution> getListIIncludePathdExtensionPoint() {
        IConfigurationElement[] decls = Platform.getExtensionRegistry()
                .getConfigurationElementsFor("com.velrator.smc.toolchain.riscv.seggerriscv.includePathContribution"); //$NON-NLS-1$
        List<IIncludePathContribution> extensionPointClients = new ArrayList<>();
        for (int i = 0; i < decls.length; i++)
            try {
                extensionPointClients.add((IIncludePathContribution) decls[i].createExecutableExtension("class"));
            } catch (CoreException e) {
                RISCVUtility.logException("", e);
            }
        return extensionPointClients;
    }
    
    
    // Lists only the direct subfolders of folderName, as absolute paths, not deeper ones.
    private  List<String> browseAllFolders(String folderName) {
        List<String> folderList = new ArrayList<>();
        File folder = new File(folderName);
        final File[] listed = folder.listFiles();
        for (final File file : listed) {
            if (file.isDirectory()) {
                folderList.add(file.getAbsolutePath());
            }
        }
        return folderList;
    }

    // Works depth-first: every subfolder is written before the files of this folder, and those
    // files are then placed directly after their already-written parent header. For example,
    // general/sub/b.c is emitted as groups general and sub with b.c inside; then general/a.c finds
    // the general header and is inserted right below it, ahead of sub.
    private  void browseAllFiles(ISMCProject smcProject, StringBuilder empContent, String folderName, IPath projectPath,
            IPath generationPath) {
        List<File> files = new ArrayList<>();
        File folder = new File(folderName);
        final File[] listed = folder.listFiles();
        for (final File file : listed) {
            if (file.isDirectory()) {
                browseAllFiles(smcProject, empContent, file.getAbsolutePath(), projectPath, generationPath);
            } else if (file.isFile()) {
                files.add(file);
            }
        }
        outputFileSectionBody(smcProject, empContent, files, projectPath, generationPath);
    }

    // Every file in files shares one folder, so the first file's path relative to generationPath
    // gives the group chain. Level i is indented (i+2)*4 spaces, and files one level deeper. A
    // level whose exact indented header is already in empContent, with every shallower level also
    // an open parent, counts as an open parent. Other
    // levels are opened here and closed after the files.
    private  void outputFileSectionBody(ISMCProject smcProject, StringBuilder empContent, List<File> files,
            IPath projectPath, IPath generationPath) {
        if (files.isEmpty()) {
            return;
        }
        // filePath has one segment per folder plus the file name, so segmentCount()-1 folder
        // levels are walked.
        IPath filePath = new Path(files.get(0).getAbsolutePath()).makeRelativeTo(generationPath);
        StringBuilder grpBeginSpaces = new StringBuilder();
        StringBuilder grpFolder = new StringBuilder();
        StringBuilder parentFolder = new StringBuilder();
        int closeCounter = 0;
        int parentCounter = 0;
        grpBeginSpaces.append(FOURSPACE);
        for (int i = 0; i < filePath.segmentCount() - 1; i++) {

            grpBeginSpaces.append(FOURSPACE);
            String grpStr = grpBeginSpaces + GROUPSTART + filePath.segment(i) + GROUPEND;

            // Once one level has been opened, every deeper level is opened too, even if a header
            // with the same text exists elsewhere.
            if (closeCounter > 0 || !empContent.toString().contains(grpStr)) {
                grpFolder.append(grpStr);
                closeCounter++;
            } else {
                parentFolder.append(grpStr);
                parentCounter++;
            }
        }

        StringBuilder grpPath = new StringBuilder();

        for (File file : files) {
            String fileBeginSpaces = grpBeginSpaces + FOURSPACE;
            StringBuilder fileRelativePath = new StringBuilder();
            // Entries use the file's path relative to the project folder with '/' separators, for
            // example src/smc_gen/general/a.c.
            String contentLine = Paths.get(smcProject.getPath().toString()).relativize(Paths.get(file.getPath()))
                    .toString();
            contentLine = contentLine.replace("\\", "/");
            fileRelativePath.append(contentLine);

            String fileStr = fileBeginSpaces + FILEPATHSTART + fileRelativePath + FILEPATHEND;
            // If several files match, the last one seen wins.
            if (fileStr.contains("iodefine.h"))
            	this.ioFileDir = fileRelativePath.toString();
               
            grpPath.append(fileStr);
        }

        StringBuilder grpEndSpaces = new StringBuilder();
        // Closes innermost first, and level i closes with (i+parentCounter+1)*4 spaces. With one
        // parent and two opened levels, the closes use 16 and then 12 spaces, matching their
        // headers.
        for (int i = closeCounter; i > 0; i--) {
            for (int j = 0; j <= (i + parentCounter); j++) {
                grpEndSpaces.append(FOURSPACE);
            }
            grpEndSpaces.append(GROUPCLOSE);
        }

        StringBuilder grpContent = new StringBuilder();
        // New groups and files go right after the first occurrence of the parent header chain;
        // when there is no parent, or the chain is not found as one run, they are appended at the
        // end.
        if (!parentFolder.isEmpty() && empContent.indexOf(parentFolder.toString()) != -1) {
            int start = empContent.indexOf(parentFolder.toString()) + parentFolder.length();
            String firstPart = empContent.substring(0, start);
            String endPart = empContent.substring(start, empContent.length());
            empContent.delete(0, empContent.length());
            empContent.append(firstPart);
            grpContent.append(grpFolder);
            grpContent.append(grpPath);
            grpContent.append(grpEndSpaces);
            empContent.append(grpContent);
            empContent.append(endPart);
        } else {
            grpContent.append(grpFolder);
            grpContent.append(grpPath);
            grpContent.append(grpEndSpaces);
            empContent.append(grpContent);
        }
    }
}
