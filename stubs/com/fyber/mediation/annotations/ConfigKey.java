// Stand-in for the Fyber SDK, the ad mediation host that no registry here serves.
package com.fyber.mediation.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.METHOD})
public @interface ConfigKey {
    String name();
}
