package com.tmall.wireless.tangram.structure;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the card engine's binding mark: a method with a key gets that field of the cell's
 * data; one without gets the cell (cellInited, postBindView, postUnBindView).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CellRender {
    String a() default "";

    String key() default "";
}
