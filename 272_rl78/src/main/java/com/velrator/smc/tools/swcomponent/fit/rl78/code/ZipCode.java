package com.velrator.smc.tools.swcomponent.fit.rl78.code;

import com.velrator.smc.common.utility.FileUtility;
import com.velrator.smc.common.utility.SmcDebug;
import com.velrator.smc.content.Globals;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.rl78.BundleUtils;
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
 * Code for one plain zip entry, copied to destinationFile. The r_bsp platform.h is also edited for
 * the selected board.
 */
public class ZipCode extends Code
{
    private static final String PLATFORM_FILENAME = "platform.h";

    private String tgtBoard;
    private String zipEntry;
    private File zipFile;
    private File destinationFile;

    public ZipCode(FitConfiguration configuration, String tgtBoard, String zipEntry, File zipFile, File destinationFile)
    {
        super(configuration);
        this.tgtBoard = tgtBoard;
        this.zipFile = zipFile;
        this.zipEntry = zipEntry;
        this.destinationFile = destinationFile;

        // Splits at every dot, so "a.b.c" gives the name "a" and the extension "b". A name without
        // a dot gets an empty extension.
        String[] fileName = destinationFile.getName().split("\\.");
        setFileName(fileName[0]);
        setFileExtend(fileName.length > 1 ? fileName[1] : "");
        setGeneratePath(Path.fromOSString(destinationFile.getParent()));
    }

    public void generate(Globals globles)
    {
        // Reset so that a call which copies nothing reports no overwrite.
        setOverwrited(false);

        /*
         * Always compare entryName with the fixed names in lowercase
         */
        String internalEntryName = zipEntry.toLowerCase(Locale.ENGLISH);
        /***--- SPECIAL CASE FILES ---***/
        if ((internalEntryName.contains("r_bsp")) && (internalEntryName.endsWith(PLATFORM_FILENAME)) && (tgtBoard != null))
        {
            /*
             * Unzip the platform.h to a temporary file in the template
             * location and uncomment the include of the selected board. The
             * temporary file is compared with the existing output file; if
             * they differ, the temporary file replaces the output file.
             * Otherwise, the output file is kept the same.
             */
            File tempOutputFile = Paths.get(getTemplateLoc(getRelativePath()), destinationFile.getName()).toFile();
            copySourceFile(zipEntry, zipFile, tempOutputFile);
            // For example, tgtBoard "generic_rl78_f23" gives "./board/generic_rl78_f23/r_bsp.h".
            String uncommentStr = "./board/" + tgtBoard.toLowerCase(Locale.ENGLISH) + "/r_bsp.h";
            uncommentSelectedTarget(tempOutputFile.getPath(), uncommentStr); // Uncomment
                                                                             // line
                                                                             // containing
                                                                             // this
                                                                             // string

            String oldContent = FileUtility.readFile(destinationFile);
            String newContent = FileUtility.readFile(tempOutputFile);

            if (!newContent.equals(oldContent))
            {
                // Copy from tempOutputFile to replace the outputFile file
                copyFileFromPrevLocation(tempOutputFile, destinationFile);
                setOverwrited(true);
            }
            // The temp file is deleted whether or not it replaced the output.
            tempOutputFile.delete();
        }
        else
        {
            if (copySourceFile(zipEntry, zipFile, destinationFile))
            {
                setOverwrited(true);
            }

        }

    }
    /**
     * platform.h is never read back.
     */
    @Override
    protected boolean doReadBack(File targetFile)
    {
        if (super.doReadBack(targetFile) && !destinationFile.getName().equals(PLATFORM_FILENAME))
        {
            return true;
        }
        return false;
    }
    /* Removes the "//" markers from commented lines that contain targetString */
    private void uncommentSelectedTarget(String filename, String targetString)
    {
        boolean isModified = false;
        StringBuilder input = new StringBuilder();
        try (BufferedReader bReader = new BufferedReader(new FileReader(filename));)
        {
            String line;

            while ((line = bReader.readLine()) != null)
            {
                // Only lines with "//" in the first column are candidates. The replace then
                // removes every "//" on the line, including one in a trailing comment.
                if (line.startsWith("//"))
                {
                    if (line.contains(targetString))
                    {
                        line = line.replace("//", "");
                        isModified = true;
                    }
                }
                input.append(line + System.lineSeparator());
            }
        }
        catch (IOException e)
        {
            BundleUtils.logException(e);
        }
        // The file is rewritten only when a line matched. Each line ends with the platform
        // separator, and the bytes use the default charset.
        if (isModified)
        {
            try (FileOutputStream ofile = new FileOutputStream(filename))
            {
                ofile.write(input.toString().getBytes());
            }
            catch (IOException e)
            {
                BundleUtils.logException(e);
            }
        }
        else
        {
            SmcDebug.println("Platform.h configuration failed!");
        }
    }
}
