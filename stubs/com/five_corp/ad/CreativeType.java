// Stand-in for com.five_corp.ad.CreativeType (the Five ad SDK), which no package registry serves; only the members the adquality package calls.
package com.five_corp.ad;

public enum CreativeType {
}
