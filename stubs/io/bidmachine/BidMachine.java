// Stand-in for io.bidmachine.BidMachine (the BidMachine SDK), which no package registry serves; only the members the adquality package calls.
package io.bidmachine;

public class BidMachine {
}
