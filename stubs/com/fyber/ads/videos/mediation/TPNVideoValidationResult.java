// Stand-in for the Fyber SDK, the ad mediation host that no registry here serves.
package com.fyber.ads.videos.mediation;

public enum TPNVideoValidationResult {
    Success,
    NoVideoAvailable
}
