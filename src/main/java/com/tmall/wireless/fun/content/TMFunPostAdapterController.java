/*
 * Empty marker interface with no methods; the home page controller implements it.
 */
package com.tmall.wireless.fun.content;

public interface TMFunPostAdapterController {

}
