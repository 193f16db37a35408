package com.fyber.mediation.configs;

import com.fyber.mediation.annotations.ConfigKey;
import com.fyber.mediation.loopme.LoopMeMediationAdapter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation class containing all the configuration fields for the LoopMe adapter
 *
 */
@ConfigKey(name = "Loopme")
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.SOURCE)
public @interface LoopMeConfigs {
    /**
     * @return The LoopMe interstitials App Key.
     */
    @ConfigKey(name = LoopMeMediationAdapter.LOOPME_INT_KEY)
    String loopMeIntAppKey() default "";

    /**
     * @return The LoopMe rewarded videos App Key.
     */
    @ConfigKey(name = LoopMeMediationAdapter.LOOPME_RV_KEY)
    String loopMeRvAppKey() default "";

}
