package com.arthenica.mobileffmpeg;

/** Stand-in for the FFmpeg library's Config (return codes and the last command's output); see FFmpeg. */
public class Config {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;
    static volatile String lastCommandOutput = "";

    public static String getLastCommandOutput() {
        return lastCommandOutput;
    }
}
