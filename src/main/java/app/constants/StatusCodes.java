/*
 * Groups four int constants, from -1 to 2, inside a deprecated annotation type kept only in
 * source.
 */
package app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Deprecated
@Retention(RetentionPolicy.SOURCE)
public @interface StatusCodes {

    int UNSET = -1;
    int ZERO = 0;
    int ONE = 1;
    int TWO = 2;
}
