// Stand-in for the Adjust SDK's attribution (see Adjust.java); the stand-in never produces one.
package com.adjust.sdk;

public class AdjustAttribution {
}
