// Stand-in for androidx.annotation.RecentlyNonNull, which the Android SDK's android.jar provides and no served
// artifact holds (the play-services copies in package unnamed annotate with it).
package androidx.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
public @interface RecentlyNonNull {
}
