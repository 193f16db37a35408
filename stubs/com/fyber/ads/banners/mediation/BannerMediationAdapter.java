// Stand-in for the Fyber SDK, the ad mediation host that no registry here serves.
package com.fyber.ads.banners.mediation;

import com.fyber.mediation.MediationAdapter;

public abstract class BannerMediationAdapter<V extends MediationAdapter> {
}
