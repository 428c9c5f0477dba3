package com.download.library;

import java.io.File;

/**
 * Stand-in for the AgentWeb Downloader's Extra (com.download.library, not served here):
 * what a download was asked for, handed back with each callback.
 */
public class Extra {
    String mUrl;
    File mFile;
}
