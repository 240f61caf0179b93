/*
 * Copies one entry of a zip archive to its destination file. For a `platform.h` inside an `r_bsp`
 * entry, when a target board is given, the copy goes to a temporary file first. The commented
 * include line for that board is enabled there, and the destination is replaced only if the text
 * changed. Any other entry is copied straight to the destination, and the overwrite flag follows
 * the copy's result.
 */
package com.velrator.smc.tools.swcomponent.fit.rx.code;

import com.velrator.smc.common.utility.FileUtility;
import com.velrator.smc.common.utility.SmcDebug;
import com.velrator.smc.content.Globals;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.rx.BundleUtils;
import com.velrator.smc.tools.swcomponent.fit.source.Code;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Paths;
import java.util.Locale;

import org.eclipse.core.runtime.Path;

/**
 * Generate source code object which copied from ZIP file.
 */
public class ZipCode extends Code {
    private static final String PLATFORM_FILENAME = "platform.h";
    private File destinationFile;
    private String tgtBoard;
    private String zipEntry;
    private File zipFile;

    /**
     * 
     * @param configuration
     * @param tgtBoard
     *            the target board, or null
     * @param zipEntry
     *            the name of file
     * @param zipFile
     *            the directory zip file
     * @param destinationFile
     *            file generated for use by the module
     */
    public ZipCode(FitConfiguration configuration, String tgtBoard, String zipEntry, File zipFile, File destinationFile) {
        super(configuration);
        this.tgtBoard = tgtBoard;
        this.zipFile = zipFile;
        this.zipEntry = zipEntry;
        this.destinationFile = destinationFile;

        // A destination name without a dot gets an empty extension instead of failing on the
        // missing second part.
        String[] fileName = this.destinationFile.getName().split("\\.");
        setFileName(fileName[0]);

        setFileExtend(fileName.length > 1 ? fileName[1] : "");
        setGeneratePath(Path.fromOSString(this.destinationFile.getParent()));
    }

    @Override
    public void generate(Globals globles) {
        setOverwrited(false);
        // The lower-cased name is used only for matching; the copy still uses the entry name as
        // given.
        String internalEntryName = this.zipEntry.toLowerCase(Locale.ENGLISH);
        if (internalEntryName.contains("r_bsp") && internalEntryName.endsWith(PLATFORM_FILENAME) && this.tgtBoard != null) {
            File tempOutputFile = Paths.get(getTemplateLoc(getRelativePath()), destinationFile.getName()).toFile(); //$NON-NLS-1$
            copySourceFile(this.zipEntry, this.zipFile, tempOutputFile);
            // A board `ABC` gives the search text `./board/abc/r_bsp.h`.
            String uncommentStr = "./board/" + this.tgtBoard.toLowerCase(Locale.ENGLISH) + "/r_bsp.h";
            uncommentSelectedTarget(tempOutputFile.getPath(), uncommentStr);
            String oldContent = FileUtility.readFile(destinationFile);
            String newContent = FileUtility.readFile(tempOutputFile);
            if (!newContent.equals(oldContent)) {
                copyFileFromPrevLocation(tempOutputFile, destinationFile);
                setOverwrited(true);
            }
            tempOutputFile.delete();
        } else {
            if (copySourceFile(this.zipEntry, this.zipFile, this.destinationFile)) {
                setOverwrited(true);
            }
        }
    }


    /**
     * Read back only when the base class allows it and the destination is not `platform.h`, whose
     * content is edited for the board.
     */
    @Override
    protected boolean doReadBack(File targetFile) {
        if (super.doReadBack(targetFile)) {
            if(!this.destinationFile.getName().equals(PLATFORM_FILENAME)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every line starting with `//` that contains the target has all its `//` occurrences removed,
     * not only the leading one. The file is rewritten with the platform line separator and default
     * charset, and only when at least one line changed; otherwise a debug message is printed. A
     * read error is logged, and the lines read so far are still written if one was changed.
     */
    private void uncommentSelectedTarget(String filename, String targetString) {
        String line;
        boolean isModified = false;
        StringBuilder input = new StringBuilder();
        try {
            try (BufferedReader bReader = new BufferedReader(new FileReader(filename))) {
                while ((line = bReader.readLine()) != null) {
                    if (line.startsWith("//")) {
                        if (line.contains(targetString)) {
                            line = line.replace("//","");
                            isModified = true;
                        }
                    }
                    input.append(line +  System.lineSeparator());
                }
            }
        } catch (IOException e) {
            BundleUtils.logException(e);
        }
        if (isModified) {
            try (FileOutputStream ofile = new FileOutputStream(filename)) {
                ofile.write(input.toString().getBytes());
            } catch (IOException e) {
                BundleUtils.logException(e);
            }
        } else {
            SmcDebug.println("Platform.h configuration failed!");
        }
    }
}
