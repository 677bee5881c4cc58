// Stand-in for com.moloco.sdk.publisher.Moloco (the Moloco SDK), which no package registry serves; only the members the adquality package calls.
package com.moloco.sdk.publisher;

public class Moloco {
}
