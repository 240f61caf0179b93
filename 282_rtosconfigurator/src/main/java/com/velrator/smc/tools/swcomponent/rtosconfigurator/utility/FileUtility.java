package com.velrator.smc.tools.swcomponent.rtosconfigurator.utility;

import com.velrator.smc.SMCPlugin;
import com.velrator.smc.content.CustomPathUtil;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.Messages;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.RTOSConfiguratorPlugin;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.generate.Row;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.generate.Skeleton;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.ConfigGenPath;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.DeleteFile;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.ImportDirectory;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.ImportFile;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.LibraryComponent;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOS;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.RemoveNode;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.SettingNode;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.SourceEdit;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.serialize.RTOSVersionInfo;
import com.velrator.smc.utility.ServiceReader;
import com.sun.xml.bind.v2.ContextFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import org.apache.commons.io.FileUtils;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Shell;

/**
 * These are static file helpers for the RTOS configurator. Per-project state lives in static
 * fields, so all callers share it.
 */
public class FileUtility {
  private static final String AFR_HOME = "AFR_HOME"; //$NON-NLS-1$
  private static final String WORKSPACE_LOC = "WORKSPACE_LOC"; //$NON-NLS-1$
  private static final String AWS_IOT_MCU_ROOT = "AWS_IOT_MCU_ROOT"; //$NON-NLS-1$
  private static final String PROJECT_LOC = "PROJECT_LOC"; //$NON-NLS-1$
  public static final String PATH_VARIABLES = "path_variables"; //$NON-NLS-1$
  /** To define int type invalid value. */
  private static final int INVALID = -1;

  /** Information of list files */
  private static Map<String, Map<String, String>> mapListFile = new HashMap<>();

  /** skipBackupToTrash flag */
  private static boolean skipBackupToTrash = false;

  /**
   * Constructor
   */
  private FileUtility() {
  }

  /**
   * Results are keyed by project name. When an entry exists, the cached map itself is returned.
   */
  public static Map<String, String> getMapValues(String projectName) {
    if (mapListFile.get(projectName) != null) {
      return mapListFile.get(projectName);
    } else {
      // The empty map returned here is not stored, so entries put into it are lost.
      return new HashMap<>();
    }
  }

  public static void backup(ISMCProject smcProject, IPath targetPath, IPath sourcePath, FileFilter fileFilter) {
    // A null target skips the backup entirely, and the removeFile overloads without a trash path
    // rely on this.
    if (targetPath == null || sourcePath == null) {
      return;
    }
    File sourceFile = sourcePath.toFile();
    if (!sourceFile.exists()) {
      return;
    }
    File targetFile = targetPath.toFile();
    if (!targetFile.exists()) {
      targetFile.mkdirs();
    }
    // The target is taken to sit two segments below the project folder. For example, target
    // /p/.trash/1 gives project /p, so source /p/src/a.c has relative path src/a.c and is copied
    // into /p/.trash/1/src, keeping the project layout.
    IPath projectPath = targetPath.removeLastSegments(2);
    IPath relativePath = null;
    // For a linked project the layout is dropped. A directory's contents land directly in the
    // target, and a file lands in the target root.
    if (CustomPathUtil.isLinked(smcProject)) {
      relativePath = new Path(""); //$NON-NLS-1$
    } else {
      relativePath = sourcePath.makeRelativeTo(projectPath);
    }
    try {
      if (sourceFile.isDirectory()) {
        FileUtils.copyDirectory(sourceFile, targetPath.append(relativePath).toFile(), fileFilter);
      } else if (sourceFile.isFile()) {
        IPath trashStructure = relativePath.removeLastSegments(1);
        FileUtils.copyFileToDirectory(sourceFile, targetPath.append(trashStructure).toFile());
      }
    } catch (IOException e) {
      SMCPlugin.logException(e);
    }
  }

  public static String getProjectName(String path) {
    // This returns the text after the last '/', or the whole string when there is none.
    return path.substring(path.lastIndexOf('/') + 1);
  }

  public static void initializeMap(String projectName, Map<String, String> map) {
    // Empty maps are ignored, so an existing entry for the project is never replaced by an empty
    // one.
    if (!map.isEmpty()) {
      mapListFile.put(projectName, map);
    }
  }

  /**
   * write data from Map<String, String> to Xml file
   * 
   * @param data
   *          Map<String, String>
   * @param path
   *          target xml file
   */
  public static void writeXmlFile(Map<String, String> data, File path) {
    if (data == null) {
      return;
    }
    try {
      List<Row> rows = new ArrayList<>();
      for (Map.Entry<String, String> entry : data.entrySet()) {
        Row row = new Row(entry.getKey(), entry.getValue());
        rows.add(row);
      }
      Skeleton skeleton = new Skeleton(rows);
      JAXBContext jaxbContext = ContextFactory.createContext(new Class[] {
          Skeleton.class }, null);
      Marshaller marshaller = jaxbContext.createMarshaller();
      // output pretty printed
      marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
      // Each map entry becomes one Row, in the map's iteration order. A null map writes nothing.
      marshaller.marshal(skeleton, path);
    } catch (JAXBException e) {
      RTOSConfiguratorPlugin.logException(e);
    }
  }

  /**
   * Read Xml file and return a Map
   * 
   * @return Map<String, String> value
   */
  public static Map<String, String> readXmlFile(String projectName, File fileName) {
    Map<String, String> skeletonMap = new HashMap<>();
    // The empty map is registered for the project before the file is read and is then filled in
    // place. A missing or unreadable file therefore still leaves an empty entry, replacing any
    // earlier one.
    mapListFile.put(projectName, skeletonMap);
    if (fileName.exists()) {
      try {
        JAXBContext jaxbContext = ContextFactory.createContext(new Class[] {
            Skeleton.class }, null);
        Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
        Skeleton skeleton = (Skeleton) jaxbUnmarshaller.unmarshal(fileName);
        if (skeleton != null) {
          for (Row row : skeleton.getRows()) {
            // When ids repeat, later rows overwrite earlier ones.
            skeletonMap.put(row.getId(), row.getOldValue());
          }
          return skeletonMap;
        }
      } catch (JAXBException e) {
        RTOSConfiguratorPlugin.logException(e);
      } catch (Exception e) {
        RTOSConfiguratorPlugin.logException(e);
      }
    }
    return skeletonMap;
  }

  /**
   * Read Xml file and return a Map
   * 
   * @return Map<String, String> value
   */
  public static Map<String, String> readXmlFileIntoMapData(File fileName) {
    Map<String, String> mapData = new HashMap<>();
    if (fileName.exists()) {
      try {
        JAXBContext jaxbContext = ContextFactory.createContext(new Class[] {
            Skeleton.class }, null);
        Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
        Skeleton skeleton = (Skeleton) jaxbUnmarshaller.unmarshal(fileName);
        if (skeleton != null) {
          for (Row row : skeleton.getRows()) {
            mapData.put(row.getId(), row.getOldValue());
          }
          return mapData;
        }
      } catch (JAXBException e) {
        RTOSConfiguratorPlugin.logException(e);
      } catch (Exception e) {
        RTOSConfiguratorPlugin.logException(e);
      }
    }
    return mapData;
  }

  /**
   * get project setting directory.
   * 
   * @param smcProject
   *          : the project
   */
  public static IPath getProjectSettingPath(ISMCProject smcProject) {
    return getProjectSettingPath(smcProject.getPath());
  }

  /**
   * get project setting directory.
   * 
   * @param projectPath
   *          : path to the project
   */
  public static IPath getProjectSettingPath(IPath projectPath) {
    return projectPath.append(".settings").append("smartconfigurator"); //$NON-NLS-1$ //$NON-NLS-2$
  }

  /**
   * get RTOS project setting directory.
   * 
   * @param smcProject
   *          : the project
   */
  public static IPath getRtosProjectSettingPath(ISMCProject smcProject) {
    return getRtosProjectSettingPath(smcProject.getPath());
  }

  /**
   * get RTOS project setting directory.
   * 
   * @param projectPath
   *          : path to the project
   */
  public static IPath getRtosProjectSettingPath(IPath projectPath) {
    return getProjectSettingPath(projectPath).append("rtos"); //$NON-NLS-1$
  }

  /**
   * Get projects directories of FreeRTOS LTS package
   *
   * @param rtosLTSRoot
   *          freeRTOS LTS package root directory
   * @return FreeRTOS LTS project directories
   */
  public static IPath getProjectsPathOfFreeRTOSLTSPackage(IPath rtosLTSRoot) {
    // A null root becomes an empty relative path, so the probes then resolve against the process
    // working directory. "Projects" is tried before "projects", and the result is null if neither
    // exists.
    rtosLTSRoot = Optional.ofNullable(rtosLTSRoot).orElse(Path.fromOSString(""));
    IPath projectRoot = rtosLTSRoot.append("Projects");
    if (!projectRoot.toFile().exists()) {
      projectRoot = rtosLTSRoot.append("projects");
      return projectRoot.toFile().exists() ? projectRoot : null;
    }
    return projectRoot;
  }

  /**
   * @param ismcProject
   *          {@link ISMCProject}
   * @return project path of smc project
   * @see {@link ISMCProject#getPath()}
   */
  public static IPath getSCProjectDirectory(ISMCProject ismcProject) {
    return ismcProject.getPath();
  }

  /**
   * Gets resource path inside project. They can be input to the
   * {@link IResource#findMember(String)}
   *
   * @param source
   *          : target resource to find
   * @param resourceAbsolutePath
   *          : the path to a file
   * @return path of resource; {@code null}: if resource with given name is not
   *         found.
   * @throws CoreException
   */
  public static IPath getResourcePathInProject(IResource source, File resourceAbsolutePath) throws CoreException {
    IResource[] sources = getAllMembersFromResource(source);
    for (IResource src : sources) {
      if (src.getType() == IResource.FOLDER && src instanceof IContainer) {
        IPath path = FileUtility.getResourcePathInProject(src, resourceAbsolutePath);
        if (path != null) {
          return path;
        }
      } else {
        if (src.getLocation() != null && src.getLocation().toFile().equals(resourceAbsolutePath)) {
          // A match returns the project-relative path of the file's parent container, not of the
          // file itself. The search is depth-first and descends through folders only.
          return src.getParent().getProjectRelativePath();
        }
      }
    }

    return null;
  }

  private static IResource[] getAllMembersFromResource(IResource source) {
    if (source instanceof IContainer) {
      try {
        // A container whose members cannot be read is logged and treated as empty.
        return ((IContainer) source).members();
      } catch (CoreException ex) {
        RTOSConfiguratorPlugin.logException(ex);
      }
    }
    return new IResource[0];
  }

  /**
   * Gets AFR_HOME, or else AWS_IOT_MCU_ROOT, or else WORKSPACE_LOC of the project
   *
   * @param ismcProject
   * @return IPath of the found variable
   */
  public static IPath getAWSRoot(ISMCProject ismcProject) {
    Map<String, Object> iProjectMap = new HashMap<>();
    // Only the map from the last CDT support survives the loop. With no supports the map stays
    // empty and the result is null.
    for (IRTOSSupportProcess cdtSupport : ExtensionUtility.getCdtSupports()) {
      iProjectMap = cdtSupport.getIProjectMapAttributes(ismcProject, PATH_VARIABLES);
    }

    IPath afrHome;
    // AFR_HOME takes priority, then AWS_IOT_MCU_ROOT, then WORKSPACE_LOC. The result is null when
    // none of them is set.
    if (iProjectMap.containsKey(AFR_HOME)) {
      afrHome = (IPath) iProjectMap.get(AFR_HOME);
    } else if (iProjectMap.containsKey(AWS_IOT_MCU_ROOT)) {
      afrHome = (IPath) iProjectMap.get(AWS_IOT_MCU_ROOT);
    } else {
      afrHome = (IPath) iProjectMap.get(WORKSPACE_LOC);
    }

    return afrHome;
  }

  /**
   * Gets AWS_IOT_MCU_ROOT for change version.
   *
   * @param project to get root.
   * @return path of AWS_IOT_MCU_ROOT variable or {@link IPath#EMPTY} value.
   */
  public static IPath getAWSRootForChangeVersion(ISMCProject project) {
    IPath afrHome = Path.fromOSString(""); //$NON-NLS-1$;
    IPath root = getAWSRootForImportProject(project);

    if (!root.isEmpty()) {
      Map<String, Object> iProjectMap = new HashMap<>();
      for (IRTOSSupportProcess cdtSupport : ExtensionUtility.getCdtSupports()) {
        iProjectMap = cdtSupport.getIProjectMapAttributes(project, PATH_VARIABLES);
      }

      IPath projectLoc = (IPath) iProjectMap.get(PROJECT_LOC);

      // The root is returned only when the project location lies under it; otherwise the result is
      // an empty path.
      boolean isLocatedInside = root.isPrefixOf(projectLoc);
      return isLocatedInside ? root : afrHome;
    }

    return afrHome;
  }

  public static IPath getAWSRootForImportProject(ISMCProject project) {
    IPath afrHome = Path.fromOSString(""); //$NON-NLS-1$

    Map<String, Object> iProjectMap = new HashMap<>();

    for (IRTOSSupportProcess cdtSupport : ExtensionUtility.getCdtSupports()) {
      iProjectMap = cdtSupport.getIProjectMapAttributes(project, PATH_VARIABLES);
    }
    RTOSVersionInfo versionInfo = RTOSConfigDataUtility.getRTOSVersionBasedOnRTOSId(project);
    List<String> packageFolder = new ArrayList<>();
    if (versionInfo != null) {
      String packageFolderTool = "afr-v" + versionInfo.getRtosVersion();
      String packageFolderGit = "iot-reference-rx";
      packageFolder.add(packageFolderTool);
      packageFolder.add(packageFolderGit);
    }
    // Entries are checked in the map's iteration order. If both AWS_IOT_MCU_ROOT and AFR_HOME are
    // present, whichever comes first is returned.
    for (Map.Entry<String, Object> entry : iProjectMap.entrySet()) {
      if (AWS_IOT_MCU_ROOT.equals(entry.getKey())) {
        return (IPath) entry.getValue();
      }

      if (AFR_HOME.equals(entry.getKey())) {
        return (IPath) entry.getValue();
      }

      // The project location is searched for a package folder segment, either "afr-v" plus the
      // RTOS version or "iot-reference-rx". The result is the path variable whose last segment
      // equals that segment, or an empty path if none matches. Without version info the list is
      // empty and this branch never matches.
      if (PROJECT_LOC.equals(entry.getKey())) {
        IPath projectLoc = (IPath) entry.getValue();

        if (Arrays.stream(projectLoc.segments()).anyMatch(packageFolder::contains)) {
          String packageSegment = Arrays.stream(projectLoc.segments())
              .filter(packageFolder::contains)
              .findFirst()
              .orElse("");
          if (!packageSegment.isEmpty()) {
            return iProjectMap.values().stream()
                .filter(IPath.class::isInstance)
                .map(IPath.class::cast)
                .filter(path -> packageSegment.equals(path.lastSegment()))
                .findFirst()
                .orElse(afrHome);
          }
        }
      }
    }
    return afrHome;
  }

  public static IProject getProject(ISMCProject smcProject) {
    ServiceReader<IProjectService, IProject> projectService = new ServiceReader<IProjectService, IProject>(
        IProjectService.class) {
      @Override
      protected IProject operation(IProjectService service) {
        return (IProject) service.getAttachment(smcProject);
      }
    };
    return projectService.run();
  }
    
  public static String getMacroDefinitionFromFile(String config, IPath filePath) {
    String result = null;
    File file = filePath.toFile();
    try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
      String currentLine = null;
      while ((currentLine = reader.readLine()) != null) {

        if (currentLine.matches(
            "\\s*#define\\s+" + config + "(\\s+.*|$)")) { //$NON-NLS-1$ //$NON-NLS-2$
          result = currentLine.replaceAll(
              "\\s*#define\\s+" + config + "(\\s+|$)", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
          // remove comment in result
          result = result.replaceAll("\\/\\*.*\\*\\/", ""); //$NON-NLS-1$ //$NON-NLS-2$
          result = result.replaceAll("\\/\\/.*", ""); //$NON-NLS-1$ //$NON-NLS-2$
          result = result.trim();
          return result;
        }
      }
    } catch (Exception e) {
      RTOSConfiguratorPlugin.logException(e);
    }
    return result;
  }

  public static String getMacroDefinitionFromFile(String config, IPath filePath, String configCondition,
      int value) {
    // A null condition or a value of 0 means an unconditional search of the whole file.
    if (configCondition == null || value == 0) {
      return getMacroDefinitionFromFile(config, filePath);
    } else {
      String result = null;
      File file = filePath.toFile();
      try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
        String currentLine = null;
        while ((currentLine = reader.readLine()) != null) {
          // The guard line must match in full with no leading whitespace, e.g. "#if COND == 2".
          // The block after it ends at the next #elif or #endif line. #else does not end it, and
          // nested directives are not tracked.
          if (currentLine.matches("#(if|elif)\\s+" + configCondition + "\\s+==\\s+" + value)) {//$NON-NLS-1$//$NON-NLS-2$
            while ((currentLine = reader.readLine()) != null && !currentLine.matches("#(elif.*|endif\\b.*)")) {//$NON-NLS-1$
              if (currentLine.matches(
                  "\\s*#define\\s+" + config + "(\\s+.*|$)")) { //$NON-NLS-1$ //$NON-NLS-2$
                result = currentLine.replaceAll(
                    "\\s*#define\\s+" + config + "(\\s+|$)", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                // Here parentheses are removed instead of comments: "#define FOO (5)" yields "5".
                result = result.replace("(", ""); //$NON-NLS-1$//$NON-NLS-2$
                result = result.replace(")", ""); //$NON-NLS-1$ //$NON-NLS-2$
                result = result.trim();
                return result;
              }
            }
          }
        }
      } catch (Exception e) {
        RTOSConfiguratorPlugin.logException(e);
      }
      return result;
    }
  }

  /**
   * Set skipBackupToTrash flag.
   * 
   * @param flag
   */
  public static void setSkipBackupToTrashFlag(boolean flag) {
    // The flag is static and shared by every caller in the JVM, across projects.
    skipBackupToTrash = flag;
  }

  /**
   * Get skipBackupToTrash flag.
   * 
   * @return skipBackupToTrash flag
   */
  public static boolean getSkipBackupToTrashFlag() {
    return skipBackupToTrash;
  }

  /**
   * Get trash count.
   * 
   * @return number of trash backups to keep, 0 if trash is not supported
   */
  public static int getTrashCount() {
    IEclipsePreferences preference = InstanceScope.INSTANCE
        .getNode("com.velrator.smc.tools.swcomponent.prefs"); //$NON-NLS-1$
    int trashCount = 5;
    if (preference != null) {
      // A missing preference node keeps the default of 5. Disabled trash support gives 0
      // regardless of trashControl.
      if (preference.getBoolean("trashSupport", true)) { //$NON-NLS-1$
        trashCount = preference.getInt("trashControl", 5); //$NON-NLS-1$
      } else {
        trashCount = 0;
      }
    }

    return trashCount;
  }

  /**
   * copy file
   * 
   * @param smcProject
   *          :selected project
   * @param model
   *          :setting model
   * @param settingSupportAttribute
   *          :attributes used to resolve paths
   */
  public static <T> void copyFile(ISMCProject smcProject, Collection<T> model,
      Map<String, Object> settingSupportAttribute) {
    copyFile(smcProject, model, settingSupportAttribute, true);
  }

  /**
   * copy file
   * 
   * @param smcProject
   *          :selected project
   * @param model
   *          :setting model
   * @param settingSupportAttribute
   *          :attributes used to resolve paths
   * @param isLog
   *          :log the copying history
   */
  public static <T> void copyFile(ISMCProject smcProject, Collection<T> model,
      Map<String, Object> settingSupportAttribute, boolean isLog) {
    final IPath projectPath = smcProject.getPath();
    copyFile(projectPath, model, settingSupportAttribute, isLog);
  }

  /**
   * copy file
   * 
   * @param projectPath
   *          :path to the project
   * @param model
   *          :setting model
   * @param settingSupportAttribute
   *          :attributes used to resolve paths
   */
  public static <T> void copyFile(IPath projectPath, Collection<T> model,
      Map<String, Object> settingSupportAttribute) {
    copyFile(projectPath, model, settingSupportAttribute, true);
  }

  /**
   * copy file
   * 
   * @param projectPath
   *          :path to the project
   * @param model
   *          :setting model
   * @param settingSupportAttribute
   *          :attributes used to resolve paths
   * @param isLog
   *          :log the copying history
   */
  public static <T> void copyFile(IPath projectPath, Collection<T> model,
      Map<String, Object> settingSupportAttribute, boolean isLog) {
    copyFile(projectPath, model, settingSupportAttribute, isLog, false);
  }

  /**
   * copy file
   * 
   * @param smcProject
   *          :selected project
   * @param model
   *          :setting model
   * @param settingSupportAttribute
   *          :attributes used to resolve paths
   * @param isLog
   *          :log the copying history
   * @param isKernelCSPlus
   *          :copy files for kernelCSPlus
   *
   */
  public static <T> void copyFile(ISMCProject smcProject, Collection<T> model,
      Map<String, Object> settingSupportAttribute, boolean isLog, boolean isKernelCSPlus) {
    final IPath projectPath = smcProject.getPath();
    copyFile(projectPath, model, settingSupportAttribute, isLog, isKernelCSPlus);
  }

  /**
   * copy file
   * 
   * @param projectPath
   *          :path to the project
   * @param model
   *          :setting model
   * @param settingSupportAttribute
   *          :attributes used to resolve paths
   * @param isLog
   *          :log the copying history
   * @param isKernelCSPlus
   *          :copy files for kernelCSPlus
   */
  public static <T> void copyFile(IPath projectPath, Collection<T> model,
      Map<String, Object> settingSupportAttribute, boolean isLog, boolean isKernelCSPlus) {

    for (T item : model) {
      if (!(item instanceof ImportDirectory)) {
        continue;
      }

      ImportDirectory importDirectory = (ImportDirectory) item;
      // rtosPath must be present in the attributes, because it is appended to for every folder and
      // file below.
      IPath rtosPath = (IPath) settingSupportAttribute.get("rtosPath"); //$NON-NLS-1$
      String desPath = RTOSPathUtility.resolvePath(
          importDirectory.getPath(), projectPath, settingSupportAttribute);

      if (isKernelCSPlus) {
        IPath inputPath = new Path(importDirectory.getPath());
        // For kernel CS+ a bare "src" entry is redirected to "src/frtos_startup". This replaces
        // the resolved path with the literal input before the RTOS segment is inserted.
        if (inputPath.segmentCount() == 1 && inputPath.toString().equals("src")) { //$NON-NLS-1$
          desPath = inputPath.append("frtos_startup") //$NON-NLS-1$
              .toString();
        }
        desPath = RTOSConfigDataUtility
            .insertRtosSegmentFosCSPlus(desPath);
      }

      IPath destination = projectPath.append(desPath);
      for (String folderRelativePath : importDirectory.getFolders()) {
        folderRelativePath = RTOSPathUtility.resolvePath(folderRelativePath, projectPath,
            settingSupportAttribute);
        final IPath srcPath = rtosPath.append(folderRelativePath);
        if (!srcPath.toFile().exists()) {
          String msg = "Copying sources: " + srcPath.toString()
              + " does not exist";
          RTOSConfiguratorPlugin.log(msg);
          continue;
        }
        copyFolder(srcPath, destination);
        if (isLog) {
          // Logging walks the source folder's entries and logs their destination counterparts.
          // logAddedFile descends into subdirectories itself.
          for (File copiedFile : srcPath.toFile().listFiles()) {
            logAddedFile(destination.append(copiedFile.getName()), projectPath);
          }
        }
      }

      for (ImportFile file : importDirectory.getImportFiles()) {
        final String fileRelativePath = RTOSPathUtility.resolvePath(file.getFilePath(), projectPath,
            settingSupportAttribute);
        String fileName = rtosPath.append(fileRelativePath).lastSegment();
        // A non-empty new name replaces the source file name at the destination.
        if (file.getNewName() != null && !file.getNewName().isEmpty()) {
          fileName = file.getNewName();
        }
        copyFile(rtosPath.append(fileRelativePath), destination.append(fileName));
        if (isLog) {
          logAddedFile(destination.append(fileName), projectPath);
        }
      }
    }
  }

  /**
   * remove Framework file to *.trash folder
   * 
   * @param smcProject
   *          : current project
   * @param model
   *          : setting model
   * @param settingSupportAttribute
   *          : attributes used to resolve paths
   */
  public static <T> void removeFile(ISMCProject smcProject, Collection<T> model,
      Map<String, Object> settingSupportAttribute) {
    removeFile(smcProject, model, settingSupportAttribute, null);
  }

  /**
   * remove Framework file to *.trash folder
   * 
   * @param smcProject
   *          : current project
   * @param model
   *          : setting model
   * @param settingSupportAttribute
   *          : attributes used to resolve paths
   * @param trashPath
   *          *.trash folder to backup
   */
  public static <T> void removeFile(ISMCProject smcProject, Collection<T> model,
      Map<String, Object> settingSupportAttribute, IPath trashPath) {
    removeFile(smcProject, model, settingSupportAttribute, trashPath, false);
  }

  /**
   * remove Framework file to *.trash folder
   * 
   * @param smcProject
   *          : current project
   * @param model
   *          : setting model
   * @param settingSupportAttribute
   *          : attributes used to resolve paths
   * @param trashPath
   *          *.trash folder to backup
   * @param isKernelCSPlus
   *          :remove files for kernelCSPlus
   */
  public static <T> void removeFile(ISMCProject smcProject, Collection<T> model,
      Map<String, Object> settingSupportAttribute, IPath trashPath, boolean isKernelCSPlus) {

    for (T item : model) {

      // Entries marked keep are never removed.
      if (!(item instanceof ImportDirectory)
          || ((ImportDirectory) item).isKeep()) {
        continue;
      }

      ImportDirectory importDirectory = (ImportDirectory) item;
      IPath rtosPath = (IPath) settingSupportAttribute.get("rtosPath"); //$NON-NLS-1$
      String desPath = RTOSPathUtility.resolvePath(importDirectory.getPath(), smcProject.getPath(),
          settingSupportAttribute);
      if (isKernelCSPlus) {
        desPath = RTOSConfigDataUtility.insertRtosSegmentFosCSPlus(desPath);
      }
      IPath location = smcProject.getPath().append(desPath);

      // If the destination folder is gone, all of its folders and files are skipped, not just the
      // missing ones.
      if (!location.toFile().exists()) {
        String msg = "Removing sources: " + location.toString()
            + " does not exist";
        RTOSConfiguratorPlugin.log(msg);
        continue;
      }
      for (String folderRelativePath : importDirectory.getFolders()) {
        folderRelativePath = RTOSPathUtility.resolvePath(folderRelativePath,
            smcProject.getPath(), settingSupportAttribute);
        // With an RTOS path, only names present in the package folder are removed, so files added
        // alongside them stay.
        if (rtosPath != null && !rtosPath.isEmpty()) {
          File original = rtosPath.append(folderRelativePath).toFile();
          if (original.exists() && original.isDirectory()) {
            for (File subFile : original.listFiles()) {
              String fileName = subFile.getName();
              // Deletion must come last, because both backup and logRemovedFile do nothing for a
              // path that no longer exists.
              backup(smcProject, trashPath, location.append(fileName), null);
              logRemovedFile(location.append(fileName),
                  smcProject.getPath());
              deleteFile(location.append(fileName).toFile());
            }
          }
        } else {
          // Without an RTOS path, remove everything in the location
          Arrays.stream(location.toFile().listFiles()).forEach(file -> {
            // This runs once per folder entry; after the first pass the location is empty, so
            // later passes do nothing.
            backup(smcProject, trashPath, new Path(file.toString()), null);
            logRemovedFile(new Path(file.toString()), smcProject.getPath());
            deleteFile(file);
          });
        }
      }

      for (ImportFile file : importDirectory.getImportFiles()) {
        String fileRelativePath = RTOSPathUtility.resolvePath(file.getFilePath(),
            smcProject.getPath(), settingSupportAttribute);
        IPath path = new Path(fileRelativePath);
        String fileName = path.lastSegment();
        if (file.getNewName() != null && !file.getNewName().isEmpty()) {
          fileName = file.getNewName();
        }
        backup(smcProject, trashPath, location.append(fileName), null);
        logRemovedFile(location.append(fileName), smcProject.getPath());
        deleteFile(location.append(fileName).toFile());
      }
      // The location is deleted if it ended up empty, then each empty parent in turn. The walk
      // stops at the first ancestor that still has entries.
      clearEmptyFolder(location.toFile());
    }
  }

  /**
   * Log the added files by SmartCOnfigurator
   * 
   * @param path
   *          : added file or directory of added files
   * @param prjPath
   *          : project path
   * 
   */
  public static void logAddedFile(IPath path, IPath prjPath) {
    final String msg = MessageUtility.getMsg("0001", "M"); //$NON-NLS-1$ //$NON-NLS-2$

    File file = path.toFile();
    if (file.isFile()) {
      IPath relativeFilePath = path.makeRelativeTo(prjPath);
      IPath absoluteFilePath = prjPath.append(relativeFilePath);
      MessageUtility.sendMessage(msg + relativeFilePath.toOSString(),
          MessageUtility.getMsgLenght(), relativeFilePath.toOSString().length(),
          absoluteFilePath.toOSString());
    }
    if (file.isDirectory()) {
      for (File subFile : file.listFiles()) {
        logAddedFile(new Path(subFile.toString()), prjPath);
      }
    }
  }

  /**
   * Log the removed files by SmartCOnfigurator
   * 
   * @param path
   *          : removed file or directory of removed files
   * @param prjPath
   *          : project path
   * 
   */
  public static void logRemovedFile(IPath path, IPath prjPath) {
    final String msg = MessageUtility.getMsg("0010", "M"); //$NON-NLS-1$ //$NON-NLS-2$
    File file = path.toFile();
    // Nothing is logged for a path that no longer exists, so call this before deleting.
    if (!file.exists()) {
      return;
    }
    if (file.isFile()) {
      IPath relativeFilePath = path.makeRelativeTo(prjPath);
      MessageUtility.sendMessage(msg + relativeFilePath.toOSString());
    }
    if (file.isDirectory()) {
      for (File subFile : file.listFiles()) {
        IPath subPath = new Path(subFile.toString());
        logRemovedFile(subPath, prjPath);
      }
    }
  }

  /**
   * copy file into destination directory
   * 
   * @param source
   * @param des
   */
  public static void copy(IPath source, IPath des) {
    try {
      if (source.toFile().exists()) {
        // des is a directory, and the file keeps its name there. A missing source is ignored
        // silently.
        FileUtils.copyFileToDirectory(source.toFile(), des.toFile());
      }
    } catch (IOException e) {
      RTOSConfiguratorPlugin.logException(e);
    }
  }

  /**
   * copy file to destination file.
   * 
   * @param source
   * @param des
   */
  public static void copyFile(IPath source, IPath des) {
    try {
      if (source.toFile().exists()) {
        // des is the full target file path. A missing source is logged, not thrown.
        FileUtils.copyFile(source.toFile(), des.toFile());
      } else {
        final String msg = "Copying sources: " + source.toString() + " does not exist";
        RTOSConfiguratorPlugin.log(msg);
      }
    } catch (IOException e) {
      RTOSConfiguratorPlugin.logException(e);
    }
  }

  /**
   * copy folder
   * 
   * @param source
   * @param des
   */
  private static void copyFolder(IPath source, IPath des) {
    try {
      if (source.toFile().exists()) {
        FileUtils.copyDirectory(source.toFile(), des.toFile());
      }
    } catch (IOException e) {
      RTOSConfiguratorPlugin.logException(e);
    }
  }

  /**
   * delete file or folder if they exist
   * 
   * @param file
   */
  public static void deleteFile(final File file) {
    try {
      if (file.exists()) {
        FileUtils.forceDelete(file);
      } else {
        final String msg = "Removing sources: " + file.toString()
            + " does not exist";
        RTOSConfiguratorPlugin.log(msg);
      }
    } catch (IOException e) {
      // When forced deletion fails, the file is also scheduled for deletion at JVM exit.
      file.deleteOnExit();
      RTOSConfiguratorPlugin.logException(e);
    } catch (Exception e) {
      RTOSConfiguratorPlugin.logException(e);
    }
  }

  public static void clearEmptyFolder(File folder) {
    if (folder != null && folder.exists() && folder.isDirectory()) {
      File parent = folder.getParentFile();
      if (folder.list().length == 0) {
        deleteFile(folder);
        clearEmptyFolder(parent);
      }
    }
  }

  public static Collection<ConfigGenPath> getModuleGenPathInXml(RTOSConfiguration configuration) {

    // Azure paths come from the RTOS package itself. FreeRTOS LTS paths come from the library
    // component whose name matches the component, compared case-insensitively. Other RTOS types
    // yield an empty list.
    if (RTOSType.AZURE.equals(configuration.getRtosType())) {
      final RTOS rtos = configuration.getRtosComponent().getRTOSInfo();
      final Collection<ConfigGenPath> data = rtos.getPackage().getConfigGenPaths();
      final Map<String, Object> settingSupportAttribute = SettingSupportAttributeUtils
          .createAttributeMap(configuration.getProject(), rtos);
      return ModelUtility.filterXMLData(data, settingSupportAttribute);
    } else if (RTOSType.FREERTOSLTS.equals(configuration.getRtosType())) {
      RTOS rtos = ModelUtility.getFreeRTOSLTS(configuration.getRtosVersion());
      if (rtos == null) {
        rtos = ModelUtility.getFreeRTOSLTSImport(configuration.getRtosVersion());
      }
      if (rtos != null && rtos.getPackage() != null) {
        LibraryComponent library = rtos.getPackage().getLibComponents().stream()
            .filter(lib -> configuration.getRtosComponent().getComponentName().equalsIgnoreCase(lib.getName()))
            .findFirst().orElse(null);
        if (library == null) {
          return Collections.emptyList();
        }
        Collection<ConfigGenPath> configGens = library.getConfigGenPaths();
        // When the library has no paths, the lookup falls back to the per-module RTOS grouped by
        // version, then to the project's import model. This lookup compares names
        // case-sensitively.
        if (configGens.isEmpty()) {
          Collection<RTOS> componentRtoses = ModelUtility.getFreeRTOSLTSGroupByPackage().get(configuration.getRtosVersion());
          if (componentRtoses == null) {
            componentRtoses = ModelUtility.getFreeRTOSLTSModuleFromImportModel(configuration.getProject().getName());
          }
          if (componentRtoses == null) {
            return Collections.emptyList();
          }
          final RTOS componentRtos = componentRtoses.stream()
              .filter(e -> configuration.getRtosComponent().getComponentName().equals(e.getName())).findFirst()
              .orElse(null);
          if (componentRtos != null && componentRtos.getPackage() != null) {
            configGens = componentRtos.getPackage().getConfigGenPaths();
          }
        }
        final Map<String, Object> settingSupportAttribute = SettingSupportAttributeUtils
            .createAttributesFromISMCProject(configuration.getProject());
        return ModelUtility.filterXMLData(configGens, settingSupportAttribute);
      } else {
        return new ArrayList<>();
      }
    } else {
      return new ArrayList<>();
    }
  }

  public static File getFreeRTOSKernelXMLFile(ISMCProject project) {

    String version = RTOSConfigDataUtility.getRTOSVersion(project);
    if (version == null) {
      return null;
    }
    version = version.toLowerCase();

    IPath xmlDir = null;

    // The configuration folder is looked up in order: the installed package's "configuration"
    // folder, then the project's rtos settings folder, then the RTOS download directory.
    RTOS rtosModel = ModelUtility.getRTOS(RTOSType.FREERTOS.toString(), version);
    if (rtosModel != null
        && rtosModel.getRTOSRoot() != null
        && rtosModel.getRTOSRoot().append("configuration").toFile().exists()) {
      xmlDir = rtosModel.getRTOSRoot().append("configuration");
    } else {
      IPath backupLocation = FileUtility.getRtosProjectSettingPath(project);
      if (backupLocation.toFile().exists()) {
        xmlDir = backupLocation;
      } else {
        xmlDir = RTOSPathUtility.getRTOSDownloadedDirectory();
      }
    }

    File rtosFolder = xmlDir.toFile();
    if (!rtosFolder.exists()) {
      return null;
    }

    // Every XML file in the folder is parsed to read its name. listFiles order is unspecified, so
    // which of several FreeRTOS files is returned is not defined.
    File[] configurationFiles = rtosFolder.listFiles(new FileFilter() {

      @Override
      public boolean accept(File file) {
        if (!file.isFile() || !file.getName().endsWith(".xml")) {
          return false;
        }
        RTOS model = new RTOS(file);
        if ("FreeRTOS".equals(model.getName())) {
          return true;
        }
        return false;
      }
    });
    return configurationFiles.length == 0 ? null : configurationFiles[0];
  }

  /**
   * rename a file, keeping its extension
   */
  public static void rename(IPath path, String newName) {
    if (!path.toFile().exists()) {
      return;
    }
    String extend = path.getFileExtension();
    // The old file's extension is appended to newName: renaming a/b.c to "d" gives a/d.c.
    IPath newPath = path.removeLastSegments(1).append(newName).addFileExtension(extend);
    try {
      FileUtils.moveFile(path.toFile(), newPath.toFile());
    } catch (IOException e) {
      RTOSConfiguratorPlugin.logException(e);
    }
  }

  /**
   * Rename folder Configuration to configuration
   * 
   * @param pkgPath
   *          : package path
   */
  public static void renameConfigurationFolder(final IPath pkgPath) {
    File configurationFolder = pkgPath.append("Configuration").toFile(); //$NON-NLS-1$
    if (!configurationFolder.isDirectory()) {
      return;
    }
    configurationFolder.renameTo(pkgPath.append("configuration").toFile()); //$NON-NLS-1$
  }

  /**
   * edit file content with regular expression.
   * 
   * @param file
   *          : file to edit
   * @param regex
   *          : first occurrence of this regular expression string will be
   *          replaced.
   * @param substitute
   *          : replacement of first occurrence of regex.
   * @param encode
   *          : character encoding
   */
  public static void editFile(File file, String regex, String substitute, String encode) {
    if (!file.exists()) {
      return;
    }
    try {
      String fileContent = FileUtils.readFileToString(file, encode);
      // Only the first match is replaced. regex and substitute follow java.util.regex syntax, so
      // '$' and '\' in substitute are special.
      fileContent = fileContent.replaceFirst(regex, substitute);
      FileUtils.write(file, fileContent, encode);
    } catch (IOException e) {
      RTOSConfiguratorPlugin.logException(e);
    }
  }

  /**
   * move a file or a directory to new location
   */
  public static void moveFileOrDirectory(File srcFile, File desFile) {
    if (!srcFile.exists()) {
      return;
    }
    try {
      if (srcFile.isDirectory()) {
        // desFile is the new path itself, not a parent directory.
        FileUtils.moveDirectory(srcFile, desFile);
      } else if (srcFile.isFile()) {
        FileUtils.moveFile(srcFile, desFile);
      }
    } catch (IOException e) {
      RTOSConfiguratorPlugin.logException(e);
    }
  }

  /**
   * Remove the paths listed in the remove node of each RTOS package, with a
   * progress dialog.
   */
  public static void removeUnnecessarySources(final Shell shell, final Collection<RTOS> rtoses) {

    if (rtoses.isEmpty()) {
      return;
    }

    ProgressMonitorDialog removeDialog = new ProgressMonitorDialog(shell);
    try {
      // The job runs forked and cancelable, and each RTOS gets one unit of the overall progress.
      removeDialog.run(true, true, new IRunnableWithProgress() {

        @Override
        public void run(IProgressMonitor pm) throws InvocationTargetException, InterruptedException {
          SubMonitor subMonitor = SubMonitor.convert(pm, Messages.removeProviderLabel, rtoses.size());
          for (RTOS rtos : rtoses) {
            removeUnnecessarySources(rtos, subMonitor.split(1));
          }
        }
      });
    } catch (InvocationTargetException e) {
      RTOSConfiguratorPlugin.logException(e);
    } catch (InterruptedException e) {
      // Cancellation ends up here, and the interrupt flag is restored rather than swallowed.
      Thread.currentThread().interrupt();
    }
  }

  /**
   * remove unused files
   * 
   * @param rtos
   *          : remove files listed for this RTOS in xml file.
   */
  private static void removeUnnecessarySources(RTOS rtos, IProgressMonitor monitor) throws InterruptedException {

    IPath pkgLocation = rtos.getRTOSRoot();
    Collection<String> removePaths = getRelativeRemovedPath(rtos);
    SubMonitor subMonitor = SubMonitor.convert(monitor, removePaths.size());
    for (String relativePath : removePaths) {
      subMonitor.subTask(MessageFormat.format(Messages.removeProviderTask, relativePath, rtos.getVersion()));
      deleteDirectory(pkgLocation.append(relativePath).toFile());
      subMonitor.worked(1);
      // Cancellation is checked only after a path is deleted, so the current deletion always
      // completes.
      if (subMonitor.isCanceled()) {
        throw new InterruptedException();
      }
    }
  }

  /**
   * @param rtos
   * @return paths to remove, relative to the RTOS root
   */
  private static Collection<String> getRelativeRemovedPath(RTOS rtos) {
    Collection<String> files = new LinkedList<>();
    SettingNode node = rtos.getPackage().getSettingNode();
    if (node != null) {
      RemoveNode removeNode = node.getRemoveNode();
      // A package with a setting node is expected to also have a remove node.
      files.addAll(removeNode.getPaths());
    }
    return files;
  }

  /**
   * @param directory
   */
  public static void deleteDirectory(File directory) {
    try {
      // A missing directory is skipped silently, unlike in deleteFile.
      if (directory.exists()) {
        FileUtils.forceDelete(directory);
      }
    } catch (FileNotFoundException e) {
      RTOSConfiguratorPlugin.log(new Status(IStatus.ERROR,
          "com.velrator.smc.tools.swcomponent.rtosconfigurator", //$NON-NLS-1$
          MessageFormat.format(Messages.fileNotFoundExceptionMsg, directory.toString())));
    } catch (IOException e) {
      // When forced deletion fails, the directory is also scheduled for deletion at JVM exit.
      directory.deleteOnExit();
      RTOSConfiguratorPlugin.log(new Status(IStatus.ERROR,
          "com.velrator.smc.tools.swcomponent.rtosconfigurator", //$NON-NLS-1$
          MessageFormat.format(Messages.iOExceptionMsg, directory.toString())));
    }
  }

  /**
   * delete files (if they exist)
   * 
   * @param model
   * @param projectPath
   *          : Path to project
   * @param settingSupportAttribute
   *          : attributes used to resolve paths
   */
  public static <T> void doDeleteFile(Collection<T> model, IPath projectPath,
      Map<String, Object> settingSupportAttribute) {

    for (T item : model) {
      if (!(item instanceof DeleteFile)) {
        continue;
      }

      DeleteFile deleteFile = (DeleteFile) item;
      Collection<String> filePaths = deleteFile.getPaths();
      if (filePaths.isEmpty()) {
        continue;
      }

      // Existing targets are gathered first and deleted afterwards.
      Collection<File> files = new LinkedList<>();
      for (String filePath : filePaths) {

        // Blank entries are skipped before resolving.
        if (filePath.isEmpty()) {
          continue;
        }

        String resolveFilePath = RTOSPathUtility.resolvePath(filePath, projectPath, settingSupportAttribute);
        IPath path = projectPath.append(resolveFilePath);
        if (path.toFile().exists() && (path.toFile().isFile() || path.toFile().isDirectory())) {
          files.add(path.toFile());
        }
      }

      for (File fileToDelete : files) {
        deleteFile(fileToDelete);
      }
    }
  }

  /**
   * Do source code edit
   * 
   * @param model
   * @param projectPath
   */
  public static <T> void doSourceEdit(Collection<T> model, IPath projectPath) {

    for (T item : model) {
      if (!(item instanceof SourceEdit)) {
        continue;
      }

      SourceEdit sourceEdit = (SourceEdit) item;
      String filePath = sourceEdit.getFile();
      Collection<String> anchorKeys = sourceEdit.getKeys();
      Collection<String> data = sourceEdit.getData();
      // A remove count of 0 means insert only. Any other count removes that many lines after the
      // anchor and then inserts the data.
      int numberLineRemove = sourceEdit.getRemoveNumber();

      // The file name may contain '*' (see getFile). A null result makes the entry be skipped.
      File file = filePath == null ? null : getFile(projectPath.append(filePath));

      // If sourceEdit node not configure correct, we will break action do
      // sourceEdit
      if (filePath == null || anchorKeys.isEmpty() || (numberLineRemove == 0 && data.isEmpty())
          || file == null) {
        continue;
      }

      // SourceEdit node just has insert content action
      if (numberLineRemove == 0) {
        insertContent(file, anchorKeys, data);
        continue;
      }
      // SourceEdit node has remove and add content action
      updateFile(file, anchorKeys, numberLineRemove, data);
    }
  }

  /**
   * get a File object with the filePath.
   * 
   * @param filePath
   *          : path to the file, its name may contain '*'.
   * @return file : File object.
   */
  private static File getFile(IPath filePath) {

    // 1. If we can find file with filePath -> return file.
    if (filePath.toFile().exists() && filePath.toFile().isFile()) {
      return filePath.toFile();
    }

    // 2. If we can not find the file with filePath
    // -> NEED TO FIND AGAIN
    // 2.1. check folder that contain the file.
    IPath folderPath = filePath.removeLastSegments(1);
    if (!folderPath.toFile().exists() || !folderPath.toFile().isDirectory()) {
      return null;
    }

    // 2.2. if file is NOT exist and folder (contain file) exist
    // -> Search file with substring format.
    String fileName = filePath.lastSegment();
    // Only '.' and '*' are translated: '*' matches any run of characters and '.' becomes literal.
    // For "r_*.h" the pattern is "r_.*\.h". Other regex metacharacters in the name keep their
    // regex meaning.
    String fileNameRegex = fileName.replace(".", "\\.").replace("*", ".*"); //$NON-NLS-1$ //$NON-NLS-2$

    LinkedList<File> matchFiles = new LinkedList<File>();
    for (File child : folderPath.toFile().listFiles()) {
      if (!child.isFile()) {
        continue;
      }
      Pattern pattern = Pattern.compile(fileNameRegex);
      Matcher matcher = pattern.matcher(child.getName());

      if (matcher.matches()) {
        matchFiles.add(child);
      }
    }
    // Exactly one match is required. Zero or several matches return null, and doSourceEdit then
    // skips the edit.
    if (matchFiles.size() == 1) {
      return matchFiles.getFirst();
    }

    // 2.3. There are many files or not are the file match format (sub string).
    // In both cases: tool does not know which file to edit.
    return null;
  }

  /**
   * update content into a file.
   * 
   * @param file
   *          : the file to edit.
   * @param anchorKey
   *          : group of keys that point to the line after which lines are
   *          edited
   * @param numberLineRemove
   *          : number lines to remove after the anchor line
   * @param data
   *          : lines to insert into the file.
   */
  private static void updateFile(File file, Collection<String> anchorKey, int numberLineRemove,
      Collection<String> data) {

    // Read File and add it into LinkedList (to update content easy)
    LinkedList<String> content = readFile(file);
    // Find position of anchor in file content.
    int anchorPosition = getAnchorPosition(content, anchorKey);
    if (anchorPosition == -1) {
      return;
    }

    // update new content.
    updateContent(content, anchorPosition, numberLineRemove, data);

    // Write updated content to file.
    StringBuilder builder = new StringBuilder();
    for (String line : content) {
      // Each line is rewritten with the platform separator, so the original line endings are not
      // kept. Output is UTF-8.
      builder.append(line + System.lineSeparator());
    }
    writeFile(file, builder.toString());
  }

  /**
   * Get the position of anchor key in a content. By using iterator. (Search
   * next occurrence by starting from the last found occurrence)
   * 
   * @param content
   *          : content (array of string ~ each line in a string)
   * @param anchorKey
   *          : group of keys that point to the line to insert new
   *          content to file
   */
  private static int getAnchorPosition(LinkedList<String> content, Collection<String> anchorKey) {
    String key = null;
    // The anchor keys must arrive as an ArrayList, because the cast throws ClassCastException for
    // any other Collection. Keys are used in order, and each line can satisfy only the current
    // key. The index of the line matching the last key is returned: with keys [A, B] and lines
    // "x", "A", "y", "B" the result is 3. -1 means the chain was not completed.
    ListIterator<String> iterator = ((ArrayList<String>) anchorKey).listIterator();
    if (iterator.hasNext()) {
      key = iterator.next();
    }

    int index = 0;
    for (String line : content) {
      if (line.contains(key)) {
        // Same as: There is only 1 key or
        // Found the last one of anchor
        if (!iterator.hasNext()) {
          return index;
        }
        key = iterator.next();
      }
      index++;
    }
    return -1;
  }

  /**
   * Update the LinkedList content by removing and adding line
   * 
   * @param content
   *          : LinkedList<String> represent file lines content (1
   *          Entry = 1 line)
   * @param anchorIndex
   *          : index of anchor line, that help to know where to update
   * @param numberLineRemove
   *          : number of lines will be removed
   * @param addedData
   *          : data that will be added into content
   */
  private static void updateContent(LinkedList<String> content, int anchorIndex, int numberLineRemove,
      Collection<String> addedData) {

    // REMOVE LINES
    int editedIndex = anchorIndex + 1;
    // Up to numberLineRemove lines after the anchor are removed, stopping at the end of the list.
    // The data is then inserted in order at the same position. With anchor 3 and a remove count of
    // 2, former lines 4 and 5 go and the first data line becomes index 4.
    for (int i = 1; i <= numberLineRemove
        && editedIndex < content.size(); i++) {
      content.remove(editedIndex);
    }

    // ADD LINES
    for (String value : addedData) {
      content.add(editedIndex, value);
      editedIndex++;
    }
  }

  /**
   * read a file content
   * 
   * @param file
   *          : file to read
   * @return lines of the file
   */
  private static LinkedList<String> readFile(File file) {

    String line = null;
    LinkedList<String> content = new LinkedList<String>();

    try {
      try (BufferedReader reader = new BufferedReader(
          new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {

        // Read content of file
        while (reader.ready()) {
          // readLine strips line terminators, and they are added back on write.
          line = reader.readLine();
          content.add(line);
        }
      }
    } catch (IOException e) {
      RTOSConfiguratorPlugin.logException(e);
    }

    return content;
  }

  /**
   * write String to file content.
   * 
   * @param file
   * @param content
   */
  private static void writeFile(File file, String content) {
    try {
      try (OutputStreamWriter writer = new OutputStreamWriter(
          new FileOutputStream(file), StandardCharsets.UTF_8)) {
        writer.write(content);
        writer.flush();
      }
    } catch (Exception e) {
      RTOSConfiguratorPlugin.logException(e);
    }
  }

  /**
   * insert data into a file. If anchorKey exists in file, other case nothing to
   * do in file.
   * 
   * @param file
   *          : the file to edit.
   * @param anchorKey
   *          : group of keys that point to the line after which data is
   *          inserted
   * @param data
   *          : lines to insert into the file.
   */
  private static void insertContent(File file, Collection<String> anchorKey, Collection<String> data) {

    String result = null;
    String key = null;
    String line = null;
    boolean foundInsert = false;

    // Get anchor Iterator (use it to check end of anchor chain)
    ListIterator<String> iterator = ((ArrayList<String>) anchorKey).listIterator();
    if (iterator.hasNext()) {
      key = iterator.next();
    }

    // Read file content and write to Stringbuilder
    StringBuilder builder = new StringBuilder();
    try {

      try (BufferedReader reader = new BufferedReader(
          new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {

        // Read file content.
        while (reader.ready()) {
          line = reader.readLine();
          builder.append(line + System.lineSeparator());
          if (line.contains(key) && !foundInsert) {
            // Not yet reached the last key of anchor
            if (iterator.hasNext()) {
              key = iterator.next();
              continue;
            }
            // Reached to the end of anchor
            for (String value : data) {
              builder.append(value + System.lineSeparator());
            }
            foundInsert = true;
          }
        }

        // Write updated content to the file
        result = builder.toString();
        // The file is rewritten even when no anchor was found. Every line is re-terminated with
        // the platform separator and written as UTF-8, the same charset used for reading.
        try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file),
            StandardCharsets.UTF_8)) {
          writer.write(result);
          writer.flush();
        }
      }
    } catch (IOException e) {
      RTOSConfiguratorPlugin.logException(e);
    }
  }

}
