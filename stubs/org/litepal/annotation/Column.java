// Stands in for LitePal's @Column (org.litepal:core 3.x): the column constraints a stored field takes.
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    /** false adds NOT NULL */
    boolean nullable() default true;

    /** true adds UNIQUE */
    boolean unique() default false;

    /** the column's DEFAULT, used when a row is saved without a value for it */
    String defaultValue() default "";
}
