/*
 * Runtime-retained annotation that tags an element with one LifecycleEvent.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ProviderTag {
    LifecycleEvent value();
}
