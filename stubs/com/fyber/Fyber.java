// Stand-in for com.fyber.Fyber (the Fyber Offer Wall SDK), which no package registry serves; only the members the adquality package calls.
package com.fyber;

/** The Offer Wall SDK's entry point; only its version constant is read. */
public class Fyber {
    public static final String RELEASE_VERSION_STRING = "stand-in";
}
