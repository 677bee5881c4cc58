// Stand-in for com.my.target.common.MyTargetManager (the myTarget SDK), which no package registry serves; only the members the adquality package calls.
package com.my.target.common;

public class MyTargetManager {
}
