// Stand-in for the ironSource SDK's ad info, which the project only hands on.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
