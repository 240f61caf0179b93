/*
 * Runs a Python command-line script through the EASE scripting service to turn JSON definitions
 * into generated files, while streaming the script's error output to a console. The constructor
 * fixes the inputs, output folder and conversion kind. execute finds qe-rble-cli.py, passes paths
 * and type strings to the engine as variables, and runs the script in a system Job. While the job
 * runs, it polls a pipe fed by the engine's error stream and prints complete lines; once the job
 * finishes it prints the rest. The static helpers build the r_ble_ output file names.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.code;

import com.velrator.smc.tools.swcomponent.qe.cpc.CpcPlugin;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.ProfileUtil;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.ServiceData;
import com.velrator.smc.ui.utils.ConsoleUtility;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.StringReader;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.ease.IScriptEngine;
import org.eclipse.ease.ScriptResult;
import org.eclipse.ease.service.EngineDescription;
import org.eclipse.ease.service.IScriptService;
import org.eclipse.ease.service.ScriptServiceFactory;

public class CustomProflieJsonConverter {

    /**
     * Values for convertType. getOutputType maps them to the input JSON type name, and
     * setScriptEngineVariables uses PROFILE to choose peripheral/central naming instead of
     * server/client.
     */
    public static final int CONVERT_TYPE_SERVICE = 0;
    public static final int CONVERT_TYPE_PROFILE = 1;
    public static final int CONVERT_TYPE_GATTDB = 2;

    public static final String PROFILE_FILE_NAME = "app_main.c";
    public static final String GATT_DB_CSOURCE_FILE_NAME = "gatt_db.c";
    public static final String GATT_DB_HEADER_FILE_NAME = "gatt_db.h";

    /**
     * Used both to decode piped script output and to re-encode the held-back line, so the byte
     * counts in execute stay consistent with each other.
     */
    private static final String NAME_CHARSET_UTF8 = "UTF-8";
    private static final String PREFIX_FILE_NAME_R_BLE = "r_ble_";

    /**
     * Required: its canonical path is read without a null check. inputJsonFile2 and
     * inputJsonFileAbs are optional and are passed to the script only when non-null.
     */
    private File inputJsonFile;
    private File inputJsonFile2;
    private File inputJsonFileAbs;
    private File outputFolder;
    private int convertType;
    private boolean isConvertToServer;

    /**
     * 
     * @param inputJsonFile
     * @param outputFolder
     * @param convertType
     * @param isConvertToServer
     * @param inputJsonFile2
     * @param inputJsonFileAbs
     */
    public CustomProflieJsonConverter(File inputJsonFile, File outputFolder, int convertType,
            boolean isConvertToServer, File inputJsonFile2, File inputJsonFileAbs) {
        this.inputJsonFile = inputJsonFile;
        this.inputJsonFile2 = inputJsonFile2;
        this.inputJsonFileAbs = inputJsonFileAbs;
        this.outputFolder = outputFolder;
        this.convertType = convertType;
        this.isConvertToServer = isConvertToServer;
    }

    /**
     * 
     * @return Input JSON type name for the current convert type.
     */
    private String getOutputType() {
        // Any convertType other than the three constants falls back to ServiceDefinition.
        String outputType = "ServiceDefinition";
        switch (convertType) {
        case CONVERT_TYPE_SERVICE:
            outputType = "ServiceDefinition";
            break;
        case CONVERT_TYPE_PROFILE:
            outputType = "ProfileDefinition";
            break;
        case CONVERT_TYPE_GATTDB:
            outputType = "GATTDB";
        default:
            break;
        }
        return outputType;
    }

    /**
     * For example, abbreviation "xyz" gives r_ble_xyzs.c when forServer is true and r_ble_xyzc.c
     * when it is false. The other three helpers end the same stem with .h, _record.c or _record.h.
     */
    public static String getOutputCSourceFileName(ServiceData serviceData, boolean forServer) {
        return PREFIX_FILE_NAME_R_BLE + serviceData.getAbbreviation() + (forServer ? "s" : "c") + ".c";
    }

    public static String getOutputHeaderFileName(ServiceData serviceData, boolean forServer) {
        return PREFIX_FILE_NAME_R_BLE + serviceData.getAbbreviation() + (forServer ? "s" : "c") + ".h";
    }

    public static String getOutputRecordCSourceFileName(ServiceData serviceData, boolean forServer) {
        return PREFIX_FILE_NAME_R_BLE + serviceData.getAbbreviation() + (forServer ? "s" : "c") + "_record.c";
    }

    public static String getOutputRecordHeaderFileName(ServiceData serviceData, boolean forServer) {
        return PREFIX_FILE_NAME_R_BLE + serviceData.getAbbreviation() + (forServer ? "s" : "c") + "_record.h";
    }
    
    /**
     * Execute python script.
     * 
     * @param console
     * @return Result of python script.
     * @throws IOException 
     */
    public ScriptResult execute(ConsoleUtility console) throws IOException {
        // Init script service
        File scriptFile = new File(ProfileUtil.getPythonScriptFolder(), "qe-rble-cli.py");
        // The script gets the rble-cli folder beside qe-rble-cli.py as a canonical path; an
        // IOException from getCanonicalPath propagates to the caller.
        String qeRblePath = Paths.get(scriptFile.getParentFile().getCanonicalPath(), "rble-cli").toString();
        ScriptServiceFactory factory = new ScriptServiceFactory();
        IScriptService service = (IScriptService) factory.create(IScriptService.class, null, null);
        EngineDescription desc = service.getEngine("Python");
        IScriptEngine engine = desc.createEngine();

        // Set value for variables in script
        setScriptEngineVariables(qeRblePath, engine);

        // The engine writes its error output into pos from the job thread while this thread reads
        // pis; try-with-resources closes both pipe ends after the final drain and return.
        try (PipedInputStream pis = new PipedInputStream();
                PipedOutputStream pos = new PipedOutputStream(pis);) {

            engine.setErrorStream(pos);
            // Execute script
            ExecuteScriptJob job = new ExecuteScriptJob("execute python script", engine, scriptFile);
            // Marked as a system job so it is not shown to the user as a regular job.
            job.setSystem(true);
            // Start job
            job.schedule();

            // Output console message to UI
            byte[] byteBuf = new byte[1000];
            int byteBufPos = 0;
            // Job.getResult stays null until run returns, so this loop keeps polling the pipe,
            // without sleeping, for as long as the script runs.
            while (job.getResult() == null) {
                int readSize = pis.available();
                if (readSize <= 0) {
                    continue;
                }

                // If input buffer is over capacity, resize it.
                if ((byteBufPos + readSize) > byteBuf.length) {
                    // Growing by readSize is enough because byteBufPos never exceeds
                    // byteBuf.length: length 1000, pos 900 and readSize 200 give 1200 bytes for
                    // the 1100 needed.
                    byteBuf = Arrays.copyOf(byteBuf, byteBuf.length + readSize);
                }
                pis.read(byteBuf, byteBufPos, readSize);
                byteBufPos += readSize;

                // Bytes of a multi-byte UTF-8 character split across reads are kept out of
                // decoding and carried in partial, so no character is decoded half-read.
                int complete = completeLength(byteBuf, byteBufPos);
                String decoded = new String(byteBuf, 0, complete, NAME_CHARSET_UTF8);
                byte[] partial = Arrays.copyOfRange(byteBuf, complete, byteBufPos);

                try (BufferedReader reader = new BufferedReader(new StringReader(decoded))) {
                    List<String> lineList = reader.lines().collect(Collectors.toList());

                    // With zero or one line nothing is printed, and byteBuf and byteBufPos stay as
                    // they are, partial bytes included, for the next read.
                    if (lineList.size() <= 1) {
                        // The buffer contain one line message.
                        continue;
                    }
                    // Output buffer to UI, which is the message before last line,
                    // except the last line message.
                    for (int i = 0; i < (lineList.size() - 1); i++) {
                        console.showMessage(lineList.get(i));
                    }
                    // Keep last line message in buffer.
                    String last = lineList.get(lineList.size() - 1);
                    byte[] ba = last.getBytes(NAME_CHARSET_UTF8);
                    byteBuf = Arrays.copyOf(ba, ba.length + partial.length + 1000);
                    System.arraycopy(partial, 0, byteBuf, ba.length, partial.length);
                    byteBufPos = ba.length + partial.length;
                }
            }

            // Prints whatever arrived between the last poll and the job finishing, together with
            // the held-back line.
            outputRemainScriptMessageToConsole(console, pis, byteBuf, byteBufPos);

            // Null when the script failed, since ExecuteScriptJob stores the result only on
            // success.
            return job.getScriptResult();
        }
    }

    /**
     * Returns how many leading bytes of buf[0..len) form whole UTF-8 characters. It steps back
     * over at most three trailing continuation bytes (10xxxxxx) to a lead byte, reads the length
     * that lead byte announces, and cuts before it if too few bytes follow. Example: the buffer
     * ends with E2 82, so i stops at E2, need is 3 and len - i is 2, and len - 2 is returned. For
     * len 0, or when the scan runs below index 0, len is returned.
     */
    private static int completeLength(byte[] buf, int len) {
        int i = len - 1;
        while (i >= 0 && i > len - 4 && (buf[i] & 0xC0) == 0x80) {
            i--;
        }
        if (i < 0) {
            return len;
        }
        int b = buf[i] & 0xFF;
        int need = b >= 0xF0 ? 4 : b >= 0xE0 ? 3 : b >= 0xC0 ? 2 : 1;
        return (len - i < need) ? i : len;
    }

    /**
     * Set variable value to python script engine
     * 
     * @param qeRblePath
     * @param engine
     * @throws IOException
     */
    private void setScriptEngineVariables(String qeRblePath, IScriptEngine engine) throws IOException {
        engine.setVariable("qe_rble_path", qeRblePath);
        engine.setVariable("qe_input_json_type", getOutputType());
        engine.setVariable("qe_input_json_file_path", inputJsonFile.getCanonicalPath());
        if (inputJsonFile2 != null) {
            engine.setVariable("qe_input_json_file_path2", inputJsonFile2.getCanonicalPath());
        }
        if (inputJsonFileAbs != null) {
            engine.setVariable("qe_input_json_file_abs_path", inputJsonFileAbs.getCanonicalPath());
        }

        // Profile conversion names the roles peripheral/central; service and GATT DB conversions
        // use server/client.
        if (convertType == CONVERT_TYPE_PROFILE) {
            engine.setVariable("qe_output_type", (isConvertToServer ? "peripheral" : "central"));
        } else {
            engine.setVariable("qe_output_type", (isConvertToServer ? "server" : "client"));
        }

        engine.setVariable("qe_output_path", outputFolder.getCanonicalPath());
    }

    /**
     * Output the remaining script messages to the console.
     * 
     * @param console
     * @param pis
     * @param byteBuf
     * @param byteBufPos
     * @throws IOException
     */
    private void outputRemainScriptMessageToConsole(ConsoleUtility console, PipedInputStream pis, byte[] byteBuf,
            int byteBufPos) throws IOException {
        // Uses the same growth rule as the loop in execute; the remaining bytes are decoded in one
        // piece and shown as a single message.
        int readSize = pis.available();
        if (readSize > 0) {

            if ((byteBufPos + readSize) > byteBuf.length) {
                byteBuf = Arrays.copyOf(byteBuf, byteBuf.length + readSize);
            }
            pis.read(byteBuf, byteBufPos, readSize);
            byteBufPos += readSize;
        }
        // Nothing is shown when neither the held-back buffer nor the pipe has any bytes left.
        if (byteBufPos > 0) {
            String s = new String(byteBuf, 0, byteBufPos, NAME_CHARSET_UTF8);
            console.showMessage(s);
        }
    }

    /**
     * Runs the script on a job thread so execute can read its output while it runs; result is set
     * only after the script completes without an ExecutionException.
     */
    private class ExecuteScriptJob extends Job {
        private IScriptEngine engine;
        private File scriptFile;
        private ScriptResult result;

        /**
         * Construct
         * 
         * @param name
         * @param engine
         * @param scriptFile
         */
        public ExecuteScriptJob(String name, IScriptEngine engine, File scriptFile) {
            super(name);
            this.engine = engine;
            this.scriptFile = scriptFile;
        }

        @Override
        protected IStatus run(IProgressMonitor monitor) {
            // Execute the script file
            ScriptResult pendingResult = this.engine.execute(this.scriptFile);
            // Start script engine
            try {
                // engine.execute above only queues the script and returns a pending result;
                // schedule starts the engine, and get blocks this job thread until the script
                // ends.
                this.engine.schedule();
                pendingResult.get();
                this.result = pendingResult;
            } catch (ExecutionException e) {
                // A failed script is reported with CANCEL status, and result stays null.
                return new Status(Status.CANCEL, CpcPlugin.PLUGIN_ID, e.getMessage(), e);
            }
            return Status.OK_STATUS;
        }

        /**
         * 
         * @return Result of the executed script, or null if it failed.
         */
        public ScriptResult getScriptResult() {
            return result;
        }
    }
}
