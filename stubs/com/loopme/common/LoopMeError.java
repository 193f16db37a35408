// Stand-in for the LoopMe SDK, an ad service that no registry here serves: it serves no real ads.
package com.loopme.common;

public class LoopMeError {

    private final String mMessage;

    public LoopMeError(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
