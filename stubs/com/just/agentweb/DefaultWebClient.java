package com.just.agentweb;

/**
 * Stand-in for AgentWeb's DefaultWebClient (com.just.agentweb, not served here): only the choice of
 * how a link to another app is handled. The handling itself is in {@link WebViewClient}.
 */
public class DefaultWebClient {
    private DefaultWebClient() {
    }

    public enum OpenOtherPageWays {
        /**
         * Ask the user before opening the link in the app that handles it.
         */
        ASK
    }
}
