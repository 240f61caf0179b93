package com.velrator.smc.tools.swcomponent.fit.source;

import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.AbstractSWCFile;
import com.velrator.smc.tools.swcomponent.code.IConfigurationFileSource;
import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.zip.ZipFile;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.input.UnixLineEndingInputStream;
import org.apache.commons.io.input.WindowsLineEndingInputStream;
import org.eclipse.core.runtime.Platform;

/**
 * Base for FIT code files. It keeps the configuration, a relative path and the generation setting
 * used to decide where copies come from.
 */
public abstract class Code extends AbstractSWCFile implements ICode {
  protected FitConfiguration configuration;
  private String relativePath;
  private IGenerationSetting generationSetting;

  public Code(FitConfiguration configuration) {
    this.configuration = configuration;

    if (configuration != null) {
      ISMCProject project = configuration.getProject();
      // The relative path starts as the project path; setRelativePath can replace it later.
      this.relativePath = project.getPath().toString();
      IConfigurationFileSource fileSource = configuration.getAdapter(IConfigurationFileSource.class);
      if (fileSource != null) {
        // The setting stays null when no file source adapter exists, and then isGenLocationChanged
        // is always false.
        generationSetting = fileSource.getAdapter(IGenerationSetting.class);
      }
    }
  }

  /**
   * Does nothing by default; subclasses override it.
   */
  public void generate(Globals globles) {
  }

  @Override
  public void setRelativePath(String path) {
    this.relativePath = path;
  }

  @Override
  public String getRelativePath() {
    return this.relativePath;
  }

  /**
   * Checks preference setting of code generation Always overwrite or do not generate, if the file already exists
   * 
   * @return True, if code generation settings force to always overwrite anything. If there are no preference setting
   *         found, method defaults upon "donothing".
   * */
  protected boolean isOverwriteSetting() {
    boolean result = false;

    // With no stored preference the value is "donothing". Only "overwrite", in any letter case,
    // turns overwriting on.
    String codegenSetting = Platform.getPreferencesService().getString("com.velrator.smc.tools.swcomponent.prefs",
                                                                       "genFileControl", "donothing", null);
    if ("overwrite".equalsIgnoreCase(codegenSetting)) {
      result = true;
    }
    return result;
  }

  /**
   * True means keep the existing file: it exists and overwriting is off. A missing file always
   * gives false, so it gets copied.
   */
  protected boolean doReadBack(File targetFile) {
    if (targetFile.exists() && !isOverwriteSetting()) {
      return true;
    }
    return false;
  }

  /**
   * Returns true only when the destination was written. It returns false when the content already
   * matches or an IOException occurs.
   */
  protected boolean getNewCopy(String sourceFile, File zipFile, File destinationFile) {
    boolean result = false;

    try (final ZipFile file = new ZipFile(zipFile)) {
      boolean isEqual = false;
      // Line endings are ignored so that a file converted on an earlier copy does not count as
      // changed.
      if (destinationFile.exists()) { // Compare only if the file exists, no need to waste time here if it is for the
                                      // first time.
        try (InputStreamReader destinationReader = new InputStreamReader(new FileInputStream(destinationFile))) {
          isEqual = IOUtils.contentEqualsIgnoreEOL(new InputStreamReader(file.getInputStream(file.getEntry(sourceFile))),
                                                   destinationReader);
        }

        if (isEqual) {
          return false;
        }
      }

      // The name is lowercased so that extensions such as ".H" or ".ASM" also get converted.
      BufferedInputStream inStream =
          new BufferedInputStream(wrapInLineEndingInputStream(sourceFile.toLowerCase(Locale.ENGLISH),
                                                              file.getInputStream(file.getEntry(sourceFile))));
      FileUtils.copyInputStreamToFile(inStream, destinationFile);

      result = true;
    } catch (IOException e) {
      Activator.logException(e);
    }
    return result;
  }

  /**
   * Wraps the InputStream in an inputstream that will change the line ending of the source file to the current eclipse
   * environments file endings.
   * 
   * @param fileName
   *          File name of the file that should be copied
   * @param inputStream
   *          Stream to the source file
   * @return the inputStream, possibly wrapped with a line ending converting InputStream. If the file does not need to
   *         be converted the input stream is returned as it was provided to the method.
   */
  private InputStream wrapInLineEndingInputStream(String fileName, InputStream inputStream) {
    // Only C and assembler sources are converted; other entries are copied byte for byte. False
    // means no line feed is forced at the end of the stream.
    if (fileName.endsWith(".h") || fileName.endsWith(".c") || fileName.endsWith(".s") || fileName.endsWith(".asm")) {
      if (Platform.OS_WIN32.equals(Platform.getOS())) {
        return new WindowsLineEndingInputStream(inputStream, false);
      } else {
        return new UnixLineEndingInputStream(inputStream, false);
      }
    } else {
      return inputStream;
    }
  }

  protected boolean copySourceFile(String sourceFilePath, File zipFile, File destinationFile) {

    boolean result = false;
    // After the generate path moves, a kept file at the old location is preferred over a fresh
    // copy from the archive.
    if (isGenLocationChanged()) {
      // The path relative to the new generate path is re-based onto the old one. For example, new
      // "gen", old "old" and destination "gen/r_config/a.h" give "old/r_config/a.h".
      File preTargetFile = generationSetting
          .getPreGeneratePath()
          .append(Paths.get(generationSetting.getGeneratePath().toString())
              .relativize(destinationFile.toPath()).toString())
          .toFile();
      if (this.doReadBack(preTargetFile) && preTargetFile.exists()) {
        result = this.copyFileFromPrevLocation(preTargetFile, destinationFile);
      } else {
        result = this.getNewCopy(sourceFilePath, zipFile, destinationFile);
      }
    } else if (!this.doReadBack(destinationFile)) {
      result = this.getNewCopy(sourceFilePath, zipFile, destinationFile);
    }
    return result;
  }

  /**
   * Returns false when both files are the same, so nothing is copied, or when the copy fails.
   */
  protected boolean copyFileFromPrevLocation(File preTargetFile, File destinationFile) {
    if (!preTargetFile.equals(destinationFile)) {
      try {
        FileUtils.copyFile(preTargetFile, destinationFile);
      } catch (IOException e) {
        Activator.logException(e);
        return false;
      }
      return true;
    }
    return false;
  }

  /**
   * For example, "C:/prj" becomes "C:/prj/.settings/fittemp". The separator is always "/".
   */
  protected String getTemplateLoc(String prjLocation) {
    return prjLocation + "/.settings/fittemp";
  }

  /**
   * Validate the generation configuration path & old configuration path
   * 
   * @return true if the generation path differs from the previous generation path
   */
  private boolean isGenLocationChanged() {
    // The paths are compared as strings, so the same folder spelled differently counts as changed.
    if (generationSetting != null && !(generationSetting.getGeneratePath().toString().equals(generationSetting
        .getPreGeneratePath().toString()))) {
      return true;
    }
    return false;
  }
}
