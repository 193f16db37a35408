// Stand-in for the LoopMe SDK, an ad service that no registry here serves: it serves no real ads.
package com.loopme;

public enum IntegrationType {
    FYBER
}
