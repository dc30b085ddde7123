package com.arthenica.mobileffmpeg;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the FFmpeg library's command runner (mobile-ffmpeg's FFmpeg), which no registry serves
 * for the JVM: it hands the command line to the system's ffmpeg binary and returns its return code.
 */
public class FFmpeg {
    private static Process process;
    private static boolean cancelled;

    /** Runs one command line (the arguments after "ffmpeg"); quoted parts stay one argument. */
    public static int execute(String command) {
        List<String> args = new ArrayList<>();
        args.add("ffmpeg");
        // Unlike the library, which runs in-process, the system ffmpeg binary runs here; -nostdin
        // keeps it from reading this process's input.
        args.add("-nostdin");
        args.addAll(parseArguments(command));
        try {
            Process p;
            synchronized (FFmpeg.class) {
                cancelled = false;
                p = process = new ProcessBuilder(args).redirectErrorStream(true).start();
            }
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            InputStream in = p.getInputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                output.write(buffer, 0, n);
            }
            int rc = p.waitFor();
            Config.lastCommandOutput = output.toString();
            synchronized (FFmpeg.class) {
                process = null;
                return cancelled ? Config.RETURN_CODE_CANCEL : rc;
            }
        } catch (Exception e) {
            // If the binary cannot be started or read, the exception text becomes the last output
            // and the return code is 1.
            Config.lastCommandOutput = String.valueOf(e);
            return 1;
        }
    }

    /** Stops the command that is running, which then returns Config.RETURN_CODE_CANCEL. */
    public static synchronized void cancel() {
        if (process != null) {
            cancelled = true;
            process.destroy();
        }
    }

    static List<String> parseArguments(String command) {
        List<String> args = new ArrayList<>();
        StringBuilder current = null;
        char quote = 0;
        for (char c : command.toCharArray()) {
            if (quote != 0) {
                if (c == quote) {
                    quote = 0;
                } else {
                    current.append(c);
                }
            } else if (c == '\'' || c == '"') {
                quote = c;
                if (current == null) {
                    current = new StringBuilder();
                }
            } else if (Character.isWhitespace(c)) {
                if (current != null) {
                    args.add(current.toString());
                    current = null;
                }
            } else {
                if (current == null) {
                    current = new StringBuilder();
                }
                current.append(c);
            }
        }
        if (current != null) {
            args.add(current.toString());
        }
        return args;
    }
}
